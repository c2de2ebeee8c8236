package com.welribex.database.pages;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

// The class name is the table name used by the DAO queries.
@Entity
public final class Address implements Serializable {
	/**
	 * With autoGenerate, inserting an Address whose id is 0 lets SQLite assign the next id; a
	 * nonzero id is stored as given.
	 */
	@PrimaryKey(autoGenerate = true)
	public int id;
	
	public String albumName;
	/**
	 * Room stores this as an integer column, 1 for true and 0 for false.
	 */
	public boolean selected;
	public String title;
	public String imagePath;
	public String thumbnail;
	public String caption;
	public String fileName;
	public String date;
	public String note;
	
	public Address() {
	
	}
	
	/**
	 * Ignore keeps Room from choosing this constructor; it leaves selected false and title null.
	 */
	@Ignore
	private Address(int id, String albumName, String imagePath, String thumbnail, String caption, String fileName, String date, String note) {
		this.id = id;
		this.albumName = albumName;
		this.imagePath = imagePath;
		this.thumbnail = thumbnail;
		this.caption = caption;
		this.fileName = fileName;
		this.date = date;
		this.note = note;
	}
	
	private int getId() {
		return id;
	}
	
	private void setId(final int id) {
		this.id = id;
	}
	
	private void setAlbumName(String albumName) {
		this.albumName = albumName;
	}
	
	private void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	private String getAlbumName() {
		return albumName;
	}
	
	private void setTitle(String title) {
		this.title = title;
	}
	
	private String getTitle() {
		return title;
	}
	
	private void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	
	private String getImagePath() {
		return imagePath;
	}
	
	private void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	
	private String getThumbnail() {
		return thumbnail;
	}
	
	private void setCaption(String caption) {
		this.caption = caption;
	}
	
	private String getCaption() {
		return caption;
	}
	
	private void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	private String getFileName() {
		return fileName;
	}
	
	private void setDate(String date) {
		this.date = date;
	}
	
	private String getDate() {
		return date;
	}
	
	private void setNote(String note) {
		this.note = note;
	}
	
	private String getNote() {
		return note;
	}
	
	private boolean isSelected() {
		return selected;
	}
}
