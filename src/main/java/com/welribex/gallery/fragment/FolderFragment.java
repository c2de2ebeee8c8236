/*
 * Builds the gallery's folder list in two phases. onBinding puts a placeholder Google Photos row
 * into the shared folders list and attaches the adapter. An Rx chain then reads MediaStore on an
 * io thread and hands the grouped folders back on the main thread. Rows 1 onward are replaced as a
 * whole on each load while row 0 is kept, so photos added through addGooglePhotosToFolder survive
 * a reload. Taps reach openFolder through the FolderClickListener callbacks; openFolder writes
 * GalleryActivity's header and opens a FolderImagesFragment, and the load's Disposable is released
 * in onDestroyView.
 */
package com.welribex.gallery.fragment;

import android.content.ContentUris;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.welribex.R;
import com.welribex.base.BaseFragment;
import com.welribex.database.AlbumPhoto;
import com.welribex.databinding.ActivityGalleryBinding;
import com.welribex.databinding.FolderBinding;
import com.welribex.gallery.GalleryActivity;
import com.welribex.gallery.GalleryFolder;
import com.welribex.gallery.adapter.FolderAdapter;
import com.welribex.gallery.listener.FolderClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The gallery's root list: the Google Photos row first, then one row per device folder of
 * pictures, read from MediaStore newest first. A tap opens the folder's photos in a
 * FolderImagesFragment.
 */
public class FolderFragment extends BaseFragment<FolderBinding> implements FolderClickListener {

    private static final String IMPORT_GOOGLE_PHOTOS = "Import from Google Photos";
    private static final String GOOGLE_PHOTOS = "Google Photos";

    /**
     * Passed by reference to FolderAdapter, so edits here appear only after a notify call; index 0
     * is the Google Photos row.
     */
    private final List<GalleryFolder> folders = new ArrayList<>();
    private FolderAdapter adapter;
    private Disposable loadSubscription;

    @Override
    protected int getContentLayout() {
        return R.layout.folder_layout;
    }

    @Override
    protected void onBinding() {
        // Row 0 exists before the device folders are read, so Google Photos can be imported at
        // once.
        if (folders.isEmpty()) {
            GalleryFolder googlePhotos = new GalleryFolder();
            googlePhotos.name = IMPORT_GOOGLE_PHOTOS;
            googlePhotos.images = new ArrayList<>();
            folders.add(googlePhotos);
        }
        // A new adapter is built on each onBinding, but it shares the same folders list, so a
        // rebuilt view keeps row 0 and any imported photos.
        adapter = new FolderAdapter(getActivity(), folders, this);
        binding.folderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.folderList.setAdapter(adapter);

        // The query runs on an io thread; results and errors arrive on the main thread, where the
        // adapter may be touched.
        loadSubscription = Observable.fromCallable(this::readDeviceFolders)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDeviceFolders, FolderFragment::logError);
    }

    /**
     * Groups images by BUCKET_DISPLAY_NAME in the order first seen. Because the query sorts by
     * DATE_TAKEN descending, folders are ordered by their newest photo and each folder's photos
     * run newest first. Different directories that share a display name merge into one folder, and
     * images with a null name share a null-keyed folder.
     */
    private List<GalleryFolder> readDeviceFolders() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Map<String, GalleryFolder> byName = new LinkedHashMap<>();
        // try-with-resources closes the cursor; query may return null, and the loop condition
        // checks for that before moving.
        try (Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 _ID, 1 DATA, 2 DATE_TAKEN, 3
                // BUCKET_DISPLAY_NAME.
                long id = cursor.getLong(0);
                String path = cursor.getString(1);
                String name = cursor.getString(3);
                GalleryFolder folder = byName.get(name);
                if (folder == null) {
                    folder = new GalleryFolder();
                    folder.name = name;
                    folder.images = new ArrayList<>();
                    byName.put(name, folder);
                }
                // The image's content URI is EXTERNAL_CONTENT_URI with the row id appended.
                String uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString();
                // The file path is passed twice, and DATE_TAKEN is passed as the column's string
                // form.
                folder.images.add(new AlbumPhoto(String.valueOf(id), path, cursor.getString(2), path, uri));
            }
        }
        return new ArrayList<>(byName.values());
    }

    private void showDeviceFolders(List<GalleryFolder> deviceFolders) {
        // Removes every device folder but keeps row 0; with 5 rows, for example, indexes 1 to 4
        // are cleared. folders has at least row 0 here because onBinding added it.
        folders.subList(1, folders.size()).clear();
        folders.addAll(deviceFolders);
        adapter.notifyDataSetChanged();
    }

    /**
     * Errors are only logged, so a failed load leaves the list as it was.
     */
    private static void logError(Throwable throwable) {
        Log.e("FolderFragment", "::" + throwable.getMessage());
    }

    /**
     * Redraws the Google Photos row, whose count changes when photos are imported while a folder
     * is open.
     */
    public void refreshListFirstItem() {
        if (adapter != null) {
            adapter.notifyItemChanged(0);
        }
    }

    /**
     * Adds imported photos to the Google Photos row, which from then on opens them.
     */
    public void addGooglePhotosToFolder(ArrayList<AlbumPhoto> googlePhotos) {
        GalleryFolder googleFolder = folders.get(0);
        googleFolder.images.addAll(googlePhotos);
        // The label changes only once at least one photo is present, so an empty import keeps the
        // import text.
        if (!googleFolder.images.isEmpty()) {
            googleFolder.name = GOOGLE_PHOTOS;
        }
        refreshListFirstItem();
    }

    @Override
    public void onImportGooglePhotosClick() {
        ((GalleryActivity) getActivity()).openPhotoPicker(false);
    }

    @Override
    public void onGooglePhotosClick(List<AlbumPhoto> images, String name, int position) {
        openFolder(images, name, true);
    }

    @Override
    public void onFolderClick(List<AlbumPhoto> images, String name, int position) {
        openFolder(images, name, false);
    }

    /**
     * The header shows the folder's name and photo count, and the import action on the Google
     * Photos folder; GalleryActivity resets them on the way back.
     */
    private void openFolder(List<AlbumPhoto> images, String name, boolean googlePhotos) {
        GalleryActivity activity = (GalleryActivity) getActivity();
        // Writes straight into the activity's binding, so this fragment must be hosted by
        // GalleryActivity or the cast throws.
        ActivityGalleryBinding header = activity.binding;
        header.tvTitle.setText(name);
        header.tvCount.setText(String.valueOf(images.size()));
        header.tvCount.setVisibility(View.VISIBLE);
        header.tvImport.setVisibility(googlePhotos ? View.VISIBLE : View.GONE);

        Bundle bundle = new Bundle();
        // The cast needs an ArrayList; the folders built in this class always hold one.
        bundle.putSerializable("images", (ArrayList<AlbumPhoto>) images);
        bundle.putString("name", name);
        activity.openFragment(new FolderImagesFragment(), bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops showDeviceFolders from running against a view that no longer exists.
        if (loadSubscription != null && !loadSubscription.isDisposed()) {
            loadSubscription.dispose();
        }
    }
}
