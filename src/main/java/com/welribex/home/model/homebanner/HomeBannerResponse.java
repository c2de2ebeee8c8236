/*
 * Models a home-banner reply as one outer class whose JSON key "APIService" leads to an
 * APIService, which in turn holds a Body and a BannerHeader. All three are inner classes declared
 * here, so the whole reply shape lives in one file. The banner payload itself is a BannerData
 * reached through Body.getData(). Gson fills each field by its @SerializedName key and leaves any
 * absent key at null or false.
 */
package com.welribex.home.model.homebanner;

import com.google.gson.annotations.SerializedName;

public class HomeBannerResponse {
    @SerializedName("APIService")
    private APIService aPIService;

    public APIService getAPIService() {
        return aPIService;
    }

    public void setAPIService(APIService aPIService) {
        this.aPIService = aPIService;
    }

    /**
     * Payload part of the reply: status and msg sit beside data, which carries the banner content.
     */
    public class Body {

        @SerializedName("data")
        private BannerData data;

        @SerializedName("msg")
        private String msg;

        /**
         * A missing or null status key leaves this false, which reads the same as an explicit
         * false.
         */
        @SerializedName("status")
        private boolean status;

        public BannerData getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(BannerData data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        /**
         * Labels its output HomeBannerResponse even though it prints only this Body's fields.
         */
        @Override
        public String toString() {
            return
                    "HomeBannerResponse{" +
                            "msg = '" + msg + '\'' +
                            ",data = '" + data + '\'' +
                            ",status = '" + status + '\'' +
                            "}";
        }
    }

    /**
     * Wrapper under the APIService key; with no toString override, printing it shows only the
     * default class name and hash code.
     */
    public class APIService {

        @SerializedName("body")
        private Body body;

        @SerializedName("header")
        private BannerHeader header;

        public Body getBody() {
            return body;
        }

        public BannerHeader getHeader() {
            return header;
        }

        public void setBody(Body body) {
            this.body = body;
        }

        public void setHeader(BannerHeader header) {
            this.header = header;
        }
    }

    /**
     * Holds the same three string keys as DeleteAddressHeader, here as an inner class with no
     * toString override.
     */
    public class BannerHeader {
        @SerializedName("serviceName")
        private String serviceName;

        @SerializedName("timestamp")
        private String timestamp;

        @SerializedName("version")
        private String version;

        public String getServiceName() {
            return serviceName;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getVersion() {
            return version;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
