/*
 * Gson model for one order record: quantity, ETA, address and album ids, status and timestamps.
 * The numeric fields are primitive ints, so an absent key reads as 0 and can't be told apart from
 * a real zero. Dates stay as the strings the server sends. The record has no order_id or price;
 * the nested OrderData in AddOrderResponseModel is the type that carries them.
 */
package com.welribex.successscreen.model;

import com.google.gson.annotations.SerializedName;

public class AddOrderOrder {

    @SerializedName("quantity")
    private int quantity;
    @SerializedName("eta")
    private String eta;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("address_id")
    private int addressId;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("album_id")
    private int albumId;
    @SerializedName("id")
    private int id;
    @SerializedName("status")
    private String status;
    /**
     * Declared as Object so Gson accepts any JSON type here: null stays null, a string becomes a
     * String, a number a Double and a JSON object a map.
     */
    @SerializedName("delivered_date")
    private Object deliveredDate;

    public int getAddressId() {
        return addressId;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getDeliveredDate() {
        return deliveredDate;
    }

    public String getEta() {
        return eta;
    }

    public int getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeliveredDate(Object deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Keys appear in their JSON snake_case spelling, and every value, ints included, is quoted, so
     * a quantity of 2 prints as quantity = '2'.
     */
    @Override
    public String toString() {
        return
                "AddOrderOrder{" +
                        "quantity = '" + quantity + '\'' +
                        ",eta = '" + eta + '\'' +
                        ",updated_at = '" + updatedAt + '\'' +
                        ",address_id = '" + addressId + '\'' +
                        ",created_at = '" + createdAt + '\'' +
                        ",album_id = '" + albumId + '\'' +
                        ",id = '" + id + '\'' +
                        ",status = '" + status + '\'' +
                        ",delivered_date = '" + deliveredDate + '\'' +
                        "}";
    }
}
