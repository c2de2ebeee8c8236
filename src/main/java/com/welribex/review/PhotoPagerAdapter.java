/*
 * Builds one pager page per AlbumPhoto, each a square view holding the image loaded by Glide and
 * its caption, with every size derived from the screen width. The list is held by reference and
 * replaced through setPhotos, after which every page is rebuilt.
 */
package com.welribex.review;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welribex.R;
import com.welribex.database.AlbumPhoto;

import java.util.List;

public final class PhotoPagerAdapter extends PagerAdapter {
    private Context context;
    private List<AlbumPhoto> photos;
    private LayoutInflater inflater;
    private int pageWidth = 0;
    private int imageSize = 0;
    private int captionTextSize = 12;

    /**
     * Leaves context, inflater and photos null; getCount then returns 0.
     */
    PhotoPagerAdapter() {
    }

    PhotoPagerAdapter(Context context, List<AlbumPhoto> photos) {
        this.context = context;
        this.photos = photos;
        this.inflater = LayoutInflater.from(context);
        // Page side is screen width minus 70dp, e.g. 1080 px at density 3 gives 870; the image is
        // 80/432 smaller, so 870 gives 708, and the caption scales 12 px per 432, so 870 gives 24
        // px by integer division.
        pageWidth = (int) (context.getResources().getDisplayMetrics().widthPixels - 70 * context.getResources().getDisplayMetrics().density);
        imageSize = (int) (pageWidth - pageWidth * 80.0D / 432.0D);
        captionTextSize = 12 * pageWidth / 432;

    }

    public final void setPhotos(List<AlbumPhoto> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // A null list counts as empty.
        return this.photos == null ? 0 : this.photos.size();
    }

    @Override
    @NonNull
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        View inflatedView = inflater.inflate(R.layout.row_edit_album_photo, container, false);
        ImageView imageView = inflatedView.findViewById(R.id.ivImage);
        // The item view is forced to a pageWidth square centred in its frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(pageWidth, pageWidth);
        params.gravity = Gravity.CENTER;
        inflatedView.findViewById(R.id.clReviewItem).setLayoutParams(params);
        Glide.with(context).load(photos.get(position).storagePath).apply((new RequestOptions()).override(imageSize, imageSize)).into(imageView);
        TextView textView = inflatedView.findViewById(R.id.caption);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, captionTextSize);
        textView.setText(photos.get(position).caption);
        // The returned view is the page key, which isViewFromObject matches by identity and
        // destroyItem removes.
        container.addView(inflatedView, 0);
        return inflatedView;
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public final int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager drop and recreate every page on notifyDataSetChanged, so a
        // changed image or caption also shows on pages already built.
        return POSITION_NONE;
    }
}
