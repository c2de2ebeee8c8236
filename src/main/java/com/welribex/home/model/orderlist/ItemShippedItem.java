/*
 * Describes one shipped order entry, which Gson reads from the "item_shipped" array of Orders. It
 * has the same keys as DeliveredItem, including the nested album and address list, and like it
 * implements Serializable. Only delivered_date differs in type.
 */
package com.welribex.home.model.orderlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemShippedItem implements Serializable {

    /**
     * Numeric address id, separate from the addresses list; no check ties the two together.
     */
    @SerializedName("address_id")
    private int addressId;

    @SerializedName("addresses")
    private List<OrderListAddressesItem> addresses;

    @SerializedName("album")
    private OrderListAlbum album;

    /**
     * Repeats the album's id as a number; it can be non-zero while album is null if the JSON omits
     * the album object.
     */
    @SerializedName("album_id")
    private int albumId;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * Typed Object, so Gson stores whatever the JSON holds: null stays null, a string becomes a
     * String, a number becomes a Double and an object becomes a map. Callers must check the
     * runtime type before using it, and toString prints it through that type's own toString.
     */
    @SerializedName("delivered_date")
    private Object deliveredDate;

    @SerializedName("eta")
    private String eta;

    @SerializedName("id")
    private int id;

    @SerializedName("order_id")
    private String orderId;

    /**
     * Stays 0 when the key is absent, as do the other int fields.
     */
    @SerializedName("quantity")
    private int quantity;

    @SerializedName("status")
    private String status;

    @SerializedName("updated_at")
    private String updatedAt;

    public int getAddressId() {
        return addressId;
    }

    public List<OrderListAddressesItem> getAddresses() {
        return addresses;
    }

    public OrderListAlbum getAlbum() {
        return album;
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

    public String getOrderId() {
        return orderId;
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

    public void setAddresses(List<OrderListAddressesItem> addresses) {
        this.addresses = addresses;
    }

    public void setAlbum(OrderListAlbum album) {
        this.album = album;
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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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
     * Labels each value with its JSON key and wraps it in single quotes; a null deliveredDate
     * prints as null.
     */
    @Override
    public String toString() {
        return
                "ItemShippedItem{" +
                        "addresses = '" + addresses + '\'' +
                        ",quantity = '" + quantity + '\'' +
                        ",eta = '" + eta + '\'' +
                        ",updated_at = '" + updatedAt + '\'' +
                        ",album = '" + album + '\'' +
                        ",address_id = '" + addressId + '\'' +
                        ",created_at = '" + createdAt + '\'' +
                        ",album_id = '" + albumId + '\'' +
                        ",id = '" + id + '\'' +
                        ",status = '" + status + '\'' +
                        ",delivered_date = '" + deliveredDate + '\'' +
                        "}";
    }
}
