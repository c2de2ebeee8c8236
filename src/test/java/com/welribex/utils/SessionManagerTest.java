/*
 * Checks that SessionManager instances share one store: an int written by one reads back as text
 * through another, an absent key gives null, and clearSession empties everything.
 */
package com.welribex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Test
    public void intPrefReadsAsTextAbsentIsNullAndClearSessionEmpties() {
        // The checkout screen writes with one instance, the upload screen reads with another.
        new SessionManager(RuntimeEnvironment.getApplication()).putInt("price", 499);
        SessionManager prefs = new SessionManager(RuntimeEnvironment.getApplication());
        prefs.putString("token", "abc");

        // The int stored as 499 comes back from getValue as the string "499".
        assertEquals("499", prefs.getValue("price"));
        assertNull(prefs.getString("album_code"));

        // Clearing removes keys of both kinds.
        prefs.clearSession();
        assertNull(prefs.getValue("price"));
        assertNull(prefs.getString("token"));
    }
}
