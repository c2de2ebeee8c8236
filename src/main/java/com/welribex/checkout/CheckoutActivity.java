/*
 * Shows a checkout screen for one album. It reads the album id from the launching intent, loads
 * the album record and one of its photos from the Room database on an IO thread, then binds the
 * name and image on the main thread. Quantity starts at 1, and the minus and plus buttons
 * recompute the shown price as 499 times the quantity. Next saves the count, total and album id to
 * session preferences and passes them as extras to the address step, while back writes a flag
 * before closing. initViews must run before any click, because it creates the prefs and model that
 * every handler uses.
 */
package com.welribex.checkout;

import android.content.Intent;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welribex.R;
import com.welribex.address_step.AddressActivity;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.ActivityCheckoutBinding;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.database.UserAlbum;
import com.welribex.utils.CommonUtils;
import com.welribex.utils.SessionManager;

import java.text.NumberFormat;

public class CheckoutActivity extends BaseActivity<ActivityCheckoutBinding> implements View.OnClickListener {

    /**
     * Bound to the layout. Its quantity drives both the displayed price and the totals sent on
     * Next.
     */
    CheckoutBindingModel model;
    SessionManager prefs;
    MyDatabase database;
    /**
     * Both fields are written by loadAlbum on the IO thread and read by bindAlbum after observeOn
     * has switched to the main thread.
     */
    UserAlbum albumDetails;
    AlbumPhoto albumImage;
    private String albumId;
    String priceLabel;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_checkout;
    }

    @Override
    public final void initViews() {
        // readAlbumId must come first, because the database query started in setupViews filters by
        // albumId.
        readAlbumId();
        setupViews();
    }

    private void readAlbumId() {
        // getExtras() is null when the intent carries no extras, so launchers must supply
        // "album_id".
        albumId = getIntent().getExtras().getString("album_id");
    }

    private void setupViews() {
        prefs = new SessionManager(this);
        model = new CheckoutBindingModel();

        binding.setModel(model);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.tvTitle.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.toolbar.tvTitle.setText(getString(R.string.checkout));

        // The album is loaded off the chain's subscription and then bound. Errors go to
        // showLoadError, which says so; a failed load leaves the name and image unset.
        Observable.fromCallable(() -> loadAlbum())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(album -> {
                   bindAlbum(album);
                }, error -> showLoadError(error));

        // This runs right after the load is subscribed, so quantity 1 and its price appear before
        // the album name and image arrive.
        model.setQuantity(1);

        priceLabel = "Price : Rs.";
        NumberFormat numberFormat = NumberFormat.getNumberInstance();


        final double price = 499;
        // The formatted number has ".00" appended, so with an English locale a quantity of 3 shows
        // "Price : Rs.1,497.00".
        model.setPrice(priceLabel + numberFormat.format(price) + ".00");

        binding.ivDecrement.setOnClickListener(view -> {
            // Minus does nothing at 1, so quantity never goes below 1. Plus has no upper bound.
            if (model.quantity != 1) {
                model.setQuantity(model.quantity - 1);
                model.setPrice(priceLabel + numberFormat.format(price * model.quantity) + ".00");
            }
        });
        binding.ivIncrement.setOnClickListener(view -> {
            model.setQuantity(model.quantity + 1);
            model.setPrice(priceLabel + numberFormat.format(price * model.quantity) + ".00");
        });
    }

    private void bindAlbum(AlbumPhoto album) {
        // Takes the name from albumDetails, which loadAlbum set in the same callable run, and the
        // image path from the emitted photo.
        binding.tvName.setText(albumDetails.albumName);

        model.title = albumDetails.albumName;
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.fitCenter();

        Glide.with(this)
                .applyDefaultRequestOptions(requestOptions)
                .load(album.storagePath)
                .into(binding.ivCircularImage);
    }

    private void showLoadError(Throwable error) {
        CommonUtils.showToast(this, "Something went wrong.");
    }

    /**
     * Runs on the IO scheduler. RxJava 2's fromCallable emits an error instead of a value when
     * this returns null, so an album with no matching photo ends in showLoadError.
     */
    private AlbumPhoto loadAlbum() {
        database = MyDatabase.getInstance(this);
        albumDetails = database.getUserAlbumDao().getAlbumById(albumId);
        albumImage = database.getImageDao().getUnsequencedPhoto(albumId);
        return albumImage;
    }

    @Override
    public final boolean useFullscreen() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Sets "from_book" so the screen underneath can read it once this one finishes.
        prefs.putBoolean("from_book", true);
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_right);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTitle:
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.btnNext:
                // Disabled so a second tap cannot start AddressActivity twice. onResume re-enables
                // it when the user comes back.
                binding.btnNext.setEnabled(false);

                final int UNIT_PRICE = 499;
                // Uses the same unit price as the displayed 499. For example, quantity 2 gives
                // 998, which is stored as an int and sent as the string "998".
                int totalPrice = UNIT_PRICE * model.quantity;
                prefs.putInt("order_count", model.quantity);
                prefs.putInt("price", totalPrice);
                prefs.putString("selected_album_id", albumId);

                Intent intent = new Intent(this, AddressActivity.class);
                intent.putExtra("album_id", albumId);
                intent.putExtra("quantity", model.quantity);
                intent.putExtra("price", String.valueOf(totalPrice));
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.no_anim);

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        binding.btnNext.setEnabled(true);
    }
}
