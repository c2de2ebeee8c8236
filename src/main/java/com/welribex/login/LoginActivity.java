/*
 * Drives the sign-in screen through three modes, held in mode and copied into LoginStrings, which
 * the data binding renders. submit validates the fields, then sends one of three requests: sign-in
 * through an RxJava Observable, sign-up and forgot password through enqueued Retrofit calls.
 * Facebook sign-in goes through LoginManager, a Graph "me" request and the social-login call.
 * Every success ends in startSession, and every failure ends in onRequestFailed or
 * showServerMessage, which hide the progress overlay. Pending requests and subscriptions are kept
 * in fields so onDestroy can stop them.
 */
package com.welribex.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.JsonParseException;
import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.database.MyDatabase;
import com.welribex.database.User;
import com.welribex.databinding.ActivityLoginBinding;
import com.welribex.home.activity.HomeActivity;
import com.welribex.login.forgotpassword.ForgotPasswordResponseModel;
import com.welribex.login.model.LoginData;
import com.welribex.login.model.LoginResponseModel;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;
import com.welribex.signup.model.RegistrationResponseModel;
import com.welribex.socialloginreg.model.SocialResponseModel;
import com.welribex.utils.CommonUtils;
import com.welribex.utils.SessionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Sign-in screen, with sign-up, forgot password and Facebook sign-in. A successful sign-in or
 * sign-up stores the session (the raw token, the user's email, name and phone, whether the account
 * is a social one) and the signed-in User row, then opens Home. BaseActivity's forced sign-out
 * opens this screen with "session_expired".
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Only equality between these values matters; they are compared in showMode and submit.
     */
    private static final int MODE_SIGN_IN = 0;
    private static final int MODE_SIGN_UP = 1;
    private static final int MODE_FORGOT_PASSWORD = 2;

    private final LoginStrings loginStrings = new LoginStrings();
    /**
     * Defaults to 0, which is MODE_SIGN_IN.
     */
    private int mode;
    private CallbackManager callbackManager;
    /**
     * Holds the sign-in request first and later the User insert from startSession; the second
     * assignment replaces the first, and onDestroy disposes whichever is current.
     */
    private Disposable loginSubscription;
    private Disposable errorDisposable;
    private Call<RegistrationResponseModel> registerCall;
    private Call<SocialResponseModel> socialCall;
    private Call<ForgotPasswordResponseModel> forgotPasswordCall;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public final boolean useFullscreen() {
        return true;
    }

    @Override
    public final void initViews() {
        // A forced sign-out (a 401 or a missing session) tells the user why they are here; an
        // ordinary logout sends no extra.
        if (getIntent().getBooleanExtra("session_expired", false)) {
            loginStrings.errorMsg = "Your session has expired. Please sign in again.";
        }
        // Must run after the extra check. mode is already MODE_SIGN_IN here, so showMode sees no
        // change and keeps the session-expired message.
        showMode(MODE_SIGN_IN);

        // progressBar is the progress overlay, a RelativeLayout.
        binding.btnSignIn.setOnClickListener(v -> submit());
        // Toggles between sign-in and sign-up. From forgot password it returns to sign-in, because
        // mode is then not MODE_SIGN_IN.
        binding.tvSignUp.setOnClickListener(v -> showMode(mode == MODE_SIGN_IN ? MODE_SIGN_UP : MODE_SIGN_IN));
        binding.tvForgotPassword.setOnClickListener(v -> showMode(MODE_FORGOT_PASSWORD));
        binding.btnFbSignIn.setOnClickListener(v -> signInWithFacebook());
        binding.btnFacebookLogin.setOnClickListener(v -> signInWithFacebook());

        // onActivityResult hands the Facebook dialog's result to this manager, which is the only
        // way the callback below is reached.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The progress overlay stays up; requestFacebookProfile and the social call hide
                // it when they finish.
                requestFacebookProfile(loginResult);
            }

            @Override
            public void onCancel() {
                // The user stays on sign-in.
                showProgress(false);
            }

            @Override
            public void onError(FacebookException error) {
                showProgress(false);
                Toast.makeText(LoginActivity.this, "Facebook sign-in failed.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sign-in and sign-up show the password field (sign-up also the name field); forgot password
     * asks for the email only.
     */
    private void showMode(int newMode) {
        // Clearing only on a real change keeps an errorMsg that was set before the first
        // showMode(MODE_SIGN_IN).
        if (mode != newMode) {
            loginStrings.errorMsg = null;
        }
        mode = newMode;
        // false only in forgot-password mode, where the binding hides the password field.
        loginStrings.isSignInActivity = newMode != MODE_FORGOT_PASSWORD;
        if (newMode == MODE_SIGN_IN) {
            loginStrings.subTitle = "Sign in to your account";
            loginStrings.signUp = "New here? Sign up";
            loginStrings.forgotPswdString = "Forgot password?";
        } else if (newMode == MODE_SIGN_UP) {
            loginStrings.subTitle = "Create your account";
            loginStrings.signUp = "Have an account? Sign in";
            loginStrings.forgotPswdString = null;
        } else {
            // The title shows only in this mode.
            binding.tvTitle.setText("Forgot password");
            loginStrings.subTitle = "Enter your email to reset your password";
            loginStrings.signUp = "Back to sign in";
            loginStrings.forgotPswdString = null;
        }
        // The name field is toggled here directly rather than through LoginStrings.
        binding.edtUsername.setVisibility(newMode == MODE_SIGN_UP ? View.VISIBLE : View.GONE);
        // The same LoginStrings object is set again each time because its plain fields do not
        // notify the binding; executePendingBindings then applies the texts at once.
        binding.setViewModel(loginStrings);
        binding.executePendingBindings();
    }

    private void submit() {
        // Checks run in order and stop at the first flagged field, so only one error shows at a
        // time: name (sign-up only), email, email format, password (not in forgot password), then
        // network.
        if (mode == MODE_SIGN_UP && CommonUtils.flagEmptyField(this, binding.edtUsername, "Name")) {
            return;
        }
        if (CommonUtils.flagEmptyField(this, binding.edtEmail, "Email")) {
            return;
        }
        if (CommonUtils.flagInvalidEmail(this, binding.edtEmail)) {
            binding.edtEmail.setError(getString(R.string.ex_invalid_email));
            return;
        }
        if (mode != MODE_FORGOT_PASSWORD && CommonUtils.flagEmptyField(this, binding.edtPassword, "Password")) {
            return;
        }
        if (!CommonUtils.checkNetworkOrShowDialog(this)) {
            return;
        }
        // The email is trimmed; the password is sent exactly as typed, spaces included.
        String email = binding.edtEmail.getText().toString().trim();
        String password = binding.edtPassword.getText().toString();
        // Shown before any request; every path below hides it again through showServerMessage,
        // onRequestFailed or openHome.
        showProgress(true);
        if (mode == MODE_SIGN_IN) {
            // login answers with an Observable, which only createRetrofit's RxJava2 call adapter
            // can make.
            loginSubscription = ApiClient.createRetrofit().create(ApiService.class).login(email, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSignedIn, this::onRequestFailed);
        } else if (mode == MODE_SIGN_UP) {
            String name = binding.edtUsername.getText().toString().trim();
            // Kept in a field so onDestroy can cancel it while it is pending.
            registerCall = ApiClient.getRetrofit().create(ApiService.class).register(name, email, password, "android");
            registerCall.enqueue(new Callback<RegistrationResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<RegistrationResponseModel> call, @NonNull Response<RegistrationResponseModel> response) {
                    if (response.isSuccessful()) {
                        // A 2xx reply is read as APIService.body.data carrying the token and the
                        // user.
                        RegistrationResponseModel.RegistrationData data = response.body().getAPIService().getBody().getData();
                        // false records the account as not social.
                        startSession(data.getToken(), User.fromRegistrationUser(data.getUser(), data.getToken()), false);
                    } else {
                        showServerMessage(response.errorBody());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RegistrationResponseModel> call, @NonNull Throwable t) {
                    onRequestFailed(t);
                }
            });
        } else {
            forgotPasswordCall = ApiClient.getRetrofit().create(ApiService.class).forgotPassword(email);
            forgotPasswordCall.enqueue(new Callback<ForgotPasswordResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<ForgotPasswordResponseModel> call, @NonNull Response<ForgotPasswordResponseModel> response) {
                    if (response.isSuccessful()) {
                        // On success the server's msg is shown and the screen returns to sign-in,
                        // which also clears any errorMsg.
                        showProgress(false);
                        Toast.makeText(LoginActivity.this, response.body().getAPIService().getBody().getMsg(), Toast.LENGTH_LONG).show();
                        showMode(MODE_SIGN_IN);
                    } else {
                        showServerMessage(response.errorBody());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ForgotPasswordResponseModel> call, @NonNull Throwable t) {
                    onRequestFailed(t);
                }
            });
        }
    }

    private void onSignedIn(LoginResponseModel response) {
        // The sign-in reply nests its data under APIService and the login body.
        LoginData data = response.getAPIService().getLoginBody().getLoginData();
        startSession(data.getToken(), User.fromLoginUser(data.getLoginUser(), data.getToken()), false);
    }

    private void signInWithFacebook() {
        if (!CommonUtils.checkNetworkOrShowDialog(this)) {
            return;
        }
        showProgress(true);
        // Opens the Facebook dialog; the result returns through onActivityResult to
        // callbackManager, then to the callback registered in initViews.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    /**
     * The sign-in result carries only the token; id, name and email come from the Graph "me"
     * request.
     */
    private void requestFacebookProfile(LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
            // A null object means the Graph request gave no profile; the response is not inspected
            // further.
            if (object == null) {
                showProgress(false);
                Toast.makeText(LoginActivity.this, "Facebook sign-in failed.", Toast.LENGTH_SHORT).show();
                return;
            }
            // optString does not throw on a missing field; whatever it returns is passed on
            // unchecked.
            signInSocial(object.optString("id"), object.optString("email"), object.optString("name"));
        });
        Bundle parameters = new Bundle();
        // Email is not among the me request's default fields, so the fields are named explicitly.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void signInSocial(String socialId, String email, String name) {
        socialCall = ApiClient.getRetrofit().create(ApiService.class).socialLogin(socialId, email, name, "facebook", "android");
        socialCall.enqueue(new Callback<SocialResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<SocialResponseModel> call, @NonNull Response<SocialResponseModel> response) {
                if (response.isSuccessful()) {
                    SocialResponseModel.SocialData data = response.body().getAPIService().getBody().getData();
                    // true records the account as social in is_social_user.
                    startSession(data.getToken(), User.fromSocialUser(data.getUser(), data.getToken()), true);
                } else {
                    showServerMessage(response.errorBody());
                }
            }

            @Override
            public void onFailure(@NonNull Call<SocialResponseModel> call, @NonNull Throwable t) {
                onRequestFailed(t);
            }
        });
    }

    /**
     * The token is stored raw; CommonUtils.bearerToken adds "Bearer ". The User row is written off
     * the main thread, then Home opens.
     */
    private void startSession(String token, User user, boolean socialUser) {
        SessionManager session = new SessionManager(this);
        session.putString("token", token);
        session.putString("logged_in_user_email", user.email);
        session.putString("logged_in_user_name", user.name);
        session.putString("logged_in_user_phone", user.phoneNumber);
        session.putBoolean("is_social_user", socialUser);
        // A string flag set before the insert, so the stored row is marked as the signed-in user.
        user.currentLogin = "true";
        MyDatabase database = MyDatabase.getInstance(this);
        // The insert runs on an io thread and Home opens only after it returns; a failed insert
        // goes to onRequestFailed, which shows its message and leaves the user here.
        loginSubscription = Observable.fromCallable(() -> {
            database.getUserDao().insert(user);
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> openHome(), this::onRequestFailed);
    }

    private void openHome() {
        showProgress(false);
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(R.anim.enter_from_right, R.anim.no_anim);
        // finish takes sign-in off the back stack, so Back from Home does not return here.
        finish();
    }

    /**
     * A refused request (4xx) shows the server's msg. A reply that is not JSON gets the
     * connectivity check, as on the other screens; anything else shows its own message.
     */
    private void onRequestFailed(Throwable t) {
        // On the Observable path a non-2xx reply arrives as HttpException; its error body is read
        // the same way as the enqueued calls' error bodies.
        if (t instanceof HttpException) {
            showServerMessage(((HttpException) t).response().errorBody());
        } else if (t instanceof JsonParseException) {
            // The progress overlay stays up until the check answers; the subscription is kept so
            // onDestroy can dispose it.
            errorDisposable = CommonUtils.checkConnectivityRx(this)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(connected -> {
                        showProgress(false);
                        if (connected) {
                            Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        } else {
                            CommonUtils.showNoInternetDialog(this);
                        }
                    }, throwable -> {
                        showProgress(false);
                        Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                    });
        } else {
            // Covers network errors on every path and failures of the User insert, each shown with
            // its own message.
            showProgress(false);
            Toast.makeText(this, t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Error bodies have the form APIService.body.msg.
     */
    private void showServerMessage(ResponseBody errorBody) {
        showProgress(false);
        // Fallback used when the body is null, is not JSON or lacks APIService.body.msg; each of
        // these throws and is caught below.
        String msg = "Something went wrong.";
        try {
            // OkHttp's string() reads the whole body once and closes it.
            msg = new JSONObject(errorBody.string()).getJSONObject("APIService").getJSONObject("body").getString("msg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    private void showProgress(boolean show) {
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding the Facebook callback registered in initViews never fires.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each pending request or subscription is stopped; a field that is still null was never
        // used.
        if (loginSubscription != null && !loginSubscription.isDisposed()) {
            loginSubscription.dispose();
        }
        if (errorDisposable != null && !errorDisposable.isDisposed()) {
            errorDisposable.dispose();
        }
        if (registerCall != null && !registerCall.isCanceled()) {
            registerCall.cancel();
        }
        if (socialCall != null && !socialCall.isCanceled()) {
            socialCall.cancel();
        }
        if (forgotPasswordCall != null && !forgotPasswordCall.isCanceled()) {
            forgotPasswordCall.cancel();
        }
    }
}
