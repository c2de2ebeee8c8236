/*
 * Shows the payment failure screen and lets the user retry by returning to the order screen. The
 * dashboard button wipes the stored order_id, so UploadPdfSuccessActivity finds no order when it
 * starts and creates a fresh one. The button also forwards the album_id, album_code and selected
 * address it was given. Back leads to HomeActivity instead.
 */
package com.welribex.successscreen;

import android.content.Intent;

import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.ActivityPaymentFailureBinding;
import com.welribex.home.activity.HomeActivity;
import com.welribex.uploadpdf.UploadPdfSuccessActivity;
import com.welribex.utils.SessionManager;

public class PaymentFailureActivity extends BaseActivity<ActivityPaymentFailureBinding> {

    /**
     * Created in initViews; only the retry button uses it.
     */
    private SessionManager sessionPrefs;

    @Override
    public final boolean useFullscreen() {
        return false;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_payment_failure;
    }

    @Override
    public final void initViews() {
        sessionPrefs = new SessionManager(this);
        binding.btnGoToDashboard.setOnClickListener((v) -> {
                    // Clearing order_id makes UploadPdfSuccessActivity call createOrder again
                    // instead of reusing the order whose payment failed.
                    sessionPrefs.putString("order_id", null);
                    sessionPrefs.remove("order_id");
                    Intent intent = new Intent(PaymentFailureActivity.this, UploadPdfSuccessActivity.class);
                    intent.putExtra("album_id", getIntent().getStringExtra("album_id"));
                    intent.putExtra("selected_address", getIntent().getSerializableExtra("selected_address"));
                    intent.putExtra("album_code", getIntent().getStringExtra("album_code"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // finish runs before startActivity, so this screen leaves the stack, and
                    // CLEAR_TOP drops everything above an UploadPdfSuccessActivity already in the
                    // task.
                    finish();
                    startActivity(intent);
                }
        );
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);
        // A slide-out to the right replaces the default exit transition.
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_right);
    }
}
