/*
 * Shows one album's name over a square cover image, and lets the user rename it, pick a new cover
 * photo or open the crop screen. After the first layout pass, resizeCover scales the cover block
 * to its measured width and then starts loadAlbumInBackground, which reads the album record and
 * its cover photo on an IO thread into the albumInfo and coverPhoto fields before the main thread
 * shows them. Child screens report back through onActivityResult, which sets edited and refreshes
 * the name or cover. Next marks the album completed, saves its name and moves on to
 * ReviewActivity. Back either writes coverPhoto to the database or returns the edited flag to the
 * caller, depending on a launch extra.
 */
package com.welribex.selectedImage;

import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.database.UserAlbum;
import com.welribex.databinding.ActivityAlbumNameBinding;
import com.welribex.review.ReviewActivity;

public class AlbumNameActivity extends BaseActivity<ActivityAlbumNameBinding> implements View.OnClickListener {
    private static int coverFlag=0;
    /**
     * Set by loadAlbum on the IO thread or by the request-1000 result; saveCoverPhoto writes
     * whichever photo it holds at back time.
     */
    AlbumPhoto coverPhoto;
    /**
     * Becomes true after any successful child result; onBackPressed reports it as ISEDITED unless
     * the cover-save path is taken.
     */
    private boolean edited = false;
    /**
     * Stays null until loadAlbum has run, which is why the Next button does nothing before the
     * first load finishes.
     */
    private UserAlbum albumInfo;
    /**
     * Starts empty and is updated by each load or cover pick; onResume passes whatever it holds to
     * showCover.
     */
    String coverPath = "";
    /**
     * Read from the "album_id" extra; used for both database lookups and forwarded to every child
     * screen.
     */
    private String albumId;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_album_name1;
    }

    @Override
    public final boolean useFullscreen() {
        return false;
    }

    @Override
    public final void initViews() {
        albumId = getIntent().getStringExtra("album_id");
        // post defers sizing until the view has been laid out, so getWidth returns the real
        // measured width rather than 0.
        binding.clAlbumCover.post(this::resizeCover);
        binding.toolbar.tvOtherText.setVisibility(View.GONE);
        binding.toolbar.tvTitle.setText(getString(R.string.name_your_album));
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.tvTitle.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.clAlbumName.setOnClickListener(this);
        binding.btnChangeCaption.setOnClickListener(this);
        binding.btnChangePhoto.setOnClickListener(this);
        binding.ivCoverImage.setOnClickListener(this);
        // Three modes: album_cover shows the caption and photo change controls with the name
        // locked; album_image shows the step indicator and the edit hint; any other launch looks
        // like cover mode.
        if (getIntent().hasExtra("album_cover") && getIntent().getBooleanExtra("album_cover", false)) {
            binding.clSteps.setVisibility(View.GONE);
            binding.layoutChangeCaptionPhoto.setVisibility(View.VISIBLE);
            binding.clAlbumName.setEnabled(false);
            binding.tvEdit.setVisibility(View.INVISIBLE);
            coverFlag=1;
        } else if (getIntent().hasExtra("album_image") && getIntent().getBooleanExtra("album_image", false)){
            binding.clSteps.setVisibility(View.VISIBLE);
            binding.layoutChangeCaptionPhoto.setVisibility(View.GONE);
            binding.tvEdit.setVisibility(View.VISIBLE);
            coverFlag=0;
        } else {
            coverFlag=1;
            binding.tvEdit.setVisibility(View.INVISIBLE);
            binding.clSteps.setVisibility(View.GONE);
            binding.layoutChangeCaptionPhoto.setVisibility(View.VISIBLE);
        }
    }

    private void postResizeCover() {
        binding.clAlbumCover.post(this::resizeCover);
    }

    private void setupToolbar() {
        binding.toolbar.tvOtherText.setVisibility(View.GONE);
        binding.toolbar.tvTitle.setText(getString(R.string.name_your_album));
    }

    private void setClickListeners() {
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.tvTitle.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.clAlbumName.setOnClickListener(this);
        binding.btnChangeCaption.setOnClickListener(this);
        binding.btnChangePhoto.setOnClickListener(this);
        binding.ivCoverImage.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 2 is what EnterAlbumActivity.returnAlbumName sets, with the new name under
        // "name".
        if (requestCode == 1 && resultCode == 2) {
            edited = true;
            binding.tvAlbumName.setText(data.getExtras().getString("name"));
        } else if (requestCode == 1000 && resultCode == RESULT_OK) {
            if (data != null) {
                edited = true;
                // Replaces the loaded cover, so saveCoverPhoto on back stores the photo picked here.
                coverPhoto = (AlbumPhoto) data.getExtras().getSerializable("coverfromreview");
                coverPath = coverPhoto.storagePath;
                showCover(coverPath);
            }
        } else if (requestCode == 3000 && resultCode == RESULT_OK) {
            if (data != null) {
                edited = true;
                loadAlbumInBackground();
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The cover write runs on an IO thread, and both the success and the error callback finish
        // the screen, so it closes even if the insert throws.
        if (getIntent().hasExtra("from_select_cover_image") && getIntent().getBooleanExtra("from_select_cover_image", false)) {
            MyDatabase database = MyDatabase.getInstance(this);
            Observable.fromCallable(() -> saveCoverPhoto(database)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::finishAfterSave, this::finishAfterSaveError);
        } else {
            if (edited) {
                // The caller receives RESULT_OK with ISEDITED true; the target class of this
                // result intent plays no part in delivering it.
                Intent intent = new Intent(this, ReviewActivity.class);
                intent.putExtra("ISEDITED", edited);
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.exit_to_right);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clAlbumName:
            case R.id.change_caption:
                Intent intent = new Intent(this, EnterAlbumActivity.class);
                intent.putExtra("name", binding.tvAlbumName.getText().toString());
                intent.putExtra("album_id", albumId);
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anim);
                break;
            case R.id.btnNext:
                // Saving and moving on run only after the album has loaded.
                if (albumInfo != null) {
                    // saveAlbumName runs on an IO thread and openReview on the main thread; a
                    // failure is only logged and the screen stays open.
                    Observable.fromCallable(this::saveAlbumName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::openReview, AlbumNameActivity::onSaveError);
                }
                break;
            case R.id.ivBack:
            case R.id.tvTitle:
                onBackPressed();
                break;
            case R.id.change_photo:
                Intent selectIntent = new Intent(this, SelectedImageActivity.class);
                selectIntent.putExtra("1", "1");
                selectIntent.putExtra("album_id", albumId);
                // The picked photo comes back in the request-1000 branch of onActivityResult under
                // "coverfromreview".
                startActivityForResult(selectIntent, 1000);
                overridePendingTransition(R.anim.enter_from_right, R.anim.no_anim);
                break;
            case R.id.ivCoverImage:
                Intent cropIntent = new Intent(this, ImageCropActivity.class);
                cropIntent.putExtra("album_id", albumId);

                startActivityForResult(cropIntent, 3000);
                overridePendingTransition(R.anim.enter_from_right, R.anim.no_anim);
                break;
        }
    }

    private void openReview(UserAlbum albumInfo) {
        Intent openReview = new Intent(this, ReviewActivity.class);
        openReview.putExtra("album_id", albumId);
        binding.progressBar.setVisibility(View.GONE);
        // Finishing before starting ReviewActivity takes this screen off the back stack, so going
        // back from review does not return here.
        finish();
        startActivity(openReview);
        overridePendingTransition(R.anim.enter_from_right, R.anim.no_anim);
    }

    private static void onSaveError(Throwable throwable) {
        Log.e("ONERROR", "ERROR IN SAVING");
    }

    private UserAlbum saveAlbumName() {
        // Runs on an IO thread; the album is marked completed whenever Next is used.
        this.albumInfo.isCompleted = "true";
        // A blank or whitespace-only name is replaced by the my_album string; any other text is
        // stored as typed, without trimming.
        if (binding.tvAlbumName.getText().toString().trim().isEmpty())
            albumInfo.albumName = getResources().getString(R.string.my_album);
        else
            albumInfo.albumName = binding.tvAlbumName.getText().toString();

        // The same record that was loaded is passed to insert, so it keeps its identity.
        MyDatabase.getInstance(this).getUserAlbumDao().insert(this.albumInfo);
        return this.albumInfo;
    }

    // Sizes and paddings are scaled against the measured cover width.
    private void resizeCover() {
        // The cover is made square by copying the width into the height.
        int coverSize = binding.clAlbumCover.getWidth();
        binding.clAlbumCover.getLayoutParams().height = coverSize;

        // Every size is a fraction of a 432-unit reference width, multiplied before dividing so
        // the integer division truncates only once: width 864 gives 120, 100 and 64 px, and width
        // 300 gives 41 (60*300 = 18000, then 18000/432 ≈ 41.7).
        int horizontalPadding = 60 * coverSize / 432;
        int topPadding = 50 * coverSize / 432;
        int bottomPadding = 32 * coverSize / 432;
        binding.clAlbumCover.setPadding(horizontalPadding, topPadding, horizontalPadding, 0);

        // The name strip is 114/432 of the width, for example 228 px at width 864.
        binding.clAlbumName.getLayoutParams().height = 114 * coverSize / 432;
        binding.clAlbumName.setPadding(0, bottomPadding, 0, bottomPadding);

        // Text is set in pixels so it follows the measured width, for example 18*864/432 = 36 px.
        int textSize = 18 * coverSize / 432;
        binding.tvAlbumName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        binding.tvEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // The first load is chained to sizing, so data appears only after layout.
        loadAlbumInBackground();
    }

    private void loadAlbumInBackground() {
        MyDatabase database = MyDatabase.getInstance(this);
        Observable.fromCallable(() -> loadAlbum(database)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onAlbumLoaded, this::onLoadError);
    }

    private AlbumPhoto loadAlbum(MyDatabase database) {
        // Both fields are set here as side effects; onAlbumLoaded reads albumInfo from the field
        // rather than from its argument.
        albumInfo = database.getUserAlbumDao().getAlbumById(albumId);

        // If this returns null, fromCallable signals an error and onLoadError runs instead of
        // onAlbumLoaded.
        coverPhoto = database.getImageDao().getUnsequencedPhoto(albumId);

        return coverPhoto;
    }

    private void onAlbumLoaded(AlbumPhoto coverPhoto) {
        coverPath = coverPhoto.storagePath;
        binding.tvAlbumName.setText(albumInfo.albumName);
        showCover(coverPath);
    }

    private void onLoadError(Throwable tw) {
        // On failure the name is blanked, even though albumInfo may already have been set.
        binding.tvAlbumName.setText("");
        Log.e("ONERROR", "::" + tw.getMessage());
    }

    private void showCover(String path) {
        RequestOptions requestOptions = new RequestOptions();
        // Caching is off in memory and on disk, so each call reads the file at the path again and
        // a file rewritten at the same path shows its new content.
        requestOptions.centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).applyDefaultRequestOptions(requestOptions).load(path).into(binding.ivCoverImage);
    }

    @Override
    public void onResume() {
        super.onResume();
        getIntent().getStringExtra("name");
        // The cover is redrawn from coverPath every time the screen returns to the foreground.
        showCover(coverPath);
    }

    private void finishAfterSaveError(Throwable throwable) {
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_right);
        Log.e("ONERROR", "::" + throwable.getMessage());
    }

    private void finishAfterSave(Boolean saved) {
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_right);
    }

    /**
     * Saves whichever photo coverPhoto holds: the loaded cover, or one picked from review.
     */
    private Boolean saveCoverPhoto(MyDatabase database) {
        // Runs on an IO thread; it always returns true, and failures reach the caller only as an
        // error signal.
        database.getImageDao().insert(coverPhoto);
        return true;
    }
}
