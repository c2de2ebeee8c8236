/*
 * Declares the fourteen view fields of the profile layout, plus static helpers that create a
 * binding for it. Each inflate overload passes R.layout.profile_frag_layout to
 * DataBindingUtil.inflate and differs only in parent, attach flag and DataBindingComponent; the
 * shorter overloads fill in null, false or the default component. The bind overloads wrap an
 * already inflated view and cast the result to this type. The constructor only stores what it
 * receives, so a subclass must locate the views and pass them in the declared order.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welribex.R;

public abstract class ProfileFragBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAccount;
    @NonNull
    public final ImageView ivAddress;
    @NonNull
    public final ImageView ivContactUs;
    @NonNull
    public final ImageView ivOrder;
    @NonNull
    public final LinearLayout llAccount;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llContactUs;
    @NonNull
    public final LinearLayout llOrder;
    @NonNull
    public final ConstraintLayout llProfileView;
    @NonNull
    public final FrameLayout profileFl;
    @NonNull
    public final TextView tvAccountText;
    @NonNull
    public final TextView tvAddressText;
    @NonNull
    public final TextView tvContactUs;
    @NonNull
    public final TextView tvOrderText;


    /**
     * The parameter order groups views by type: four ImageViews, four LinearLayouts, the
     * ConstraintLayout, the FrameLayout, then four TextViews. Passing them in layout-id order
     * instead would put the wrong types in the wrong fields.
     */
    protected ProfileFragBinding(DataBindingComponent bindingComponent, View root, ImageView ivAccount,
        ImageView ivAddress, ImageView ivContactUs, ImageView ivOrder, LinearLayout llAccount,
        LinearLayout llAddress, LinearLayout llContactUs, LinearLayout llOrder,
        ConstraintLayout llProfileView, FrameLayout profileFl, TextView tvAccountText,
        TextView tvAddressText, TextView tvContactUs, TextView tvOrderText) {
        // The 0 declares no observed local fields, so no field listeners are set up.
        super(bindingComponent, root, 0);
        this.ivAccount = ivAccount;
        this.ivAddress = ivAddress;
        this.ivContactUs = ivContactUs;
        this.ivOrder = ivOrder;
        this.llAccount = llAccount;
        this.llAddress = llAddress;
        this.llContactUs = llContactUs;
        this.llOrder = llOrder;
        this.llProfileView = llProfileView;
        this.profileFl = profileFl;
        this.tvAccountText = tvAccountText;
        this.tvAddressText = tvAddressText;
        this.tvContactUs = tvContactUs;
        this.tvOrderText = tvOrderText;
    }

    @NonNull
    private static ProfileFragBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The implicit cast holds only while profile_frag_layout produces a ProfileFragBinding; any other
        // binding class throws ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.profile_frag_layout, root,
            attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * A null parent and attachToRoot false leave the root detached, with no parent layout params
     * applied.
     */
    @NonNull
    private static ProfileFragBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_frag_layout, null,
            false, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    private static ProfileFragBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // A null bindingComponent is passed on unchanged here, whereas the overloads above
        // substitute DataBindingUtil.getDefaultComponent().
        return DataBindingUtil.inflate(inflater, R.layout.profile_frag_layout, root,
            attachToRoot, bindingComponent);
    }


    @NonNull
    private static ProfileFragBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Same as the overload above, but always detached: the parent is null and attachToRoot is
        // false.
        return DataBindingUtil.inflate(inflater, R.layout.profile_frag_layout, null,
            false, bindingComponent);
    }

    private static ProfileFragBinding bind(@NonNull View view) {
        // The layout id tells the lookup which binding class to build; the cast fails with
        // ClassCastException if that class is not a ProfileFragBinding.
        return (ProfileFragBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
            R.layout.profile_frag_layout);
    }


    private static ProfileFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Same as the single-argument bind, but with a caller-chosen component that may be null.
        return (ProfileFragBinding) ViewDataBinding.bind(bindingComponent, view,
            R.layout.profile_frag_layout);
    }
}
