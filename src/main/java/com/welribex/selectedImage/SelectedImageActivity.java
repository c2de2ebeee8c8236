package com.welribex.selectedImage;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.ag;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import b.b.x;

import com.bumptech.glide.d_2;
import com.bumptech.glide.g.f_2;
import com.bumptech.glide.g.g_2;
import com.bumptech.glide.load.b.p;
import com.bumptech.glide.m;
import com.facebook.c.h;
import com.facebook.c.i;
import com.facebook.c.k;
import com.facebook.c.o;
import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.SelectedImageBinding;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.database.User;
import com.welribex.database.UserAlbum;

import java.util.Calendar;
import java.util.List;

/**
 * Lets the user pick an album cover from a strip of 36 thumbnails. A tap scrolls the thumbnail
 * into view and opens an enlarged copy over an overlay; tapping the cover closes it. Depending on
 * extra "1", the choice either overwrites the existing cover record or is saved as a new cover and
 * passed on to AlbumNameActivity.
 */
public class SelectedImageActivity extends BaseActivity<SelectedImageBinding> implements View.OnClickListener {
    UserAlbum album;
    /**
     * null while no cover is open; set in selectImage and cleared in hideCover.
     */
    AlbumPhoto selectedImage;
    String albumId;
    MyDatabase database;
    Handler handler;
    private List<AlbumPhoto> images;
    private Toast toast;
    /**
     * Counts finished thumbnail loads to tell when all 36 are in.
     */
    int loadedCount = 0;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_selected_image;
    }

    @Override
    public final void initViews() {
        database = MyDatabase.getInstance(this);

        handler = new Handler();


        // The current user decides whether the instruction overlay shows; on error it is hidden.
        x.a(this::loadCover).a(user -> markCoverSelected(user))
                .b(b.b.l.a_2.b())
                .a(b.b.a.b.a_2.a())
                .a((b.b.f.g_2<User>) SelectedImageActivity::handleCover, this::onLoadError);


        binding.toolbarInclude.tvTitle.setText(getString(R.string.select_cover_photo));
        binding.toolbarInclude.btnNext.setText(getString(R.string.save));

        x.a(this::loadAlbumImages).b(b.b.l.a_2.b()).a(b.b.a.b.a_2.a()).a((b.b.f.g_2<List>) this::showImages, SelectedImageActivity::logInfoError);

        binding.rlProgressContainer.setOnClickListener(this);
        binding.btnAction.setOnClickListener(this);
        binding.toolbarInclude.ivBack.setOnClickListener(this);
        binding.toolbarInclude.tvTitle.setOnClickListener(this);
        binding.flImageContainer.setOnClickListener(this);
        binding.ivCover.setOnClickListener(this);
        binding.toolbarInclude.btnNext.setOnClickListener(this);
    }

    @Override
    public final boolean useFullscreen() {
        return false;
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_right);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ivCover:
            case R.id.clCover:
                hideCover();
                break;
            case R.id.tvOtherText:
                // Needs a picked photo with a stored path before the cover record is overwritten.
                if (selectedImage == null || TextUtils.isEmpty(selectedImage.storagePath)) {
                    Toast.makeText(this, "Please select coverImage image", Toast.LENGTH_SHORT).show();
                    return;
                }

                x.a(this::saveSelectedCover).b(b.b.l.a_2.b()).a(b.b.a.b.a_2.a()).a((b.b.f.g_2<AlbumPhoto>) this::returnCover, SelectedImageActivity::ignoreError);
                break;
            case R.id.iv1:
                // iv1 passes the tapped view itself; the rest pass the matching binding field. The
                // position is the slot number minus one.
                focusImage(0, ((ImageView) view));
                break;
            case R.id.iv2:
                focusImage(1, binding.ivThumbnail2);
                break;
            case R.id.iv3:
                focusImage(2, binding.ivThumbnail3);
                break;
            case R.id.iv4:
                focusImage(3, binding.ivThumbnail4);
                break;
            case R.id.iv5:
                focusImage(4, binding.ivThumbnail5);
                break;
            case R.id.iv6:
                focusImage(5, binding.ivThumbnail6);
                break;
            case R.id.iv7:
                focusImage(6, binding.ivThumbnail7);
                break;
            case R.id.iv8:
                focusImage(7, binding.ivThumbnail8);
                break;
            case R.id.iv9:
                focusImage(8, binding.ivThumbnail9);
                break;
            case R.id.iv10:
                focusImage(9, binding.ivThumbnail10);
                break;
            case R.id.iv11:
                focusImage(10, binding.ivThumbnail11);
                break;
            case R.id.iv12:
                focusImage(11, binding.ivThumbnail12);
                break;
            case R.id.iv13:
                focusImage(12, binding.ivThumbnail13);
                break;
            case R.id.iv14:
                focusImage(13, binding.ivThumbnail14);
                break;
            case R.id.iv15:
                focusImage(14, binding.ivThumbnail15);
                break;
            case R.id.iv16:
                focusImage(15, binding.ivThumbnail16);
                break;
            case R.id.iv17:
                focusImage(16, binding.ivThumbnail17);
                break;
            case R.id.iv18:
                focusImage(17, binding.ivThumbnail18);
                break;
            case R.id.iv19:
                focusImage(18, binding.ivThumbnail19);
                break;
            case R.id.iv20:
                focusImage(19, binding.ivThumbnail20);
                break;
            case R.id.iv21:
                focusImage(20, binding.ivThumbnail21);
                break;
            case R.id.iv22:
                focusImage(21, binding.ivThumbnail22);
                break;
            case R.id.iv23:
                focusImage(22, binding.ivThumbnail23);
                break;
            case R.id.iv24:
                focusImage(23, binding.ivThumbnail24);
                break;
            case R.id.iv25:
                focusImage(24, binding.ivThumbnail25);
                break;
            case R.id.iv26:
                focusImage(25, binding.ivThumbnail26);
                break;
            case R.id.iv27:
                focusImage(26, binding.ivThumbnail27);
                break;
            case R.id.iv28:
                focusImage(27, binding.ivThumbnail28);
                break;
            case R.id.iv29:
                focusImage(28, binding.ivThumbnail29);
                break;
            case R.id.iv30:
                focusImage(29, binding.ivThumbnail30);
                break;
            case R.id.iv31:
                focusImage(30, binding.ivThumbnail31);
                break;
            case R.id.iv32:
                focusImage(31, binding.ivThumbnail32);
                break;
            case R.id.iv33:
                focusImage(32, binding.ivThumbnail33);
                break;
            case R.id.iv34:
                focusImage(33, binding.ivThumbnail34);
                break;
            case R.id.iv35:
                focusImage(34, binding.ivThumbnail35);
                break;
            case R.id.iv36:
                focusImage(35, binding.ivThumbnail36);
                break;
            case R.id.tvTitle:
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.rl_instruction:
                binding.rlProgressContainer.setVisibility(View.GONE);
                break;
            case R.id.btnNext:
                if (selectedImage != null) {
                    x.a(this::createSelectedCover).b(b.b.l.a_2.b()).a(b.b.a.b.a_2.a()).a((b.b.f.g_2<AlbumPhoto>) this::openAlbumName, SelectedImageActivity::logUpdateError);
                } else {
                    // Posting waits for the bottom bar to be measured, since the toast offset uses
                    // its height.
                    binding.clBottomBar.post(this::showSelectCoverToast);
                }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Extra "1" picks the mode: empty or absent hides the toolbar Next button, and any other
        // value hides the bottom bar instead. getExtras() must be non-null here.
        if (TextUtils.isEmpty(getIntent().getExtras().getString("1"))) {
            binding.toolbarInclude.btnNext.setVisibility(View.GONE);
        } else {
            binding.clBottomBar.setVisibility(View.GONE);
        }
    }


    private void showImages(List photos) {
        if (photos == null || photos.size() <= 0) {
            return;
        }

        images = photos;
        Log.e("Images", ":::" + images.size());
        Resources resources = getResources();

        // The value passed as dp is already multiplied by density, so the pixel result grows with
        // density squared: at density 2.0 padding1 is 4 * 2 * 2 = 16 px, padding2 is 17 px (17.16)
        // and padding3 is 19 px (19.44).
        int padding1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4 * getResources().getDisplayMetrics().density, resources.getDisplayMetrics());
        int padding2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.29f * getResources().getDisplayMetrics().density, resources.getDisplayMetrics());
        int padding3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.86f * getResources().getDisplayMetrics().density, resources.getDisplayMetrics());

        // Each slot pairs a size ratio with its padding, the bigger ratio with the bigger padding:
        // 0.28 with padding1, 0.31 with padding2, 0.36 with padding3. Every slot reads
        // images.get(position), so the list is expected to hold at least 36 photos.
        postThumbnailUpdate(0, ((ImageView) findViewById(R.id.iv1)), 0.28f, padding1);
        postThumbnailUpdate(1, ((ImageView) findViewById(R.id.iv2)), 0.36f, padding3);
        postThumbnailUpdate(2, ((ImageView) findViewById(R.id.iv3)), 0.31f, padding2);
        postThumbnailUpdate(3, ((ImageView) findViewById(R.id.iv4)), 0.31f, padding2);
        postThumbnailUpdate(4, ((ImageView) findViewById(R.id.iv5)), 0.28f, padding1);
        postThumbnailUpdate(5, ((ImageView) findViewById(R.id.iv6)), 0.28f, padding1);
        postThumbnailUpdate(6, ((ImageView) findViewById(R.id.iv7)), 0.28f, padding1);
        postThumbnailUpdate(7, ((ImageView) findViewById(R.id.iv8)), 0.31f, padding2);
        postThumbnailUpdate(8, ((ImageView) findViewById(R.id.iv9)), 0.36f, padding3);
        postThumbnailUpdate(9, ((ImageView) findViewById(R.id.iv10)), 0.28f, padding1);
        postThumbnailUpdate(10, ((ImageView) findViewById(R.id.iv11)), 0.36f, padding3);
        postThumbnailUpdate(11, ((ImageView) findViewById(R.id.iv12)), 0.28f, padding1);
        postThumbnailUpdate(12, ((ImageView) findViewById(R.id.iv13)), 0.31f, padding2);
        postThumbnailUpdate(13, ((ImageView) findViewById(R.id.iv14)), 0.28f, padding1);
        postThumbnailUpdate(14, ((ImageView) findViewById(R.id.iv15)), 0.31f, padding2);
        postThumbnailUpdate(15, ((ImageView) findViewById(R.id.iv16)), 0.36f, padding3);
        postThumbnailUpdate(16, ((ImageView) findViewById(R.id.iv17)), 0.31f, padding2);
        postThumbnailUpdate(17, ((ImageView) findViewById(R.id.iv18)), 0.28f, padding1);
        postThumbnailUpdate(18, ((ImageView) findViewById(R.id.iv19)), 0.31f, padding2);
        postThumbnailUpdate(19, ((ImageView) findViewById(R.id.iv20)), 0.36f, padding3);
        postThumbnailUpdate(20, ((ImageView) findViewById(R.id.iv21)), 0.28f, padding1);
        postThumbnailUpdate(21, ((ImageView) findViewById(R.id.iv22)), 0.36f, padding3);
        postThumbnailUpdate(22, ((ImageView) findViewById(R.id.iv23)), 0.31f, padding2);
        postThumbnailUpdate(23, ((ImageView) findViewById(R.id.iv24)), 0.28f, padding1);
        postThumbnailUpdate(24, ((ImageView) findViewById(R.id.iv25)), 0.28f, padding1);
        postThumbnailUpdate(25, ((ImageView) findViewById(R.id.iv26)), 0.36f, padding3);
        postThumbnailUpdate(26, ((ImageView) findViewById(R.id.iv27)), 0.31f, padding2);
        postThumbnailUpdate(27, ((ImageView) findViewById(R.id.iv28)), 0.31f, padding2);
        postThumbnailUpdate(28, ((ImageView) findViewById(R.id.iv29)), 0.31f, padding2);
        postThumbnailUpdate(29, ((ImageView) findViewById(R.id.iv30)), 0.36f, padding3);
        postThumbnailUpdate(30, ((ImageView) findViewById(R.id.iv31)), 0.28f, padding1);
        postThumbnailUpdate(31, ((ImageView) findViewById(R.id.iv32)), 0.28f, padding1);
        postThumbnailUpdate(32, ((ImageView) findViewById(R.id.iv33)), 0.31f, padding2);
        postThumbnailUpdate(33, ((ImageView) findViewById(R.id.iv34)), 0.31f, padding2);
        postThumbnailUpdate(34, ((ImageView) findViewById(R.id.iv35)), 0.28f, padding1);
        postThumbnailUpdate(35, ((ImageView) findViewById(R.id.iv36)), 0.36f, padding3);
    }


    private void postThumbnailUpdate(int position, ImageView imageView, float sizeRatio, int padding) {
        // Posting to the strip defers sizing until after layout; before that getMeasuredHeight()
        // is 0 and every thumbnail would be sized 0.
        binding.hsvThumbnails.post(() -> postSizeThumbnail(sizeRatio, imageView, padding, position));
    }

    private void postSizeThumbnail(float container_ratio, ImageView imageView, int padding, int position) {
        runOnUiThread(() -> loadThumbnail(container_ratio, imageView, padding, position));

    }

    private void loadThumbnail(float container_ratio, ImageView imageView, int padding, int position) {
        // The thumbnail side is a fraction of the strip height: with a 300 px strip, 0.28 gives 84
        // px, 0.31 gives 93 px and 0.36 gives 108 px.
        int sizeMob = (int) (binding.hsvThumbnails.getMeasuredHeight() * container_ratio);
        imageView.getLayoutParams().height = sizeMob;
        imageView.getLayoutParams().width = sizeMob;

        imageView.setPadding(padding, padding, padding, padding);

        g_2 requestOptions = new g_2();
        requestOptions.g();

        m mDrawableTypeRequest = d_2.a(this).a(requestOptions).b(images.get(position).storagePath);
        mDrawableTypeRequest.c = new f_2() {
            @Override
            public final boolean a(@ag p e) {

                return false;
            }

            @Override
            public final boolean a(Object resource) {
                imageView.setImageDrawable((Drawable) resource);
                // once the last thumbnail has loaded, hide the progress bar and enable selection
                if (loadedCount == 35) {
                    binding.pbLoadingOne.setVisibility(View.GONE);
                    setClickListeners();
                } else {
                    // loadedCount reaches 35 after 35 loads, so the 36th load takes the branch
                    // above. Once at 35 it stays there, so any later load runs that branch again.
                    loadedCount++;
                }
                return false;
            }

        };
        mDrawableTypeRequest.a(imageView);
    }

    private boolean isFullyVisible(View lastView) {
        Rect scrollBounds = new Rect();
        binding.hsvThumbnails.getDrawingRect(scrollBounds);
        float left = lastView.getX();
        float right = left + lastView.getWidth();
        // The comparisons are strict, so a thumbnail flush with either edge counts as not fully
        // visible and gets scrolled.
        if (scrollBounds.left < left && scrollBounds.right > right) {
            return true; // item is totally visible
        } else {
            return false;
        }
    }

    private void focusImage(final int position, final ImageView imageView) {
        // Taps are cut off during the scroll so a second thumbnail can't start another selection
        // mid-animation; selectImage turns them back on.
        clearClickListeners();

        if (!isFullyVisible(imageView)) {
            // The target scrollX centres the thumbnail on screen: left 900 and width 100 on a 1080
            // px screen give 900 - (1080 - 100) / 2 = 410.
            ObjectAnimator animator = ObjectAnimator.ofInt(binding.hsvThumbnails, "scrollX", imageView.getLeft() - (getResources().getDisplayMetrics().widthPixels - imageView.getWidth()) / 2);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Only a finished scroll selects; a cancelled one selects nothing.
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
        // Only one cover can be open at a time. While selectedImage is set, a tap only restores
        // the click listeners; hideCover clears it.
        if (selectedImage == null) {
            //set view to the position of thumbnail
            int[] location = new int[2];
            imageView.getLocationOnScreen(location);
            // The cover inset is 5.5% of the thumbnail side, truncated: 108 px gives 5 px.
            int paddingCover = (int) (imageView.getLayoutParams().width * 0.055);
            binding.clFooter.getLayoutParams().width = imageView.getLayoutParams().width;
            binding.clFooter.getLayoutParams().height = imageView.getLayoutParams().height;
            binding.ivCover.setPadding(paddingCover, paddingCover, paddingCover, paddingCover);
            // The footer is placed at the thumbnail's screen position less 94 dp; at density 3
            // that is 282 px.
            int actionBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 94, getResources().getDisplayMetrics());
            Rect itemRect = new Rect();
            imageView.getGlobalVisibleRect(itemRect);
            float x = itemRect.left;
            float y = itemRect.top - actionBarHeight;
            binding.clFooter.setTranslationX(x);
            binding.clFooter.setTranslationY(y);

            // ivSlot2 is a third of the thumbnail side, offset by side / 1.43 (about 70%) from the
            // footer's corner: for 108 px that is a 36 px square at +75 px.
            binding.ivSlot2.getLayoutParams().width = imageView.getLayoutParams().width / 3;
            binding.ivSlot2.getLayoutParams().height = imageView.getLayoutParams().width / 3;
            binding.ivSlot2.setTranslationX(x + (int) (binding.clFooter.getLayoutParams().width / 1.43));
            binding.ivSlot2.setTranslationY(y + (int) (binding.clFooter.getLayoutParams().height / 1.43));

            binding.flImageContainer.setVisibility(View.VISIBLE);

            selectedImage = images.get(position);
            g_2 requestOptions = new g_2();
            requestOptions.g();
            m mDrawableTypeRequest = d_2.a(this).a(requestOptions).b(selectedImage.storagePath);
            mDrawableTypeRequest.c = new f_2() {
                // Both callbacks run the same animations, so the overlay opens whether or not the
                // full image comes through.
                @Override
                public final boolean a(@ag p e) {

                    fadeInOverlay();
                    animateCoverZoomIn(imageView);
                    return false;
                }

                @Override
                public final boolean a(Object resource) {
                    fadeInOverlay();
                    animateCoverZoomIn(imageView);
                    return false;
                }

            };
            mDrawableTypeRequest.a(binding.ivCover);
        }

        setClickListeners();
    }


    private void fadeInOverlay() {
        i overlaySpring = o.b().a();
        // Uses the same k(80, 5) as the other springs in this class, so the overlay and the cover
        // move at the same rate.
        overlaySpring.a(new k(80, 5));
        overlaySpring.a(0);
        overlaySpring.b = true;
        overlaySpring.a(new com.facebook.c.h() {
            @Override
            public void c(i spring) {
                super.c(spring);
                binding.vOverlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void a(i spring) {
                super.a(spring);
                binding.vOverlay.setAlpha((float) spring.d.a);
            }
        });
        overlaySpring.b(1);
    }

    private void fadeOutOverlay() {
        i overlaySpring = o.b().a();
        overlaySpring.a(new k(80, 5));
        overlaySpring.a(1);
        overlaySpring.b = true;
        overlaySpring.a(new com.facebook.c.h() {
            @Override
            public void b(i spring) {
                super.b(spring);
                binding.vOverlay.setVisibility(View.GONE);
                // Re-enables the views that hideCover disabled, only once the fade-out has
                // finished, so taps during it are dropped.
                binding.flImageContainer.setEnabled(true);
                binding.ivCover.setEnabled(true);
            }

            @Override
            public void a(i spring) {
                super.a(spring);
                binding.vOverlay.setAlpha((float) spring.d.a);
            }
        });
        overlaySpring.b(0);
    }

    private void animateCoverZoomIn(ImageView imageView) {
        i coverSpring = o.b().a();
        coverSpring.a(new k(80, 5));
        coverSpring.a(1);
        coverSpring.b = true;
        coverSpring.a(new com.facebook.c.h() {
            @Override
            public void b(i spring) {
                super.b(spring);
                imageView.setVisibility(View.VISIBLE);
                binding.ivSlot1.setVisibility(View.VISIBLE);
                binding.ivSlot2.setVisibility(View.VISIBLE);
                imageView.setEnabled(true);
            }

            @Override
            public void c(i spring) {
                // The tapped thumbnail is hidden while its enlarged copy sits over it, and it is
                // shown again, with ivSlot1 and ivSlot2, in the other callback.
                imageView.setEnabled(false);
                imageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void a(i spring) {
                super.a(spring);
                binding.ivCover.setScaleY((float) spring.d.a);
                binding.ivCover.setScaleX((float) spring.d.a);
            }
        });
        // Scale runs from 1 to 1.05, 5% larger than the footer size; shrinkCover runs it back from
        // 1.05 to 1.
        coverSpring.b(1.05);
    }

    private void shrinkCover() {
        i coverSpring = o.b().a();
        coverSpring.a(new k(80, 5));
        coverSpring.a(1.05);
        coverSpring.b = true;
        coverSpring.a(new com.facebook.c.h() {
            @Override
            public void a(i spring) {
                super.a(spring);
                binding.ivCover.setScaleY((float) spring.d.a);
                binding.ivCover.setScaleX((float) spring.d.a);
            }

            @Override
            public void b(i spring) {
                super.b(spring);
                binding.flImageContainer.setVisibility(View.GONE);
            }

            @Override
            public void c(i spring) {
                super.c(spring);
                binding.ivSlot1.setVisibility(View.GONE);
                binding.ivSlot2.setVisibility(View.GONE);
            }
        });
        coverSpring.b(1);

    }

    private void hideCover() {
        //hide overlay
        if (binding.ivCover.getVisibility() == View.VISIBLE) {
            // Clearing selectedImage lets selectImage accept a new pick. Disabling the container
            // and cover stops repeat hides until fadeOutOverlay re-enables them.
            selectedImage = null;
            binding.flImageContainer.setEnabled(false);
            binding.ivCover.setEnabled(false);
            fadeOutOverlay();
            shrinkCover();

        }
    }

    private void openAlbumName(AlbumPhoto newPhoto) {

        Intent intent = new Intent(this, AlbumNameActivity.class);
        // album comes from loadAlbumImages, so the album load must have finished before Next is
        // handled.
        intent.putExtra("album_id", album.albumId);

        intent.putExtra("album_image", true);
        intent.putExtra("from_select_cover_image", true);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.no_anim);
    }

    private AlbumPhoto createSelectedCover() {
        AlbumPhoto photo = new AlbumPhoto();
        // The id is the current time in milliseconds as text, so two covers made in the same
        // millisecond would share an id.
        photo.photoId = Calendar.getInstance().getTimeInMillis() + "";
        photo.capturedDate = selectedImage.capturedDate;
        photo.isCoverPhoto = true;
        photo.storagePath = selectedImage.storagePath;
        photo.sequenceNumber = -1;
        photo.albumId = selectedImage.albumId;


        database.getImageDao().save(photo);


        // Comparing by photoId keeps selectedImage from being cleared here. Afterwards both the
        // new copy and selectedImage carry isCoverPhoto = true.
        for (AlbumPhoto image : images) {
            if (image.isCoverPhoto && !image.photoId.equals(selectedImage.photoId)) {
                image.isCoverPhoto = false;
                database.getImageDao().save(image);
            }
        }

        selectedImage.isCoverPhoto = true;
        database.getImageDao().save(selectedImage);

        return photo;
    }


    /**
     * Must cover the same views as setClickListeners, or some thumbnails stay tappable during a
     * scroll or stay dead after it.
     */
    private void clearClickListeners() {
        binding.ivSlot3.setOnClickListener(null);
        binding.ivThumbnail2.setOnClickListener(null);
        binding.ivThumbnail3.setOnClickListener(null);
        binding.ivThumbnail4.setOnClickListener(null);
        binding.ivThumbnail5.setOnClickListener(null);
        binding.ivThumbnail6.setOnClickListener(null);
        binding.ivThumbnail7.setOnClickListener(null);
        binding.ivThumbnail8.setOnClickListener(null);
        binding.ivThumbnail9.setOnClickListener(null);
        binding.ivThumbnail10.setOnClickListener(null);
        binding.ivThumbnail11.setOnClickListener(null);
        binding.ivThumbnail12.setOnClickListener(null);
        binding.ivThumbnail13.setOnClickListener(null);
        binding.ivThumbnail14.setOnClickListener(null);
        binding.ivThumbnail15.setOnClickListener(null);
        binding.ivThumbnail16.setOnClickListener(null);
        binding.ivThumbnail17.setOnClickListener(null);
        binding.ivThumbnail18.setOnClickListener(null);
        binding.ivThumbnail19.setOnClickListener(null);
        binding.ivThumbnail20.setOnClickListener(null);
        binding.ivThumbnail21.setOnClickListener(null);
        binding.ivThumbnail22.setOnClickListener(null);
        binding.ivThumbnail23.setOnClickListener(null);
        binding.ivThumbnail24.setOnClickListener(null);
        binding.ivThumbnail25.setOnClickListener(null);
        binding.ivThumbnail26.setOnClickListener(null);
        binding.ivThumbnail27.setOnClickListener(null);
        binding.ivThumbnail28.setOnClickListener(null);
        binding.ivThumbnail29.setOnClickListener(null);
        binding.ivThumbnail30.setOnClickListener(null);
        binding.ivThumbnail31.setOnClickListener(null);
        binding.ivThumbnail32.setOnClickListener(null);
        binding.ivThumbnail33.setOnClickListener(null);
        binding.ivThumbnail34.setOnClickListener(null);
        binding.ivThumbnail35.setOnClickListener(null);
        binding.ivThumbnail36.setOnClickListener(null);
    }

    private void setClickListeners() {

        binding.ivSlot3.setOnClickListener(this);

        binding.ivThumbnail2.setOnClickListener(this);
        binding.ivThumbnail3.setOnClickListener(this);
        binding.ivThumbnail4.setOnClickListener(this);
        binding.ivThumbnail5.setOnClickListener(this);
        binding.ivThumbnail6.setOnClickListener(this);
        binding.ivThumbnail7.setOnClickListener(this);
        binding.ivThumbnail8.setOnClickListener(this);
        binding.ivThumbnail9.setOnClickListener(this);
        binding.ivThumbnail10.setOnClickListener(this);
        binding.ivThumbnail11.setOnClickListener(this);
        binding.ivThumbnail12.setOnClickListener(this);
        binding.ivThumbnail13.setOnClickListener(this);
        binding.ivThumbnail14.setOnClickListener(this);
        binding.ivThumbnail15.setOnClickListener(this);
        binding.ivThumbnail16.setOnClickListener(this);
        binding.ivThumbnail17.setOnClickListener(this);
        binding.ivThumbnail18.setOnClickListener(this);
        binding.ivThumbnail19.setOnClickListener(this);
        binding.ivThumbnail20.setOnClickListener(this);
        binding.ivThumbnail21.setOnClickListener(this);
        binding.ivThumbnail22.setOnClickListener(this);
        binding.ivThumbnail23.setOnClickListener(this);
        binding.ivThumbnail24.setOnClickListener(this);
        binding.ivThumbnail25.setOnClickListener(this);
        binding.ivThumbnail26.setOnClickListener(this);
        binding.ivThumbnail27.setOnClickListener(this);
        binding.ivThumbnail28.setOnClickListener(this);
        binding.ivThumbnail29.setOnClickListener(this);
        binding.ivThumbnail30.setOnClickListener(this);
        binding.ivThumbnail31.setOnClickListener(this);
        binding.ivThumbnail32.setOnClickListener(this);
        binding.ivThumbnail33.setOnClickListener(this);
        binding.ivThumbnail34.setOnClickListener(this);
        binding.ivThumbnail35.setOnClickListener(this);
        binding.ivThumbnail36.setOnClickListener(this);
    }


    private void loadImages() {
        x.a(this::loadAlbumImages).b(b.b.l.a_2.b()).a(b.b.a.b.a_2.a()).a((b.b.f.g_2<List>) this::showImages, SelectedImageActivity::logInfoError);
    }

    private void markLoggedOut() {
        binding.toolbarInclude.tvTitle.setText(getString(R.string.select_cover_photo));
        binding.toolbarInclude.btnNext.setText(getString(R.string.save));
    }

    private void returnCover(AlbumPhoto coverImage) {

        Intent result = new Intent();
        // The chosen cover goes back under "coverfromreview"; onBackPressed then finishes with the
        // exit animation.
        result.putExtra("coverfromreview", coverImage);
        setResult(Activity.RESULT_OK, result);
        onBackPressed();
    }

    private List loadAlbumImages() {
        // Sets albumId and album as a side effect. saveSelectedCover and openAlbumName read them,
        // so this load has to finish first.
        albumId = getIntent().getStringExtra("album_id");
        album = database.getDetailsDao().getAlbumById(albumId);


        return database.getImageDao().getPhotosByAlbumId(albumId);
    }

    private AlbumPhoto saveSelectedCover() {
        AlbumPhoto coverImage;
        // Updates the album's existing cover record in place rather than adding one; getCoverPhoto
        // is expected to return a non-null record for albumId.
        coverImage = database.getImageDao().getCoverPhoto(albumId);
        coverImage.capturedDate = selectedImage.capturedDate;
        coverImage.storagePath = selectedImage.storagePath;
        database.getImageDao().save(coverImage);

        // Clears the flag on every other photo so that selectedImage is the only one in the list
        // marked as cover.
        for (AlbumPhoto photo : images) {
            if ((photo.isCoverPhoto) && (!photo.photoId.equals(selectedImage.photoId))) {
                photo.isCoverPhoto = false;
                database.getImageDao().save(photo);
            }
        }

        selectedImage.isCoverPhoto = true;
        database.getImageDao().save(selectedImage);

        return coverImage;
    }


    private User markCoverSelected(User user) {
        // selectImageOverlayVisited holds the text "false" or "true" and must be non-null. The
        // instruction overlay shows once, and saving "true" keeps it hidden next time.
        if (user.selectImageOverlayVisited.equals("false")) {
            binding.rlProgressContainer.setVisibility(View.VISIBLE);
            user.selectImageOverlayVisited = "true";
            database.getCartDao().save(user);
        } else {
            binding.rlProgressContainer.setVisibility(View.GONE);
        }

        return user;
    }


    private User loadCover() {
        return database.getCartDao().getCurrentUser();

    }

    private static void handleCover(User user) {
    }


    private void onLoadError(Throwable e) {
        // On failure the instruction overlay is hidden so it can't cover the screen.
        binding.rlProgressContainer.setVisibility(View.GONE);
    }


    private static void ignoreError(Throwable e) {
        Log.e("ONERROR", "::" + e.getMessage());
    }

    private static void logUpdateError(Throwable e) {
        Log.e("ON ERROR", "UPDATE COVER");
    }

    private static void logInfoError(Throwable e) {
        Log.e("ON ERROR", "Error getting info");
    }

    private void showSelectCoverToast() {
        // One toast is built and reused, and the isShown() check keeps repeated taps from showing
        // it again while it is up.
        if (toast == null) {
            int xoffset = 0;
            // The offset is the bar height plus 32 dp at the system density: a 150 px bar at
            // density 3 gives 150 + 96 = 246 px.
            int yoffset = binding.clBottomBar.getMeasuredHeight() + (int) (Resources.getSystem().getDisplayMetrics().density * 32);
            toast = Toast.makeText(this, "Please select cover image", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, xoffset, yoffset);
        }
        boolean isVisible = toast.getView().isShown();
        if (!isVisible) {
            toast.setText("Please select cover image");
            toast.show();
        }
    }

}
