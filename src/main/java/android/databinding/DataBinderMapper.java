/*
 * Turns a layout id plus an inflated root view into the matching binding object, turns a root tag
 * back into its layout id, and turns a bindable-property id into its name. getDataBinder and
 * getLayoutId cover the same thirty-eight layouts, and the first tests the view's tag against the
 * very string the second switches on. A layout added to one switch must therefore be added to the
 * other with identical tag text, along with an import of its binding class. convertBrIdToString
 * indexes a table laid out by the ids in BR, so the two change together. No mutable state is kept,
 * so every result depends only on the arguments.
 */
package android.databinding;

import android.view.View;

import com.welribex.R;
import com.welribex.databinding.AccountFragBindingImpl;
import com.welribex.databinding.ActivityAlbumNameBindingImpl;
import com.welribex.databinding.ActivityCheckoutBindingImpl;
import com.welribex.databinding.ActivityEditAlbumBindingImpl;
import com.welribex.databinding.ActivityEnterAlbumBindingImpl;
import com.welribex.databinding.ActivityForceUpgradeBindingImpl;
import com.welribex.databinding.ActivityGalleryBindingImpl;
import com.welribex.databinding.ActivityImageCropBindingImpl;
import com.welribex.databinding.ActivityLoginBindingImpl;
import com.welribex.databinding.ActivityMainBindingImpl;
import com.welribex.databinding.ActivityOrderDetailsBindingImpl;
import com.welribex.databinding.ActivityPaymentFailureBindingImpl;
import com.welribex.databinding.ActivityPaymentSuccessBindingImpl;
import com.welribex.databinding.ActivityResetPasswordBindingImpl;
import com.welribex.databinding.ActivitySplashBindingImpl;
import com.welribex.databinding.ActivityUploadPdfBindingImpl;
import com.welribex.databinding.ActivityUploadPdfSuccessBindingImpl;
import com.welribex.databinding.ActivityWebviewBindingImpl;
import com.welribex.databinding.AddAddressBindingImpl;
import com.welribex.databinding.AddressActivityBindingImpl;
import com.welribex.databinding.AddressFragBindingImpl;
import com.welribex.databinding.AddressItemBindingImpl;
import com.welribex.databinding.AlbumBindingImpl;
import com.welribex.databinding.AlbumFragBindingImpl;
import com.welribex.databinding.ContactUsBindingImpl;
import com.welribex.databinding.CurrentOrdersBindingImpl;
import com.welribex.databinding.FolderBindingImpl;
import com.welribex.databinding.GalleryBindingImpl;
import com.welribex.databinding.HomeToolbarBindingImpl;
import com.welribex.databinding.ImagesLayoutBindingImpl;
import com.welribex.databinding.OrderDetailsContentBindingImpl;
import com.welribex.databinding.OrderFragBindingImpl;
import com.welribex.databinding.OtherToolbarBindingImpl;
import com.welribex.databinding.PastOrdersBindingImpl;
import com.welribex.databinding.ProfileFragBindingImpl;
import com.welribex.databinding.ReviewBindingImpl;
import com.welribex.databinding.SelectedImageBindingImpl;
import com.welribex.databinding.SingleFolderBindingImpl;

/**
 * What the data binding compiler would generate for the app: picks the binding class of a layout,
 * maps a root tag back to its layout, and names the BR ids. DataBindingUtil and ViewDataBinding
 * call it.
 */
public class DataBinderMapper {
    /**
     * 14 or more makes ViewDataBinding keep a binding under its own view tag id, leaving the
     * plain view tag of a binding root to the app.
     */
    static final int TARGET_MIN_SDK = 21;

    /**
     * Holds no state, so instances are interchangeable.
     */
    public DataBinderMapper() {
    }

    /**
     * The binding of a layout inflated or included with that layout's root tag
     * ("layout/NAME_0"); null for a layout without binding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read once and reused by every case and by the error paths below, so it is not
        // fetched again for the message.
        Object tag = view.getTag();
        // Each case returns a new binding when the tag matches and otherwise breaks out to the
        // error handling after the switch. A known layout id with a wrong or missing tag therefore
        // throws instead of returning null.
        switch (layoutId) {
            case R.layout.account_frag_layout:
                // Example: a root of account_frag_layout tagged "layout/account_frag_layout_0"
                // passes the test and is wrapped in a fresh AccountFragBindingImpl. equals is
                // called on the literal, so a null tag fails the test here rather than throwing.
                if ("layout/account_frag_layout_0".equals(tag)) return new AccountFragBindingImpl(component, view);
                break;
            case R.layout.activity_add_address:
                if ("layout/activity_add_address_0".equals(tag)) return new AddAddressBindingImpl(component, view);
                break;
            case R.layout.activity_album_name1:
                // The binding class name need not follow the layout name: activity_album_name1
                // pairs with ActivityAlbumNameBindingImpl, so each pairing has to be kept by hand.
                if ("layout/activity_album_name1_0".equals(tag)) return new ActivityAlbumNameBindingImpl(component, view);
                break;
            case R.layout.activity_checkout:
                if ("layout/activity_checkout_0".equals(tag)) return new ActivityCheckoutBindingImpl(component, view);
                break;
            case R.layout.activity_edit_album:
                if ("layout/activity_edit_album_0".equals(tag)) return new ActivityEditAlbumBindingImpl(component, view);
                break;
            case R.layout.activity_enter_album:
                if ("layout/activity_enter_album_0".equals(tag)) return new ActivityEnterAlbumBindingImpl(component, view);
                break;
            case R.layout.activity_force_upgrade:
                if ("layout/activity_force_upgrade_0".equals(tag)) return new ActivityForceUpgradeBindingImpl(component, view);
                break;
            case R.layout.activity_gallery:
                if ("layout/activity_gallery_0".equals(tag)) return new ActivityGalleryBindingImpl(component, view);
                break;
            case R.layout.activity_image_crop:
                if ("layout/activity_image_crop_0".equals(tag)) return new ActivityImageCropBindingImpl(component, view);
                break;
            case R.layout.activity_login:
                if ("layout/activity_login_0".equals(tag)) return new ActivityLoginBindingImpl(component, view);
                break;
            case R.layout.activity_main:
                if ("layout/activity_main_0".equals(tag)) return new ActivityMainBindingImpl(component, view);
                break;
            case R.layout.activity_order_details:
                if ("layout/activity_order_details_0".equals(tag)) return new ActivityOrderDetailsBindingImpl(component, view);
                break;
            case R.layout.activity_payment_failure:
                if ("layout/activity_payment_failure_0".equals(tag)) return new ActivityPaymentFailureBindingImpl(component, view);
                break;
            case R.layout.activity_payment_success:
                if ("layout/activity_payment_success_0".equals(tag)) return new ActivityPaymentSuccessBindingImpl(component, view);
                break;
            case R.layout.activity_reset_password:
                if ("layout/activity_reset_password_0".equals(tag)) return new ActivityResetPasswordBindingImpl(component, view);
                break;
            case R.layout.content_order_details:
                // Another pairing whose names differ: content_order_details builds
                // OrderDetailsContentBindingImpl, not a class named after the layout.
                if ("layout/content_order_details_0".equals(tag)) return new OrderDetailsContentBindingImpl(component, view);
                break;
            case R.layout.home_toolbar:
                if ("layout/home_toolbar_0".equals(tag)) return new HomeToolbarBindingImpl(component, view);
                break;
            case R.layout.other_toolbar:
                if ("layout/other_toolbar_0".equals(tag)) return new OtherToolbarBindingImpl(component, view);
                break;
            case R.layout.activity_review:
                if ("layout/activity_review_0".equals(tag)) return new ReviewBindingImpl(component, view);
                break;
            case R.layout.activity_selected_image:
                if ("layout/activity_selected_image_0".equals(tag)) return new SelectedImageBindingImpl(component, view);
                break;
            case R.layout.activity_splash:
                if ("layout/activity_splash_0".equals(tag)) return new ActivitySplashBindingImpl(component, view);
                break;
            case R.layout.activity_upload_pdf:
                if ("layout/activity_upload_pdf_0".equals(tag)) return new ActivityUploadPdfBindingImpl(component, view);
                break;
            case R.layout.activity_upload_pdf_success:
                if ("layout/activity_upload_pdf_success_0".equals(tag)) return new ActivityUploadPdfSuccessBindingImpl(component, view);
                break;
            case R.layout.activity_webview:
                if ("layout/activity_webview_0".equals(tag)) return new ActivityWebviewBindingImpl(component, view);
                break;
            case R.layout.address_activity:
                if ("layout/address_activity_0".equals(tag)) return new AddressActivityBindingImpl(component, view);
                break;
            case R.layout.address_frag_layout:
                if ("layout/address_frag_layout_0".equals(tag)) return new AddressFragBindingImpl(component, view);
                break;
            case R.layout.address_layout:
                // address_layout builds AddressItemBindingImpl, so a search by layout name will
                // not find this binding class.
                if ("layout/address_layout_0".equals(tag)) return new AddressItemBindingImpl(component, view);
                break;
            case R.layout.album_frag_layout:
                if ("layout/album_frag_layout_0".equals(tag)) return new AlbumFragBindingImpl(component, view);
                break;
            case R.layout.album_layout:
                if ("layout/album_layout_0".equals(tag)) return new AlbumBindingImpl(component, view);
                break;
            case R.layout.current_orders_layout:
                if ("layout/current_orders_layout_0".equals(tag)) return new CurrentOrdersBindingImpl(component, view);
                break;
            case R.layout.folder_layout:
                if ("layout/folder_layout_0".equals(tag)) return new FolderBindingImpl(component, view);
                break;
            case R.layout.fragment_contact_us:
                // fragment_contact_us builds ContactUsBindingImpl, dropping the layout's prefix.
                if ("layout/fragment_contact_us_0".equals(tag)) return new ContactUsBindingImpl(component, view);
                break;
            case R.layout.gallery_layout:
                if ("layout/gallery_layout_0".equals(tag)) return new GalleryBindingImpl(component, view);
                break;
            case R.layout.images_layout:
                if ("layout/images_layout_0".equals(tag)) return new ImagesLayoutBindingImpl(component, view);
                break;
            case R.layout.order_frag_layout:
                if ("layout/order_frag_layout_0".equals(tag)) return new OrderFragBindingImpl(component, view);
                break;
            case R.layout.past_orders_layout:
                if ("layout/past_orders_layout_0".equals(tag)) return new PastOrdersBindingImpl(component, view);
                break;
            case R.layout.profile_frag_layout:
                if ("layout/profile_frag_layout_0".equals(tag)) return new ProfileFragBindingImpl(component, view);
                break;
            case R.layout.single_folder_layout:
                if ("layout/single_folder_layout_0".equals(tag)) return new SingleFolderBindingImpl(component, view);
                break;
            // A layout id outside the list is not an error; this is the only path that returns
            // null.
            default:
                return null;
        }
        // Reached only for a listed layout whose tag did not match; a missing tag and a wrong tag
        // raise different exceptions.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The layout is named by its resource entry name. For example, tag "foo" passed with
        // activity_login gives "The tag for activity_login is invalid. Received: foo".
        throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId)
                + " is invalid. Received: " + tag);
    }

    /**
     * No layout here has a merge root, so none binds several root views.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for every layout id and every array of views.
        return null;
    }

    /**
     * Reverse of the tag test in getDataBinder: maps a root tag to its layout id. It gives 0 for
     * null or any unlisted tag, so callers must treat 0 as not found.
     */
    public int getLayoutId(String tag) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        // A String switch matches on hashCode and then equals, so a tag must match exactly,
        // including case and the "_0" suffix.
        switch (tag) {
            case "layout/account_frag_layout_0": return R.layout.account_frag_layout;
            case "layout/activity_add_address_0": return R.layout.activity_add_address;
            case "layout/activity_album_name1_0": return R.layout.activity_album_name1;
            case "layout/activity_checkout_0": return R.layout.activity_checkout;
            case "layout/activity_edit_album_0": return R.layout.activity_edit_album;
            case "layout/activity_enter_album_0": return R.layout.activity_enter_album;
            case "layout/activity_force_upgrade_0": return R.layout.activity_force_upgrade;
            case "layout/activity_gallery_0": return R.layout.activity_gallery;
            case "layout/activity_image_crop_0": return R.layout.activity_image_crop;
            case "layout/activity_login_0": return R.layout.activity_login;
            case "layout/activity_main_0": return R.layout.activity_main;
            case "layout/activity_order_details_0": return R.layout.activity_order_details;
            case "layout/activity_payment_failure_0": return R.layout.activity_payment_failure;
            case "layout/activity_payment_success_0": return R.layout.activity_payment_success;
            case "layout/activity_reset_password_0": return R.layout.activity_reset_password;
            case "layout/content_order_details_0": return R.layout.content_order_details;
            case "layout/home_toolbar_0": return R.layout.home_toolbar;
            case "layout/other_toolbar_0": return R.layout.other_toolbar;
            case "layout/activity_review_0": return R.layout.activity_review;
            case "layout/activity_selected_image_0": return R.layout.activity_selected_image;
            case "layout/activity_splash_0": return R.layout.activity_splash;
            case "layout/activity_upload_pdf_0": return R.layout.activity_upload_pdf;
            case "layout/activity_upload_pdf_success_0": return R.layout.activity_upload_pdf_success;
            case "layout/activity_webview_0": return R.layout.activity_webview;
            case "layout/address_activity_0": return R.layout.address_activity;
            case "layout/address_frag_layout_0": return R.layout.address_frag_layout;
            case "layout/address_layout_0": return R.layout.address_layout;
            case "layout/album_frag_layout_0": return R.layout.album_frag_layout;
            case "layout/album_layout_0": return R.layout.album_layout;
            case "layout/current_orders_layout_0": return R.layout.current_orders_layout;
            case "layout/folder_layout_0": return R.layout.folder_layout;
            case "layout/fragment_contact_us_0": return R.layout.fragment_contact_us;
            case "layout/gallery_layout_0": return R.layout.gallery_layout;
            case "layout/images_layout_0": return R.layout.images_layout;
            case "layout/order_frag_layout_0": return R.layout.order_frag_layout;
            case "layout/past_orders_layout_0": return R.layout.past_orders_layout;
            case "layout/profile_frag_layout_0": return R.layout.profile_frag_layout;
            case "layout/single_folder_layout_0": return R.layout.single_folder_layout;
            // Unknown tags share the same 0 result as null.
            default:
                return 0;
        }
    }

    /**
     * Names a BR id by indexing BR_NAMES. Ids outside 0..14 give null, and so does 6, whose entry
     * is null.
     */
    public String convertBrIdToString(int id) {
        // Covers negative ids and ids past the end of the table, so the lookup below cannot throw
        // ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= BR_NAMES.length) {
            return null;
        }
        // Example: 11 gives "viewModel" and 14 gives "model", matching the values in BR.
        return BR_NAMES[id];
    }

    /**
     * Names of com.welribex.BR by id; 6 is unused.
     */
    private static final String[] BR_NAMES = {
            "_all", "subtitle", "hint", "badge", "quantity", "imageUrl", null, "date", "price", "detail",
            "title", "viewModel", "link", "label", "model"
    };
}
