/*
 * A Gson-mapped bounding box: the JSON keys "southwest" and "northeast" fill the two corner fields
 * when parsed.
 */
package com.welribex.utils;

import com.google.gson.annotations.SerializedName;

final public class Viewport {

    @SerializedName("southwest")
    private Southwest southwest;
    @SerializedName("northeast")
    private Northeast northeast;

    private Southwest getSouthwest() {
        return southwest;
    }

    private void setNortheast(Northeast northeast) {
        this.northeast = northeast;
    }

    private void setSouthwest(Southwest southwest) {
        this.southwest = southwest;
    }

    private Northeast getNortheast() {
        return northeast;
    }

    /**
     * Prints each corner through its own toString, so a missing corner shows as "null", as in
     * Viewport{southwest = 'null',northeast = 'null'}.
     */
    @Override
    public final String toString() {
        return new StringBuilder()
                .append("Viewport{")
                .append("southwest = '")
                .append(southwest)
                .append("',")
                .append("northeast = '")
                .append(northeast)
                .append("'")
                .append("}")
                .toString();
    }
}
