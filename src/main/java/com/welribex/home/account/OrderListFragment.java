/*
 * Fetches the user's orders with a bearer token and shows them in two lists: shipped items as
 * current orders and delivered items as past orders. Both lists are sorted in place by creation
 * date through CommonUtils.compareDates and share one Glide RequestManager and this fragment as
 * the click listener. A tap opens OrderDetailsActivity with the tapped item as an extra. A 401
 * ends the session, and a JSON parse failure runs a connectivity check that picks between a toast
 * and the no-internet dialog. onDestroyView cancels the call, disposes that check and detaches
 * both adapters.
 */
package com.welribex.home.account;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.base.BaseFragment;
import com.welribex.databinding.OrderFragBinding;
import com.welribex.database.MyDatabase;
import com.welribex.home.activity.OrderDetailsActivity;
import com.welribex.home.adapter.CurrentOrdersAdapter;
import com.welribex.home.adapter.PastOrdersAdapter;
import com.welribex.home.listener.OrderItemListener;
import com.welribex.home.model.orderlist.DeliveredItem;
import com.welribex.home.model.orderlist.ItemShippedItem;
import com.welribex.home.model.orderlist.OrderListResponseModel;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;
import com.welribex.utils.CommonUtils;
import com.welribex.utils.SessionManager;
import com.google.gson.JsonParseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Collections;
import java.util.List;

public final class OrderListFragment extends BaseFragment<OrderFragBinding> implements OrderItemListener {
    SessionManager session;
    OrderItemListener orderListener;
    Disposable ordersSubscription;
    CurrentOrdersAdapter shippedAdapter;
    PastOrdersAdapter deliveredAdapter;
    RequestManager imageLoader;
    MyDatabase database;

    @Override
    public int getContentLayout() {
        return R.layout.order_frag_layout;
    }

    @Override
    public void onBinding() {
        // The fragment itself receives clicks from both adapters and routes them to
        // openOrderDetails.
        orderListener = this;
        session = new SessionManager(getContext());
        // One request manager, tied to the activity, serves both adapters.
        imageLoader = Glide.with(getActivity());
        binding.rcvCurrentOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rcvPastOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rcvPastOrders.setNestedScrollingEnabled(false);
        binding.rcvCurrentOrders.setNestedScrollingEnabled(false);
        // Orders load only when the network check returns true; otherwise the lists stay empty.
        if (getActivity() != null && CommonUtils.checkNetworkOrShowDialog(getActivity())) {
            loadOrders();
        }
        database = MyDatabase.getInstance(getContext());
    }

    private Call<OrderListResponseModel> ordersCall;

    private void loadOrders() {
        // Headings stay hidden while the request runs, so stale headings never show over the
        // progress bar.
        binding.tvCurrentOrderText.setVisibility(View.GONE);
        binding.tvPastOrderText.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        ordersCall = apiService.getOrderList(CommonUtils.bearerToken(getContext()));
        ordersCall.enqueue(new Callback<OrderListResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<OrderListResponseModel> call, @NonNull Response<OrderListResponseModel> response) {
                // The progress bar hides for every response, including error codes.
                binding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // The whole body chain is read without null checks, so a successful response
                    // is expected to carry both lists.
                    if (response.body().getAPIService().getBody().getData().getOrders().getDelivered().isEmpty() &&
                            response.body().getAPIService().getBody().getData().getOrders().getItemShipped().isEmpty()) {
                        binding.noOrderText.setVisibility(View.VISIBLE);
                        binding.tvCurrentOrderText.setVisibility(View.GONE);
                        binding.tvPastOrderText.setVisibility(View.GONE);
                    } else {
                        // Both headings are shown first and then hidden or reworded per list
                        // below.
                        binding.tvCurrentOrderText.setVisibility(View.VISIBLE);
                        binding.tvPastOrderText.setVisibility(View.VISIBLE);
                        binding.noOrderText.setVisibility(View.GONE);

                        if (response.body().getAPIService().getBody().getData().getOrders().getItemShipped().size() > 0) {
                            binding.tvCurrentOrderText.setVisibility(View.VISIBLE);
                            List<ItemShippedItem> itemShipped = response.body().getAPIService().getBody()
                                    .getData().getOrders().getItemShipped();

                            // Sorted in place on the response's own list before the adapter
                            // receives it; the order follows the sign convention of compareDates.
                            Collections.sort(itemShipped, OrderListFragment::compareShipped);

                            shippedAdapter = new CurrentOrdersAdapter(getActivity(), itemShipped, orderListener,
                                    imageLoader);
                            binding.rcvCurrentOrders.setAdapter(shippedAdapter);
                        } else {
                            binding.tvCurrentOrderText.setVisibility(View.GONE);
                        }

                        if (response.body().getAPIService().getBody().getData().getOrders().getDelivered().size() > 0) {
                            List<DeliveredItem> delivered = response.body().getAPIService().getBody()
                                    .getData().getOrders().getDelivered();

                            Collections.sort(delivered, OrderListFragment::compareDelivered);

                            deliveredAdapter = new PastOrdersAdapter(getActivity(), delivered, orderListener,
                                    imageLoader);
                            binding.rcvPastOrders.setAdapter(deliveredAdapter);
                            binding.tvPastOrderText.setVisibility(View.VISIBLE);
                            // Resets the 86 px bottom padding that the no-past-orders branch sets.
                            binding.tvPastOrderText.setPadding(0, 0, 0, 0);
                            binding.tvPastOrderText.setText("Past Orders");
                        } else {
                            // Bottom padding is in pixels and leaves room below the heading when
                            // there is no past-orders list.
                            binding.tvPastOrderText.setPadding(0, 0, 0, 86);
                            binding.tvPastOrderText.setText("NO PAST ORDERS");
                        }
                    }
                } else if (response.code() == 401) {
                    if (getActivity() != null)
                        ((BaseActivity) getActivity()).endSession();
                }
            }

            private void showLoadError(Throwable e) {
                binding.progressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
            }

            // Called with the connectivity check's result: true means the network is up, so the
            // failure gets a generic toast; false opens the no-internet dialog.
            private void showLoadResult(Boolean isConnected) {
                binding.progressBar.setVisibility(View.GONE);
                if (isConnected) {
                    Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                } else {
                    CommonUtils.showNoInternetDialog(getActivity());
                }
            }

            @Override
            public void onFailure(@NonNull Call<OrderListResponseModel> call, @NonNull Throwable t) {
                // A call cancelled in onDestroyView or a detached fragment leaves the views
                // untouched.
                if (getActivity() != null && !call.isCanceled()) {
                    // Only a JSON parse error triggers the connectivity check; the subscription is
                    // kept so onDestroyView can dispose it.
                    if (t instanceof JsonParseException) {
                        ordersSubscription = CommonUtils.checkConnectivityRx(getActivity())
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::showLoadResult, this::showLoadError);
                    } else {
                        // Any other failure just hides the progress bar, with no message.
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
            }

        });
    }

    /**
     * Both comparators pass createdAt straight to compareDates, so shipped and delivered lists
     * sort the same way.
     */
    private static int compareShipped(ItemShippedItem l, ItemShippedItem r) {
        return CommonUtils.compareDates(l.getCreatedAt(), r.getCreatedAt());
    }

    private static int compareDelivered(DeliveredItem l, DeliveredItem r) {
        return CommonUtils.compareDates(l.getCreatedAt(), r.getCreatedAt());
    }


    /**
     * Callers pass exactly one non-null item, and the extra key tells the details screen which
     * kind it got.
     */
    private void openOrderDetails(
            ItemShippedItem currentOrdersItem,
            DeliveredItem pastOrdersItem) {

        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
        if (null != currentOrdersItem) {
            intent.putExtra("shippeditems", currentOrdersItem);
        }
        if (null != pastOrdersItem) {
            intent.putExtra("delivereditem", pastOrdersItem);
        }

        startActivity(intent);
        // Slides the details screen in from the bottom while the current one stays in place.
        getActivity().overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anim);
    }

    @Override
    public void onDelivered(DeliveredItem deliveredItem) {
        openOrderDetails(null, deliveredItem);
    }

    @Override
    public void onItemShipped(ItemShippedItem shippedItem) {
        openOrderDetails(shippedItem, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling makes onFailure see isCanceled and skip all UI work.
        if (ordersCall != null && !ordersCall.isCanceled()) ordersCall.cancel();

        if (ordersSubscription != null && !ordersSubscription.isDisposed()) ordersSubscription.dispose();

        // Adapters are dropped and detached so the lists no longer hold the old items once the
        // view is gone.
        shippedAdapter = null;
        deliveredAdapter = null;
        binding.rcvPastOrders.setAdapter(null);
        binding.rcvCurrentOrders.setAdapter(null);
    }
}
