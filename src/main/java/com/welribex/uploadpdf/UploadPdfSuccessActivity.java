/*
 * Order review screen that turns the saved album, quantity, price and address into a server order,
 * then sends the user either to online payment or to a cash-on-delivery confirmation. On start it
 * reads these values from SessionManager and, if no order_id is stored, creates an order in the
 * background. Each button reuses the stored order id, or cancels any pending create and starts a
 * new one that continues to the chosen path when it returns. Every request shows the progress
 * overlay, treats 401 as the end of the session and reports other errors by toast; onDestroy
 * cancels pending work.
 */
package com.welribex.uploadpdf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.welribex.R;
import com.welribex.address_step.AddressActivity;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.ActivityUploadPdfSuccessBinding;
import com.welribex.database.MyDatabase;
import com.welribex.home.model.addresses.AddressesItem;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;
import com.welribex.payment.PaymentActivity;
import com.welribex.successscreen.PaymentSuccessActivity;
import com.welribex.successscreen.model.AddOrderResponseModel;
import com.welribex.utils.CommonUtils;
import com.welribex.utils.SessionManager;
import com.google.gson.JsonParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class UploadPdfSuccessActivity extends BaseActivity<ActivityUploadPdfSuccessBinding> {

    private String albumCode;
    /**
     * Session price as text; sent with both the add-order and cash-on-delivery requests and passed
     * to the payment screen as the amount.
     */
    private String price;
    private String quantity;
    private String addressId;
    /**
     * Server order id; null or empty means no order exists yet, and every button checks this to
     * choose between continuing and creating an order.
     */
    private String orderId;
    private String extraText;
    /**
     * Comes from the launching Intent rather than the session, and is forwarded unchanged to
     * PaymentActivity.
     */
    private AddressesItem selectedAddress;
    private SessionManager sessionPrefs;
    private MyDatabase database;
    /**
     * The latest add-order request, kept so that a button tap or onDestroy can cancel it before
     * another starts or the screen goes away.
     */
    private Call<AddOrderResponseModel> createOrderCall;
    private Call<AddOrderResponseModel> codOrderCall;
    /**
     * Cached confirmation dialog; both of its buttons reset this to null, so the next
     * showCodDialog builds a new one.
     */
    private AlertDialog codDialog;

    @Override
    public final boolean useFullscreen() {
        return false;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_upload_pdf_success;
    }

    /**
     * Session values are read before createOrder runs, because the request sends price and
     * addressId from these fields.
     */
    @Override
    public final void initViews() {
        sessionPrefs = new SessionManager(this);
        database = MyDatabase.getInstance(this);

        binding.btnCancel.setOnClickListener((v) -> onBackClicked(v));

        // getValue returns a String, so String.valueOf turns a missing entry into the text "null",
        // and a request then sends that text.
        albumCode = String.valueOf(sessionPrefs.getValue("album_code"));
        price = String.valueOf(sessionPrefs.getValue("price"));
        quantity = String.valueOf(sessionPrefs.getValue("order_count"));
        addressId = String.valueOf(sessionPrefs.getValue("address_id"));
        selectedAddress = (AddressesItem) getIntent().getSerializableExtra("selected_address");

        orderId = sessionPrefs.getString("order_id");
        // A stored order_id, for example one left by an earlier visit, skips creation;
        // PaymentFailureActivity clears it to force a new order.
        if (orderId == null || orderId.isEmpty()) {
            createOrder(true, false);
        }

        binding.btnPayment.setOnClickListener(v -> onPaymentClicked(v));
        binding.btnPaymentCod.setOnClickListener(this::onPlaceOrderClicked);
    }

    /**
     * With an order id the confirmation dialog opens at once; otherwise createOrder(false, true)
     * opens it when the new order id arrives.
     */
    private void onPlaceOrderClicked(View v) {
        if (!TextUtils.isEmpty(orderId)) {
            showCodDialog();
        } else {
            // Cancelling the startup create first keeps two requests from racing to set orderId;
            // the cancelled one's onFailure stays silent because the call is marked cancelled.
            if (createOrderCall != null && !createOrderCall.isCanceled())
                createOrderCall.cancel();
            createOrder(false, true);
        }
    }

    /**
     * Same choice as onPlaceOrderClicked, except that once the order exists the follow-up is
     * openPaymentScreen.
     */
    private void onPaymentClicked(View v) {
        if (!TextUtils.isEmpty(orderId))
            openPaymentScreen();
        else {
            if (createOrderCall != null && !createOrderCall.isCanceled())
                createOrderCall.cancel();
            createOrder(false, false);
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Sends the cash-on-delivery request for the stored orderId and price, and handles the reply
     * by the same rules as confirmCodOrder.
     */
    private void placeCodOrder() {
        if (CommonUtils.checkNetworkOrShowDialog(this)) {
            binding.progressBarContainer.setVisibility(View.VISIBLE);
            codOrderCall = ApiClient.getRetrofit().create(ApiService.class)
                    .addOrderCod(CommonUtils.bearerToken(this), orderId, price);
            codOrderCall.enqueue(new Callback<AddOrderResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<AddOrderResponseModel> call, @NonNull Response<AddOrderResponseModel> response) {
                    binding.progressBarContainer.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        Intent intent = new Intent(UploadPdfSuccessActivity.this, PaymentSuccessActivity.class);
                        startActivity(intent);
                    } else {
                        // A 401 goes to the inherited endSession instead of showing any server
                        // message.
                        if (response.code() == 401) {
                            endSession();
                        } else {
                            try {
                                // Reads APIService.body.msg from the error JSON; a missing key, a
                                // null error body or a read error falls through to the HTTP status
                                // message below.
                                String msg = new JSONObject(response.errorBody().string()).
                                        getJSONObject("APIService").getJSONObject("body").
                                        getString("msg");
                                Toast.makeText(UploadPdfSuccessActivity.this, msg, Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(UploadPdfSuccessActivity.this, response.message(),
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AddOrderResponseModel> call, @NonNull Throwable t) {
                    binding.progressBarContainer.setVisibility(View.GONE);
                    // A JsonParseException means the reply wasn't the expected JSON, so a
                    // connectivity check decides between a generic error and the no-internet
                    // dialog.
                    if (t instanceof JsonParseException) {
                        checkConnectivity();
                    } else {
                        Toast.makeText(UploadPdfSuccessActivity.this, t.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * Cancels any pending add-order and cash-on-delivery calls and disposes the connectivity
     * subscription, stopping work this screen started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (codOrderCall != null && !codOrderCall.isCanceled())
            codOrderCall.cancel();
        if (createOrderCall != null && !createOrderCall.isCanceled())
            createOrderCall.cancel();
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
    }

    /**
     * Does nothing without an order id or a network connection. Otherwise it hands PaymentActivity
     * the order id, the price as the amount in INR, the album extras from the launching Intent and
     * the address. The redirect and cancel URLs both come from the welribex.payment.redirect
     * system property, with the same default.
     */
    private void openPaymentScreen() {
        if (!TextUtils.isEmpty(orderId) && CommonUtils.checkNetworkOrShowDialog(this)) {
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("access_code", "YOUR_ACCESS_CODE");
            intent.putExtra("merchant_id", "YOUR_MERCHANT_ID");
            intent.putExtra("order_id", orderId);
            intent.putExtra("currency", "INR");
            intent.putExtra("amount", price);
            intent.putExtra("album_code", getIntent().getStringExtra("album_code"));
            intent.putExtra("redirect_url", System.getProperty("welribex.payment.redirect", "http://service.example/app/code/public/ccavResponseHandler"));
            intent.putExtra("cancel_url", System.getProperty("welribex.payment.redirect", "http://service.example/app/code/public/ccavResponseHandler"));
            intent.putExtra("selected_address", selectedAddress);
            intent.putExtra("album_id", getIntent().getStringExtra("album_id"));
            startActivity(intent);
        }

    }

    /**
     * The connectivity check in progress, held so that onDestroy can dispose it.
     */
    Disposable subscription;

    /**
     * The check runs on the io scheduler and reports on the main thread, because both outcomes
     * show UI.
     */
    private void checkConnectivity() {
        subscription = CommonUtils.checkConnectivityRx(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((connected) -> onConnectivityChecked(connected), (e) -> showError(e));
    }

    private void onConnectivityChecked(Boolean connected) {
        // True means the network works, so the earlier parse failure is treated as a server fault
        // and a generic toast shows; false shows the no-internet dialog.
        if (connected) {
            //http
            Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
        } else {
            //internet
            CommonUtils.showNoInternetDialog(this);
        }
    }

    /**
     * A failure of the check itself gets the same generic toast as a connected result.
     */
    private void showError(Throwable error) {
        Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts the album id, order count, price and address id to create an order, then stores the
     * returned order id in the field and in the session. With isOnCreate true it stops there;
     * otherwise isCod picks the next step. For example, createOrder(false, true) from the
     * cash-on-delivery button ends in showCodDialog.
     */
    private void createOrder(boolean isOnCreate, boolean isCod) {
        // album_id is read with getString while the other values use getValue; String.valueOf
        // sends a missing value as the text "null".
        final String albumId = String.valueOf(sessionPrefs.getString("album_id"));
        final String orderCount = String.valueOf(sessionPrefs.getValue("order_count"));

        Log.e("ALBUM_ID::", albumId);
        if (CommonUtils.checkNetworkOrShowDialog(this)) {
            binding.progressBarContainer.setVisibility(View.VISIBLE);
            createOrderCall = ApiClient.getRetrofit().create(ApiService.class)
                    .addOrder(CommonUtils.bearerToken(this), albumId, orderCount, price, addressId);
            createOrderCall.enqueue(new Callback<AddOrderResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<AddOrderResponseModel> call, @NonNull Response<AddOrderResponseModel> response) {
                    binding.progressBarContainer.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // A successful reply must carry APIService.body.data.order.order_id; if
                        // any level is missing, this chain throws inside the callback.
                        orderId = response.body().getaPIService().getBody().getData().getOrder().getOrderId().toString();
                        // Saving the id to the session lets a later visit to this screen reuse the
                        // order instead of creating another.
                        sessionPrefs.putString("order_id", orderId);
                        if (!isOnCreate) {
                            if (isCod)
                                showCodDialog();
                            else
                                openPaymentScreen();
                        }
                    } else {
                        if (response.code() == 401) {
                            endSession();
                        } else {
                            try {
                                String msg = new JSONObject(response.errorBody().string()).
                                        getJSONObject("APIService").getJSONObject("body").
                                        getString("msg");
                                Toast.makeText(UploadPdfSuccessActivity.this, msg, Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(UploadPdfSuccessActivity.this, response.message(),
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AddOrderResponseModel> call, @NonNull Throwable t) {
                    binding.progressBarContainer.setVisibility(View.GONE);
                    if (t instanceof JsonParseException) {
                        checkConnectivity();
                    } else if (!call.isCanceled()) {
                        // A call cancelled by a new tap or by onDestroy ends here too and says nothing.
                        Toast.makeText(UploadPdfSuccessActivity.this, t.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * Builds the dialog once and reuses it. A back-press cancel leaves codDialog set, so the same
     * instance reopens next time.
     */
    final void showCodDialog() {
        if (codDialog == null) {
            codDialog = new AlertDialog.Builder(this)
                    .setTitle("Cash On Delivery")
                    .setMessage(getString(R.string.str_cod_message))
                    .setPositiveButton("Ok", (d, w) -> confirmCodOrder(d, w))
                    .setNegativeButton("Cancel", (d, w) -> dismissCodDialog(d, w))
                    .setCancelable(true)
                    .create();

        }
        codDialog.show();
    }

    /**
     * Closes and drops the dialog first. Then, only with an order id and a network connection, it
     * posts the cash-on-delivery request. Success opens PaymentSuccessActivity; 401, error bodies
     * and failures follow the same rules as createOrder.
     */
    private void confirmCodOrder(DialogInterface dialog, int which) {
        dialog.dismiss();
        codDialog = null;

        if (!TextUtils.isEmpty(orderId)) {
            if (CommonUtils.checkNetworkOrShowDialog(this)) {
                binding.progressBarContainer.setVisibility(View.VISIBLE);
                codOrderCall = ApiClient.getRetrofit().create(ApiService.class)
                        .addOrderCod(CommonUtils.bearerToken(this), orderId, price);
                codOrderCall.enqueue(new Callback<AddOrderResponseModel>() {
                    @Override
                    public void onResponse(@NonNull Call<AddOrderResponseModel> call, @NonNull Response<AddOrderResponseModel> response) {
                        binding.progressBarContainer.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            Intent intent = new Intent(UploadPdfSuccessActivity.this, PaymentSuccessActivity.class);
                            startActivity(intent);
                        } else {
                            if (response.code() == 401) {
                                endSession();
                            } else {
                                try {
                                    String msg = new JSONObject(response.errorBody().string()).
                                            getJSONObject("APIService").getJSONObject("body").
                                            getString("msg");
                                    Toast.makeText(UploadPdfSuccessActivity.this, msg, Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Toast.makeText(UploadPdfSuccessActivity.this, response.message(),
                                            Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AddOrderResponseModel> call, @NonNull Throwable t) {
                        binding.progressBarContainer.setVisibility(View.GONE);
                        if (t instanceof JsonParseException) {
                            checkConnectivity();
                        } else {
                            Toast.makeText(UploadPdfSuccessActivity.this, t.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        } else {
            Toast.makeText(UploadPdfSuccessActivity.this, "Order Id Not Found", Toast.LENGTH_LONG).show();
        }

    }

    private void dismissCodDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        codDialog = null;
    }

    /**
     * Repeats initViews' session reads and its conditional order creation.
     */
    private void loadData() {
        albumCode = String.valueOf(sessionPrefs.getValue("album_code"));
        price = String.valueOf(sessionPrefs.getValue("price"));
        quantity = String.valueOf(sessionPrefs.getValue("order_count"));
        addressId = String.valueOf(sessionPrefs.getValue("address_id"));
        selectedAddress = (AddressesItem) getIntent().getSerializableExtra("selected_address");

        orderId = sessionPrefs.getString("order_id");
        if (orderId == null || orderId.isEmpty()) {
            createOrder(true, false);
        }
    }

    /**
     * Returns to AddressActivity, clearing anything above it, and passes back album_id plus
     * quantity and price from the session so the address step keeps the order details.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, AddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("album_id", getIntent().getStringExtra("album_id"));
        // order_count must hold an integer string; a missing or non-numeric value makes parseInt
        // throw NumberFormatException.
        intent.putExtra("quantity", Integer.parseInt(sessionPrefs.getValue("order_count")));
        intent.putExtra("price", String.valueOf(sessionPrefs.getValue("price")));
        startActivity(intent);
        // finish follows startActivity here, the reverse of PaymentFailureActivity; either way
        // this screen leaves the stack.
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_right);
    }
}
