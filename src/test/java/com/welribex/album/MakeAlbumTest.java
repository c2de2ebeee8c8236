/*
 * Walks album making screen by screen: the gallery picks pictures from a media store faked by a
 * content provider, Next saves a draft album with copies of 36 photos, the cover choice writes a
 * cover record, the name screen completes the album, and the crop screen rewrites the cover
 * record. Each screen runs as its own Robolectric controller built from the intent the previous
 * screen started, and results go back through deliver, which repeats the system's stop, result,
 * restart order. State passed between steps lives in the app's Room database, read off the main
 * thread by db, and in files under the app's files directory.
 */
package com.welribex.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welribex.R;
import com.welribex.Screens;
import com.welribex.StandInServer;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.database.UserAlbum;
import com.welribex.gallery.GalleryActivity;
import com.welribex.gallery.fragment.FolderImagesFragment;
import com.welribex.home.activity.HomeActivity;
import com.welribex.review.ReviewActivity;
import com.welribex.selectedImage.AlbumNameActivity;
import com.welribex.selectedImage.EnterAlbumActivity;
import com.welribex.selectedImage.ImageCropActivity;
import com.welribex.selectedImage.SelectedImageActivity;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import io.reactivex.plugins.RxJavaPlugins;

/** Making an album from the device's pictures: pick 36, choose the cover, name it, crop it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp", shadows = MakeAlbumTest.TextToast.class)
public class MakeAlbumTest {

    /**
     * Rows of id, file path, date taken and folder name; the provider adds them by position to a
     * cursor built from the app's projection, so they line up only while the app asks for those
     * columns in that order.
     */
    private final List<Object[]> media = new ArrayList<>();
    /**
     * The gallery controller now running; pickerAnswers delivers results to it, so openGallery or
     * the test must set it first.
     */
    private ActivityController<GalleryActivity> galleryScreen;

    /** The device: storage permissions granted, and a media store of 40 pictures in two folders (30 + 10). */
    @Before
    public void deviceWithPictures() throws Exception {
        // Must run before anything else in the sandbox contacts the server.
        oneServer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Pictures 0 to 29 go in Camera and 30 to 39 in Trips, so pick36 (all of Camera plus the
        // first 6 of Trips) selects pictures 0 to 35.
        for (int i = 0; i < 40; i++) {
            String bucket = i < 30 ? "Camera" : "Trips";
            File file = new File(app.getCacheDir(), "DCIM/" + bucket + "/IMG_" + i + ".png");
            file.getParentFile().mkdirs();
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            // Every pixel's red channel is set to 6·i, for example 30 for picture 5 and at most
            // 234 for picture 39, so each picture has its own colour; the cover choice test reads
            // this back.
            for (int p = 0; p < 64; p++) image.setRGB(p % 8, p / 8, 0x010000 * (i * 6));
            ImageIO.write(image, "png", file);
            // Ids start at 100 and dates fall as i grows, so picture 0 is the newest and the rows
            // are already newest first.
            media.add(new Object[]{100L + i, file.getAbsolutePath(), 1_700_000_000_000L - i, bucket});
        }
        // Every media store query is answered by this provider, whatever its selection.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                // The rows are in the order the app asks for (date taken, newest first).
                MatrixCursor cursor = new MatrixCursor(projection);
                // Selection and arguments are ignored, so both folders come back from every query.
                for (Object[] row : media) cursor.addRow(row);
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return "image/png";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                // Writes are not supported: inserts give null and delete and update change
                // nothing.
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /**
     * The custom shadow and native graphics give this class Robolectric sandboxes of its own, where
     * StandInServer starts another server and points the settings at it: the settings are put back,
     * so that every sandbox talks to the server that the first one started.
     */
    private static void oneServer() throws Exception {
        // The settings that StandInServer.get() writes.
        String[] names = {"welribex.api.base", "welribex.country.base", "welribex.banner.base", "welribex.reachability.host"};
        String[] kept = new String[names.length];
        for (int i = 0; i < names.length; i++) kept[i] = System.getProperty(names[i]);
        StandInServer.get();
        // Values are put back only when the first one was already set, that is when an earlier
        // sandbox had started a server; on the first run the new server's values stay.
        for (int i = 0; i < names.length && kept[0] != null; i++) System.setProperty(names[i], kept[i]);
    }

    @Test
    public void pickPhotosFromTheDevicesFolders() throws Exception {
        GalleryActivity gallery = openGallery();
        RecyclerView folders = gallery.folderFragment.binding.folderList;
        // Three rows: the import row, then Camera and Trips.
        await(() -> folders.getChildCount() == 3);
        assertEquals("Import from Google Photos", text(folders.getChildAt(0), R.id.tvFolderName));
        // The import row shows no count until something has been imported.
        assertEquals("", text(folders.getChildAt(0), R.id.tvFolderSize));
        assertEquals("Camera", text(folders.getChildAt(1), R.id.tvFolderName));
        assertEquals("30", text(folders.getChildAt(1), R.id.tvFolderSize));
        assertEquals("Trips", text(folders.getChildAt(2), R.id.tvFolderName));
        assertEquals("10", text(folders.getChildAt(2), R.id.tvFolderSize));

        RecyclerView grid = openFolder(gallery, 1);
        assertEquals("Camera", gallery.binding.tvTitle.getText().toString());
        assertEquals("30", gallery.binding.tvCount.getText().toString());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // All 30 cells are laid out at once because the tall screen in @Config fits the whole
        // grid.
        assertEquals(30, grid.getChildCount());
        // Tapping a cell toggles it: the first tap selects and shows the tick, the second clears
        // both.
        tap(grid, 4);
        assertEquals("1", gallery.binding.tvImageCount.getText().toString());
        assertEquals(View.VISIBLE, cell(grid, 4).findViewById(R.id.ivTick).getVisibility());
        tap(grid, 4);
        assertEquals("0", gallery.binding.tvImageCount.getText().toString());
        assertEquals(View.GONE, cell(grid, 4).findViewById(R.id.ivTick).getVisibility());

        // pick36 ends back on the folder list, so the grid below is a fresh open of Trips.
        pick36(gallery);
        assertEquals("36", gallery.binding.tvImageCount.getText().toString());
        RecyclerView trips = openFolder(gallery, 2);
        // Cell 9 of Trips would be the 37th pick, so it is refused with a toast and stays
        // unticked.
        tap(trips, 9);
        assertEquals("You can add only 36 images", ShadowToast.getTextOfLatestToast());
        assertEquals("36", gallery.binding.tvImageCount.getText().toString());
        assertEquals(View.GONE, cell(trips, 9).findViewById(R.id.ivTick).getVisibility());
    }

    @Test
    public void importFromGooglePhotosCopiesThePickedImagesIntoItsFolder() throws Exception {
        ComponentName picker = installGooglePhotos();
        GalleryActivity gallery = openGallery();
        RecyclerView folders = gallery.folderFragment.binding.folderList;
        await(() -> folders.getChildCount() == 3);

        // The import row first shows the 36 limit in a dialog; the picker starts only after OK.
        folders.getChildAt(0).performClick();
        idle();
        AlertDialog limit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please select 36 photos only.", shadowOf(limit).getMessage().toString());
        limit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The picker is answered with two images under request code 1000.
        Intent sent = pickerAnswers(gallery, 2);
        assertEquals(picker, sent.getComponent());
        assertEquals("image/*", sent.getType());
        assertTrue(sent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // The download status hides once the picked images are copied.
        await(() -> gallery.binding.rlDownloadStatus.getVisibility() == View.GONE);
        // Both images are copied into GOOGLE_PHOTOS, and the import row is renamed and counted to
        // match.
        assertEquals(2, new File(gallery.getFilesDir(), "GOOGLE_PHOTOS").list().length);
        assertEquals("Google Photos", text(folders.getChildAt(0), R.id.tvFolderName));
        assertEquals("2", text(folders.getChildAt(0), R.id.tvFolderSize));

        RecyclerView grid = openFolder(gallery, 0);
        // Inside the imported folder the import button is visible, so more can be added from
        // there.
        assertEquals(View.VISIBLE, gallery.binding.tvImport.getVisibility());
        tap(grid, 1);
        assertEquals("1", gallery.binding.tvImageCount.getText().toString());
        gallery.binding.tvImport.performClick();
        pickerAnswers(gallery, 1);
        // The third image shows only once the second import has been copied and the grid
        // refreshed.
        await(() -> grid.getChildCount() == 3);
        assertEquals("3", gallery.binding.tvCount.getText().toString());
        assertEquals(3, new File(gallery.getFilesDir(), "GOOGLE_PHOTOS").list().length);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding: the picked bytes are no picture
    public void anImportedPhotoThatCannotBeReadLeavesTheEditGalleryOpen() throws Exception {
        installGooglePhotos();
        // as the edit screen's change-photo opens it
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("edit", "edit");
        galleryScreen = Robolectric.buildActivity(GalleryActivity.class, edit).setup();
        GalleryActivity gallery = galleryScreen.get();
        RecyclerView folders = gallery.folderFragment.binding.folderList;
        await(() -> folders.getChildCount() == 3);
        folders.getChildAt(0).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A URI whose bytes are plain text, so decoding it fails.
        Uri uri = Uri.parse("content://com.google.android.apps.photos.contentprovider/broken");
        shadowOf(gallery.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream("not an image".getBytes()));
        Intent result = new Intent();
        result.setClipData(ClipData.newRawUri("", uri));
        // Delivered as the picker's answer to request code 1000.
        deliver(galleryScreen, sentFor(gallery, 1000), Activity.RESULT_OK, result);
        await(() -> gallery.binding.rlDownloadStatus.getVisibility() == View.GONE);
        // The failed import leaves the edit-mode gallery open rather than returning to the editor.
        assertFalse(gallery.isFinishing());
    }

    /** Google Photos on the device, with its picker answering image requests; returns the picker. */
    private static ComponentName installGooglePhotos() throws Exception {
        PackageInfo photos = new PackageInfo();
        photos.packageName = "com.google.android.apps.photos";
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(photos);
        ComponentName picker = new ComponentName(photos.packageName, photos.packageName + ".picker.PickerActivity");
        packages.addActivityIfNotPresent(picker);
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addDataType("image/*");
        packages.addIntentFilterForActivity(picker, filter);
        return picker;
    }

    /** Answers the picker that the gallery started with that many images, served as content URIs. */
    private Intent pickerAnswers(GalleryActivity gallery, int count) throws Exception {
        // The picker is always started with request code 1000.
        Intent sent = sentFor(gallery, 1000);
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            // A nanoTime name keeps each call's files and URIs distinct, so a later import does
            // not replace an earlier one's supplier.
            File file = new File(gallery.getCacheDir(), "picked/" + System.nanoTime() + ".png");
            file.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
            Uri uri = Uri.parse("content://com.google.android.apps.photos.contentprovider/" + file.getName());
            // The supplier opens the file on every read, so the app can read the same URI more
            // than once.
            shadowOf(gallery.getContentResolver()).registerInputStreamSupplier(uri, () -> open(file));
            // The first URI creates the clip and the rest are added to it; a count of 0 would
            // deliver a null clip.
            if (clip == null) clip = ClipData.newRawUri("", uri); else clip.addItem(new ClipData.Item(uri));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        deliver(galleryScreen, sent, Activity.RESULT_OK, result);
        return sent;
    }

    private static InputStream open(File file) {
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            // Rethrown unchecked because the supplier cannot throw a checked exception.
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void nextWithExactly36StoresADraftAlbumAndOpensTheCoverChoice() throws Exception {
        GalleryActivity gallery = openGallery();
        pick36(gallery);
        RecyclerView trips = openFolder(gallery, 2);
        // The first Trips cell is already picked, so this tap clears it and leaves 35.
        tap(trips, 0);
        gallery.binding.ivNext.performClick();
        // With 35 picked, Next starts nothing and no draft album is stored.
        assertNull(Screens.awaitStarted(gallery, 1000));
        assertTrue(db(d -> d.getUserAlbumDao().getIncompleteAlbums()).isEmpty());

        // Picks it again to get back to exactly 36.
        tap(trips, 0);
        gallery.binding.ivNext.performClick();
        Intent cover = Screens.awaitStarted(gallery, 10000);
        assertEquals(SelectedImageActivity.class.getName(), cover.getComponent().getClassName());
        // The cover choice receives the new album's id, which keys the album row, its photos and
        // its folder.
        String albumId = cover.getStringExtra("album_id");
        UserAlbum album = db(d -> d.getUserAlbumDao().getAlbumById(albumId));
        // A draft is marked by isCompleted holding the string "false", and it belongs to the
        // signed-in user.
        assertEquals("false", album.isCompleted);
        assertEquals(db(d -> d.getUserDao().getLoggedInUser()).id, album.userId);
        List<AlbumPhoto> photos = db(d -> d.getImageDao().getPhotosByAlbumId(albumId));
        assertEquals(36, photos.size());
        // Every photo must be a separate file in Albums/<id>, not a reference to the media store
        // path.
        File dir = new File(gallery.getFilesDir(), "Albums/" + albumId);
        Set<String> paths = new HashSet<>();
        for (AlbumPhoto photo : photos) {
            assertEquals(dir, new File(photo.storagePath).getParentFile());
            assertTrue(new File(photo.storagePath).isFile());
            paths.add(photo.storagePath);
        }
        assertEquals(36, paths.size());
    }

    @Test
    public void answeringNoToLeavingWhileTheAlbumSavesLetsTheSaveFinish() throws Exception {
        GalleryActivity gallery = openGallery();
        pick36(gallery);
        // Next starts the save, and Back is pressed while it is still running.
        gallery.binding.ivNext.performClick();
        gallery.binding.ivBack.performClick();
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to cancel this photobook?", shadowOf(leave).getMessage().toString());
        // The negative button keeps the album, so the save goes on and still starts the cover
        // choice.
        leave.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent cover = Screens.awaitStarted(gallery, 10000);
        assertEquals(SelectedImageActivity.class.getName(), cover == null ? null : cover.getComponent().getClassName());
        // Next is enabled again afterwards, so the gallery remains usable.
        assertTrue(gallery.binding.ivNext.isEnabled());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: each thumbnail shows its own photo's colour
    public void coverChoiceShowsThe36AndNextStoresTheCoverRecord() throws Exception {
        Intent intent = saved36();
        String albumId = intent.getStringExtra("album_id");
        List<AlbumPhoto> photos = db(d -> d.getImageDao().getPhotosByAlbumId(albumId));
        SelectedImageActivity choice = Robolectric.buildActivity(SelectedImageActivity.class, intent).setup().get();
        await(() -> choice.binding.progressBar.getVisibility() == View.GONE);
        for (int n = 1; n <= 36; n++) {
            // The 36 thumbnails are views iv1 to iv36, looked up by name.
            ImageView thumbnail = choice.findViewById(choice.getResources().getIdentifier("iv" + n, "id", choice.getPackageName()));
            Bitmap shown = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
            // Thumbnail n shows picture n-1, so its red is 6·(n-1): iv1 is 0 and iv36 is 210. The
            // tolerance of 2 allows for decoding loss.
            assertEquals(6 * (n - 1), Color.red(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)), 2);
        }
        // Next with no cover chosen only shows a toast.
        choice.binding.btnAction.performClick();
        idle();
        assertEquals("Please select cover image", ShadowToast.getTextOfLatestToast());

        // Thumbnail 2 is the second stored photo, photos.get(1).
        Intent name = chooseCover(choice, 2);
        assertEquals(AlbumNameActivity.class.getName(), name.getComponent().getClassName());
        assertEquals(albumId, name.getStringExtra("album_id"));
        // The cover record is the album's one unsequenced photo, pointing at the chosen photo's
        // file.
        AlbumPhoto record = db(d -> d.getImageDao().getUnsequencedPhoto(albumId));
        assertEquals(photos.get(1).storagePath, record.storagePath);
        assertTrue(record.isCoverPhoto);
        // The album's cover photo id is the chosen photo's own row id.
        assertEquals(photos.get(1).photoId, db(d -> d.getImageDao().getCoverPhoto(albumId)).photoId);
    }

    @Test
    public void theCoverChoiceHintShowsOnceWhenTheUserRowArrivesAfterTheScreenIsUp() throws Exception {
        Intent intent = saved36();
        CountDownLatch up = new CountDownLatch(1);
        // The screen is built and set up before the latch is released, and the test expects the
        // hint once the logged-in user row reaches it afterwards.
        ExecutorService held = Screens.holdIoUntil(up);
        try {
            SelectedImageActivity choice = Robolectric.buildActivity(SelectedImageActivity.class, intent).setup().get();
            up.countDown();
            await(() -> choice.binding.rlInstruction.getVisibility() == View.VISIBLE);
            // Read on another thread because Room refuses the main thread; the flag is stored as
            // the string "true" once the hint has shown.
            await(() -> "true".equals(CompletableFuture.supplyAsync(() -> MyDatabase.getInstance(choice).getUserDao().getLoggedInUser().selectImageOverlayVisited).join()));
        } finally {
            // Clears the RxJava plugin hooks so later tests run with the default schedulers.
            RxJavaPlugins.reset();
            held.shutdownNow();
        }
    }

    @Test
    public void nameTheAlbumThenNextCompletesItAndOpensTheReview() throws Exception {
        ActivityController<AlbumNameActivity> screen = nameScreen();
        AlbumNameActivity naming = screen.get();
        String albumId = naming.getIntent().getStringExtra("album_id");
        await(() -> naming.binding.ivCoverImage.getDrawable() != null);
        naming.binding.clAlbumName.performClick();
        // The name screen starts the name entry with request code 1.
        Intent sent = sentFor(naming, 1);
        assertEquals(EnterAlbumActivity.class.getName(), sent.getComponent().getClassName());
        EnterAlbumActivity enter = Robolectric.buildActivity(EnterAlbumActivity.class, sent).setup().get();
        enter.binding.etAlbumName.setText("Goa 2024");
        enter.binding.btnEnter.performClick();
        await(enter::isFinishing);
        // The entry screen returns result code 2, and deliver passes that same code back.
        assertEquals(2, shadowOf(enter).getResultCode());
        deliver(screen, sent, 2, shadowOf(enter).getResultIntent());
        assertEquals("Goa 2024", naming.binding.tvAlbumName.getText().toString());

        naming.binding.btnNext.performClick();
        // Next completes the album, sets isCompleted to "true", and opens the review with the same
        // album id.
        Intent review = Screens.awaitStarted(naming, 10000);
        assertEquals(ReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(albumId, review.getStringExtra("album_id"));
        UserAlbum album = db(d -> d.getUserAlbumDao().getAlbumById(albumId));
        assertEquals("true", album.isCompleted);
        assertEquals("Goa 2024", album.albumName);
    }

    @Test
    public void cropTheCoverSavesItIntoTheCoverRecordAndTheNameScreenShowsIt() throws Exception {
        ActivityController<AlbumNameActivity> screen = nameScreen();
        AlbumNameActivity naming = screen.get();
        String albumId = naming.getIntent().getStringExtra("album_id");
        String chosen = db(d -> d.getImageDao().getPhotosByAlbumId(albumId)).get(1).storagePath;
        // The screen loads the second photo as cover; shownCover reads which path it used.
        await(() -> chosen.equals(shownCover(naming)));
        naming.binding.ivCoverImage.performClick();
        // The crop screen is started with request code 3000.
        Intent sent = sentFor(naming, 3000);
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, sent).setup().get();
        await(() -> crop.binding.imgCropView.getDrawable() != null);
        // The crop window is 90% of the screen width, with height width − 50·width/432 in integer
        // maths; for a width of 864 px that is 864 − 100 = 764.
        int width = (int) (crop.getResources().getDisplayMetrics().widthPixels * 0.9);
        assertEquals(width, crop.binding.clCropWindow.getLayoutParams().width);
        assertEquals(width - 50 * width / 432, crop.binding.clCropWindow.getLayoutParams().height);
        crop.binding.barRotation.setProgress(30);
        crop.binding.btnUndo.performClick();
        // After undo the bar reads 90 again.
        assertEquals(90, crop.binding.barRotation.getProgress());
        crop.binding.btnReset.performClick();

        crop.binding.btnDone.performClick();
        await(crop::isFinishing);
        File saved = new File(crop.getFilesDir(), "Albums/" + albumId + "/img_crop.jpg");
        Bitmap cropped = BitmapFactory.decodeFile(saved.getPath());
        // The source is 8 px wide, so the crop is 8 wide and its height follows the window's
        // shape: 8·764/864 gives 7 for the 864 px example.
        assertEquals(8, cropped.getWidth());
        assertEquals(8 * (width - 50 * width / 432) / width, cropped.getHeight());
        AlbumPhoto record = db(d -> d.getImageDao().getUnsequencedPhoto(albumId));
        assertEquals(saved.getAbsolutePath(), record.storagePath);
        // The cropped file replaces the path in the cover record, which keeps sequence number -1,
        // while the 36 sequenced photos are untouched.
        assertEquals(-1, record.sequenceNumber);
        assertEquals(36, db(d -> d.getImageDao().getPhotosByAlbumId(albumId)).stream().filter(p -> !p.storagePath.equals(saved.getAbsolutePath())).count());
        // Returning the crop result makes the name screen reload its cover from the new file.
        deliver(screen, sent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        await(() -> saved.getAbsolutePath().equals(shownCover(naming)));

        naming.binding.btnNext.performClick();
        assertEquals(ReviewActivity.class.getName(), Screens.awaitStarted(naming, 10000).getComponent().getClassName());
        UserAlbum album = db(d -> d.getUserAlbumDao().getAlbumById(albumId));
        assertEquals("true", album.isCompleted);
        // Next without entering a name stores the album as "My Album".
        assertEquals("My Album", album.albumName);
    }

    @Test
    public void aCropThatCannotBeWrittenLeavesTheCoverRecordAsItWas() throws Exception {
        ActivityController<AlbumNameActivity> screen = nameScreen();
        AlbumNameActivity naming = screen.get();
        String albumId = naming.getIntent().getStringExtra("album_id");
        String chosen = db(d -> d.getImageDao().getUnsequencedPhoto(albumId)).storagePath;
        await(() -> chosen.equals(shownCover(naming)));
        naming.binding.ivCoverImage.performClick();
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, sentFor(naming, 3000)).setup().get();
        await(() -> crop.binding.imgCropView.getDrawable() != null);
        // The crop cannot be written once the folder is gone.
        FileUtils.deleteDirectory(new File(crop.getFilesDir(), "Albums/" + albumId));   // the album's folder is gone

        crop.binding.btnDone.performClick();
        await(() -> "Error in cropping".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(crop.isFinishing());
        // The cover record still points at the originally chosen photo.
        assertEquals(chosen, db(d -> d.getImageDao().getUnsequencedPhoto(albumId)).storagePath);
    }

    /** The path of the cover that the name screen loads into its cover view. */
    private static String shownCover(AlbumNameActivity naming) {
        try {
            // coverPath is a private field, read by reflection.
            Field coverPath = AlbumNameActivity.class.getDeclaredField("coverPath");
            coverPath.setAccessible(true);
            return (String) coverPath.get(naming);
        } catch (ReflectiveOperationException e) {
            // Turns a missing field into a test failure rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    /** From Home's add button to the name screen: 36 picked and saved, the second one chosen as cover. */
    private ActivityController<AlbumNameActivity> nameScreen() throws Exception {
        SelectedImageActivity choice = Robolectric.buildActivity(SelectedImageActivity.class, saved36()).setup().get();
        return Robolectric.buildActivity(AlbumNameActivity.class, chooseCover(choice, 2)).setup();
    }

    /** The intent that the caller started for that request code (also taken off the started list). */
    private static Intent sentFor(Activity caller, int requestCode) {
        // Drops the next entry of the plain started list, where a startActivityForResult call is
        // also recorded.
        shadowOf(caller).getNextStartedActivity();
        ShadowActivity.IntentForResult sent = shadowOf(caller).getNextStartedActivityForResult();
        while (sent.requestCode != requestCode) sent = shadowOf(caller).getNextStartedActivityForResult();
        return sent.intent;
    }

    /** Returns to the caller as the system does: it stops while the other screen runs, gets the result, resumes. */
    private static void deliver(ActivityController<?> caller, Intent sent, int resultCode, Intent data) {
        // The caller stops first, as the system stops it while another screen covers it.
        caller.pause().stop();
        shadowOf(caller.get()).receiveResult(sent, resultCode, data);
        // Restart and resume follow the result, so code that reloads in onResume sees the new
        // data; the looper is then idled.
        caller.restart().resume();
        idle();
    }

    /** Taps thumbnail n, waits for its preview, and presses Next; returns the intent it starts. */
    private static Intent chooseCover(SelectedImageActivity choice, int n) throws Exception {
        await(() -> choice.binding.progressBar.getVisibility() == View.GONE);
        choice.findViewById(choice.getResources().getIdentifier("iv" + n, "id", choice.getPackageName())).performClick();
        // Waits for the preview animation to end: blur fully opaque and the cover scaled just past
        // 1.049.
        await(() -> choice.binding.ivBlur.getAlpha() == 1f && choice.binding.ivCover.getScaleX() > 1.049f);
        assertEquals(View.VISIBLE, choice.binding.flImageContainer.getVisibility());
        choice.binding.btnAction.performClick();
        return Screens.awaitStarted(choice, 10000);
    }

    /** From Home's add button: picks 36 and saves them; returns the cover choice's intent. */
    private Intent saved36() throws Exception {
        GalleryActivity gallery = openGallery();
        pick36(gallery);
        // Next saves the 36 and starts the cover choice.
        gallery.binding.ivNext.performClick();
        return Screens.awaitStarted(gallery, 10000);
    }

    /** Selects the 30 pictures of Camera and 6 of Trips, through the folder list, and returns to it. */
    private static void pick36(GalleryActivity gallery) throws Exception {
        // Camera is row 1 and Trips row 2; row 0 is the import row.
        RecyclerView camera = openFolder(gallery, 1);
        for (int i = 0; i < 30; i++) tap(camera, i);
        // Back returns to the folder list; selections made in a folder are kept.
        gallery.binding.ivBack.performClick();
        RecyclerView trips = openFolder(gallery, 2);
        for (int i = 0; i < 6; i++) tap(trips, i);
        gallery.binding.ivBack.performClick();
        idle();
    }

    private static RecyclerView openFolder(GalleryActivity gallery, int row) throws Exception {
        RecyclerView folders = gallery.folderFragment.binding.folderList;
        await(() -> folders.getChildCount() == 3);
        folders.getChildAt(row).performClick();
        idle();
        // The open folder's grid lives in the fragment shown in flGallery.
        RecyclerView grid = ((FolderImagesFragment) gallery.getSupportFragmentManager().findFragmentById(R.id.flGallery)).binding.rcvImages;
        // Done once every item has a laid-out cell, so cell() finds any position.
        await(() -> grid.getChildCount() == grid.getAdapter().getItemCount());
        return grid;
    }

    private static View cell(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition gives null for a cell that is not laid out, so this
        // fails for such a position.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView grid, int position) {
        cell(grid, position).performClick();
        idle();
    }

    private GalleryActivity openGallery() throws Exception {
        // Each gallery run starts from a fresh signed-in Home.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Screens.signIn()).setup().get();
        home.binding.btnSelectImage.performClick();
        // Up to 5 s for the add button to start the gallery.
        Intent intent = Screens.awaitStarted(home, 5000);
        assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
        galleryScreen = Robolectric.buildActivity(GalleryActivity.class, intent).setup();
        return galleryScreen.get();
    }

    private static <T> T db(Function<MyDatabase, T> query) throws Exception {
        MyDatabase database = MyDatabase.getInstance(RuntimeEnvironment.getApplication());
        return CompletableFuture.supplyAsync(() -> query.apply(database)).get(); // Room refuses the main thread
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A 30 s deadline, longer than in the address tests, because decoding and copying photos take
     * longer.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idleFor also moves the looper clock forward 20 ms, so delayed posts and animations
            // reach their end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Text toasts as the app's target SDK (28) makes them: with a view, shown only while on screen. */
    @Implements(Toast.class)
    public static class TextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // Built by the stock shadow, then given a TextView so the toast has a view like a text
            // toast under SDK 28.
            Toast toast = ShadowToast.makeText(context, text, duration);
            toast.setView(new TextView(context));
            return toast;
        }
    }
}
