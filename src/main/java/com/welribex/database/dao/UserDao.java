package com.welribex.database.dao;

import android.arch.b.b.m;
import android.arch.b.b.q;

import com.welribex.database.User;

/**
 * Database Query methods concerning User objects.
 */
@android.arch.b.b.b_2
public interface UserDao {
    @m(a = 1)
    void insert(User user);

    /**
     * CURRENT_LOGIN is compared as text, so only the exact lowercase string 'true' marks the
     * logged-in user.
     */
    @q(a = "SELECT * FROM User WHERE CURRENT_LOGIN = 'true'")
    User getLoggedInUser();

    @q(a = "SELECT * FROM User WHERE ID = :id")
    User getUserById(int id);
}
