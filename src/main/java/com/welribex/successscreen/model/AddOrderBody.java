/*
 * Gson model for the body of the add-order envelope: a message, the order data and a success flag.
 * status is a primitive, so a reply without that key reads as false. When data is missing,
 * toString gives, for example, AddOrderBody{msg = 'ok',data = 'null',status = 'true'}.
 */
package com.welribex.successscreen.model;

import com.google.gson.annotations.SerializedName;

public class AddOrderBody {

    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private AddOrderData data;
    @SerializedName("status")
    private boolean status;

    public AddOrderData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(AddOrderData data) {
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
                "AddOrderBody{" +
                        "msg = '" + msg + '\'' +
                        ",data = '" + data + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
