package com.welribex.home.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import b.b.c.c_2;
import b.b.f.g_2;

import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.ActivityResetPasswordBinding;
import com.welribex.home.model.resetpassword.ResetPasswordResponseModel;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;
import com.welribex.utils.CommonUtils;
import com.google.b.p;

import g.b_2;

/**
 * Change-password screen. Going by the checks below, etConfirmPassword holds the old password,
 * etPassword the new one and etEmail the confirmation, in that order of arguments to
 * resetPassword.
 */
public class ResetPasswordActivity extends BaseActivity<ActivityResetPasswordBinding> implements View.OnClickListener {
    private b_2<ResetPasswordResponseModel> resetPasswordCall;
    c_2 disposable;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_reset_password;
    }

    @Override
    public final void initViews() {
        binding.btnSubmit.setOnClickListener(this);
        binding.tvMessage.setOnClickListener(this);
        binding.ivLogo.setOnClickListener(this);
        binding.etPassword.addTextChangedListener(new NewPasswordWatcher());
        binding.etEmail.addTextChangedListener(new ConfirmPasswordWatcher());
    }

    @Override
    public final boolean useFullscreen() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // The fields are disabled before finishing. This path is also taken after a successful
        // reset and from the cancel view.
        binding.etConfirmPassword.setEnabled(false);
        binding.etPassword.setEnabled(false);
        binding.etEmail.setEnabled(false);
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_bottom);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both references stay null until a request or a connectivity check first starts, hence
        // the null guards.
        if (resetPasswordCall != null && !resetPasswordCall.d()) {
            resetPasswordCall.c();
        }
        if (disposable != null && !disposable.o_()) {
            disposable.y_();
        }
    }

    // Each watcher strips leading spaces from its own field while typing
    final class OldPasswordWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            trimLeadingSpace(binding.etConfirmPassword);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    final class NewPasswordWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            trimLeadingSpace(binding.etPassword);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Strips leading spaces from etEmail, the confirmation field.
     */
    final class ConfirmPasswordWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            trimLeadingSpace(binding.etEmail);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnResetPassword:
                // The checks stop at the first failure in this order: network, each field
                // non-empty, old differs from new, new equals confirmation, then length.
                if (CommonUtils.isNetworkAvailable(this) && !CommonUtils.flagEmptyField(this, binding.etConfirmPassword, getString(R.string.old_password))
                        && !CommonUtils.flagEmptyField(this, binding.etPassword, getString(R.string.new_password))
                        && !CommonUtils.flagEmptyField(this, binding.etEmail, getString(R.string.confirm_password))
                ) {

                    // The comparison is on trimmed text, so "abc" and "abc " count as the same
                    // password.
                    if (!isOldAndNewMatching()) {

                        if (markLoggedOut()) {

                            // A length above 5 means at least 6 characters, counted on the
                            // untrimmed text.
                            if (binding.etPassword.getText().length() > 5 && binding.etEmail.getText().length() > 5) {
                                // The untrimmed text is sent, while the equality checks above
                                // compared trimmed text.
                                String oldPassword = binding.etConfirmPassword.getText().toString();
                                String newPassword = binding.etPassword.getText().toString();
                                String confirmPwd = binding.etEmail.getText().toString();
                                resetPassword(oldPassword, newPassword, confirmPwd);

                            } else {
                                Toast.makeText(this, "Password should atleast have 6 characters.", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(this, "New Password and Confirm Password does not match", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        Toast.makeText(this, "Old Password and New Password can not be same", Toast.LENGTH_SHORT).show();
                    }


                }
                break;

            case R.id.tvCancel:
                onBackPressed();

                break;

        }
    }


    private boolean hideProgress() {
        return !CommonUtils.flagEmptyField(this, binding.etConfirmPassword, getString(R.string.old_password))
                && !CommonUtils.flagEmptyField(this, binding.etPassword, getString(R.string.new_password))
                && !CommonUtils.flagEmptyField(this, binding.etEmail, getString(R.string.confirm_password));
    }

    /**
     * True when the new password and the confirmation are equal after trimming.
     */
    private boolean markLoggedOut() {
        return binding.etPassword.getText().toString()
                .trim().equals(binding.etEmail.getText().toString().trim());
    }

    /**
     * True when the old and new passwords are equal after trimming.
     */
    private boolean isOldAndNewMatching() {
        return binding.etConfirmPassword.getText().toString().trim()
                .equals(binding.etPassword.getText().toString().trim());

    }

    private void resetPassword(String oldPwd, String newPwd, String confirmPwd) {
        // The progress bar stays visible until the callback or one of the error handlers below
        // hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiService apiService = ApiClient.getRetrofit().a(ApiService.class);
        resetPasswordCall = apiService.resetPassword(CommonUtils.bearerToken(this), oldPwd, newPwd, confirmPwd);

        resetPasswordCall.a(new ResetPasswordActivity$1(this));
    }

    // A malformed response triggers a connectivity check to pick the message shown
    void ignoreError(Throwable t) {

        // Any other throwable hides progress at once and shows its own message.
        if (t instanceof p) {
            // The subscription is kept in disposable so onDestroy can reach it.
            disposable = CommonUtils.checkConnectivityRx(this)
                    .b(b.b.l.a_2.b())
                    .a(b.b.a.b.a_2.a())
                    .a((g_2<Boolean>) this::forceLogout, (g_2<Throwable>) this::showGenericError);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            Toast.makeText(this, t.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only hides progress and reports. When the check says the network is up, a generic error is
     * shown; otherwise the no-internet dialog is shown.
     */
    private void forceLogout(Boolean checkNetwork) {
        binding.progressBar.setVisibility(View.GONE);
        if (checkNetwork) {
            Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
        } else {
            CommonUtils.showNoInternetDialog(this);
        }
    }

    /**
     * Reached when the connectivity check itself fails.
     */
    private void showGenericError(Throwable t) {
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
    }
}
