/*
 * Holds one corner point that Gson fills from a geocode reply. If a key is missing, that
 * coordinate stays at 0.0.
 */
package com.welribex.utils;

import com.google.gson.annotations.SerializedName;

/**
 * The southwest corner of a geocode Viewport, filled by Gson from {"lat": …, "lng": …}.
 */
final public class Southwest {

    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    /**
     * Prints each value in quotes, for example Southwest{lat = '1.5',lng = '2.0'}.
     */
    @Override
    public final String toString() {
        return new StringBuilder()
                .append("Southwest{")
                .append("lat = '")
                .append(lat)
                .append("',")
                .append("lng = '")
                .append(lng)
                .append("'")
                .append("}")
                .toString();
    }
}
