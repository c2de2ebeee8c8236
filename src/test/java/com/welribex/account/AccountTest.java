/*
 * Runs the account screens end to end, from a sign-in on the server. Each test builds HomeActivity
 * from the Home intent that the sign-in returns and opens the Account sub-tab with openAccount.
 * Each then checks the views, the session, the user row in the database and, where it matters, the
 * server itself. Database reads go through off on the io executor. waitFor and
 * Screens.awaitStarted run the main looper until the asynchronous result they expect is visible.
 */
package com.welribex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.welribex.R;
import com.welribex.Screens;
import com.welribex.StandInServer;
import com.welribex.database.MyDatabase;
import com.welribex.database.User;
import com.welribex.databinding.AccountFragBinding;
import com.welribex.home.account.AccountFragment;
import com.welribex.home.account.ProfileFragment;
import com.welribex.home.activity.HomeActivity;
import com.welribex.home.activity.ResetPasswordActivity;
import com.welribex.login.LoginActivity;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;
import com.welribex.utils.CommonUtils;
import com.welribex.utils.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** Issue 6: the Account sub-tab of Profile, from sign-in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * All SessionManager instances over the application share one preferences file, so this one
     * sees what the app writes.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SessionManager session = new SessionManager(context);
    /**
     * A single worker thread for the database reads in off, so they never run on the main thread.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        io.shutdownNow();
        // Only the id is cleared. Name and email stay set, and anything that reads the id sees no
        // value in later tests.
        System.clearProperty("welribex.facebook.id");
    }

    // ---- 1. view account details ----

    @Test
    public void accountShowsTheServerProfileAndKeepsItInTheSession() throws Exception {
        Intent home = Screens.signIn();
        // The phone is set on the server before Home is built, so the profile that Account loads
        // must carry it.
        api().updateUserProfile(CommonUtils.bearerToken(context), "Asha", session.getString("logged_in_user_email"), "9876543210").execute();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        AccountFragBinding account = openAccount(activity);

        assertEquals("Asha", account.etFirstName.getText().toString());
        assertEquals(session.getString("logged_in_user_email"), account.etEmail.getText().toString());
        assertEquals("9876543210", account.etPhone.getText().toString());
        // The phone appears in the session only because Account stored the server's reply.
        assertEquals("9876543210", session.getString("logged_in_user_phone"));
        // In view mode the email field is not editable; the edit test shows it becomes editable
        // after Edit.
        assertFalse(account.etEmail.isEnabled());
        assertEquals("Edit", activity.binding.homeToolbar.tvToolbarEdit.getText().toString());
        // The user row is updated asynchronously, so this polls it through off until the phone
        // arrives.
        waitFor(() -> "9876543210".equals(off(() -> loggedIn().phoneNumber)));
    }

    @Test
    public void offlineTheAccountShowsWhatTheSessionKept() throws Exception {
        Intent home = Screens.signIn();
        // This is the value the offline screen must show, since the server cannot be asked.
        session.putString("logged_in_user_phone", "9000000001");
        // Without an active network the app takes its offline path.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        AccountFragBinding account = openAccount(activity);

        // The name comes from the sign-in session, which registration filled.
        assertEquals("Asha", account.etFirstName.getText().toString());
        assertEquals("9000000001", account.etPhone.getText().toString());
    }

    @Test
    public void anExpiredTokenSendsTheUserToSignIn() throws Exception {
        Intent home = Screens.signIn();
        // The server rejects this token, so the profile request that the Profile tab makes gets
        // refused.
        session.putString("token", "expired");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        activity.binding.llProfileView.performClick();

        Intent next = Screens.awaitStarted(activity, 10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The extra tells the sign-in screen why it was opened, and the missing user row shows the
        // local session was cleared.
        assertTrue(next.getBooleanExtra("session_expired", false));
        assertNull(off(this::loggedIn));
    }

    // ---- 2. edit the profile ----

    @Test
    public void editSavesTheProfileToServerSessionAndUserRow() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, Screens.signIn()).setup().get();
        AccountFragBinding account = openAccount(activity);
        TextView action = activity.binding.homeToolbar.tvToolbarEdit;

        // The same toolbar text switches modes: the first click opens the fields for editing, and
        // the second click saves them.
        action.performClick();
        assertEquals("Save", action.getText().toString());
        assertTrue(account.etPhone.isEnabled());
        account.etFirstName.setText("Asha Rao");
        account.etPhone.setText("9123456789");
        action.performClick();

        // The toast only appears when the server's reply is handled, so waiting for it means the
        // save has finished.
        waitFor(() -> "Profile updated successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Edit", action.getText().toString());
        assertFalse(account.etFirstName.isEnabled());
        assertEquals("Asha Rao", session.getString("logged_in_user_name"));
        assertEquals("9123456789", session.getString("logged_in_user_phone"));
        User row = off(this::loggedIn);
        assertEquals("Asha Rao", row.name);
        assertEquals("9123456789", row.phoneNumber);
        // Asking the server directly shows the change was stored there and not only on the device.
        assertEquals("9123456789", api().getUserProfile(CommonUtils.bearerToken(context)).execute()
                .body().getAPIService().getBody().getData().getUser().getPhoneNumber());
    }

    @Test
    public void refusedValuesShowTheirMessageAndTheFieldsStayEditable() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, Screens.signIn()).setup().get();
        AccountFragBinding account = openAccount(activity);
        TextView action = activity.binding.homeToolbar.tvToolbarEdit;
        action.performClick();

        // Each refusal is read straight after the click without waiting, so these rules are
        // checked on the device before any request.
        account.etFirstName.setText("");
        action.performClick();
        assertEquals("Name is empty.", ShadowToast.getTextOfLatestToast());

        account.etFirstName.setText("Asha");
        // Nine digits are too short and get a toast; sixteen digits are refused with an error on
        // the field instead.
        account.etPhone.setText("912345678");
        action.performClick();
        assertEquals("Please enter valid phone number.", ShadowToast.getTextOfLatestToast());

        account.etPhone.setText("9123456789012345");
        action.performClick();
        assertEquals(context.getString(R.string.ex_valid_phoneno), account.etPhone.getError().toString());

        account.etPhone.setText("9123456789");
        account.etEmail.setText("not-an-email");
        action.performClick();
        assertEquals(context.getString(R.string.ex_invalid_email), account.etEmail.getError().toString());

        // After every refusal the screen stays in edit mode with all three fields open.
        assertEquals("Save", action.getText().toString());
        assertTrue(account.etFirstName.isEnabled());
        assertTrue(account.etEmail.isEnabled());
        assertTrue(account.etPhone.isEnabled());
    }

    @Test
    public void anEmailTheServerRefusesShowsItsMessageAndTheFieldsReopen() throws Exception {
        // The first sign-in creates the account whose email is then reused.
        Screens.signIn();
        String taken = session.getString("logged_in_user_email");
        // The second sign-in replaces the session with a new user, who then asks for the first
        // user's email.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, Screens.signIn()).setup().get();
        AccountFragBinding account = openAccount(activity);
        TextView action = activity.binding.homeToolbar.tvToolbarEdit;
        action.performClick();
        account.etPhone.setText("9123456789");
        account.etEmail.setText(taken);
        action.performClick();

        waitFor(() -> "The email has already been taken.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(account.etEmail.isEnabled());
        assertEquals("Save", action.getText().toString());
        // The session still holds the second user's own email, since nothing was stored from a
        // refused save.
        assertFalse(taken.equals(session.getString("logged_in_user_email")));
    }

    // ---- 3. reset the password ----

    @Test
    public void resetPasswordSendsOldNewAndConfirmationThenCloses() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, Screens.signIn()).setup().get();
        openAccount(activity);
        activity.findViewById(R.id.txtResetPassword).performClick();
        Intent next = Screens.awaitStarted(activity, 5000);
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();

        submit(reset, "secret1", "secret2", "secret2");

        waitFor(() -> "Password changed successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // A successful change closes the screen.
        assertTrue(reset.isFinishing());
        // blockingFirst returns a value or throws, so this passes only when the new password signs
        // in.
        assertNotNull(ApiClient.createRetrofit().create(ApiService.class)
                .login(session.getString("logged_in_user_email"), "secret2").blockingFirst());
    }

    @Test
    public void resetPasswordRulesAndAWrongOldPassword() throws Exception {
        Screens.signIn();
        // Built without an intent; the session from the sign-in above is enough for the server
        // call.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();

        // The three local rules are checked in this order: same old and new, then a confirmation
        // that does not match, then a length under six.
        submit(reset, "secret1", "secret1", "secret1");
        assertEquals("Old Password and New Password can not be same", ShadowToast.getTextOfLatestToast());
        submit(reset, "secret1", "secret2", "secret3");
        assertEquals("New Password and Confirm Password does not match", ShadowToast.getTextOfLatestToast());
        submit(reset, "secret1", "abc", "abc");
        assertEquals("Password should atleast have 6 characters.", ShadowToast.getTextOfLatestToast());

        submit(reset, "wrong-old", "secret2", "secret2");
        waitFor(() -> "The old password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong old password is refused by the server, and the screen stays open so the user can
        // try again.
        assertFalse(reset.isFinishing());
    }

    // ---- 4. log out (a Facebook user: reset password is hidden for a social user) ----

    @Test
    public void facebookUserHasNoResetPasswordAndLogsOutToSignIn() throws Exception {
        StandInServer.get();
        // Unique values for each run, so the social sign-in makes a new user on the shared server.
        System.setProperty("welribex.facebook.id", "fb" + System.nanoTime());
        System.setProperty("welribex.facebook.name", "Ravi");
        System.setProperty("welribex.facebook.email", "ravi." + System.nanoTime() + "@example.test");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.btnFacebookLogin.performClick();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, Screens.awaitStarted(login, 10000)).setup().get();
        openAccount(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.txtResetPassword).getVisibility());
        // The token is kept before logout so the server can be asked about it afterwards.
        String token = CommonUtils.bearerToken(context);
        assertNotNull(AccessToken.getCurrentAccessToken());

        activity.findViewById(R.id.txtLogout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent next = Screens.awaitStarted(activity, 10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Both flags must be set so that Back cannot return to Home after logout.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertNull(session.getString("token"));
        assertNull(off(this::loggedIn));
        assertNull(AccessToken.getCurrentAccessToken());
        // 401 shows that logout also ended the token on the server, not just on the device.
        assertEquals(401, api().getUserProfile(token).execute().code());
    }

    // ---- helpers ----

    /** Profile tab, whose Account sub-tab opens first; waits until the server's profile is shown. */
    private AccountFragBinding openAccount(HomeActivity activity) throws Exception {
        // Opens the Profile tab; idling lets the fragment transactions commit so both fragments
        // can be found.
        activity.binding.llProfileView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The casts throw if another fragment holds these containers.
        ProfileFragment profile = (ProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        AccountFragment account = (AccountFragment) profile.getChildFragmentManager().findFragmentById(R.id.profileFl);
        // A non-empty email is the sign that the profile has been loaded into the fields.
        waitFor(() -> account.binding.etEmail.getText().length() > 0);
        return account.binding;
    }

    private static void submit(ResetPasswordActivity reset, String old, String fresh, String confirmation) {
        ((TextView) reset.findViewById(R.id.etOldPassword)).setText(old);
        ((TextView) reset.findViewById(R.id.etNewPassword)).setText(fresh);
        ((TextView) reset.findViewById(R.id.etConfirmPassword)).setText(confirmation);
        // The fields are filled before the click because the button reads them when pressed.
        reset.findViewById(R.id.btnResetPassword).performClick();
    }

    private static ApiService api() throws java.io.IOException {
        // Makes sure the server and its address properties are in place before the Retrofit client
        // is used.
        StandInServer.get();
        return ApiClient.getRetrofit().create(ApiService.class);
    }

    private User loggedIn() {
        // Must be called through off, so that it runs on the io worker.
        return MyDatabase.getInstance(context).getUserDao().getLoggedInUser();
    }

    private <T> T off(Callable<T> work) {
        try {
            // Blocks until the worker has finished. A checked failure is wrapped so that off can
            // be used inside lambdas such as waitFor's condition.
            return io.submit(work).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // Fails with "timed out" once ten seconds have gone by without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each turn runs the pending main-thread callbacks, which is how the condition can
            // come true.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
