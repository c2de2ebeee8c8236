/*
 * Shows one album as a two-page curling book in landscape, with a row of dot indicators below it.
 * onCreate sets up the curl view, then reads the album id from the intent and runs loadAlbum on an
 * io thread. loadAlbum fills the shared pageBitmaps list with images decoded from the app's files
 * directory. On the main thread, onAlbumLoaded then attaches PageProvider, which draws each page
 * from that list on request. Page-change callbacks return to the UI thread and light the dot for
 * each two-page spread; back and close both set a session flag and finish.
 */
package com.welribex.albumview.Curl;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.crashlytics.android.Crashlytics;
import com.welribex.R;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.utils.CommonUtils;
import com.welribex.utils.SessionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one album as a curling book in landscape. Page images are read from
 * FLASHBACK_TEMP/<userId>/<albumId> under the app's files directory.
 */
public class CurlActivity extends AppCompatActivity
{
    /**
     * Written on the io thread by loadAlbum from the album record, then used to build every page
     * file path.
     */
    private int                         userId;
    private CurlView                    curlView;
    private ImageView                   closeButton;
    private LinearLayout                indicatorLayout;
    private SessionManager              session;
    private AlbumPhoto                  coverPhoto;
    private List<AlbumPhoto>            photos;
    /**
     * Page order handed to the curl view: 0 is the front cover, 1 is a white blank, 2 to 37 are
     * img_1 to img_36, 38 is a blank and, on newer SDKs, 39 is one more blank. If the album folder
     * is missing, it holds only the cover and the blank.
     */
    private ArrayList<Bitmap>           pageBitmaps;
    /**
     * Read from the "album_id" extra and used both in the database queries and in the folder path.
     */
    private String                      albumId;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curl);

        // CRASHLYTICS
        Fabric.with(this, new Crashlytics());

        // SCREEN ORIENTATION LANDSCAPE MODE
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

        // A page index kept from a previous instance across a configuration change comes back here
        // as an Integer; with none, the book opens at page 0.
        Object retained = getLastNonConfigurationInstance();
        int startIndex = retained == null ? 0 : (Integer) retained;

        session = new SessionManager(this);

        // CURL VIEW
        curlView = findViewById(R.id.curl);
        // The width is derived from the screen height so the spread keeps a fixed shape; for
        // example, heightPixels 1080 gives 1587 px, whatever the actual screen width.
        int widthScreen = (int)(getResources().getDisplayMetrics().heightPixels * 1.47);
        curlView.getLayoutParams().width = widthScreen;

        // CLOSE BUTTON
        closeButton = findViewById(R.id.ivClose);

        // INDICATOR
        indicatorLayout = findViewById(R.id.indicator);

        // CURL VIEW
        curlView.setSizeChangedObserver(new SizeObserver());
        // The observer is told the current page index; onPageIndexChanged moves the work to the UI
        // thread before it touches the dots.
        curlView.setPageIndexChangeObserver(this::onPageIndexChanged);
        curlView.setCurrentIndex(startIndex);
        curlView.setBackgroundColor(Color.BLACK);
        curlView.setEnableTouchPressure(false);
        // In landscape the curl view shows two pages at once, so the blank at index 1 fills the
        // left side opposite the cover.
        curlView.set2PagesLandscape(true);
        curlView.setAllowLastPageCurl(false);

        // GET PAGE COUNT AND ALBUM FROM DATABASE
        Bundle bundle = getIntent().getExtras();
        MyDatabase database = MyDatabase.getInstance(this);

        // albumId must be set before the subscription below, because loadAlbum reads this field on
        // the io thread rather than taking it as an argument.
        albumId = bundle.getString("album_id");

        // LOAD ALBUM IN BACKGROUND
        Observable.fromCallable(() -> loadAlbum(database))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAlbumLoaded, this::logError);

        // CLOSE BUTTON
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Repeats the intent read and background load from onCreate; its results reach the same
     * onAlbumLoaded and logError handlers.
     */
    private void loadAlbumAsync()
    {
        Bundle bundle = getIntent().getExtras();
        MyDatabase database = MyDatabase.getInstance(this);

        albumId = bundle.getString("album_id");

        Observable.fromCallable(() -> loadAlbum(database))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAlbumLoaded, this::logError);
    }

    /**
     * Runs on the main thread after loadAlbum returns. The provider is attached only here, so
     * getPageCount never sees pageBitmaps before it has been filled.
     */
    private void onAlbumLoaded(List photos)
    {
        curlView.setBitmapProvider(new PageProvider());
        // Twenty dots cover 40 page indexes, because updateIndicatorForPage gives each dot two
        // pages.
        TextView[] dots = new TextView[20];

        indicatorLayout.removeAllViews();

        for (int i = 0; i <= dots.length - 1; i++) {
            dots[i] = new TextView(this);

            // The overload that takes a flags argument exists only from API 24, so older devices
            // use the single-argument form. Both produce the same bullet glyph.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dots[i].setText( Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY) );
            } else {
                dots[i].setText(Html.fromHtml("&#8226;"));
            }

            dots[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            dots[i].setTextColor(getResources().getColor(R.color.white_transparent));
            indicatorLayout.addView(dots[i]);
        }

        dots[0].setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Runs on an io thread. It sets userId, coverPhoto, photos and pageBitmaps as side effects,
     * and any exception it throws is passed to logError.
     */
    private List<AlbumPhoto> loadAlbum(MyDatabase database)
    {
        userId     = database.getUserAlbumDao().getAlbumById(albumId).userId;
        coverPhoto = database.getImageDao().getUnsequencedPhoto(String.valueOf(albumId));
        photos     = database.getImageDao().getPhotosByAlbumId(String.valueOf(albumId));

        pageBitmaps        = new ArrayList<>();
        Bitmap frontCover  = BitmapFactory.decodeFile(new File( getApplicationContext().getFilesDir(), "FLASHBACK_TEMP/" + userId + "/" + albumId + "/img_album_front_cover.jpeg" ).getAbsolutePath());
        pageBitmaps.add(frontCover);

        // One white 100x100 bitmap object is added several times as filler; getPage scales it to
        // whatever size the view asks for.
        Bitmap blank       = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas c           = new Canvas(blank);
        c.drawColor(getResources().getColor(R.color.white));

        pageBitmaps.add(blank); // first left side image

        File pagesDir = new File( getApplicationContext().getFilesDir(), "FLASHBACK_TEMP/" + userId + "/" + albumId );

        // Without the album folder, the 36 pages and trailing blanks are skipped, which leaves a
        // two-page book.
        if ( pagesDir.isDirectory() )
        {
            for (int i = 1; i <= 36; i++) {
                Bitmap page = BitmapFactory.decodeFile( new File( pagesDir.getAbsolutePath() + "/img_" + i + ".jpeg" ).getAbsolutePath() );
                // Every page is resized to the cover's exact pixel size, without filtering, so all
                // entries in pageBitmaps share one shape.
                page               = Bitmap.createScaledBitmap(page, frontCover.getWidth(), frontCover.getHeight(), false);

                pageBitmaps.add(page);
            }

            pageBitmaps.add(blank); // last side image

            // From API 26 upward, one more blank makes the count 40 and the second-last page is
            // locked from curling.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1)
            {
                pageBitmaps.add(blank);
                curlView.setAllowSecondLastPageCurl(false);
            }
        }

        return photos;
    }

    /**
     * Same bitmap building as loadAlbum but without the database queries. It relies on userId
     * and albumId already being set.
     */
    private void loadPageBitmaps()
    {
        pageBitmaps        = new ArrayList<>();
        Bitmap frontCover  = BitmapFactory.decodeFile(new File( getApplicationContext().getFilesDir(), "FLASHBACK_TEMP/" + userId + "/" + albumId + "/img_album_front_cover.jpeg" ).getAbsolutePath());
        pageBitmaps.add(frontCover);

        Bitmap blank       = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas c           = new Canvas(blank);
        c.drawColor(getResources().getColor(R.color.white));

        pageBitmaps.add(blank); // first left side image

        File pagesDir = new File( getApplicationContext().getFilesDir(), "FLASHBACK_TEMP/" + userId + "/" + albumId );

        if ( pagesDir.isDirectory() )
        {
            for (int i = 1; i <= 36; i++) {
                Bitmap page = BitmapFactory.decodeFile( new File( pagesDir.getAbsolutePath() + "/img_" + i + ".jpeg" ).getAbsolutePath() );
                page               = Bitmap.createScaledBitmap(page, frontCover.getWidth(), frontCover.getHeight(), false);

                pageBitmaps.add(page);
            }

            pageBitmaps.add(blank); // last side image

            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1)
            {
                pageBitmaps.add(blank);
                curlView.setAllowSecondLastPageCurl(false);
            }
        }
    }

    /**
     * Rebuilds the same 20 dots as onAlbumLoaded and highlights the first, without touching the
     * page provider.
     */
    private void resetIndicators()
    {
        TextView[] dots = new TextView[20];

        indicatorLayout.removeAllViews();

        for (int i = 0; i <= dots.length -1 ; i++) {
            dots[i] = new TextView(this);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dots[i].setText( Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY) );
            } else {
                dots[i].setText(Html.fromHtml("&#8226;"));
            }

            dots[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            dots[i].setTextColor(getResources().getColor(R.color.white_transparent));
            indicatorLayout.addView(dots[i]);
        }

        dots[0].setTextColor(getResources().getColor(R.color.white));
    }

    private void onPageIndexChanged(int index)
    {
        runOnUiThread(() -> updateIndicatorForPage(index));
    }

    @Override
    public void onBackPressed()
    {
        session.putBoolean("from_book", true);
        finish();
    }

    /**
     * Takes a dot position directly, unlike updateIndicatorForPage, which first halves a page
     * index.
     */
    private void highlightIndicator(int dotIndex)
    {
        Log.e("PAGE INDEX",":::"+curlView.getCurrentIndex());

        for (int index = 0; index < indicatorLayout.getChildCount(); index++) {
            View view = indicatorLayout.getChildAt(index);

            if (view instanceof TextView) {
                if (index == dotIndex)
                    ((TextView) view).setTextColor(getResources().getColor(R.color.white));
                else
                    ((TextView) view).setTextColor(getResources().getColor(R.color.white_transparent));
            }
        }
    }

    private void updateIndicatorForPage(int pageIndex)
    {
        // Integer halving maps two facing pages to one dot: for example, index 5 becomes dot 2,
        // and indexes 38 and 39 both light dot 19, the last one.
        pageIndex = pageIndex / 2;
        Log.e("PAGE INDEX",":::"+curlView.getCurrentIndex());

        // UPDATE INDICATORS
        // DOTS
        for (int index = 0; index < indicatorLayout.getChildCount(); index++) {
            View view = indicatorLayout.getChildAt(index);

            if (view instanceof TextView) {
                if (index == pageIndex)
                    ((TextView) view).setTextColor(getResources().getColor(R.color.white));
                else
                    ((TextView) view).setTextColor(getResources().getColor(R.color.white_transparent));
            }
        }
    }

    /**
     * Routed through onBackPressed so the close button also sets the "from_book" flag.
     */
    private void onCloseClicked(View view)
    {
        onBackPressed();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Forwards the activity's pause and resume to the curl view so both stay in step.
        curlView.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        curlView.onResume();
    }

    /**
     * Chooses the page layout each time the curl view reports a new size.
     */
    final class SizeObserver
            implements CurlView.SizeChangedListener
    {
        @Override
        public void onSizeChanged(int width, int height)
        {
            // A wider-than-tall view uses double page mode with 0.04 margins; otherwise it uses
            // single page mode with 0.1 margins.
            if ( width > height )
            {
                curlView.setViewMode ( CurlRenderer.MODE_DOUBLE_PAGE );
                curlView.setMargins ( 0.04f, 0.04f, 0.04f, 0.04f );
            }
            else
            {
                curlView.setViewMode ( CurlRenderer.MODE_SINGLE_PAGE );
                curlView.setMargins ( 0.1f, 0.1f, 0.1f, 0.1f );
            }
        }
    }

    /**
     * Serves pages to the curl view from pageBitmaps. The page count is simply the list size, so
     * it is only valid after loadAlbum has run.
     */
    final class PageProvider
            implements CurlView.BitmapProvider
    {
        @Override
        public int getPageCount()
        {
            return pageBitmaps.size();
        }

        @Override
        public Bitmap getPage(int width, int height, int index)
        {
            // Each request builds a new bitmap at the size the view asks for, pre-filled with the
            // translucent white colour, and draws onto it.
            Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            b.eraseColor(getResources().getColor(R.color.white_transparent));

            Canvas c = new Canvas(b);
            Drawable d = new BitmapDrawable(getResources(), pageBitmaps.get(index));

            Log.e("INDEX::","::"+index);
            
            int margin = 0;
            Rect bounds = new Rect(0, 0, width, height);

            // The image is fitted to the target width first, then to the height if it would be too
            // tall. Example: a 1000x700 target with a 500x400 image gives 1000x800, which is too
            // tall, so it becomes 875x700.
            int intrinsicWidth = bounds.width() - margin;
            int intrinsicHeight = d.getIntrinsicHeight() * intrinsicWidth / d.getIntrinsicWidth();
            if (intrinsicHeight > bounds.height() - margin) {
                intrinsicHeight = bounds.height() + margin;
                intrinsicWidth = d.getIntrinsicWidth() * intrinsicHeight / d.getIntrinsicHeight();
            }

            // Centres the fitted box: in the 875x700 example, left becomes 62 and right 937, while
            // top stays 0.
            bounds.left += (bounds.width() - intrinsicWidth) / 2;
            bounds.right = bounds.left + intrinsicWidth;
            bounds.top += (bounds.height() - intrinsicHeight) / 2;
            bounds.bottom = bounds.top + intrinsicHeight;


            int endX = 10;
            Paint shadow = new Paint();
            // A 10 px white-to-grey gradient mirrored across the page, which paints repeating
            // vertical stripes under the image box.
            LinearGradient shader = new LinearGradient(0f, 0f, endX, 0f,
                    Color.WHITE, Color.GRAY, Shader.TileMode.MIRROR);
            shadow.setShader(shader);
            shadow.setAntiAlias(true);
            //for drawing rectangle shadow
            c.drawRect(bounds, shadow);

            bounds.left += margin;
            bounds.right -= margin;
            bounds.top -= margin;
            bounds.bottom -= margin;

            // shift the image on even pages after the cover
            if (index != 0 && index % 2 == 0)
            {
                // Only the left edge moves, so on even pages the image is squeezed 20 px narrower
                // rather than moved sideways.
                bounds.left += 20;
            }

            d.setBounds(bounds);
            d.draw(c);
            return b;
        }
    }

    /**
     * Receives any failure from the background album load; it logs the message and shows a generic
     * toast.
     */
    private void logError(Throwable e)
    {
        Log.e("ERROR::", "::" + e.getMessage());
        CommonUtils.showToast(this, "Something went wrong");
    }
}
