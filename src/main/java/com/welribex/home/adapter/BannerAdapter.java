/*
 * Feeds banner images into a RecyclerView and can make the list appear endless. When looping,
 * getItemCount reports Integer.MAX_VALUE and each position wraps back into the banner list with
 * modulo. A non-null banner loads from a base URL plus its image name with full Glide caching. A
 * null entry shows the bundled banner drawable instead.
 */
package com.welribex.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.welribex.R;
import com.welribex.home.model.homebanner.BannerImage;

import java.util.List;

public final class BannerAdapter extends RecyclerView.Adapter {
	private List<BannerImage> banners;
	private Context context;
	/**
	 * Defaults to true, so the no-argument constructor yields a looping adapter whose context and
	 * list are still null.
	 */
	private boolean looping = true;

	public BannerAdapter() {
	}

	public BannerAdapter(Context context, List<BannerImage> bannerImages, boolean isLooping) {
		this.context = context;
		banners = bannerImages;
		looping = isLooping;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.row_home_banner, parent, false);
		return new BannerViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
		// Wraps the position into the list, e.g. 3 banners and position 7 give index 1; an empty
		// list makes this modulo throw ArithmeticException.
		int pos = position % banners.size();
		if (banners.get(pos) != null) {
			// The base URL can be overridden with the welribex.banner.base system property,
			// otherwise the built-in default is used.
			String url = System.getProperty("welribex.banner.base", "http://service.albums.example/albumsapp/code/public/bannerImages/android/") + banners.get(pos).getImageName();
			Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)
					.skipMemoryCache(false)).into(bannerViewHolder.bannerImage);
		} else {
			Glide.with(context).load(R.drawable.banner).apply(RequestOptions.bitmapTransform(new CenterCrop())).into(bannerViewHolder.bannerImage);
		}
	}

	@Override
	public int getItemCount() {
		// Integer.MAX_VALUE lets the user keep scrolling, with onBindViewHolder mapping each
		// position back into the list.
		if (looping)
			return Integer.MAX_VALUE;
		else
			return banners.size();
	}

	/*
	View Holder for Banner
  */
	final class BannerViewHolder extends RecyclerView.ViewHolder {
		private ImageView bannerImage;

		public BannerViewHolder(View itemView) {
			super(itemView);
			bannerImage = itemView.findViewById(R.id.img_banner);
		}
	}
}
