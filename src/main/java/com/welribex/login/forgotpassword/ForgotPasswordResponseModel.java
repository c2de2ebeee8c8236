/*
 * Gson maps the forgot-password reply onto nested classes through @SerializedName; only
 * APIService.body is modelled and the header is skipped. A missing key leaves its field null, or
 * false for status, so a chain such as getAPIService().getBody().getMsg() can meet null.
 */
package com.welribex.login.forgotpassword;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of forgotPassword: {"APIService":{"header":{...},"body":{"status","msg"}}}.
 */
public class ForgotPasswordResponseModel {

    @SerializedName("APIService")
    private ForgotPasswordAPIService aPIService;

    public ForgotPasswordAPIService getAPIService() {
        return aPIService;
    }

    public static class ForgotPasswordAPIService {

        @SerializedName("body")
        private ForgotPasswordBody body;

        public ForgotPasswordBody getBody() {
            return body;
        }
    }

    public static class ForgotPasswordBody {

        /**
         * Stays false when the key is absent.
         */
        @SerializedName("status")
        private boolean status;

        @SerializedName("msg")
        private String msg;

        public boolean isStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }
}
