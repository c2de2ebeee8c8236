/*
 * Room access to page rows in the Address table. syncPages inserts a list and, through REPLACE,
 * overwrites any row with the same id; the delete and update calls match rows by id and skip ids
 * absent from the table.
 */
package com.welribex.database.pages;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface PageDao {
	@Query("SELECT * FROM Address")
	public List<Address> getAllPages();
	
	@Delete
	public void deletePage(Address page);
	
	@Delete
	public void deletePages(List<Address> pages);
	
	@Insert(onConflict = REPLACE)
	public void syncPages(List<Address> pages);
	
	@Update
	public void updatePage(Address page);
	
	@Update
	public void updatePages(List<Address> pages);
}
