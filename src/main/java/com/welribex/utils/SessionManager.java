/*
 * Wraps one SharedPreferences file with a small set of typed getters and setters. Every setter
 * calls apply, which updates the in-memory values at once and writes to disk in the background, so
 * a get made right after a put already sees the new value.
 */
package com.welribex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's session values (token, signed-in user, the album order in progress) in one private
 * SharedPreferences file. Every instance over the same context reads and writes the same file.
 */
final public class SessionManager {

    private static final String PREF_NAME = "session";

    /**
     * All instances over the same context get the same SharedPreferences object from the
     * framework.
     */
    private final SharedPreferences prefs;

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null when the key is absent. The value must have been stored as a String.
     */
    public String getString(String key) {
        // Reading a key that was stored with putInt or putBoolean through this method makes
        // SharedPreferences throw ClassCastException; getValue is the typed-agnostic read.
        return prefs.getString(key, null);
    }

    /**
     * The stored value as text whatever its type, so an int stored with putInt reads as its
     * digits. Null when the key is absent.
     */
    public String getValue(String key) {
        // getAll returns every entry, so the type a value was stored with does not matter here.
        Object value = prefs.getAll().get(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * A null value removes the key.
     */
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * False when the key is absent.
     */
    public boolean getBoolean(String key) {
        // A key stored as a String makes SharedPreferences throw ClassCastException rather than
        // return false.
        return prefs.getBoolean(key, false);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * Drops every stored value, as on logout.
     */
    public void clearSession() {
        prefs.edit().clear().apply();
    }
}
