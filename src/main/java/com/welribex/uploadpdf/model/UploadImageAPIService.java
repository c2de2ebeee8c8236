/*
 * Gson target for the top-level upload response, with a header object under "header" and a body
 * object under "body"; the album record sits at body.data.album. toString prints both nested
 * objects through their own toString.
 */
package com.welribex.uploadpdf.model;

import com.google.gson.annotations.SerializedName;

public class UploadImageAPIService {
    @SerializedName("header")

    private UploadImageHeader header;

    @SerializedName("body")

    private UploadImageBody body;

    public UploadImageBody getBody() {
        return body;
    }

    public UploadImageHeader getHeader() {
        return header;
    }

    public void setBody(UploadImageBody body) {
        this.body = body;
    }

    public void setHeader(UploadImageHeader header) {
        this.header = header;
    }

    @Override
    public String toString() {
        return "UploadImageAPIService{" +
                "header = '" + header + '\'' +
                ",body = '" + body + '\'' +
                "}";
    }
}
