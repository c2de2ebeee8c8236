package com.welribex.home.activity;

import android.support.annotation.af;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.welribex.databinding.ActivityResetPasswordBinding;
import com.welribex.home.model.resetpassword.ResetPasswordResponseModel;

import g.b_2;
import g.d_2;
import g.m;

import org.json.JSONObject;

/**
 * Result callback for the password reset request, bound to the activity that started it.
 */
final class ResetPasswordActivity$1 implements d_2<ResetPasswordResponseModel> {
    private final ResetPasswordActivity activity;

    ResetPasswordActivity$1(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(@af b_2<ResetPasswordResponseModel> call, @af Throwable t) {
        // ignoreError hides the progress bar on every branch.
        activity.ignoreError(t);
    }

    @Override
    public final void a(@af b_2<ResetPasswordResponseModel> call, @af m<ResetPasswordResponseModel> response) {
        ((ActivityResetPasswordBinding) activity.binding).progressBar.setVisibility(View.GONE);
        // On success the server's msg is shown and the screen closes through onBackPressed.
        if (response.a.a()) {
            Toast.makeText(activity, response.b.getAPIService().getBody().getMsg(), Toast.LENGTH_LONG).show();
            activity.onBackPressed();
        } else if (response.a.c == 401) {
            activity.checkSession();
        } else {
            try {
                // Other error bodies must have the form APIService.body.msg. If parsing fails,
                // only the stack trace is printed and no message is shown.
                JSONObject error = new JSONObject(response.c.d()).getJSONObject("APIService");
                String msg = error.getJSONObject("body").getString("msg");
                Log.d("My App", msg);
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
