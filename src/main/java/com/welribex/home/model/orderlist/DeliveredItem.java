/*
 * Describes one delivered order entry, which Gson reads from the "delivered" array of Orders,
 * combining the order's own fields with a nested album and a list of addresses. It implements
 * Serializable so a whole entry, including its album and address list, can be written out with
 * Java serialization; both nested types implement Serializable as well. Dates and times arrive as
 * strings and stay strings.
 */
package com.welribex.home.model.orderlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeliveredItem implements Serializable {

    /**
     * Numeric id of the address, held apart from the addresses list below; nothing here checks
     * that the list contains an entry with this id.
     */
    @SerializedName("address_id")
    private int addressId;

    @SerializedName("addresses")
    private List<OrderListAddressesItem> addresses;

    /**
     * Full album object; albumId repeats its id as a plain number, and either one can be present
     * in the JSON without the other.
     */
    @SerializedName("album")
    private OrderListAlbum album;

    @SerializedName("album_id")
    private int albumId;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * Typed as String here, while ItemShippedItem keeps the same key as Object.
     */
    @SerializedName("delivered_date")
    private String deliveredDate;

    @SerializedName("eta")
    private String eta;

    /**
     * Numeric row id, distinct from orderId, which is a string.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("order_id")
    private String orderId;

    /**
     * A missing key leaves an int field such as this one at 0 rather than null, so 0 cannot be
     * told apart from an absent value.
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

    public String getDeliveredDate() {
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

    public void setDeliveredDate(String deliveredDate) {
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
     * Uses the JSON key names as labels, quotes every value, and prints absent references as null;
     * the nested album and addresses print through their own toString.
     */
    @Override
    public String toString() {
        return
                "DeliveredItem{" +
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
