/*
 * Defines the Album row that Room maps field by field: each ColumnInfo name is the column that
 * AlbumDaoImpl writes and reads, and the list fields are stored by the DAO through
 * StringListConverter. Room builds instances through the public no-arg constructor and then
 * assigns the package-private fields directly, so the private constructors and accessors can only
 * be reached from inside this class. getDisplayName supplies a fallback name, and the insert binds
 * its result for album_name.
 */
package com.welribex.database.album;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

// The table name is the one used by the DAO queries.
@Entity(tableName = "Album")
public final class AlbumEntity implements Serializable {
	/**
	 * An id of 0 means unsaved: the insert turns 0 into NULL so SQLite assigns the next key, and
	 * insertAlbum returns that key.
	 */
	@PrimaryKey(autoGenerate = true)
	int id;
	
	/**
	 * A 0/1 flag. Rows at 0 are removed by AlbumDao.deleteUncreatedAlbums, left out of
	 * getCreatedAlbums, and untouched by every targeted update until markCreated sets 1.
	 */
	@ColumnInfo(name = "isCreated")
	int isCreated;
	
	/**
	 * Both DAO reads match this column with `=`, so a row whose userId is null is never returned.
	 */
	@ColumnInfo(name = "userId")
	String userId;
	
	@ColumnInfo(name = "album_name")
	String albumName;
	
	@ColumnInfo(name = "cover")
	String cover;
	
	@ColumnInfo(name = "cropImage")
	String cropImage;
	
	/**
	 * Kept in a single string column; an updateImages call replaces the whole list at once.
	 */
	@ColumnInfo(name = "images")
	ArrayList<String> images;
	
	@ColumnInfo(name = "dates")
	ArrayList<String> dates;
	
	@ColumnInfo(name = "captions")
	ArrayList<String> captions;
	
	/**
	 * Stored as a blob in the same row, so its size adds to every full-row query of this table.
	 */
	@ColumnInfo(name = "imageByteArray")
	byte[] imageByteArray;
	
	@ColumnInfo(name = "cover_page")
	String coverPage;
	
	@ColumnInfo(name = "cover_page_pdf")
	String coverPagePdf;
	
	@ColumnInfo(name = "album_pdf")
	String albumPdf;
	
	@ColumnInfo(name = "pdf_pages")
	ArrayList<String> pdfPages;
	
	/**
	 * Leaves id and isCreated at 0 and every reference field null, so inserting an instance
	 * straight from here creates a draft row with a generated id.
	 */
	public AlbumEntity() {
	
	}
	
	/**
	 * Room builds rows through the no-arg constructor. This one sets every column, including id,
	 * so an instance built with a nonzero id replaces that row on insertAlbum.
	 */
	@Ignore
	private AlbumEntity(int id, int isCreated, String userId, String albumName, String cover, String cropImage, ArrayList<String> images, ArrayList<String> dates, ArrayList<String> captions, byte[] imageByteArray, String coverPage, String coverPagePdf, String albumPdf, ArrayList<String> pdfPages) {
		this.id = id;
		this.isCreated = isCreated;
		this.userId = userId;
		this.albumName = albumName;
		this.cover = cover;
		this.cropImage = cropImage;
		this.images = images;
		this.dates = dates;
		this.captions = captions;
		this.imageByteArray = imageByteArray;
		this.coverPage = coverPage;
		this.coverPagePdf = coverPagePdf;
		this.albumPdf = albumPdf;
		this.pdfPages = pdfPages;
	}
	
	/**
	 * Only images is set. isCreated stays 0 and id stays 0, so an inserted instance gets a
	 * generated id but stays hidden from created-album queries until marked.
	 */
	@Ignore
	private AlbumEntity(ArrayList<String> images) {
		this.images = images;
	}
	
	/**
	 * Takes the raw flag value, and nothing here limits it to 0 or 1; only rows stored with
	 * exactly 1 pass the DAO's isCreated=1 filters, and only rows at 0 are removed by
	 * deleteUncreatedAlbums.
	 */
	private void setCreated(int isCreated) {
		this.isCreated = isCreated;
	}
	
	private void setUserId(String userId) {
		this.userId = userId;
	}
	
	private void setDates(ArrayList<String> dates) {
		this.dates = dates;
	}
	
	private void setImageByteArray(byte[] imageByteArray) {
		this.imageByteArray = imageByteArray;
	}
	
	private int getCreated() {
		return isCreated;
	}
	
	private void setId(int id) {
		this.id = id;
	}
	
	private void setCover(String cover) {
		this.cover = cover;
	}
	
	private void setCaptions(ArrayList<String> captions) {
		this.captions = captions;
	}
	
	private String getUserId() {
		return userId;
	}
	
	private void setCropImage(String cropImage) {
		this.cropImage = cropImage;
	}
	
	private void setImages(ArrayList<String> images) {
		this.images = images;
	}
	
	private ArrayList<String> getDates() {
		return dates;
	}
	
	private void setAlbumName(String albumName) {
		this.albumName = albumName;
	}
	
	private void setPdfPages(ArrayList<String> pdfPages) {
		this.pdfPages = pdfPages;
	}
	
	private ArrayList<String> getCaptions() {
		return captions;
	}
	
	private void setCoverPage(String coverPage) {
		this.coverPage = coverPage;
	}
	
	private String getCover() {
		return cover;
	}
	
	private void setCoverPagePdf(String coverPagePdf) {
		this.coverPagePdf = coverPagePdf;
	}
	
	private String getCropImage() {
		return cropImage;
	}
	
	private void setAlbumPdf(String albumPdf) {
		this.albumPdf = albumPdf;
	}
	
	private int getId() {
		return id;
	}
	
	private ArrayList<String> getImages() {
		return images;
	}
	
	private byte[] getImageByteArray() {
		return imageByteArray;
	}
	
	private String getCoverPage() {
		return coverPage;
	}
	
	private String getCoverPagePdf() {
		return coverPagePdf;
	}
	
	private String getAlbumPdf() {
		return albumPdf;
	}
	
	private ArrayList<String> getPdfPages() {
		return pdfPages;
	}
	
	/**
	 * Falls back only for null or a zero-length name. TextUtils.isEmpty does not trim, so " " is
	 * returned as is.
	 */
	public final String getDisplayName() {
		if (TextUtils.isEmpty(albumName)) {
			// This fallback is what gets stored: inserting an entity whose albumName is null or ""
			// writes this string into album_name.
			return "My Album";
		}
		return albumName;
	}
}
