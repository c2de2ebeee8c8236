package com.welribex.successscreen.model;

import com.google.b.a.SerializedName;

public class AddOrderAPIService {

    @SerializedName(a = "body")
    private AddOrderBody body;
    @SerializedName(a = "header")
    private AddOrderHeader header;

    public AddOrderBody getBody() {
        return body;
    }

    public AddOrderHeader getHeader() {
        return header;
    }

    public void setBody(AddOrderBody body) {
        this.body = body;
    }

    public void setHeader(AddOrderHeader header) {
        this.header = header;
    }

    @Override
    public String toString() {
        return
                "AddOrderAPIService{" +
                        "header = '" + header + '\'' +
                        ",body = '" + body + '\'' +
                        "}";
    }
}
