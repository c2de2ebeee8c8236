/*
 * Root type for a login response. Gson reads the single top-level "APIService" key into
 * LoginAPIService, and from there the header, body, data and user are reached in turn through
 * getters.
 */
package com.welribex.login.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponseModel {

    @SerializedName("APIService")
    private LoginAPIService aPIService;

    public LoginAPIService getAPIService() {
        return aPIService;
    }

    public void setAPIService(LoginAPIService aPIService) {
        this.aPIService = aPIService;
    }

    @Override
    public String toString() {
        return "LoginResponseModel{" +
                "aPIService = '" + aPIService + '\'' +
                "}";
    }
}
