package com.welribex.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welribex.R;
import com.welribex.Screens;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.database.UserAlbum;
import com.welribex.gallery.GalleryActivity;
import com.welribex.gallery.fragment.FolderImagesFragment;
import com.welribex.home.activity.HomeActivity;
import com.welribex.selectedImage.SelectedImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Making an album from the device's pictures: pick 36, choose the cover, name it, crop it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp", shadows = MakeAlbumTest.TextToast.class)
public class MakeAlbumTest {

    private final List<Object[]> media = new ArrayList<>();

    @Before
    public void deviceWithPictures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int i = 0; i < 40; i++) {
            String bucket = i < 30 ? "Camera" : "Trips";
            File file = new File(app.getCacheDir(), "DCIM/" + bucket + "/IMG_" + i + ".png");
            file.getParentFile().mkdirs();
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int p = 0; p < 64; p++) image.setRGB(p % 8, p / 8, 0x010000 * (i * 6));
            ImageIO.write(image, "png", file);
            media.add(new Object[]{100L + i, file.getAbsolutePath(), 1_700_000_000_000L - i, bucket});
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                MatrixCursor cursor = new MatrixCursor(projection);
                for (Object[] row : media) cursor.addRow(row);
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return "image/png";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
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

    @Test
    public void pickPhotosFromTheDevicesFolders() throws Exception {
        GalleryActivity gallery = openGallery();
        RecyclerView folders = gallery.folderFragment.binding.folderList;
        await(() -> folders.getChildCount() == 3);
        assertEquals("Import from Google Photos", text(folders.getChildAt(0), R.id.tvFolderName));
        assertEquals("", text(folders.getChildAt(0), R.id.tvFolderSize));
        assertEquals("Camera", text(folders.getChildAt(1), R.id.tvFolderName));
        assertEquals("30", text(folders.getChildAt(1), R.id.tvFolderSize));
        assertEquals("Trips", text(folders.getChildAt(2), R.id.tvFolderName));
        assertEquals("10", text(folders.getChildAt(2), R.id.tvFolderSize));

        RecyclerView grid = openFolder(gallery, 1);
        assertEquals("Camera", gallery.binding.tvTitle.getText().toString());
        assertEquals("30", gallery.binding.tvCount.getText().toString());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(30, grid.getChildCount());
        tap(grid, 4);
        assertEquals("1", gallery.binding.tvImageCount.getText().toString());
        assertEquals(View.VISIBLE, cell(grid, 4).findViewById(R.id.ivTick).getVisibility());
        tap(grid, 4);
        assertEquals("0", gallery.binding.tvImageCount.getText().toString());
        assertEquals(View.GONE, cell(grid, 4).findViewById(R.id.ivTick).getVisibility());

        pick36(gallery);
        assertEquals("36", gallery.binding.tvImageCount.getText().toString());
        RecyclerView trips = (RecyclerView) cell(openFolder(gallery, 2), 0).getParent();
        tap(trips, 9);
        assertEquals("You can add only 36 images", ShadowToast.getTextOfLatestToast());
        assertEquals("36", gallery.binding.tvImageCount.getText().toString());
        assertEquals(View.GONE, cell(trips, 9).findViewById(R.id.ivTick).getVisibility());
    }

    @Test
    public void nextWithExactly36StoresADraftAlbumAndOpensTheCoverChoice() throws Exception {
        GalleryActivity gallery = openGallery();
        pick36(gallery);
        RecyclerView trips = openFolder(gallery, 2);
        tap(trips, 0);
        gallery.binding.ivNext.performClick();
        assertNull(Screens.awaitStarted(gallery, 1000));
        assertTrue(db(d -> d.getDetailsDao().getIncompleteAlbums()).isEmpty());

        tap(trips, 0);
        gallery.binding.ivNext.performClick();
        Intent cover = Screens.awaitStarted(gallery, 10000);
        assertEquals(SelectedImageActivity.class.getName(), cover.getComponent().getClassName());
        String albumId = cover.getStringExtra("album_id");
        UserAlbum album = db(d -> d.getDetailsDao().getAlbumById(albumId));
        assertEquals("false", album.isCompleted);
        assertEquals(db(d -> d.getCartDao().getLoggedInUser()).id, album.userId);
        List<AlbumPhoto> photos = db(d -> d.getImageDao().getPhotosByAlbumId(albumId));
        assertEquals(36, photos.size());
        File dir = new File(gallery.getFilesDir(), "Albums/" + albumId);
        Set<String> paths = new HashSet<>();
        for (AlbumPhoto photo : photos) {
            assertEquals(dir, new File(photo.storagePath).getParentFile());
            assertTrue(new File(photo.storagePath).isFile());
            paths.add(photo.storagePath);
        }
        assertEquals(36, paths.size());
    }

    /** Selects the 30 pictures of Camera and 6 of Trips, through the folder list, and returns to it. */
    private static void pick36(GalleryActivity gallery) throws Exception {
        RecyclerView camera = openFolder(gallery, 1);
        for (int i = 0; i < 30; i++) tap(camera, i);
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
        RecyclerView grid = ((FolderImagesFragment) gallery.getSupportFragmentManager().findFragmentById(R.id.flGallery)).binding.rcvImages;
        await(() -> grid.getChildCount() == grid.getAdapter().getItemCount());
        return grid;
    }

    private static View cell(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView grid, int position) {
        cell(grid, position).performClick();
        idle();
    }

    private static GalleryActivity openGallery() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Screens.signIn()).setup().get();
        home.binding.btnSelectImage.performClick();
        Intent intent = Screens.awaitStarted(home, 5000);
        assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    }

    private static <T> T db(Function<MyDatabase, T> query) throws Exception {
        MyDatabase database = MyDatabase.getInstance(RuntimeEnvironment.getApplication());
        return Executors.newSingleThreadExecutor().submit(() -> query.apply(database)).get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Text toasts as the app's target SDK (28) makes them: with a view, shown only while on screen. */
    @Implements(Toast.class)
    public static class TextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = ShadowToast.makeText(context, text, duration);
            toast.setView(new TextView(context));
            return toast;
        }
    }
}
