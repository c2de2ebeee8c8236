/*
 * Checks where the launcher sends a user and how Home sends one back to sign-in. The upgrade test
 * points ApiClient at a separate StubServer by changing the welribex.api.base property and
 * clearing ApiClient's cached Retrofit through reflection, then restores both in a finally. The
 * sign-out tests spoil the stored session in two ways and pass the resulting intent through
 * assertSessionExpired. That helper checks the intent's flags and extra, that the token and the
 * database user were cleared, and that LoginActivity shows the expiry message.
 */
package com.welribex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welribex.R;
import com.welribex.Screens;
import com.welribex.StandInServer;
import com.welribex.database.MyDatabase;
import com.welribex.forceupgrade.ForceUpgradeActivity;
import com.welribex.home.activity.HomeActivity;
import com.welribex.network.ApiClient;
import com.welribex.splash.SplashActivity;
import com.welribex.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Executors;

import stubserver.StubServer;

/** The launcher's version check and where it leads; the forced sign-out back to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The application context shared with SessionManager and MyDatabase, so the tests see what the
     * app stored.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void versionBelowTheServersMinimumOpensTheUpgradeScreen() throws Exception {
        StandInServer.get();
        // The current base is saved so the finally can put the shared server back for later tests.
        String base = System.getProperty("welribex.api.base");
        // The second argument is the version this server reports; the upgrade screen must name it
        // in its message.
        StubServer upgradeServer = StubServer.start(0, "9.9.9");
        System.setProperty("welribex.api.base", upgradeServer.baseUrl());
        // The property alone is not enough, because ApiClient keeps the Retrofit it built first;
        // clearing it makes the next request read the new base.
        forgetApiClient();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = Screens.awaitStarted(splash, 10000);
            assertEquals(ForceUpgradeActivity.class.getName(), next.getComponent().getClassName());

            ForceUpgradeActivity upgrade = Robolectric.buildActivity(ForceUpgradeActivity.class, next).setup().get();
            assertEquals(app.getString(R.string.label_update_title), upgrade.binding.txtUpdateTitle.getText().toString());
            assertTrue(upgrade.binding.txtUpdateMessage.getText().toString().contains("9.9.9"));
            upgrade.binding.btnAppUpgrade.performClick();
            Intent store = shadowOf(upgrade).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The upgrade button opens the store page of this very package through a market: URI.
            assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        } finally {
            System.setProperty("welribex.api.base", base);
            forgetApiClient();
            upgradeServer.stop();
        }
    }

    @Test
    public void signedInUserGoesStraightHome() throws Exception {
        StandInServer.get();
        // A stored email is what the launcher takes as a signed-in user, so it skips sign-in and
        // goes to Home.
        new SessionManager(app).putString("logged_in_user_email", "asha@example.test");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(HomeActivity.class.getName(), Screens.awaitStarted(splash, 10000).getComponent().getClassName());
    }

    @Test
    public void rejectedTokenSignsTheUserOutToSignIn() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Screens.signIn()).setup().get();
        // The token is overwritten after Home has opened; the profile's request then carries a
        // token the server refuses, and ApiClientTest shows such tokens get a 401.
        new SessionManager(app).putString("token", "expired");
        home.binding.llProfileView.performClick();

        assertSessionExpired(Screens.awaitStarted(home, 10000));
    }

    @Test
    public void homeWithoutAStoredEmailSignsOut() throws Exception {
        // Signed in before (so the database exists), then the stored email is gone.
        Intent signedIn = Screens.signIn();
        // Removing only the email, after a full sign-in, leaves the database and token in place,
        // so the missing email alone is what must force the sign-out.
        new SessionManager(app).remove("logged_in_user_email");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, signedIn).setup().get();

        assertSessionExpired(Screens.awaitStarted(home, 10000));
    }

    private void assertSessionExpired(Intent next) throws Exception {
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("session_expired", false));
        // CLEAR_TASK drops Home and anything under it, so Back from sign-in cannot return to a
        // signed-out Home.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(new SessionManager(app).getValue("token"));
        // The logged-in user is read on a worker thread and must be gone, so the launcher cannot
        // treat the user as signed in after the sign-out.
        assertNull(Executors.newSingleThreadExecutor().submit(
                () -> MyDatabase.getInstance(app).getUserDao().getLoggedInUser()).get());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // LoginActivity reads the session_expired extra and must show the message somewhere on
        // screen; shows searches the whole window for it.
        assertTrue(shows(login.getWindow().getDecorView(), "Your session has expired. Please sign in again."));
    }

    /**
     * Depth-first search of the view tree that skips any view not VISIBLE together with its whole
     * subtree, so hidden text never counts as shown.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals compares against the CharSequence itself, so styled or spanned text
        // matches on its characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** ApiClient keeps its first Retrofit for the process; a new process would read the setting again. */
    private static void forgetApiClient() throws Exception {
        // The field is private and static, so it is opened by reflection and set with a null
        // target; the next getRetrofit call builds a new instance.
        Field cached = ApiClient.class.getDeclaredField("retrofitInstance");
        cached.setAccessible(true);
        cached.set(null, null);
    }
}
