/*
 * Carries the login result's message, success flag and data block. Gson maps the JSON keys "msg",
 * "status" and "data" onto these fields, and the data block holds the token and user.
 */
package com.welribex.login.model;

import com.google.gson.annotations.SerializedName;

public class LoginBody {

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private LoginData loginData;

    /**
     * This is a primitive, so a response without "status", or with a null one, leaves it false
     * rather than null.
     */
    @SerializedName("status")
    private boolean status;

    public LoginData getLoginData() {
        return loginData;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isStatus() {
        return status;
    }

    public void setLoginData(LoginData loginData) {
        this.loginData = loginData;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "LoginBody{" +
                "msg = '" + msg + '\'' +
                ",data = '" + loginData + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }
}
