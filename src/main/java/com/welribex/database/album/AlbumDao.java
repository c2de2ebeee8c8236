/*
 * Room data access for the Album table, where each row carries an isCreated flag. A row is
 * inserted, then flagged by markCreated. Only flagged rows can be changed by the update methods,
 * because every update filters on isCreated=1. deleteUncreatedAlbums removes the rows that were
 * never flagged.
 */
package com.welribex.database.album;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.ArrayList;
import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface AlbumDao {
	/**
	 * With REPLACE, inserting an id that already exists deletes the old row and writes the new
	 * one; the returned long is the SQLite row id of the written row.
	 */
	@Insert(onConflict = REPLACE)
	long insertAlbum(AlbumEntity album);
	
	@Query("DELETE FROM Album where isCreated=0")
	void deleteUncreatedAlbums();
	
	/**
	 * Matches on both id and userId, so an id that belongs to another user finds no row and Room
	 * returns null.
	 */
	@Query("SELECT * FROM Album where id=:id AND userId=:userId")
	AlbumEntity getAlbumById(int id, String userId);
	
	@Query("SELECT * FROM Album where userId=:userId AND isCreated=1")
	List<AlbumEntity> getCreatedAlbums(String userId);
	
	/**
	 * Matches on id alone, without userId. The update methods below match nothing until this has
	 * run for the id, so calling them earlier silently changes no row.
	 */
	@Query("UPDATE Album SET isCreated = 1 WHERE id = :id")
	void markCreated(int id);
	
	@Query("UPDATE Album SET images = :images WHERE id = :id AND isCreated=1")
	void updateImages(int id, ArrayList<String> images);
	
	@Query("UPDATE Album set album_name=:album_name where id=:id AND isCreated=1")
	void updateAlbumName(final int id, final String album_name);
	
	@Query("UPDATE Album SET dates = :dates WHERE id = :id AND isCreated=1")
	void updateDates(int id, ArrayList<String> dates);
	
	@Delete
	void deleteAlbum(AlbumEntity album);
	
	@Query("UPDATE Album set cover=:cover where id=:id AND isCreated=1")
	void updateCover(final int id, final String cover);
	
	@Query("UPDATE Album SET captions = :captions WHERE id = :id AND isCreated=1")
	void updateCaptions(int id, ArrayList<String> captions);
	
	@Query("UPDATE Album set cover_page=:cover_page where id=:id AND isCreated=1")
	void updateCoverPage(final int id, final String cover_page);
	
	@Query("UPDATE Album SET pdf_pages = :pdf_pages WHERE id = :id AND isCreated=1")
	void updatePdfPages(int id, ArrayList<String> pdf_pages);
	
	@Query("UPDATE Album set cover_page_pdf=:cover_page_pdf where id=:id AND isCreated=1")
	void updateCoverPagePdf(final int id, final String cover_page_pdf);
	
	@Query("UPDATE Album set album_pdf=:album_pdf where id=:id AND isCreated=1")
	void updateAlbumPdf(final int id, final String album_pdf);
	
	@Query("UPDATE Album SET cropImage=:crop where id=:id AND isCreated=1")
	void updateCropImage(int id, String crop);
}
