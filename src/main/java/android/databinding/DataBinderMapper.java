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
import com.welribex.databinding.AddAddressBindingImpl;
import com.welribex.databinding.HomeToolbarBindingImpl;
import com.welribex.databinding.OrderDetailsContentBindingImpl;
import com.welribex.databinding.OtherToolbarBindingImpl;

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

    public DataBinderMapper() {
    }

    /**
     * The binding of a layout inflated or included with that layout's root tag
     * ("layout/NAME_0"); null for a layout without binding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        switch (layoutId) {
            case R.layout.account_frag_layout:
                if ("layout/account_frag_layout_0".equals(tag)) return new AccountFragBindingImpl(component, view);
                break;
            case R.layout.activity_add_address:
                if ("layout/activity_add_address_0".equals(tag)) return new AddAddressBindingImpl(component, view);
                break;
            case R.layout.activity_album_name1:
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
                if ("layout/content_order_details_0".equals(tag)) return new OrderDetailsContentBindingImpl(component, view);
                break;
            case R.layout.home_toolbar:
                if ("layout/home_toolbar_0".equals(tag)) return new HomeToolbarBindingImpl(component, view);
                break;
            case R.layout.other_toolbar:
                if ("layout/other_toolbar_0".equals(tag)) return new OtherToolbarBindingImpl(component, view);
                break;
            default:
                return null;
        }
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId)
                + " is invalid. Received: " + tag);
    }

    /**
     * No layout here has a merge root, so none binds several root views.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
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
            default:
                return 0;
        }
    }

    public String convertBrIdToString(int id) {
        if (id < 0 || id >= BR_NAMES.length) {
            return null;
        }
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
