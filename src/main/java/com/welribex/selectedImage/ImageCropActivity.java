/*
 * Lets the user scale and crop an album's unsequenced photo, then saves the crop as that photo's
 * new file. initViews reads the album id from the launching intent and sizes the crop window. It
 * then loads the photo on an I/O thread and shows it in the ImageCropView with the window's aspect
 * ratio. Pressing Done compresses the cropped bitmap to a JPEG in app storage and points the photo
 * record at it, both off the main thread. It then returns RESULT_OK and closes.
 */
package com.welribex.selectedImage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.ActivityImageCropBinding;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCropActivity extends BaseActivity<ActivityImageCropBinding> implements View.OnClickListener {
    public static final String TAG = "ImageCropActivity";
    /**
     * Set in initViews and used afterwards only from I/O-thread callables, so it must be set
     * before either background load or save starts.
     */
    MyDatabase database;
    /**
     * Read from the "album_id" extra and is null if the extra is absent. It keys both the database
     * lookup and the crop file's directory.
     */
    private String albumId;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_image_crop;
    }

    @Override
    public final void initViews() {
        database = MyDatabase.getInstance(this);
        binding.toolbar.tvOtherText.setVisibility(View.GONE);
        binding.toolbar.tvTitle.setText(getString(R.string.scale_n_crop));
        // Must run before setupCropView, because the background load started there reads albumId.
        readAlbumId();
        setupCropView();
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.tvTitle.setOnClickListener(this);
        binding.btnDone.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);
        binding.btnUndo.setOnClickListener(this);
    }

    private void setupToolbar() {
        binding.toolbar.tvOtherText.setVisibility(View.GONE);
        binding.toolbar.tvTitle.setText(getString(R.string.scale_n_crop));
    }

    @Override
    public final boolean useFullscreen() {
        return false;
    }

    private void readAlbumId() {
        Intent intent = getIntent();
        albumId = intent.getStringExtra("album_id");
    }

    private void setupCropView() {
        // The crop window takes 90% of the screen width, truncated to whole pixels.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);

        binding.clCropWindow.getLayoutParams().width = width;
        // The height shrinks by 50/432 of the width using integer arithmetic. For example, a 1080
        // px screen gives width 972 and height 972 - 48600/432 = 972 - 112 = 860.
        binding.clCropWindow.getLayoutParams().height = width - 50 * width / 432;
        // loadCoverPhoto's result goes to displayCropImage with the same width; errors are only logged,
        // and the view then shows no image.
        Observable.fromCallable(this::loadCoverPhoto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(coverPhoto -> displayCropImage(width, coverPhoto), ImageCropActivity::logError);
    }

    private void displayCropImage(int width, AlbumPhoto coverPhoto) {
        binding.imgCropView.setImageFilePath(coverPhoto.storagePath);
        ImageCropView cropView = binding.imgCropView;
        // Repeats the window's height formula, so the crop view's aspect ratio matches the window
        // sized in setupCropView.
        int height = width - 50 * width / 432;
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        // Apply the crop window's aspect ratio to the view
        cropView.setAspectRatio(width, height);
    }

    private AlbumPhoto loadCoverPhoto() {
        // Runs on the I/O thread, and the record it returns supplies the path that
        // displayCropImage loads.
        return database.getImageDao().getUnsequencedPhoto(albumId);
    }

    private static void logError(Throwable e) {
        Log.e("ONERROR", "::" + e.getMessage());
    }

    /**
     * Always writes to the same name, filesDir/Albums/<albumId>/img_crop.jpg, so each save
     * overwrites the previous crop. The directory is not created here. If it is missing,
     * FileOutputStream throws and the failure surfaces as IllegalStateException.
     */
    private File writeCropFile(Bitmap image) {
        FileOutputStream fos = null;
        File file = new File(getApplicationContext().getFilesDir(), "Albums/" + albumId + "/img_crop.jpg");
        try {
            fos = new FileOutputStream(file);
            //Compress the picture to the output stream
            if (!image.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("The crop was not written");
            }
            // Asks the media scanner to index the new file. Both callbacks are empty, so nothing
            // waits for the scan to finish.
            MediaScannerConnection.scanFile(this, new String[] { file.getAbsolutePath() },
                    null, new MediaScannerConnection.MediaScannerConnectionClient() {
                        public void onMediaScannerConnected() {
                            // Do nothing
                        }

                        public void onScanCompleted(String path, Uri uri) {
                            // Do nothing
                        }
                    });
        } catch(Exception e) {
            e.printStackTrace();
            // The crop is not stored, so the save fails and the cover record keeps its path.
            throw new IllegalStateException(e);
        } finally {
            // Runs on success and failure alike. Errors from flush or close are swallowed, so the
            // file is still returned even if closing fails.
            if(fos != null) {
                try {
                    //Clear out the buffer
                    fos.flush();
                    //close the output stream
                    fos.close();
                } catch(Exception e) {
                    // Do nothing
                }
            }
        }
        return file;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the closing activity slides out to the right.
        // onCropSaved also exits through here.
        this.overridePendingTransition(R.anim.no_anim, R.anim.exit_to_right);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvTitle:
                onBackPressed();
                break;
            case R.id.btn_reset:
                // Resets only the crop view's display; the rotation bar is reset separately by
                // Undo.
                binding.imgCropView.resetDisplay();
                break;
            case R.id.btn_undo:
                binding.barRotation.reset();
                break;
            case R.id.btn_done:
                // Taps on Done are ignored while a scale gesture is in progress, with no message
                // shown.
                if (!binding.imgCropView.isChangingScale()) {
                    Bitmap bitmap = binding.imgCropView.getCroppedImage();
                    if(bitmap!=null) {
                        // The progress bar is hidden again only on error, because on success the
                        // activity closes.
                        binding.progressBar.setVisibility(View.VISIBLE);
                        // The bitmap is taken on the main thread, while the JPEG compression and
                        // database write run on an I/O thread.
                        Observable.fromCallable(() -> saveCropToAlbum(bitmap))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::onCropSaved, this::onCropSaveError);
                    } else {
                        Toast.makeText(this, "Error in cropping", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    private void onCropSaved(AlbumPhoto savedPhoto) {
        // The result intent carries no extras, so RESULT_OK is the only signal returned to the
        // caller.
        binding.progressBar.setVisibility(View.VISIBLE);
        Intent intent = new Intent(this, AlbumNameActivity.class);
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    private void onCropSaveError(Throwable throwable) {
        // Hides the progress bar so the user can retry Done.
        Log.e("ONERROR", "::" + throwable.getMessage());
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Error in cropping", Toast.LENGTH_SHORT).show();
    }

    private AlbumPhoto saveCropToAlbum(Bitmap bitmap) {
        // The file is written before the database is touched. If writing fails, the exception
        // stops the save here and the record keeps its old path.
        File file = writeCropFile(bitmap);
        AlbumPhoto albumPhoto = database.getImageDao().getUnsequencedPhoto(albumId);
        albumPhoto.storagePath = file.getAbsolutePath();
        // The same record object, fetched again by albumId, is passed back to insert with only
        // storagePath changed.
        database.getImageDao().insert(albumPhoto);
        return albumPhoto;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Calls the superclass directly, which skips the exit animation added in this
                // class's onBackPressed.
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
