/*
 * Walks the order of a completed album screen by screen: Home's album grid, review, checkout, the
 * address step, building and uploading two PDFs, the upload success screen with cash on delivery
 * or online payment, and back to Home. Every test starts from openCheckout, which signs in and
 * writes a fresh album of JPEG pages to files and the database. The other helpers chain onto it:
 * openAddressStep adds server addresses and passes checkout, uploadIntent presses Next on a single
 * ticked address, and openSuccessScreen lets the upload finish. Each screen is built with
 * Robolectric from the intent the previous one started, and waits poll the main looper. Failures
 * are forced through StandInServer.fail, the connectivity shadow, a broken photo file or a deleted
 * address, and each forced server failure is undone in a finally.
 */
package com.welribex.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welribex.R;
import com.welribex.Screens;
import com.welribex.address_step.AddressActivity;
import com.welribex.checkout.CheckoutActivity;
import com.welribex.database.AlbumPhoto;
import com.welribex.database.MyDatabase;
import com.welribex.database.UserAlbum;
import com.welribex.home.activity.AddAddressActivity;
import com.welribex.home.activity.HomeActivity;
import com.welribex.home.model.addresses.AddressesItem;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;
import com.welribex.payment.PaymentActivity;
import com.welribex.review.ReviewActivity;
import com.welribex.successscreen.PaymentFailureActivity;
import com.welribex.successscreen.PaymentSuccessActivity;
import com.welribex.StandInServer;
import com.welribex.uploadpdf.UploadPdfActivity;
import com.welribex.uploadpdf.UploadPdfSuccessActivity;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;
import com.welribex.utils.CommonUtils;
import com.welribex.utils.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import paymentgateway.PaymentGateway;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Issue 11: ordering a completed album, from sign-in, Home's album grid and review's Next. */
@RunWith(RobolectricTestRunner.class)
public class OrderAlbumTest {
    /**
     * The application context that MyDatabase, SessionManager and the files directory are all
     * opened from.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Single worker that off uses for database calls; tearDown shuts it down after every test.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    /**
     * Set by openCheckout for each test; used for file paths and to match the album_id extras.
     */
    private String albumId;
    /**
     * Kept so the cash on delivery test can hand Home a new intent on the same instance.
     */
    private ActivityController<HomeActivity> home;

    @After
    public void tearDown() {
        io.shutdownNow();
    }

    // ---- 1. checkout ----

    @Test
    public void checkoutShowsTheAlbumCountsQuantityAndPriceThenOpensTheAddressStep() throws Exception {
        CheckoutActivity checkout = openCheckout();

        assertEquals("Goa trip", checkout.binding.tvName.getText().toString());
        // The cover image is loaded after the screen opens, so the check waits for a drawable
        // before reading counts.
        await(() -> ((ImageView) checkout.findViewById(R.id.circular_image)).getDrawable() != null);
        assertQuantity(checkout, "1", "Price : Rs.499.00");
        checkout.findViewById(R.id.img_decrement).performClick();
        // Decrement at quantity 1 does nothing, so the count never drops below one copy.
        assertQuantity(checkout, "1", "Price : Rs.499.00");
        checkout.findViewById(R.id.img_increment).performClick();
        checkout.findViewById(R.id.img_increment).performClick();
        // The price is 499 per copy: three copies give 1497, shown with a thousands comma and two
        // decimals.
        assertQuantity(checkout, "3", "Price : Rs.1,497.00");
        checkout.findViewById(R.id.img_decrement).performClick();
        assertQuantity(checkout, "2", "Price : Rs.998.00");

        checkout.findViewById(R.id.btnNext).performClick();
        Intent next = Screens.awaitStarted(checkout, 5000);
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(albumId, next.getStringExtra("album_id"));
        assertEquals(2, next.getIntExtra("quantity", 0));
        // The extra and the stored price hold the plain total without decimals, "998" for two
        // copies, unlike the formatted text on screen.
        assertEquals("998", next.getStringExtra("price"));
        SessionManager prefs = new SessionManager(context);
        assertEquals("2", prefs.getValue("order_count"));
        assertEquals("998", prefs.getValue("price"));
        assertEquals(albumId, prefs.getString("selected_album_id"));
    }

    // ---- 2. delivery address ----

    @Test
    public void addressStepListsAddsDeletesTicksAndGetsAnAlbumCodeForTheUpload() throws Exception {
        // Two addresses are added: one with a landmark and one with an empty landmark, giving two
        // cards.
        AddressActivity step = openAddressStep("Leafy Lane", "");
        RecyclerView list = step.findViewById(R.id.rcvAddress);
        awaitCards(list, 2);
        // A card joins house, street, landmark and city with a comma and a line break each, then
        // state and pin on the last line.
        assertEquals("4B,\nHill Road,\nLeafy Lane,\nPune, Maharashtra - 411001", cardText(list, 0, R.id.tvAddress));

        list.getChildAt(1).findViewById(R.id.tvDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Address deleted successfully.".equals(ShadowToast.getTextOfLatestToast()));
        awaitCards(list, 1);

        step.findViewById(R.id.add_address_layout).performClick();
        Intent formIntent = Screens.awaitStarted(step, 5000);
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, formIntent).setup().get();
        String[] values = {"Ravi", "Rao", "7", "Lake Road", "Pune", "Maharashtra", "411002", "9876500000"};
        int[] fields = {R.id.etFirstName, R.id.etLastName, R.id.etHouse, R.id.etStreet, R.id.etCity, R.id.etState, R.id.etPin, R.id.etPhone};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) form.findViewById(fields[i])).setText(values[i]);
        }
        form.findViewById(R.id.btnSave).performClick();
        await(form::isFinishing);
        // Robolectric does not hand a finished activity's result back by itself, so the form's
        // result code and intent are relayed to the step by hand.
        shadowOf(step).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // The returned result makes the step reload its list, which now holds the new address as
        // the second card.
        awaitCards(list, 2);
        assertEquals("Ravi Rao", cardText(list, 1, R.id.tvName));

        // Tapping the second card ticks it, so the address that goes on must be the one on Lake
        // Road.
        list.getChildAt(1).performClick();
        step.findViewById(R.id.btnNext).performClick();
        Intent upload = Screens.awaitStarted(step, 10000);
        assertEquals(UploadPdfActivity.class.getName(), upload.getComponent().getClassName());
        AddressesItem ticked = (AddressesItem) upload.getSerializableExtra("selected_address");
        assertEquals("Lake Road", ticked.getStreet());
        assertEquals(ticked.getId(), upload.getIntExtra("address_id", 0));
        assertEquals(albumId, upload.getStringExtra("album_id"));
        assertEquals(1, upload.getIntExtra("quantity", 0));
        assertEquals("499", upload.getStringExtra("price"));
        String code = upload.getStringExtra("album_code");
        // A new code starts with AL followed by eight characters from A to Z and 2 to 9; it is
        // also kept in the session for reuse.
        assertTrue(code, code.matches("AL[A-Z2-9]{8}"));
        assertEquals(code, new SessionManager(context).getString("album_code"));
    }

    @Test
    @Config(shadows = TextToast.class)
    public void nextWithoutATickedAddressAsksForOneAndAKeptAlbumCodeIsReused() throws Exception {
        // A single address with an empty landmark; the list ticks it when it starts.
        AddressActivity step = openAddressStep("");
        RecyclerView list = step.findViewById(R.id.rcvAddress);
        awaitCards(list, 1);

        // Tapping the ticked card unticks it, so Next has no address and must ask for one instead
        // of starting the upload.
        list.getChildAt(0).performClick();
        step.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // TextToast gives the toast a text view, which the step's hint needs before it can show.
        assertEquals("Select any one address.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(step).getNextStartedActivity());

        // With a code already kept in the session, the next Next must pass it on instead of asking
        // the server for a new one.
        new SessionManager(context).putString("album_code", "ALKEPT234");
        list.getChildAt(0).performClick();
        step.findViewById(R.id.btnNext).performClick();
        Intent upload = Screens.awaitStarted(step, 5000);
        assertEquals("ALKEPT234", upload.getStringExtra("album_code"));
    }

    @Test
    public void anAlbumCodeServerErrorOrNoNetworkLeavesNextOnAndSaysSo() throws Exception {
        AddressActivity step = openAddressStep("");
        awaitCards(step.findViewById(R.id.rcvAddress), 1);
        // Forces the album code request to answer 500; the finally passes null so later tests get
        // normal answers again.
        StandInServer.get().fail("generateAlbumCode", 500);
        try {
            step.findViewById(R.id.btnNext).performClick();
            await(() -> "Something went wrong.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StandInServer.get().fail("generateAlbumCode", null);
        }
        // After the failure Next is enabled again, so the user can retry.
        assertTrue(step.findViewById(R.id.btnNext).isEnabled());

        // A kept code means no code request is needed, so only the connectivity check can stop
        // this Next.
        new SessionManager(context).putString("album_code", "ALKEPT234");
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The network is off only for the click and comes back straight after, so later steps and
        // tests are online.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        step.findViewById(R.id.btnNext).performClick();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        shadowOf(Looper.getMainLooper()).idle();
        // Without a network the step must not leave its progress bar showing or Next disabled, and
        // must start nothing.
        assertEquals(View.GONE, step.findViewById(R.id.progressBar).getVisibility());
        assertTrue(step.findViewById(R.id.btnNext).isEnabled());
        assertNull(shadowOf(step).getNextStartedActivity());
        // The shared no-internet dialog shows only while no earlier one is kept (CommonUtils), so
        // it is not awaited; if it shows, its Ok clears that slot for later tests.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    // ---- 3. PDFs and upload ----

    @Test
    public void uploadWritesBothPdfsSendsThemWithProgressAndOpensTheSuccessScreen() throws Exception {
        Intent intent = uploadIntent();
        String code = intent.getStringExtra("album_code");
        UploadPdfActivity upload = Robolectric.buildActivity(UploadPdfActivity.class, intent).setup().get();

        // Sixty seconds allows for building both PDFs from the photos and sending them before the
        // success screen starts.
        Intent next = Screens.awaitStarted(upload, 60000);
        assertEquals(UploadPdfSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100 of 100%", ((TextView) upload.findViewById(R.id.tvUploadStatus)).getText().toString());
        assertFalse(ShadowLog.getLogsForTag("ON PROGRESS UPDATE").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("FINISHED:").isEmpty());
        SessionManager prefs = new SessionManager(context);
        assertEquals(prefs.getString("order_id"), next.getStringExtra("order_id"));
        // The kept album code is cleared once the upload succeeds, so the next order asks for a
        // fresh one, while the success screen still gets this one as an extra.
        assertNull(prefs.getString("album_code"));
        assertEquals(code, next.getStringExtra("album_code"));

        // PDFs are written under FLASHBACK_TEMP, in a folder per user id and album id, which is
        // why userId is read from the database.
        File dir = new File(context.getFilesDir(), "FLASHBACK_TEMP/" + userId() + "/" + albumId);
        PdfReader cover = new PdfReader(new File(dir, "album_cover.pdf").getPath());
        assertEquals(1, cover.getNumberOfPages());
        // The cover PDF is a single page 933 points wide and carries the album code as text.
        assertEquals(933, cover.getPageSize(1).getWidth(), 0);
        assertTrue(PdfTextExtractor.getTextFromPage(cover, 1).contains(code));
        assertEquals(6, images(cover, 1)); // cut marks, two logos, spine logo, front cover, spine name
        PdfReader pages = new PdfReader(new File(dir, "album_images.pdf").getPath());
        // One page per album photo, 36 in all; the last page is checked at 432 points wide.
        assertEquals(36, pages.getNumberOfPages());
        assertEquals(432, pages.getPageSize(36).getWidth(), 0);
        assertEquals(2, images(pages, 36)); // photo and caption
        // The same files must be readable from the server's upload folder for the album_id kept in
        // the session, with the same page counts.
        String uploads = StandInServer.get().rootUrl() + "app/code/public/uploads/" + prefs.getString("album_id") + "/";
        assertEquals(36, new PdfReader(new URL(uploads + "album_images.pdf")).getNumberOfPages());
        assertEquals(1, new PdfReader(new URL(uploads + "album_cover.pdf")).getNumberOfPages());
    }

    @Test
    public void anUnreadablePhotoStopsTheUploadAndSaysSo() throws Exception {
        Intent intent = uploadIntent();
        // Over 512 KB, so the page takes the file as it is.
        java.nio.file.Files.write(new File(context.getFilesDir(), "Albums/" + albumId + "/IMG_5.jpg").toPath(), new byte[600000]);
        UploadPdfActivity upload = Robolectric.buildActivity(UploadPdfActivity.class, intent).setup().get();

        AlertDialog dialog = awaitDialog(60000);
        assertEquals("Something went wrong. Please try again.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(upload).getNextStartedActivity());
    }

    @Test
    public void aRefusedUploadShowsTheServersMessage() throws Exception {
        Intent intent = uploadIntent();
        // Deleting the address the upload intent names makes the server refuse the upload, and the
        // dialog must show its message word for word.
        ApiClient.getRetrofit().create(ApiService.class).deleteUserAddress(CommonUtils.bearerToken(context),
                String.valueOf(intent.getIntExtra("address_id", 0))).execute();
        UploadPdfActivity upload = Robolectric.buildActivity(UploadPdfActivity.class, intent).setup().get();

        AlertDialog dialog = awaitDialog(60000);
        assertEquals("Address not found.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(upload).getNextStartedActivity());
    }

    @Test
    public void withoutANetworkTheUploadOffersRetryWhichSendsItOnceBack() throws Exception {
        Intent intent = uploadIntent();
        UploadPdfActivity upload = Robolectric.buildActivity(UploadPdfActivity.class, intent).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The network is cut after the screen is built, so the upload hits the connectivity check
        // and offers a retry dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        AlertDialog dialog = awaitDialog(60000);
        assertEquals(context.getString(R.string.no_internet), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The network is restored before Retry, so the single resend succeeds and the success
        // screen starts.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = Screens.awaitStarted(upload, 30000);
        assertEquals(UploadPdfSuccessActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- 4. cash on delivery ----

    @Test
    public void cashOnDeliveryPlacesTheOrderAndHomeOpensOnTheOrdersTab() throws Exception {
        UploadPdfSuccessActivity success = openSuccessScreen();
        String orderId = new SessionManager(context).getString("order_id");

        success.findViewById(R.id.btnPaymentCOD).performClick();
        // This confirmation is a framework AlertDialog, unlike the support dialogs elsewhere, so
        // it is cast to that type.
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.str_cod_message), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent placed = Screens.awaitStarted(success, 10000);
        assertEquals(PaymentSuccessActivity.class.getName(), placed.getComponent().getClassName());

        PaymentSuccessActivity done = Robolectric.buildActivity(PaymentSuccessActivity.class, placed).setup().get();
        done.findViewById(R.id.btnGoToDashboard).performClick();
        Intent back = shadowOf(done).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // The intent goes to the Home kept since openCheckout, like a singleTop delivery, and Home
        // must open on its orders.
        home.newIntent(back);
        // The orders list is looked up again each round, because the view does not exist until the
        // orders tab has been built.
        await(() -> home.get().findViewById(R.id.rcvCurrentOrders) != null
                && ((RecyclerView) home.get().findViewById(R.id.rcvCurrentOrders)).getChildCount() == 1);
        RecyclerView current = home.get().findViewById(R.id.rcvCurrentOrders);
        // The current order's card shows the order id in tvAlbumName, and its status reads
        // Shipped.
        assertEquals(orderId, ((TextView) current.getChildAt(0).findViewById(R.id.tvAlbumName)).getText().toString());
        assertEquals("Shipped", ((TextView) current.getChildAt(0).findViewById(R.id.tvAlubumStatus)).getText().toString());
    }

    @Test
    public void anOrderTheServerCannotCreateSaysSoOnPayAndOnCashOnDelivery() throws Exception {
        UploadPdfActivity upload = Robolectric.buildActivity(UploadPdfActivity.class, uploadIntent()).setup().get();
        Intent intent = Screens.awaitStarted(upload, 60000);
        // With no stored order id the success screen must create the order itself, which is what
        // the forced 500 makes fail.
        new SessionManager(context).remove("order_id");
        StandInServer.get().fail("addOrder", 500);
        try {
            UploadPdfSuccessActivity success = Robolectric.buildActivity(UploadPdfSuccessActivity.class, intent).setup().get();
            // Opening the screen already tries to create the order; Pay tries again and must show
            // the same server message.
            await(() -> "Server error.".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
            success.findViewById(R.id.btnPayment).performClick();
            await(() -> "Server error.".equals(ShadowToast.getTextOfLatestToast()));

            // The forced failure switches to 0; cash on delivery must then show some toast and
            // start nothing.
            StandInServer.get().fail("addOrder", 0);
            ShadowToast.reset();
            success.findViewById(R.id.btnPaymentCOD).performClick();
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertNull(shadowOf(success).getNextStartedActivity());
        } finally {
            StandInServer.get().fail("addOrder", null);
        }
    }

    // ---- 5. online payment ----

    @Test
    public void anUnpaidOnlinePaymentFailsAndItsButtonGoesBackToThePaymentChoiceWithANewOrder() throws Exception {
        UploadPdfSuccessActivity success = openSuccessScreen();
        SessionManager prefs = new SessionManager(context);
        String orderId = prefs.getString("order_id");

        PaymentActivity payment = openPayment(success);
        // The gateway is unpaid unless setPaid(true) is called, so payment ends on the failure
        // screen.
        Intent failed = Screens.awaitStarted(payment, 10000);
        assertEquals(PaymentFailureActivity.class.getName(), failed.getComponent().getClassName());

        PaymentFailureActivity failure = Robolectric.buildActivity(PaymentFailureActivity.class, failed).setup().get();
        failure.findViewById(R.id.btnGoToDashboard).performClick();
        Intent again = shadowOf(failure).getNextStartedActivity();
        assertEquals(UploadPdfSuccessActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(albumId, again.getStringExtra("album_id"));
        assertEquals(success.getIntent().getStringExtra("album_code"), again.getStringExtra("album_code"));
        // The retry intent carries the album, code and address of the failed attempt, the address
        // as the full serialized item.
        assertEquals(success.getIntent().getIntExtra("address_id", 0), ((AddressesItem) again.getSerializableExtra("selected_address")).getId());

        UploadPdfSuccessActivity choice = Robolectric.buildActivity(UploadPdfSuccessActivity.class, again).setup().get();
        // Opening the payment choice again creates a new order, so the stored order id changes
        // from the failed one.
        await(() -> prefs.getString("order_id") != null);
        assertNotEquals(orderId, prefs.getString("order_id"));

        // Cancel goes back to the address step with the order's quantity of 1 and price of 499.
        choice.findViewById(R.id.btn_cancel).performClick();
        Intent address = shadowOf(choice).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), address.getComponent().getClassName());
        assertEquals(1, address.getIntExtra("quantity", 0));
        assertEquals("499", address.getStringExtra("price"));
    }

    @Test
    public void onlyAPaidAnswerOfTheGatewayOpensTheSuccessScreen() throws Exception {
        UploadPdfSuccessActivity success = openSuccessScreen();
        // Only a paid answer leads to the success screen; the finally resets it to unpaid so the
        // other payment tests keep failing.
        PaymentGateway.setPaid(true);
        try {
            PaymentActivity payment = openPayment(success);
            Intent paid = Screens.awaitStarted(payment, 10000);
            assertEquals(PaymentSuccessActivity.class.getName(), paid.getComponent().getClassName());
        } finally {
            PaymentGateway.setPaid(false);
        }
    }

    // ---- the way there ----

    /** The upload as the address step starts it, then the screen it opens. */
    private UploadPdfSuccessActivity openSuccessScreen() throws Exception {
        // Runs a full upload and waits up to a minute for it to start the success screen.
        UploadPdfActivity upload = Robolectric.buildActivity(UploadPdfActivity.class, uploadIntent()).setup().get();
        Intent intent = Screens.awaitStarted(upload, 60000);
        return Robolectric.buildActivity(UploadPdfSuccessActivity.class, intent).setup().get();
    }

    /** The success screen's online payment button, then the payment screen it opens. */
    private static PaymentActivity openPayment(UploadPdfSuccessActivity success) throws Exception {
        // The online payment button must start PaymentActivity; the screen is then built from that
        // intent.
        success.findViewById(R.id.btnPayment).performClick();
        Intent intent = Screens.awaitStarted(success, 5000);
        assertEquals(PaymentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    /** The address step with one address (ticked as the list starts), and its Next. */
    private Intent uploadIntent() throws Exception {
        AddressActivity step = openAddressStep("");
        awaitCards(step.findViewById(R.id.rcvAddress), 1);
        // The single card is already ticked when the list starts, so Next can go straight to
        // asking for an album code.
        step.findViewById(R.id.btnNext).performClick();
        return Screens.awaitStarted(step, 10000);
    }

    /** Checkout at quantity 1, its Next, then the address step with one server address per landmark given. */
    private AddressActivity openAddressStep(String... landmarks) throws Exception {
        CheckoutActivity checkout = openCheckout();
        for (String landmark : landmarks) {
            // Each address is added through the API with the signed-in user's token before the
            // step opens, so its first load already lists them.
            ApiClient.getRetrofit().create(ApiService.class).addUserAddress(CommonUtils.bearerToken(context), "Asha", "Rao",
                    "4B", "Hill Road", "Pune", landmark, "411001", "9876543210", "Maharashtra").execute();
        }
        checkout.findViewById(R.id.btnNext).performClick();
        return Robolectric.buildActivity(AddressActivity.class, Screens.awaitStarted(checkout, 5000)).setup().get();
    }

    /** Signs in, saves a completed album, opens it from Home's grid and taps review's Next. */
    private CheckoutActivity openCheckout() throws Exception {
        // Sign-in comes first because saveAlbum reads the logged-in user's id for the album's
        // owner.
        Intent homeIntent = Screens.signIn();
        albumId = saveAlbum("Goa trip");
        home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup();
        RecyclerView albums = home.get().findViewById(R.id.recyclerViewAlbum);
        // The grid must hold exactly the one album saved above before its card is tapped.
        await(() -> albums.getChildCount() == 1);
        albums.getChildAt(0).performClick();
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, Screens.awaitStarted(home.get(), 5000)).setup().get();
        RecyclerView grid = review.findViewById(R.id.rcvReviewImage);
        await(() -> grid.getAdapter() != null);
        // Review's Next writes the cover image, so storage permissions are granted before the
        // click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        review.findViewById(R.id.btnNext).performClick();
        Intent intent = Screens.awaitStarted(review, 10000);
        assertEquals(CheckoutActivity.class.getName(), intent.getComponent().getClassName());
        // Review has written the front cover JPEG into the album's FLASHBACK_TEMP folder, which
        // the later PDF steps read.
        assertTrue(new File(context.getFilesDir(), "FLASHBACK_TEMP/" + userId() + "/" + albumId + "/img_album_front_cover.jpeg").isFile());
        return Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
    }

    /** A completed album of the signed-in user: 36 pages (page 0 flagged as cover) and its cover record. */
    private String saveAlbum(String name) throws Exception {
        // nanoTime gives a fresh album id per call; the same value is stored as the created date.
        String id = "" + System.nanoTime();
        File dir = new File(context.getFilesDir(), "Albums/" + id);
        dir.mkdirs();
        MyDatabase db = MyDatabase.getInstance(context);
        off(() -> {
            UserAlbum album = new UserAlbum();
            album.albumId = id;
            album.albumName = name;
            album.createdDate = id;
            album.isCompleted = "true";
            album.userId = db.getUserDao().getLoggedInUser().id;
            db.getUserAlbumDao().insert(album);
            // Sequence -1 carries no caption and, like 0, is flagged as cover; 0 to 35 are the 36
            // pages.
            for (int i = -1; i < 36; i++) {
                AlbumPhoto photo = new AlbumPhoto("p" + i, image(dir, "IMG_" + i + ".jpg", i), "2019-05-01", null, null);
                photo.albumId = id;
                photo.sequenceNumber = i;
                photo.caption = i < 0 ? null : "caption " + i;
                photo.isCoverPhoto = i <= 0;
                db.getImageDao().insert(photo);
            }
            return null;
        });
        return id;
    }

    /**
     * Read on the worker thread through off, because the database call stays off the test's main
     * thread.
     */
    private int userId() throws Exception {
        return off(() -> MyDatabase.getInstance(context).getUserDao().getLoggedInUser().id);
    }

    private static String image(File dir, String name, int shade) throws Exception {
        BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        // The red channel is shade times 7 masked to 0..255, so every page gets its own colour and
        // -1 stays in range: -7 & 255 is 249.
        g.setColor(new Color(shade * 7 & 255, 90, 160));
        g.fillRect(0, 0, 60, 40);
        File file = new File(dir, name);
        ImageIO.write(image, "jpg", file);
        return file.getAbsolutePath();
    }

    // ---- helpers ----

    private static void assertQuantity(CheckoutActivity checkout, String quantity, String price) {
        // Idles first so the click's screen updates have run before the count and price are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(quantity, checkout.binding.tvCount.getText().toString());
        assertEquals(price, checkout.binding.tvSubtitle.getText().toString());
    }

    /**
     * Robolectric's Toast.makeText gives a toast without a view; the platform gives an app of
     * targetSdk 28 one with its text view, which the address step's hint reads (isShown).
     */
    @Implements(Toast.class)
    public static class TextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = ShadowToast.makeText(context, text, duration);
            // The view is a bare TextView, enough for a check through isShown to find something.
            toast.setView(new TextView(context));
            return toast;
        }
    }

    /** Waits for the given number of cards, laid out. */
    private static void awaitCards(RecyclerView list, int cards) throws InterruptedException {
        await(() -> {
            // Lays out only once the adapter holds the wanted count, so a stale list is never
            // measured.
            if (list.getAdapter() == null || list.getAdapter().getItemCount() != cards) {
                return false;
            }
            // An exact 3000 by 800 measure and layout makes the list create its card views, so
            // getChildAt and clicks can reach them.
            list.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 3000, 800);
            return list.getChildCount() == cards;
        });
    }

    private static AlertDialog awaitDialog(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        // Waits for a support AlertDialog that is actually showing, idling and sleeping 20 ms each
        // round, and fails with no dialog once the time is up.
        while (!(ShadowDialog.getLatestDialog() instanceof AlertDialog) || !ShadowDialog.getLatestDialog().isShowing()) {
            assertTrue("no dialog", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Images drawn on a page. */
    private static int images(PdfReader reader, int page) throws Exception {
        // A one-element array serves as a counter the anonymous listener can change; only
        // renderImage counts, text callbacks are ignored.
        int[] drawn = {0};
        new PdfReaderContentParser(reader).processContent(page, new RenderListener() {
            public void beginTextBlock() { }
            public void renderText(TextRenderInfo info) { }
            public void endTextBlock() { }
            public void renderImage(ImageRenderInfo info) {
                drawn[0]++;
            }
        });
        return drawn[0];
    }

    private static String cardText(RecyclerView list, int card, int id) {
        return ((TextView) list.getChildAt(card).findViewById(id)).getText().toString();
    }

    private <T> T off(Callable<T> work) throws Exception {
        // Blocks until the worker finishes, and rethrows any failure from the work wrapped in an
        // ExecutionException.
        return io.submit(work).get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds per wait; each round idles the main looper and sleeps 20 ms so background
        // threads can post their results.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
