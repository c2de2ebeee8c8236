/*
 * Mirrors the JSON envelope of an RSA key response. "APIService" holds a header with version,
 * service name and timestamp, and a body with a message, a status and a data block that carries
 * the key string. Callers walk getAPIService().getBody().getData().getRsaKey(), and any step can
 * be null if the server left that key out. The nested classes are inner rather than static, so
 * code that builds one directly must write outer.new RsaBody() or similar.
 */
package com.welribex.payment.model;

import com.google.gson.annotations.SerializedName;

public class RsaResponseModel {

    @SerializedName("APIService")
    private APIService aPIService;

    public APIService getAPIService() {
        return aPIService;
    }

    public void setAPIService(APIService aPIService) {
        this.aPIService = aPIService;
    }

    /**
     * Holds the same three header strings as the login header, kept as text without parsing.
     */
    public class RsaHeader {

        @SerializedName("version")
        private String version;

        @SerializedName("serviceName")
        private String serviceName;

        @SerializedName("timestamp")
        private String timestamp;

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

    public class RsaData {

        /**
         * The key arrives as a plain string in whatever encoding the server sends, and nothing
         * here decodes or checks it.
         */
        @SerializedName("rsaKey")
        private String rsaKey;

        public String getRsaKey() {
            return rsaKey;
        }

        public void setRsaKey(String rsaKey) {
            this.rsaKey = rsaKey;
        }
    }

    public class RsaBody {

        @SerializedName("msg")
        private String msg;

        @SerializedName("data")
        private RsaData data;

        /**
         * This is a boxed Boolean, unlike LoginBody's primitive flag, so an absent "status" stays
         * null, and unboxing it in an if test would throw NullPointerException.
         */
        @SerializedName("status")
        private Boolean status;

        public RsaData getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public Boolean getStatus() {
            return status;
        }

        public void setData(RsaData data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }
    }

    /**
     * Holds the body and header read from the "body" and "header" keys. Either is null when its
     * key is missing.
     */
    public class APIService {

        @SerializedName("body")
        private RsaBody body;

        @SerializedName("header")
        private RsaHeader header;

        public RsaBody getBody() {
            return body;
        }

        public RsaHeader getHeader() {
            return header;
        }

        public void setBody(RsaBody body) {
            this.body = body;
        }

        public void setHeader(RsaHeader header) {
            this.header = header;
        }
    }
}
