package com.welribex.uploadpdf.model;

import com.google.gson.annotations.SerializedName;

/**
 * The tree runs from APIService to header and body, then body to data, order and album. Every
 * nested class is a non-static inner class, so creating one needs an enclosing instance, as in
 * outer.new Album().
 */
public class UploadImageResponseModel {
    /**
     * Same fields as UploadImageHeader, but a value of one type cannot be used as the other
     * without copying field by field.
     */
    public class CreateAlbumHeader {

        @SerializedName("serviceName")
        private String serviceName;
        @SerializedName("version")
        private String version;
        @SerializedName("timestamp")
        private String timestamp;

        /**
         * @return The serviceName
         */
        public String getServiceName() {
            return serviceName;
        }

        /**
         * @param serviceName The serviceName
         */
        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        /**
         * @return The version
         */
        public String getVersion() {
            return version;
        }

        /**
         * @param version The version
         */
        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * @return The timestamp
         */
        public String getTimestamp() {
            return timestamp;
        }

        /**
         * @param timestamp The timestamp
         */
        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

    }


    public class Album {

        @SerializedName("cover_image_path")
        private String coverImagePath;
        /**
         * Numeric fields here are boxed Long, so an unset value is null, and unboxing it into a
         * long throws NullPointerException.
         */
        @SerializedName("user_id")
        private Long userId;
        @SerializedName("id")
        private Long id;
        @SerializedName("title")
        private String title;
        @SerializedName("thirty_six_image_pdf")
        private String thirtySixImagePdf;
        @SerializedName("cover_pdf_path")
        private String coverPdfPath;
        @SerializedName("cover_pdf")
        private String coverPdf;
        /**
         * album_code appears only in this album type, not in UploadImageAlbum.
         */
        @SerializedName("album_code")
        private String albumCode;
        @SerializedName("thirty_six_image_pdf_path")
        private String thirtySixImagePdfPath;
        @SerializedName("updated_at")
        private String updatedAt;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("cover_image")
        private String coverImage;
        /**
         * Kept as a String, not a boolean, so callers must compare the text themselves.
         */
        @SerializedName("is_album_code_used")
        private String isAlbumCodeUsed;

        /**
         * @return The coverImagePath
         */
        public String getCoverImagePath() {
            return coverImagePath;
        }

        /**
         * @param coverImagePath The cover_image_path
         */
        public void setCoverImagePath(String coverImagePath) {
            this.coverImagePath = coverImagePath;
        }

        /**
         * @return The userId
         */
        public Long getUserId() {
            return userId;
        }

        /**
         * @param userId The user_id
         */
        public void setUserId(Long userId) {
            this.userId = userId;
        }

        /**
         * @return The id
         */
        public Long getId() {
            return id;
        }

        /**
         * @param id The id
         */
        public void setId(Long id) {
            this.id = id;
        }

        /**
         * @return The title
         */
        public String getTitle() {
            return title;
        }

        /**
         * @param title The title
         */
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * @return The thirtySixImagePdf
         */
        public String getThirtySixImagePdf() {
            return thirtySixImagePdf;
        }

        /**
         * @param thirtySixImagePdf The thirty_six_image_pdf
         */
        public void setThirtySixImagePdf(String thirtySixImagePdf) {
            this.thirtySixImagePdf = thirtySixImagePdf;
        }

        /**
         * @return The coverPdfPath
         */
        public String getCoverPdfPath() {
            return coverPdfPath;
        }

        /**
         * @param coverPdfPath The cover_pdf_path
         */
        public void setCoverPdfPath(String coverPdfPath) {
            this.coverPdfPath = coverPdfPath;
        }

        /**
         * @return The coverPdf
         */
        public String getCoverPdf() {
            return coverPdf;
        }

        /**
         * @param coverPdf The cover_pdf
         */
        public void setCoverPdf(String coverPdf) {
            this.coverPdf = coverPdf;
        }

        /**
         * @return The albumCode
         */
        public String getAlbumCode() {
            return albumCode;
        }

        /**
         * @param albumCode The album_code
         */
        public void setAlbumCode(String albumCode) {
            this.albumCode = albumCode;
        }

        /**
         * @return The thirtySixImagePdfPath
         */
        public String getThirtySixImagePdfPath() {
            return thirtySixImagePdfPath;
        }

        /**
         * @param thirtySixImagePdfPath The thirty_six_image_pdf_path
         */
        public void setThirtySixImagePdfPath(String thirtySixImagePdfPath) {
            this.thirtySixImagePdfPath = thirtySixImagePdfPath;
        }

        /**
         * @return The updatedAt
         */
        public String getUpdatedAt() {
            return updatedAt;
        }

        /**
         * @param updatedAt The updated_at
         */
        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        /**
         * @return The createdAt
         */
        public String getCreatedAt() {
            return createdAt;
        }

        /**
         * @param createdAt The created_at
         */
        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        /**
         * @return The coverImage
         */
        public String getCoverImage() {
            return coverImage;
        }

        /**
         * @param coverImage The cover_image
         */
        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        /**
         * @return The isAlbumCodeUsed
         */
        public String getIsAlbumCodeUsed() {
            return isAlbumCodeUsed;
        }

        /**
         * @param isAlbumCodeUsed The is_album_code_used
         */
        public void setIsAlbumCodeUsed(String isAlbumCodeUsed) {
            this.isAlbumCodeUsed = isAlbumCodeUsed;
        }

    }

    /**
     * Wraps only the order; the album sits one level deeper, inside the order.
     */
    public class AlbumData {

        @SerializedName("order")
        private AlbumOrder order;

        /**
         * @return The order
         */
        public AlbumOrder getOrder() {
            return order;
        }

        /**
         * @param order The order
         */
        public void setOrder(AlbumOrder order) {
            this.order = order;
        }

    }

    /**
     * albumId is stored apart from album.getId(), and nothing here keeps the two equal.
     */
    public class AlbumOrder {

        /**
         * Declared as Object, so any value type can land here and callers must check the type
         * before casting.
         */
        @SerializedName("delivered_date")
        private Object deliveredDate;
        @SerializedName("address_id")
        private Long addressId;
        @SerializedName("album")
        private Album album;
        @SerializedName("album_id")
        private Long albumId;
        @SerializedName("order_id")
        private String orderId;
        /**
         * eta and status are free text, with no date or enum checks.
         */
        @SerializedName("eta")
        private String eta;
        @SerializedName("updated_at")
        private String updatedAt;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("id")
        private Long id;
        @SerializedName("status")
        private String status;
        @SerializedName("quantity")
        private Long quantity;

        /**
         * @return The deliveredDate
         */
        public Object getDeliveredDate() {
            return deliveredDate;
        }

        /**
         * @param deliveredDate The delivered_date
         */
        public void setDeliveredDate(Object deliveredDate) {
            this.deliveredDate = deliveredDate;
        }

        /**
         * @return The addressId
         */
        public Long getAddressId() {
            return addressId;
        }

        /**
         * @param addressId The address_id
         */
        public void setAddressId(Long addressId) {
            this.addressId = addressId;
        }

        /**
         * @return The album
         */
        public Album getAlbum() {
            return album;
        }

        /**
         * @param album The album
         */
        public void setAlbum(Album album) {
            this.album = album;
        }

        /**
         * @return The albumId
         */
        public Long getAlbumId() {
            return albumId;
        }

        /**
         * @param albumId The album_id
         */
        public void setAlbumId(Long albumId) {
            this.albumId = albumId;
        }

        /**
         * @return The orderId
         */
        public String getOrderId() {
            return orderId;
        }

        /**
         * @param orderId The order_id
         */
        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * @return The eta
         */
        public String getEta() {
            return eta;
        }

        /**
         * @param eta The eta
         */
        public void setEta(String eta) {
            this.eta = eta;
        }

        /**
         * @return The updatedAt
         */
        public String getUpdatedAt() {
            return updatedAt;
        }

        /**
         * @param updatedAt The updated_at
         */
        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        /**
         * @return The createdAt
         */
        public String getCreatedAt() {
            return createdAt;
        }

        /**
         * @param createdAt The created_at
         */
        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        /**
         * @return The id
         */
        public Long getId() {
            return id;
        }

        /**
         * @param id The id
         */
        public void setId(Long id) {
            this.id = id;
        }

        /**
         * @return The status
         */
        public String getStatus() {
            return status;
        }

        /**
         * @param status The status
         */
        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * @return The quantity
         */
        public Long getQuantity() {
            return quantity;
        }

        /**
         * @param quantity The quantity
         */
        public void setQuantity(Long quantity) {
            this.quantity = quantity;
        }

    }

    /**
     * The root of the tree, and the only value the outer class stores.
     */
    public class APIService {

        @SerializedName("header")
        private CreateAlbumHeader header;
        @SerializedName("body")
        private CreateAlbumBody body;

        /**
         * @return The header
         */
        public CreateAlbumHeader getHeader() {
            return header;
        }

        /**
         * @param header The header
         */
        public void setHeader(CreateAlbumHeader header) {
            this.header = header;
        }

        /**
         * @return The body
         */
        public CreateAlbumBody getBody() {
            return body;
        }

        /**
         * @param body The body
         */
        public void setBody(CreateAlbumBody body) {
            this.body = body;
        }

    }

    public class CreateAlbumBody {

        @SerializedName("data")
        private AlbumData data;
        @SerializedName("msg")
        private String msg;
        /**
         * A boxed Boolean: null, not false, when unset, so using getStatus() directly in a
         * condition throws NullPointerException.
         */
        @SerializedName("status")
        private Boolean status;

        /**
         * @return The data
         */
        public AlbumData getData() {
            return data;
        }

        /**
         * @param data The data
         */
        public void setData(AlbumData data) {
            this.data = data;
        }

        /**
         * @return The msg
         */
        public String getMsg() {
            return msg;
        }

        /**
         * @param msg The msg
         */
        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * @return The status
         */
        public Boolean getStatus() {
            return status;
        }

        /**
         * @param status The status
         */
        public void setStatus(Boolean status) {
            this.status = status;
        }

    }
    @SerializedName("APIService")
    private APIService aPIService;

    /**
     * @return The aPIService
     */
    public APIService getaPIService() {
        return aPIService;
    }

    /**
     * @param aPIService The APIService
     */
    public void setaPIService(APIService aPIService) {
        this.aPIService = aPIService;
    }

}
