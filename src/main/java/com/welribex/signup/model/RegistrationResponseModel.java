/*
 * Gson maps the registration reply onto four nested classes through @SerializedName and leaves the
 * header unmapped. LoginActivity reads it as getAPIService().getBody().getData() and passes the
 * token and user on to the session and the User row. A missing key leaves its field null, or false
 * for status.
 */
package com.welribex.signup.model;

import com.google.gson.annotations.SerializedName;

/**
 * Root of the registration reply: {"APIService":{"header":{...},"body":{"status","msg","data":{"token","user"}}}}.
 */
public class RegistrationResponseModel {

    @SerializedName("APIService")
    private RegistrationAPIService aPIService;

    public RegistrationAPIService getAPIService() {
        return aPIService;
    }

    public static class RegistrationAPIService {

        @SerializedName("body")
        private RegistrationBody body;

        public RegistrationBody getBody() {
            return body;
        }
    }

    public static class RegistrationBody {

        /**
         * Stays false when the key is absent.
         */
        @SerializedName("status")
        private boolean status;

        @SerializedName("msg")
        private String msg;

        @SerializedName("data")
        private RegistrationData data;

        public boolean isStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public RegistrationData getData() {
            return data;
        }
    }

    public static class RegistrationData {

        /**
         * The raw token; startSession stores it without a Bearer prefix.
         */
        @SerializedName("token")
        private String token;

        /**
         * Converted, together with the token, by User.fromRegistrationUser.
         */
        @SerializedName("user")
        private RegistrationUser user;

        public String getToken() {
            return token;
        }

        public RegistrationUser getUser() {
            return user;
        }
    }
}
