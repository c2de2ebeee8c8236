/*
 * Describes the album attached to an order entry: its code and title, the owning user, timestamps,
 * and two string fields each for a cover image, a cover PDF and the thirty_six_image_pdf entry,
 * one under the plain key and one under the matching _path key. Gson fills each field from its
 * annotated key. The class is Serializable so an order entry that holds it can be serialized
 * whole.
 */
package com.welribex.home.model.orderlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderListAlbum implements Serializable {

	@SerializedName("album_code")
	private String albumCode;

	/**
	 * Each asset comes as two strings, under the plain key and under the _path key; nothing here
	 * joins or checks them, so callers choose which one to use.
	 */
	@SerializedName("cover_image")
	private String coverImage;

	@SerializedName("cover_image_path")
	private String coverImagePath;

	@SerializedName("cover_pdf")
	private String coverPdf;

	@SerializedName("cover_pdf_path")
	private String coverPdfPath;

	@SerializedName("created_at")
	private String createdAt;

	/**
	 * Album id, which DeliveredItem and ItemShippedItem also carry separately as albumId.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("thirty_six_image_pdf")
	private String thirtySixImagePdf;

	@SerializedName("thirty_six_image_pdf_path")
	private String thirtySixImagePdfPath;

	@SerializedName("title")
	private String title;

	@SerializedName("updated_at")
	private String updatedAt;

	/**
	 * Stays 0 if the key is missing.
	 */
	@SerializedName("user_id")
	private int userId;

	public String getAlbumCode(){
		return albumCode;
	}

	public String getCoverImage(){
		return coverImage;
	}

	public String getCoverImagePath(){
		return coverImagePath;
	}

	public String getCoverPdf(){
		return coverPdf;
	}

	public String getCoverPdfPath(){
		return coverPdfPath;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public int getId(){
		return id;
	}

	public String getThirtySixImagePdf(){
		return thirtySixImagePdf;
	}

	public String getThirtySixImagePdfPath(){
		return thirtySixImagePdfPath;
	}

	public String getTitle(){
		return title;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public int getUserId(){
		return userId;
	}

	public void setAlbumCode(String albumCode){
		this.albumCode = albumCode;
	}

	public void setCoverImage(String coverImage){
		this.coverImage = coverImage;
	}

	public void setCoverImagePath(String coverImagePath){
		this.coverImagePath = coverImagePath;
	}

	public void setCoverPdf(String coverPdf){
		this.coverPdf = coverPdf;
	}

	public void setCoverPdfPath(String coverPdfPath){
		this.coverPdfPath = coverPdfPath;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public void setId(int id){
		this.id = id;
	}

	public void setThirtySixImagePdf(String thirtySixImagePdf){
		this.thirtySixImagePdf = thirtySixImagePdf;
	}

	public void setThirtySixImagePdfPath(String thirtySixImagePdfPath){
		this.thirtySixImagePdfPath = thirtySixImagePdfPath;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public void setUserId(int userId){
		this.userId = userId;
	}

	/**
	 * Labels the output Album rather than OrderListAlbum and uses the JSON key names for each
	 * field.
	 */
	@Override
	public String toString(){
		return 
			"Album{" + 
			"cover_image_path = '" + coverImagePath + '\'' + 
			",cover_pdf_path = '" + coverPdfPath + '\'' + 
			",updated_at = '" + updatedAt + '\'' + 
			",user_id = '" + userId + '\'' + 
			",album_code = '" + albumCode + '\'' + 
			",thirty_six_image_pdf_path = '" + thirtySixImagePdfPath + '\'' + 
			",thirty_six_image_pdf = '" + thirtySixImagePdf + '\'' + 
			",created_at = '" + createdAt + '\'' + 
			",id = '" + id + '\'' + 
			",cover_image = '" + coverImage + '\'' + 
			",title = '" + title + '\'' + 
			",cover_pdf = '" + coverPdf + '\'' + 
			"}";
		}
}
