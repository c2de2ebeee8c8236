/*
 * Drives Home's albums tab end to end under Robolectric. Each test starts HomeActivity with the
 * intent from Screens.signIn, lets background work and main-looper posts run, and then checks the
 * views, the database rows and the app's files. saveAlbum writes albums the way the album screens
 * leave them, so deletion and start-up cleanup can be checked on rows and folders alike. Database
 * work goes through off on a fresh thread, away from the main thread. State that appears later is
 * polled with await, which idles the main looper between checks. After each test, awaitQuiet waits
 * for the app's own threads to end.
 */
package com.welribex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.welribex.R;
import com.welribex.Screens;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.database.User;
import com.welribex.database.UserAlbum;
import com.welribex.gallery.GalleryActivity;
import com.welribex.home.account.HomeFragment;
import com.welribex.home.activity.HomeActivity;
import com.welribex.review.ReviewActivity;
import com.welribex.utils.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** The albums tab of Home, each job from the app's start after sign-in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * The same array is passed to the shadow's grant and deny calls and used as the permissions of
     * each simulated result, so the two always match.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * This is the instance getInstance returns for the application, so rows written here are the
     * ones the screens read.
     */
    private final MyDatabase db = MyDatabase.getInstance(RuntimeEnvironment.getApplication());
    /**
     * The app's files directory. Each album keeps its Albums/<id> folder and its
     * FLASHBACK_TEMP/<userId>/<id> folder under it.
     */
    private final File files = RuntimeEnvironment.getApplication().getFilesDir();

    /**
     * Lets the app's background work (its database and file tasks) end before the next test: a
     * task left running would open the database under the next test's fresh app while that app
     * creates it.
     */
    @After
    public void settle() throws InterruptedException {
        // await's result is not checked here, so after 5 s the teardown goes on even if a thread
        // is still busy.
        awaitQuiet();
    }

    static void awaitQuiet() throws InterruptedException {
        // A thread counts as busy while any frame on its stack belongs to a com.welribex. class.
        // The current thread is left out, since it always has such frames.
        await(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(thread -> thread.getKey() != Thread.currentThread()
                && Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getClassName().startsWith("com.welribex."))));
    }

    @Test
    public void albumsTabShowsTheServersBannersAndTheSavedAlbums() throws Exception {
        // Sign-in comes first because saveAlbum reads getLoggedInUser and dereferences the user's
        // id.
        Intent signedIn = Screens.signIn();
        String trip = saveAlbum("Trip", "true");
        saveAlbum("Party", "true");
        String draft = saveAlbum("Draft", "false");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, signedIn).setup().get();
        HomeFragment albums = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);

        // Of the three albums saved, only the two completed ones count. The draft is left out of
        // both the text and the grid.
        assertTrue(await(() -> "Asha, you've 2 albums in your profile.".equals(albums.binding.tvAlbumCount.getText().toString())));
        assertEquals(View.VISIBLE, albums.binding.albumLayout.getVisibility());
        assertEquals(View.GONE, albums.binding.noAlbumLayout.getVisibility());
        assertEquals(2, albums.binding.recyclerViewAlbum.getAdapter().getItemCount());
        // The start-up cleanup takes the draft and its folder only.
        assertTrue(await(() -> off(() -> db.getUserAlbumDao().getAlbumById(draft)) == null));
        assertFalse(new File(files, "Albums/" + draft).exists());
        assertNotNull(off(() -> db.getUserAlbumDao().getAlbumById(trip)));

        // The carousel: the server's three banners, their images fetched from it, kept for offline use.
        assertTrue(await(() -> albums.bannerAdapter != null));
        assertEquals(3, albums.bannerAdapter.getRealCount());
        assertEquals(3, albums.binding.indicator.getChildCount());
        // The fetched list is kept under "offline_banner_list" in SessionManager. The offline test
        // depends on this entry.
        assertTrue(new SessionManager(activity).getString("offline_banner_list").contains("banner1.png"));
        // Each page shows the image fetched from the stand-in (a failed load would leave it empty).
        assertTrue(await(() -> {
            int loaded = 0;
            // Walks the pager's current child views. A page counts once its ImageView holds a
            // BitmapDrawable.
            for (int i = 0; i < albums.binding.vpBanner.getChildCount(); i++) {
                ImageView page = albums.binding.vpBanner.getChildAt(i).findViewById(R.id.img_banner);
                loaded += page.getDrawable() instanceof BitmapDrawable ? 1 : 0;
            }
            return loaded == 3;
        }));
        // Page 99 shows the first banner; after the 5 s interval the pager turns by itself.
        assertEquals(99, albums.binding.vpBanner.getCurrentItem());
        // idleFor moves the main looper's clock 6 s ahead, past the 5 s interval, so the scheduled
        // turn runs and the pager moves from 99 to 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(100, albums.binding.vpBanner.getCurrentItem());
    }

    @Test
    public void freshUserOfflineSeesTheEmptyStateAndTheBannersKeptFromLastTime() throws Exception {
        Intent signedIn = Screens.signIn();
        HomeActivity online = Robolectric.buildActivity(HomeActivity.class, signedIn).setup().get();
        HomeFragment first = (HomeFragment) online.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // This first, online start stores the banner list. The offline start below has only that
        // stored list to show.
        assertTrue(await(() -> first.bannerAdapter != null));

        ConnectivityManager connectivity = online.getSystemService(ConnectivityManager.class);
        // Clearing the active network makes the next HomeActivity see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeActivity offline = Robolectric.buildActivity(HomeActivity.class, signedIn).setup().get();
        HomeFragment albums = (HomeFragment) offline.getSupportFragmentManager().findFragmentById(R.id.frameLayout);

        // There is no await here: the adapter is already set after setup, holding the three
        // banners kept from the online start.
        assertEquals(3, albums.bannerAdapter.getRealCount());
        // No albums were saved for this user, so once loading ends the empty state and its arrow
        // show, and the count does not.
        assertTrue(await(() -> albums.binding.progressBar.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, albums.binding.noAlbumLayout.getVisibility());
        assertEquals(View.VISIBLE, albums.binding.ivDownArrow.getVisibility());
        assertEquals(View.GONE, albums.binding.albumLayout.getVisibility());
        assertEquals(View.GONE, albums.binding.tvAlbumCount.getVisibility());
    }

    @Test
    public void tappingASavedAlbumOpensItsReview() throws Exception {
        Intent signedIn = Screens.signIn();
        String trip = saveAlbum("Trip", "true");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, signedIn).setup().get();

        // album waits for the cell to be bound before it is clicked.
        album(activity, 0).performClick();

        Intent review = Screens.awaitStarted(activity, 5000);
        assertEquals(ReviewActivity.class.getName(), review.getComponent().getClassName());
        // The review screen receives the tapped album's id in the "album_id" extra.
        assertEquals(trip, review.getStringExtra("album_id"));
    }

    @Test
    public void deletingSavedAlbumsTakesTheirRowsAndFoldersAndUpdatesTheCount() throws Exception {
        Intent signedIn = Screens.signIn();
        saveAlbum("Trip", "true");
        saveAlbum("Party", "true");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, signedIn).setup().get();
        HomeFragment albums = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);

        View first = album(activity, 0);
        // The id is read before deleting, from the UserAlbum held as the cell's tag.
        String gone = ((UserAlbum) first.getTag()).albumId;
        assertTrue(first.performLongClick());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Would you like to delete " + ((UserAlbum) first.getTag()).albumName, shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Two albums minus one leaves "1 album", in the singular.
        assertTrue(await(() -> "Asha, you've 1 album in your profile.".equals(albums.binding.tvAlbumCount.getText().toString())));
        // Every trace must be gone: the row, the sequenced photos, the unsequenced record, the
        // Albums folder and the crop folder under FLASHBACK_TEMP/<userId>.
        assertNull(off(() -> db.getUserAlbumDao().getAlbumById(gone)));
        assertTrue(off(() -> db.getImageDao().getPhotosByAlbumId(gone)).isEmpty());
        assertNull(off(() -> db.getImageDao().getUnsequencedPhoto(gone)));
        assertFalse(new File(files, "Albums/" + gone).exists());
        assertFalse(new File(files, "FLASHBACK_TEMP/" + ((UserAlbum) first.getTag()).userId + "/" + gone).exists());

        // The last one goes too: the grid gives way to the empty state.
        assertTrue(album(activity, 0).performLongClick());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> albums.binding.noAlbumLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, albums.binding.tvAlbumCount.getVisibility());
    }

    @Test
    public void addButtonAsksForStorageThenOpensTheGallery() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, Screens.signIn()).setup().get();

        activity.binding.btnSelectImage.performClick();
        // 101 is the request code for storage. The same code is passed back in the simulated
        // result below.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Robolectric records the request but never answers it, so the result is delivered by
        // hand. 0 is PERMISSION_GRANTED for both permissions.
        activity.onRequestPermissionsResult(101, STORAGE, new int[]{0, 0});
        assertEquals(GalleryActivity.class.getName(), Screens.awaitStarted(activity, 1000).getComponent().getClassName());

        // Once held, the add button goes straight to the gallery.
        activity.binding.btnSelectImage.performClick();
        assertEquals(GalleryActivity.class.getName(), Screens.awaitStarted(activity, 1000).getComponent().getClassName());
    }

    @Test
    public void refusedStorageAsksAgainOrPointsToTheSettings() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, Screens.signIn()).setup().get();
        // Denying both means the click below must make a request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        activity.binding.btnSelectImage.performClick();

        // An ordinary refusal: the rationale comes up before the request is made again.
        rationale(activity, true);
        // -1 is PERMISSION_DENIED. With the rationale flag true, this counts as an ordinary
        // refusal.
        activity.onRequestPermissionsResult(101, STORAGE, new int[]{-1, -1});
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Flashback need access to your storage", shadowOf(ask).getMessage().toString());

        // Refused for good: the same rationale, pointing to the app's settings; no gallery.
        rationale(activity, false);
        // With the rationale flag false, the same denial counts as permanent. A new dialog is
        // built rather than the earlier one being reused.
        activity.onRequestPermissionsResult(101, STORAGE, new int[]{-1, -1});
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(settings != ask);
        assertEquals("Flashback need access to your storage", shadowOf(settings).getMessage().toString());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted, so the settings intent gets recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Drains every other recorded start and fails if any of them opened the gallery.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertFalse(started.toString(), started.getComponent() != null && started.getComponent().getClassName().equals(GalleryActivity.class.getName()));
        }
    }

    private static void rationale(HomeActivity activity, boolean show) {
        for (String permission : STORAGE) {
            // The flag is set for both storage permissions, whichever of them the activity asks
            // about.
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, show);
        }
    }

    /** The grid cell at the position, once the saved albums are laid out. */
    private static View album(HomeActivity activity, int position) throws InterruptedException {
        HomeFragment albums = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // Cells exist only after the saved albums load and are laid out. The test fails after 5 s
        // without one.
        assertTrue(await(() -> albums.binding.recyclerViewAlbum.findViewHolderForAdapterPosition(position) != null));
        return albums.binding.recyclerViewAlbum.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Saves an album for the signed-in user as the album-making screens leave it: its row, its
     * page photos (the first flagged as cover) copied under Albums/<id>, the cover record
     * (sequence -1) and the crop cache folder.
     */
    private String saveAlbum(String name, String completed) throws Exception {
        return off(() -> {
            User user = db.getUserDao().getLoggedInUser();
            UserAlbum album = new UserAlbum();
            // The nanoTime suffix keeps ids distinct even when one test saves two albums under the
            // same name.
            album.albumId = name + System.nanoTime();
            album.userId = user.id;
            album.albumName = name;
            album.createdDate = "" + System.currentTimeMillis();
            album.isCompleted = completed;
            db.getUserAlbumDao().insert(album);
            File folder = new File(files, "Albums/" + album.albumId);
            // mkdirs returns false for a folder that already exists, so any clash of ids fails
            // right here.
            assertTrue(folder.mkdirs() && new File(files, "FLASHBACK_TEMP/" + user.id + "/" + album.albumId).mkdirs());
            // Sequence -1 is the cover record; 0 and 1 are the pages. Sequences -1 and 0 are
            // flagged as cover, and 1 is not.
            for (int seq = -1; seq < 2; seq++) {
                AlbumPhoto photo = new AlbumPhoto();
                photo.photoId = album.albumId + seq;
                photo.albumId = album.albumId;
                photo.sequenceNumber = seq;
                photo.isCoverPhoto = seq < 1;
                // Math.max maps -1 to 0, so the cover record and page 0 share 0.jpg. On the second
                // pass that file already exists, so createNewFile is skipped.
                photo.storagePath = new File(folder, Math.max(seq, 0) + ".jpg").getPath();
                assertTrue(new File(photo.storagePath).exists() || new File(photo.storagePath).createNewFile());
                db.getImageDao().insert(photo);
            }
            return album.albumId;
        });
    }

    static <T> T off(Callable<T> work) throws Exception {
        // Each call starts a new thread, so there is no executor to shut down. get blocks and
        // rethrows failures wrapped in an ExecutionException.
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    static boolean await(Check done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // Idling before each check runs posted main-thread work, such as view updates queued
            // by finished background tasks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (done.holds()) {
                    return true;
                }
            } catch (Exception notYet) {
                // checked again below
            }
            // The 20 ms pause gives the app's background threads time to progress between polls.
            Thread.sleep(20);
        }
        // Returns false when the 5 s deadline passes. The callers wrap the result in assertTrue.
        return false;
    }

    interface Check {
        /**
         * holds may throw checked exceptions, so a check can call off. Any exception counts as
         * "not yet".
         */
        boolean holds() throws Exception;
    }
}
