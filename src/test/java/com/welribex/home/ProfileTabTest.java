/*
 * Drives Home's two bottom-bar tabs and the profile tab's four sub-tabs, starting each test from
 * the intent that Screens.signIn() returns. Each test builds HomeActivity, clicks views through
 * its data binding, and reads the fragment on screen through top and sub. Both helpers idle the
 * main looper first, so queued fragment transactions are committed before the lookup. The checks
 * cover the toolbar title and its Edit action, the tab text colours, the banner's paging, Back
 * handling, the Contact Us intents, and how a new intent from the payment success screen lands on
 * the orders sub-tab.
 */
package com.welribex.home;

import static com.welribex.home.HomeTabsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.welribex.R;
import com.welribex.Screens;
import com.welribex.home.account.AccountFragment;
import com.welribex.home.account.AddressListFragment;
import com.welribex.home.account.ContactUsFragment;
import com.welribex.home.account.HomeFragment;
import com.welribex.home.account.OrderListFragment;
import com.welribex.home.account.ProfileFragment;
import com.welribex.home.activity.HomeActivity;
import com.welribex.successscreen.PaymentSuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The profile tab of Home, from the app's start after sign-in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    /**
     * Runs after every test, failed ones included, so whatever HomeTabsTest.awaitQuiet waits for
     * is settled before the next test builds its own activity.
     */
    @After
    public void settle() throws InterruptedException {
        HomeTabsTest.awaitQuiet();
    }

    @Test
    public void bottomBarSwitchesTabsAndBackLeadsToAlbumsThenOut() throws Exception {
        // setup() takes the activity through create, start and resume, so the albums tab is
        // already committed when top reads the container.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Screens.signIn()).setup().get();
        HomeFragment albums = (HomeFragment) top(home);
        // The banner page checks below mean nothing until HomeFragment has set bannerAdapter, so
        // this waits for it; await fails the test if that never happens.
        assertTrue(await(() -> albums.bannerAdapter != null));

        home.binding.llProfileView.performClick();
        // Clicking the profile entry swaps the container's fragment; top idles the looper so the
        // cast sees the committed ProfileFragment and not the albums tab.
        ProfileFragment profile = (ProfileFragment) top(home);
        assertProfileBar(home);
        // Edit is offered because the profile opens on its account sub-tab, which the next line
        // confirms.
        assertEquals("Edit", home.binding.homeToolbar.tvToolbarEdit.getText().toString());
        assertTrue(sub(profile) instanceof AccountFragment);
        // The banner stands still under the profile.
        int page = albums.binding.vpBanner.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(page, albums.binding.vpBanner.getCurrentItem());

        // Sub-tabs: the toolbar action belongs to the account tab only.
        profile.binding.llOrder.performClick();
        assertTrue(sub(profile) instanceof OrderListFragment);
        // Leaving the account sub-tab hides Edit; it only comes back when account is chosen again
        // below.
        assertEquals(View.GONE, home.binding.homeToolbar.tvToolbarEdit.getVisibility());
        // ivOrder marks the chosen sub-tab; it goes back to GONE as soon as another sub-tab is
        // picked.
        assertEquals(View.VISIBLE, profile.binding.ivOrder.getVisibility());
        profile.binding.llAddress.performClick();
        assertTrue(sub(profile) instanceof AddressListFragment);
        assertEquals(View.GONE, profile.binding.ivOrder.getVisibility());
        profile.binding.llContactUs.performClick();
        assertTrue(sub(profile) instanceof ContactUsFragment);
        profile.binding.llAccount.performClick();
        assertTrue(sub(profile) instanceof AccountFragment);
        assertEquals(View.VISIBLE, home.binding.homeToolbar.tvToolbarEdit.getVisibility());

        // assertAlbumsBar compares by identity, so this also proves the tab switch reuses the same
        // HomeFragment and does not rebuild it.
        home.binding.llAlbumView.performClick();
        assertAlbumsBar(home, albums);
        home.binding.llProfileView.performClick();
        assertProfileBar(home);

        // Back from the profile: the albums tab again, its banner turning once more; Back there closes Home.
        home.onBackPressed();
        assertAlbumsBar(home, albums);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Exactly one advance after six seconds: the pager moved again once its tab came back, and
        // a second step does not fit in that time.
        assertEquals(page + 1, albums.binding.vpBanner.getCurrentItem());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void contactUsDialsAndWritesToSupport() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Screens.signIn()).setup().get();
        home.binding.llProfileView.performClick();
        ProfileFragment profile = (ProfileFragment) top(home);
        profile.binding.llContactUs.performClick();
        ContactUsFragment contact = (ContactUsFragment) sub(profile);

        contact.binding.callUsButton.performClick();
        // awaitStarted gives the click one second to start an activity; the dial intent carries
        // the number as a tel: URI.
        Intent dial = Screens.awaitStarted(home, 1000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550123456", dial.getData().toString());
        // Once the dial intent has gone out the button is disabled; the no-dialler test below
        // shows it stays enabled when nothing was started.
        assertFalse(contact.binding.callUsButton.isEnabled());

        contact.binding.sendEmailButton.performClick();
        Intent chooser = Screens.awaitStarted(home, 1000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real mail intent in EXTRA_INTENT, so its action and mailto data
        // are read from that inner intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getData().toString());
    }

    @Test
    public void callUsWithNoDiallerOnTheDeviceSaysSo() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Screens.signIn()).setup().get();
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException when no activity
        // resolves an intent, which is how a device without a dialler is modelled here.
        shadowOf(home.getApplication()).checkActivities(true);
        home.binding.llProfileView.performClick();
        ProfileFragment profile = (ProfileFragment) top(home);
        profile.binding.llContactUs.performClick();
        ContactUsFragment contact = (ContactUsFragment) sub(profile);

        contact.binding.callUsButton.performClick();
        // The fragment catches that failure and reports it in a toast instead of crashing, and
        // leaves the button usable.
        assertEquals("No app on this device can make calls.", ShadowToast.getTextOfLatestToast());
        assertTrue(contact.binding.callUsButton.isEnabled());
    }

    @Test
    public void paymentSuccessComesBackToHomesOrdersTab() throws Exception {
        // The controller is kept because newIntent must go to this same instance, as the system
        // does for a singleTop activity.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, Screens.signIn()).setup();
        HomeActivity home = controller.get();
        ComponentName self = new ComponentName(home, HomeActivity.class);
        // The manifest's singleTop launch mode, together with CLEAR_TOP on the returning intent,
        // is what makes the running Home get onNewIntent instead of a second copy.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, home.getPackageManager().getActivityInfo(self, 0).launchMode);

        PaymentSuccessActivity success = Robolectric.buildActivity(PaymentSuccessActivity.class).setup().get();
        // The success screen's dashboard button builds the intent back to Home; here it is only
        // captured and then replayed into the controller.
        success.binding.btnGoToDashboard.performClick();
        Intent back = Screens.awaitStarted(success, 1000);
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // From the albums tab, the profile opens on its orders.
        controller.newIntent(back);
        ProfileFragment profile = (ProfileFragment) top(home);
        assertProfileBar(home);
        assertTrue(sub(profile) instanceof OrderListFragment);
        // Orders is the sub-tab in front, so the account-only Edit action stays hidden.
        assertEquals(View.GONE, home.binding.homeToolbar.tvToolbarEdit.getVisibility());

        // With the profile already showing, it switches to its orders.
        profile.binding.llAccount.performClick();
        assertTrue(sub(profile) instanceof AccountFragment);
        // The profile is already showing, so this checks that the same ProfileFragment stays and
        // only its child switches to orders.
        controller.newIntent(back);
        assertTrue(top(home) == profile);
        assertTrue(sub(profile) instanceof OrderListFragment);
    }

    /**
     * The selected tab's label takes splash_startcolor and the other one light_text_color;
     * assertAlbumsBar checks the mirror image.
     */
    private static void assertProfileBar(HomeActivity home) {
        assertTrue(top(home) instanceof ProfileFragment);
        assertEquals("Profile", home.binding.homeToolbar.tvToolbarTitle.getText().toString());
        assertEquals(home.getColor(R.color.splash_startcolor), home.binding.tvProfileText.getCurrentTextColor());
        assertEquals(home.getColor(R.color.light_text_color), home.binding.tvAlbumText.getCurrentTextColor());
    }

    /**
     * Identity with the first HomeFragment shows that the albums tab was kept across switches and
     * Back.
     */
    private static void assertAlbumsBar(HomeActivity home, HomeFragment albums) {
        assertTrue(top(home) == albums);
        assertEquals("Your Albums", home.binding.homeToolbar.tvToolbarTitle.getText().toString());
        assertEquals(View.GONE, home.binding.homeToolbar.tvToolbarEdit.getVisibility());
        assertEquals(home.getColor(R.color.splash_startcolor), home.binding.tvAlbumText.getCurrentTextColor());
        assertEquals(home.getColor(R.color.light_text_color), home.binding.tvProfileText.getCurrentTextColor());
    }

    /** The tab on top of Home's container, once pending transactions have run. */
    private static Fragment top(HomeActivity home) {
        // Without this idle, a tab just clicked may still be pending and findFragmentById would
        // return the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static Fragment sub(ProfileFragment profile) {
        // Sub-tabs live in the profile's child fragment manager under profileFl, so the activity's
        // manager would not find them.
        shadowOf(Looper.getMainLooper()).idle();
        return profile.getChildFragmentManager().findFragmentById(R.id.profileFl);
    }
}
