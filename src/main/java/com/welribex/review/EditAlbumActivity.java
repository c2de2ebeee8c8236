/*
 * Lets the user page through one album's photos and replace a photo's image or edit its caption.
 * initViews reads the album id and start position from the launching intent, loads and sorts the
 * rows on an io thread, then hands that same photos list to PhotoPagerAdapter, so edits made to
 * the list reach the pager through setPhotos. A new image goes through a storage permission check,
 * the gallery (request 1), a file copy into app storage and a background database write; captions
 * come back from EnterAlbumActivity (request 2). hasChanges, set by either edit, decides the
 * result returned on back.
 */
package com.welribex.review;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.ActivityEditAlbumBinding;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.gallery.GalleryActivity;
import com.welribex.selectedImage.EnterAlbumActivity;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class EditAlbumActivity extends BaseActivity<ActivityEditAlbumBinding> implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Both storage permissions must be held before the gallery opens, and this same array is
     * passed to every permission request.
     */
    private String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Row returned by getUnsequencedPhoto for this album, null until loadAlbum runs; replacePhoto
     * copies the new path and date onto it when the replaced photo is the cover photo.
     */
    private AlbumPhoto albumCover;
    /**
     * Sorted by sequenceNumber and shared by reference with pagerAdapter; null until the
     * background load finishes, which the null checks in updatePageControls, updateCaptionLabel
     * and the next button allow for.
     */
    private List<AlbumPhoto> photos;
    /**
     * Index of the shown page, kept in step with the pager by onPageSelected and used as the index
     * into photos by both the image and the caption edit.
     */
    int currentPosition;
    private MyDatabase database;
    private PhotoPagerAdapter pagerAdapter;
    private String albumId;
    private Disposable loadSubscription;

    /**
     * Set by a replaced image or a changed caption; onBackPressed turns it into RESULT_OK with
     * ISEDITED.
     */
    private boolean hasChanges = false;

    @Override
    public final int getLayoutRes() {

        return R.layout.activity_edit_album;
    }

    @Override
    public final boolean useFullscreen() {

        return false;
    }

    @Override
    public final void initViews() {
        database = MyDatabase.getInstance(this);

        binding.toolbar.tvOtherText.setVisibility(View.GONE);
        binding.toolbar.tvTitle.setText(getString(R.string.edit_photo));
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.tvTitle.setOnClickListener(this);
        binding.btnChangePhoto.setOnClickListener(this);
        binding.btnChangeCaption.setOnClickListener(this);
        binding.ivPrev.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);

        // album_id selects the rows to load; position picks the starting page and defaults to 0
        // when the extra is absent.
        albumId = getIntent().getStringExtra("album_id");
        database = MyDatabase.getInstance(this);

        currentPosition = getIntent().getIntExtra("position", 0);
        // loadAlbum fills albumCover and photos, and showPhotos then receives the same sorted list.
        // Load errors go to onLoadError, which ignores them.
        loadSubscription = Observable.fromCallable(this::loadAlbum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPhotos, EditAlbumActivity::onLoadError);

        binding.vpAlbumPhotos.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stored before the two refreshes below, since both read currentPosition.
                currentPosition = position;
                updatePageControls();
                updateCaptionLabel();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Pager height is screen width minus 60dp, e.g. 1080 px at density 3 gives 1080 - 180 =
        // 900 px.
        binding.vpAlbumPhotos.getLayoutParams().height = (int) (getResources().getDisplayMetrics().widthPixels - (60f * getResources().getDisplayMetrics().density));
        // Runs before the load finishes, while photos is still null, so the next arrow is shown
        // enabled here.
        updatePageControls();

    }

    /**
     * Called on the main thread with the list loadAlbum returned, which is the same object as
     * photos. Needs currentPosition inside the list, since list.get throws otherwise; the caption
     * label is chosen from that starting page.
     */
    private void showPhotos(List list) {
        pagerAdapter = new PhotoPagerAdapter(this, photos);
        binding.vpAlbumPhotos.setAdapter(pagerAdapter);
        binding.vpAlbumPhotos.setCurrentItem(currentPosition);
        if (TextUtils.isEmpty(((AlbumPhoto) list.get(currentPosition)).caption)) {
            binding.btnChangeCaption.setText(getResources().getString(R.string.add_caption));
        } else {
            binding.btnChangeCaption.setText(getResources().getString(R.string.change_caption));
        }
    }

    private static void onLoadError(Throwable throwable) {
    }

    private void updatePageControls() {
        // Shows the one-based position over a fixed 36, e.g. index 0 reads "1 / 36".
        binding.tvPageNo.setText((currentPosition + 1) + " / " + 36);

        if (currentPosition == 0) {
            binding.ivPrev.setImageResource(R.drawable.ic_prev_disable);

        } else {
            binding.ivPrev.setImageResource(R.drawable.ic_prev_enable);

        }
        // The next arrow is disabled only on the last page of a loaded list.
        if (photos != null && currentPosition == photos.size() - 1) {
            binding.ivNext.setImageResource(R.drawable.ic_next_disable);

        } else {
            binding.ivNext.setImageResource(R.drawable.ic_next_enable);

        }
    }

    /**
     * Fresh, unsorted rows for the replace path; replacePhoto sorts them before indexing.
     */
    private List loadPhotos() {
        return database.getImageDao().getPhotosByAlbumId(albumId);
    }

    /**
     * Sets albumCover and photos as side effects. Photos are sorted by ascending sequenceNumber so
     * pager index and sequence agree, and replacePhoto relies on this same order.
     */
    private List loadAlbum() {
        albumCover = database.getImageDao().getUnsequencedPhoto(albumId);
        photos = database.getImageDao().getPhotosByAlbumId(albumId);
        Collections.sort(photos, (photo1, photo2) -> (comparePhotoIndex(photo1, photo2)));
        return photos;

    }

    /**
     * Ascending sequenceNumber: 3 against 5 gives -2, so 3 sorts first.
     */
    private static int comparePhotoIndex(AlbumPhoto photo1, AlbumPhoto photo2) {
        return photo1.sequenceNumber - photo2.sequenceNumber;
    }

    /**
     * Negative button of the cover-photo warning; closes the dialog and changes nothing.
     */
    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Positive button of the cover-photo warning. Request code 1 routes the gallery result to
     * onActivityResult, and 101 routes a permission outcome to onPermissionsGranted or onPermissionsDenied.
     */
    private void openGallery(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (EasyPermissions.hasPermissions(this, storagePermissions)) {
            Intent intent = new Intent(this, GalleryActivity.class);
            intent.putExtra("edit", "edit");
            startActivityForResult(intent, 1);
            overridePendingTransition(R.anim.enter_from_right, R.anim.no_anim);
        } else {
            EasyPermissions.requestPermissions(this, "Flashback need access to your storage",
                    101, storagePermissions);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so a caption set by request 2 is already in
        // photos when the label is refreshed here.
        updateCaptionLabel();
    }

    /**
     * Repeats the toolbar setup done inline in initViews.
     */
    private void setupToolbar() {
        binding.toolbar.tvOtherText.setVisibility(View.GONE);
        binding.toolbar.tvTitle.setText(getString(R.string.edit_photo));
    }

    /**
     * Registers this activity for the same views initViews registers.
     */
    private void bindClickListeners() {
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.tvTitle.setOnClickListener(this);
        binding.btnChangePhoto.setOnClickListener(this);
        binding.btnChangeCaption.setOnClickListener(this);
        binding.ivPrev.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
    }

    private void updateCaptionLabel() {
        // Guards a null or empty list and a null row before reading the caption; a null or empty
        // caption offers add, any other text offers change.
        if ((photos != null && photos.size() > 0) && (photos.get(currentPosition) != null && !TextUtils.isEmpty(photos.get(currentPosition).caption))) {
            binding.btnChangeCaption.setText(getResources().getString(R.string.change_caption));
        } else {
            binding.btnChangeCaption.setText(getResources().getString(R.string.add_caption));
        }

    }

    @Override
    public final void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request 101, made by openGallery and the change-photo click, continues to the
        // gallery after a grant.
        if (requestCode == 101) {
            Intent intent = new Intent(this, GalleryActivity.class);
            intent.putExtra("edit", "edit");
            startActivityForResult(intent, 1);
            overridePendingTransition(R.anim.enter_from_right, R.anim.no_anim);
        }

    }

    @Override
    public final void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // When somePermissionPermanentlyDenied(this, perms) holds, a dialog with the storage message is built and shown.
        // Otherwise only request 101 is asked again, with the full storagePermissions array.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder settingsDialogBuilder = new AppSettingsDialog.Builder(this);
            settingsDialogBuilder.setRationale("Flashback need access to your storage");
            settingsDialogBuilder.build().show();

        } else if (requestCode == 101) {
            EasyPermissions.requestPermissions(this, "Flashback need access to your storage",
                    requestCode, storagePermissions);

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions is what calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: the picked AlbumPhoto arrives under "image" and its file is copied to
        // filesDir/Albums/<albumId>/IMG_<current millis>.jpg, so the album holds its own copy of
        // the image.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {

                hasChanges = true;
                AlbumPhoto selectedPhoto = (AlbumPhoto) data.getSerializableExtra("image");
                File albumDir = new File(getApplicationContext().getFilesDir(),
                        "Albums/" + albumCover.albumId);
                File copiedFile = new File(albumDir.getAbsolutePath() + "/IMG_" + Calendar.getInstance().getTimeInMillis() + ".jpg");

                try {
                    FileUtils.copyFile(new File(selectedPhoto.storagePath),
                            copiedFile);
                    // The picked photo now points at the copy, and replacePhoto carries this path
                    // into the database row.
                    selectedPhoto.storagePath = copiedFile.getAbsolutePath();

                    // The old file is removed only after copyFile returned without IOException; a
                    // failure keeps the old image and path.
                    File fileToDelete = new File(photos.get(currentPosition).storagePath);
                    if (fileToDelete.exists()) {
                        fileToDelete.delete();
                    }
                    // The in-memory row changes at once so the pager shows the new image before
                    // the database write finishes.
                    photos.get(currentPosition).storagePath = copiedFile.getAbsolutePath();
                    photos.get(currentPosition).capturedDate = selectedPhoto.capturedDate;
                    if (pagerAdapter != null) {
                        pagerAdapter.setPhotos(photos);
                    }

                    int replacedPosition = currentPosition;
                    // The write runs on an io thread; either outcome ends in
                    // clearGooglePhotosCache through onSaveSuccess or onSaveError.
                    Observable.fromCallable(this::loadPhotos)
                            .map(list -> replacePhoto(selectedPhoto, list, replacedPosition))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onSaveSuccess, this::onSaveError);

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();

                }

            } else {
                // A cancelled or failed gallery pick also calls clearGooglePhotosCache.
                clearGooglePhotosCache();
            }
        }

        if (requestCode == 2) {
            // EnterAlbumActivity reports a saved caption with result code 3 and the text under
            // "caption"; only the in-memory row and the pager change here.
            if (resultCode == 3) {
                hasChanges = true;
                photos.get(currentPosition).caption = data.getStringExtra("caption");
                if (pagerAdapter != null) {
                    pagerAdapter.setPhotos(photos);
                }
            }
        }
    }

    /**
     * Receives the row replacePhoto returned, on the main thread; the row itself is not used.
     */
    private void onSaveSuccess(AlbumPhoto selectedPhoto) {
        clearGooglePhotosCache();
    }

    private void onSaveError(Throwable throwable) {

        clearGooglePhotosCache();
    }

    /**
     * Sorts the fresh rows the same way loadAlbum sorted photos, so currentPosition picks the same
     * photo in both lists. Returns the updated row.
     * currentPosition is the page that was shown when the photo was picked, not a later swipe's.
     */
    private AlbumPhoto replacePhoto(AlbumPhoto selectedPhoto, List<AlbumPhoto> list, int currentPosition) {
        Collections.sort(list, (photo1, photo2) -> (comparePhotoOrder(photo1, photo2)));

        // Writes the new path and date onto the database row at the captured index and saves it
        // with insert.
        AlbumPhoto replacedPhoto = list.get(currentPosition);
        replacedPhoto.storagePath = selectedPhoto.storagePath;
        replacedPhoto.capturedDate = selectedPhoto.capturedDate;
        database.getImageDao().insert(replacedPhoto);
        // The album's cover follows its cover photo
        if (photos.get(currentPosition).isCoverPhoto) {
            albumCover.storagePath = replacedPhoto.storagePath;
            albumCover.capturedDate = replacedPhoto.capturedDate;
            database.getImageDao().insert(albumCover);
        }
        return list.get(currentPosition);

    }

    /**
     * Same ascending sequenceNumber order as comparePhotoIndex, which keeps loadAlbum and
     * replacePhoto indexing the same rows.
     */
    private static int comparePhotoOrder(AlbumPhoto photo1, AlbumPhoto photo2) {

        return photo1.sequenceNumber - photo2.sequenceNumber;
    }

    @Override
    public void onBackPressed() {
        // ISEDITED is sent only when something changed.
        if (this.hasChanges) {
            Intent intent = new Intent(this, ReviewActivity.class);
            intent.putExtra("ISEDITED", this.hasChanges);
            setResult(RESULT_OK, intent);

        } else {
            setResult(RESULT_CANCELED);

        }
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_right);

    }

    @Override
    public void onClick(View view) {
        // Back icon and title both act as back; prev and next move the pager one page within
        // bounds, and onPageSelected then updates currentPosition.
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvTitle:
                onBackPressed();
                break;
            case R.id.btn_prev:
                if (currentPosition > 0) {
                    binding.vpAlbumPhotos.setCurrentItem(binding.vpAlbumPhotos.getCurrentItem() - 1);
                }

                break;
            case R.id.btn_next:
                if (photos != null && currentPosition < photos.size() - 1) {
                    binding.vpAlbumPhotos.setCurrentItem(binding.vpAlbumPhotos.getCurrentItem() + 1);
                }

                break;
            case R.id.change_caption:
                String caption = photos.get(currentPosition).caption;
                // A null caption is sent as an empty string under name, together with the album id
                // and page index, and the answer comes back through request 2.
                caption = TextUtils.isEmpty(caption) ? "" : caption;
                Intent intent = new Intent(this, EnterAlbumActivity.class);
                intent.putExtra("edit", "edit");
                intent.putExtra("album_id", albumId);
                intent.putExtra("PHOTO_POSITION", currentPosition);
                intent.putExtra("name", caption);
                startActivityForResult(intent, 2);
                overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anim);
                break;
            case R.id.change_photo:
                // Replacing the cover photo asks for confirmation first; its positive button goes
                // to openGallery, which makes the same permission check as the path below.
                if (photos.get(currentPosition).isCoverPhoto) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.alert)
                            .setMessage(R.string.change_photo_alert)
                            .setNegativeButton(R.string.cancel, EditAlbumActivity::dismissDialog)
                            .setPositiveButton(R.string.change, this::openGallery)
                            .create().show();
                    return;
                }
                if (EasyPermissions.hasPermissions(this, storagePermissions)) {
                    Intent intentGallery = new Intent(this, GalleryActivity.class);
                    intentGallery.putExtra("edit", "edit");
                    startActivityForResult(intentGallery, 1);
                    overridePendingTransition(R.anim.enter_from_right, R.anim.no_anim);

                } else {
                    EasyPermissions.requestPermissions(this, "Flashback need access to your storage",
                            101, storagePermissions);

                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a still-running initial load so showPhotos is not called after the activity is
        // gone.
        if (loadSubscription != null && !loadSubscription.isDisposed()) {
            loadSubscription.dispose();
        }
    }
}
