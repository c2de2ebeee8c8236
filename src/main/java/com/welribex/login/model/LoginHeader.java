/*
 * Keeps the response header's version, service name and timestamp as raw strings from the JSON,
 * with no parsing or checks. LoginAPIService exposes this header beside the body.
 */
package com.welribex.login.model;

import com.google.gson.annotations.SerializedName;

public class LoginHeader {

    @SerializedName("version")
    private String version;

    @SerializedName("serviceName")
    private String serviceName;

    /**
     * The timestamp is kept as text, so whatever format the server sends passes through unchanged,
     * and callers must parse it themselves before comparing times.
     */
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

    @Override
    public String toString() {
        return "LoginHeader{" +
                "serviceName = '" + serviceName + '\'' +
                ",version = '" + version + '\'' +
                ",timestamp = '" + timestamp + '\'' +
                "}";
    }
}
