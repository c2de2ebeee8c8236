package com.welribex.home.model.homebanner;

import com.google.b.a.c_2;

/**
 * The nested classes here are non-static inner classes, so every Body, APIService or BannerHeader
 * instance needs an enclosing HomeBannerResponse to be created.
 */
public class HomeBannerResponse {
    @c_2(a = "APIService")
    private APIService aPIService;

    public APIService getAPIService() {
        return aPIService;
    }

    public void setAPIService(APIService aPIService) {
        this.aPIService = aPIService;
    }

    /**
     * status is a primitive boolean, so it reads false both when set to false and when never set.
     * data and msg stay null.
     */
    public class Body {

        @c_2(a = "data")
        private BannerData data;

        @c_2(a = "msg")
        private String msg;

        @c_2(a = "status")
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
     * There is no toString override, so printing an APIService gives the default Object form
     * instead of its header and body.
     */
    public class APIService {

        @c_2(a = "body")
        private Body body;

        @c_2(a = "header")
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
     * timestamp and version stay unparsed strings and are null when unset.
     */
    public class BannerHeader {
        @c_2(a = "serviceName")
        private String serviceName;

        @c_2(a = "timestamp")
        private String timestamp;

        @c_2(a = "version")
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
