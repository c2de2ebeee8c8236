/*
 * Drives the Addresses sub-tab of HomeActivity and the AddAddressActivity form under Robolectric,
 * with each test signing in through Screens.signIn and writing server data straight through
 * ApiService before the tab opens. openAddresses goes Profile, then Addresses, only when the list
 * is not already on screen, then polls until the adapter and its laid-out cards both match the
 * expected count. A screen the app starts is caught with Screens.awaitStarted and rebuilt as its
 * own controller by startedForm, so home and form never share a lifecycle. Tests force a reload by
 * pausing and resuming home, and detect it by the adapter instance changing.
 */
package com.welribex.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welribex.R;
import com.welribex.Screens;
import com.welribex.StandInServer;
import com.welribex.home.activity.AddAddressActivity;
import com.welribex.home.activity.HomeActivity;
import com.welribex.home.model.addresses.AddressesItem;
import com.welribex.login.LoginActivity;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;
import com.welribex.utils.CommonUtils;
import com.welribex.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** The Addresses sub-tab of the Profile tab, after sign-in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

    @Test
    public void listFillsTheCardsFromTheServer() throws Exception {
        ActivityController<HomeActivity> home = signedInHome();
        seedAddress(home.get(), "Leafy Lane");

        // Expects exactly one card; the address was seeded before the tab opened, so the first
        // load already includes it.
        RecyclerView list = openAddresses(home.get(), 1);

        View card = list.getChildAt(0);
        assertEquals("Asha Rao", text(card, R.id.tvName));
        // A non-empty landmark gets its own line, and with it every part but the last ends in a
        // comma; the add test sends no landmark and expects no commas at all.
        assertEquals("4B,\nHill Road,\nLeafy Lane,\nPune, Maharashtra - 411001", text(card, R.id.tvAddress));
        assertEquals("9876543210", text(card, R.id.tvPhoneNo));
    }

    @Test
    public void addOpensTheFormSavesAndTheListShowsTheNewCard() throws Exception {
        ActivityController<HomeActivity> home = signedInHome();
        // Expects an empty list, so this relies on no address having been seeded for the signed-in
        // user; openAddresses still waits for an adapter that reports zero items.
        openAddresses(home.get(), 0);

        home.get().findViewById(R.id.add_address_layout).performClick();
        // The add button only starts an intent; the form runs as a separate controller built from
        // that intent.
        AddAddressActivity form = startedForm(home.get());
        fill(form, R.id.etFirstName, "Asha");
        fill(form, R.id.etLastName, "Rao");
        fill(form, R.id.etHouse, "4B");
        fill(form, R.id.etStreet, "Hill Road");
        fill(form, R.id.etCity, "Pune");
        fill(form, R.id.etState, "Maharashtra");
        fill(form, R.id.etPin, "411001");
        fill(form, R.id.etPhone, "9876543210");
        form.findViewById(R.id.btnSave).performClick();

        // The save is asynchronous and the form finishes only after the server answers; await
        // keeps idling the main looper so that callback can run.
        await(form::isFinishing);
        assertEquals("Address added successfully.", ShadowToast.getTextOfLatestToast());
        // The test relies on pause then resume making the tab fetch again; without it the new card
        // would not appear.
        home.pause().resume();
        RecyclerView list = openAddresses(home.get(), 1);
        // No landmark was filled, so the address has three lines and no commas.
        assertEquals("4B\nHill Road\nPune, Maharashtra - 411001", text(list.getChildAt(0), R.id.tvAddress));
    }

    @Test
    public void saveFlagsTheFirstEmptyRequiredFieldAndAShortPinAndSendsNothing() throws Exception {
        // An empty Intent opens the form in add mode, with no sign-in and no home screen behind
        // it.
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, new Intent()).setup().get();
        fill(form, R.id.etFirstName, "Asha");
        // Only the first name is set, so validation stops at the next required field in order,
        // Last Name, and puts its message on that field.
        form.findViewById(R.id.btnSave).performClick();
        assertEquals("Last Name is empty", ((TextView) form.findViewById(R.id.etLastName)).getError().toString());

        fill(form, R.id.etLastName, "Rao");
        fill(form, R.id.etHouse, "4B");
        fill(form, R.id.etStreet, "Hill Road");
        fill(form, R.id.etCity, "Pune");
        fill(form, R.id.etState, "Maharashtra");
        // Five digits with every other required field filled, so the PIN length check is the only
        // one that can fail.
        fill(form, R.id.etPin, "41100");
        form.findViewById(R.id.btnSave).performClick();
        assertEquals("Invalid Pin Code", ((TextView) form.findViewById(R.id.etPin)).getError().toString());
        // A hidden progress bar and an unfinished form together show that no request was sent.
        assertEquals(View.GONE, form.findViewById(R.id.progressBar).getVisibility());
        assertFalse(form.isFinishing());
    }

    @Test
    public void editOpensTheFormFilledWithTheCardAndSendsTheUpdate() throws Exception {
        ActivityController<HomeActivity> home = signedInHome();
        seedAddress(home.get(), "Leafy Lane");
        RecyclerView list = openAddresses(home.get(), 1);

        list.getChildAt(0).findViewById(R.id.tvEdit).performClick();
        AddAddressActivity form = startedForm(home.get());
        // The edit button marks the intent with this extra; the form also reads the card from the
        // "address" extra, as the next test shows.
        assertEquals("edit", form.getIntent().getStringExtra("addressEdit"));
        // values and fields are paired by index, so both arrays must keep the same order.
        String[] values = {"Asha", "Rao", "4B", "Hill Road", "Leafy Lane", "Pune", "Maharashtra", "411001", "9876543210"};
        int[] fields = {R.id.etFirstName, R.id.etLastName, R.id.etHouse, R.id.etStreet, R.id.etLandmark, R.id.etCity,
                R.id.etState, R.id.etPin, R.id.etPhone};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(values[i], text(form.getWindow().getDecorView(), fields[i]));
        }
        // Each binding field is compared with its layout id, so a binding that points at the wrong
        // view fails here.
        View[] tils = {form.binding.tilFirstName, form.binding.tilLastName, form.binding.tilHouse, form.binding.tilStreet,
                form.binding.tilLandmark, form.binding.tilCity, form.binding.tilState, form.binding.tilPin, form.binding.tilPhone};
        int[] tilIds = {R.id.tilFirstName, R.id.tilLastName, R.id.tilHouse, R.id.tilStreet, R.id.tilLandmark, R.id.tilCity,
                R.id.tilState, R.id.tilPin, R.id.tilPhone};
        for (int i = 0; i < tils.length; i++) {
            assertEquals(tilIds[i], tils[i].getId());
        }
        // In edit mode the city layout's hint comes from the area_hint string.
        assertEquals(form.getString(R.string.area_hint), form.binding.tilCity.getHint().toString());

        fill(form, R.id.etCity, "Mumbai");
        form.findViewById(R.id.btnSave).performClick();

        await(form::isFinishing);
        assertEquals("Address updated successfully.", ShadowToast.getTextOfLatestToast());
        home.pause().resume();
        // The card count stays 1, so without the old adapter the stale list would match at once;
        // passing it makes the wait last until a reload has replaced it.
        list = openAddresses(home.get(), 1, list.getAdapter());
        assertEquals("4B,\nHill Road,\nLeafy Lane,\nMumbai, Maharashtra - 411001", text(list.getChildAt(0), R.id.tvAddress));
    }

    @Test
    public void aSaveTheServerRefusesOrCannotGetSaysSoAndTheFormStaysOpen() throws Exception {
        ActivityController<HomeActivity> home = signedInHome();
        seedAddress(home.get(), "Leafy Lane");
        openAddresses(home.get(), 1).getChildAt(0).findViewById(R.id.tvEdit).performClick();
        AddAddressActivity form = startedForm(home.get());
        // Deleted meanwhile (from another device), so the server refuses the update.
        ApiClient.getRetrofit().create(ApiService.class).deleteUserAddress(CommonUtils.bearerToken(form),
                String.valueOf(((AddressesItem) form.getIntent().getSerializableExtra("address")).getId())).execute();

        // Both failures below give the same text, so progress is tracked by the count of toasts
        // shown rather than by the latest text.
        int shown = ShadowToast.shownToastCount();
        form.findViewById(R.id.btnSave).performClick();
        await(() -> ShadowToast.shownToastCount() == shown + 1);
        assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());

        // No server on the way: the request itself fails.
        Field cached = ApiClient.class.getDeclaredField("retrofitInstance");
        cached.setAccessible(true);
        // Kept so the finally block can restore it for the tests that follow.
        String base = System.getProperty("welribex.api.base");
        try {
            System.setProperty("welribex.api.base", "http://127.0.0.1:1/");
            cached.set(null, null);
            form.findViewById(R.id.btnSave).performClick();
            await(() -> ShadowToast.shownToastCount() == shown + 2);
        } finally {
            System.setProperty("welribex.api.base", base);
            // Cleared again so later requests are rebuilt against the restored base rather than
            // the unreachable one.
            cached.set(null, null);
        }
        assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
        // After a failure the progress bar is hidden again and the form stays open for another
        // try.
        assertEquals(View.GONE, form.findViewById(R.id.progressBar).getVisibility());
        assertFalse(form.isFinishing());
    }

    @Test
    public void offlineTheNoInternetDialogShowsAgainOnTheFormRecreatedWhileItShowed() throws Exception {
        // The app keeps its one no-internet dialog in a static slot, which outlives earlier tests' screens.
        Field slot = CommonUtils.class.getDeclaredField("activeDialog");
        slot.setAccessible(true);
        // Emptied first so a dialog left over from an earlier test's destroyed screen cannot stand
        // in for this one.
        slot.set(null, null);
        ActivityController<AddAddressActivity> form = Robolectric.buildActivity(AddAddressActivity.class, new Intent()).setup();
        // With no active network the form treats the device as offline, so the save press shows
        // the dialog instead of sending.
        shadowOf(form.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        form.get().findViewById(R.id.btnSave).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        // Recreated (a configuration change) while the dialog shows: the old screen is destroyed, the dialog never dismissed.
        form.recreate();
        form.get().findViewById(R.id.btnSave).performClick();
        // A different dialog must show, which proves the app did not just reuse the one still held
        // from the destroyed screen.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deleteAsksThenRemovesTheCardAndShowsTheServersMessage() throws Exception {
        ActivityController<HomeActivity> home = signedInHome();
        // An empty landmark, since this test never checks the address text.
        seedAddress(home.get(), "");
        RecyclerView list = openAddresses(home.get(), 1);

        list.getChildAt(0).findViewById(R.id.tvDelete).performClick();
        // Delete first asks for confirmation; the card stays until the positive button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> "Address deleted successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // The card is gone from the same adapter right away, before any reload.
        assertEquals(0, list.getAdapter().getItemCount());
        home.pause().resume();
        // After the reload a new adapter with zero items shows the server deleted the address too.
        openAddresses(home.get(), 0, list.getAdapter());
    }

    @Test
    public void aRefusedTokenSignsOutToLogin() throws Exception {
        ActivityController<HomeActivity> home = signedInHome();
        // Overwrites the stored token so the next request goes out with one the server refuses.
        new SessionManager(home.get()).putString("token", "expired");

        home.get().findViewById(R.id.llProfileView).performClick();
        // Idled so the Profile tab's views exist before llAddress is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        home.get().findViewById(R.id.llAddress).performClick();

        // Waits up to 10 s for the refused list request to start the next screen.
        Intent next = Screens.awaitStarted(home.get(), 10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("session_expired", false));
    }

    private static ActivityController<HomeActivity> signedInHome() throws Exception {
        // setup runs the whole create, start and resume sequence with the signed-in intent from
        // Screens.
        return Robolectric.buildActivity(HomeActivity.class, Screens.signIn()).setup();
    }

    /** Profile tab, Addresses sub-tab; waits until the list holds the given number of laid-out cards. */
    private static RecyclerView openAddresses(HomeActivity home, int cards) throws Exception {
        // A null old adapter means any adapter with the right count is accepted.
        return openAddresses(home, cards, null);
    }

    /** As above, waiting for a reload that replaces the given adapter. */
    private static RecyclerView openAddresses(HomeActivity home, int cards, RecyclerView.Adapter<?> old) throws Exception {
        // Navigation is skipped when the list is already present, so the same helper serves both a
        // first open and a wait for a reload.
        if (home.findViewById(R.id.rcvAddress) == null) {
            home.findViewById(R.id.llProfileView).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            home.findViewById(R.id.llAddress).performClick();
        }
        // A one-element array, because the lambda cannot assign a local variable.
        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            list[0] = home.findViewById(R.id.rcvAddress);
            // Not ready while there is no list or adapter, the adapter is still the old one, or
            // its item count differs.
            if (list[0] == null || list[0].getAdapter() == null || list[0].getAdapter() == old || list[0].getAdapter().getItemCount() != cards) {
                return false;
            }
            // Robolectric does not lay out views on its own, so the list is measured and placed at
            // exactly 2000 by 800 px; RecyclerView creates children only for cards that fit in
            // that height.
            list[0].measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list[0].layout(0, 0, 2000, 800);
            // Succeeds only when the number of laid-out cards equals the expected count, not just
            // the number of items.
            return list[0].getChildCount() == cards;
        });
        return list[0];
    }

    private static AddAddressActivity startedForm(HomeActivity home) throws Exception {
        // Up to 5 s for the started intent, then a check that it targets the form.
        Intent started = Screens.awaitStarted(home, 5000);
        assertEquals(AddAddressActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AddAddressActivity.class, started).setup().get();
    }

    /** An address on the server for the signed-in user (the fixture the list reads). */
    private static void seedAddress(HomeActivity home, String landmark) throws Exception {
        // Makes sure the server is running before the request goes out.
        StandInServer.get();
        // execute runs the request on the test thread and blocks until the server has stored the
        // address, so it exists before any screen loads.
        ApiClient.getRetrofit().create(ApiService.class).addUserAddress(CommonUtils.bearerToken(home), "Asha", "Rao",
                "4B", "Hill Road", "Pune", landmark, "411001", "9876543210", "Maharashtra").execute();
    }

    private static void fill(AddAddressActivity form, int id, String value) {
        ((TextView) form.findViewById(id)).setText(value);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // A 10 s deadline shared by every wait in this class; when it passes the wait fails with
        // "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round runs pending main-looper work, then sleeps 20 ms so background network
            // threads can make progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
