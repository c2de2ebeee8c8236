/*
 * Gson model for the body of an upload response: a message string, a nested data object holding
 * the album, and a success flag read from "status".
 */
package com.welribex.uploadpdf.model;

import com.google.gson.annotations.SerializedName;

public class UploadImageBody {
    @SerializedName("msg")

    private String msg;

    @SerializedName("data")

    private UploadImageData data;

    /**
     * Primitive boolean, so a response without a status key deserializes as false.
     */
    @SerializedName("status")

    private boolean status;

    public UploadImageData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(UploadImageData data) {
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
        return "UploadImageBody{" +
                "msg = '" + msg + '\'' +
                ",data = '" + data + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }
}
