/*
 * Gson model for the envelope header: service name, version and timestamp, all kept as raw strings
 * without parsing or validation. Any key missing from the JSON leaves its field null. toString
 * prints the three fields in declaration order under the OrderListHeader label, so log lines show
 * that label rather than this class's name.
 */
package com.welribex.successscreen.model;

import com.google.gson.annotations.SerializedName;

public class AddOrderHeader {

    @SerializedName("serviceName")
    private String serviceName;
    @SerializedName("version")
    private String version;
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
        return
                "OrderListHeader{" +
                        "serviceName = '" + serviceName + '\'' +
                        ",version = '" + version + '\'' +
                        ",timestamp = '" + timestamp + '\'' +
                        "}";
    }
}
