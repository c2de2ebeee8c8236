/*
 * Holds the "header" and "body" objects that Gson fills from the "APIService" member of a login
 * response. LoginResponseModel wraps it, and callers reach the token and user through
 * getLoginBody().
 */
package com.welribex.login.model;

import com.google.gson.annotations.SerializedName;

public class LoginAPIService {

    @SerializedName("body")
    private LoginBody loginBody;

    @SerializedName("header")
    private LoginHeader loginHeader;

    public LoginBody getLoginBody() {
        return loginBody;
    }

    public LoginHeader getLoginHeader() {
        return loginHeader;
    }

    public void setLoginBody(LoginBody loginBody) {
        this.loginBody = loginBody;
    }

    public void setLoginHeader(LoginHeader loginHeader) {
        this.loginHeader = loginHeader;
    }

    /**
     * Prints the header before the body, and each nested object shows through its own toString. A
     * part missing from the JSON prints as "null".
     */
    @Override
    public String toString() {
        return "LoginAPIService{" +
                "header = '" + loginHeader + '\'' +
                ",body = '" + loginBody + '\'' +
                "}";
    }
}
