/*
 * Declares User operations: insert-or-replace, update, lookup by ID, and lookup of the user whose
 * CURRENT_LOGIN holds the text 'true'.
 */
package com.welribex.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.welribex.database.User;

/**
 * Database Query methods concerning User objects.
 */
@Dao
public interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User user);

    @Update
    void update(User user);

    /**
     * Returns one User although several rows could hold 'true'.
     */
    @Query("SELECT * FROM User WHERE CURRENT_LOGIN = 'true'")
    User getLoggedInUser();

    @Query("SELECT * FROM User WHERE ID = :id")
    User getUserById(int id);
}
