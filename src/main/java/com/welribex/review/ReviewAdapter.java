/*
 * Shows review photos as drag-sortable square cells for the advrecyclerview drag library, reading
 * each item from a ReviewDataSource. A drag moves items inside the data source through onMoveItem,
 * and when the drag ends the whole photo list is written back with insertAll on an io thread.
 * Tapping a cell opens EditAlbumActivity for that photo's album, which needs the adapter's context
 * to be a ReviewActivity.
 */
package com.welribex.review;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welribex.R;
import com.welribex.database.MyDatabase;
import com.welribex.review.util.DragForegroundHelper;

final class ReviewAdapter extends RecyclerView.Adapter implements DraggableItemAdapter<ReviewAdapter.ReviewViewHolder> {
    private static final String TAG = "MyDraggableItemAdapter";
    private Context context;
    private ReviewDataSource dataSource;
    private MyDatabase database;
    /**
     * Cell side in pixels, taken from parentWidth; the image and caption sizes derive from it.
     */
    private int size;
    private int captionTextSize;

    public ReviewAdapter(Context context, ReviewDataSource dataSource, int parentWidth) {
        this.context = context;
        this.dataSource = dataSource;
        size = parentWidth;
        // Caption text scales 12 px per 432 px of cell, e.g. 864 gives 24.
        captionTextSize = 12 * size / 432;
        database = MyDatabase.getInstance(context);
        // Stable ids come from each item's getId, so a cell keeps its identity while items move
        // during a drag.
        setHasStableIds(true);
    }

    /**
     * Receives the saveOrder result on the main thread; the value is not used.
     */
    private static void onReorderSaved(Boolean saved) {

    }

    private static void onReorderError(Throwable e) {
    }

    /**
     * Writes every photo from getPhotos in one insertAll call, and returns true because
     * fromCallable needs a non-null value to emit.
     */
    private Boolean saveOrder() {
        database.getImageDao().insertAll(dataSource.getPhotos());
        return true;

    }

    private ReviewDataSource getDataSource() {

        return dataSource;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.review_test_layout, parent, false);
        return new ReviewViewHolder(view);
    }

    /**
     * Inflates the same layout as onCreateViewHolder.
     */
    private ReviewViewHolder inflateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.review_test_layout, parent, false);
        return new ReviewViewHolder(view);
    }

    private static boolean isDragEnabled() {
        return true;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every position uses one ReviewViewHolder type, as getItemViewType returns 0.
        final ReviewViewHolder viewHolder = (ReviewViewHolder) holder;
        this.dataSource.getItem(position);
        // The last cell is given 280 px of bottom padding, every other cell none.
        if (position == this.getItemCount() - 1) {
            viewHolder.itemLayout.setPadding(0, 0, 0, 70 * 4);
        } else {
            viewHolder.itemLayout.setPadding(0, 0, 0, 0);
        }
        // Odd positions get the three-sided border, even positions including 0 the full one.
        if (position % 2 != 0 && position != 0) {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.three_side_border);
        } else {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.review_border);
        }
        // Each cell is a size by size square.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.size, this.size);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        displayMetrics = this.context.getResources().getDisplayMetrics();
        // The density branches have no effect on the layout
        if (displayMetrics.densityDpi > DisplayMetrics.DENSITY_MEDIUM && displayMetrics.densityDpi <= DisplayMetrics.DENSITY_MEDIUM) ;
        else if (displayMetrics.densityDpi <= DisplayMetrics.DENSITY_MEDIUM || displayMetrics.densityDpi > DisplayMetrics.DENSITY_HIGH) ;
        else if (displayMetrics.densityDpi <= DisplayMetrics.DENSITY_HIGH || displayMetrics.densityDpi > DisplayMetrics.DENSITY_XHIGH) ;
        else if (displayMetrics.densityDpi <= DisplayMetrics.DENSITY_XHIGH || displayMetrics.densityDpi > DisplayMetrics.DENSITY_XXHIGH) ;
        else if (displayMetrics.densityDpi <= DisplayMetrics.DENSITY_XXHIGH) ;
        else ;
        viewHolder.itemLayout.setPadding(4, 4, 4, 4);
        viewHolder.itemLayout.setLayoutParams(params);
        viewHolder.captionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.captionTextSize);
        // The caption is set only while the data source holds items.
        if (this.dataSource.getCount() != 0) {
            viewHolder.captionText.setText(this.dataSource.getItem(position).getPhoto().caption);
        }
        // Image side is the cell minus 80/432 of it, e.g. a 432 px cell gives 352 px.
        int imageSize = (int) (size - size * 80.0D / 432.0D);
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so rebinding
        // during a drag reloads from cache.
        RequestOptions requestOptions = new RequestOptions().override(imageSize, imageSize).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this.context).load(this.dataSource.getItem(position).getPhoto().storagePath).apply(requestOptions).into(viewHolder.photoImage);
        final int dragStateFlags = viewHolder.getDragStateFlags();

        // Drag visuals change only when the library flags an updated drag state: the active cell's
        // placeholder gets the dragging background, the others the normal one.
        if ((dragStateFlags & DraggableItemConstants.STATE_FLAG_IS_UPDATED) != 0) {
            int bgResId;
            if ((dragStateFlags & DraggableItemConstants.STATE_FLAG_IS_ACTIVE) != 0) {
                bgResId = R.drawable.bg_item_dragging_active_state;
                // View.getForeground exists only from API 23, hence the version check before
                // resetting its drawable state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    DragForegroundHelper.resetDrawableState(viewHolder.itemLayout.getForeground());
                }
            } else {
                bgResId = R.drawable.bg_item_normal_state;
            }
            viewHolder.placeholder.setBackgroundResource(bgResId);

        }
    }

    /**
     * Binds a holder with the same steps as onBindViewHolder.
     */
    private void bindReviewItem(ReviewViewHolder holder, int position) {
        this.dataSource.getItem(position);
        if (position == this.getItemCount() - 1) {
            holder.itemLayout.setPadding(0, 0, 0, 70 * 4);
        } else {
            holder.itemLayout.setPadding(0, 0, 0, 0);
        }
        if (position % 2 != 0 && position != 0) {
            holder.itemLayout.setBackgroundResource(R.drawable.three_side_border);
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.review_border);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.size, this.size);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        displayMetrics = this.context.getResources().getDisplayMetrics();
        // The density branches have no effect on the layout
        if (displayMetrics.densityDpi > DisplayMetrics.DENSITY_MEDIUM && displayMetrics.densityDpi <= DisplayMetrics.DENSITY_MEDIUM) ;
        else if (displayMetrics.densityDpi <= DisplayMetrics.DENSITY_MEDIUM || displayMetrics.densityDpi > DisplayMetrics.DENSITY_HIGH) ;
        else if (displayMetrics.densityDpi <= DisplayMetrics.DENSITY_HIGH || displayMetrics.densityDpi > DisplayMetrics.DENSITY_XHIGH) ;
        else if (displayMetrics.densityDpi <= DisplayMetrics.DENSITY_XHIGH || displayMetrics.densityDpi > DisplayMetrics.DENSITY_XXHIGH) ;
        else if (displayMetrics.densityDpi <= DisplayMetrics.DENSITY_XXHIGH) ;
        else ;
        holder.itemLayout.setPadding(4, 4, 4, 4);
        holder.itemLayout.setLayoutParams(params);
        holder.captionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.captionTextSize);
        if (this.dataSource.getCount() != 0) {
            holder.captionText.setText(this.dataSource.getItem(position).getPhoto().caption);
        }
        int imageSize = (int) (size - size * 80.0D / 432.0D);
        RequestOptions requestOptions = new RequestOptions().override(imageSize, imageSize).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this.context).load(this.dataSource.getItem(position).getPhoto().storagePath).apply(requestOptions).into(holder.photoImage);
        final int dragStateFlags = holder.getDragStateFlags();

        if ((dragStateFlags & DraggableItemConstants.STATE_FLAG_IS_UPDATED) != 0) {
            int bgResId;
            if ((dragStateFlags & DraggableItemConstants.STATE_FLAG_IS_ACTIVE) != 0) {
                bgResId = R.drawable.bg_item_dragging_active_state;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    DragForegroundHelper.resetDrawableState(holder.itemLayout.getForeground());
                }
            } else {
                bgResId = R.drawable.bg_item_normal_state;
            }
            holder.placeholder.setBackgroundResource(bgResId);

        }
    }

    @Override
    public final boolean onCheckCanDrop(int fromPosition, int toPosition) {
        // Any drop target is accepted.
        return true;
    }

    private static ItemDraggableRange noDraggableRange() {
        // A null range, as onGetItemDraggableRange also returns, sets no limit on where items may
        // move.
        return null;
    }

    @Override
    public final ItemDraggableRange onGetItemDraggableRange(ReviewViewHolder holder, int position) {
        // With no range and onCheckCanStartDrag returning true, any cell can be picked up from any
        // touch point and moved anywhere.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Id of the item at that position, which stays attached to the same photo as drags move
        // it.
        return dataSource.getItem(position).getId();
    }

    @Override
    public final boolean onCheckCanStartDrag(ReviewViewHolder holder, int position, int x, int y) {
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Maps density to a fixed value: above mdpi up to hdpi gives 6, up to xhdpi 8, up to xxhdpi
     * 12, up to xxxhdpi 16; mdpi or lower, or above xxxhdpi, returns the argument. A 420 dpi
     * screen gives 12.
     */
    private int scaleForDensity(int value) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        displayMetrics = context.getResources().getDisplayMetrics();
        if (displayMetrics.densityDpi > DisplayMetrics.DENSITY_MEDIUM) {
            if (displayMetrics.densityDpi > DisplayMetrics.DENSITY_MEDIUM && displayMetrics.densityDpi <= DisplayMetrics.DENSITY_HIGH) value = 6;
            else if (displayMetrics.densityDpi > DisplayMetrics.DENSITY_HIGH && displayMetrics.densityDpi <= DisplayMetrics.DENSITY_XHIGH) value = 8;
            else if (displayMetrics.densityDpi > DisplayMetrics.DENSITY_XHIGH && displayMetrics.densityDpi <= DisplayMetrics.DENSITY_XXHIGH) value = 12;
            else if (displayMetrics.densityDpi > DisplayMetrics.DENSITY_XXHIGH && displayMetrics.densityDpi <= DisplayMetrics.DENSITY_XXXHIGH) value = 16;
        }
        return value;

    }

    @Override
    public int getItemCount() {
        return dataSource.getCount();
    }

    @Override
    public final void onItemDragStarted(int newPosition) {
        // Rebinding every cell on drag start lets onBindViewHolder read the new drag flags.
        notifyDataSetChanged();
    }

    @Override
    public final void onMoveItem(int fromPosition, int toPosition) {
        // Only reorders the data source; the database is written once, when the drag finishes.
        dataSource.moveItem(fromPosition, toPosition);
    }

    @Override
    public final void onItemDragFinished(int position, int toPosition, boolean result) {
        // Redraws all cells in their final order, then saves that order off the main thread.
        notifyDataSetChanged();
        Observable.fromCallable(this::saveOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReviewAdapter::onReorderSaved, ReviewAdapter::onReorderError);
    }

    public final class ReviewViewHolder extends AbstractDraggableItemViewHolder {

        public TextView captionText;
        ImageView photoImage;
        View placeholder;
        public TextView dateText;
        public TextView locationText;
        RelativeLayout itemLayout;
        RelativeLayout rootLayout;

        public ReviewViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.clReviewItem);
            rootLayout = view.findViewById(R.id.rl_root);
            dateText = view.findViewById(R.id.date);
            locationText = view.findViewById(R.id.location);
            photoImage = view.findViewById(R.id.ivImage);
            captionText = view.findViewById(R.id.caption);
            placeholder = view.findViewById(R.id.placeholder);
            // Only a tap on the inner cell layout opens the editor.
            itemLayout.setOnClickListener(this::openEditor);


        }

        private void openEditor(View view) {
            Intent intent = new Intent(context, EditAlbumActivity.class);

            // Sends the adapter position minus one as the pager start, e.g. a tap at position 3
            // opens page 2, and reads the album id from that same item; the result returns to
            // ReviewActivity under request code 2000.
            intent.putExtra("position", getAdapterPosition() - 1);
            intent.putExtra("album_id", dataSource.getItem(getAdapterPosition() - 1).getPhoto().albumId);
            ((ReviewActivity) context).startActivityForResult(intent, 2000);
            ((ReviewActivity) context).overridePendingTransition(R.anim.enter_from_right, R.anim.no_anim);

        }
    }

    interface DraggableReviewItem extends DraggableItemConstants {
    }
}
