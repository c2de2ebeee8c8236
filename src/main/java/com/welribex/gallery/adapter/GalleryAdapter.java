/*
 * Binds AlbumPhoto items into a three-column grid of square cells and, in multi-select mode, keeps
 * each photo's selected flag in step with the selectedImages list held by the hosting
 * GalleryActivity. onBindViewHolder loads the thumbnail, restores the tick from that shared list
 * and tags the cell with its position. A tap reads that tag, and toggleSelection adds or removes
 * the photo, rebinds the cell and asks the ImageCountListener to refresh its count. Selection is
 * capped at 36; going over the cap plays a shake animation and shows a single reused toast. The
 * activity must be both a GalleryActivity and a BaseActivity, since it is cast to each.
 */
package com.welribex.gallery.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.GalleryBinding;
import com.welribex.database.AlbumPhoto;
import com.welribex.gallery.GalleryActivity;
import com.welribex.gallery.listener.ImageCountListener;

import java.util.List;

/**
 * Photo grid with two modes. An empty or null editMode means multi-select. Otherwise a tap
 * returns the tapped photo to the caller and closes the activity.
 */
public final class GalleryAdapter extends RecyclerView.Adapter {
    private boolean selectionLocked = false;
    private Activity activity;
    public List<AlbumPhoto> images;
    private ImageCountListener listener;
    private String editMode;
    /**
     * Created on the first over-limit tap and then reused, so repeated taps update one toast
     * rather than creating new ones.
     */
    private Toast toast;

    // variable for shake animation
    public Animation shakeAnimation;

    public GalleryAdapter(Activity activity, List<AlbumPhoto> images, String editMode,
                          ImageCountListener listener) {
        this.activity = activity;
        this.images = images;
        this.listener = listener;
        this.editMode = editMode;

        // load the animation
        shakeAnimation = AnimationUtils.loadAnimation(activity,
                R.anim.shake_animation);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GalleryBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.gallery_layout, parent, false);

        // get width and height of each grid box
        int imageWidth = activity.getResources().getDisplayMetrics().widthPixels / 3;
        binding.ivImages.getLayoutParams().width = imageWidth;
        binding.ivImages.getLayoutParams().height = imageWidth;

        return new ItemViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    private List<AlbumPhoto> getImages() {
        return images;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        // The last cell gets extra bottom padding, and every other cell is set back to zero,
        // because a recycled holder would otherwise carry that padding to another position.
        if (position == getItemCount() - 1) {
            viewHolder.binding.container.setPadding
                    (0, 0, 0, ((BaseActivity) activity).scaleDp(100));
        } else {
            viewHolder.binding.container.setPadding(0, 0, 0, 0);
        }

        RequestOptions options = new RequestOptions();
        options.centerCrop();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.skipMemoryCache(false);
        // Decodes each thumbnail at 160 by 160 pixels, center-cropped, whatever the cell's size.
        // DiskCacheStrategy.ALL keeps both the source and this resized result on disk for later
        // binds.
        options.override(160, 160);

        Glide.with(activity).applyDefaultRequestOptions(options)
                .load("file://" + images.get(position).storagePath)
                .into(viewHolder.binding.ivImages);

        // The activity's selectedImages list decides the state: the photo's selected flag is
        // overwritten from it on every bind, so the tick always matches that list when the cell is
        // shown.
        if (((GalleryActivity) activity).selectedImages.contains(images.get(position))) {
            images.get(position).selected = true;
            viewHolder.binding.ivTick.setVisibility(View.VISIBLE);
        } else {
            images.get(position).selected = false;
            viewHolder.binding.ivTick.setVisibility(View.GONE);
        }

        // toggleSelection reads this tag as the position, so it must be reset on every bind as
        // holders move between positions.
        viewHolder.binding.container.setTag(position);
    }

    private void toggleSelection(int viewPosition, GalleryBinding binding) {
        if (images.get(viewPosition).selected) {
            images.get(viewPosition).selected = false;
            ((GalleryActivity) activity).selectedImages.remove(images.get(viewPosition));
        } else {
            // Adding is allowed while 35 or fewer photos are selected, which caps selection at 36.
            // With 35 selected, 35 <= 35 passes and the 36th photo is added. With 36 selected, the
            // check fails and the shake and toast run instead.
            if (((GalleryActivity) activity).selectedImages.size() <= 35) {
                images.get(viewPosition).selected = true;
                ((GalleryActivity) activity).selectedImages.add(images.get(viewPosition));
            } else {
                // Cancelling first makes a quick second tap restart the shake from the beginning.
                shakeAnimation.cancel();
                binding.ivImages.startAnimation(shakeAnimation);

                if (toast == null) {
                    toast = Toast.makeText(activity, "You can add only 36 images",
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                            ((GalleryActivity) activity).toastYOffset);
                }

                // The toast is shown only if it is not already on screen, so a burst of taps does
                // not keep showing it again.
                if (!toast.getView().isShown()) {
                    toast.setText("You can add only 36 images");
                    toast.show();
                }
            }
        }

        // Rebinding the cell redraws the tick from selectedImages. The count refresh comes after
        // the list has changed, so it reports the new size.
        notifyItemChanged(viewPosition);

        listener.refreshImageCount();
    }

    /**
     * Replaces the whole list and rebinds every cell. Ticks are restored from selectedImages, not
     * from flags in the old list.
     */
    private void setImages(List<AlbumPhoto> images) {
        this.images = images;

        notifyDataSetChanged();
    }

    final class ItemViewHolder extends RecyclerView.ViewHolder {
        GalleryBinding binding;

        ItemViewHolder(GalleryBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            binding.container.setOnClickListener(view ->
                    onItemClick(binding, view));

            // The image does not respond to long presses; only short taps on the container are
            // handled.
            binding.ivImages.setLongClickable(false);
        }

        private void onItemClick(GalleryBinding binding, View view) {
            // Multi-select takes the position from the tag set at bind time. The return path uses
            // getAdapterPosition and puts the whole AlbumPhoto into the result under the key
            // "image".
            if (TextUtils.isEmpty(editMode)) {
                toggleSelection((int) view.getTag(), binding);
            } else {
                Intent intent = new Intent();
                intent.putExtra("image", images.get(getAdapterPosition()));
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    /**
     * Uses the same create-once-and-reuse toast logic as the over-limit branch of toggleSelection,
     * placed at the bottom center and raised by GalleryActivity's toastYOffset.
     */
    private void showLimitToast() {
        if (toast == null) {
            toast = Toast.makeText(activity, "You can add only 36 images",
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    ((GalleryActivity) activity).toastYOffset);
        }

        if (!toast.getView().isShown()) {
            toast.setText("You can add only 36 images");
            toast.show();
        }
    }

    /**
     * Stops the shake if it is running. The null check covers the public field having been set to
     * null from outside.
     */
    private void cancelAnimation() {
        if (shakeAnimation != null) {
            shakeAnimation.cancel();
        }
    }
}
