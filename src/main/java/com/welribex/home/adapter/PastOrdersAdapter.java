package com.welribex.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.welribex.R;
import com.welribex.databinding.PastOrdersBinding;
import com.welribex.home.listener.OrderItemListener;
import com.welribex.home.model.orderlist.DeliveredItem;

import java.util.List;

/**
 * Shows delivered orders as rows with a rounded cover, the status, the delivered date and the
 * order id. The date goes into the view bound as etaText, and the order id into the one bound as
 * albumName. The constructor builds one cached RequestOptions and applies it through the injected
 * RequestManager on every bind. onViewRecycled clears the cover request of each reused row.
 * Tapping a row's root layout hands its DeliveredItem to listener.onDelivered.
 */
public final class PastOrdersAdapter extends RecyclerView.Adapter {

	private Context context;
	private List<DeliveredItem> orders;
	private OrderItemListener listener;
	/**
	 * Created once in the constructor and shared by all cover loads.
	 */
	private RequestOptions requestOptions;
	private RequestManager glide;


	public PastOrdersAdapter(Context context, List<DeliveredItem> items, OrderItemListener listener, RequestManager glide) {
		this.context = context;
		orders = items;
		this.listener = listener;
		requestOptions = new RequestOptions();
		requestOptions.transforms(new CenterCrop(), new RoundedCorners(8))
				.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);
		this.glide = glide;
	}

	@NonNull @Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		PastOrdersBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.past_orders_layout, parent, false);
		return new PastOrderViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		PastOrderViewHolder pastOrderViewHolder = (PastOrderViewHolder) holder;
		// The cover URL is the album's path and file name joined directly, with no separator added
		// here.
		String imageUrl = orders.get(position).getAlbum().getCoverImagePath() + orders.get(position).getAlbum().getCoverImage();
		glide.applyDefaultRequestOptions(requestOptions).load(imageUrl).into(pastOrderViewHolder.binding.profilePic);
		pastOrderViewHolder.binding.albumStatus.setText(orders.get(position).getStatus());
		// The delivered date reuses the ETA text view of the row layout.
		pastOrderViewHolder.binding.etaText.setText(orders.get(position).getDeliveredDate());
		pastOrderViewHolder.binding.albumName.setText(orders.get(position).getOrderId());
	}

	@Override
	public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
		PastOrderViewHolder pastOrderViewHolder = (PastOrderViewHolder) holder;
		super.onViewRecycled(pastOrderViewHolder);
		// Clearing after super releases the old cover request so a recycled row cannot show the
		// previous order's image.
		glide.clear(pastOrderViewHolder.binding.profilePic);
	}

	@Override
	public int getItemCount() {
		return orders.size();
	}

	final class PastOrderViewHolder extends RecyclerView.ViewHolder {

		PastOrdersBinding binding;

		PastOrderViewHolder(PastOrdersBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			// The click target is rootLayout, whereas the current-orders row listens on container.
			binding.rootLayout.setOnClickListener(this::onItemClick);
		}

		private void onItemClick(View view) {
			// Uses the position at click time so the item passed to onDelivered matches what the
			// row currently shows.
			listener.onDelivered(orders.get(getAdapterPosition()));
		}
	}
}
