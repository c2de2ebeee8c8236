/*
 * Supplies banner pages to a ViewPager: each page inflates a banner row layout, and Glide loads
 * into its ImageView either a remote image or a bundled drawable when the list entry is null. The
 * remote image URL is a base URL plus the banner's image name. Page positions are folded back onto
 * the banner list with a modulo. So when infinite is set, the pager reports a fixed count of 2000
 * and cycles through the real banners, while getRealCount gives the true list size. The shared
 * requestOptions, set up in the constructors, apply center-crop and disk caching to every load.
 */
package com.welribex.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.welribex.R;
import com.welribex.home.model.homebanner.BannerImage;
import com.welribex.utils.Countable;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter implements Countable {

    private Context context;
    private LayoutInflater inflater;
    private List<BannerImage> banners;
    private boolean infinite = true;
    /**
     * Configured once in the constructor and applied as default options on every Glide request, so
     * each banner is center-cropped and both the source and transformed images are cached on disk.
     */
    RequestOptions requestOptions = new RequestOptions();

    private BannerPagerAdapter(Context context, List<BannerImage> banners) {
        this.context = context;
        this.banners = banners;
        inflater = LayoutInflater.from(context);
        requestOptions.transforms(new CenterCrop()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * With infinite false, getCount matches the banner list, so the pager stops at the last banner
     * instead of cycling.
     */
    public BannerPagerAdapter(Context context, List<BannerImage> banners, boolean infinite) {
        this.context = context;
        this.banners = banners;
        inflater = LayoutInflater.from(context);
        this.infinite = infinite;
        requestOptions.transforms(new CenterCrop()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    public final int getRealCount() {
        return this.banners.size();
    }


    // A large page count lets the pager scroll endlessly; positions wrap onto the real banners.
    @Override
    public int getCount() {
        return infinite ? 2000 : this.banners.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View itemView = inflater.inflate(R.layout.row_home_banner, container, false);
        assert itemView != null;
        ImageView imageView = itemView.findViewById(R.id.img_banner);
        // Wraps the pager position onto the list: with 3 banners, position 1000 maps to 1000 % 3 =
        // 1.
        position = position % this.banners.size();
        String imageUrl;
        RequestBuilder<Drawable> glideRequests;

        if (banners.get(position) != null) {
            // The base comes from the welribex.banner.base system property when set, otherwise
            // from the built-in default; the image name is appended with no separator, so the base
            // must end with a slash.
            imageUrl = System.getProperty("welribex.banner.base", "http://images.example/app/code/public/bannerImages/android/") + banners.get(position).getImageName();
            glideRequests = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(imageUrl);
        } else {
            // A null entry still gets a page, showing the bundled banner drawable instead of a
            // remote image.
            glideRequests = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(Integer.valueOf(R.drawable.banner));
        }

        glideRequests.into(imageView);
        // The view added here is removed in destroyItem, and isViewFromObject matches pages by
        // returning this same view as the key object.
        container.addView(itemView, 0);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Nothing is saved, so after restoration the pager rebuilds its pages from the current list.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
