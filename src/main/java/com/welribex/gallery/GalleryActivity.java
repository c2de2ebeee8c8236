/*
 * Lets the user collect photos from device folders or from an external photo picker, then saves
 * the chosen set as an album. FolderFragment is the root fragment in flGallery, and other
 * fragments stack on top of it; the size of the public selectedImages list drives the counter and
 * the save check. Pressing next with exactly 36 selected runs an RxJava chain on an io thread that
 * inserts a UserAlbum for the logged-in user, copies each image into the album's private folder,
 * inserts each image row, and then opens SelectedImageActivity. Picker results are decoded one at
 * a time with Glide, written as JPEG files, and handed to the current fragment; in edit mode the
 * first one is returned to the caller.
 */
package com.welribex.gallery;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.ActivityGalleryBinding;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.database.UserAlbum;
import com.welribex.database.User;
import com.welribex.gallery.fragment.FolderFragment;
import com.welribex.gallery.fragment.FolderImagesFragment;
import com.welribex.gallery.listener.ImageCountListener;
import com.welribex.selectedImage.SelectedImageActivity;
import com.welribex.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Hosts the folder fragments and collects photos for an album. A new album needs exactly 36
 * photos. When the "edit" extra is present (editMode), a single image is picked and returned to
 * the caller. Photos can also be imported from Google Photos.
 */
public class GalleryActivity extends BaseActivity<ActivityGalleryBinding> implements View.OnClickListener, ImageCountListener {

    /**
     * The save chain reads this list, sets each entry's albumId, sequenceNumber and storagePath in
     * place, and inserts it; its size drives the counter and the 36-photo check.
     */
    public List<AlbumPhoto> selectedImages = new ArrayList<>();
    /**
     * A non-empty value means single-image edit mode. It is read from the "edit" extra in
     * initViews and tested with TextUtils.isEmpty, so an empty string counts as not editing.
     */
    public String editMode;
    Toast toast;
    /**
     * The album save chain; disposing it from onBackPressed, onCancelConfirmed or onResume stops a
     * save in progress.
     */
    Disposable subscription;
    public FolderFragment folderFragment;
    /**
     * onResume closes the activity when either of these permissions is not granted.
     */
    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Next sequence number and file-name suffix for copied images; it advances per copied image
     * and is reset to 0 in onSaveComplete and onSaveError.
     */
    int savedImageIndex = 0;
    /**
     * Vertical offset for the error toast, set by measureToastOffset after layout.
     */
    public int toastYOffset = 0;
    /**
     * Import state shared by the decode callbacks: clipData holds the picked items, position is
     * the index being decoded, and totalCount is how many were picked.
     */
    private ClipData clipData;
    private int position = 0;
    private int totalCount = 0;
    /**
     * Holds the current import's decode subscriptions; it is recreated for each picker result and
     * disposed by hideProgress, which stops the remaining decodes.
     */
    private CompositeDisposable compositeDisposable;

    /*Google Photos*/
    private ArrayList<AlbumPhoto> googlePhotoItems;
    /**
     * Stops a second picker from launching while one is open; it is set in openPhotoPicker and
     * cleared only in onResume.
     */
    private boolean isPickerOpen = false;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_gallery;
    }

    /**
     * Each fragment is added on top in flGallery rather than replacing the one below. For a
     * FolderImagesFragment in edit mode the bundle must be non-null because "edit" is written into
     * it; FolderFragment is opened with a null bundle.
     */
    public void openFragment(Fragment fragment, Bundle bundle) {
        if (fragment instanceof FolderImagesFragment) {
            if (!TextUtils.isEmpty(editMode)) {
                bundle.putString("edit", editMode);
            }
        }
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_left, R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_right);
        fragmentTransaction.add(R.id.flGallery, fragment, fragment.getClass().getSimpleName());
        // The root FolderFragment stays off the back stack, while every other fragment is stacked
        // under its simple class name, so super.onBackPressed pops them one at a time.
        if (!(fragment instanceof FolderFragment)) {
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        fragmentTransaction.commit();
    }

    public void openPhotoPicker(Boolean isForce) {
        if (!isPickerOpen) {
            isPickerOpen = true;

            Intent intent = new Intent();
            intent.setType("image/*");

            // Multiple selection is requested only outside edit mode, where one image is expected.
            if (TextUtils.isEmpty(editMode)) {

                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

            }

            intent.setAction(Intent.ACTION_GET_CONTENT);

            // isPickerOpen stays true on every path from here, including the not-installed dialog,
            // until onResume clears it.
            if (CommonUtils.isGooglePhotosInstalled(this)) {

                // The import button passes true and skips the limit dialog; false shows the dialog
                // first.
                if (isForce) {

                    launchGooglePhotos(intent);

                } else {

                    showSelectionLimitDialog(intent);
                }

            } else {

                new AlertDialog.Builder(this).setMessage("Google Photos not installed")
                        .setPositiveButton("Ok", (dialog, i) -> dismissDialog(dialog, i))
                        .setCancelable(true).create().show();
            }

        }
    }

    private void showSelectionLimitDialog(Intent pickerIntent) {
        String limit = "";
        if (!TextUtils.isEmpty(editMode)) {
            limit = "1 photo";
        } else {
            limit = "36 photos";
        }
        new AlertDialog.Builder(this)
                .setMessage("Please select " + limit + " only.")
                .setPositiveButton("Continue", (dialog, which) -> {
                    dialog.dismiss();
                    // The picker launches only after Continue, and the dialog is not cancelable,
                    // so it cannot be dismissed any other way.
                    launchGooglePhotos(pickerIntent);
                })
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void initViews() {
        binding.progress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);

        binding.ivBack.setOnClickListener(this);
        binding.tvTitle.setOnClickListener(this);

        binding.tvImageCount.setText("0");

        // editMode must be read before openFragment and the layout changes below, since both
        // depend on it.
        editMode = getIntent().getStringExtra("edit");

        folderFragment = new FolderFragment();

        // Each back stack change runs refreshFolderFragment, so the root folder list refreshes
        // when fragments are popped back to it.
        getSupportFragmentManager().addOnBackStackChangedListener(folderRefreshListener());


        openFragment(folderFragment, null);

        binding.ivNext.setOnClickListener(this);
        binding.tvImport.setOnClickListener(this);

        // In edit mode the bottom panel is hidden and the progress bar's margins are set to zero.
        if (!TextUtils.isEmpty(editMode)) {

            binding.clBlurView.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.progressBar.getLayoutParams();

            layoutParams.setMargins(0, 0, 0, 0);

            binding.progressBar.setLayoutParams(layoutParams);
        }

        // Posted so it runs after layout, when clBlurView has a measured height.
        binding.clBlurView.post(this::measureToastOffset);
    }

    private FragmentManager.OnBackStackChangedListener folderRefreshListener() {
        return this::refreshFolderFragment;
    }

    @Override
    public boolean useFullscreen() {
        return false;
    }

    /**
     * Acts only when FolderFragment is the fragment currently shown in flGallery.
     */
    private void refreshFolderFragment() {
        Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.flGallery);
        if (fragmentById != null) {
            if (fragmentById instanceof FolderFragment) {
                ((FolderFragment) fragmentById).refreshListFirstItem();
            }
        }
    }

    /**
     * Besides hiding the progress bar, disposing compositeDisposable stops any picker import that
     * is still decoding.
     */
    public void hideProgress() {
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            binding.progressBar.setVisibility(View.GONE);
        }
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 1000 is the request code used by launchGooglePhotos; a result starts an import only when
        // it carries ClipData with at least one item.
        if (requestCode == 1000 && resultCode == RESULT_OK) {

            if (null != data) {
                if (data.getClipData() != null) {

                    this.clipData = data.getClipData();
                    position = 0;
                    // Import state resets for each result: with 3 picked items, position is 0,
                    // totalCount is 3, and the counter reads "1 of 3".
                    totalCount = this.clipData.getItemCount();

                    if (clipData.getItemCount() > 0) {

                        googlePhotoItems = new ArrayList<>();

                        compositeDisposable = new CompositeDisposable();

                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.rlDownloadStatus.setVisibility(View.VISIBLE);
                        binding.txtDownloadCount.setText((position + 1) + " of " + totalCount);

                        // Created before the first decode because saveImportedBitmap writes its
                        // JPEG files into this folder.
                        File importDir = new File(getApplicationContext().getFilesDir() + "/GOOGLE_PHOTOS");

                        if (!importDir.exists()) {
                            importDir.mkdir();
                        }

                        // Only the first item is loaded here; each later one is started from
                        // saveImportedBitmap or ignoreError, so decodes run one after another.
                        loadBitmap(clipData.getItemAt(position).getUri());
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.flGallery);
        // Leaving a new album from the root fragment stops its save only once the user confirms.
        if (subscription != null && !(fragmentById instanceof FolderFragment && TextUtils.isEmpty(editMode))) {
            subscription.dispose();
        }
        // From the root fragment, edit mode closes at once and a new album asks for confirmation
        // first; from a nested fragment, the import is stopped, the title and header views are
        // reset, and the fragment is popped.
        if (fragmentById instanceof FolderFragment) {
            if (!TextUtils.isEmpty(editMode)) {
                finish();
                overridePendingTransition(R.anim.no_anim, R.anim.exit_to_right);
            } else {
                new AlertDialog.Builder(this).setMessage("Are you sure to cancel this photobook?")
                        .setPositiveButton("Yes", (dialog, i) -> onCancelConfirmed(dialog, i))
                        .setNegativeButton("No", (dialog, which) -> dismissCancelDialog(dialog, which))
                        .setCancelable(true)
                        .create()
                        .show();
            }
        } else {
            hideProgress();
            binding.tvTitle.setText(getResources().getString(R.string.gallery));
            binding.tvCount.setVisibility(View.GONE);
            binding.tvImport.setVisibility(View.GONE);
            super.onBackPressed();
        }

    }

    /**
     * A confirmed cancel stops any album save and any picker import, then closes the activity.
     */
    private void onCancelConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (subscription != null) {
            subscription.dispose();
        }
        hideProgress();
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_right);
    }

    private static void dismissCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.ivBack:
            case R.id.tvTitle:

                onBackPressed();

                break;

            case R.id.tvImport:

                openPhotoPicker(true);

                break;

            case R.id.ivNext:

                // Exactly 36 selected images are required; with 35 or 37 the tap does nothing.
                if (selectedImages != null && selectedImages.size() == 36) {

                    // The button stays disabled until onSaveComplete or onSaveError re-enables it,
                    // so a second tap cannot start another save.
                    binding.ivNext.setEnabled(false);
                    binding.progressBar.setVisibility(View.VISIBLE);

                    Log.e("SELECTED IMAGES", ":::" + selectedImages.size());

                    MyDatabase myDatabase = MyDatabase.getInstance(this);

                    UserAlbum album = new UserAlbum();

                    // Both map steps run on an io thread and the subscriber runs on the main
                    // thread. The same UserAlbum instance flows through the chain, so
                    // onSaveComplete reads the albumId set in createAlbumRecord.
                    subscription = Observable.just(album).map((UserAlbum createdAlbum) -> createAlbumRecord(myDatabase, createdAlbum))
                            .map((UserAlbum createdModel) -> copyImagesAndInsert(myDatabase, createdModel))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((UserAlbum userAlbum) -> onSaveComplete(album, userAlbum),
                                    (Throwable throwable) -> onSaveError(throwable));
                }

                break;
        }
    }

    /**
     * Any failure, including a null logged-in user when no row has CURRENT_LOGIN 'true', is
     * replaced by an Exception with the message "Please try again", which reaches onSaveError.
     */
    private static UserAlbum createAlbumRecord(MyDatabase myDatabase, UserAlbum album) throws Exception {
        try {

            User loggedInUser = myDatabase.getUserDao().getLoggedInUser();
            album.albumId = "" + Calendar.getInstance().getTimeInMillis();
            album.createdDate = "" + Calendar.getInstance().getTimeInMillis();
            album.isCompleted = "false";
            album.userId = loggedInUser.id;
            myDatabase.getUserAlbumDao().insert(album);
            return album;

        } catch (Exception e) {
            throw new Exception("Please try again");
        }
    }

    /**
     * Runs on the io thread and changes the selected AlbumPhoto objects in place. The first
     * failing copy or insert ends the loop with "Please try again"; this method does not remove
     * rows inserted before that failure.
     */
    private UserAlbum copyImagesAndInsert(MyDatabase myDatabase, UserAlbum album) throws Exception {
        for (AlbumPhoto imageModel : selectedImages) {
            try {
                imageModel.albumId = album.albumId;
                String destFilePath = copyToAlbumFolder(album.albumId, imageModel.storagePath);
                if (!TextUtils.isEmpty(destFilePath)) {
                    // Sequence numbers follow copy order: 36 images become 0 through 35, and the
                    // counter is left at 36.
                    imageModel.sequenceNumber = savedImageIndex;
                    imageModel.storagePath = destFilePath;
                    savedImageIndex++;
                }
                Log.e("ON NEXT", ":::" + savedImageIndex);
                myDatabase.getImageDao().insert(imageModel);
            } catch (Exception e) {
                throw new Exception("Please try again");
            }
        }
        return album;
    }

    // Copies the image into the album's private folder and returns the new path.
    private String copyToAlbumFolder(String albumId, String sourcePath) throws Exception {
        // Each album gets its own folder, named after its albumId, under the app's files
        // directory; mkdirs also creates the parent Albums folder.
        File albumDir = new File(getApplicationContext().getFilesDir(), "Albums/".concat(String.valueOf(albumId)));
        if (!albumDir.exists()) {
            albumDir.mkdirs();
        }
        File sourceFile = new File(sourcePath);
        // Appending savedImageIndex keeps names distinct when two copies fall in the same
        // millisecond, for example IMG_<millis>_4.jpg and IMG_<millis>_5.jpg.
        File destFile = new File(albumDir.getAbsolutePath() + "/IMG_" + Calendar.getInstance().getTimeInMillis() + "_" + savedImageIndex + ".jpg");
        try {
            FileUtils.copyFile(sourceFile, destFile);
            return destFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // The IOException is rethrown as a plain Exception, and the catch in
            // copyImagesAndInsert turns it into "Please try again".
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Resets the sequence counter and re-enables next, then opens the selected-image screen for
     * the new album; this activity is not finished here.
     */
    private void onSaveComplete(UserAlbum album, UserAlbum savedAlbum) {
        Log.e("ON COMPLETE", "COMPLETE SAVING");
        savedImageIndex = 0;
        binding.progressBar.setVisibility(View.GONE);
        binding.ivNext.setEnabled(true);
        Intent intent = new Intent(GalleryActivity.this, SelectedImageActivity.class);
        intent.putExtra("album_id", album.albumId);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.no_anim);
    }

    private void onSaveError(Throwable throwable) {
        // Resets the counter so a retry numbers its images from 0 again.
        savedImageIndex = 0;
        binding.progressBar.setVisibility(View.GONE);
        binding.ivNext.setEnabled(true);
        Log.e("ON ERROR", " ::: " + throwable.getMessage());
        // A single toast is created when first needed and then reused; it is shown only when not
        // already on screen, so repeated errors do not queue up toasts.
        if (toast == null) {
            toast = Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, toastYOffset);
        }
        if (!toast.getView().isShown()) {
            toast.setText("Please try again");
            toast.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the picker resumes the activity here, so clearing the flag lets the
        // picker open again.
        isPickerOpen = false;
        // If storage permission was revoked while the user was away, any running save is stopped
        // and the activity closes.
        if (!pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, permissions)) {
            if (subscription != null) {
                subscription.dispose();
            }
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.exit_to_right);
        }
    }

    @Override
    public void refreshImageCount() {
        binding.progress.setProgress(selectedImages.size());
        binding.tvImageCount.setText(String.valueOf(selectedImages.size()));
    }

    /*Google Photos*/
    private void loadBitmap(Uri uri) {
        // The decode runs on an io thread and its result is also handled on an io thread, so
        // saveImportedBitmap must switch to the main thread for view changes.
        compositeDisposable.add(Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> decodeBitmap(uri, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe((Bitmap bitmap) -> saveImportedBitmap(bitmap),
                        (Throwable throwable) -> ignoreError(throwable)));
    }

    private void decodeBitmap(Uri uri, ObservableEmitter<Bitmap> emitter) {
        try {
            // Memory and disk caches are skipped, so each picked item is fetched and decoded
            // afresh; submit().get() blocks this io thread until Glide finishes.
            com.bumptech.glide.request.FutureTarget<Bitmap> submit = com.bumptech.glide.Glide
                    .with(this)
                    .applyDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .asBitmap()
                    .load(uri)
                    .submit();

            try {
                Bitmap bitmap = submit.get();
                // These checks keep a disposed import from receiving a bitmap or an error after
                // hideProgress has run.
                if (!emitter.isDisposed()) {
                    emitter.onNext(bitmap);
                }
            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    private void saveImportedBitmap(Bitmap bitmap) {
        // position advances before the end check, so with totalCount 3 the third result makes
        // position 3 and ends the import.
        position = position + 1;
        if (bitmap != null) {
            // The bitmap is saved as a full-quality JPEG under GOOGLE_PHOTOS, with the file named
            // by the current time in milliseconds.
            File destFile = new File(getApplicationContext().getFilesDir() + "/GOOGLE_PHOTOS/IMG_" + Calendar.getInstance().getTimeInMillis() + ".jpeg");
            Log.e("File::", destFile.getAbsolutePath());
            FileOutputStream outputStream;
            try {
                outputStream = new FileOutputStream(destFile.getAbsolutePath());
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                // The item is added only after compress returns; if writing throws, the item is
                // skipped and the import moves on.
                googlePhotoItems.add(new AlbumPhoto(String.valueOf(Calendar.getInstance().getTimeInMillis()), destFile.getAbsolutePath(), "", "", ""));
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (position >= totalCount) {
            // View updates go through runOnUiThread because this callback runs on an io thread.
            runOnUiThread(this::finishImport);
        } else {
            runOnUiThread(this::updateImageCounter);
            // The next decode starts only after this one is handled, which keeps imports running
            // one at a time.
            loadBitmap(clipData.getItemAt(position).getUri());
        }
    }

    private void ignoreError(Throwable throwable) {
        // A failed decode is skipped, and position still advances so the import reaches its end;
        // the "n of total" counter is not updated on this path.
        position = position + 1;
        if (position >= totalCount) {
            runOnUiThread(this::finishImportWithErrors);
        } else {
            loadBitmap(clipData.getItemAt(position).getUri());
        }
    }

    private void updateImageCounter() {
        // Shows the next item's one-based number: after the first of three is saved, position is 1
        // and the text reads "2 of 3".
        binding.txtDownloadCount.setText((position + 1) + " of " + totalCount);
    }

    private void finishImport() {
        binding.rlDownloadStatus.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        deliverImagesToResult(googlePhotoItems);
    }

    private void finishImportWithErrors() {
        binding.rlDownloadStatus.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        deliverImagesToResult(googlePhotoItems);
    }

    private void deliverImagesToResult(ArrayList<AlbumPhoto> googleImageItems) {
        // The imported list goes to whichever fragment currently fills flGallery; with any other
        // fragment there, the items are not added anywhere.
        Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.flGallery);
        if (fragmentById != null) {
            if (fragmentById instanceof FolderFragment) {
                ((FolderFragment) fragmentById).addGooglePhotosToFolder(googleImageItems);
            } else if (fragmentById instanceof FolderImagesFragment) {
                ((FolderImagesFragment) fragmentById).addImagesToFolderList(googleImageItems);
            }
        }
        // In edit mode, the first imported image goes back to the caller and the activity
        // finishes.
        // When none was imported, the gallery stays open.
        if (!TextUtils.isEmpty(editMode) && !googleImageItems.isEmpty()) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("image", googleImageItems.get(0));
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    /**
     * Sends the intent to the first resolved activity from this package, using request code 1000.
     * If no such activity resolves, nothing is launched.
     */
    private void launchGooglePhotos(Intent intent) {
        String packageName = "com.google.android.apps.photos";
        List<ResolveInfo> activities = getPackageManager().queryIntentActivities(intent, 0);
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i) != null) {
                String activityPackage = activities.get(i).activityInfo.packageName;
                if (packageName.equals(activityPackage)) {
                    intent.setComponent(new ComponentName(activityPackage, activities.get(i).activityInfo.name));
                    startActivityForResult(intent, 1000);
                    break;
                }
            }
        }
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void measureToastOffset() {
        int parentHeight = binding.clBlurView.getMeasuredHeight();
        // 32 dp converted to pixels: on a density-2 screen the margin is 64 px, so a 200 px
        // clBlurView gives an offset of 264.
        int toastBottomMargin = (int) (32 * Resources.getSystem().getDisplayMetrics().density);
        toastYOffset = parentHeight + toastBottomMargin;
    }
}
