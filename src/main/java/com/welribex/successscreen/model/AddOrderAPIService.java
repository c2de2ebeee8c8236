/*
 * Gson model for the APIService envelope of an add-order reply: a header with service metadata and
 * a body with the result. Either field stays null when its key is absent from the JSON. toString
 * prints the header first and then the body, each wrapped in quotes.
 */
package com.welribex.successscreen.model;

import com.google.gson.annotations.SerializedName;

public class AddOrderAPIService {

    @SerializedName("body")
    private AddOrderBody body;
    @SerializedName("header")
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
