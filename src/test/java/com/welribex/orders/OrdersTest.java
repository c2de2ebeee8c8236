/*
 * Drives the Orders screen end to end under Robolectric: each test signs in, places orders on the
 * server through the same ApiService calls the app makes, marks some as delivered, then opens
 * Home, Profile and Orders and checks the current and past lists, the details screen and the PDF
 * viewer. addAddress and placeOrder build each order from a generated PNG and iText PDFs with
 * known page counts, so the viewer's page count can be checked against them. Lists, images and
 * PDFs appear only after asynchronous work, so every such check goes through await, which polls
 * while advancing the main looper. Screens.awaitStarted returns the intent a tap starts, and the
 * test builds the next activity from it.
 */
package com.welribex.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.welribex.R;
import com.welribex.Screens;
import com.welribex.StandInServer;
import com.welribex.home.activity.HomeActivity;
import com.welribex.home.activity.OrderDetailsActivity;
import com.welribex.home.model.addresses.AddressesItem;
import com.welribex.home.model.orderlist.DeliveredItem;
import com.welribex.home.model.orderlist.ItemShippedItem;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;
import com.welribex.utils.CommonUtils;
import com.welribex.webview.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The Orders sub-tab of Profile: the order list, an order's details and its PDFs. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Test
    public void orderListShowsShippedAndDeliveredOrdersNewestFirst() throws Exception {
        Intent homeIntent = Screens.signIn();
        // The token comes from the application context, so the orders placed below belong to the
        // account the signed-in UI shows.
        String token = CommonUtils.bearerToken(RuntimeEnvironment.getApplication());
        // All four orders share this one address, which has an empty landmark.
        int address = addAddress(token, "");
        String[] ids = new String[4];
        // Spacing the orders keeps their created_at values distinct, so newest first means ids[3],
        // ids[2], ids[1], ids[0].
        for (int i = 0; i < 4; i++) {
            if (i > 0) Thread.sleep(1100); // created_at has whole seconds
            ids[i] = placeOrder(token, address, "Album " + i, 1);
        }
        // Delivering orders 0 and 2 leaves 1 and 3 as shipped, so the current list is expected to
        // show [3, 1] and the past list [2, 0].
        StandInServer.get().markDelivered(ids[0]);
        StandInServer.get().markDelivered(ids[2]);

        HomeActivity home = openOrders(homeIntent);
        RecyclerView current = home.findViewById(R.id.rcvCurrentOrders);
        RecyclerView past = home.findViewById(R.id.rcvPastOrders);
        // Both adapters bind only after the order list response arrives, so the row counts are
        // polled rather than read once.
        await(() -> current.getChildCount() == 2 && past.getChildCount() == 2);

        // Shipped rows are expected to show today plus seven days, which is 604,800,000 ms,
        // formatted as yyyy-MM-dd after an "ETA: " prefix.
        String eta = "ETA: " + new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
        assertRow(current.getChildAt(0), ids[3], "Shipped", eta);
        assertRow(current.getChildAt(1), ids[1], "Shipped", eta);
        // A null eta makes assertRow check for a full timestamp instead of an ETA.
        assertRow(past.getChildAt(0), ids[2], "Delivered", null);
        assertRow(past.getChildAt(1), ids[0], "Delivered", null);
        assertEquals("Past Orders", text(home, R.id.tvPastOrderText));
        assertEquals(View.GONE, home.findViewById(R.id.noOrderText).getVisibility());
        // Cover images load after the rows are bound, so only the first row of each list is polled
        // for a drawable.
        await(() -> ((ImageView) current.getChildAt(0).findViewById(R.id.ivProfilePic)).getDrawable() != null
                && ((ImageView) past.getChildAt(0).findViewById(R.id.ivProfilePic)).getDrawable() != null);
    }

    @Test
    public void emptyListsShowTheNoOrderTextThenNoPastOrders() throws Exception {
        Intent homeIntent = Screens.signIn();
        HomeActivity home = openOrders(homeIntent);
        // With no orders at all, the screen shows only noOrderText and hides both section headers.
        await(() -> home.findViewById(R.id.noOrderText).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.tvCurrentOrderText).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tvPastOrderText).getVisibility());

        String token = CommonUtils.bearerToken(home);
        placeOrder(token, addAddress(token, ""), "Only", 1);
        // Leaving for the Account sub-tab and returning to Orders reloads the list, which picks up
        // the order placed after the first load.
        home.findViewById(R.id.llAccount).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.llOrder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView current = home.findViewById(R.id.rcvCurrentOrders);
        await(() -> current.getChildCount() == 1);
        // With current orders but no delivered ones, the past header stays visible and carries
        // this text instead of being hidden.
        assertEquals("NO PAST ORDERS", text(home, R.id.tvPastOrderText));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvPastOrderText).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.noOrderText).getVisibility());
    }

    @Test
    public void tappingAnOrderOpensItsDetails() throws Exception {
        Intent homeIntent = Screens.signIn();
        String token = CommonUtils.bearerToken(RuntimeEnvironment.getApplication());
        // Quantities 2 and 3 at the unit price of 499 set in placeOrder give the expected amounts
        // 998 and 1497, and only the delivered order has a landmark.
        String delivered = placeOrder(token, addAddress(token, "Near the park"), "Trip", 2);
        String shipped = placeOrder(token, addAddress(token, ""), "Home", 3);
        StandInServer.get().markDelivered(delivered);
        HomeActivity home = openOrders(homeIntent);
        RecyclerView current = home.findViewById(R.id.rcvCurrentOrders);
        RecyclerView past = home.findViewById(R.id.rcvPastOrders);
        await(() -> current.getChildCount() == 1 && past.getChildCount() == 1);

        current.getChildAt(0).performClick();
        Intent intent = Screens.awaitStarted(home, 5000);
        // Shipped rows pass an ItemShippedItem under "shippeditems", while delivered rows pass a
        // DeliveredItem under "delivereditem".
        ItemShippedItem item = (ItemShippedItem) intent.getSerializableExtra("shippeditems");
        assertEquals(shipped, item.getOrderId());
        // Robolectric does not launch started activities itself, so the details screen is built
        // from the captured intent.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // The shipped order's address is expected as plain lines without commas, because its
        // landmark is empty.
        assertDetails(details, shipped, "Shipped", "3", "1497", "12\nMG Road\nPune, Maharashtra - 411001", item.getCreatedAt());

        past.getChildAt(0).performClick();
        intent = Screens.awaitStarted(home, 5000);
        DeliveredItem done = (DeliveredItem) intent.getSerializableExtra("delivereditem");
        assertEquals(delivered, done.getOrderId());
        details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // The delivered order's address is expected with commas and a landmark line between the
        // street and the city.
        assertDetails(details, delivered, "Delivered", "2", "998",
                "12,\nMG Road,\nNear the park,\nPune, Maharashtra - 411001", done.getCreatedAt());
    }

    @Test
    public void pdfButtonsShowTheOrdersPdfsAndBackClosesTheViewer() throws Exception {
        Intent homeIntent = Screens.signIn();
        String token = CommonUtils.bearerToken(RuntimeEnvironment.getApplication());
        placeOrder(token, addAddress(token, ""), "Pdfs", 1);
        HomeActivity home = openOrders(homeIntent);
        RecyclerView current = home.findViewById(R.id.rcvCurrentOrders);
        await(() -> current.getChildCount() == 1);
        current.getChildAt(0).performClick();
        Intent intent = Screens.awaitStarted(home, 5000);
        ItemShippedItem item = (ItemShippedItem) intent.getSerializableExtra("shippeditems");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();

        // The cover PDF was made with one page and the photos PDF with three, so each viewer must
        // report exactly that many pages.
        assertPdfShown(details, R.id.btnCoverPdf, item.getAlbum().getCoverPdfPath() + item.getAlbum().getCoverPdf(), 1);
        assertPdfShown(details, R.id.btnPhotosPDF,
                item.getAlbum().getThirtySixImagePdfPath() + item.getAlbum().getThirtySixImagePdf(), 3);
    }

    @Test
    public void aPdfTheServerDoesNotHoldShowsAnError() throws Exception {
        // No order uploaded a file at this path, so loading it must fail.
        String link = StandInServer.get().rootUrl() + "app/code/public/uploads/0/missing.pdf";
        WebviewActivity viewer = Robolectric.buildActivity(WebviewActivity.class,
                new Intent().putExtra("link", link)).setup().get();
        // The progress bar is hidden when loading ends, whether it succeeds or fails, so the toast
        // is read only after that point.
        await(() -> viewer.binding.progressBar.getVisibility() == View.GONE);
        assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, viewer.binding.pdfViewer.getPageCount());
    }

    // ---- helpers ----

    private static void assertPdfShown(OrderDetailsActivity details, int button, String link, int pages) throws Exception {
        // The button must start WebviewActivity with the full link, which is the path followed by
        // the file name.
        details.findViewById(button).performClick();
        Intent intent = Screens.awaitStarted(details, 5000);
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("link"));
        WebviewActivity viewer = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        // The page count is polled because the PDF is fetched and rendered asynchronously.
        await(() -> viewer.binding.pdfViewer.getPageCount() == pages);
        assertEquals(View.GONE, viewer.binding.progressBar.getVisibility());
        // The toolbar's back icon is expected to finish the viewer.
        viewer.binding.toolbar.ivBack.performClick();
        assertTrue(viewer.isFinishing());
    }

    private static void assertDetails(OrderDetailsActivity details, String orderId, String status, String quantity,
                                      String amount, String address, String createdAt) throws Exception {
        // createdAt arrives as yyyy-MM-dd HH:mm:ss and is shown as day without a leading zero,
        // full month name in the default locale, and year.
        String date = new SimpleDateFormat("d MMMM yyyy").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createdAt));
        // The collapsing toolbar's title is the order id.
        assertEquals(orderId, details.binding.toolbarLayout.getTitle().toString());
        assertEquals("Asha Rao", details.binding.includedContent.name.getText().toString());
        assertEquals(address, details.binding.includedContent.address.getText().toString());
        assertEquals("9876543210", details.binding.includedContent.phone.getText().toString());
        assertEquals(quantity, details.binding.includedContent.quantity.getText().toString());
        assertEquals(status, details.binding.includedContent.status.getText().toString());
        // The amount is shown after the R.string.Rs prefix with no space between them.
        assertEquals(details.getString(R.string.Rs) + amount, details.binding.includedContent.amount.getText().toString());
        assertEquals(date, details.binding.includedContent.date.getText().toString());
        // The details image loads asynchronously, so it is polled like the list images.
        await(() -> details.binding.expandedImage.getDrawable() != null);
    }

    private static void assertRow(View row, String orderId, String status, String eta) {
        // The album name view shows the order id rather than the album title.
        assertEquals(orderId, ((TextView) row.findViewById(R.id.tvAlbumName)).getText().toString());
        assertEquals(status, ((TextView) row.findViewById(R.id.tvAlubumStatus)).getText().toString());
        String shown = ((TextView) row.findViewById(R.id.tvEtaText)).getText().toString();
        // The message argument puts the shown text into the failure report when the pattern does
        // not match.
        if (eta != null) assertEquals(eta, shown);
        else assertTrue(shown, shown.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Home, then the Profile tab, then its Orders sub-tab, as the user taps them. */
    private static HomeActivity openOrders(Intent homeIntent) {
        // Each click is followed by idling the main looper so work posted by the click, such as
        // showing the sub-tab, runs before the next view lookup.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        home.binding.llProfileView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.llOrder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is ten seconds from the first check, and a condition that is already true
        // returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round advances the main looper by 20 ms of simulated time and then sleeps 20 ms
            // of real time, so callbacks posted from other threads can arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    // ---- orders placed through the server as the app places them ----

    private static ApiService api() {
        // A new service proxy is created on each call from the Retrofit instance that ApiClient
        // returns.
        return ApiClient.getRetrofit().create(ApiService.class);
    }

    /** Adds an address and returns its id (the newest address of the list). */
    private static int addAddress(String token, String landmark) throws Exception {
        // The add response is not read; the new id is taken from a fresh list fetch.
        api().addUserAddress(token, "Asha", "Rao", "12", "MG Road", "Pune", landmark, "411001", "9876543210", "Maharashtra")
                .execute();
        List<AddressesItem> list = api().getUserAddressList(token).execute().body().getAPIService().getBody().getData()
                .getAddresses();
        // The newest address is taken as the last entry, and an empty list makes get(-1) throw.
        return list.get(list.size() - 1).getId();
    }

    /** createAlbum with the three files as UploadPdfActivity sends them, then addOrderCod; returns the order id. */
    private static String placeOrder(String token, int addressId, String title, int quantity) throws Exception {
        // The part field names and MIME types match what the server expects for the cover image,
        // the cover PDF and the 36-image PDF.
        MediaType text = MediaType.parse("text/plain");
        MultipartBody.Part cover = MultipartBody.Part.createFormData("cover_image", "cover.png",
                RequestBody.create(MediaType.parse("image/png"), png()));
        MultipartBody.Part coverPdf = MultipartBody.Part.createFormData("cover_pdf", "cover.pdf",
                RequestBody.create(MediaType.parse("application/pdf"), pdf(1)));
        MultipartBody.Part photosPdf = MultipartBody.Part.createFormData("thirty_six_image_pdf", "album.pdf",
                RequestBody.create(MediaType.parse("application/pdf"), pdf(3)));
        // An album code is requested first and then sent as a text part of createAlbum.
        String code = api().generateAlbumCode(token).execute().body().getAPIService().getBody().getData().getAlbumCode();
        String orderId = api().createAlbum(token, RequestBody.create(text, code), RequestBody.create(text, title), cover,
                coverPdf, photosPdf, quantity, 499, addressId).execute().body().getaPIService().getBody().getData()
                .getOrder().getOrderId();
        // The cash-on-delivery amount is 499 times the quantity, so a quantity of 3 sends "1497",
        // and the call must succeed before the order id is trusted.
        assertTrue(api().addOrderCod(token, orderId, String.valueOf(499 * quantity)).execute().isSuccessful());
        return orderId;
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new TYPE_INT_RGB image is all zero pixels, so this writes a 60 by 40 black PNG.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private static byte[] pdf(int pages) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document();
        PdfWriter.getInstance(doc, out);
        doc.open();
        for (int i = 0; i < pages; i++) {
            // iText ignores newPage while the current page is empty, so the first call adds no
            // blank page and the page count equals the pages argument.
            doc.newPage();
            doc.add(new Paragraph("Page " + (i + 1)));
        }
        // Closing the document flushes the PDF into out, so the bytes are complete only after this
        // call.
        doc.close();
        return out.toByteArray();
    }
}
