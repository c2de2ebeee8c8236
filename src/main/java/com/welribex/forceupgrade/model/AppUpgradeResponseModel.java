package com.welribex.forceupgrade.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills status and msg through reflection from the JSON keys "status" and "msg". The
 * splash screen reads them through the public getters.
 */
public final class AppUpgradeResponseModel {

    @SerializedName("status")
    private boolean status;
    @SerializedName("msg")
    private String msg;

    public boolean getStatus() {
        return status;
    }

    private void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    private void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public final String toString() {
        return
                "AppUpgradeResponseModel{" +
                        "msg = '" + msg + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
