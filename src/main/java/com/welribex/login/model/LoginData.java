/*
 * Pairs the session token with the logged-in user's profile, as Gson reads them from the "token"
 * and "user" keys under the login body's "data".
 */
package com.welribex.login.model;

import com.google.gson.annotations.SerializedName;

public class LoginData {

    @SerializedName("token")
    private String token;

    @SerializedName("user")
    private LoginUser loginUser;

    public LoginUser getLoginUser() {
        return loginUser;
    }

    public String getToken() {
        return token;
    }

    public void setLoginUser(LoginUser loginUser) {
        this.loginUser = loginUser;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints the user before the token, and either shows as "null" when its key was absent from
     * the JSON.
     */
    @Override
    public String toString() {
        return "LoginData{" +
                "user = '" + loginUser + '\'' +
                ",token = '" + token + '\'' +
                "}";
    }
}
