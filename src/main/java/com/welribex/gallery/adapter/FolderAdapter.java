/*
 * Shows gallery folders as RecyclerView rows with a name, a photo count and a rounded,
 * center-cropped thumbnail, and passes row taps to a FolderClickListener. The adapter and its
 * holders share the folders list: onBindViewHolder reads it to fill a row, and each holder's click
 * handler reads it again when the tap happens. Row 0 is handled differently when it is named
 * "Google Photos" or "Import from Google Photos": it shows a bundled icon, and its taps go to
 * separate listener methods. The context must be a BaseActivity, because binding casts it to scale
 * the padding.
 */
package com.welribex.gallery.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.SingleFolderBinding;
import com.welribex.gallery.GalleryFolder;
import com.welribex.gallery.listener.FolderClickListener;

import java.util.List;

public final class FolderAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Both binding and click handling read each entry's name and images without null checks, so
     * every folder needs both fields set.
     */
    public List<GalleryFolder> folders;

    private FolderClickListener listener;

    public FolderAdapter(Context context, List<GalleryFolder> folders, FolderClickListener listener) {
        this.context = context;
        this.folders = folders;
        this.listener = listener;
    }

    @Override
    @NonNull
    public final
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SingleFolderBinding binding = DataBindingUtil.inflate
                (LayoutInflater.from(context), R.layout.single_folder_layout, parent, false);

        return new FolderViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return folders.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder viewHolder = (FolderViewHolder) holder;

        // Only the last row gets scaleDp(100) of bottom padding. Other rows are set back to zero
        // because holders are recycled, and a holder last bound as the final row would otherwise
        // keep its padding at a new position.
        if (position == getItemCount() - 1) {
            viewHolder.binding.rootLayout.setPadding
                    (0, 0, 0, ((BaseActivity) context).scaleDp(100));
        } else {
            viewHolder.binding.rootLayout.setPadding(0, 0, 0, 0);
        }

        viewHolder.binding.title.setText(folders.get(position).name);

        // This branch applies only at position 0. An empty Google Photos folder shows a blank
        // subtitle rather than "0", unlike ordinary folders.
        if (position == 0 && (folders.get(position).name.equals("Google Photos") || folders.get(position).name.equals("Import from Google Photos"))) {
            int count = folders.get(position).images.size();

            if (count > 0) {
                viewHolder.binding.subtitle.setText(String.valueOf(count));
            } else {
                viewHolder.binding.subtitle.setText("");
            }

            RequestOptions requestOptions = new RequestOptions();
            // Transformations run in array order: a center-crop to the icon's size, then corners
            // rounded with a 16-pixel radius.
            requestOptions.transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(16)});

            Glide.with(context)
                    .applyDefaultRequestOptions(requestOptions).load(R.drawable.ic_google_photos)
                    .into(viewHolder.binding.icon);
        } else {
            viewHolder.binding.subtitle.setText("" + folders.get(position).images.size());
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(16)});

            if (folders.get(position).images.size() > 0) {
                Glide.with(context)
                        .applyDefaultRequestOptions(requestOptions).load("file://" + folders.get(position).images.get(0).storagePath)
                        .into(viewHolder.binding.icon);
            }
        }
    }

    /**
     * Swaps in a whole new list and rebinds every row. Click handlers see the new list straight
     * away because they read folders at tap time.
     */
    private void updateFolders(List<GalleryFolder> folders) {
        this.folders = folders;

        notifyDataSetChanged();
    }

    final class FolderViewHolder extends RecyclerView.ViewHolder {
        SingleFolderBinding binding;

        /**
         * The click listener is attached once per holder at creation, not in onBindViewHolder, so
         * rebinding never adds extra listeners.
         */
        FolderViewHolder(SingleFolderBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // The position is read when the click happens, not at bind time. The Google Photos
            // names are only checked on row 0. The same names on any other row go to
            // onFolderClick.
            binding.rootLayout.setOnClickListener(view -> {
                if (getAdapterPosition() == 0) {
                    if (folders.get(getAdapterPosition()).name.equals("Import from Google Photos")) {
                        listener.onImportGooglePhotosClick();
                    } else if (folders.get(getAdapterPosition()).name.equals("Google Photos")) {
                        listener.onGooglePhotosClick(folders.get(getAdapterPosition()).images,
                                folders.get(getAdapterPosition()).name, getAdapterPosition());
                    } else {
                        listener.onFolderClick(folders.get(getAdapterPosition()).images,
                                folders.get(getAdapterPosition()).name, getAdapterPosition());
                    }
                } else {
                    listener.onFolderClick(folders.get(getAdapterPosition()).images,
                            folders.get(getAdapterPosition()).name, getAdapterPosition());
                }

            });
        }
    }
}
