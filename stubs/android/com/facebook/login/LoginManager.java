// Stand-in for com.facebook.login.LoginManager (Facebook Login SDK, an outside sign-in service).
// A login signs in the identity given by the settings welribex.facebook.id, welribex.facebook.name
// and welribex.facebook.email (System properties) and reports it to the registered callback at
// once; with no id set it reports a cancel, as when the user backs out of the Facebook screen.
// logOut forgets the signed-in identity.
package com.facebook.login;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // callbackManager is not used; the SDK registers the callback with it so the sign-in
        // activity's result reaches it through onActivityResult, while here a login calls the
        // callback directly.
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        String id = System.getProperty("welribex.facebook.id");
        if (TextUtils.isEmpty(id)) {
            AccessToken.setCurrentAccessToken(null);
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }
        AccessToken accessToken = new AccessToken(id, System.getProperty("welribex.facebook.name"),
                System.getProperty("welribex.facebook.email"));
        AccessToken.setCurrentAccessToken(accessToken);
        if (callback != null) {
            callback.onSuccess(new LoginResult(accessToken));
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
