/*
 * Shows one photo album for review as a square cover plus a two-column grid of its photos that can
 * be reordered by long-press dragging, and leads on to checkout or to CurlActivity. initViews
 * posts layoutViews, which sizes the cover from its measured width and then calls loadAlbum;
 * loadAlbum reads the album, its photos and its side cover photo off the main thread and builds
 * the grid on it. Album data lives in fields (photos, userAlbum, cover_path, user) that background
 * callables fill and click handlers read later. Before checkout or CurlActivity, storage
 * permission is checked through EasyPermissions, and the cover and pages are rendered into JPEG
 * files under the app's files directory. A chain of one-time instruction overlays is driven by
 * string flags on the logged-in user row.
 */
package com.welribex.review;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welribex.R;
import com.welribex.albumview.Curl.CurlActivity;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.ReviewBinding;
import com.welribex.checkout.CheckoutActivity;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.database.User;
import com.welribex.database.UserAlbum;
import com.welribex.home.activity.HomeActivity;
import com.welribex.selectedImage.AlbumNameActivity;
import com.welribex.utils.CommonUtils;
import com.welribex.utils.ItemSpacingDecoration;
import com.welribex.utils.SessionManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ReviewActivity extends BaseActivity<ReviewBinding> implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Both storage permissions are checked and requested together under request code 101; checkout
     * and CurlActivity run only once all of them are held.
     */
    private String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private int pageCount = 0;
    private SessionManager sessionManager;
    private MyDatabase myDatabase;
    /**
     * Read from the launching intent's album_id extra in initViews and used as the key for every
     * database lookup and in the temp directory path.
     */
    private String album_id;
    private UserAlbum userAlbum;
    /**
     * The outermost adapter the list holds: ReviewGridAdapter around the drag wrapper around
     * reviewAdapter. onDestroy releases the whole chain through this field.
     */
    private RecyclerView.Adapter mWrappedAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private ReviewDataSource mDataSource;
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    private ReviewAdapter reviewAdapter;
    private List<AlbumPhoto> photos;
    /**
     * Storage path of the album's unsequenced photo, set by fetchAlbum; it is the Glide source for
     * both cover views and is passed on to checkout.
     */
    private String cover_path;
    private AlbumPhoto sideCoverPhoto;
    /**
     * Logged-in user, set off the main thread by the overlay check in initViews; the book and
     * reorder overlay taps do nothing while it is still null.
     */
    private User user;
    /**
     * Each click on btnNext or ivBook sets one of these true and the other false, so at most one
     * pending action is resumed after a grant.
     */
    private boolean bookscreen = false;
    private boolean editscreen = false;
    private CompositeDisposable disposable;

    /**
     * Orders photos ascending by sequence number: for 3 and 5 it returns -2, so the photo numbered
     * 3 comes first.
     */
    private static int compareBySequence(AlbumPhoto first, AlbumPhoto second) {
        return first.sequenceNumber - second.sequenceNumber;
    }

    /**
     * fetchAlbum runs on a worker thread and fills photos, userAlbum and cover_path as side effects.
     * The callback then builds the grid on the main thread.
     */
    private void loadAlbum() {
        // Errors from the query, such as a missing side cover photo, land in the error callback,
        // which hides the spinner and shows a toast instead of building the grid.
        Observable.fromCallable(this::fetchAlbum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(album -> {
            binding.rlProgressbar.setVisibility(View.GONE);
            binding.tvPdfCoverName.setText(album.albumName);
            // cover_path was set by fetchAlbum before this callback runs, so loadReviewCover has
            // its source by the time the posted call executes.
            binding.ivReviewCover.post(this::loadReviewCover);

            mLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            binding.rcvReviewImage.setNestedScrollingEnabled(false);
            // Sorting before the data source is built gives the grid its starting order: sequence
            // numbers 2, 1, 3 show as 1, 2, 3.
            Collections.sort(photos, (first, second) -> compareBySequence(first, second));
            mDataSource = new AlbumPhotoSource(photos);
            // On a reload the previous manager lets go of the list before a fresh one is attached.
            if (mRecyclerViewDragDropManager != null) {
                mRecyclerViewDragDropManager.release();
            }
            mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
            // Drags start only when an item is held for 750 ms, not when a finger merely moves, so
            // scrolling the grid does not pick up photos; the lifted item then animates over 100
            // ms.
            mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
            mRecyclerViewDragDropManager.setInitiateOnMove(false);
            mRecyclerViewDragDropManager.setLongPressTimeout(750);
            mRecyclerViewDragDropManager.setDragStartItemAnimationDuration(100);
            mRecyclerViewDragDropManager.setItemMoveMode(RecyclerViewDragDropManager.ITEM_MOVE_MODE_DEFAULT);
            // Each of the two columns gets half the list's measured width, e.g. 1000 px gives 500
            // px per cell. The list has a measured width because layoutViews, which calls this,
            // runs from a posted call after layout.
            int width = binding.rcvReviewImage.getMeasuredWidth() / 2;
            final RecyclerView.Adapter adapter = this.reviewAdapter = new ReviewAdapter(this, mDataSource, width);
            final RecyclerViewDragDropManager dragMgr = this.mRecyclerViewDragDropManager;

            // The drag wrapper tracks moving items by their IDs, so an adapter without stable IDs
            // is rejected here, before any wrapping.
            if (!adapter.hasStableIds()) {
                throw new IllegalArgumentException("The passed adapter does not support stable IDs");
            }

            // A manager wraps only one adapter. A fresh manager is built a few lines above, so
            // this passes on every call.
            // The wrapping order matters. The drag wrapper sits around ReviewAdapter, and
            // ReviewGridAdapter sits around the drag wrapper. The outermost one is what the list
            // gets.
            mWrappedAdapter = dragMgr.createWrappedAdapter(adapter);
            mWrappedAdapter = new ReviewGridAdapter(this, mWrappedAdapter, width);

            final DraggableItemAnimator animator = new DraggableItemAnimator();

            // The layout manager must be on the list before attachRecyclerView below, which reads it back
            // from the list.
            binding.rcvReviewImage.setLayoutManager(mLayoutManager);
            binding.rcvReviewImage.setAdapter(mWrappedAdapter);
            binding.rcvReviewImage.setItemAnimator(animator);

            // Attach the drag manager to the list
            if (dragMgr.isReleased()) {
                throw new IllegalStateException("Accessing released object");
            }
            dragMgr.attachRecyclerView(binding.rcvReviewImage);
        }, error -> {
            // The grid is left as it was, so after a failed reload the earlier grid stays on
            // screen.
            binding.rlProgressbar.setVisibility(View.GONE);
            CommonUtils.showToast(this, "Something went wrong");
        });
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_review;
    }

    @Override
    public final boolean useFullscreen() {
        return false;
    }

    /**
     * This runs off the main thread. It needs a side cover photo row for the album, because a null
     * one throws at the storagePath read.
     */
    private UserAlbum fetchAlbum() {
        // These fields are written on the io thread; the main-thread callback reads them only
        // after the callable has returned and RxJava has handed the result across.
        photos = myDatabase.getImageDao().getPhotosByAlbumId(album_id);
        userAlbum = myDatabase.getUserAlbumDao().getAlbumById(album_id);
        sideCoverPhoto = myDatabase.getImageDao().getUnsequencedPhoto(album_id);
        cover_path = sideCoverPhoto.storagePath;
        // Saved in the session under the key cover_path on each load, replacing any earlier value.
        sessionManager.putString("cover_path", cover_path);
        return userAlbum;
    }

    /**
     * Runs on the io thread from initViews; the returned user feeds the overlay check there.
     */
    private User fetchUser() {
        return myDatabase.getUserDao().getLoggedInUser();
    }

    private void loadReviewCover() {
        // The Glide override uses the cover view's layout-param size, so the image is decoded for
        // the box's declared size and center-cropped to fill it.
        int internalCoverHeight = binding.ivReviewCover.getLayoutParams().height;
        int internalCoverWidth = binding.ivReviewCover.getLayoutParams().width;
        // With memory and disk caches both off, every load decodes cover_path afresh, so a cover
        // replaced at the same path after an edit shows on the next reload.
        RequestBuilder<Drawable> builder = Glide.with(getBaseContext()).applyDefaultRequestOptions(new RequestOptions().centerCrop().override(internalCoverWidth, internalCoverHeight).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).load(cover_path);
        builder.listener(new RequestListener<Drawable>() {
            @Override
            public final boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.llCoverName.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                binding.ivReviewCover.setImageDrawable(resource);
                binding.llCoverName.setVisibility(View.VISIBLE);
                return false;
            }
        });
        builder.into(binding.ivReviewCover);
    }


    /**
     * The app's window setup, as on its other screens: the navigation bar stays hidden (immersive
     * sticky).
     */
    private void setUpWindow() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Every clickable view routes to onClick, which switches on the view ID.
     */
    private void setClickListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.tvTitle.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.ivBook.setOnClickListener(this);
        binding.llReview.setOnClickListener(this);
        binding.rlBookInstruction.setOnClickListener(this);
        binding.rlEditInstruction.setOnClickListener(this);
        binding.rlReorderInstruction.setOnClickListener(this);
    }


    @Override
    public final void initViews() {
        // Session and database must exist before anything below, since the posted layoutViews and
        // the user query both use them.
        sessionManager = new SessionManager(this);
        myDatabase = MyDatabase.getInstance(this);
        setUpWindow();

        binding.rlProgressbar.setVisibility(View.VISIBLE);
        album_id = getIntent().getStringExtra("album_id");

        // layoutViews needs the album box's real width, which exists only after layout, so it is
        // posted; it also calls loadAlbum, so album loading waits on this first layout.
        binding.llReviewAlbum.post(this::layoutViews);

        int spacing = getResources().getDimensionPixelSize(R.dimen.margin_10);
        binding.rcvReviewImage.addItemDecoration(new ItemSpacingDecoration(spacing));

        // An empty list until fetchAlbum replaces it with the album's photos.
        photos = new ArrayList<AlbumPhoto>();
        binding.rcvReviewImage.setFocusable(false);
        binding.llReview.requestFocus();

        disposable = new CompositeDisposable();

        // Show the next instruction overlay the user has not seen yet
        // (the flags are read and saved off the main thread; the overlays are shown on it)
        Observable.fromCallable(this::fetchUser).subscribeOn(Schedulers.io()).map(user -> {
            // Flags are strings compared with "false", so only that exact text counts as unseen.
            // Overlays go in the order book, reorder, edit; only the first unseen one is shown
            // now, and its flag is saved as "true" at once, so it does not return on a later visit
            // even if never dismissed.
            if (user.bookOverlayVisited.equals("false")) {
                // map runs on the io thread, so view changes are handed to the UI thread while the
                // database update continues here.
                runOnUiThread(() -> {
                    binding.rlInstruction.setVisibility(View.VISIBLE);
                    binding.rlBookInstruction.setVisibility(View.VISIBLE);
                });
                user.bookOverlayVisited = "true";
                myDatabase.getUserDao().update(user);
            } else if (user.photoReorderOverlayVisited.equals("false")) {
                runOnUiThread(() -> {
                    binding.rlInstruction.setVisibility(View.VISIBLE);
                    binding.rlReorderInstruction.setVisibility(View.VISIBLE);
                });
                user.photoReorderOverlayVisited = "true";
                myDatabase.getUserDao().update(user);
            } else if (user.photoEditOverlayVisited.equals("false")) {
                runOnUiThread(() -> {
                    binding.rlInstruction.setVisibility(View.VISIBLE);
                    binding.rlEditInstruction.setVisibility(View.VISIBLE);
                });
                user.photoEditOverlayVisited = "true";
                myDatabase.getUserDao().update(user);
            } else {
                binding.rlInstruction.setVisibility(View.GONE);
            }
            // Kept for the overlay tap handlers, which change and save this same user object.
            this.user = user;
            return user;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(user -> {
        }, error -> binding.rlInstruction.setVisibility(View.GONE));

        setClickListeners();

        DisplayMetrics display = getResources().getDisplayMetrics();
        int screenWidth = display.widthPixels;

        int coverWidth = screenWidth;
        // The PDF cover is square, as tall as the screen is wide.
        int coverHeight = coverWidth;

        // Sizes scale from a 432-unit design width: on a 1080 px screen the side padding is
        // 1080*60/432 = 150 px, the top padding 125 px and the name row padding 80 px. Integer
        // division drops fractions, so a 1000 px screen gives 138 px side padding.
        final int padding = (coverWidth * (60)) / 432;
        final int titlePadding = (coverWidth * (50)) / 432;
        final int coverNameBtn = (coverWidth * (32)) / 432;

        binding.clPdfAlbumCover.getLayoutParams().height = coverHeight;
        binding.clPdfAlbumCover.setPadding(padding, titlePadding, padding, 0);

        // The name row is 114/432 of the width, 285 px on a 1080 px screen.
        binding.llPdfCoverName.getLayoutParams().height = (coverWidth * 114) / 432;
        binding.llPdfCoverName.setPadding(0, coverNameBtn, 0, coverNameBtn);
    }

    /**
     * Renders the PDF cover with the album image and title, then opens checkout; the bitmap is
     * loaded off the main thread and everything after it happens in onCoverBitmapReady.
     */
    private void prepareCheckout() {
        if (binding.clPdfAlbumCover != null) {
            if (CommonUtils.hasStoragePermission(this)) {
                // Copies the on-screen album name onto the cover that is rendered to file, so both
                // covers carry the same title.
                binding.tvCoverName.setText(binding.tvPdfCoverName.getText().toString());
                Callable<Bitmap> callable = new Callable<Bitmap>() {
                    @Override
                    public final Bitmap call() {
                        int width = binding.ivPdfCover.getWidth();
                        int height = binding.ivPdfCover.getHeight();
                        // submit then get blocks this io thread until Glide has decoded cover_path
                        // at the PDF cover's size; any failure gives null.
                        FutureTarget<Bitmap> target = Glide.with(ReviewActivity.this).applyDefaultRequestOptions(new RequestOptions().centerCrop().override(width, height).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).asBitmap().load(cover_path).submit();
                        try {
                            return target.get();
                        } catch (Exception e) {
                            return null;
                        }
                    }
                };
                Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onCoverBitmapReady, error -> {
                    binding.rlProgressbar.setVisibility(View.GONE);
                    CommonUtils.showToast(this, "Something went wrong");
                });
            }
        }
    }

    private void onCoverBitmapReady(Bitmap bitmap) {
        binding.ivPdfCover.setImageBitmap(bitmap);
        // Files go under the app's files directory, in a temp folder then <userId>/<album_id>;
        // mkdirs creates every missing level.
        File albumTempDir = new File(getApplicationContext().getFilesDir(), "FLASHBACK_TEMP" + "/" + userAlbum.userId + "/" + album_id);
        if (!albumTempDir.exists()) {
            albumTempDir.mkdirs();
        }
        File coverFile = new File(albumTempDir.getAbsolutePath() + "/" + ("img_album_front_cover" + ".jpeg"));
        Log.e("File::", coverFile.getAbsolutePath());
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(coverFile.getAbsolutePath());
            // The whole clPdfAlbumCover layout, with the new image and title, is drawn into an
            // ARGB_8888 bitmap of its measured size and written as a quality-100 JPEG, overwriting
            // any earlier front cover file for the album.
            Bitmap bitmapFinal = Bitmap.createBitmap(binding.clPdfAlbumCover.getMeasuredWidth(),
                    binding.clPdfAlbumCover.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapFinal);
            binding.clPdfAlbumCover.draw(canvas);
            bitmapFinal.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        binding.rlProgressbar.setVisibility(View.GONE);
        Intent coverIntent = new Intent(this, CheckoutActivity.class);
        // Checkout receives the source cover path, the album name and the album ID, not the
        // rendered file.
        coverIntent.putExtra("cover", cover_path);
        coverIntent.putExtra("name", userAlbum.albumName);
        coverIntent.putExtra("album_id", album_id);
        startActivity(coverIntent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.no_anim);
    }

    /**
     * Writes the same file name as onCoverBitmapReady, but from the on-screen review box through
     * its drawing cache, so whichever ran last decides the saved front cover.
     */
    private void saveFrontCover() {
        if (binding.llReviewAlbum != null) {
            if (CommonUtils.hasStoragePermission(this)) {
                File albumTempDir = new File(getApplicationContext().getFilesDir(), "FLASHBACK_TEMP" + "/" + userAlbum.userId + "/" + album_id);
                if (!albumTempDir.exists()) {
                    albumTempDir.mkdirs();
                }
                File coverFile = new File(albumTempDir.getAbsolutePath() + "/" + ("img_album_front_cover" + ".jpeg"));
                Log.e("File::", coverFile.getAbsolutePath());
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(coverFile);
                    // The cache is enabled, built and read, then turned off after writing so the
                    // cached bitmap is not kept.
                    binding.llReviewAlbum.setDrawingCacheEnabled(true);
                    binding.llReviewAlbum.buildDrawingCache();
                    Bitmap bitmap = binding.llReviewAlbum.getDrawingCache();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.close();
                    binding.llReviewAlbum.setDrawingCacheEnabled(false);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void savePageImages() {
        if (reviewAdapter != null) {
            // Page files are numbered by list position starting at 1: position 1 becomes
            // img_1.jpeg, and position 0 gets no file here.
            for (int iPage = 1; iPage <= reviewAdapter.getItemCount(); iPage++) {
                View view = binding.rcvReviewImage.getLayoutManager().findViewByPosition(iPage).findViewById(R.id.cl_root);
                if (view != null) {
                    if (CommonUtils.hasStoragePermission(this)) {
                        File albumTempDir = new File(getApplicationContext().getFilesDir(), "FLASHBACK_TEMP" + "/" + userAlbum.userId + "/" + album_id);
                        if (!albumTempDir.exists()) {
                            albumTempDir.mkdirs();
                        }
                        File pageFile = new File(albumTempDir.getAbsolutePath() + "/" + ("img" + "_" + iPage + ".jpeg"));
                        Log.e("getAlbumsImages", "SAVE " + pageFile.getAbsolutePath());
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(pageFile);
                            view.setDrawingCacheEnabled(true);
                            view.buildDrawingCache();
                            Bitmap bitmap = view.getDrawingCache();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.close();
                            view.setDrawingCacheEnabled(false);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The spinner is hidden only when reviewAdapter exists; with no grid built the method
            // does nothing at all.
            binding.rlProgressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Queues layoutViews to run after the album box's next layout, as initViews does.
     */
    private void postLayoutViews() {
        binding.llReviewAlbum.post(this::layoutViews);
    }

    /**
     * This is the same grid and drag setup as in loadAlbum. It works only with the new manager
     * made here, because a manager wraps only one adapter and binds to only one list.
     */
    private void setUpPhotoGrid() {
        mLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        binding.rcvReviewImage.setNestedScrollingEnabled(false);
        Collections.sort(photos, (first, second) -> compareBySequence(first, second));
        mDataSource = new AlbumPhotoSource(photos);
        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
        mRecyclerViewDragDropManager.setInitiateOnMove(false);
        mRecyclerViewDragDropManager.setLongPressTimeout(750);
        mRecyclerViewDragDropManager.setDragStartItemAnimationDuration(100);
        mRecyclerViewDragDropManager.setItemMoveMode(RecyclerViewDragDropManager.ITEM_MOVE_MODE_DEFAULT);
        int width = binding.rcvReviewImage.getMeasuredWidth() / 2;
        final RecyclerView.Adapter adapter = this.reviewAdapter = new ReviewAdapter(this, mDataSource, width);
        final RecyclerViewDragDropManager dragMgr = this.mRecyclerViewDragDropManager;

        if (!adapter.hasStableIds()) {
            throw new IllegalArgumentException("The passed adapter does not support stable IDs");
        }

        mWrappedAdapter = dragMgr.createWrappedAdapter(adapter);
        mWrappedAdapter = new ReviewGridAdapter(this, mWrappedAdapter, width);

        final DraggableItemAnimator animator = new DraggableItemAnimator();

        binding.rcvReviewImage.setLayoutManager(mLayoutManager);
        binding.rcvReviewImage.setAdapter(mWrappedAdapter);
        binding.rcvReviewImage.setItemAnimator(animator);

        // Attach the drag manager to the list
        if (dragMgr.isReleased()) {
            throw new IllegalStateException("Accessing released object");
        }
        dragMgr.attachRecyclerView(binding.rcvReviewImage);
    }

    private void layoutViews() {
        // Makes the review box square from its laid-out width and scales its paddings and title
        // size with the same 432-unit ratios as initViews; at 864 px the title is 864*18/432 = 36
        // px.
        int coverWidth = binding.llReviewAlbum.getWidth();
        binding.llReviewAlbum.getLayoutParams().height = coverWidth;

        final int padding = (coverWidth * (60)) / 432;
        final int titlePadding = (coverWidth * (50)) / 432;
        final int coverNameBtn = (coverWidth * (32)) / 432;

        binding.llReviewAlbum.setPadding(padding, titlePadding, padding, coverNameBtn);

        binding.llCoverName.setPadding(0, coverNameBtn, 0, 0);

        binding.tvPdfCoverName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (coverWidth * (18)) / 432);

        // Called after the box is sized and from the same posted call, so the grid list already
        // has a measured width when loadAlbum's callback reads it.
        loadAlbum();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.imgEditInstruction.getLayoutParams();
        // Both instruction images get 70 percent of the box width and share one LayoutParams
        // object, so they carry the same margins: top twice the width, right 30 percent. At 1000
        // px that is 700 px wide, 2000 px down and 300 px from the right.
        layoutParams.setMargins(0, coverWidth * 2, (int) (coverWidth * 0.3), 0);
        binding.imgEditInstruction.getLayoutParams().width = (int) (coverWidth * 0.7);
        binding.imgReorderInstruction.getLayoutParams().width = (int) (coverWidth * 0.7);
        binding.imgEditInstruction.setLayoutParams(layoutParams);
        binding.imgReorderInstruction.setLayoutParams(layoutParams);
    }

    /**
     * Called on the io thread; sets the edit flag on the stored user and saves it.
     */
    private User markEditInstructionShown() {
        user.photoEditOverlayVisited = "true";
        myDatabase.getUserDao().update(user);
        return user;
    }

    private User markReorderInstructionShown() {
        user.photoReorderOverlayVisited = "true";
        myDatabase.getUserDao().update(user);
        return user;
    }

    /**
     * Moves from the book overlay to the reorder overlay, marking reorder as seen first. The
     * switch happens in both the success and the error callback, so a failed save still advances
     * the overlays.
     */
    private void hideBookInstruction() {
        Observable.fromCallable(this::markReorderInstructionShown).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(user -> {
            binding.rlBookInstruction.setVisibility(View.GONE);
            binding.rlReorderInstruction.setVisibility(View.VISIBLE);
        }, error -> {
            binding.rlBookInstruction.setVisibility(View.GONE);
            binding.rlReorderInstruction.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Moves from the reorder overlay to the edit overlay after marking edit as seen, advancing
     * whether or not the save succeeds.
     */
    private void hideReorderInstruction() {
        Observable.fromCallable(this::markEditInstructionShown).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(user -> {
            binding.rlReorderInstruction.setVisibility(View.GONE);
            binding.rlEditInstruction.setVisibility(View.VISIBLE);
        }, error -> {
            binding.rlReorderInstruction.setVisibility(View.GONE);
            binding.rlEditInstruction.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_book_instruction:
                if (user != null) {
                    hideBookInstruction();
                }
                break;
            case R.id.rl_edit_instruction:
                // The edit overlay is last in the chain, so dismissing it hides the overlay
                // container too.
                binding.rlEditInstruction.setVisibility(View.GONE);
                binding.rlInstruction.setVisibility(View.GONE);
                break;
            case R.id.rl_reorder_instruction:
                if (user != null) {
                    hideReorderInstruction();
                }
                break;
            // bookscreen and editscreen record which action to resume once permission arrives.
            // Request code 101 is matched in onPermissionsGranted and onPermissionsDenied.
            case R.id.btnNext:
                bookscreen = false;
                editscreen = true;
                if (!EasyPermissions.hasPermissions(this, permissions)) {
                    EasyPermissions.requestPermissions(this, "Flashback need access to your storage", 101, permissions);
                } else {
                    binding.rlProgressbar.setVisibility(View.VISIBLE);
                    prepareCheckout();
                }
                break;
            case R.id.ivBook:
                bookscreen = true;
                editscreen = false;
                if (!EasyPermissions.hasPermissions(this, permissions)) {
                    EasyPermissions.requestPermissions(this, "Flashback need access to your storage", 101, permissions);
                } else {
                    // Front cover and page files are written on the main thread before
                    // CurlActivity starts.
                    binding.progressBar.setVisibility(View.VISIBLE);
                    saveFrontCover();
                    savePageImages();
                    Intent bookIntent = new Intent(this, CurlActivity.class);
                    bookIntent.putExtra("album_id", album_id);
                    startActivity(bookIntent);
                }
                break;
            case R.id.ivBack:
            case R.id.tvTitle:
                onBackPressed();
                break;
            case R.id.llReview:
                // Opens the album name screen with album_cover set; an edited result under code
                // 1000 reloads the album in onActivityResult.
                Intent intent = new Intent(this, AlbumNameActivity.class);
                intent.putExtra("album_id", album_id);
                intent.putExtra("album_cover", true);
                startActivityForResult(intent, 1000);
                overridePendingTransition(R.anim.enter_from_right, R.anim.no_anim);
                break;
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Clearing the flag before the work means a later grant does not repeat the same action.
        if (requestCode == 101) {
            if (editscreen) {
                editscreen = false;
                binding.rlProgressbar.setVisibility(View.VISIBLE);
                prepareCheckout();
            } else if (bookscreen) {
                bookscreen = false;
                binding.progressBar.setVisibility(View.VISIBLE);
                saveFrontCover();
                savePageImages();
                Intent bookIntent = new Intent(this, CurlActivity.class);
                bookIntent.putExtra("album_id", album_id);
                startActivity(bookIntent);
            }
        }
    }

    @Override
    public final void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial sends the user to the app settings dialog; any other denial asks
        // again at once with code 101, so the prompt keeps returning until it is granted or
        // permanently denied.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
            builder.setRationale("Flashback need access to your storage");
            builder.build().show();
        } else {
            if (requestCode == 101) {
                EasyPermissions.requestPermissions(this, "Flashback need access to your storage", requestCode, permissions);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1000 and 2000 are handled alike: only an OK result whose ISEDITED extra is true
        // reloads the album, and loadAlbum rebuilds the grid and drag manager.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                if (data.hasExtra("ISEDITED")) {
                    boolean isEdited = data.getBooleanExtra("ISEDITED", false);
                    if (isEdited) {
                        loadAlbum();
                    }
                }
            }
        }
        if (requestCode == 2000) {
            if (resultCode == RESULT_OK) {
                if (data.hasExtra("ISEDITED")) {
                    boolean isEdited = data.getBooleanExtra("ISEDITED", false);
                    if (isEdited) {
                        loadAlbum();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish comes before startActivity; with CLEAR_TOP an existing HomeActivity in the task
        // is brought forward and the activities above it are cleared.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_right);
    }

    @Override
    public void onDestroy() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
            disposable.clear();
        }

        // The drag manager is released (any drag cancelled) and then dropped, so nothing keeps the list
        // or its listeners alive.
        if (mRecyclerViewDragDropManager != null) {
            // Release the drag manager's handler, decorator, listeners and state
            mRecyclerViewDragDropManager.release();
            mRecyclerViewDragDropManager = null;
        }

        // The list drops its animator and adapter before the wrapper chain is released, so no
        // released adapter stays attached to it.
        if (binding.rcvReviewImage != null) {
            binding.rcvReviewImage.setItemAnimator(null);
            binding.rcvReviewImage.setAdapter(null);
        }

        mDataSource = null;

        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }

        reviewAdapter = null;
        mLayoutManager = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (mRecyclerViewDragDropManager != null) {
            // Cancelling any drag in progress stops a half-finished move from carrying on while
            // the activity is paused.
            mRecyclerViewDragDropManager.cancelDrag();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWrappedAdapter != null) {
            // When the session flag from_book is true, it is reset and the same wrapped adapter is
            // set again, which makes the list rebind all of its rows.
            if (sessionManager.getBoolean("from_book")) {
                sessionManager.putBoolean("from_book", false);
                binding.rcvReviewImage.setAdapter(mWrappedAdapter);
            }
        }
    }
}
