/*
 * Runs one payment attempt as a short-lived screen that shows only a spinner. onCreate reads the
 * order from the intent and requests the RSA key, and the answer leads to pay. pay encrypts amount
 * and currency, starts the gateway transaction and opens the success or failure screen. Every exit
 * path finishes this activity, and the failure screen gets the album id, address and album code it
 * needs to try again. The pending key request is kept in rsaKeyCall so Back and onDestroy can
 * cancel it.
 */
package com.welribex.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.welribex.home.model.addresses.AddressesItem;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;
import com.welribex.payment.model.RsaResponseModel;
import com.welribex.successscreen.PaymentFailureActivity;
import com.welribex.successscreen.PaymentSuccessActivity;
import com.welribex.utils.CommonUtils;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import paymentgateway.PaymentGateway;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands an order's online payment to the payment gateway. It fetches the order's RSA key from the
 * server, encrypts the amount and currency with it, and posts the transaction with the merchant's
 * access code and the redirect and cancel URLs. Only a paid answer opens the success screen;
 * anything else (unpaid, no key, an error, back) opens the failure screen, which retries with the
 * same album, address and album code.
 */
public class PaymentActivity extends AppCompatActivity implements PaymentCallback {

    private String accessCode;
    private String merchantId;
    private String orderId;
    private String currency;
    private String amount;
    private String albumCode;
    private String redirectUrl;
    private String cancelUrl;
    private String albumId;
    private AddressesItem selectedAddress;
    private Call<RsaResponseModel> rsaKeyCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A centred progress bar is the whole layout; no layout resource is used.
        FrameLayout root = new FrameLayout(this);
        root.addView(new ProgressBar(this), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        Intent intent = getIntent();
        accessCode = intent.getStringExtra("access_code");
        merchantId = intent.getStringExtra("merchant_id");
        orderId = intent.getStringExtra("order_id");
        currency = intent.getStringExtra("currency");
        amount = intent.getStringExtra("amount");
        albumCode = intent.getStringExtra("album_code");
        redirectUrl = intent.getStringExtra("redirect_url");
        cancelUrl = intent.getStringExtra("cancel_url");
        albumId = intent.getStringExtra("album_id");
        // The address travels as a Serializable extra and is passed on to the failure screen
        // unchanged.
        selectedAddress = (AddressesItem) intent.getSerializableExtra("selected_address");

        // The key is fetched per order with the user's bearer token.
        rsaKeyCall = ApiClient.getRetrofit().create(ApiService.class)
                .getCcAvenueRsaKey(CommonUtils.bearerToken(this), orderId);
        rsaKeyCall.enqueue(new Callback<RsaResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<RsaResponseModel> call, @NonNull Response<RsaResponseModel> response) {
                if (response.isSuccessful()) {
                    // A 2xx reply is read as APIService.body.data.rsaKey.
                    pay(response.body().getAPIService().getBody().getData().getRsaKey());
                } else {
                    showFailure();
                }
            }

            @Override
            public void onFailure(@NonNull Call<RsaResponseModel> call, @NonNull Throwable t) {
                // A cancelled call means Back or onDestroy has already handled leaving, so no
                // second failure screen opens.
                if (!call.isCanceled()) {
                    showFailure();
                }
            }
        });
    }

    private void pay(String rsaKey) {
        String status;
        try {
            // The plain text is a query-style pair, e.g. amount=100&currency=USD, before
            // encryption.
            String encVal = encrypt("amount=" + amount + "&currency=" + currency, rsaKey);
            status = PaymentGateway.initTransaction(accessCode, merchantId, orderId, encVal, redirectUrl, cancelUrl);
        } catch (Exception e) {
            Log.e("PaymentActivity", "::" + e.getMessage());
            // Any failure in parsing the key, encrypting or calling the gateway counts as unpaid.
            status = PaymentGateway.UNPAID;
        }
        // Calling equals on the constant also covers a null status, which then counts as unpaid.
        if (PaymentGateway.PAID.equals(status)) {
            startActivity(new Intent(this, PaymentSuccessActivity.class));
            finish();
        } else {
            showFailure();
        }
    }

    /**
     * RSA/ECB/PKCS1Padding with the server's Base64 X.509 key, then Base64 and URL-encoded, the
     * form the gateway takes as enc_val.
     */
    private static String encrypt(String plainText, String rsaKey) throws Exception {
        // The key string is Base64 of an X.509 SubjectPublicKeyInfo, the form X509EncodedKeySpec
        // expects.
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 v1.5 allows at most the key size in bytes minus 11 per block, e.g. 245 bytes for
        // a 2048-bit key, and the short amount-and-currency text fits in one block.
        byte[] encrypted = cipher.doFinal(plainText.getBytes("UTF-8"));
        // NO_WRAP keeps the Base64 on one line; URL-encoding then turns +, / and = into percent
        // escapes.
        return URLEncoder.encode(Base64.encodeToString(encrypted, Base64.NO_WRAP), "UTF-8");
    }

    private void showFailure() {
        // These three extras are what let the failure screen retry the same order.
        Intent intent = new Intent(this, PaymentFailureActivity.class);
        intent.putExtra("album_id", albumId);
        intent.putExtra("selected_address", selectedAddress);
        intent.putExtra("album_code", albumCode);
        startActivity(intent);
        // finish keeps Back from returning to this spinner screen.
        finish();
    }

    /**
     * Leaving before the gateway answered leaves the order unpaid.
     */
    @Override
    public void onBackPressed() {
        // Cancelling first makes the pending callback's onFailure see isCanceled and skip its own
        // showFailure.
        if (rsaKeyCall != null && !rsaKeyCall.isCanceled()) {
            rsaKeyCall.cancel();
        }
        showFailure();
    }

    /**
     * The bank's verification choice ("password" or "smsOtp"). The gateway takes the transaction
     * without a verification step, so the choice is only logged.
     */
    @Override
    public void onMethodSelected(String method) {
        Log.d("PaymentActivity", "verification method " + method);
    }

    /**
     * "Cancel" abandons the payment, which stays unpaid; "ResendOTP" and "EnterOTPManually" have
     * no OTP to act on.
     */
    @Override
    public void onOptionSelected(String option) {
        if ("Cancel".equals(option)) {
            // Takes the same cancel-then-fail path as the Back key.
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the key request if the screen is destroyed some other way.
        if (rsaKeyCall != null && !rsaKeyCall.isCanceled()) {
            rsaKeyCall.cancel();
        }
    }
}
