/*
 * Shows the order confirmation screen in full screen. Both the dashboard button and back lead to
 * HomeActivity with from_cod set to true, and clear anything above an existing HomeActivity in the
 * task.
 */
package com.welribex.successscreen;

import android.content.Intent;
import android.view.View;

import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.ActivityPaymentSuccessBinding;
import com.welribex.home.activity.HomeActivity;
import com.welribex.utils.SessionManager;

public class PaymentSuccessActivity extends BaseActivity<ActivityPaymentSuccessBinding> implements View.OnClickListener {

    SessionManager sessionPrefs;

    @Override
    public final boolean useFullscreen() {
        return true;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_payment_success;
    }

    @Override
    public final void initViews() {
        sessionPrefs = new SessionManager(this);
        binding.btnGoToDashboard.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        // setFlags replaces the flag set rather than adding to it, so CLEAR_TOP is the only flag
        // on this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from_cod", true);
        startActivity(intent);
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_right);
    }

    @Override
    public void onClick(View view) {
        // Only the dashboard button registers this listener, so the id check keeps any other view
        // from triggering navigation.
        if (view.getId() == R.id.btnGoToDashboard) {
            onBackPressed();
        }
    }
}
