/*
 * Covers sign-in, sign-up, forgot password and Facebook sign-in by the launcher path: each test
 * runs SplashActivity and follows the intent it starts to LoginActivity. It then fills the
 * binding's fields, presses the shared sign-in button and polls for either the next started
 * activity or a toast. Success paths end in assertSignedIn, which checks the SessionManager keys,
 * that the saved token is accepted by getUserProfile, that the database's logged-in user holds the
 * same email and token, and that Home then stays open. Emails carry System.nanoTime, so every test
 * works on an account no other test has made.
 */
package com.welribex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.welribex.R;
import com.welribex.Screens;
import com.welribex.StandInServer;
import com.welribex.database.MyDatabase;
import com.welribex.database.User;
import com.welribex.home.activity.HomeActivity;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;
import com.welribex.splash.SplashActivity;
import com.welribex.utils.CommonUtils;
import com.welribex.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;

/** Sign-in, sign-up, forgot password and Facebook sign-in, each from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The application context is the one SessionManager and MyDatabase are opened with, so the
     * tests read the same stored session and rows as the app.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void signInWithEmailAndPasswordOpensHome() throws Exception {
        // registered() creates the account through the API first, which gives the form a known
        // email whose password is secret1.
        String email = registered();
        LoginActivity login = fromLauncher();
        login.binding.edtEmail.setText(email);
        login.binding.edtPassword.setText("secret1");
        login.binding.btnSignIn.performClick();

        // Ten seconds covers the network round trip; false says the session must not be flagged as
        // a social user.
        assertSignedIn(Screens.awaitStarted(login, 10000), email, "Asha", false);
    }

    @Test
    public void signUpWithNameEmailAndPasswordOpensHome() throws Exception {
        String email = newEmail();
        LoginActivity login = fromLauncher();
        // tvSignUp turns the same form into sign-up mode by showing the username field, and
        // btnSignIn then registers instead of signing in.
        login.binding.tvSignUp.performClick();
        assertEquals(View.VISIBLE, login.binding.edtUsername.getVisibility());
        login.binding.edtUsername.setText("Meera");
        login.binding.edtEmail.setText(email);
        login.binding.edtPassword.setText("secret1");
        login.binding.btnSignIn.performClick();

        assertSignedIn(Screens.awaitStarted(login, 10000), email, "Meera", false);
    }

    @Test
    public void forgotPasswordShowsTheServersMessage() throws Exception {
        String email = registered();
        LoginActivity login = fromLauncher();
        // Forgot password hides the password field and reuses btnSignIn for the reset request; the
        // field is shown again once the server's message arrives.
        login.binding.tvForgotPassword.performClick();
        assertEquals(View.GONE, login.binding.tilPassword.getVisibility());
        login.binding.edtEmail.setText(email);
        login.binding.btnSignIn.performClick();

        assertEquals("We have emailed your password reset link.", awaitToast());
        assertEquals(View.VISIBLE, login.binding.tilPassword.getVisibility());
    }

    @Test
    public void facebookSignInSendsTheIdentityAndOpensHome() throws Exception {
        String email = newEmail();
        // The Facebook sign-in path reads its identity from these properties; the id is made
        // unique per run, and the finally clears all three so later tests see none.
        System.setProperty("welribex.facebook.id", "fb" + System.nanoTime());
        System.setProperty("welribex.facebook.name", "Ravi");
        System.setProperty("welribex.facebook.email", email);
        try {
            LoginActivity login = fromLauncher();
            login.binding.btnFacebookLogin.performClick();

            assertSignedIn(Screens.awaitStarted(login, 10000), email, "Ravi", true);
        } finally {
            System.clearProperty("welribex.facebook.id");
            System.clearProperty("welribex.facebook.name");
            System.clearProperty("welribex.facebook.email");
        }
    }

    @Test
    public void cancelledFacebookSignInStaysOnSignIn() throws Exception {
        LoginActivity login = fromLauncher();
        // No identity properties are set here, which the test treats as a cancelled Facebook
        // sign-in.
        login.binding.btnFacebookLogin.performClick();

        // The 500 ms wait returning null shows that nothing was started, and the progress bar must
        // be hidden again afterwards.
        assertNull(Screens.awaitStarted(login, 500));
        assertEquals(View.GONE, login.binding.progressBar.getVisibility());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        String email = registered();
        LoginActivity login = fromLauncher();
        login.binding.edtEmail.setText(email);
        login.binding.edtPassword.setText("wrong");
        login.binding.btnSignIn.performClick();

        assertEquals("Invalid email or password.", awaitToast());
        // getNextStartedActivity pops the queued intent, so null proves the rejected sign-in
        // started no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(View.GONE, login.binding.progressBar.getVisibility());
    }

    @Test
    public void signUpWithATakenEmailShowsTheServersMessage() throws Exception {
        String email = registered();
        LoginActivity login = fromLauncher();
        login.binding.tvSignUp.performClick();
        login.binding.edtUsername.setText("Meera");
        login.binding.edtEmail.setText(email);
        login.binding.edtPassword.setText("secret1");
        login.binding.btnSignIn.performClick();

        assertEquals("The email has already been taken.", awaitToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyOrInvalidFieldsStopBeforeTheServer() throws Exception {
        LoginActivity login = fromLauncher();
        login.binding.edtEmail.setText("asha@example.test");
        login.binding.btnSignIn.performClick();
        // The email is valid and the password empty, so only the password check fires; its error
        // text is read back from the field.
        assertEquals("Password is empty", String.valueOf(login.binding.edtPassword.getError()));

        login.binding.edtEmail.setText("not-an-email");
        login.binding.edtPassword.setText("secret1");
        login.binding.btnSignIn.performClick();
        // A filled password and a malformed email trip the email check; neither case reaches the
        // network, so no progress bar shows and nothing starts within 300 ms.
        assertEquals(app.getString(R.string.ex_invalid_email), String.valueOf(login.binding.edtEmail.getError()));
        assertEquals(View.GONE, login.binding.progressBar.getVisibility());
        assertNull(Screens.awaitStarted(login, 300));
    }

    /** Runs the launcher as a signed-out user and opens the sign-in screen it starts. */
    private static LoginActivity fromLauncher() throws Exception {
        // StandInServer.get() is called before the launcher runs, as every path in these tests
        // does before any request.
        StandInServer.get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen decides where to go after its own checks; with no stored user it must
        // start LoginActivity, and that intent is reused to build the sign-in screen.
        Intent next = Screens.awaitStarted(splash, 10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private static String newEmail() {
        // nanoTime differs on each call within one JVM, so each call gives an email no earlier
        // test has registered.
        return "u" + System.nanoTime() + "@example.test";
    }

    private static String registered() throws Exception {
        StandInServer.get();
        String email = newEmail();
        // The registration runs synchronously and its response is not checked; if it failed, the
        // sign-in that follows is what fails.
        ApiClient.getRetrofit().create(ApiService.class).register("Asha", email, "secret1", "android").execute();
        return email;
    }

    private static String awaitToast() throws InterruptedException {
        // Polls up to 500 times at 20 ms, about ten seconds, idling the main looper each round so
        // posted callbacks can show their toast; returns null if none appeared.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The session as the rest of the app reads it, then Home keeps the user. */
    private void assertSignedIn(Intent home, String email, String name, boolean social) throws Exception {
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        SessionManager session = new SessionManager(app);
        assertEquals(email, session.getString("logged_in_user_email"));
        assertEquals(name, session.getString("logged_in_user_name"));
        // None of these flows asks for a phone, so the key must stay unset.
        assertNull(session.getString("logged_in_user_phone"));
        assertEquals(social, session.getBoolean("is_social_user"));
        // CommonUtils.bearerToken builds the header from the saved session, and a 200 shows the
        // server accepts the token the app kept.
        assertEquals(200, ApiClient.getRetrofit().create(ApiService.class)
                .getUserProfile(CommonUtils.bearerToken(app)).execute().code());
        // The query runs on its own single thread and the test blocks on the future, keeping the
        // database call off the test's main thread.
        User user = Executors.newSingleThreadExecutor().submit(
                () -> MyDatabase.getInstance(app).getUserDao().getLoggedInUser()).get();
        assertNotNull(user);
        assertEquals(email, user.email);
        // The database row and the session must agree on the token, so either can be read as the
        // user's credential.
        assertEquals(session.getString("token"), user.accessToken);

        Activity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // Home built from the captured intent must start nothing within a second and not finish,
        // so it accepted the stored user instead of sending them back to sign-in.
        assertNull(Screens.awaitStarted(homeScreen, 1000));
        assertTrue(!homeScreen.isFinishing());
    }
}
