/*
 * Gson model for the album record inside an upload response, mapping each snake_case JSON key to a
 * camelCase field through @SerializedName. It has only plain getters and setters with no
 * validation, so a missing key leaves its String field null.
 */
package com.welribex.uploadpdf.model;

import com.google.gson.annotations.SerializedName;

public class UploadImageAlbum {
    /**
     * Cover and PDF fields are all Strings. Paired keys such as cover_image and cover_image_path
     * map to separate fields that Gson fills independently of each other.
     */
    @SerializedName("cover_image_path")
    private String coverImagePath;

    @SerializedName("cover_pdf_path")
    private String coverPdfPath;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Primitive int, so a response without user_id reads as 0 rather than null; the same holds for
     * id.
     */
    @SerializedName("user_id")
    private int userId;

    @SerializedName("thirty_six_image_pdf_path")
    private String thirtySixImagePdfPath;

    @SerializedName("thirty_six_image_pdf")
    private String thirtySixImagePdf;

    /**
     * Kept as the server's raw text; no date parsing happens here, and the same goes for
     * updated_at.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("cover_image")
    private String coverImage;

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("cover_pdf")
    private String coverPdf;

    public String getCoverImage() {
        return coverImage;
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public String getCoverPdf() {
        return coverPdf;
    }

    public String getCoverPdfPath() {
        return coverPdfPath;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getThirtySixImagePdf() {
        return thirtySixImagePdf;
    }

    public String getThirtySixImagePdfPath() {
        return thirtySixImagePdfPath;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUserId() {
        return userId;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public void setCoverPdf(String coverPdf) {
        this.coverPdf = coverPdf;
    }

    public void setCoverPdfPath(String coverPdfPath) {
        this.coverPdfPath = coverPdfPath;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setThirtySixImagePdf(String thirtySixImagePdf) {
        this.thirtySixImagePdf = thirtySixImagePdf;
    }

    public void setThirtySixImagePdfPath(String thirtySixImagePdfPath) {
        this.thirtySixImagePdfPath = thirtySixImagePdfPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Output labels each value with its JSON key, not the field name, and wraps every value in
     * single quotes, including the numeric id and user_id; unset Strings print as null.
     */
    @Override
    public String toString() {
        return "UploadImageAlbum{" +
                "cover_image_path = '" + coverImagePath + '\'' +
                ",cover_pdf_path = '" + coverPdfPath + '\'' +
                ",updated_at = '" + updatedAt + '\'' +
                ",user_id = '" + userId + '\'' +
                ",thirty_six_image_pdf_path = '" + thirtySixImagePdfPath + '\'' +
                ",thirty_six_image_pdf = '" + thirtySixImagePdf + '\'' +
                ",created_at = '" + createdAt + '\'' +
                ",cover_image = '" + coverImage + '\'' +
                ",id = '" + id + '\'' +
                ",title = '" + title + '\'' +
                ",cover_pdf = '" + coverPdf + '\'' +
                "}";
    }
}
