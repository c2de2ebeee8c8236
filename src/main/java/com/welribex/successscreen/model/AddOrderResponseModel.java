/*
 * Gson model for the add-order and cash-on-delivery replies that UploadPdfSuccessActivity reads.
 * The root holds one APIService object, and the nested classes mirror the envelope level by level:
 * header, body, data and order. These inner classes share names with the top-level types in this
 * package but are separate types, so AddOrderResponseModel.AddOrderBody can't be used where the
 * top-level AddOrderBody is expected. Boxed Integer and Boolean fields stay null when a key is
 * absent, so callers can tell a missing value from zero or false.
 */
package com.welribex.successscreen.model;

import com.google.gson.annotations.SerializedName;

public class AddOrderResponseModel {

    /**
     * Maps the capitalised APIService key; the getter and setter keep the aPIService spelling.
     */
    @SerializedName("APIService")
    private AddOrderAPIService aPIService;

    public AddOrderAPIService getaPIService() {
        return aPIService;
    }

    public void setaPIService(AddOrderAPIService aPIService) {
        this.aPIService = aPIService;
    }


    /**
     * Envelope level; UploadPdfSuccessActivity calls getBody here as the first step on the way to
     * the order id.
     */
    public class AddOrderAPIService {

        @SerializedName("header")
        private AddOrderHeader header;

        @SerializedName("body")
        private AddOrderBody body;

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
    }

    public class AddOrderHeader {

        @SerializedName("serviceName")
        private String serviceName;

        @SerializedName("version")
        private String version;

        @SerializedName("timestamp")
        private String timestamp;

        public String getServiceName() {
            return serviceName;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getVersion() {
            return version;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Result level of the envelope; msg is the same text that UploadPdfSuccessActivity extracts by
     * hand with JSONObject from error bodies, which never reach this model.
     */
    public class AddOrderBody {

        @SerializedName("msg")
        private String msg;

        @SerializedName("data")
        private AddOrderData data;

        @SerializedName("status")
        private Boolean status;

        public AddOrderData getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public Boolean getStatus() {
            return status;
        }

        public void setData(AddOrderData data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }
    }

    /**
     * Only holds the order; getOrder is the last step before the activity reads getOrderId.
     */
    public class AddOrderData {

        @SerializedName("order")
        private OrderData order;

        public OrderData getOrder() {
            return order;
        }

        public void setOrder(OrderData order) {
            this.order = order;
        }
    }

    /**
     * The order record as this reply sends it; it adds order_id and price to the fields of the
     * top-level AddOrderOrder.
     */
    public class OrderData {

        @SerializedName("quantity")
        private Integer quantity;

        @SerializedName("eta")
        private String eta;

        @SerializedName("updated_at")
        private String updatedAt;

        @SerializedName("address_id")
        private Integer addressId;

        @SerializedName("created_at")
        private String createdAt;

        @SerializedName("album_id")
        private Integer albumId;

        /**
         * String identifier that the activity stores as order_id and sends with the payment and
         * cash-on-delivery requests; it is distinct from the integer id further down.
         */
        @SerializedName("order_id")
        private String orderId;

        /**
         * Kept as the string the server sends; the activity sends its own session price and never
         * reads this one.
         */
        @SerializedName("price")
        private String price;

        @SerializedName("id")
        private Integer id;

        @SerializedName("status")
        private String status;

        /**
         * Object so that any JSON type Gson meets under this key can be stored, null included.
         */
        @SerializedName("delivered_date")
        private Object deliveredDate;

        public Integer getAddressId() {
            return addressId;
        }

        public Integer getAlbumId() {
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

        public Integer getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPrice() {
            return price;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setAddressId(Integer addressId) {
            this.addressId = addressId;
        }

        public void setAlbumId(Integer albumId) {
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

        public void setId(Integer id) {
            this.id = id;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
