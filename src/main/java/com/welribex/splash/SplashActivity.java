/*
 * A single version-check request, started in initViews, chooses the first screen. Its callback
 * runs on the main thread and either opens the upgrade screen or hands off to openNextScreen.
 * Every branch calls finish, so Back never returns to the splash. The pending call is kept in a
 * field so that onDestroy can cancel it.
 */
package com.welribex.splash;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.welribex.BuildConfig;
import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.ActivitySplashBinding;
import com.welribex.forceupgrade.ForceUpgradeActivity;
import com.welribex.forceupgrade.model.AppUpgradeResponseModel;
import com.welribex.home.activity.HomeActivity;
import com.welribex.login.LoginActivity;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;
import com.welribex.utils.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. It asks the server whether this version may still run: a reply with status true opens
 * the force-upgrade screen. Any other outcome, a failed request included, goes on to Home when a
 * user is signed in, or to sign-in.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * Held only so that onDestroy can cancel a request still in flight.
     */
    private Call<AppUpgradeResponseModel> versionCall;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public final boolean useFullscreen() {
        return true;
    }

    @Override
    public final void initViews() {
        // The server gets the platform and this build's version name, and its reply alone decides
        // whether an upgrade is forced.
        versionCall = ApiClient.getRetrofit().create(ApiService.class).versionCheck("android", BuildConfig.VERSION_NAME);
        versionCall.enqueue(new Callback<AppUpgradeResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<AppUpgradeResponseModel> call, @NonNull Response<AppUpgradeResponseModel> response) {
                // All three must hold to force the upgrade; an HTTP error, an empty body or a
                // false status all take the else branch.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus()) {
                    Intent intent = new Intent(SplashActivity.this, ForceUpgradeActivity.class);
                    intent.putExtra("msg", response.body().getMsg());
                    startActivity(intent);
                    finish();
                } else {
                    openNextScreen();
                }
            }

            @Override
            public void onFailure(@NonNull Call<AppUpgradeResponseModel> call, @NonNull Throwable t) {
                // onDestroy cancels the call, which also ends up here; skipping that case stops a
                // destroyed splash from opening another screen.
                if (!call.isCanceled()) {
                    openNextScreen();
                }
            }
        });
    }

    private void openNextScreen() {
        // HomeActivity sends the user back to sign-in when no email is stored, so the same key
        // decides here.
        if (TextUtils.isEmpty(new SessionManager(this).getString("logged_in_user_email"))) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
        // Finishing here removes the splash from the back stack whichever screen was opened.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before initViews has run.
        if (versionCall != null && !versionCall.isCanceled()) {
            versionCall.cancel();
        }
    }
}
