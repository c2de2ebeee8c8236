/*
 * Tests the database by calling its user, album and photo DAOs on one background executor thread,
 * as the app does, and checking what comes back. Each test writes rows through a DAO inside off,
 * which blocks the test thread until the worker finishes, and then reads them back the same way,
 * so calls run strictly in the order they are written. The album and photo helpers build rows from
 * fixed values, so the expected ids, names and paths can be written straight into the assertions.
 */
package com.welribex.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welribex.database.dao.AlbumPhotoDao;
import com.welribex.database.dao.UserAlbumDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** MyDatabase through its DAOs, as the app calls them: off the main thread. */
@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A single worker means every DAO call in a test runs one after another on the same thread,
     * and never on the test's own main thread.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        // Stops the worker after each test. JUnit builds a new instance for every test method, so
        // each test gets a fresh executor.
        io.shutdownNow();
    }

    private <T> T off(Callable<T> work) throws Exception {
        // get blocks until the work ends. An exception thrown inside the work reaches the test
        // wrapped in an ExecutionException.
        return io.submit(work).get();
    }

    @Test
    public void loggedInUserIsStoredReadAndUpdated() throws Exception {
        User user = new User();
        user.id = 7;
        user.name = "Asha";
        user.email = "asha@example.org";
        // currentLogin is a string flag. It is "true" that lets getLoggedInUser find this row, as
        // the null read after it is set to "false" shows.
        user.currentLogin = "true";
        off(() -> { MyDatabase.getInstance(context).getUserDao().insert(user); return null; });

        // A new database object (as each caller gets) reads the same file.
        User read = off(() -> MyDatabase.getInstance(context).getUserDao().getLoggedInUser());
        assertEquals(7, read.id);
        assertEquals("asha@example.org", read.email);
        // The insert never set bookOverlayVisited, so the "false" read here must come from the
        // entity's or the column's default.
        assertEquals("false", read.bookOverlayVisited);

        read.bookOverlayVisited = "true";
        read.currentLogin = "false";
        off(() -> { MyDatabase.getInstance(context).getUserDao().update(read); return null; });
        // With currentLogin now "false", no row counts as logged in. getUserById still finds user
        // 7, and that row carries the updated flag.
        assertNull(off(() -> MyDatabase.getInstance(context).getUserDao().getLoggedInUser()));
        assertEquals("true", off(() -> MyDatabase.getInstance(context).getUserDao().getUserById(7)).bookOverlayVisited);

        // No allowMainThreadQueries: the main thread is refused.
        assertTrue(assertThrows(IllegalStateException.class,
                () -> MyDatabase.getInstance(context).getUserDao().getLoggedInUser())
                .getMessage().contains("main thread"));
    }

    @Test
    public void albumWithPhotosIsStoredReadAndDeleted() throws Exception {
        MyDatabase db = MyDatabase.getInstance(context);
        off(() -> {
            db.getUserAlbumDao().insert(album("a1", 3, "false"));
            // Both pages go in with one insertAll call. photo("a1", 1, false) gets the storage
            // path "/p/a1/1", which index 1 is checked against below.
            db.getImageDao().insertAll(Arrays.asList(photo("a1", 0, true), photo("a1", 1, false)));
            return null;
        });

        UserAlbum read = off(() -> db.getUserAlbumDao().getAlbumById("a1"));
        assertEquals(3, read.userId);
        assertEquals("Trip", read.albumName);
        List<AlbumPhoto> photos = off(() -> db.getImageDao().getPhotosByAlbumId("a1"));
        assertEquals(2, photos.size());
        // Index 1 holding the sequence-1 photo relies on the order in which getPhotosByAlbumId
        // returns rows.
        assertEquals("/p/a1/1", photos.get(1).storagePath);

        off(() -> {
            // The photos are deleted one row at a time, before the album row. The checks after
            // this confirm that neither is left.
            for (AlbumPhoto p : photos) {
                db.getImageDao().delete(p);
            }
            db.getUserAlbumDao().delete(read);
            return null;
        });
        assertTrue(off(() -> db.getImageDao().getPhotosByAlbumId("a1")).isEmpty());
        assertNull(off(() -> db.getUserAlbumDao().getAlbumById("a1")));
    }

    @Test
    public void draftsAndCompletedAlbumsAreApart() throws Exception {
        UserAlbumDao albums = MyDatabase.getInstance(context).getUserAlbumDao();
        off(() -> {
            albums.insert(album("draft", 1, "false"));
            albums.insert(album("done", 1, "true"));
            // "other" is completed and belongs to user 2, so it must appear in neither list below.
            albums.insert(album("other", 2, "true"));
            return null;
        });
        // ids keeps the query's order. Comparing against a one-element list means exactly one row
        // matched.
        assertEquals(Arrays.asList("draft"), ids(off(albums::getIncompleteAlbums)));
        assertEquals(Arrays.asList("done"), ids(off(() -> albums.getCompletedAlbumsByUser(1))));

        // Album_ID is unique: inserting it again replaces the draft, which moves it to the done list.
        off(() -> { albums.insert(album("draft", 1, "true")); return null; });
        // After the replace, user 1 has both "done" and "draft" marked completed: two rows, and no
        // drafts left.
        assertTrue(off(albums::getIncompleteAlbums).isEmpty());
        assertEquals(2, off(() -> albums.getCompletedAlbumsByUser(1)).size());
    }

    @Test
    public void coverCopyIsTheUnsequencedRecord() throws Exception {
        AlbumPhotoDao photos = MyDatabase.getInstance(context).getImageDao();
        off(() -> {
            photos.insert(photo("a2", 0, false));
            photos.insert(photo("a2", 1, true));
            // a2 now holds sequences 0 (not cover), 1 (cover) and -1 (cover). a3 gets only
            // sequence 0.
            photos.insert(photo("a2", -1, true));
            photos.insert(photo("a3", 0, true));
            return null;
        });
        assertEquals(-1, off(() -> photos.getUnsequencedPhoto("a2")).sequenceNumber);
        // getPhotosByAlbumId leaves out the -1 record: three rows are stored for a2, but two are
        // returned.
        assertEquals(2, off(() -> photos.getPhotosByAlbumId("a2")).size());
        AlbumPhoto cover = off(() -> photos.getCoverPhoto("a2"));
        // Sequences 1 and -1 are both flagged as cover, and getCoverPhoto returns 1, so the
        // unsequenced record is not the one picked.
        assertEquals(1, cover.sequenceNumber);
        // a3 has no sequence -1 record, so the lookup gives null rather than failing.
        assertNull(off(() -> photos.getUnsequencedPhoto("a3")));
    }

    @Test
    public void aPhotoReadTwiceIsFoundInASetAndNeverEqualsNullOrAPathlessPhoto() throws Exception {
        AlbumPhotoDao photos = MyDatabase.getInstance(context).getImageDao();
        off(() -> { photos.insert(photo("a4", 0, false)); return null; });
        Set<AlbumPhoto> seen = new HashSet<>(off(() -> photos.getPhotosByAlbumId("a4")));
        AlbumPhoto again = off(() -> photos.getPhotosByAlbumId("a4")).get(0);

        // again comes from a second read and is a different object from the one in seen, so
        // contains holds only if AlbumPhoto's equals and hashCode compare values.
        assertTrue(seen.contains(again));
        assertFalse(again.equals(null));
        // A no-argument AlbumPhoto has no storage path, and it must not equal a stored one.
        assertFalse(new AlbumPhoto().equals(again));
    }

    /**
     * The name is always "Trip". isCompleted is the string flag, "true" or "false", that the album
     * queries split on.
     */
    private static UserAlbum album(String albumId, int userId, String completed) {
        UserAlbum a = new UserAlbum();
        a.albumId = albumId;
        a.userId = userId;
        a.albumName = "Trip";
        a.isCompleted = completed;
        return a;
    }

    private static AlbumPhoto photo(String albumId, int sequence, boolean cover) {
        // The path has the form "/p/<album>/<sequence>". For example, photo("a1", 1, false) gives
        // "/p/a1/1".
        AlbumPhoto p = new AlbumPhoto("ph" + sequence, "/p/" + albumId + "/" + sequence, "2019-01-01", null, null);
        p.albumId = albumId;
        p.sequenceNumber = sequence;
        p.isCoverPhoto = cover;
        return p;
    }

    private static List<String> ids(List<UserAlbum> albums) {
        List<String> ids = new ArrayList<>();
        for (UserAlbum a : albums) {
            ids.add(a.albumId);
        }
        return ids;
    }
}
