/*
 * Turns a locally stored album into an order in three chained stages. First the album rows are
 * read from the database on an io thread. Then both PDF files are written on a second io pass.
 * Last, a multipart Retrofit call is sent from the main thread. Fields filled by initViews from
 * the intent and by loadAlbumData (albumItems, albumInfo, coverPhoto) are read by every later
 * stage, so the chain order matters. One dialog field gates every error and failure dialog built
 * here, and Retry re-sends the files already on disk without rebuilding them. onDestroy cancels
 * the call and disposes the build so neither result reaches a finished screen.
 */
package com.welribex.uploadpdf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.ActivityUploadPdfBinding;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.database.UserAlbum;
import com.welribex.home.model.addresses.AddressesItem;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;
import com.welribex.uploadpdf.model.UploadImageResponseModel;
import com.welribex.utils.CommonUtils;
import com.welribex.utils.SessionManager;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfWriter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import com.google.gson.JsonParseException;

/**
 * Builds the cover PDF and the album pages PDF under the app's files directory, then uploads both
 * with the cover image to create an order. The bar adds one step per advanceProgress call to the
 * upload progress reported through UploadListener.
 */
public class UploadPdfActivity extends BaseActivity<ActivityUploadPdfBinding> implements FileProgressBody.UploadListener {
    /**
     * Key of the album in the local database and the last folder of the FLASHBACK_TEMP path that
     * both PDFs are written to; set from the album_id extra.
     */
    String albumId;
    UserAlbum albumInfo;
    MyDatabase database;
    File coverImageFile;
    File coverPdfFile;
    File albumPdfFile;
    /**
     * Count of build steps finished by advanceProgress; it is not reset on retry and is the base
     * that onProgress adds upload progress to.
     */
    private int progress = 0;
    /**
     * Held so onDestroy can cancel it; each uploadAlbum call replaces it.
     */
    Call<UploadImageResponseModel> uploadCall;
    /**
     * Copied from albumInfo in onAlbumLoaded, so it is 0 until then; it forms the middle folder of
     * the temp path.
     */
    int userId;
    private Handler handler;
    private boolean started = false;
    /**
     * Running sum of the values passed to onProgress; onRetryClicked sets it back to 0 before
     * sending again.
     */
    int rawProgress = 0;
    /**
     * The one dialog slot shared by onBuildError, showFailureDialog and showErrorDialog; each of
     * them shows nothing while it is set.
     */
    private AlertDialog dialog;
    /**
     * Photos of the album, sorted by sequenceNumber in loadAlbumData; buildPdf writes one page per
     * entry in this order.
     */
    private List<AlbumPhoto> albumItems;
    /**
     * Its storagePath is the file sent as cover_image; the cover PDF itself reads a different
     * file, img_album_front_cover.jpeg in the temp folder.
     */
    AlbumPhoto coverPhoto;
    SessionManager prefs;
    /**
     * Kept so onDestroy can dispose the PDF build and drop its result.
     */
    private Disposable buildSubscription;
    /**
     * From the album_code extra and sent as the album code part; the cover PDF instead prints the
     * album_code value stored in prefs.
     */
    String albumCode;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_upload_pdf;
    }

    @Override
    public final void initViews() {
        prefs = new SessionManager(this);
        database = MyDatabase.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        albumId = bundle.getString("album_id");
        quantity = bundle.getInt("quantity");
        addressId = bundle.getInt("address_id");
        selectedAddress = (AddressesItem) getIntent().getSerializableExtra("selected_address");
        price = bundle.getString("price");
        albumCode = bundle.getString("album_code");
        // When checkNetworkOrShowDialog returns false, nothing is loaded and no build starts.
        // Otherwise loadAlbumData runs on an io thread and onAlbumLoaded gets its result on the
        // main thread, while a load error is only logged.
        if (CommonUtils.checkNetworkOrShowDialog(this)) {
            io.reactivex.Observable.fromCallable(this::loadAlbumData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onAlbumLoaded, UploadPdfActivity::logError);
        }
    }

    @Override
    public final void onUploadError(String message) {
        // Only logs; no dialog is shown and the bar stays where it was.
        Log.e("ERROR:", message);
    }

    @Override
    public final void onProgress(int p) {
        // Each call adds its value to the total, so the bar reflects everything reported so far
        // rather than the last step.
        rawProgress = rawProgress + p;
        // upload progress is added on top of the PDF build steps already counted
        int displayProgress = rawProgress / 120 + progress;
        Log.e("ON PROGRESS UPDATE", "::" + rawProgress + ":::" + p + ":::" + displayProgress);
        binding.progressStatus.setProgress(displayProgress);
        binding.uploadStatusText.setText(displayProgress + " of 100%");
    }

    @Override
    public final void onComplete() {
        // Only logs; the bar reaches 100 only when onResponse sets it.
        Log.e("FINISHED:", "::");
    }

    private void updateProgressView() {
        // Shows only the build-step count, without upload progress; advanceProgress posts this to
        // the main thread.
        binding.progressStatus.setProgress(progress);
        binding.uploadStatusText.setText(progress + " of 100%");
    }

    /**
     * Runs on the main thread after loadAlbumData has filled albumInfo, so userId can only be read
     * here; buildPdf needs it to build its paths.
     */
    private void onAlbumLoaded(AlbumPhoto photo) {
        userId = albumInfo.userId;
        binding.progressStatus.setProgress(0);
        handler = new Handler();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // This one layout is passed into buildPdf and reused for every page caption; buildPdf
        // empties it after each page.
        LinearLayout linearLayout = new LinearLayout(UploadPdfActivity.this);
        // The caption typeface is loaded on the main thread and handed to the io-thread build.
        Typeface tfAvenirRoman = ResourcesCompat.getFont(UploadPdfActivity.this, R.font.avenir_roman);

        // 432 points is both the square page size of the album PDF and the frame used to center
        // each photo. onPdfBuilt gets true or false, while onBuildError gets anything that escapes
        // buildPdf's own catches.
        buildSubscription = io.reactivex.Observable.fromCallable(() -> buildPdf(432, 432, 432f, tfAvenirRoman, linearLayout)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPdfBuilt, this::onBuildError);
    }

    /**
     * Called with the build result. A failed build (false) shows showFailureDialog, whose Ok
     * closes the screen. Else it starts the upload when the network is available and
     * otherwise shows a non-cancelable Retry dialog.
     */
    private void onPdfBuilt(Boolean done) {
        // false means one of the two build blocks caught an exception; nothing is uploaded in that
        // case.
        if (!done) {
            showFailureDialog();
            return;
        }
        if (CommonUtils.isNetworkAvailable(this)) {
            uploadAlbum(coverPhoto);
        } else {
            // Retry from this dialog goes to onRetryClicked, which sends the PDFs already on disk
            // without building them again.
            showErrorDialog(getString(R.string.no_internet), false);
        }
    }

    /**
     * Reached when buildPdf throws instead of returning, for example when closing a document in
     * one of its catch blocks fails. Ok closes the screen through onOkClicked, and while another
     * dialog is set this one is skipped.
     */
    private void onBuildError(Throwable error) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(UploadPdfActivity.this).
                    setMessage("Something went wrong. Please try again.").
                    setPositiveButton("Ok", this::onOkClicked).
                    setCancelable(false).create();
            dialog.show();
        }
    }

    /**
     * Used only for the album load; the failure is logged and no build or upload starts.
     */
    private static void logError(Throwable error) {
        Log.e("Error::", error.getMessage());
    }

    /**
     * Runs on an io thread through fromCallable; if it returns null, RxJava signals an error to
     * logError instead of calling onAlbumLoaded.
     */
    private AlbumPhoto loadAlbumData() {
        // Sets the fields that onAlbumLoaded and buildPdf read: albumItems, albumInfo and
        // coverPhoto.
        albumItems = database.getImageDao().getPhotosByAlbumId(albumId);
        // order by sequence number
        Collections.sort(albumItems, UploadPdfActivity::compareByIndex);
        albumInfo = database.getUserAlbumDao().getAlbumById(albumId);
        coverPhoto = database.getImageDao().getCoverPhoto(albumId);

        return coverPhoto;
    }

    /**
     * Runs on an io thread and writes two files in turn: album_cover.pdf first, then
     * album_images.pdf, each inside its own try block. Any exception in either block is printed,
     * the open document is closed and false is returned, so the pages file is never started when
     * the cover fails. On success progress has grown by two, plus one for each odd page index;
     * with 36 photos that is 2 + 18 = 20 steps.
     */
    private Boolean buildPdf(int pdfWidth, int pdfHeight, float frameLayoutHeight, Typeface tfAvenirRoman, LinearLayout linearLayout) {
        // Cover PDF
        Document document1 = null;
        try {
            document1 = new Document();

            // The folder is created if missing; uploadAlbum later rebuilds the same paths from
            // userId and albumId, so both must stay unchanged between build and upload.
            File roothDir = new File(getApplicationContext().getFilesDir(), "FLASHBACK_TEMP/" + userId + "/" + albumId);
            if (!roothDir.exists()) //check if directory existed
                roothDir.mkdirs();
            File myFiles = new File(roothDir.getAbsolutePath() + "/" + "album_cover.pdf");

            // The writer is kept because the album code is later drawn straight onto its direct
            // content, outside the document flow.
            PdfWriter writer = PdfWriter.getInstance(document1, new java.io.FileOutputStream(myFiles.getAbsolutePath()));
            document1.open();

            // Absolute positions below are in PDF points from the bottom-left corner of this 933
            // by 479 spread.
            Rectangle rectangle = new Rectangle(933f, 479f);
            document1.setPageSize(rectangle);
            document1.setMargins(scaleDp(0), scaleDp(0), scaleDp(0), scaleDp(0));

            try {
                // This JPEG must already be in the temp folder; if it is missing,
                // Image.getInstance throws an IOException, which is rethrown and makes buildPdf
                // return false.
                String coverImagePath = getApplicationContext().getFilesDir() + "/FLASHBACK_TEMP/" + userId + "/" + albumId + "/" + "img_album_front_cover.jpeg";
                Drawable d1 = getResources().getDrawable(R.drawable.ic_pdf_back_cover_logo);
                // A drawable that is not a BitmapDrawable throws ClassCastException here, which
                // reaches the outer catch. Each logo is turned into PNG bytes because
                // Image.getInstance takes bytes, not an Android Bitmap.
                Bitmap bitmap1 = ((BitmapDrawable) d1).getBitmap();
                ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
                bitmap1.compress(Bitmap.CompressFormat.PNG, 100, stream1);
                Image backCoverLogo = Image.getInstance(stream1.toByteArray());
                // The back-cover logo sits on the left half and is fitted into 101 by 41 points,
                // keeping its aspect ratio.
                backCoverLogo.setAbsolutePosition(189.5f, 219.5f);
                backCoverLogo.scaleToFit(101f, 41f);
                /// IMG
                Drawable d2 = getResources().getDrawable(R.drawable.socialcoordinates);
                Bitmap bitmap2 = ((BitmapDrawable) d2).getBitmap();
                ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
                bitmap2.compress(Bitmap.CompressFormat.PNG, 100, stream2);
                Image socialLogo = Image.getInstance(stream2.toByteArray());
                socialLogo.setAbsolutePosition(56.5f, 45.5f);
                socialLogo.scaleToFit(120, 80);
                /// Spine image
                Drawable d3 = getResources().getDrawable(R.drawable.ic_pdf_spine_logo);
                Bitmap bitmap3 = ((BitmapDrawable) d3).getBitmap();
                ByteArrayOutputStream stream3 = new ByteArrayOutputStream();
                bitmap3.compress(Bitmap.CompressFormat.PNG, 100, stream3);
                Image spineImag = Image.getInstance(stream3.toByteArray());
                // The spine logo sits at x 460.1, between the back half and the front cover that
                // starts at 477.5.
                spineImag.setAbsolutePosition(460.1f, 238.5f);
                spineImag.scaleToFit(12, 31);
                Image coverImage = Image.getInstance(coverImagePath);
                // The front cover is on the right: it starts at x 477.5 and is at most 432 points
                // wide, so it ends by 909.5 of the 933-point width.
                coverImage.setAbsolutePosition(477.5f, 23.5f);
                coverImage.scaleToFit(432f, 432f);
                /// Cut marks
                Drawable d5 = getResources().getDrawable(R.drawable.cover_pdf_cut_marks);
                Bitmap bitmap5 = ((BitmapDrawable) d5).getBitmap();
                ByteArrayOutputStream stream5 = new ByteArrayOutputStream();
                bitmap5.compress(Bitmap.CompressFormat.PNG, 100, stream5);
                Image cutMarks = Image.getInstance(stream5.toByteArray());
                cutMarks.setAbsolutePosition(0, 0);
                // The cut marks are stretched to fit the whole page and are added before the other
                // images, which are drawn after them.
                cutMarks.scaleToFit(rectangle.getWidth(), rectangle.getHeight());
                // IMAGES
                document1.newPage();
                document1.add(cutMarks);
                document1.add(backCoverLogo);
                document1.add(socialLogo);
                document1.add(spineImag);
                document1.add(coverImage);
            } catch (DocumentException e) {
                e.printStackTrace();
                throw e;
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }

            // First build step: the cover images are placed.
            advanceProgress();
            BaseFont bf = BaseFont.createFont("assets/avenir_medium.otf", "UTF-8", true);
            BaseColor myColor = new BaseColor(173, 173, 173);
            // Shadows the albumCode field: the printed code comes from prefs, while uploadAlbum
            // sends the intent value.
            String albumCode = prefs.getString("album_code");
            try {
                // saveState and restoreState keep the grey fill and the 8-point font from carrying
                // over to later drawing on the same layer; the text starts at (396.5, 45.5).
                PdfContentByte over = writer.getDirectContent();
                over.saveState();
                over.beginText();
                over.moveText(396.5f, 45.5f);
                over.setColorFill(myColor);
                over.setFontAndSize(bf, 8);
                over.showText(albumCode);
                over.endText();
                over.restoreState();
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }

            String albumNameString = albumInfo.albumName;

            // A null or empty album name leaves the spine without text.
            if (!TextUtils.isEmpty(albumNameString)) {
                // album name rendered as a rotated text image on the spine
                LinearLayout linearLayout2 = new LinearLayout(UploadPdfActivity.this);
                Typeface tfAvenirMedium = ResourcesCompat.getFont(UploadPdfActivity.this, R.font.avenir_medium);
                // The name is drawn large on a 770 by 110 pixel bitmap and then shrunk to fit
                // 154.5 by 24 points. The width ratio 154.5 / 770, about 0.2, is smaller than 24 /
                // 110, about 0.22, so the image ends up about 154.5 by 22 points before the 90
                // degree turn lays it along the spine.
                Bitmap textBitmap = Bitmap.createBitmap(770, 110, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(textBitmap);

                final TextView albumNameText = new TextView(UploadPdfActivity.this);
                albumNameText.setVisibility(View.VISIBLE);
                albumNameText.setText(albumNameString);
                albumNameText.setTypeface(tfAvenirMedium);
                // #ADADAD is the same grey as the album code's BaseColor(173, 173, 173).
                albumNameText.setTextColor(Color.parseColor("#ADADAD"));
                albumNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);

                linearLayout2.addView(albumNameText);
                linearLayout2.measure(canvas.getWidth(), canvas.getHeight());
                linearLayout2.layout(0, 0, canvas.getWidth(), canvas.getHeight());
                linearLayout2.draw(canvas);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                textBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                Image textImage1 = Image.getInstance(stream.toByteArray());
                textImage1.setAbsolutePosition(459.2f, 277.5f);
                textImage1.scaleToFit(new Rectangle(154.5f, 24));
                textImage1.setRotationDegrees(90);
                document1.add(textImage1);
                linearLayout2.removeAllViews();
            }

            // Closing writes the cover file out; the pages PDF starts only after this.
            document1.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Closing the document closes its file too. With no page added yet, close throws and
            // onBuildError reports it instead.
            if (document1 != null && document1.isOpen())
                document1.close();
            return false;
        }
        // Album pages PDF, one image with its caption per page
        Document document = null;
        try {
            // Second build step, counted before any page is written.
            advanceProgress();
            BaseFont bf = BaseFont.createFont("assets/avenir_roman.otf", "UTF-8", true);
            BaseColor borderColor = new BaseColor(80, 80, 80);

            Rectangle rctPage = new Rectangle(pdfWidth, pdfHeight);
            // Zero margins make the usable width equal to the full page width, pdfWidth.
            document = new Document(rctPage, 0f, 0f, 0f, 0f);
            File myFiles = new File(getApplicationContext().getFilesDir() + "/FLASHBACK_TEMP/"
                    + userId + "/" + albumId + "/" + "album_images.pdf");
            PdfWriter.getInstance(document, new java.io.FileOutputStream(myFiles));
            document.open();
            Image image;
            File fileObject;
            float horizontalCenter;
            float verticalCenter;

            for (int i = 0; i < albumItems.size(); i++) {
                fileObject = new File(albumItems.get(i).storagePath);
                // size in KB
                long imageSize = fileObject.length() / 1024;

                String imageUrl = albumItems.get(i).storagePath;

                if (imageSize > 2048) {
                    //Compress only if size is greater than 2 MB
                    image = toPdfImage(fileObject);
                    // toPdfImage returns null when decoding or encoding fails, and the original
                    // file is read instead.
                    if (image == null) {
                        image = Image.getInstance(imageUrl);
                    }
                } else if (imageSize > 512) {
                    //Use the image without compression if size is greater than 512 KB
                    image = Image.getInstance(imageUrl);
                } else {
                    //Re-encode as JPEG if size is at most 512 KB
                    Bitmap bm = BitmapFactory.decodeFile(fileObject.getAbsolutePath());
                    // decodeFile returns null for a file it cannot read; the exception that
                    // compress then throws is caught below and the file is read directly.
                    try {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        image = Image.getInstance(stream.toByteArray());
                    } catch (Exception e) {
                        e.printStackTrace();
                        //If error use the original file
                        image = Image.getInstance(imageUrl);
                    }
                }

                // Percent scale that would make the image as wide as the usable page: a 1000-wide
                // image on the 432-point page gives 43.2.
                float scaler = ((document.getPageSize().getWidth() - document.leftMargin()
                        - document.rightMargin() - 0) / image.getWidth()) * 100;
                image.scalePercent(scaler);

                // rotate according to the EXIF orientation
                ExifInterface ei = new ExifInterface(albumItems.get(i).storagePath);
                // The rotation comes from the photo file's EXIF tag. A missing tag reads as
                // ORIENTATION_NORMAL, and any value other than the three cases below leaves the
                // image unrotated.
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        image.setRotationDegrees(-90);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        image.setRotationDegrees(-180);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        image.setRotationDegrees(-270);
                        break;
                }
                image.setAlignment(5);

                // Fits the image into 352 by 352 points while keeping its aspect ratio, which
                // leaves at least 40 points of border on each side of the 432-point page.
                image.scaleToFit(352f, 352f);
                // Centering inside frameLayoutHeight: a 352 by 264 image gets x = (432 - 352) / 2
                // = 40 and y = (432 - 264) / 2 = 84.
                horizontalCenter = (frameLayoutHeight - image.getScaledWidth()) / 2;
                verticalCenter = (frameLayoutHeight - image.getScaledHeight()) / 2;
                image.setAbsolutePosition(horizontalCenter, verticalCenter);

                // Each photo starts a new page, and its caption is added to that same page below
                // it.
                document.newPage();
                document.add(image);

                String imageTextLebel;
                // A null caption becomes an empty string, so the width check and setText always
                // get a value; an empty caption measures 0 and is never shortened.
                if (TextUtils.isEmpty(albumItems.get(i).caption)) {
                    imageTextLebel = "";
                } else {
                    imageTextLebel = albumItems.get(i).caption;
                }

                // The caption is measured at 12 points with the pages font, and only text wider
                // than the photo is shortened.
                if (image.getScaledWidth() < bf.getWidthPoint(imageTextLebel, 12)) {
                    imageTextLebel = ellipsize(imageTextLebel, image.getScaledWidth(), bf);
                }
                // The cast applies before the multiply, so a 352.7-point photo gives 352 * 5 =
                // 1760 pixels. A photo 352 points wide gives a 1760 by 120 bitmap, which fits into
                // 352 by 24 points at a factor of exactly 0.2 on both axes.
                Bitmap textBitmap = Bitmap.createBitmap((int) image.getScaledWidth() * 5, 120, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(textBitmap);
                TextView textView = new TextView(UploadPdfActivity.this);
                textView.setVisibility(View.VISIBLE);
                textView.setText(imageTextLebel);
                textView.setTypeface(tfAvenirRoman);
                textView.setTextColor(Color.parseColor("#CC000000"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
                // The shared layout holds only this page's TextView, because it is emptied at the
                // end of every page.
                linearLayout.addView(textView);
                linearLayout.measure(canvas.getWidth(), canvas.getHeight());
                linearLayout.layout(0, 0, canvas.getWidth(), canvas.getHeight());
                linearLayout.draw(canvas);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                textBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                Image textImage = Image.getInstance(stream.toByteArray());
                // The caption's bottom edge sits 26 points below the photo's bottom edge, rounded.
                // With the photo at y = 84 it lands at y = 58, leaving 2 points above its 24-point
                // height.
                float captionY = Math.round(verticalCenter - 26);
                textImage.setAbsolutePosition(horizontalCenter, captionY);
                float wi = image.getScaledWidth();

                textImage.scaleToFit(new Rectangle(wi, 24));

                document.add(textImage);
                linearLayout.removeAllViews();
                // One step for every two photos, after indexes 1, 3, 5 and so on. An album with an
                // odd count gets no step for its last photo: 5 photos add 2 steps.
                if (i % 2 == 1) {
                    advanceProgress();
                }

            }
            document.close();
            // The prefs album code is cleared only after both files are written, so a failed build
            // leaves it in place.
            prefs.putString("album_code", null);
            prefs.remove("album_code");
        } catch (Exception e) {
            e.printStackTrace();
            // As for the cover: the file is closed, and with no page added yet close throws.
            if (document != null && document.isOpen())
                document.close();
            return false;
        }
        return true;
    }

    /**
     * Shortens the text to fit the given width at 12pt, appending an ellipsis.
     */
    private static String ellipsize(String text, float maxTextSize, BaseFont font) {
        int length = text.length();
        int end = length - 1;
        String ellipsis = "...";
        int start = 0;
        // The ellipsis width is reserved first. The loop then spends the remaining width on
        // characters taken alternately from the front and the back, and stops at the first one
        // that does not fit or when start meets end.
        maxTextSize -= font.getWidthPoint(ellipsis, 12);
        while (start < length && start != end) {
            maxTextSize -= font.getWidthPoint(text.charAt(start), 12);
            if (!(maxTextSize > 0)) {
                break;
            }
            start++;
            maxTextSize -= font.getWidthPoint(text.charAt(end), 12);
            if (!(maxTextSize > 0)) {
                break;
            }
            end--;
        }
        // start + length - end - 1 is the number of characters that fit, kept from the front. For
        // "abcdef" with 5-point characters, a 6-point ellipsis and 30 points: 24, 19, 14, 9 and 4
        // cover four characters, the fifth drops to -1, start = 2 and end = 3, so 2 + 6 - 3 - 1 =
        // 4 characters stay and the result is "abcd...".
        return text.substring(0, start + length - end - 1) + ellipsis;
    }

    /**
     * Decodes the file and re-encodes it as JPEG at quality 50. A null bitmap or an encoding error
     * is caught, and null is returned so the caller can fall back to the file.
     */
    private static Image toPdfImage(File fileObject) {
        //Convert a image  into PDF compatible image
        Bitmap bm = BitmapFactory.decodeFile(fileObject.getAbsolutePath());
        Image img = null;
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            img = Image.getInstance(stream.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return img;
    }

    /**
     * Ascending by sequenceNumber: 3 against 7 gives -4, so sequence 3 comes first.
     */
    private static int compareByIndex(AlbumPhoto lhs, AlbumPhoto rhs) {
        return lhs.sequenceNumber - rhs.sequenceNumber;
    }

    private int computeFrameWidth(int length, int maxLength) {
        int frameWidth = 0;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        if (length > maxLength) {
            int widthPercentage = (width - (width / 5));
            frameWidth = widthPercentage * maxLength / length;
        } else {

            frameWidth = width - (width / 10);
        }
        return frameWidth;
    }

    private int computeImageWidth(int length, int maxLength) {
        int frameWidth = 0;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        if (length > maxLength) {

            frameWidth = width - (width / 10);
        } else {
            int widthPercentage = (width - (width / 5));
            frameWidth = widthPercentage * length / maxLength;
        }
        return frameWidth;
    }

    /**
     * quantity, addressId, selectedAddress and price come from the intent in initViews; they are
     * sent with the order and passed on to the success screen.
     */
    int quantity;
    int addressId;
    AddressesItem selectedAddress;
    String price;

    /**
     * Sends the cover photo and both PDFs in one multipart createAlbum call, together with the
     * album code, name, quantity, price and address id. onPdfBuilt and onRetryClicked both call
     * it, so it always reads the files currently on disk and replaces uploadCall.
     */
    private void uploadAlbum(AlbumPhoto albumPhoto) {
        // The cover part is the cover photo's own file, not the JPEG used inside the cover PDF.
        coverImageFile = new File(albumPhoto.storagePath);
        coverPdfFile = new File(getApplicationContext().getFilesDir() + "/FLASHBACK_TEMP/" + userId + "/" + albumId + "/" + "album_cover.pdf");
        albumPdfFile = new File(getApplicationContext().getFilesDir() + "/FLASHBACK_TEMP/" + userId + "/" + albumId + "/" + "album_images.pdf");
        // All three bodies get the same combined length of the three files; a file that does not
        // exist counts as 0.
        long totalSize = coverImageFile.length() + coverPdfFile.length() + albumPdfFile.length();
        FileProgressBody coverImageBody = new FileProgressBody(coverImageFile, this, "application/jpeg", totalSize);
        FileProgressBody coverPdfBody = new FileProgressBody(coverPdfFile, this, "application/pdf", totalSize);
        FileProgressBody albumPdfBody = new FileProgressBody(albumPdfFile, this, "application/pdf", totalSize);

        // cover_image, cover_pdf and thirty_six_image_pdf are the part names this request sends.
        MultipartBody.Part coverImagePart = MultipartBody.Part.createFormData("cover_image", coverImageFile.getName(), coverImageBody);
        MultipartBody.Part coverPdfPart = MultipartBody.Part.createFormData("cover_pdf", coverPdfFile.getName(), coverPdfBody);
        MultipartBody.Part albumPdfPart = MultipartBody.Part.createFormData("thirty_six_image_pdf", albumPdfFile.getName(), albumPdfBody);
        String albumName = albumInfo.albumName;

        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        RequestBody albumCode_p = RequestBody.create(MediaType.parse("text/plain"), albumCode);
        RequestBody albumName_p = RequestBody.create(MediaType.parse("text/plain"), albumName);

        // Integer.valueOf(price) throws NumberFormatException for a non-integer price such as
        // 9.99, on the main thread and before anything is enqueued.
        uploadCall = apiService.createAlbum(CommonUtils.bearerToken(this), albumCode_p, albumName_p, coverImagePart, coverPdfPart, albumPdfPart, quantity, Integer.valueOf(price), addressId);
        // enqueue sends the request in the background, and Retrofit on Android delivers both
        // callbacks on the main thread, so they can touch the views directly.
        uploadCall.enqueue(new Callback<UploadImageResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<UploadImageResponseModel> call, @NonNull Response<UploadImageResponseModel> apiResponse) {
                if (apiResponse.isSuccessful()) {
                    // Sets the bar to 100 whatever value onProgress had reached.
                    binding.progressStatus.setProgress(100);
                    binding.uploadStatusText.setText("100 of 100%");
                    // The server's order id and album id go into prefs, while the intent below
                    // still carries the local albumId.
                    prefs.putString("order_id", apiResponse.body().getaPIService().getBody().getData().getOrder().getOrderId().toString());
                    prefs.putString("album_id", (apiResponse.body().getaPIService().getBody().getData().getOrder().getAlbumId().toString()));
                    Log.e("ALBUM_ID::", apiResponse.body().getaPIService().getBody().getData().getOrder().getAlbumId().toString());
                    Intent intent = new Intent(UploadPdfActivity.this, UploadPdfSuccessActivity.class);
                    intent.putExtra("album_id", albumId);
                    intent.putExtra("quantity", quantity);
                    intent.putExtra("price", price);
                    intent.putExtra("album_code", albumCode);
                    intent.putExtra("address_id", addressId);
                    intent.putExtra("selected_address", selectedAddress);
                    intent.putExtra("order_id", apiResponse.body().getaPIService().getBody().getData().getOrder().getOrderId().toString());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    // A 400 body is read as JSON at APIService.body.msg; if the parse or that path
                    // fails, the exception is only printed and no dialog appears.
                    if (apiResponse.code() == 400) {
                        String errorMessage = "";
                        try {
                            JSONObject jsonObject = new JSONObject(apiResponse.errorBody().string());
                            JSONObject bodyObject = jsonObject.getJSONObject("APIService").getJSONObject("body");
                            errorMessage = bodyObject.getString("msg");
                            showErrorDialog(errorMessage, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (apiResponse.code() == 401) {
                        // 401 hands over to endSession from the base activity instead of offering
                        // Retry.
                        endSession();
                    } else {
                        // Other codes show the HTTP reason phrase in a cancelable Retry dialog.
                        showErrorDialog(apiResponse.message(), true);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UploadImageResponseModel> call, @NonNull Throwable error) {
                // A call canceled in onDestroy also ends up here, and then shows nothing.
                if (!call.isCanceled()) {
                    String errorMessage = error.getMessage();
                    // Both SocketException and JsonParseException are reported with the no-connection message.
                    if (error instanceof SocketException || error instanceof JsonParseException)
                        errorMessage = "No internet connection.";
                    // Failures use a non-cancelable dialog, so only Retry closes it.
                    showErrorDialog(errorMessage, false);
                }
            }
        });
    }

    private void startUpload(String albumName, MultipartBody.Part coverImagePart, MultipartBody.Part coverPdfPart, MultipartBody.Part albumPdfPart) {
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        RequestBody albumCode_p = RequestBody.create(MediaType.parse("text/plain"), albumCode);

        RequestBody albumName_p = RequestBody.create(MediaType.parse("text/plain"), albumName);
        uploadCall = apiService.createAlbum(CommonUtils.bearerToken(this), albumCode_p, albumName_p, coverImagePart, coverPdfPart, albumPdfPart, quantity, Integer.valueOf(price), addressId);
        uploadCall.enqueue(new Callback<UploadImageResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<UploadImageResponseModel> call, @NonNull Response<UploadImageResponseModel> apiResponse) {
                if (apiResponse.isSuccessful()) {
                    binding.progressStatus.setProgress(100);
                    binding.uploadStatusText.setText("100 of 100%");
                    prefs.putString("order_id", apiResponse.body().getaPIService().getBody().getData().getOrder().getOrderId().toString());
                    prefs.putString("album_id", (apiResponse.body().getaPIService().getBody().getData().getOrder().getAlbumId().toString()));
                    Log.e("ALBUM_ID::", apiResponse.body().getaPIService().getBody().getData().getOrder().getAlbumId().toString());
                    Intent intent = new Intent(UploadPdfActivity.this, UploadPdfSuccessActivity.class);
                    intent.putExtra("album_id", albumId);
                    intent.putExtra("quantity", quantity);
                    intent.putExtra("price", price);
                    intent.putExtra("album_code", albumCode);
                    intent.putExtra("address_id", addressId);
                    intent.putExtra("selected_address", selectedAddress);
                    intent.putExtra("order_id", apiResponse.body().getaPIService().getBody().getData().getOrder().getOrderId().toString());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    if (apiResponse.code() == 400) {
                        String errorMessage = "";
                        try {
                            JSONObject jsonObject = new JSONObject(apiResponse.errorBody().string());
                            JSONObject bodyObject = jsonObject.getJSONObject("APIService").getJSONObject("body");
                            errorMessage = bodyObject.getString("msg");
                            showErrorDialog(errorMessage, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (apiResponse.code() == 401) {
                        endSession();
                    } else {
                        showErrorDialog(apiResponse.message(), true);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UploadImageResponseModel> call, @NonNull Throwable error) {
                if (!call.isCanceled()) {
                    String errorMessage = error.getMessage();
                    if (error instanceof SocketException || error instanceof JsonParseException)
                        errorMessage = "No internet connection.";
                    showErrorDialog(errorMessage, false);
                }
            }
        });
    }

    /**
     * Only one dialog is shown at a time; while dialog is set, further errors are dropped.
     * onRetryClicked clears the field so the next error can show, and so does a cancel by back or
     * an outside tap.
     */
    private void showErrorDialog(String errorMessage, boolean cancelable) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(UploadPdfActivity.this).
                    setMessage(errorMessage).
                    setPositiveButton("Retry", this::onRetryClicked).
                    setOnCancelListener(d -> dialog = null).
                    setCancelable(cancelable).create();
            dialog.show();
        }
    }

    /**
     * The parameter shadows the dialog field, so this.dialog is cleared separately to let later
     * errors show.
     */
    private void onRetryClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.dialog = null;
        // If the network check fails, nothing is sent and the dialog field stays null.
        if (CommonUtils.checkNetworkOrShowDialog(this)) {
            binding.progressStatus.setProgress(0);
            // The bar and rawProgress start again from zero, but progress keeps its build steps,
            // so the first onProgress after this shows those steps plus the new upload total.
            rawProgress = 0;
            binding.uploadStatusText.setText("0 of 100%");
            uploadAlbum(coverPhoto);
        }
    }

    @Override
    public final boolean useFullscreen() {
        return true;
    }

    /**
     * Used by the build failure dialogs; onBackPressed finishes the screen, so the dialog field is
     * left set.
     */
    private void onOkClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        onBackPressed();
    }

    /**
     * Does not call super: it finishes with the exit_to_right animation. Canceling the upload and
     * the build is left to onDestroy.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_right);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Canceling makes the callback's onFailure see isCanceled and skip its dialog.
        if (uploadCall != null && !uploadCall.isCanceled()) {
            uploadCall.cancel();
        }
        if (handler != null) {
            handler = null;
        }

        // Disposing drops a pending build result, so onPdfBuilt and onBuildError do not run on a
        // destroyed screen.
        if (buildSubscription != null && !buildSubscription.isDisposed()) {
            buildSubscription.dispose();
        }
    }

    /**
     * Called from the io thread inside buildPdf; the counter is increased there, and only the view
     * update is posted to the main thread.
     */
    private void advanceProgress() {
        progress = progress + 1;
        runOnUiThread(this::updateProgressView);
    }

    private void addCoverImages(Document document) {
        try {
            String coverImagePath = getApplicationContext().getFilesDir() + "/FLASHBACK_TEMP/" + userId + "/" + albumId + "/" + "img_album_front_cover.jpeg";
            Drawable d1 = getResources().getDrawable(R.drawable.ic_pdf_back_cover_logo);
            Bitmap bitmap1 = ((BitmapDrawable) d1).getBitmap();
            ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
            bitmap1.compress(Bitmap.CompressFormat.PNG, 100, stream1);
            Image backCoverLogo = Image.getInstance(stream1.toByteArray());
            backCoverLogo.setAbsolutePosition(189.5f, 219.5f);
            backCoverLogo.scaleToFit(101f, 41f);
            /// IMG
            Drawable d2 = getResources().getDrawable(R.drawable.socialcoordinates);
            Bitmap bitmap2 = ((BitmapDrawable) d2).getBitmap();
            ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
            bitmap2.compress(Bitmap.CompressFormat.PNG, 100, stream2);
            Image socialLogo = Image.getInstance(stream2.toByteArray());
            socialLogo.setAbsolutePosition(56.5f, 45.5f);
            socialLogo.scaleToFit(120, 80);
            /// Spine image
            Drawable d3 = getResources().getDrawable(R.drawable.ic_pdf_spine_logo);
            Bitmap bitmap3 = ((BitmapDrawable) d3).getBitmap();
            ByteArrayOutputStream stream3 = new ByteArrayOutputStream();
            bitmap3.compress(Bitmap.CompressFormat.PNG, 100, stream3);
            Image spineImag = Image.getInstance(stream3.toByteArray());
            spineImag.setAbsolutePosition(460.1f, 238.5f);
            spineImag.scaleToFit(12, 31);
            Image coverImage = Image.getInstance(coverImagePath);
            coverImage.setAbsolutePosition(477.5f, 23.5f);
            coverImage.scaleToFit(432f, 432f);
            /// Cut marks
            Drawable d5 = getResources().getDrawable(R.drawable.cover_pdf_cut_marks);
            Bitmap bitmap5 = ((BitmapDrawable) d5).getBitmap();
            ByteArrayOutputStream stream5 = new ByteArrayOutputStream();
            bitmap5.compress(Bitmap.CompressFormat.PNG, 100, stream5);
            Image cutMarks = Image.getInstance(stream5.toByteArray());
            cutMarks.setAbsolutePosition(0, 0);
            cutMarks.scaleToFit(933f, 479f);
            // IMAGES
            document.newPage();
            document.add(cutMarks);
            document.add(backCoverLogo);
            document.add(socialLogo);
            document.add(spineImag);
            document.add(coverImage);
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }
    }

    private static void drawAlbumCode(PdfWriter writer, String text, BaseFont font, BaseColor color) {
        try {
            PdfContentByte over = writer.getDirectContent();
            over.saveState();
            over.beginText();
            over.moveText(396.5f, 45.5f);
            over.setColorFill(color);
            over.setFontAndSize(font, 8);
            over.showText(text);
            over.endText();
            over.restoreState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void buildCoverPdf() {
        try {
            Document document1 = new Document();

            File roothDir = new File(getApplicationContext().getFilesDir(), "FLASHBACK_TEMP/" + userId + "/" + albumId);
            if (!roothDir.exists()) //check if directory existed
                roothDir.mkdirs();
            File myFiles = new File(roothDir.getAbsolutePath() + "/" + "album_cover.pdf");

            PdfWriter writer = PdfWriter.getInstance(document1, new java.io.FileOutputStream(myFiles.getAbsolutePath()));
            document1.open();

            Rectangle rectangle = new Rectangle(933f, 479f);
            document1.setPageSize(rectangle);
            document1.setMargins(scaleDp(0), scaleDp(0), scaleDp(0), scaleDp(0));

            try {
                String coverImagePath = getApplicationContext().getFilesDir() + "/FLASHBACK_TEMP/" + userId + "/" + albumId + "/" + "img_album_front_cover.jpeg";
                Drawable d1 = getResources().getDrawable(R.drawable.ic_pdf_back_cover_logo);
                Bitmap bitmap1 = ((BitmapDrawable) d1).getBitmap();
                ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
                bitmap1.compress(Bitmap.CompressFormat.PNG, 100, stream1);
                Image backCoverLogo = Image.getInstance(stream1.toByteArray());
                backCoverLogo.setAbsolutePosition(189.5f, 219.5f);
                backCoverLogo.scaleToFit(101f, 41f);
                /// IMG
                Drawable d2 = getResources().getDrawable(R.drawable.socialcoordinates);
                Bitmap bitmap2 = ((BitmapDrawable) d2).getBitmap();
                ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
                bitmap2.compress(Bitmap.CompressFormat.PNG, 100, stream2);
                Image socialLogo = Image.getInstance(stream2.toByteArray());
                socialLogo.setAbsolutePosition(56.5f, 45.5f);
                socialLogo.scaleToFit(120, 80);
                /// Spine image
                Drawable d3 = getResources().getDrawable(R.drawable.ic_pdf_spine_logo);
                Bitmap bitmap3 = ((BitmapDrawable) d3).getBitmap();
                ByteArrayOutputStream stream3 = new ByteArrayOutputStream();
                bitmap3.compress(Bitmap.CompressFormat.PNG, 100, stream3);
                Image spineImag = Image.getInstance(stream3.toByteArray());
                spineImag.setAbsolutePosition(460.1f, 238.5f);
                spineImag.scaleToFit(12, 31);
                Image coverImage = Image.getInstance(coverImagePath);
                coverImage.setAbsolutePosition(477.5f, 23.5f);
                coverImage.scaleToFit(432f, 432f);
                /// Cut marks
                Drawable d5 = getResources().getDrawable(R.drawable.cover_pdf_cut_marks);
                Bitmap bitmap5 = ((BitmapDrawable) d5).getBitmap();
                ByteArrayOutputStream stream5 = new ByteArrayOutputStream();
                bitmap5.compress(Bitmap.CompressFormat.PNG, 100, stream5);
                Image cutMarks = Image.getInstance(stream5.toByteArray());
                cutMarks.setAbsolutePosition(0, 0);
                cutMarks.scaleToFit(rectangle.getWidth(), rectangle.getHeight());
                // IMAGES
                document1.newPage();
                document1.add(cutMarks);
                document1.add(backCoverLogo);
                document1.add(socialLogo);
                document1.add(spineImag);
                document1.add(coverImage);
            } catch (DocumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            advanceProgress();
            BaseFont bf = BaseFont.createFont("assets/avenir_medium.otf", "UTF-8", true);
            BaseColor myColor = new BaseColor(173, 173, 173);
            String albumCode = prefs.getString("album_code");
            try {
                PdfContentByte over = writer.getDirectContent();
                over.saveState();
                over.beginText();
                over.moveText(396.5f, 45.5f);
                over.setColorFill(myColor);
                over.setFontAndSize(bf, 8);
                over.showText(albumCode);
                over.endText();
                over.restoreState();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String albumNameString = albumInfo.albumName;

            if (!TextUtils.isEmpty(albumNameString)) {
                LinearLayout linearLayout2 = new LinearLayout(UploadPdfActivity.this);
                Typeface tfAvenirMedium = ResourcesCompat.getFont(UploadPdfActivity.this, R.font.avenir_medium);
                Bitmap textBitmap = Bitmap.createBitmap(770, 110, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(textBitmap);

                final TextView albumNameText = new TextView(UploadPdfActivity.this);
                albumNameText.setVisibility(View.VISIBLE);
                albumNameText.setText(albumNameString);
                albumNameText.setTypeface(tfAvenirMedium);
                albumNameText.setTextColor(Color.parseColor("#ADADAD"));
                albumNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);

                linearLayout2.addView(albumNameText);
                linearLayout2.measure(canvas.getWidth(), canvas.getHeight());
                linearLayout2.layout(0, 0, canvas.getWidth(), canvas.getHeight());
                linearLayout2.draw(canvas);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                textBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                Image textImage1 = Image.getInstance(stream.toByteArray());
                textImage1.setAbsolutePosition(459.2f, 277.5f);
                textImage1.scaleToFit(new Rectangle(154.5f, 24));
                textImage1.setRotationDegrees(90);
                document1.add(textImage1);
                linearLayout2.removeAllViews();
            }

            document1.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPdfBuild() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        LinearLayout linearLayout = new LinearLayout(UploadPdfActivity.this);
        Typeface tfAvenirRoman = ResourcesCompat.getFont(UploadPdfActivity.this, R.font.avenir_roman);
        buildSubscription = io.reactivex.Observable.fromCallable(() -> buildPdf(432, 432, 432f, tfAvenirRoman, linearLayout)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPdfBuilt, this::onBuildError);
    }

    /**
     * Same dialog as onBuildError: not cancelable, and Ok closes the screen.
     */
    private void showFailureDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(UploadPdfActivity.this).
                    setMessage("Something went wrong. Please try again.").
                    setPositiveButton("Ok", this::onOkClicked).
                    setCancelable(false).create();
            dialog.show();
        }
    }
}
