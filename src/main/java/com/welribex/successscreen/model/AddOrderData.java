/*
 * Gson wrapper that holds the single order object found under the data key; toString embeds the
 * order's own text, or null when it is absent.
 */
package com.welribex.successscreen.model;

import com.google.gson.annotations.SerializedName;

public class AddOrderData {

    @SerializedName("order")
    private AddOrderOrder order;

    public AddOrderOrder getOrder() {
        return order;
    }

    public void setOrder(AddOrderOrder order) {
        this.order = order;
    }

    @Override
    public String toString() {
        return
                "AddOrderData{" +
                        "order = '" + order + '\'' +
                        '}';
    }
}
