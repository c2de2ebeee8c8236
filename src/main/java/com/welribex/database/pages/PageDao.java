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
	/**
	 * Returns every row unfiltered. SQL gives no ordering guarantee without ORDER BY.
	 */
	@Query("SELECT * FROM Address")
	public List<Address> getAllPages();
	
	@Delete
	public void deletePage();
	
	@Delete
	public void deletePages();
	
	/**
	 * REPLACE deletes any row with a clashing primary key before inserting.
	 */
	@Insert(onConflict = REPLACE)
	public void syncPages();
	
	@Update
	public void updatePage();
	
	@Update
	public void updatePages();
}
