/*
 * Launches the splash screen under Robolectric, with the app pointed at the local server. It
 * checks that the first screen opened is sign-in. This holds when the version check forces no
 * upgrade and the session holds no signed-in email.
 */
package com.welribex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.welribex.login.LoginActivity;
import com.welribex.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherAsksTheServerThenOpensSignIn() throws Exception {
        // Must come first: it sets the system properties that give the app its server address
        // before the splash makes its request.
        StandInServer.get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Waits while the main looper runs the Retrofit callback, which decides the next screen.
        Intent next = Screens.awaitStarted(splash, 10000);

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
