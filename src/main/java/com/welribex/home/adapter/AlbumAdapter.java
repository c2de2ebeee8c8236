/*
 * Lists the user's saved albums in cells one third of the screen wide, each showing an uncached,
 * rounded cover and the album name. Tapping a cell opens ReviewActivity for that album. A long
 * press asks for confirmation and then deletes the album in the background with RxJava.
 * deleteAlbum runs on the io scheduler and clears the database rows and two local folders.
 * removeAlbum then runs on the main thread to drop the album from the list, animate the removal
 * and report the new count to the listener. Each container's tag holds its bound UserAlbum, and
 * that tag is how the confirm button finds what to delete.
 */
package com.welribex.home.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.welribex.R;
import com.welribex.databinding.AlbumBinding;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.database.UserAlbum;
import com.welribex.home.activity.HomeActivity;
import com.welribex.home.listener.AlbumCountListener;
import com.welribex.review.ReviewActivity;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FileUtils;

public final class AlbumAdapter extends RecyclerView.Adapter {
	/**
	 * Backing list held by reference, so removeAlbum also removes the album from the list the
	 * caller passed in.
	 */
	private List<UserAlbum> albums;
	/**
	 * Written by openAlbum with the tapped album's id just before it goes into the intent.
	 */
	private String selectedAlbumId;
	/**
	 * Told the remaining album count after each successful removal.
	 */
	private AlbumCountListener listener;
	/**
	 * A third of the screen width in pixels, used to size every cell and its cover.
	 */
	private float columnWidth;
	private Context context;

	public AlbumAdapter(Context context, List<UserAlbum> albums, AlbumCountListener listener) {
		this.context = context;
		this.albums = albums;
		this.listener = listener;
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// widthPixels is an int, so the division truncates before the float is stored: 1080 gives
		// 360, and 1081 also gives 360.
		columnWidth = (displayMetrics.widthPixels / 3);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself.
		AlbumBinding albumBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.album_layout, parent, false);
		// Setting width and height
		LinearLayout.LayoutParams rootLayout = new LinearLayout.LayoutParams((int) columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The 20 top margin is in raw pixels, not dp.
		rootLayout.setMargins(0, 20, 0, 0);
		albumBinding.container.setLayoutParams(rootLayout);
		// The cover is narrower than the cell and slightly taller than wide, e.g. a 360 px column
		// gives a 295 × 310 cover.
		LinearLayout.LayoutParams coverImage = new LinearLayout.LayoutParams((int) columnWidth - 65, ((int) columnWidth - 50));
		albumBinding.cover.setLayoutParams(coverImage);
		return new AlbumViewHolder(albumBinding);
	}

	/**
	 * Success and error are observed on the main thread because removeAlbum touches the adapter
	 * and showError shows a Toast.
	 */
	private void deleteAlbumAsync(UserAlbum album) {
		MyDatabase database = MyDatabase.getInstance(context);
		Single.fromCallable(() -> deleteAlbum(album, database))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((deletedAlbum) -> removeAlbum(deletedAlbum), (error) -> showError(error));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
		final UserAlbum album = albums.get(position);
		// Must be reset on every bind because holders are reused; deleteAlbumConfirmed reads the
		// album from this tag.
		albumViewHolder.binding.container.setTag(album);
		RequestOptions options = new RequestOptions();
		// Skipping both caches makes Glide read coverPath on every bind instead of reusing an
		// earlier decoded cover.
		options.transforms(new CenterCrop(), new RoundedCorners(16)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
		Glide.with(context).applyDefaultRequestOptions(options).load(album.coverPath).into(albumViewHolder.binding.cover);
		albumViewHolder.binding.albumName.setText(album.albumName);
	}

	@Override
	public int getItemCount() {
		return albums.size();
	}

	/**
	 * Deletes in a fixed order: the album row, each photo row for the album id, the unsequenced
	 * photo, the cache folder, then the album folder. Any exception is replaced by one with a
	 * fixed message, and steps finished before it are not undone here.
	 */
	private UserAlbum deleteAlbum(UserAlbum album, MyDatabase database) throws Exception {
		try {
			// The album id serves both as the key for photo queries and as the folder name on
			// disk.
			String libraryImageFolder = album.albumId;
			database.getUserAlbumDao().delete(album);
			// Deleting Local Photo
			for (AlbumPhoto photo : database.getImageDao().getPhotosByAlbumId(libraryImageFolder)) {
				database.getImageDao().delete(photo);
			}
			AlbumPhoto albumPhoto = database.getImageDao().getUnsequencedPhoto(libraryImageFolder);
			database.getImageDao().delete(albumPhoto);
			// Delete local Cache Folder
			File localCacheFolder = new File(context.getApplicationContext().getFilesDir(), "FLASHBACK_TEMP/" + album.userId +
					"/" + libraryImageFolder);
			// A missing folder is skipped without error, and deleteDirectory removes the folder
			// with all its contents.
			if (localCacheFolder.exists() && localCacheFolder.isDirectory()) {
				FileUtils.deleteDirectory(localCacheFolder);
			}
			// Check and delete local directory
			File localAlbumDirectory = new File(context.getApplicationContext().getFilesDir(), "Albums/" + libraryImageFolder);
			if (localAlbumDirectory.exists() && localAlbumDirectory.isDirectory()) {
				FileUtils.deleteDirectory(localAlbumDirectory);
			}
			// Returns the same instance so removeAlbum can find it in the list by indexOf.
			return album;
		} catch (Exception e) {
			e.printStackTrace();
			// The cause is only printed; showError displays this fixed message.
			throw new Exception("Some error in deleting album. Please try again...");
		}
	}

	private void removeAlbum(UserAlbum album) {
		if (albums.size() != 0) {
			// The index is read before removal so notifyItemRemoved gets the row's old position.
			int position = albums.indexOf(album);
			albums.remove(album);
			notifyItemRemoved(position);
			// Reports the size after removal, e.g. 5 albums become 4.
			listener.onAlbumCountChanged(albums.size());
		}
	}

	private void showError(Throwable error) {
		Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
	}

	/*
  	View Holder for Each Image inside Grid
  */
	final class AlbumViewHolder extends RecyclerView.ViewHolder {
		AlbumBinding binding;

		/**
		 * Listeners are attached once per holder and read the position at click time, so they
		 * follow whatever item is bound.
		 */
		AlbumViewHolder(AlbumBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			/******************************************* Listener ************************************************/
			binding.container.setOnClickListener(this::openAlbum);
			binding.container.setOnLongClickListener(this::showDeleteDialog);
		}

		/**
		 * Binds the tag, cover and name the same way onBindViewHolder does, with the same uncached
		 * rounded-corner load.
		 */
		private void setAlbum(UserAlbum userAlbum) {
			binding.container.setTag(userAlbum);
			RequestOptions options = new RequestOptions();
			options.transforms(new CenterCrop(), new RoundedCorners(16))
					.skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.NONE);
			Glide.with(context).applyDefaultRequestOptions(options).load(userAlbum.coverPath).into(binding.cover);
			binding.albumName.setText(userAlbum.albumName);
		}

		/******************************************** Open the Album for user *******************************************************/
		private void openAlbum(View view) {
			// getAdapterPosition is read at click time so the current item is opened even after
			// earlier rows were removed.
			selectedAlbumId = albums.get(getAdapterPosition()).albumId;
			Intent intent = new Intent(context, ReviewActivity.class);
			// The numeric-or-other user id is concatenated with an empty string so it is sent as a
			// String extra.
			intent.putExtra("user_id", "" + albums.get(getAdapterPosition()).userId);
			intent.putExtra("album_id", selectedAlbumId);
			context.startActivity(intent);
			((HomeActivity) context).overridePendingTransition(R.anim.enter_from_right, R.anim.no_anim);
		}

		private boolean showDeleteDialog(View view) {
			// ask user for confirmation before deleting the album
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
			// Not cancelable, so only the Delete or Cancel button closes the dialog.
			alertDialog.setTitle("Would you like to delete " + albums.get(getAdapterPosition()).albumName)
					.setMessage("")
					.setCancelable(false)
					.setPositiveButton("Delete", (dialog, which) -> deleteAlbumConfirmed(view, dialog, which))
					.setNegativeButton("Cancel", (dialog, which) -> cancelDialog(dialog, which))
					.create()
					.show();
			// Returning true consumes the long press so no ordinary click follows it.
			return true;
		}

		private void cancelDialog(DialogInterface dialog, int which) {
			dialog.cancel();
		}

		private void deleteAlbumConfirmed(View view, DialogInterface dialog, int which) {
			// The album comes from the container's tag set at bind time, not from a position
			// lookup.
			UserAlbum album = (UserAlbum) view.getTag();
			deleteAlbumAsync(album);
			// The dialog closes as soon as deletion is started; the deletion itself continues on
			// the io thread.
			dialog.cancel();
		}
	}
}
