/*
 * Robolectric tests drive the review of a finished album, from Home's album grid through
 * reordering pages, renaming, changing the cover, editing a page and the page-curl preview. Each
 * test calls openReview or reviewIntent first. That signs in, seeds the user's album rows and
 * image files, and sets the albumId and cover fields that later assertions read. Database calls go
 * through off() on one background thread. await() advances the main looper until a condition
 * holds, so asynchronous loads and saves are polled rather than assumed done. A child screen's
 * result is passed back with answer().
 */
package com.welribex.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welribex.R;
import com.welribex.Screens;
import com.welribex.albumview.Curl.CurlActivity;
import com.welribex.albumview.Curl.CurlView;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.database.UserAlbum;
import com.welribex.gallery.GalleryActivity;
import com.welribex.home.activity.HomeActivity;
import com.welribex.selectedImage.AlbumNameActivity;
import com.welribex.selectedImage.EnterAlbumActivity;
import com.welribex.selectedImage.SelectedImageActivity;
import com.welribex.utils.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import io.reactivex.plugins.RxJavaPlugins;
import javax.microedition.khronos.opengles.GL10;

/** Issue 10: reviewing a saved album, from sign-in and Home's album grid. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    /**
     * Application context shared by the database, the SessionManager checks and the test image
     * files.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every DAO call in the tests goes through this handle, always via off().
     */
    private final MyDatabase db = MyDatabase.getInstance(context);
    /**
     * One thread, so DAO calls submitted by off() run one at a time in submission order.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        // Interrupts anything still queued so this test's thread does not outlive it.
        io.shutdownNow();
    }

    // ---- 1. review ----

    @Test
    public void reviewShowsCoverNameAndThe36PagesAfterOneBlankCellWithTheBookHintFirst() throws Exception {
        ReviewActivity review = openReview();

        RecyclerView grid = review.binding.rcvReviewImage;
        // 36 pages plus one blank cell at position 0, so page i sits at adapter position i + 1:
        // caption 0 at 1, caption 35 at 36.
        assertEquals(37, grid.getAdapter().getItemCount());
        assertEquals("Goa trip", review.binding.tvPdfCoverName.getText().toString());
        // The blank leading cell has no caption view at all.
        assertNull(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.caption));
        assertEquals("caption 0", captionAt(grid, 1));
        assertEquals("caption 35", captionAt(grid, 36));
        // The cover image loads asynchronously, so wait for it before checking what was stored
        // under cover_path.
        await(() -> review.binding.ivReviewCover.getDrawable() != null);
        // cover_path holds the storage path of the album's unsequenced cover row.
        assertEquals(cover.storagePath, new SessionManager(context).getString("cover_path"));
        assertEquals(View.VISIBLE, review.binding.rlInstruction.getVisibility());
        assertEquals(View.VISIBLE, review.binding.rlBookInstruction.getVisibility());
        // The overlay flags are stored as the strings "true" and "false", and the book flag is
        // already set once its hint shows.
        assertEquals("true", off(() -> db.getUserDao().getLoggedInUser().bookOverlayVisited));

        review.binding.rlBookInstruction.performClick();   // closing it shows the reorder hint and marks that one seen
        await(() -> review.binding.rlReorderInstruction.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, review.binding.rlBookInstruction.getVisibility());
        assertEquals("true", off(() -> db.getUserDao().getLoggedInUser().photoReorderOverlayVisited));
        // The edit hint has not appeared yet, so its flag is still unset.
        assertEquals("false", off(() -> db.getUserDao().getLoggedInUser().photoEditOverlayVisited));
    }

    @Test
    public void eachHintShowsOnceInBookReorderEditOrderAsTheUserRowRecordsThem() throws Exception {
        // The first opening shows the book hint and records it in the user row.
        ReviewActivity first = openReview();
        assertEquals(View.VISIBLE, first.binding.rlBookInstruction.getVisibility());

        ReviewActivity second = reopen(first);   // the book hint was seen: the reorder hint is next
        assertEquals(View.GONE, second.binding.rlBookInstruction.getVisibility());
        assertEquals(View.VISIBLE, second.binding.rlReorderInstruction.getVisibility());
        assertEquals("true", off(() -> db.getUserDao().getLoggedInUser().photoReorderOverlayVisited));
        // Closing the reorder hint brings up the edit hint, which records its own flag.
        second.binding.rlReorderInstruction.performClick();
        await(() -> second.binding.rlEditInstruction.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, second.binding.rlReorderInstruction.getVisibility());
        assertEquals("true", off(() -> db.getUserDao().getLoggedInUser().photoEditOverlayVisited));
        second.binding.rlEditInstruction.performClick();
        // Closing the last hint hides the whole overlay container, not just that hint.
        assertEquals(View.GONE, second.binding.rlInstruction.getVisibility());

        ReviewActivity third = reopen(second);
        // All three flags are now true, so a fresh screen keeps the overlay hidden.
        assertEquals(View.GONE, third.binding.rlInstruction.getVisibility());
    }

    @Test
    public void theHintStillShowsWhenTheUserRowArrivesAfterTheScreenIsOnTheWindow() throws Exception {
        Intent intent = reviewIntent();
        CountDownLatch shown = new CountDownLatch(1);
        ExecutorService held = Screens.holdIoUntil(shown);
        try {
            ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
            // The latch is released only after setup() has returned, so the held work finishes
            // after the screen is already resumed.
            shown.countDown();
            await(() -> review.binding.rlBookInstruction.getVisibility() == View.VISIBLE);
            // The grid must still fill to its last cell even with the late start.
            await(() -> review.binding.rcvReviewImage.findViewHolderForAdapterPosition(36) != null);
        } finally {
            // Clears any RxJava plugin hooks so later tests run with the default handlers.
            RxJavaPlugins.reset();
            held.shutdownNow();
        }
    }

    // ---- 2. reorder ----

    @Test
    public void aLongPressDragsAPageAndTheDropSavesTheNewOrder() throws Exception {
        ReviewActivity review = openReview();
        RecyclerView grid = review.binding.rcvReviewImage;
        // Positions 1 and 3 hold pages 0 and 2, because of the blank cell at 0.
        View from = grid.findViewHolderForAdapterPosition(1).itemView;
        View to = grid.findViewHolderForAdapterPosition(3).itemView;
        // The gesture starts at the centre of the source cell and moves only vertically.
        float x = from.getX() + from.getWidth() / 2f, y = from.getY() + from.getHeight() / 2f;
        float toY = to.getY() + to.getHeight() / 2f;
        // The drag manager scrolls on every frame while a page is held: frames come at the clock's pace.
        ShadowChoreographer.setPaused(true);
        touch(grid, MotionEvent.ACTION_DOWN, x, y);
        // Holding 800 ms without moving passes the long-press delay, which starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // Ten moves of a tenth of the distance each, 20 ms apart; at i = 10 the finger is exactly
        // on the target centre toY.
        for (int i = 1; i <= 10; i++) {
            touch(grid, MotionEvent.ACTION_MOVE, x, y + (toY - y) * i / 10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        touch(grid, MotionEvent.ACTION_UP, x, toY);
        // The dropped page lands at position 3, and the pages that were at 2 and 3 shift up to 1
        // and 2.
        await(() -> "caption 0".equals(captionAt(grid, 3)));
        assertEquals("caption 1", captionAt(grid, 1));
        assertEquals("caption 2", captionAt(grid, 2));

        // The new order is saved off the main thread, so wait for the database before reading it.
        await(() -> "caption 0".equals(pages().get(2).caption));
        List<AlbumPhoto> saved = pages();
        // Sequence numbers come back as 0 to 35 with no gaps; the order becomes 1, 2, 0 and is
        // unchanged from 3 on.
        for (int i = 0; i < 36; i++) {
            assertEquals(i, saved.get(i).sequenceNumber);
            assertEquals("caption " + (i == 0 ? 1 : i == 1 ? 2 : i == 2 ? 0 : i), saved.get(i).caption);
        }
        // A new screen reads the saved order, so the drop outlived the first activity.
        RecyclerView reloaded = reopen(review).binding.rcvReviewImage;
        assertEquals("caption 1", captionAt(reloaded, 1));
        assertEquals("caption 0", captionAt(reloaded, 3));
    }

    // ---- 3. cover and name ----

    @Test
    public void coverAndNameChangedFromReviewShowWhenReviewComesBack() throws Exception {
        ReviewActivity review = openReview();
        RecyclerView grid = review.binding.rcvReviewImage;
        // Reflection into RecyclerView's private listener lists, counted before the round trip
        // through the name screen.
        List<?> touchListeners = (List<?>) field(RecyclerView.class, "mOnItemTouchListeners").get(grid);
        List<?> scrollListeners = (List<?>) field(RecyclerView.class, "mScrollListeners").get(grid);
        // These baselines are compared at the end, so a reload must not stack a second set of drag
        // listeners.
        int touching = touchListeners.size(), scrolling = scrollListeners.size();
        review.binding.llReview.performClick();
        Intent nameIntent = Screens.awaitStarted(review, 5000);
        assertEquals(AlbumNameActivity.class.getName(), nameIntent.getComponent().getClassName());
        // The name screen receives the album id under the same album_id key that Home used.
        assertEquals(albumId, nameIntent.getStringExtra("album_id"));
        AlbumNameActivity name = Robolectric.buildActivity(AlbumNameActivity.class, nameIntent).setup().get();
        // The name is loaded asynchronously into the name screen.
        await(() -> "Goa trip".equals(name.binding.tvAlbumName.getText().toString()));

        name.binding.btnChangeCaption.performClick();
        Intent enterIntent = Screens.awaitStarted(name, 5000);
        EnterAlbumActivity enter = Robolectric.buildActivity(EnterAlbumActivity.class, enterIntent).setup().get();
        enter.binding.etAlbumName.setText("Beach days");
        enter.binding.btnEnter.performClick();
        // Relays the entry screen's result to the name screen, which shows the new name right
        // away.
        answer(name, enterIntent, enter);
        assertEquals("Beach days", name.binding.tvAlbumName.getText().toString());

        name.binding.btnChangePhoto.performClick();
        Intent coverIntent = Screens.awaitStarted(name, 5000);
        SelectedImageActivity select = Robolectric.buildActivity(SelectedImageActivity.class, coverIntent).setup().get();
        await(() -> select.binding.progressBar.getVisibility() == View.GONE);
        select.findViewById(R.id.iv2).performClick();
        await(() -> select.binding.flImageContainer.getVisibility() == View.VISIBLE);
        select.binding.toolbarInclude.tvOtherText.performClick();
        answer(name, coverIntent, select);

        // Leaving the name screen finishes it, and its result is what makes the review screen
        // reload.
        name.binding.toolbar.ivBack.performClick();
        answer(review, nameIntent, name);
        await(() -> "Beach days".equals(review.binding.tvPdfCoverName.getText().toString()));
        // The cover chosen in the selection screen is expected to be the page at sequence 1.
        String page1 = pages().get(1).storagePath;
        await(() -> page1.equals(new SessionManager(context).getString("cover_path")));
        assertEquals(touching, touchListeners.size());   // the reload's drag manager replaced the first one
        assertEquals(scrolling, scrollListeners.size());
    }

    // ---- 4. edit a page ----

    @Test
    public void tappingAPageEditsItsPhotoAndCaptionAndReviewShowsThem() throws Exception {
        // Storage permissions are granted before the edit flow needs them.
        grantStorage();
        ReviewActivity review = openReview();
        RecyclerView grid = review.binding.rcvReviewImage;
        // Adapter position 5 is page index 4, as the position extra below confirms.
        grid.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.clReviewItem).performClick();
        Intent editIntent = Screens.awaitStarted(review, 5000);
        assertEquals(4, editIntent.getIntExtra("position", -1));
        EditAlbumActivity edit = Robolectric.buildActivity(EditAlbumActivity.class, editIntent).setup().get();
        await(() -> edit.binding.vpAlbumPhotos.getAdapter() != null);
        assertEquals(4, edit.binding.vpAlbumPhotos.getCurrentItem());
        // The page label is one-based: index 4 shows "5 / 36".
        assertEquals("5 / 36", edit.binding.tvPageNo.getText().toString());
        edit.binding.ivNext.performClick();
        assertEquals("6 / 36", edit.binding.tvPageNo.getText().toString());
        edit.binding.ivPrev.performClick();
        assertEquals("5 / 36", edit.binding.tvPageNo.getText().toString());

        edit.binding.btnChangeCaption.performClick();
        Intent captionIntent = Screens.awaitStarted(edit, 5000);
        // The current page's caption is handed to the entry screen as its name extra.
        assertEquals("caption 4", captionIntent.getStringExtra("name"));
        EnterAlbumActivity enter = Robolectric.buildActivity(EnterAlbumActivity.class, captionIntent).setup().get();
        enter.binding.etAlbumName.setText("Sunset");
        enter.binding.btnEnter.performClick();
        answer(edit, captionIntent, enter);

        String oldPath = pages().get(4).storagePath;
        edit.binding.btnChangePhoto.performClick();
        Intent galleryIntent = Screens.awaitStarted(edit, 5000);
        assertEquals(GalleryActivity.class.getName(), galleryIntent.getComponent().getClassName());
        assertEquals("edit", galleryIntent.getStringExtra("edit"));
        // A new image in the cache dir stands for the gallery's pick and carries its own captured
        // date.
        AlbumPhoto picked = new AlbumPhoto("new", image(context.getCacheDir(), "picked.jpg", 200), "2020-01-01", null, null);
        shadowOf(edit).receiveResult(galleryIntent, Activity.RESULT_OK, new Intent().putExtra("image", picked));
        await(() -> !oldPath.equals(pages().get(4).storagePath));
        AlbumPhoto page = pages().get(4);
        // The picked image is copied into the album's own folder under an IMG_ prefix, and the
        // replaced file is deleted.
        assertTrue(page.storagePath.startsWith(new File(context.getFilesDir(), "Albums/" + albumId + "/IMG_").getPath()));
        assertTrue(new File(page.storagePath).exists());
        assertFalse(new File(oldPath).exists());
        assertEquals("Sunset", page.caption);
        // The page takes the picked photo's captured date and keeps the caption set just before.
        assertEquals("2020-01-01", page.capturedDate);

        edit.binding.toolbar.ivBack.performClick();
        answer(review, editIntent, edit);
        // Grid position 5 shows page 4's new caption once the review screen reloads.
        await(() -> "Sunset".equals(captionAt(grid, 5)));
    }

    @Test
    public void changingTheCoverPagesPhotoAsksFirstAndTheAlbumCoverFollowsIt() throws Exception {
        grantStorage();
        ReviewActivity review = openReview();
        // Position 1 is page 0, the page flagged as the cover.
        review.binding.rcvReviewImage.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.clReviewItem).performClick();
        Intent editIntent = Screens.awaitStarted(review, 5000);
        EditAlbumActivity edit = Robolectric.buildActivity(EditAlbumActivity.class, editIntent).setup().get();
        await(() -> edit.binding.vpAlbumPhotos.getAdapter() != null);
        assertEquals("1 / 36", edit.binding.tvPageNo.getText().toString());
        edit.binding.ivPrev.performClick();
        // Prev on the first page does not go below 1.
        assertEquals("1 / 36", edit.binding.tvPageNo.getText().toString());

        edit.binding.btnChangePhoto.performClick();
        // For the cover page nothing starts at once; a confirmation dialog comes first.
        assertNull(shadowOf(edit).getNextStartedActivity());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent galleryIntent = Screens.awaitStarted(edit, 5000);
        AlbumPhoto picked = new AlbumPhoto("new", image(context.getCacheDir(), "cover.jpg", 100), "2020-02-02", null, null);
        shadowOf(edit).receiveResult(galleryIntent, Activity.RESULT_OK, new Intent().putExtra("image", picked));
        // Replacing the cover page's photo also rewrites the unsequenced cover row.
        await(() -> !cover.storagePath.equals(off(() -> db.getImageDao().getUnsequencedPhoto(albumId)).storagePath));
        String newPath = pages().get(0).storagePath;
        // Afterwards the cover row and page 0 share the same new path.
        assertEquals(newPath, off(() -> db.getImageDao().getUnsequencedPhoto(albumId)).storagePath);

        edit.binding.toolbar.ivBack.performClick();
        answer(review, editIntent, edit);
        await(() -> newPath.equals(new SessionManager(context).getString("cover_path")));
    }

    // ---- 5. page-curl preview ----

    @Test
    public void theBookButtonSavesThePagesAndTheCurlShowsThemTwoAtATime() throws Exception {
        grantStorage();
        ReviewActivity review = openReview();
        // The book button writes every page out as a file before it starts the curl screen.
        review.binding.ivBook.performClick();
        Intent curlIntent = Screens.awaitStarted(review, 5000);
        assertEquals(CurlActivity.class.getName(), curlIntent.getComponent().getClassName());
        int userId = off(() -> db.getUserDao().getLoggedInUser().id);
        // Page files go under the files dir, keyed by the signed-in user's id and then the album
        // id.
        File pagesDir = new File(context.getFilesDir(), "FLASHBACK_TEMP/" + userId + "/" + albumId);
        assertTrue(new File(pagesDir, "img_album_front_cover.jpeg").length() > 0);
        // Page files are numbered from 1, after the front cover file, and each must be non-empty.
        for (int i = 1; i <= 36; i++) {
            assertTrue("img_" + i, new File(pagesDir, "img_" + i + ".jpeg").length() > 0);
        }

        RuntimeEnvironment.setQualifiers("+land");   // the device turns as CurlActivity asks
        CurlActivity curl = Robolectric.buildActivity(CurlActivity.class, curlIntent).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, curl.getRequestedOrientation());
        LinearLayout dots = curl.findViewById(R.id.indicator);
        await(() -> dots.getChildCount() == 20);
        // The white dot marks the current spread.
        assertEquals(white(curl), ((TextView) dots.getChildAt(0)).getCurrentTextColor());
        CurlView book = curl.findViewById(R.id.curl);
        GLSurfaceView.Renderer renderer = renderer(book);
        // Every GL call on this proxy returns null and does nothing, so the frames exercise only
        // the page logic.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (proxy, method, args) -> null);
        // The test calls the renderer callbacks itself, in the order the GL thread would: created,
        // changed, then draw.
        renderer.onSurfaceCreated(gl, null);
        renderer.onSurfaceChanged(gl, book.getWidth(), book.getHeight());
        // Clears the log so only this frame's page-index entries count.
        ShadowLog.clear();
        renderer.onDrawFrame(gl);
        assertEquals(List.of("::0"), drawnPages());   // the cover alone, on the right

        int w = book.getWidth(), h = book.getHeight();
        // A swipe from 90% to 10% of the width at mid height turns one leaf from right to left.
        touch(book, MotionEvent.ACTION_DOWN, w * 0.9f, h / 2f);
        touch(book, MotionEvent.ACTION_MOVE, w * 0.2f, h / 2f);
        touch(book, MotionEvent.ACTION_UP, w * 0.1f, h / 2f);
        // One frame starts the curl, the idle lets it finish, and the frame after the log is
        // cleared shows the new spread.
        renderer.onDrawFrame(gl);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ShadowLog.clear();
        renderer.onDrawFrame(gl);
        // The current index moves from 0 to 2 after one turn.
        assertEquals(2, book.getCurrentIndex());
        assertEquals(List.of("::1", "::2"), drawnPages());   // the back of the cover, and page 1 from the folder above
        await(() -> white(curl) == ((TextView) dots.getChildAt(1)).getCurrentTextColor());
        assertFalse(white(curl) == ((TextView) dots.getChildAt(0)).getCurrentTextColor());
    }

    // ---- helpers ----

    private String albumId;
    /**
     * The album's unsequenced row as read back after seeding; the cover tests compare its path
     * with cover_path.
     */
    private AlbumPhoto cover;

    /**
     * Signs in, saves a finished album for the user as the album-making screens leave it (36 pages,
     * page 0 flagged as the cover, and the cover record), and opens it from Home's album grid.
     */
    private ReviewActivity openReview() throws Exception {
        return reviewOf(reviewIntent());
    }

    /** The intent that a tap on the saved album in Home's grid starts. */
    private Intent reviewIntent() throws Exception {
        // Gives the intent that opens Home for the signed-in user.
        Intent homeIntent = Screens.signIn();
        // nanoTime gives each call its own album id and folder, and the same value serves as the
        // created date.
        albumId = "" + System.nanoTime();
        File dir = new File(context.getFilesDir(), "Albums/" + albumId);
        dir.mkdirs();
        off(() -> {
            UserAlbum album = new UserAlbum();
            album.albumId = albumId;
            album.albumName = "Goa trip";
            album.createdDate = albumId;
            album.isCompleted = "true";
            album.userId = db.getUserDao().getLoggedInUser().id;
            db.getUserAlbumDao().insert(album);
            // The loop starts at -1 for the cover record, which has sequence -1 and no caption; 0
            // to 35 are the pages, and only page 0 is flagged as the cover.
            for (int i = -1; i < 36; i++) {
                AlbumPhoto photo = new AlbumPhoto("p" + i, image(dir, "IMG_" + i + ".jpg", i), "2019-05-01", null, null);
                photo.albumId = albumId;
                photo.sequenceNumber = i;
                photo.caption = i < 0 ? null : "caption " + i;
                photo.isCoverPhoto = i == 0;
                db.getImageDao().insert(photo);
            }
            // Read back the unsequenced row so tests can compare its storagePath later.
            cover = db.getImageDao().getUnsequencedPhoto(albumId);
            return null;
        });
        // Home is built only after the rows exist, so its grid lists exactly this one album.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        RecyclerView albums = home.findViewById(R.id.recyclerViewAlbum);
        await(() -> albums.getChildCount() == 1);
        albums.getChildAt(0).performClick();
        Intent intent = Screens.awaitStarted(home, 5000);
        // The tap on the album must pass its id on to the review screen.
        assertEquals(albumId, intent.getStringExtra("album_id"));
        return intent;
    }

    private static ReviewActivity reopen(ReviewActivity review) throws Exception {
        // Builds a new activity from the same intent, so it reloads everything from the database.
        return reviewOf(review.getIntent());
    }

    private static ReviewActivity reviewOf(Intent intent) throws Exception {
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
        RecyclerView grid = review.binding.rcvReviewImage;
        // findViewHolderForAdapterPosition gives null until a position is bound, so waiting for 36
        // means all 37 cells are there.
        await(() -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(36) != null);
        return review;
    }

    /** Waits for the child screen to finish, then hands its result to the screen that started it. */
    private static void answer(Activity parent, Intent started, Activity child) throws Exception {
        // Forwards the finished child's result code and data, then idles so the parent's result
        // handling runs.
        await(child::isFinishing);
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<AlbumPhoto> pages() throws Exception {
        List<AlbumPhoto> pages = off(() -> db.getImageDao().getPhotosByAlbumId(albumId));
        // Sorted here so index i is the page with sequence number i; the drag test's check shows
        // the -1 cover row is not in this list.
        pages.sort(Comparator.comparingInt(photo -> photo.sequenceNumber));
        return pages;
    }

    private void grantStorage() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The renderer that GLSurfaceView's GL thread would drive; the test stands in for that thread. */
    private static GLSurfaceView.Renderer renderer(GLSurfaceView view) throws Exception {
        // GLSurfaceView keeps its renderer in a private field, read here by reflection.
        Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
        field.setAccessible(true);
        return (GLSurfaceView.Renderer) field.get(view);
    }

    private static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The pages CurlActivity's page provider drew since the log was cleared, by index. */
    private static List<String> drawnPages() {
        // The page provider logs under the tag INDEX:: with messages such as "::0".
        return ShadowLog.getLogsForTag("INDEX::").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static int white(Activity activity) {
        return activity.getResources().getColor(R.color.white);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both set to now, with no meta state; the event is recycled
        // once dispatched.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static String image(File dir, String name, int shade) throws Exception {
        // A 40 by 40 solid JPEG; the red channel is shade * 7 & 255, so shade -1 gives 249 and
        // shade 200 gives 120.
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(shade * 7 & 255, 90, 160));
        graphics.fillRect(0, 0, 40, 40);
        File file = new File(dir, name);
        ImageIO.write(image, "jpg", file);
        return file.getAbsolutePath();
    }

    private static String captionAt(RecyclerView grid, int position) {
        // Throws a NullPointerException if that position is not bound, or is the captionless blank
        // cell.
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.caption)).getText().toString();
    }

    private <T> T off(Callable<T> work) throws Exception {
        // Blocks until the work finishes; its exception comes back wrapped in an
        // ExecutionException.
        return io.submit(work).get();
    }

    /**
     * Unlike BooleanSupplier, a check may throw, so lambdas can call off().
     */
    private interface Check {
        boolean holds() throws Exception;
    }

    private static void await(Check condition) throws Exception {
        // A 30 s real-time deadline. Each pass runs 16 ms of main-looper work and sleeps 20 ms so
        // background threads progress. The condition is first checked only after one pass.
        long end = System.currentTimeMillis() + 30000;
        do {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        } while (!condition.holds());
    }
}
