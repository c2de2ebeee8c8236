/*
 * Gson maps a social sign-in reply onto this chain of nested classes, and callers reach the
 * payload through getAPIService().getBody().getData(). Only body is mapped inside APIService, so
 * the reply's header object is read past and dropped. Every link is null when its key is missing,
 * so each step of the chain has to be checked before the next call.
 */
package com.welribex.socialloginreg.model;

import com.google.gson.annotations.SerializedName;

/**
 * Root of the social reply: {"APIService":{"header":{...},"body":{"status","msg","data":{"token","user"}}}}.
 */
public class SocialResponseModel {

    /**
     * Null when the reply has no APIService key, and so is everything reached through it.
     */
    @SerializedName("APIService")
    private SocialAPIService aPIService;

    public SocialAPIService getAPIService() {
        return aPIService;
    }

    public static class SocialAPIService {

        @SerializedName("body")
        private SocialBody body;

        public SocialBody getBody() {
            return body;
        }
    }

    public static class SocialBody {

        /**
         * Stays false when the key is absent, so a reply without status reads as a failure.
         */
        @SerializedName("status")
        private boolean status;

        @SerializedName("msg")
        private String msg;

        @SerializedName("data")
        private SocialData data;

        public boolean isStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public SocialData getData() {
            return data;
        }
    }

    public static class SocialData {

        @SerializedName("token")
        private String token;

        @SerializedName("user")
        private SocialUser user;

        public String getToken() {
            return token;
        }

        public SocialUser getUser() {
            return user;
        }
    }
}
