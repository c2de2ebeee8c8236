/*
 * Lets the user pick a delivery address from a horizontal list fetched from the server, then opens
 * the upload screen with the album id, quantity, price, album code and chosen address. initViews
 * reads the intent extras and loads the album's photos, album row, cover photo and logged-in user
 * id from the local database on an io thread. onResume fetches the addresses the first time, and
 * the Next click saves the selection to SessionManager, gets an album code from preferences or the
 * server, and calls continueToUpload. Adding, editing and deleting addresses goes through
 * AddAddressActivity results and a delete request. The class also holds iText helpers that write a
 * cover PDF and a one-photo-per-page PDF under the app's files directory, drawing text into
 * bitmaps through off-screen views. Pending Retrofit calls and Rx subscriptions are kept in fields
 * so onDestroy can cancel them.
 */
package com.welribex.address_step;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.database.UserAlbum;
import com.welribex.databinding.AddressActivityBinding;
import com.welribex.home.activity.AddAddressActivity;
import com.welribex.home.adapter.AddressAdapter;
import com.welribex.home.listener.AddressListener;
import com.welribex.home.model.AlbumCodeResponseModel;
import com.welribex.home.model.addresses.AddressesItem;
import com.welribex.home.model.addresses.AddressesResponseModel;
import com.welribex.home.model.deleteaddress.DeleteAddressResponseModel;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;
import com.welribex.uploadpdf.UploadPdfActivity;
import com.welribex.utils.CommonUtils;
import com.welribex.utils.SessionManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfWriter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class AddressActivity extends BaseActivity<AddressActivityBinding> implements View.OnClickListener, AddressListener {

    /**
     * Taken from the "album_id" extra, or from the "selected_album_id" preference when that extra
     * is null or empty; used in the database queries, the temp file paths and the upload intent.
     */
    private String albumId;
    private UserAlbum albumInfo;
    /**
     * Filled on the io thread by loadAlbumData and sorted by ascending sequenceNumber;
     * buildAlbumPdf writes one page per entry in this order.
     */
    private List<AlbumPhoto> albumImages;

    /**
     * Stays null until loadAlbumData reaches its last line. The Next handler checks it and calls
     * endSession instead of continuing while it is null.
     */
    String userId;
    /**
     * Cached in preferences under "album_code" so later Next taps skip the server request;
     * buildAlbumPdf removes it after writing the photo PDF.
     */
    String albumCode;
    Disposable errorDisposable;
    SessionManager prefs;
    /**
     * Set on the Next click before any navigation; continueToUpload and openUploadPdf call getId()
     * on it, so they must run after it is assigned.
     */
    private AddressesItem selectedAddress;
    AddressAdapter addressAdapter;
    private AlbumPhoto coverPhoto;
    private LinearLayoutManager layoutManager;
    /**
     * Absolute path of album_cover.pdf, set by buildAlbumPdf or buildCoverPdf just before the file
     * is opened for writing.
     */
    private String coverPath;

    private MyDatabase database;
    private Disposable pdfDisposable;

    private ApiService apiService;


    private int quantity;
    private String price;

    /**
     * One Toast shared by both hint methods. Its gravity and offset are fixed when it is first
     * built, and it is shown again only when its view is not already on screen, so repeated taps
     * do not queue more hints.
     */
    private Toast toast;

    /**
     * Kept in fields so onDestroy can cancel any request that is still pending.
     */
    private Call<AlbumCodeResponseModel> albumCodeCall;
    private Call<AddressesResponseModel> addressesCall;
    private Call<DeleteAddressResponseModel> deleteCall;

    @Override
    public final boolean useFullscreen() {
        return false;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.address_activity;
    }

    @Override
    public final void initViews() {
        // getIntent().getExtras() is used without a null check below, so the activity must be
        // started with an extras bundle. A missing "quantity" reads as 0 and a missing "price" as
        // null.
        prefs = new SessionManager(this);
        database = MyDatabase.getInstance(this);
        binding.otherToolbar.ivBack.setOnClickListener(this);
        binding.otherToolbar.tvTitle.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);

        binding.otherToolbar.tvTitle.setText(getString(R.string.select_address));

        // Horizontal, non-reversed list. The LinearSnapHelper attached below snaps the nearest
        // card to the centre after a scroll.
        layoutManager = new LinearLayoutManager(AddressActivity.this,
                LinearLayoutManager.HORIZONTAL, false);
        binding.rcvAddress.setLayoutManager(layoutManager);

        Bundle extras = getIntent().getExtras();

        albumId = extras.getString("album_id");
        quantity = extras.getInt("quantity");
        price = extras.getString("price");

        if (TextUtils.isEmpty(albumId)) {
            albumId = prefs.getString("selected_album_id");
        }
        database = MyDatabase.getInstance(this);
        // The database work runs on the io scheduler and the result arrives on the main thread.
        // Any failure goes to ignoreError, which leaves userId null, and Next then ends the
        // session.
        Observable.fromCallable(this::loadAlbumData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAlbumLoaded, AddressActivity::ignoreError);
        new LinearSnapHelper().attachToRecyclerView(binding.rcvAddress);

        binding.addAddressLayout.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);

    }

    /**
     * Runs on an io thread and fills albumImages, albumInfo, coverPhoto and userId as side
     * effects. getLoggedInUser() is dereferenced, so with no logged-in user this throws before
     * userId is set. fromCallable treats a null cover photo as an error, which also goes to
     * ignoreError even though the other fields were filled.
     */
    private AlbumPhoto loadAlbumData() {
        albumImages = database.getImageDao().getPhotosByAlbumId(albumId);
        Collections.sort(albumImages, (lhs, rhs) -> {
            return lhs.sequenceNumber - rhs.sequenceNumber;
        });
        albumInfo = database.getUserAlbumDao().getAlbumById(albumId);
        coverPhoto = database.getImageDao().getCoverPhoto(albumId);

        userId = String.valueOf(database.getUserDao().getLoggedInUser().id);

        return coverPhoto;
    }

    /**
     * Runs on the main thread after loadAlbumData returns a cover photo. If userId is still null,
     * it falls back to the owner id stored on the album row.
     */
    private void onAlbumLoaded(AlbumPhoto coverPhoto) {
        if (userId == null) {
            userId = String.valueOf(albumInfo.userId);
        }
    }

    @Override
    public void onBackPressed() {

        // overridePendingTransition comes right after finish so the slide-to-the-right exit
        // animation replaces the default one.
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_right);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvTitle:
                onBackPressed();
                break;
            case R.id.btnNext:

                // Next does nothing until the address list has loaded. With no selection it shows
                // the plain hint, and with a selection that is not ticked it shows the bottom
                // hint. The hints are posted to clSteps so they read its measured height on a
                // later frame.
                if (addressAdapter != null) {
                    if (addressAdapter.selectedAddress != null) {
                        if (addressAdapter.selectedAddress.isTicked()) {
                            // Both buttons are disabled to stop double taps while the code request
                            // or navigation runs. Each failure path below re-enables them, and
                            // onResume re-enables them when the user comes back.
                            binding.btnNext.setEnabled(false);
                            binding.addAddressLayout.setEnabled(false);
                            selectedAddress = addressAdapter.selectedAddress;
                            // The address is stored as Gson JSON under "delivery_address" and its
                            // id under "address_id" for later screens.
                            prefs.putString("delivery_address", new Gson().toJson(selectedAddress));
                            prefs.putInt("address_id", addressAdapter.selectedAddress.getId());
                            albumCode = prefs.getString("album_code");

                            // With no cached code, a new one is requested, following the same flow
                            // as fetchAlbumCode. If the network check fails, the dialog is shown
                            // and the buttons are re-enabled.
                            if (albumCode == null || albumCode.isEmpty()) {
                                if (CommonUtils.checkNetworkOrShowDialog(AddressActivity.this)) {
                                    albumCodeCall = ApiClient.getRetrofit().create(ApiService.class).generateAlbumCode(CommonUtils.bearerToken(this));
                                    albumCodeCall.enqueue(new Callback<AlbumCodeResponseModel>() {
                                        @Override
                                        public void onResponse(@NonNull Call<AlbumCodeResponseModel> call, @NonNull Response<AlbumCodeResponseModel> response) {
                                            if (response.isSuccessful()) {
                                                // The returned code is saved even if empty. An empty
                                                // code skips navigation and leaves both buttons
                                                // disabled until onResume runs again.
                                                albumCode = response.body().getAPIService().getBody().getData().getAlbumCode();
                                                prefs.putString("album_code", albumCode);
                                                if (!albumCode.isEmpty()) {
                                                    binding.progressBar.setVisibility(View.VISIBLE);
                                                    // userId stays null until loadAlbumData finishes.
                                                    // Until then, or if it failed, Next goes to
                                                    // endSession instead of continuing.
                                                    if (userId != null) {
                                                        continueToUpload();
                                                    } else {
                                                        endSession();
                                                    }
                                                }
                                            } else {
                                                // A 401 goes to the session check. Any other failure
                                                // code re-enables Next and add-address and says so.
                                                if (response.code() == 401) {
                                                    endSession();
                                                } else {
                                                    binding.btnNext.setEnabled(true);
                                                    binding.addAddressLayout.setEnabled(true);
                                                    Toast.makeText(AddressActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(@NonNull Call<AlbumCodeResponseModel> call, @NonNull Throwable t) {
                                            binding.btnNext.setEnabled(true);
                                            binding.addAddressLayout.setEnabled(true);
                                            CommonUtils.showToast(AddressActivity.this, t.getMessage());
                                            onRequestFailed(t);
                                        }
                                    });
                                } else {
                                    binding.btnNext.setEnabled(true);
                                    binding.addAddressLayout.setEnabled(true);
                                }
                            } else {
                                // The code is already cached, so the request is skipped and the
                                // same userId check decides between continuing and ending the
                                // session.
                                if (userId != null) {
                                    binding.progressBar.setVisibility(View.VISIBLE);
                                    continueToUpload();
                                } else {
                                    endSession();
                                }
                            }
                        } else {
                            binding.clSteps.post(this::showSelectAddressHintAtBottom);
                        }
                    } else {
                        binding.clSteps.post(this::showSelectAddressHint);
                    }
                }
                break;
            case R.id.add_address_layout:
                // Request code 1000 marks an add; onActivityResult reloads the list when it
                // returns RESULT_OK.
                startActivityForResult(new Intent(this, AddAddressActivity.class), 1000);
                overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anim);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.btnNext.setEnabled(true);
        binding.addAddressLayout.setEnabled(true);
        if (CommonUtils.checkNetworkOrShowDialog(AddressActivity.this) && addressAdapter == null) {
            fetchAddresses();
        }
    }

    /**
     * Each successful call builds a new AddressAdapter and replaces the old one, so any earlier
     * selection is dropped. A 401 ends the session. Other error codes just hide the progress bar
     * and keep the current list, and transport failures go to onRequestFailed.
     */
    private void fetchAddresses() {
        binding.progressBar.setVisibility(View.VISIBLE);
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        addressesCall = apiService.getUserAddressList(CommonUtils.bearerToken(this));
        addressesCall.enqueue(new Callback<AddressesResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<AddressesResponseModel> call, @NonNull Response<AddressesResponseModel> response) {
                binding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    binding.rcvAddress.setVisibility(View.VISIBLE);
                    // With a null body or service wrapper, the list is made visible but no adapter
                    // is set, so Next stays inert.
                    if (response.body() != null && response.body().getAPIService() != null) {
                        List<AddressesItem> items = response.body().getAPIService().getBody().getData().getAddresses();
                        addressAdapter = new AddressAdapter(AddressActivity.this, items, AddressActivity.this
                                , 1);
                        binding.rcvAddress.setAdapter(addressAdapter);
                    }
                } else {
                    if (response.code() == 401) {
                        endSession();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AddressesResponseModel> call, @NonNull Throwable t) {
                onRequestFailed(t);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pdfDisposable != null && !pdfDisposable.isDisposed()) {
            pdfDisposable.dispose();
        }
        if (errorDisposable != null && !errorDisposable.isDisposed()) {
            errorDisposable.dispose();
        }
        if (addressesCall != null && !addressesCall.isCanceled()) {
            addressesCall.cancel();
        }
        if (albumCodeCall != null && !albumCodeCall.isCanceled()) {
            albumCodeCall.cancel();
        }
        if (deleteCall != null && !deleteCall.isCanceled()) {
            deleteCall.cancel();
        }
    }

    /**
     * Checks the network again before leaving. On success it hides the progress bar and opens
     * UploadPdfActivity without finishing this one, so Back returns here. Offline, it restores the
     * progress bar and both buttons.
     */
    final void continueToUpload() {
        if (CommonUtils.checkNetworkOrShowDialog(AddressActivity.this)) {
            Intent i = new Intent(this, UploadPdfActivity.class);
            i.putExtra("album_id", albumId);
            i.putExtra("quantity", quantity);
            i.putExtra("price", price);
            i.putExtra("album_code", albumCode);
            // The whole selected address and its id are both sent; selectedAddress must already be
            // set by the Next handler.
            i.putExtra("selected_address", selectedAddress);
            i.putExtra("address_id", selectedAddress.getId());
            binding.progressBar.setVisibility(View.GONE);
            startActivity(i);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.btnNext.setEnabled(true);
            binding.addAddressLayout.setEnabled(true);
        }
    }

    /**
     * The toast sits above the steps bar: bottom offset = clSteps measured height + 32 dp in
     * system density. For example, density 2.0 and a 120 px bar give 64 + 120 = 184 px. The offset
     * is fixed the first time either hint method builds the toast.
     */
    private void showSelectAddressHint() {
        int offsetDp = 32;
        int px = (int) (Resources.getSystem().getDisplayMetrics().density * offsetDp);
        int extraOffset = binding.clSteps.getMeasuredHeight();
        int bottomMargin = extraOffset + px;

        if (toast == null) {
            toast = Toast.makeText(this, "Select any one address.", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, bottomMargin);
        }
        if (!toast.getView().isShown()) {
            toast.setText("Select any one address.");
            toast.show();
        }
    }

    /**
     * Starts a new page and draws five images at absolute point positions, added in this order:
     * the cut-mark sheet at the origin, then the two logos, the spine logo and the front cover
     * photo on top. scaleToFit keeps each image's aspect ratio within the given box. A
     * DocumentException or IOException is logged and the page may be left partly drawn.
     */
    private void addCoverImages(Document document) {
        try {
            String coverImagePath = getApplicationContext().getFilesDir() + "/FLASHBACK_TEMP/" + userId + "/" + albumId + "/img_album_front_cover.jpeg";

            Bitmap bitmap, bitmap2, bitmap3, bitmap4, bitmap5;
            Image bitmap_image, bitmap_image2, bitmap_image3, bitmap_image4, bitmap_image5;
            int bit_h, bit_w;
            //for logo
            //1st logo
            bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_pdf_back_cover_logo)).getBitmap();
            bit_h = 41;
            bit_w = 101;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Each drawable is re-encoded as PNG so iText can read the bytes; PNG is lossless, so
            // the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

            bitmap_image = Image.getInstance(stream.toByteArray());
            bitmap_image.setAbsolutePosition(189.5f, 219.5f);
            bitmap_image.scaleToFit(bit_w, bit_h);//size of logo

            //2nd
            bitmap2 = ((BitmapDrawable) getResources().getDrawable(R.drawable.socialcoordinates)).getBitmap();
            bit_h = 80;
            bit_w = 120;
            ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
            bitmap2.compress(Bitmap.CompressFormat.PNG, 100, stream2);

            bitmap_image2 = Image.getInstance(stream2.toByteArray());
            bitmap_image2.setAbsolutePosition(56.5f, 45.5f);
            bitmap_image2.scaleToFit(bit_w, bit_h);//size of logo

            //3rd logo

            bitmap3 = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_pdf_spine_logo)).getBitmap();
            bit_h = 31;
            bit_w = 12;
            ByteArrayOutputStream stream3 = new ByteArrayOutputStream();
            bitmap3.compress(Bitmap.CompressFormat.PNG, 100, stream3);

            bitmap_image3 = Image.getInstance(stream3.toByteArray());
            bitmap_image3.setAbsolutePosition(460.1f, 238.5f);
            bitmap_image3.scaleToFit(bit_w, bit_h);//size of logo


            //cover image
            bitmap_image4 = Image.getInstance(coverImagePath);
            bitmap_image4.setAbsolutePosition(477.5f, 23.5f);
            bitmap_image4.scaleToFit(436f - 4f, 436f - 4f);


            //for cutmarks
            bitmap5 = ((BitmapDrawable) getResources().getDrawable(R.drawable.cover_pdf_cut_marks)).getBitmap();
            bit_h = 479;
            bit_w = 933;

            ByteArrayOutputStream stream5 = new ByteArrayOutputStream();
            bitmap5.compress(Bitmap.CompressFormat.PNG, 100, stream5);

            bitmap_image5 = Image.getInstance(stream5.toByteArray());
            bitmap_image5.setAbsolutePosition(0, 0);
            bitmap_image5.scaleToFit(bit_w, bit_h);

            // A document whose page size and margins were changed after open picks up the new
            // values at this newPage, so the cover page gets them.
            document.newPage();
            document.add(bitmap_image5);
            document.add(bitmap_image);
            document.add(bitmap_image2);
            document.add(bitmap_image3);
            document.add(bitmap_image4);
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives buildAlbumPdf's result, which is true whenever the callable returns, and opens the
     * upload screen with the same extras and offline handling as continueToUpload.
     */
    private void openUploadPdf(Boolean aBoolean) {
        if (CommonUtils.checkNetworkOrShowDialog(AddressActivity.this)) {
            Intent i = new Intent(this, UploadPdfActivity.class);
            i.putExtra("album_id", albumId);
            i.putExtra("quantity", quantity);
            i.putExtra("price", price);
            i.putExtra("album_code", albumCode);
            i.putExtra("selected_address", selectedAddress);
            i.putExtra("address_id", selectedAddress.getId());
            binding.progressBar.setVisibility(View.GONE);
            startActivity(i);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.btnNext.setEnabled(true);
            binding.addAddressLayout.setEnabled(true);
        }

    }

    @Override
    public void onClick(AddressesItem address) {
        Intent intent = new Intent(AddressActivity.this, AddAddressActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("addressEdit", "edit");
        startActivityForResult(intent, 2000);
    }

    @Override
    public final void onAddressDelete(final AddressesItem addressesItem) {

        AlertDialog.Builder builder = new AlertDialog.Builder(AddressActivity.this);
        builder.setTitle(AddressActivity.this.getString(R.string.delete_title));
        builder.setMessage(getString(R.string.delete_message));

        builder.setPositiveButton("Ok", (dialog, which) -> deleteAddress(addressesItem, dialog, which));


        builder.setNegativeButton("Cancel", (dialog, which) -> dismissDialog(dialog, which));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        Button neg = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button pos = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        neg.setTextColor(getResources().getColor(R.color.splash_startcolor));
        pos.setTextColor(getResources().getColor(R.color.splash_startcolor));
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Offline, the network dialog appears and the confirmation dialog stays open, because dismiss
     * is called only inside the online branch. addressesItem supplies only the id sent to the
     * server; on success the adapter's removeDeletedAddress removes the entry without being given
     * the item.
     */
    private void deleteAddress(AddressesItem addressesItem, DialogInterface dialog, int which) {
        if (CommonUtils.checkNetworkOrShowDialog(AddressActivity.this)) {
            String address_id = String.valueOf(addressesItem.getId());
            binding.progressBar.setVisibility(View.VISIBLE);
            apiService = ApiClient.getRetrofit().create(ApiService.class);
            deleteCall = apiService.deleteUserAddress(CommonUtils.bearerToken(this), address_id);
            deleteCall.enqueue(new Callback<DeleteAddressResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<DeleteAddressResponseModel> call, @NonNull Response<DeleteAddressResponseModel> response) {
                    binding.progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        addressAdapter.removeDeletedAddress();
                        // Shows the server's message from the response body; a 401 ends the
                        // session, and other error codes only hide the progress bar.
                        Toast.makeText(AddressActivity.this, response.body().getAPIService().getBody().getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        if (response.code() == 401) {
                            endSession();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DeleteAddressResponseModel> call, @NonNull Throwable t) {
                    onRequestFailed(t);
                }
            });
            dialog.dismiss();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            fetchAddresses();
        } else if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            fetchAddresses();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Screen-relative width in pixels. If pageSize exceeds avilable, 80% of the screen width is
     * scaled by avilable/pageSize; otherwise it is 90% of the width. Example with a 1080 px
     * screen: pageSize 10 and avilable 5 give (1080 - 216) * 5 / 10 = 432; otherwise 1080 - 108 =
     * 972.
     */
    private int computeWidth(int pageSize, int avilable) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(outMetrics);

        int height = outMetrics.heightPixels;
        int width = (int) Math.floor(outMetrics.widthPixels);
        if (pageSize > avilable) {
            int newWidth = width - width / 5;
            // Multiplying before dividing keeps integer precision; dividing first would round the
            // ratio down to 0 here.
            return newWidth * avilable / pageSize;
        } else {
            return width - width / 10;
        }
    }

    /**
     * The condition is the reverse of computeWidth's: width above availableSize gives 90% of the
     * screen width, otherwise 80% scaled by width/availableSize. On a 1080 px screen, width 300
     * and availableSize 600 give 864 * 300 / 600 = 432.
     */
    private int scaleWidth(int width, int availableSize) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(outMetrics);
        int physicalWidth = outMetrics.widthPixels;
        int param = physicalWidth;
        if (width > availableSize) {
            return param - param / 10;
        } else {
            int newWidth = param - param / 5;
            return newWidth * width / availableSize;
        }
    }

    // Shortens the text so that it fits the given width together with a trailing ellipsis
    private static String ellipsize(String text, float max, BaseFont font) {
        int len = text.length();
        int fontSize = 12;
        float ellipseWidth = font.getWidthPoint("...", fontSize);
        // The ellipsis width at 12 pt is reserved from the budget first.
        max -= ellipseWidth;

        int end = len - 1;
        int start = 0;
        // Takes characters alternately from the front (start) and the back (end), subtracting each
        // width at 12 pt. It stops when the budget is no longer positive or the two indices meet.
        for (; start < len && end != start; end--) {
            float remaining = max - font.getWidthPoint(text.charAt(start), fontSize);
            if (!(remaining > 0)) {
                break;
            }
            start++;
            max = remaining - font.getWidthPoint(text.charAt(end), fontSize);
            if (!(max > 0)) {
                break;
            }
        }
        // The loop only counts how many characters fit, and the result keeps that many from the
        // front. For "abcdef", if a, f and b fit but e does not, start is 2 and end is 4, so the
        // length is 2 + 6 - 4 - 1 = 3 and the result is "abc...". Empty or one-character text
        // skips the loop and returns "...".
        return text.substring(0, start + len - end - 1) + "...";
    }

    /**
     * A scale of -1 on an axis mirrors the bitmap along it; with filtering on, createBitmap
     * returns the transformed result and the source is not recycled here.
     */
    private static Bitmap flipBitmap(Bitmap source, boolean isFlipHorizontal,
                                     boolean isFlipVertical) {

        Matrix m = new Matrix();
        float scaleX = 1;
        if (isFlipHorizontal) {
            scaleX = -1;
        }
        float scaleY = 1;
        if (isFlipVertical) {
            scaleY = -1;
        }
        m.preScale(scaleX, scaleY);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
    }

    /**
     * Same as showSelectAddressHint and shares its toast, so whichever method builds the toast
     * first fixes its position.
     */
    private void showSelectAddressHintAtBottom() {
        int offsetDp = 32;
        int px = (int) (Resources.getSystem().getDisplayMetrics().density * offsetDp);
        int extraOffset = binding.clSteps.getMeasuredHeight();
        int bottomMargin = extraOffset + px;

        if (toast == null) {
            toast = Toast.makeText(this, "Select any one address.", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, bottomMargin);
        }
        if (!toast.getView().isShown()) {
            toast.setText("Select any one address.");
            toast.show();
        }
    }


    /**
     * Requests an album code with the same handling as the inline Next flow: on success it saves
     * the code and continues, or ends the session when userId is null. A 401 ends the session,
     * other errors re-enable the buttons, and offline the buttons are re-enabled after the network
     * dialog.
     */
    private void fetchAlbumCode() {

        if (CommonUtils.checkNetworkOrShowDialog(AddressActivity.this)) {
            albumCodeCall = ApiClient.getRetrofit().create(ApiService.class).generateAlbumCode(CommonUtils.bearerToken(this));
            albumCodeCall.enqueue(new Callback<AlbumCodeResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<AlbumCodeResponseModel> call, @NonNull Response<AlbumCodeResponseModel> response) {
                    if (response.isSuccessful()) {
                        albumCode = response.body().getAPIService().getBody().getData().getAlbumCode();
                        prefs.putString("album_code", albumCode);
                        if (!albumCode.isEmpty()) {
                            binding.progressBar.setVisibility(View.VISIBLE);
                            if (userId != null) {
                                continueToUpload();
                            } else {
                                endSession();
                            }
                        }
                    } else {
                        if (response.code() == 401) {
                            endSession();
                        } else {
                            binding.btnNext.setEnabled(true);
                            binding.addAddressLayout.setEnabled(true);
                            Toast.makeText(AddressActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AlbumCodeResponseModel> call, @NonNull Throwable t) {
                    binding.btnNext.setEnabled(true);
                    binding.addAddressLayout.setEnabled(true);
                    CommonUtils.showToast(AddressActivity.this, t.getMessage());
                    onRequestFailed(t);
                }
            });

        } else {
            binding.btnNext.setEnabled(true);
            binding.addAddressLayout.setEnabled(true);
        }
    }

    /**
     * Giving subscribe an error consumer stops RxJava from reporting a failed album load as
     * unhandled; the failure only leaves userId null.
     */
    private static void ignoreError(Throwable t) {

    }

    private void onRequestFailed(Throwable t) {
        // For a JsonParseException, connectivity is rechecked. A live connection shows a generic error, no
        // connection shows the no-internet dialog. Anything else only hides the progress bar.
        if (t instanceof JsonParseException) {
            errorDisposable = CommonUtils.checkConnectivityRx(this)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onConnectivityChecked, this::showError);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Error consumer for generateAlbumPdf: logs the message and restores the progress bar and both
     * buttons so the user can retry.
     */
    private void logError(Throwable t) {
        Log.e("ERROR::", t.getMessage());
        binding.progressBar.setVisibility(View.GONE);
        binding.btnNext.setEnabled(true);
        binding.addAddressLayout.setEnabled(true);
    }

    /**
     * connected true means the network is up, so the failure is reported as generic.
     */
    private void onConnectivityChecked(Boolean connected) {
        binding.progressBar.setVisibility(View.GONE);
        if (connected) {
            Toast.makeText(AddressActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
        } else {
            CommonUtils.showNoInternetDialog(AddressActivity.this);
        }
    }

    /**
     * Error consumer for the connectivity check; any failure there is reported as the generic
     * error.
     */
    private void showError(Throwable throwable) {
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(AddressActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Draws the code at 8 pt on the current page's direct content, so it must run after the cover
     * page is started. saveState and restoreState keep the fill colour and font from leaking into
     * later content. Exceptions are logged and the rest of the PDF continues.
     */
    private static void writeAlbumCode(PdfWriter pdfWriter, String albumCode, BaseFont font, BaseColor color) {
        try {
            PdfContentByte canvas = pdfWriter.getDirectContent();
            canvas.saveState();
            canvas.beginText();
            canvas.moveText(396.5f, 45.5f);
            canvas.setColorFill(color);
            canvas.setFontAndSize(font, 8);
            canvas.showText(albumCode);
            canvas.endText();
            canvas.restoreState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes two files in the album's temp folder: album_cover.pdf and album_images.pdf. Each part
     * has its own try block, so a cover failure still lets the photo PDF be written, and each
     * catch restores the progress bar and buttons. The method returns true in every case, so
     * openUploadPdf runs even after a failed build.
     */
    private Boolean buildAlbumPdf(int pageWidth,
                                  int pageHeight,
                                  float frameSize,
                                  Typeface captionFont,
                                  LinearLayout linearLayout) {
        try {
            Document document = new Document();
            File folder = new File(getApplicationContext().getFilesDir(), "FLASHBACK_TEMP/" + userId + "/" + albumId);
            if (!folder.exists()) {
                // mkdirs creates the user and album folders the first time; both PDFs are written
                // under this folder.
                folder.mkdirs();
            }
            File myFile = new File(folder.getAbsolutePath() + "/album_cover.pdf");
            coverPath = myFile.getAbsolutePath();
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(coverPath));
            document.open();
            document.setPageSize(new Rectangle(933, 479));

            // The margin and page size set after open apply from the newPage inside
            // addCoverImages.
            document.setMargins(scaleDp(0), scaleDp(0), scaleDp(0), scaleDp(0));

            addCoverImages(document);

            // The font is embedded so the PDF carries its own glyphs for the album code.
            BaseFont BF_MEDIUM = BaseFont.createFont("assets/avenir_medium.otf", "UTF-8", true);
            BaseColor textColor = new BaseColor(173, 173, 173);
            writeAlbumCode(writer, albumCode, BF_MEDIUM, textColor);

            // Get current album name
            String albumName = albumInfo.albumName;
            // A null or empty album name leaves the spine without a title.
            if (!TextUtils.isEmpty(albumName)) {
                LinearLayout myLayout = new LinearLayout(this);

                Typeface font = ResourcesCompat.getFont(this, R.font.avenir_medium);

                Bitmap bitmap = Bitmap.createBitmap(770, 110, Bitmap.Config.ARGB_8888);
                ;
                Canvas canvas = new Canvas(bitmap);

                TextView myTextView = new TextView(this);
                myTextView.setVisibility(View.VISIBLE);
                myTextView.setText(albumName);
                myTextView.setTypeface(font);
                myTextView.setTextColor(Color.parseColor("#ADADAD"));
                myTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);


                myLayout.addView(myTextView);

                // The raw pixel sizes passed to measure have no mode bits, so they act as
                // UNSPECIFIED specs. layout then fixes the view to the full 770 x 110 bitmap
                // before it is drawn.
                myLayout.measure(canvas.getWidth(), canvas.getHeight());
                myLayout.layout(0, 0, canvas.getWidth(), canvas.getHeight());
                myLayout.draw(canvas);

                ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream2);
                Image myImg2 = Image.getInstance(stream2.toByteArray());

                // The title bitmap is fitted into 154.5 x 24 points and rotated 90 degrees
                // counter-clockwise (iText's direction) so it runs along the spine.
                myImg2.setAbsolutePosition(459.2f, 277.5f);
                myImg2.scaleToFit(new Rectangle(154.5f, 24f));
                myImg2.setRotationDegrees(90f);
                document.add(myImg2);


                myLayout.removeAllViews();
            }


            document.close();
        } catch (Exception e) {
            binding.progressBar.setVisibility(View.GONE);
            binding.btnNext.setEnabled(true);
            binding.addAddressLayout.setEnabled(true);

            e.printStackTrace();
        }

        try {
            BaseFont BF = BaseFont.createFont("assets/avenir_roman.otf", "UTF-8", true);
            BaseColor captionTextColor = new BaseColor(80, 80, 80);


            // The page size comes from the caller with zero margins; generateAlbumPdf passes 432 x
            // 432.
            Document document = new Document(new Rectangle(pageWidth, pageHeight), 0f, 0f, 0f, 0f);
            String path = getApplicationContext().getFilesDir() + "/FLASHBACK_TEMP/" + userId + "/" + albumId + "/album_images.pdf";
            File file = new File(path);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
            document.open();

            for (int i = 0; i < albumImages.size(); i++) {

                File image = new File(albumImages.get(i).storagePath);
                Image myImg;

                // Size tiers use whole kilobytes from integer division. Above 2048 KB the photo is
                // re-encoded as JPEG quality 50, falling back to the raw file if that fails. Above
                // 512 KB up to 2048 KB the file bytes are used as they are. At 512 KB or less it
                // is decoded and re-encoded as JPEG quality 100. For example, 3,000,000 bytes is
                // 2929 KB and is re-encoded, while 524,799 bytes is 512 KB and is decoded.
                if (image.length() / 1024 > 2 * 1024) {
                    myImg = toJpegImage(image);
                    if (myImg == null) {
                        myImg = Image.getInstance(albumImages.get(i).storagePath);
                    }
                } else if (image.length() / 1024 > 512) {
                    myImg = Image.getInstance(albumImages.get(i).storagePath);
                } else {
                    // decodeFile can return null; the compress call then throws, and the catch
                    // falls back to the raw file.
                    Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                    try {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        myImg = Image.getInstance(stream.toByteArray());
                    } catch (Exception e) {
                        e.printStackTrace();
                        myImg = Image.getInstance(albumImages.get(i).storagePath);
                    }
                }

                // With zero margins the available width is the page width, so scalePercent scales
                // the image to the full page width. The scaleToFit call below recomputes the size
                // from the image's own dimensions.
                float availableWidth = document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin() - 0;
                float scaler = ((availableWidth / myImg.getWidth()) * 100);
                myImg.scalePercent(scaler);
                // Orientation is read from the original file because the re-encoded JPEG bytes
                // carry no EXIF. iText rotates counter-clockwise, so the negative angles turn the
                // image clockwise by the EXIF amount.
                ExifInterface ei = new ExifInterface(albumImages.get(i).storagePath);
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        myImg.setRotationDegrees(-90f);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        myImg.setRotationDegrees(-180f);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        myImg.setRotationDegrees(-270f);
                        break;
                    case ExifInterface.ORIENTATION_UNDEFINED:
                    case ExifInterface.ORIENTATION_NORMAL:
                    default:
                        break;
                }
                myImg.setAlignment(5);
                // scaleToFit keeps the aspect ratio and sets the final size inside a 352-point
                // box.
                myImg.scaleToFit(352f, 352f);
                // Centers the image inside a square of frameSize points. With frameSize 432 and an
                // image scaled to 352 x 264, x = 40 and y = 84, and the caption below it goes to y
                // - 26 = 58.
                float x = (frameSize - myImg.getScaledWidth()) / 2f;
                float y = (frameSize - myImg.getScaledHeight()) / 2f;
                myImg.setAbsolutePosition(x, y);
                document.newPage();
                document.add(myImg);

                // A null or empty caption becomes "", which still produces a blank caption image.
                String caption = TextUtils.isEmpty(albumImages.get(i).caption) ? "" : albumImages.get(i).caption;

                // Width is measured with the iText font at 12 pt, and the text is shortened to the
                // photo's scaled width.
                if (myImg.getScaledWidth() < BF.getWidthPoint(caption, 12)) {
                    caption = ellipsize(caption, myImg.getScaledWidth(), BF);
                }

                float measValue = myImg.getScaledWidth();

                // The cast applies before the multiply: a 352.7-point width gives 352 * 5 = 1760
                // px by 120 px. scaleToFit then brings the bitmap down to the photo width by 24
                // points.
                Bitmap bitmap = Bitmap.createBitmap((int)measValue * 5, 120, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                TextView myTextView = new TextView(this);
                myTextView.setVisibility(View.VISIBLE);
                myTextView.setText(caption);
                myTextView.setTypeface(captionFont);
                myTextView.setTextColor(Color.parseColor("#CC000000"));
                myTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);

                // The caller's linearLayout is reused on every page; removeAllViews at the end of
                // the loop makes each caption bitmap hold only that page's text.
                linearLayout.addView(myTextView);

                linearLayout.measure(canvas.getWidth(), canvas.getHeight());
                linearLayout.layout(0, 0, canvas.getWidth(), canvas.getHeight());
                linearLayout.draw(canvas);

                ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream2);
                Image myImg2 = Image.getInstance(stream2.toByteArray());

                // The caption shares the photo's left edge and sits 26 points below its bottom,
                // rounded to whole points.
                myImg2.setAbsolutePosition(x, Math.round(y - 26f));
                myImg2.scaleToFit(new Rectangle(myImg.getScaledWidth(), 24f));
                document.add(myImg2);


                linearLayout.removeAllViews();
            }
            document.close();
            // After the photo PDF is closed, the cached album code is removed, so the next Next
            // tap requests a new one.
            prefs.putString("album_code", null);
            prefs.remove("album_code");
        } catch (Exception e) {
            binding.progressBar.setVisibility(View.GONE);
            binding.btnNext.setEnabled(true);
            binding.addAddressLayout.setEnabled(true);
            e.printStackTrace();
        }


        return true;
    }

    /**
     * Decodes the full bitmap and re-encodes it as JPEG quality 50. Returns null if decoding or
     * encoding fails, including a null bitmap from decodeFile; the caller then uses the raw file.
     */
    private static Image toJpegImage(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        Image image = null;
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            image = Image.getInstance(stream.toByteArray());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Uses 432-point square pages and the same frame size, so the centring offsets in
     * buildAlbumPdf are relative to the page. The caption font and layout are created on the
     * calling thread, the build runs on io, and the result goes to openUploadPdf or logError. The
     * disposable is kept for onDestroy.
     */
    private void generateAlbumPdf() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int pageHeight = 432;
        int pageWidth = 432;
        float frameSize = 432F;
        LinearLayout linearLayout = new LinearLayout(this);

        Typeface captionFont = ResourcesCompat.getFont(this, R.font.avenir_roman);

        binding.progressBar.setVisibility(View.VISIBLE);
        pdfDisposable = Observable.fromCallable(() -> buildAlbumPdf(pageWidth, pageHeight, frameSize,
                captionFont, linearLayout))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::openUploadPdf, this::logError);

    }

    /**
     * Writes only album_cover.pdf, on the calling thread, with the same steps as the cover half of
     * buildAlbumPdf. On failure it restores the progress bar and buttons.
     */
    private void buildCoverPdf() {
        try {
            Document document = new Document();
            File folder = new File(getApplicationContext().getFilesDir(), "FLASHBACK_TEMP/" + userId + "/" + albumId);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File myFile = new File(folder.getAbsolutePath() + "/album_cover.pdf");
            coverPath = myFile.getAbsolutePath();
            final PdfWriter pdfWriter = PdfWriter.getInstance(document, new FileOutputStream(coverPath));
            document.open();
            document.setPageSize(new Rectangle(933, 479));

            document.setMargins(scaleDp(0), scaleDp(0), scaleDp(0), scaleDp(0));

            addCoverImages(document);

            BaseFont BF_MEDIUM = BaseFont.createFont("assets/avenir_medium.otf", "UTF-8", true);
            BaseColor myColor = new BaseColor(173, 173, 173);
            writeAlbumCode(pdfWriter, albumCode, BF_MEDIUM, myColor);

            // Get current album name
            String albumName = albumInfo.albumName;
            if (!TextUtils.isEmpty(albumName)) {
                LinearLayout myLayout = new LinearLayout(this);

                Typeface font = ResourcesCompat.getFont(this, R.font.avenir_medium);

                Bitmap bitmap = Bitmap.createBitmap(770, 110, Bitmap.Config.ARGB_8888);
                ;
                Canvas canvas = new Canvas(bitmap);

                TextView myTextView = new TextView(this);
                myTextView.setVisibility(View.VISIBLE);
                myTextView.setText(albumName);
                myTextView.setTypeface(font);
                myTextView.setTextColor(Color.parseColor("#ADADAD"));
                myTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);


                myLayout.addView(myTextView);

                myLayout.measure(canvas.getWidth(), canvas.getHeight());
                myLayout.layout(0, 0, canvas.getWidth(), canvas.getHeight());
                myLayout.draw(canvas);

                ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream2);
                Image myImg2 = Image.getInstance(stream2.toByteArray());

                myImg2.setAbsolutePosition(459.2f, 277.5f);
                myImg2.scaleToFit(new Rectangle(154.5f, 24f));
                myImg2.setRotationDegrees(90f);
                document.add(myImg2);


                myLayout.removeAllViews();
            }


            document.close();
        } catch (Exception e) {
            binding.progressBar.setVisibility(View.GONE);
            binding.btnNext.setEnabled(true);
            binding.addAddressLayout.setEnabled(true);

            e.printStackTrace();
        }
    }

}
