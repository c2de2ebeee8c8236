/*
 * Shows one order. initViews reads a "shippeditems" or a "delivereditem" serializable extra and
 * copies its order id, status, first address, quantity, price, date and album URLs into string
 * fields. It then writes those fields to the views and loads the cover with Glide. If both extras
 * are present, the delivered item is read second and its values overwrite the shipped ones; if
 * neither is present the fields stay null. The buttons later open the stored PDF URLs in
 * WebviewActivity, and back or the cancel icon close the screen with a slide-down transition.
 */
package com.welribex.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.ActivityOrderDetailsBinding;
import com.welribex.home.model.orderlist.DeliveredItem;
import com.welribex.home.model.orderlist.ItemShippedItem;
import com.welribex.webview.WebviewActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderDetailsActivity extends BaseActivity<ActivityOrderDetailsBinding> implements View.OnClickListener {

    /**
     * These fields are filled by initViews or the set*ItemDetails helpers and then read by the
     * views and by onClick; each stays null when no item extra was passed.
     */
    String orderId;
    String status;
    String customerName;
    String address;
    String phone;
    String quantity;
    String coverImageUrl;
    String photosPdfUrl;
    String invoicePdfUrl;
    String price;
    String orderDate;
    /**
     * Quantity times 499 in int arithmetic, e.g. a quantity of 3 gives 1497.
     */
    int totalPrice;

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_order_details;
    }

    @Override
    public final void initViews() {

        setSupportActionBar(binding.toolbar);

        binding.btnCoverPdf.setOnClickListener(this);
        binding.btnPhotosPdf.setOnClickListener(this);
        binding.ivCancel.setOnClickListener(this);
        // A cast of null succeeds, so a missing extra yields null rather than an exception; an
        // extra of another type would throw ClassCastException.
        ItemShippedItem shippedItem = (ItemShippedItem) getIntent().getSerializableExtra("shippeditems");
        DeliveredItem deliveredItem = (DeliveredItem) getIntent().getSerializableExtra("delivereditem");

        if (shippedItem != null) {
            orderId = shippedItem.getOrderId() + "";
            // Each URL joins a path and a file name with nothing in between, so any separator must
            // already end the path value.
            coverImageUrl = shippedItem.getAlbum().getCoverImagePath() + shippedItem.getAlbum().getCoverImage();

            // A ParseException is only printed, so orderDate keeps null or its earlier value and
            // the date view may show nothing.
            try {
                orderDate = formatOrderDate(shippedItem.getCreatedAt());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // E.g. a quantity of 2 gives totalPrice 998, and price becomes the R.string.Rs text
            // followed by "998".
            totalPrice = shippedItem.getQuantity() * 499;
            status = shippedItem.getStatus();
            quantity = String.valueOf(shippedItem.getQuantity());
            price = getString(R.string.Rs) + String.valueOf(totalPrice);
            // Only the first address is used; an empty address list throws
            // IndexOutOfBoundsException here.
            customerName = shippedItem.getAddresses().get(0).getFirstName() + " " + shippedItem.getAddresses().get(0).getLastName();

            String line1 = shippedItem.getAddresses().get(0).getFlatNumber();
            String line2 = shippedItem.getAddresses().get(0).getStreet();
            String line3 = shippedItem.getAddresses().get(0).getLandmark();
            String city = shippedItem.getAddresses().get(0).getCity();
            String state = shippedItem.getAddresses().get(0).getState();
            String pinCode = shippedItem.getAddresses().get(0).getPinCode();

            // isEmpty treats null and "" alike. Without a landmark the lines are joined by bare
            // newlines; with one, each line but the last ends in a comma, e.g. "12,\nMain
            // Road,\nNear Park,\nPune, MH - 411001".
            if (TextUtils.isEmpty(line3))
                address = line1 + "\n" + line2 + "\n" + city + ", " + state + " - " + pinCode;
            else
                address = line1 + ",\n" + line2 + ",\n" + line3 + ",\n" + city + ", " + state + " - " + pinCode;

            phone = shippedItem.getAddresses().get(0).getPhoneNumber();
            invoicePdfUrl = shippedItem.getAlbum().getCoverPdfPath() + shippedItem.getAlbum().getCoverPdf();
            photosPdfUrl = shippedItem.getAlbum().getThirtySixImagePdfPath() + shippedItem.getAlbum().getThirtySixImagePdf();

        }

        if (deliveredItem != null) {
            orderId = deliveredItem.getOrderId() + "";
            coverImageUrl = deliveredItem.getAlbum().getCoverImagePath() + deliveredItem.getAlbum().getCoverImage();

            try {
                orderDate = formatOrderDate(deliveredItem.getCreatedAt());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            status = deliveredItem.getStatus();
            quantity = String.valueOf(deliveredItem.getQuantity());
            totalPrice = deliveredItem.getQuantity() * 499;
            price = getString(R.string.Rs) + String.valueOf(totalPrice);
            customerName = deliveredItem.getAddresses().get(0).getFirstName() + " " + deliveredItem.getAddresses().get(0).getLastName();

            String line1 = deliveredItem.getAddresses().get(0).getFlatNumber();
            String line2 = deliveredItem.getAddresses().get(0).getStreet();
            String line3 = deliveredItem.getAddresses().get(0).getLandmark();
            String city = deliveredItem.getAddresses().get(0).getCity();
            String state = deliveredItem.getAddresses().get(0).getState();
            String pinCode = deliveredItem.getAddresses().get(0).getPinCode();

            if (TextUtils.isEmpty(line3))
                address = line1 + "\n" + line2 + "\n" + city + ", " + state + " - " + pinCode;
            else
                address = line1 + ",\n" + line2 + ",\n" + line3 + ",\n" + city + ", " + state + " - " + pinCode;

            phone = deliveredItem.getAddresses().get(0).getPhoneNumber();
            invoicePdfUrl = deliveredItem.getAlbum().getCoverPdfPath() + deliveredItem.getAlbum().getCoverPdf();
            photosPdfUrl = deliveredItem.getAlbum().getThirtySixImagePdfPath() + deliveredItem.getAlbum().getThirtySixImagePdf();
        }

        // Reached whether or not an item was found; setText accepts null and leaves the view
        // empty.
        binding.includedContent.name.setText(customerName);
        binding.includedContent.status.setText(status);
        binding.includedContent.address.setText(address);
        binding.includedContent.phone.setText(phone);
        binding.includedContent.quantity.setText(quantity);
        binding.toolbarLayout.setTitle(orderId);
        binding.includedContent.amount.setText(price);
        binding.includedContent.date.setText(orderDate);

        // centerCrop becomes the default for this request manager, so the cover fills
        // expandedImage and is cropped to its shape.
        RequestOptions options = new RequestOptions();
        options.centerCrop();

        Glide.with(this)
                .applyDefaultRequestOptions(options)
                .load(coverImageUrl)
                .into(binding.expandedImage);
    }

    @Override
    public final boolean useFullscreen() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition runs after finish so the slide-down applies to this activity
        // closing.
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_to_bottom);
    }

    @Override
    public void onClick(View view) {
        // ivCancel reuses onBackPressed so both ways out share one exit transition; each PDF
        // button passes its stored URL to openLink.
        switch (view.getId()) {
            case R.id.btnCoverPdf:
                openLink(invoicePdfUrl);
                break;
            case R.id.btnPhotosPDF:
                openLink(photosPdfUrl);
                break;
            case R.id.ivCancel:
                onBackPressed();
                break;
        }
    }

    /**
     * Fills the same fields as the delivered branch of initViews; showDetails must run afterwards
     * to push them to the views.
     */
    private void setDeliveredItemDetails(DeliveredItem item) {
        orderId = "" + item.getOrderId();
        coverImageUrl = item.getAlbum().getCoverImagePath() + item.getAlbum().getCoverImage();

        try {
            orderDate = formatOrderDate(item.getCreatedAt());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        status = item.getStatus();
        quantity = String.valueOf(item.getQuantity());
        totalPrice = item.getQuantity() * 499;
        price = getString(R.string.Rs) + String.valueOf(totalPrice);
        customerName = item.getAddresses().get(0).getFirstName() + " " + item.getAddresses().get(0).getLastName();

        String line1 = item.getAddresses().get(0).getFlatNumber();
        String line2 = item.getAddresses().get(0).getStreet();
        String line3 = item.getAddresses().get(0).getLandmark();
        String city = item.getAddresses().get(0).getCity();
        String state = item.getAddresses().get(0).getState();
        String pinCode = item.getAddresses().get(0).getPinCode();

        if (TextUtils.isEmpty(line3))
            address = line1 + "\n" + line2 + "\n" + city + ", " + state + " - " + pinCode;
        else
            address = line1 + ",\n" + line2 + ",\n" + line3 + ",\n" + city + ", " + state + " - " + pinCode;

        phone = item.getAddresses().get(0).getPhoneNumber();
        invoicePdfUrl = item.getAlbum().getCoverPdfPath() + item.getAlbum().getCoverPdf();
        photosPdfUrl = item.getAlbum().getThirtySixImagePdfPath() + item.getAlbum().getThirtySixImagePdf();
    }

    /**
     * Fills the same fields as the shipped branch of initViews; showDetails must follow it for the
     * values to appear.
     */
    private void setShippedItemDetails(ItemShippedItem item) {
        orderId = "" + item.getOrderId();
        coverImageUrl = item.getAlbum().getCoverImagePath() + item.getAlbum().getCoverImage();

        try {
            orderDate = formatOrderDate(item.getCreatedAt());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        totalPrice = item.getQuantity() * 499;
        status = item.getStatus();
        quantity = String.valueOf(item.getQuantity());
        price = getString(R.string.Rs) + String.valueOf(totalPrice);
        customerName = item.getAddresses().get(0).getFirstName() + " " + item.getAddresses().get(0).getLastName();

        String line1 = item.getAddresses().get(0).getFlatNumber();
        String line2 = item.getAddresses().get(0).getStreet();
        String line3 = item.getAddresses().get(0).getLandmark();
        String city = item.getAddresses().get(0).getCity();
        String state = item.getAddresses().get(0).getState();
        String pinCode = item.getAddresses().get(0).getPinCode();

        if (TextUtils.isEmpty(line3))
            address = line1 + "\n" + line2 + "\n" + city + ", " + state + " - " + pinCode;
        else
            address = line1 + ",\n" + line2 + ",\n" + line3 + ",\n" + city + ", " + state + " - " + pinCode;

        phone = item.getAddresses().get(0).getPhoneNumber();
        invoicePdfUrl = item.getAlbum().getCoverPdfPath() + item.getAlbum().getCoverPdf();
        photosPdfUrl = item.getAlbum().getThirtySixImagePdfPath() + item.getAlbum().getThirtySixImagePdf();
    }

    /**
     * Does the same view writes as the end of initViews, so it must run after one of the
     * set*ItemDetails methods or the views receive null values.
     */
    private void showDetails() {
        binding.includedContent.name.setText(customerName);
        binding.includedContent.status.setText(status);
        binding.includedContent.address.setText(address);
        binding.includedContent.phone.setText(phone);
        binding.includedContent.quantity.setText(quantity);
        binding.toolbarLayout.setTitle(orderId);
        binding.includedContent.amount.setText(price);
        binding.includedContent.date.setText(orderDate);

        RequestOptions options = new RequestOptions();
        options.centerCrop();

        Glide.with(this)
                .applyDefaultRequestOptions(options)
                .load(coverImageUrl)
                .into(binding.expandedImage);
    }

    // Opens the given link in the in-app web view
    private void openLink(String link) {
        Intent intent = new Intent(OrderDetailsActivity.this, WebviewActivity.class);
        // WebviewActivity receives the URL under the "link" extra; the slide-in from the bottom
        // pairs with the slide-down used when this screen closes.
        intent.putExtra("link", link);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anim);
    }

    // Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a display date such as "1 January 2020"
    private static String formatOrderDate(String date) throws ParseException {
        // Both formats use the default locale and time zone, so the month name follows the device
        // language; text that does not match the input pattern throws ParseException, which every
        // caller catches and prints.
        Date parsedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
        SimpleDateFormat displayFormat = new SimpleDateFormat("d MMMM yyyy");
        return displayFormat.format(parsedDate);
    }
}
