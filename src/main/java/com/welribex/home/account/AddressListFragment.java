/*
 * Shows the user's saved addresses as a horizontal, snapping list and keeps it in step with the
 * server. Every onResume with network up fetches the list and installs a fresh AddressAdapter. The
 * adapter reports taps and delete requests back through AddressListener. A tap opens
 * AddAddressActivity in edit mode, and the add-address layout opens it empty. A delete asks for
 * confirmation, then calls the delete endpoint and, on success, tells the adapter to remove the
 * row. Both static callback classes write into this fragment's binding and adapter, and their
 * failures go through handleFailure. onDestroyView cancels whatever requests and checks are still
 * pending.
 */
package com.welribex.home.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.welribex.R;
import com.welribex.base.BaseFragment;
import com.welribex.database.MyDatabase;
import com.welribex.databinding.AddressFragBinding;
import com.welribex.base.BaseActivity;
import com.welribex.home.activity.AddAddressActivity;
import com.welribex.home.adapter.AddressAdapter;
import com.welribex.home.listener.AddressListener;
import com.welribex.home.model.addresses.AddressesItem;
import com.welribex.home.model.addresses.AddressesResponseModel;
import com.welribex.home.model.deleteaddress.DeleteAddressResponseModel;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;
import com.welribex.utils.CommonUtils;
import com.welribex.utils.SessionManager;
import com.google.gson.JsonParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public final class AddressListFragment extends BaseFragment<AddressFragBinding> implements View.OnClickListener, AddressListener {
    ApiService apiService;
    /**
     * Kept so onDestroyView can cancel them; each new request overwrites its field, so only the
     * latest call of each kind is cancelled.
     */
    private Call<AddressesResponseModel> addressesCall;
    private Call<DeleteAddressResponseModel> deleteCall;
    /**
     * Replaced on every successful list load; a successful delete relies on it being set so it can
     * drop the deleted row.
     */
    AddressAdapter adapter;
    MyDatabase database;
    SessionManager sessionStore;
    /**
     * Holds the connectivity check started by handleFailure, so it can be disposed once the view
     * is gone.
     */
    Disposable disposable;

    @Override
    public final int getContentLayout() {
        return R.layout.address_frag_layout;
    }

    @Override
    public final void onBinding() {
        // Data is not loaded here; onResume does that. This only prepares the list, and the snap
        // helper makes a fling settle on the item closest to centre.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()
                , LinearLayoutManager.HORIZONTAL, false);
        binding.rcvAddress.setLayoutManager(linearLayoutManager);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.rcvAddress);
        binding.addAddressLayout.setOnClickListener(this);
        database = MyDatabase.getInstance(getContext());
        sessionStore = new SessionManager(getContext());

    }


    private void loadAddresses() {
        binding.progressBar.setVisibility(View.VISIBLE);
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        addressesCall = apiService.getUserAddressList(CommonUtils.bearerToken(getContext()));
        addressesCall.enqueue(new AddressesCallback(this));
    }

    @Override
    public final void onClick(AddressesItem addressesItem) {
        Intent intent = new Intent(getActivity(), AddAddressActivity.class);
        // The item and the "edit" marker tell AddAddressActivity to pre-fill and update instead of
        // creating a new address.
        intent.putExtra("address", addressesItem);
        intent.putExtra("addressEdit", "edit");
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anim);
    }

    /**
     * Asks for delete confirmation. Ok deletes the item and Cancel only dismisses the dialog.
     */
    @Override
    public final void onAddressDelete(AddressesItem addressesItem) {
        if (getActivity() != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle(getString(R.string.delete_title));
            alertDialogBuilder.setMessage(getString(R.string.delete_message));
            alertDialogBuilder.setPositiveButton("Ok", (dialog, which) -> deleteAddress(addressesItem, dialog, which));
            alertDialogBuilder.setNegativeButton("Cancel", (dialog, which) -> dismissDialog(dialog, which));
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            // AlertDialog creates its buttons during show(), so they are fetched and coloured only
            // after the dialog is shown.
            Button btn_Negative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button btn_Positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (getActivity() != null) {
                btn_Negative.setTextColor(getActivity().getResources().getColor(R.color.splash_startcolor));
                btn_Positive.setTextColor(getActivity().getResources().getColor(R.color.splash_startcolor));
            }
        }

    }

    private void deleteAddress(AddressesItem addressesItem, DialogInterface dialog, int which) {
        // The endpoint takes the id as a string, so the numeric id is converted.
        String addressId = String.valueOf(addressesItem.getId());
        binding.progressBar.setVisibility(View.VISIBLE);
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        deleteCall = apiService.deleteUserAddress(CommonUtils.bearerToken(getContext()), addressId);

        deleteCall.enqueue(new DeleteAddressCallback(this));
        // Dismissed after enqueueing; the progress bar shown above stays until
        // DeleteAddressCallback or handleFailure hides it.
        dialog.dismiss();
    }

    private void deleteAddressById(String addressId) {
        binding.progressBar.setVisibility(View.VISIBLE);
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        deleteCall = apiService.deleteUserAddress(CommonUtils.bearerToken(getContext()), addressId);
        deleteCall.enqueue(new DeleteAddressCallback(this));
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    @Override
    public final void onClick(View v) {
        Intent addAddressIntent = new Intent(getActivity(), AddAddressActivity.class);
        startActivity(addAddressIntent);
        getActivity().overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anim);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancelling makes Retrofit report onFailure with call.isCanceled() true, which both
        // callbacks ignore, so nothing touches the destroyed view.
        if (addressesCall != null && !addressesCall.isCanceled()) {
            addressesCall.cancel();
        }
        if (deleteCall != null && !deleteCall.isCanceled()) {
            deleteCall.cancel();
        }
        // Disposing stops onNetworkChecked or showGenericError from running against a view that no
        // longer exists.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on each resume, including a return from AddAddressActivity, so added or edited
        // addresses show up. Without network nothing is requested and no message is shown.
        if (CommonUtils.isNetworkAvailable(getActivity())) {
            binding.progressBar.setVisibility(View.VISIBLE);
            apiService = ApiClient.getRetrofit().create(ApiService.class);
            addressesCall = apiService.getUserAddressList(CommonUtils.bearerToken(getContext()));
            addressesCall.enqueue(new AddressesCallback(this));
        }
    }

    // A malformed response triggers a connectivity check to pick the message shown
    void handleFailure(Throwable t) {
        // Nothing is shown once the fragment is detached. A parse error keeps the progress bar up
        // until the connectivity result arrives; any other error hides it and shows the
        // throwable's own message.
        if (getActivity() != null) {
            if (t instanceof JsonParseException) {
                // The check runs on the io scheduler and its result is delivered on the main
                // thread, because the handlers change views.
                disposable = CommonUtils.checkConnectivityRx(getActivity())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onNetworkChecked, this::showGenericError);
                return;
            }
            binding.progressBar.setVisibility(View.GONE);
            Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void onNetworkChecked(Boolean netAvailable) {
        binding.progressBar.setVisibility(View.GONE);
        // Connected means the server sent something unreadable, so a generic message is shown;
        // otherwise the no-internet dialog explains the failure.
        if (netAvailable) {
            Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
        } else {
            CommonUtils.showNoInternetDialog(getActivity());
        }
    }

    private void showGenericError(Throwable t) {
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Static, with an explicit fragment reference, so it reaches the fragment's package-private
     * binding and adapter by name.
     */
    private static final class AddressesCallback implements Callback<AddressesResponseModel> {
        private final AddressListFragment fragment;

        AddressesCallback(AddressListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onResponse(@NonNull Call<AddressesResponseModel> call, @NonNull Response<AddressesResponseModel> response) {
            // The progress bar is hidden for every HTTP result; a 401 also ends the session, which
            // assumes the host activity is a BaseActivity.
            fragment.binding.progressBar.setVisibility(View.GONE);
            if (response.isSuccessful()) {
                fragment.binding.rcvAddress.setVisibility(View.VISIBLE);
                // The list sits under body → APIService → body → data → addresses; each load
                // builds a new adapter instead of updating the old one.
                List<AddressesItem> addressesItemList = response.body().getAPIService().getBody().getData().getAddresses();
                fragment.adapter = new AddressAdapter(fragment.getActivity(), addressesItemList, fragment, 0);
                fragment.binding.rcvAddress.setAdapter(fragment.adapter);
            } else if (response.code() == 401 && fragment.getActivity() != null) {
                ((BaseActivity) fragment.getActivity()).endSession();
            }
        }

        @Override
        public final void onFailure(@NonNull Call<AddressesResponseModel> call, @NonNull Throwable t) {
            // Failures arriving while call.isCanceled() is true are dropped without a message, and progress
            // stays visible.
            if (!call.isCanceled()) {
                fragment.handleFailure(t);
            }
        }
    }

    private static final class DeleteAddressCallback implements Callback<DeleteAddressResponseModel> {
        private final AddressListFragment fragment;

        DeleteAddressCallback(AddressListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onResponse(@NonNull Call<DeleteAddressResponseModel> call, @NonNull Response<DeleteAddressResponseModel> response) {
            fragment.binding.progressBar.setVisibility(View.GONE);
            if (response.isSuccessful()) {
                // The adapter is told to remove the row without an id being passed, and the
                // server's own message is shown.
                fragment.adapter.removeDeletedAddress();
                Toast.makeText(fragment.getActivity(), response.body().getAPIService().getBody().getMsg(), Toast.LENGTH_SHORT).show();
            } else if (response.code() == 401 && fragment.getActivity() != null) {
                ((BaseActivity) fragment.getActivity()).endSession();
            }
        }

        @Override
        public final void onFailure(@NonNull Call<DeleteAddressResponseModel> call, @NonNull Throwable t) {
            // Failures arriving while call.isCanceled() is true are dropped without a message.
            if (!call.isCanceled()) {
                fragment.handleFailure(t);
            }
        }
    }
}
