/*
 * Starts CountryActivity on its own and waits, idling the main looper every 20 ms for up to 10 s,
 * until its RETROFIT log lines appear. The assertions fix how many countries the server's list
 * holds and the exact format of the first line.
 */
package com.welribex.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welribex.StandInServer;
import com.welribex.country.CountryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** CountryActivity (registered, started by nothing in the app) asks the country service for every country. */
@RunWith(RobolectricTestRunner.class)
public class CountryListTest {

    @Test
    public void logsEachCountryFromTheCountryService() throws Exception {
        StandInServer.get();
        Robolectric.buildActivity(CountryActivity.class).setup();

        long end = System.currentTimeMillis() + 10000;
        List<ShadowLog.LogItem> logs;
        // The loop stops at the first RETROFIT line, so the count check below relies on every
        // country being logged in the same main-looper pass.
        while ((logs = ShadowLog.getLogsForTag("RETROFIT")).isEmpty()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(8, logs.size());
        assertEquals("India\n - Alpha2:  IN \n - Alpha3: IND", logs.get(0).msg);
    }
}
