/*
 * Shows the photo list passed in its arguments as a three-column grid through GalleryAdapter, and
 * the host activity is told when the selection count changes. The list from the arguments is kept
 * in a field. addImagesToFolderList appends to that same list, which the adapter was also given,
 * so the new photos appear after the notify.
 */
package com.welribex.gallery.fragment;

import android.support.v7.widget.GridLayoutManager;

import com.welribex.R;
import com.welribex.base.BaseFragment;
import com.welribex.database.AlbumPhoto;
import com.welribex.databinding.ImagesLayoutBinding;
import com.welribex.gallery.GalleryActivity;
import com.welribex.gallery.adapter.GalleryAdapter;
import com.welribex.gallery.listener.ImageCountListener;

import java.util.ArrayList;

/**
 * One folder's photos in a three-column grid. The arguments carry the photos ("images"), and
 * "edit" when a single photo is picked for an existing album.
 */
public class FolderImagesFragment extends BaseFragment<ImagesLayoutBinding> {

    private ArrayList<AlbumPhoto> images;
    private GalleryAdapter adapter;

    @Override
    protected int getContentLayout() {
        return R.layout.images_layout;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onBinding() {
        images = (ArrayList<AlbumPhoto>) getArguments().getSerializable("images");
        // edit is null when that argument is absent; the host activity must implement
        // ImageCountListener or the cast throws.
        adapter = new GalleryAdapter(getActivity(), images, getArguments().getString("edit"),
                (ImageCountListener) getActivity());
        binding.rcvImages.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.rcvImages.setAdapter(adapter);
    }

    /**
     * Appends photos imported from Google Photos while this folder is open, and updates the
     * header count.
     */
    public void addImagesToFolderList(ArrayList<AlbumPhoto> googlePhotos) {
        // Must run after onBinding, because images and adapter are null until then.
        images.addAll(googlePhotos);
        adapter.notifyDataSetChanged();
        ((GalleryActivity) getActivity()).binding.tvCount.setText(String.valueOf(images.size()));
    }
}
