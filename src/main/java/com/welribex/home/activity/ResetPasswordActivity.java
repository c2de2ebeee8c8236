/*
 * Change-password screen that checks three password fields locally before sending them to the
 * reset endpoint. A text watcher on each field trims leading spaces as the user types. The submit
 * click checks network and empty fields, then compares the old and new passwords, then new against
 * confirm, then the minimum length, and enqueues the request only if every check passes.
 * ResetPasswordCallback shows the server's message and closes the screen on success, ends the
 * session on 401, and otherwise reads a message from the error body. Transport failures go to
 * handleFailure, which may start an Rx connectivity check that onDestroy disposes.
 */
package com.welribex.home.activity;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.ActivityResetPasswordBinding;
import com.welribex.home.model.resetpassword.ResetPasswordResponseModel;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;
import com.welribex.utils.CommonUtils;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Change-password screen. etOldPassword, etNewPassword and etConfirmPassword are, in that order,
 * the arguments to resetPassword.
 */
public class ResetPasswordActivity extends BaseActivity<ActivityResetPasswordBinding> implements View.OnClickListener {
    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    private Call<ResetPasswordResponseModel> resetPasswordCall;
    Disposable disposable;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_reset_password;
    }

    @Override
    public final void initViews() {
        binding.btnSubmit.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.ivLogo.setOnClickListener(this);
        binding.etOldPassword.addTextChangedListener(new OldPasswordWatcher());
        binding.etNewPassword.addTextChangedListener(new NewPasswordWatcher());
        binding.etConfirmPassword.addTextChangedListener(new ConfirmPasswordWatcher());
    }

    @Override
    public final boolean useFullscreen() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Also reached after a successful reset and from the cancel text. The fields are disabled
        // before the activity finishes with a slide-down exit animation.
        binding.etOldPassword.setEnabled(false);
        binding.etNewPassword.setEnabled(false);
        binding.etConfirmPassword.setEnabled(false);
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_bottom);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling makes Retrofit call onFailure. ResetPasswordCallback does not check
        // isCanceled, so that failure still reaches handleFailure.
        if (resetPasswordCall != null && !resetPasswordCall.isCanceled()) {
            resetPasswordCall.cancel();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    // Each watcher strips leading spaces from its own field while typing
    final class OldPasswordWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every keystroke, so a pasted " abc" ends up as "abc" before any check reads
            // the field.
            trimLeadingSpace(binding.etOldPassword);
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
            trimLeadingSpace(binding.etNewPassword);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Strips leading spaces from etConfirmPassword, the confirmation field.
     */
    final class ConfirmPasswordWatcher implements TextWatcher {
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnResetPassword:
                // The && chain short-circuits: without network nothing is checked, and the first
                // empty field is flagged before the later ones are looked at.
                if (CommonUtils.isNetworkAvailable(this) && !CommonUtils.flagEmptyField(this, binding.etOldPassword, getString(R.string.old_password))
                        && !CommonUtils.flagEmptyField(this, binding.etNewPassword, getString(R.string.new_password))
                        && !CommonUtils.flagEmptyField(this, binding.etConfirmPassword, getString(R.string.confirm_password))
                ) {

                    // The checks run in order: old ≠ new, new = confirm, length. Only the first
                    // failing rule shows a toast.
                    if (!isOldAndNewMatching()) {

                        if (isNewAndConfirmMatching()) {

                            // The length is measured on the raw text, so "abc12" (5) is rejected
                            // and "abc123" (6) is accepted. Both fields are checked, although by
                            // now they already match after trimming.
                            if (binding.etNewPassword.getText().length() > 5 && binding.etConfirmPassword.getText().length() > 5) {
                                String oldPassword = binding.etOldPassword.getText().toString();
                                String newPassword = binding.etNewPassword.getText().toString();
                                String confirmPwd = binding.etConfirmPassword.getText().toString();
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


    private boolean areFieldsFilled() {
        return !CommonUtils.flagEmptyField(this, binding.etOldPassword, getString(R.string.old_password))
                && !CommonUtils.flagEmptyField(this, binding.etNewPassword, getString(R.string.new_password))
                && !CommonUtils.flagEmptyField(this, binding.etConfirmPassword, getString(R.string.confirm_password));
    }

    private boolean isNewAndConfirmMatching() {
        // Both sides are trimmed, so "secret1" and "secret1 " count as matching even though the
        // untrimmed texts are what get sent.
        return binding.etNewPassword.getText().toString()
                .trim().equals(binding.etConfirmPassword.getText().toString().trim());
    }

    private boolean isOldAndNewMatching() {
        return binding.etOldPassword.getText().toString().trim()
                .equals(binding.etNewPassword.getText().toString().trim());

    }

    /**
     * confirmPwd is sent as well, so the server can run its own match check. The progress bar
     * stays up until the callback or handleFailure hides it.
     */
    private void resetPassword(String oldPwd, String newPwd, String confirmPwd) {
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        resetPasswordCall = apiService.resetPassword(CommonUtils.bearerToken(this), oldPwd, newPwd, confirmPwd);

        resetPasswordCall.enqueue(new ResetPasswordCallback(this));
    }

    // A malformed response triggers a connectivity check to pick the message shown
    void handleFailure(Throwable t) {

        // A parse error leaves the progress bar up until the connectivity check picks between the
        // generic toast and the no-internet dialog; any other error shows its own message at once.
        if (t instanceof JsonParseException) {
            disposable = CommonUtils.checkConnectivityRx(this)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onNetworkChecked, this::showGenericError);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            Toast.makeText(this, t.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void onNetworkChecked(Boolean connected) {
        binding.progressBar.setVisibility(View.GONE);
        // Connected means the reply itself was bad, so only a generic message is shown.
        if (connected) {
            Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
        } else {
            CommonUtils.showNoInternetDialog(this);
        }
    }

    private void showGenericError(Throwable t) {
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
    }

    private static final class ResetPasswordCallback implements Callback<ResetPasswordResponseModel> {
        private final ResetPasswordActivity activity;

        ResetPasswordCallback(ResetPasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onFailure(@NonNull Call<ResetPasswordResponseModel> call, @NonNull Throwable t) {
            // handleFailure hides the progress bar on every branch.
            activity.handleFailure(t);
        }

        @Override
        public final void onResponse(@NonNull Call<ResetPasswordResponseModel> call, @NonNull Response<ResetPasswordResponseModel> response) {
            activity.binding.progressBar.setVisibility(View.GONE);
            // On success the server's message is toasted and onBackPressed closes the screen.
            if (response.isSuccessful()) {
                Toast.makeText(activity, response.body().getAPIService().getBody().getMsg(), Toast.LENGTH_LONG).show();
                activity.onBackPressed();
            } else if (response.code() == 401) {
                activity.endSession();
            } else {
                try {
                    // Expects an error body of the form {"APIService":{"body":{"msg":...}}}. An
                    // unreadable body or a missing key is caught, the stack trace is printed, and
                    // no toast appears.
                    JSONObject error = new JSONObject(response.errorBody().string()).getJSONObject("APIService");
                    String msg = error.getJSONObject("body").getString("msg");
                    Log.d("My App", msg);
                    Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }
}
