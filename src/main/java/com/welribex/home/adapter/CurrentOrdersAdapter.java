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
import com.welribex.databinding.CurrentOrdersBinding;
import com.welribex.home.listener.OrderItemListener;
import com.welribex.home.model.orderlist.ItemShippedItem;

import java.util.List;

/**
 * Shows shipped orders as rows with a rounded cover, the status, an "ETA: " line and the order id.
 * The order id is placed in the view bound as albumName. One RequestOptions, built in the
 * constructor, is applied through the injected RequestManager for every cover load. onViewRecycled
 * clears each holder's image request so a reused row does not keep loading the previous cover. A
 * tap passes the row's ItemShippedItem to listener.onItemShipped.
 */
public final class CurrentOrdersAdapter extends RecyclerView.Adapter {

	private Context context;
	private List<ItemShippedItem> orders;
	private OrderItemListener listener;
	/**
	 * Built once and reused for every bind instead of being recreated per row.
	 */
	private RequestOptions requestOptions;
	private RequestManager glide;


	public CurrentOrdersAdapter(Context context, List<ItemShippedItem> items, OrderItemListener listener, RequestManager glide) {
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
		CurrentOrdersBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.current_orders_layout, parent,
				false);
		return new CurrentOrderViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		CurrentOrderViewHolder currentOrderViewHolder = (CurrentOrderViewHolder) holder;
		// Path and file name are joined without a separator, so getCoverImagePath must already end
		// with one.
		String imageUrl = orders.get(position).getAlbum().getCoverImagePath() + orders.get(position).getAlbum().getCoverImage();
		glide.applyDefaultRequestOptions(requestOptions).load(imageUrl).into(currentOrderViewHolder.binding.profilePic);
		currentOrderViewHolder.binding.albumStatus.setText(orders.get(position).getStatus());
		// Prefixed so the row reads e.g. "ETA: " followed by whatever getEta returns.
		String eta = "ETA: " + orders.get(position).getEta();
		currentOrderViewHolder.binding.etaText.setText(eta);
		currentOrderViewHolder.binding.albumName.setText(orders.get(position).getOrderId());
	}

	@Override
	public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
		CurrentOrderViewHolder currentOrderViewHolder = (CurrentOrderViewHolder) holder;
		super.onViewRecycled(currentOrderViewHolder);
		// Cancels any pending cover load for the view being reused and frees its resources.
		glide.clear(currentOrderViewHolder.binding.profilePic);
	}

	@Override
	public int getItemCount() {
		return orders.size();
	}

	final class CurrentOrderViewHolder extends RecyclerView.ViewHolder {

		CurrentOrdersBinding binding;

		CurrentOrderViewHolder(CurrentOrdersBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			binding.container.setOnClickListener(this::onItemClick);
		}

		private void onItemClick(View view) {
			// The position is read at click time so the callback gets the item currently in that
			// row.
			listener.onItemShipped(orders.get(getAdapterPosition()));
		}
	}
}
