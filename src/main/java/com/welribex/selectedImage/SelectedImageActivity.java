/*
 * Lets the user pick one photo of an album as its cover from a horizontal strip of 36 thumbnails,
 * then saves the choice and either returns it or moves on to naming the album. initViews starts
 * two background loads with RxJava on the io scheduler: the logged-in user, for a one-time
 * instruction overlay, and the album's photos. The photos then reach showImages on the main
 * thread, which sizes and loads every thumbnail through Glide. A thumbnail tap goes through
 * onClick, focusImage and selectImage, which scroll the strip and grow an enlarged copy with
 * Rebound springs; a tap on that copy runs hideCover. The intent extra "1" picks the flow: the
 * toolbar Save path updates the existing cover record and returns it, and the btnNext path inserts
 * a new cover record and opens AlbumNameActivity.
 */
package com.welribex.selectedImage;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.SelectedImageBinding;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.database.User;
import com.welribex.database.UserAlbum;

import java.util.Calendar;
import java.util.List;

public class SelectedImageActivity extends BaseActivity<SelectedImageBinding> implements View.OnClickListener {
    /**
     * Album record read by loadAlbumImages on the io thread; openAlbumName reads its albumId, so
     * it must be loaded before the btnNext path runs.
     */
    UserAlbum album;
    /**
     * The photo shown as the enlarged cover, or null when none is shown; selectImage sets it,
     * hideCover clears it, and both save paths refuse to run while it is null.
     */
    AlbumPhoto selectedImage;
    /**
     * Set from the "album_id" intent extra in loadAlbumImages and read again by saveSelectedCover.
     */
    String albumId;
    MyDatabase database;
    Handler handler;
    /**
     * Photos of the album in the order the DAO returns them; thumbnail ivN shows images.get(N -
     * 1), so positions 0 to 35 are read.
     */
    private List<AlbumPhoto> images;
    /**
     * Built once by showSelectCoverToast and reused, so repeated taps do not stack several toasts.
     */
    private Toast toast;
    /**
     * Counts thumbnails whose image arrived; when it already reads 35, the next arrival (the 36th)
     * hides the progress bar and turns on thumbnail taps.
     */
    int loadedCount = 0;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_selected_image;
    }

    @Override
    public final void initViews() {
        // Both background callables below read this, so it is set before either chain is built.
        database = MyDatabase.getInstance(this);

        handler = new Handler();


        // subscribeOn puts both fromCallable and map on the io thread, so
        // showInstructionOverlayOnce does its database update there; the user it returns is
        // discarded, and any failure hides the overlay.
        Observable.fromCallable(this::loadLoggedInUser).map(user -> showInstructionOverlayOnce(user))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SelectedImageActivity::ignoreUser, this::onLoadError);


        binding.toolbarInclude.tvTitle.setText(getString(R.string.select_cover_photo));
        binding.toolbarInclude.tvOtherText.setText(getString(R.string.save));

        // The photo list is fetched on io and handed to showImages on the main thread; a failure
        // is only logged and the strip stays empty.
        Observable.fromCallable(this::loadAlbumImages).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::showImages, SelectedImageActivity::logInfoError);

        // Thumbnails get no listener here: setClickListeners adds them only once all 36 images
        // have loaded.
        binding.rlInstruction.setOnClickListener(this);
        binding.btnAction.setOnClickListener(this);
        binding.toolbarInclude.ivBack.setOnClickListener(this);
        binding.toolbarInclude.tvTitle.setOnClickListener(this);
        binding.flImageContainer.setOnClickListener(this);
        binding.ivCover.setOnClickListener(this);
        binding.toolbarInclude.tvOtherText.setOnClickListener(this);
    }

    @Override
    public final boolean useFullscreen() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // super is not called; finish plus a slide-out animation replaces the default, and
        // returnCover relies on this to close after setting its result.
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_right);
    }

    @Override
    public void onClick(View view) {
        // Central click dispatch for every view registered with this listener, thumbnails
        // included.
        switch (view.getId()) {

            // Both ids shrink the enlarged cover; hideCover itself does nothing unless ivCover is
            // visible.
            case R.id.ivCover:
            case R.id.clCover:
                hideCover();
                break;
            case R.id.tvOtherText:
                // The Save flow needs a selected photo with a non-empty storage path, since that
                // path is copied into the cover record.
                if (selectedImage == null || TextUtils.isEmpty(selectedImage.storagePath)) {
                    Toast.makeText(this, "Please select coverImage image", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The cover record is written on io, then returnCover hands it back as the result
                // on the main thread; failures are only logged.
                Observable.fromCallable(this::saveSelectedCover).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::returnCover, SelectedImageActivity::ignoreError);
                break;
            case R.id.iv1:
                // iv1 passes the tapped view itself; the rest pass the matching binding field. The
                // position is the iv number minus one.
                focusImage(0, ((ImageView) view));
                break;
            case R.id.iv2:
                focusImage(1, binding.iv2);
                break;
            case R.id.iv3:
                focusImage(2, binding.iv3);
                break;
            case R.id.iv4:
                focusImage(3, binding.iv4);
                break;
            case R.id.iv5:
                focusImage(4, binding.iv5);
                break;
            case R.id.iv6:
                focusImage(5, binding.iv6);
                break;
            case R.id.iv7:
                focusImage(6, binding.iv7);
                break;
            case R.id.iv8:
                focusImage(7, binding.iv8);
                break;
            case R.id.iv9:
                focusImage(8, binding.iv9);
                break;
            case R.id.iv10:
                focusImage(9, binding.iv10);
                break;
            case R.id.iv11:
                focusImage(10, binding.iv11);
                break;
            case R.id.iv12:
                focusImage(11, binding.iv12);
                break;
            case R.id.iv13:
                focusImage(12, binding.iv13);
                break;
            case R.id.iv14:
                focusImage(13, binding.iv14);
                break;
            case R.id.iv15:
                focusImage(14, binding.iv15);
                break;
            case R.id.iv16:
                focusImage(15, binding.iv16);
                break;
            case R.id.iv17:
                focusImage(16, binding.iv17);
                break;
            case R.id.iv18:
                focusImage(17, binding.iv18);
                break;
            case R.id.iv19:
                focusImage(18, binding.iv19);
                break;
            case R.id.iv20:
                focusImage(19, binding.iv20);
                break;
            case R.id.iv21:
                focusImage(20, binding.iv21);
                break;
            case R.id.iv22:
                focusImage(21, binding.iv22);
                break;
            case R.id.iv23:
                focusImage(22, binding.iv23);
                break;
            case R.id.iv24:
                focusImage(23, binding.iv24);
                break;
            case R.id.iv25:
                focusImage(24, binding.iv25);
                break;
            case R.id.iv26:
                focusImage(25, binding.iv26);
                break;
            case R.id.iv27:
                focusImage(26, binding.iv27);
                break;
            case R.id.iv28:
                focusImage(27, binding.iv28);
                break;
            case R.id.iv29:
                focusImage(28, binding.iv29);
                break;
            case R.id.iv30:
                focusImage(29, binding.iv30);
                break;
            case R.id.iv31:
                focusImage(30, binding.iv31);
                break;
            case R.id.iv32:
                focusImage(31, binding.iv32);
                break;
            case R.id.iv33:
                focusImage(32, binding.iv33);
                break;
            case R.id.iv34:
                focusImage(33, binding.iv34);
                break;
            case R.id.iv35:
                focusImage(34, binding.iv35);
                break;
            case R.id.iv36:
                focusImage(35, binding.iv36);
                break;
            // The title and the back arrow both act as the back action.
            case R.id.tvTitle:
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.rl_instruction:
                // One tap on the instruction overlay dismisses it for this visit.
                binding.rlInstruction.setVisibility(View.GONE);
                break;
            case R.id.btnNext:
                if (selectedImage != null) {
                    // Inserts a new cover record on io, then opens the album-name screen on the
                    // main thread.
                    Observable.fromCallable(this::createSelectedCover).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::openAlbumName, SelectedImageActivity::logUpdateError);
                } else {
                    // Posted on clBottomBar so the toast runs after that view's queued work; its
                    // vertical offset reads the bar's measured height.
                    binding.clBottomBar.post(this::showSelectCoverToast);
                }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(getIntent().getExtras().getString("1"))) {
            binding.toolbarInclude.tvOtherText.setVisibility(View.GONE);
        } else {
            binding.clBottomBar.setVisibility(View.GONE);
        }
    }


    /**
     * A null or empty list leaves the strip untouched, so no thumbnail ever becomes tappable.
     */
    private void showImages(List photos) {
        if (photos == null || photos.size() <= 0) {
            return;
        }

        images = photos;
        Log.e("Images", ":::" + images.size());
        Resources resources = getResources();

        // The argument already includes the density and applyDimension scales it again; at density
        // 2, padding1 is 8 dp = 16 px, padding2 8.58 dp = 17 px and padding3 9.72 dp = 19 px.
        int padding1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4 * getResources().getDisplayMetrics().density, resources.getDisplayMetrics());
        int padding2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.29f * getResources().getDisplayMetrics().density, resources.getDisplayMetrics());
        int padding3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.86f * getResources().getDisplayMetrics().density, resources.getDisplayMetrics());

        // Every thumbnail takes one of three sizes, 0.28, 0.31 or 0.36 of the strip's height, and
        // each call pairs them with padding1, padding2 and padding3 in that order.
        postThumbnailUpdate(0, findViewById(R.id.iv1), 0.28f, padding1);
        postThumbnailUpdate(1, findViewById(R.id.iv2), 0.36f, padding3);
        postThumbnailUpdate(2, findViewById(R.id.iv3), 0.31f, padding2);
        postThumbnailUpdate(3, findViewById(R.id.iv4), 0.31f, padding2);
        postThumbnailUpdate(4, findViewById(R.id.iv5), 0.28f, padding1);
        postThumbnailUpdate(5, findViewById(R.id.iv6), 0.28f, padding1);
        postThumbnailUpdate(6, findViewById(R.id.iv7), 0.28f, padding1);
        postThumbnailUpdate(7, findViewById(R.id.iv8), 0.31f, padding2);
        postThumbnailUpdate(8, findViewById(R.id.iv9), 0.36f, padding3);
        postThumbnailUpdate(9, findViewById(R.id.iv10), 0.28f, padding1);
        postThumbnailUpdate(10, findViewById(R.id.iv11), 0.36f, padding3);
        postThumbnailUpdate(11, findViewById(R.id.iv12), 0.28f, padding1);
        postThumbnailUpdate(12, findViewById(R.id.iv13), 0.31f, padding2);
        postThumbnailUpdate(13, findViewById(R.id.iv14), 0.28f, padding1);
        postThumbnailUpdate(14, findViewById(R.id.iv15), 0.31f, padding2);
        postThumbnailUpdate(15, findViewById(R.id.iv16), 0.36f, padding3);
        postThumbnailUpdate(16, findViewById(R.id.iv17), 0.31f, padding2);
        postThumbnailUpdate(17, findViewById(R.id.iv18), 0.28f, padding1);
        postThumbnailUpdate(18, findViewById(R.id.iv19), 0.31f, padding2);
        postThumbnailUpdate(19, findViewById(R.id.iv20), 0.36f, padding3);
        postThumbnailUpdate(20, findViewById(R.id.iv21), 0.28f, padding1);
        postThumbnailUpdate(21, findViewById(R.id.iv22), 0.36f, padding3);
        postThumbnailUpdate(22, findViewById(R.id.iv23), 0.31f, padding2);
        postThumbnailUpdate(23, findViewById(R.id.iv24), 0.28f, padding1);
        postThumbnailUpdate(24, findViewById(R.id.iv25), 0.28f, padding1);
        postThumbnailUpdate(25, findViewById(R.id.iv26), 0.36f, padding3);
        postThumbnailUpdate(26, findViewById(R.id.iv27), 0.31f, padding2);
        postThumbnailUpdate(27, findViewById(R.id.iv28), 0.31f, padding2);
        postThumbnailUpdate(28, findViewById(R.id.iv29), 0.31f, padding2);
        postThumbnailUpdate(29, findViewById(R.id.iv30), 0.36f, padding3);
        postThumbnailUpdate(30, findViewById(R.id.iv31), 0.28f, padding1);
        postThumbnailUpdate(31, findViewById(R.id.iv32), 0.28f, padding1);
        postThumbnailUpdate(32, findViewById(R.id.iv33), 0.31f, padding2);
        postThumbnailUpdate(33, findViewById(R.id.iv34), 0.31f, padding2);
        postThumbnailUpdate(34, findViewById(R.id.iv35), 0.28f, padding1);
        postThumbnailUpdate(35, findViewById(R.id.iv36), 0.36f, padding3);
    }


    private void postThumbnailUpdate(int position, ImageView imageView, float sizeRatio, int padding) {
        // Queued on the strip's message queue so it runs after the current main-thread pass, when
        // the strip's measured height used for sizing is normally set.
        binding.hsvThumbnails.post(() -> postSizeThumbnail(sizeRatio, imageView, padding, position));
    }

    private void postSizeThumbnail(float sizeRatio, ImageView imageView, int padding, int position) {
        // This already runs on the UI thread from the post, so runOnUiThread executes the load at
        // once.
        runOnUiThread(() -> loadThumbnail(sizeRatio, imageView, padding, position));

    }

    private void loadThumbnail(float sizeRatio, ImageView imageView, int padding, int position) {
        // Square side = strip height × ratio; a 300 px strip with 0.36 gives 108 px.
        int thumbnailSize = (int) (binding.hsvThumbnails.getMeasuredHeight() * sizeRatio);
        imageView.getLayoutParams().height = thumbnailSize;
        imageView.getLayoutParams().width = thumbnailSize;

        imageView.setPadding(padding, padding, padding, padding);

        RequestOptions requestOptions = new RequestOptions();
        // fitCenter keeps each photo's aspect ratio inside the square thumbnail.
        requestOptions.fitCenter();

        RequestBuilder<Drawable> thumbnailRequest = Glide.with(this).applyDefaultRequestOptions(requestOptions).load(images.get(position).storagePath);
        thumbnailRequest.listener(new RequestListener<Drawable>() {
            @Override
            public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                // Returning false lets Glide go on with its normal failure handling; loadedCount
                // does not move, so the progress bar stays until 36 loads succeed.
                return false;
            }

            @Override
            public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                imageView.setImageDrawable(resource);
                // once the last thumbnail has loaded, hide the progress bar and enable selection
                if (loadedCount == 35) {
                    binding.progressBar.setVisibility(View.GONE);
                    setClickListeners();
                } else {
                    loadedCount++;
                }
                // false lets Glide also deliver the drawable to the target passed to into.
                return false;
            }

        });
        thumbnailRequest.into(imageView);
    }

    private boolean isFullyVisible(View thumbnail) {
        // The scroll view's drawing rect spans the visible window in content coordinates (left
        // equals scrollX), and getX is the thumbnail's position in its parent.
        Rect scrollBounds = new Rect();
        binding.hsvThumbnails.getDrawingRect(scrollBounds);
        float left = thumbnail.getX();
        float right = left + thumbnail.getWidth();
        // Strict comparisons: a thumbnail touching either edge counts as not fully visible. With
        // scrollX 200 on a 1080 px strip (window 200 to 1280), a thumbnail from 1100 to 1208 is
        // visible.
        if (scrollBounds.left < left && scrollBounds.right > right) {
            return true; // item is totally visible
        } else {
            return false;
        }
    }

    private void focusImage(final int position, final ImageView imageView) {
        // All thumbnail taps are off until selectImage restores them, so a second tap cannot start
        // during the scroll.
        clearClickListeners();

        if (!isFullyVisible(imageView)) {
            // Centres the thumbnail on screen: scrollX = left − (screenWidth − width) / 2; with
            // left 1500, screen 1080 and width 108, the target is 1500 − 486 = 1014.
            ObjectAnimator animator = ObjectAnimator.ofInt(binding.hsvThumbnails, "scrollX", imageView.getLeft() - (getResources().getDisplayMetrics().widthPixels - imageView.getWidth()) / 2);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Selection waits for the scroll to finish so the cover is placed at the
                    // thumbnail's final screen position.
                    selectImage(position, imageView);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.setDuration(600);
            animator.start();
        } else {
            selectImage(position, imageView);
        }


    }

    private void selectImage(int position, ImageView imageView) {
        // With a cover already shown, a tap only restores the thumbnail listeners; the user must
        // close the current cover first.
        if (selectedImage == null) {
            //set view to the position of thumbnail
            int[] location = new int[2];
            imageView.getLocationOnScreen(location);
            // Cover padding is 5.5% of the side, truncated; a 108 px thumbnail gets 5 px.
            int paddingCover = (int) (imageView.getLayoutParams().width * 0.055);
            binding.selectedCoverPhoto.getLayoutParams().width = imageView.getLayoutParams().width;
            binding.selectedCoverPhoto.getLayoutParams().height = imageView.getLayoutParams().height;
            binding.ivCover.setPadding(paddingCover, paddingCover, paddingCover, paddingCover);
            // selectedCoverPhoto is placed at the thumbnail's screen position less 94 dp; at density 3
            // that is 282 px.
            int actionBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 94, getResources().getDisplayMetrics());
            Rect itemRect = new Rect();
            imageView.getGlobalVisibleRect(itemRect);
            float x = itemRect.left;
            float y = itemRect.top - actionBarHeight;
            binding.selectedCoverPhoto.setTranslationX(x);
            binding.selectedCoverPhoto.setTranslationY(y);

            // icTickShadow is a third of the thumbnail side, offset by side / 1.43 (about 70%) from the
            // selectedCoverPhoto's corner: for 108 px that is a 36 px square at +75 px.
            binding.icTickShadow.getLayoutParams().width = imageView.getLayoutParams().width / 3;
            binding.icTickShadow.getLayoutParams().height = imageView.getLayoutParams().width / 3;
            binding.icTickShadow.setTranslationX(x + (int) (binding.selectedCoverPhoto.getLayoutParams().width / 1.43));
            binding.icTickShadow.setTranslationY(y + (int) (binding.selectedCoverPhoto.getLayoutParams().height / 1.43));

            // The container is shown before the image loads so the cover sits over the thumbnail
            // at once.
            binding.flImageContainer.setVisibility(View.VISIBLE);

            // Set before the Glide request, so Save and btnNext see the choice even while the
            // image is still loading.
            selectedImage = images.get(position);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.fitCenter();
            RequestBuilder<Drawable> coverRequest = Glide.with(this).applyDefaultRequestOptions(requestOptions).load(selectedImage.storagePath);
            coverRequest.listener(new RequestListener<Drawable>() {
                @Override
                public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                    // The overlay and zoom run on failure too, so the selection state looks the
                    // same whether or not the image loaded.
                    fadeInOverlay();
                    animateCoverZoomIn(imageView);
                    return false;
                }

                @Override
                public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    fadeInOverlay();
                    animateCoverZoomIn(imageView);
                    return false;
                }

            });
            coverRequest.into(binding.ivCover);
        }

        setClickListeners();
    }


    private void fadeInOverlay() {
        // Each call makes its own SpringSystem; tension 80 and friction 5 are shared by all four
        // spring animations here.
        Spring overlaySpring = SpringSystem.create().createSpring();
        overlaySpring.setSpringConfig(new SpringConfig(80, 5));
        overlaySpring.setCurrentValue(0);
        // Clamping stops at the end value instead of overshooting, which keeps the alpha within 0
        // to 1.
        overlaySpring.setOvershootClampingEnabled(true);
        overlaySpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringActivate(Spring spring) {
                super.onSpringActivate(spring);
                // The blur view is made visible only when the spring starts, with alpha still at
                // 0, so it fades in rather than popping.
                binding.ivBlur.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                super.onSpringUpdate(spring);
                binding.ivBlur.setAlpha((float) spring.getCurrentValue());
            }
        });
        overlaySpring.setEndValue(1);
    }

    private void fadeOutOverlay() {
        // Mirrors fadeInOverlay, driving the blur alpha from 1 down to 0.
        Spring overlaySpring = SpringSystem.create().createSpring();
        overlaySpring.setSpringConfig(new SpringConfig(80, 5));
        overlaySpring.setCurrentValue(1);
        overlaySpring.setOvershootClampingEnabled(true);
        overlaySpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringAtRest(Spring spring) {
                super.onSpringAtRest(spring);
                binding.ivBlur.setVisibility(View.GONE);
                // Re-enables the container and cover that hideCover disabled, so a new tap is
                // accepted only after the fade ends.
                binding.flImageContainer.setEnabled(true);
                binding.ivCover.setEnabled(true);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                super.onSpringUpdate(spring);
                binding.ivBlur.setAlpha((float) spring.getCurrentValue());
            }
        });
        overlaySpring.setEndValue(0);
    }

    private void animateCoverZoomIn(ImageView imageView) {
        // Starts at scale 1, the size already set to match the thumbnail, so the growth begins
        // from the thumbnail's own size.
        Spring coverSpring = SpringSystem.create().createSpring();
        coverSpring.setSpringConfig(new SpringConfig(80, 5));
        coverSpring.setCurrentValue(1);
        coverSpring.setOvershootClampingEnabled(true);
        coverSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringAtRest(Spring spring) {
                super.onSpringAtRest(spring);
                imageView.setVisibility(View.VISIBLE);
                binding.icSelector.setVisibility(View.VISIBLE);
                binding.icTickShadow.setVisibility(View.VISIBLE);
                // Restores the thumbnail that onSpringActivate disabled.
                imageView.setEnabled(true);
            }

            @Override
            public void onSpringActivate(Spring spring) {
                // The tapped thumbnail is hidden while its enlarged copy sits over it, and it is
                // shown again, with icSelector and icTickShadow, in the other callback.
                imageView.setEnabled(false);
                imageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                super.onSpringUpdate(spring);
                binding.ivCover.setScaleY((float) spring.getCurrentValue());
                binding.ivCover.setScaleX((float) spring.getCurrentValue());
            }
        });
        // Scale runs from 1 to 1.05, 5% larger than the selectedCoverPhoto size; shrinkCover runs it back from
        // 1.05 to 1.
        coverSpring.setEndValue(1.05);
    }

    private void shrinkCover() {
        // Shrinks the cover back from 1.05 to 1 before the whole container is hidden.
        Spring coverSpring = SpringSystem.create().createSpring();
        coverSpring.setSpringConfig(new SpringConfig(80, 5));
        coverSpring.setCurrentValue(1.05);
        coverSpring.setOvershootClampingEnabled(true);
        coverSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                super.onSpringUpdate(spring);
                binding.ivCover.setScaleY((float) spring.getCurrentValue());
                binding.ivCover.setScaleX((float) spring.getCurrentValue());
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                super.onSpringAtRest(spring);
                // Hiding the container at rest also removes the enlarged cover until the next
                // selection.
                binding.flImageContainer.setVisibility(View.GONE);
            }

            @Override
            public void onSpringActivate(Spring spring) {
                super.onSpringActivate(spring);
                // The selector and tick shadow vanish at once, before the shrink plays.
                binding.icSelector.setVisibility(View.GONE);
                binding.icTickShadow.setVisibility(View.GONE);
            }
        });
        coverSpring.setEndValue(1);

    }

    private void hideCover() {
        //hide overlay
        if (binding.ivCover.getVisibility() == View.VISIBLE) {
            // Cleared first so Save and btnNext refuse to run from this moment on.
            selectedImage = null;
            // Disabled to ignore taps while the overlay fades; fadeOutOverlay enables them again
            // at rest.
            binding.flImageContainer.setEnabled(false);
            binding.ivCover.setEnabled(false);
            fadeOutOverlay();
            shrinkCover();

        }
    }

    private void openAlbumName(AlbumPhoto newPhoto) {

        Intent intent = new Intent(this, AlbumNameActivity.class);
        // album comes from loadAlbumImages and must be non-null here.
        intent.putExtra("album_id", album.albumId);

        // These two flags tell AlbumNameActivity that it was opened from this cover selection.
        intent.putExtra("album_image", true);
        intent.putExtra("from_select_cover_image", true);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.no_anim);
    }

    private AlbumPhoto createSelectedCover() {
        // Builds a brand-new cover record that copies the selected photo's date, path and album
        // and uses the current time in milliseconds, as text, as its id.
        AlbumPhoto photo = new AlbumPhoto();
        photo.photoId = Calendar.getInstance().getTimeInMillis() + "";
        photo.capturedDate = selectedImage.capturedDate;
        photo.isCoverPhoto = true;
        photo.storagePath = selectedImage.storagePath;
        photo.sequenceNumber = -1;
        photo.albumId = selectedImage.albumId;


        database.getImageDao().insert(photo);


        // Any other photo still flagged as cover is unflagged and written back, so the selected
        // photo ends up the only flagged one in images.
        for (AlbumPhoto image : images) {
            if (image.isCoverPhoto && !image.photoId.equals(selectedImage.photoId)) {
                image.isCoverPhoto = false;
                database.getImageDao().insert(image);
            }
        }

        // The selected photo is flagged last and written back as well.
        selectedImage.isCoverPhoto = true;
        database.getImageDao().insert(selectedImage);

        return photo;
    }


    private void clearClickListeners() {
        // Removes the listener from all 36 thumbnails; setClickListeners reverses it.
        binding.iv1.setOnClickListener(null);
        binding.iv2.setOnClickListener(null);
        binding.iv3.setOnClickListener(null);
        binding.iv4.setOnClickListener(null);
        binding.iv5.setOnClickListener(null);
        binding.iv6.setOnClickListener(null);
        binding.iv7.setOnClickListener(null);
        binding.iv8.setOnClickListener(null);
        binding.iv9.setOnClickListener(null);
        binding.iv10.setOnClickListener(null);
        binding.iv11.setOnClickListener(null);
        binding.iv12.setOnClickListener(null);
        binding.iv13.setOnClickListener(null);
        binding.iv14.setOnClickListener(null);
        binding.iv15.setOnClickListener(null);
        binding.iv16.setOnClickListener(null);
        binding.iv17.setOnClickListener(null);
        binding.iv18.setOnClickListener(null);
        binding.iv19.setOnClickListener(null);
        binding.iv20.setOnClickListener(null);
        binding.iv21.setOnClickListener(null);
        binding.iv22.setOnClickListener(null);
        binding.iv23.setOnClickListener(null);
        binding.iv24.setOnClickListener(null);
        binding.iv25.setOnClickListener(null);
        binding.iv26.setOnClickListener(null);
        binding.iv27.setOnClickListener(null);
        binding.iv28.setOnClickListener(null);
        binding.iv29.setOnClickListener(null);
        binding.iv30.setOnClickListener(null);
        binding.iv31.setOnClickListener(null);
        binding.iv32.setOnClickListener(null);
        binding.iv33.setOnClickListener(null);
        binding.iv34.setOnClickListener(null);
        binding.iv35.setOnClickListener(null);
        binding.iv36.setOnClickListener(null);
    }

    private void setClickListeners() {

        // Re-registers the same 36 thumbnails with this activity's onClick.
        binding.iv1.setOnClickListener(this);

        binding.iv2.setOnClickListener(this);
        binding.iv3.setOnClickListener(this);
        binding.iv4.setOnClickListener(this);
        binding.iv5.setOnClickListener(this);
        binding.iv6.setOnClickListener(this);
        binding.iv7.setOnClickListener(this);
        binding.iv8.setOnClickListener(this);
        binding.iv9.setOnClickListener(this);
        binding.iv10.setOnClickListener(this);
        binding.iv11.setOnClickListener(this);
        binding.iv12.setOnClickListener(this);
        binding.iv13.setOnClickListener(this);
        binding.iv14.setOnClickListener(this);
        binding.iv15.setOnClickListener(this);
        binding.iv16.setOnClickListener(this);
        binding.iv17.setOnClickListener(this);
        binding.iv18.setOnClickListener(this);
        binding.iv19.setOnClickListener(this);
        binding.iv20.setOnClickListener(this);
        binding.iv21.setOnClickListener(this);
        binding.iv22.setOnClickListener(this);
        binding.iv23.setOnClickListener(this);
        binding.iv24.setOnClickListener(this);
        binding.iv25.setOnClickListener(this);
        binding.iv26.setOnClickListener(this);
        binding.iv27.setOnClickListener(this);
        binding.iv28.setOnClickListener(this);
        binding.iv29.setOnClickListener(this);
        binding.iv30.setOnClickListener(this);
        binding.iv31.setOnClickListener(this);
        binding.iv32.setOnClickListener(this);
        binding.iv33.setOnClickListener(this);
        binding.iv34.setOnClickListener(this);
        binding.iv35.setOnClickListener(this);
        binding.iv36.setOnClickListener(this);
    }


    private void loadImages() {
        // Runs the same load and hand-off to showImages as initViews.
        Observable.fromCallable(this::loadAlbumImages).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::showImages, SelectedImageActivity::logInfoError);
    }

    private void setToolbarTexts() {
        // Same toolbar texts that initViews sets.
        binding.toolbarInclude.tvTitle.setText(getString(R.string.select_cover_photo));
        binding.toolbarInclude.tvOtherText.setText(getString(R.string.save));
    }

    private void returnCover(AlbumPhoto coverImage) {

        Intent result = new Intent();
        // The whole cover record goes back as an extra under "coverfromreview", so AlbumPhoto must
        // be a type an Intent can carry.
        result.putExtra("coverfromreview", coverImage);
        setResult(Activity.RESULT_OK, result);
        // Closes through onBackPressed so the exit animation plays after the result is set.
        onBackPressed();
    }

    private List loadAlbumImages() {
        // Side effect: albumId and album are stored here, on the io thread, for later use by
        // saveSelectedCover and openAlbumName.
        albumId = getIntent().getStringExtra("album_id");
        album = database.getUserAlbumDao().getAlbumById(albumId);


        // The returned list is what showImages receives and stores in images.
        return database.getImageDao().getPhotosByAlbumId(albumId);
    }

    private AlbumPhoto saveSelectedCover() {
        AlbumPhoto coverImage;
        // Updates the album's existing cover record in place rather than adding one; getUnsequencedPhoto
        // is expected to return a non-null record for albumId.
        coverImage = database.getImageDao().getUnsequencedPhoto(albumId);
        // Only the date and the storage path change; the record keeps its own id.
        coverImage.capturedDate = selectedImage.capturedDate;
        coverImage.storagePath = selectedImage.storagePath;
        database.getImageDao().insert(coverImage);

        // Same unflagging loop as createSelectedCover: any other photo flagged as cover is cleared
        // and written back.
        for (AlbumPhoto photo : images) {
            if ((photo.isCoverPhoto) && (!photo.photoId.equals(selectedImage.photoId))) {
                photo.isCoverPhoto = false;
                database.getImageDao().insert(photo);
            }
        }

        selectedImage.isCoverPhoto = true;
        database.getImageDao().insert(selectedImage);

        // The updated existing record, not the selected photo, is what returnCover sends back.
        return coverImage;
    }


    private User showInstructionOverlayOnce(User user) {
        // selectImageOverlayVisited holds the text "false" or "true" and must be non-null. The
        // instruction overlay shows once, and saving "true" keeps it hidden next time.
        // This runs off the main thread, so the overlay is shown or hidden on it.
        if (user.selectImageOverlayVisited.equals("false")) {
            runOnUiThread(() -> {
                binding.rlInstruction.setVisibility(View.VISIBLE);
            });
            user.selectImageOverlayVisited = "true";
            database.getUserDao().update(user);
        } else {
            runOnUiThread(() -> {
                binding.rlInstruction.setVisibility(View.GONE);
            });
        }

        return user;
    }


    private User loadLoggedInUser() {
        // Under RxJava 2, a null return here makes fromCallable fail, which onLoadError handles by
        // hiding the overlay.
        return database.getUserDao().getLoggedInUser();

    }

    /**
     * All work was done in showInstructionOverlayOnce, so the emitted user is not needed.
     */
    private static void ignoreUser(User user) {
    }


    private void onLoadError(Throwable e) {
        // Any failure in the user chain, including a missing user, leaves the instruction overlay
        // hidden.
        binding.rlInstruction.setVisibility(View.GONE);
    }


    private static void ignoreError(Throwable e) {
        // Save errors are only logged; the screen stays open.
        Log.e("ONERROR", "::" + e.getMessage());
    }

    private static void logUpdateError(Throwable e) {
        // A failed insert on the btnNext path is only logged, and AlbumNameActivity is not opened.
        Log.e("ON ERROR", "UPDATE COVER");
    }

    private static void logInfoError(Throwable e) {
        // A failed photo load is only logged; the progress bar is left as it is.
        Log.e("ON ERROR", "Error getting info");
    }

    private void showSelectCoverToast() {
        if (toast == null) {
            int xoffset = 0;
            // The toast sits the bar's height plus 32 dp above the bottom; a 168 px bar at density
            // 3 gives 168 + 96 = 264 px.
            int yoffset = binding.clBottomBar.getMeasuredHeight() + (int) (Resources.getSystem().getDisplayMetrics().density * 32);
            toast = Toast.makeText(this, "Please select cover image", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, xoffset, yoffset);
        }
        // The toast is shown again only once the previous one has gone, so quick repeated taps do
        // not queue copies.
        boolean isVisible = toast.getView().isShown();
        if (!isVisible) {
            toast.setText("Please select cover image");
            toast.show();
        }
    }

}
