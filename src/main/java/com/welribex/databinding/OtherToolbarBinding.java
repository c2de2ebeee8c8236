/*
 * Declares the binding for the other_toolbar layout, with four final view fields (an AppBarLayout,
 * an ImageView and two TextViews) set once by the constructor from views a subclass locates. The
 * private static inflate and bind overloads go through DataBindingUtil and ViewDataBinding with
 * R.layout.other_toolbar, so the concrete class is whatever binding those library calls resolve
 * for that layout id.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welribex.R;

public abstract class OtherToolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvOtherText;
    @NonNull
    public final TextView tvTitle;

    /**
     * tvOtherText and tvTitle are both TextViews, so passing them swapped still compiles; keep the
     * declared order.
     */
    protected OtherToolbarBinding(DataBindingComponent databindingComponent, View root_, AppBarLayout appBarLayout, ImageView ivBack, TextView tvOtherText,
                                  TextView tvTitle) {
        // With 0 observed fields, no field change ever triggers a rebind through the base class.
        super(databindingComponent, root_, 0);
        this.appBarLayout = appBarLayout;
        this.ivBack = ivBack;
        this.tvOtherText = tvOtherText;
        this.tvTitle = tvTitle;
    }

    @NonNull
    private static OtherToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root is not in any view tree yet.
        return DataBindingUtil.inflate(inflater, R.layout.other_toolbar, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static OtherToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent databindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.other_toolbar, null, false, databindingComponent);
    }

    @NonNull
    private static OtherToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z) {
        // When z is true and group is non-null, the root is attached to group as it is inflated.
        return DataBindingUtil.inflate(inflater, R.layout.other_toolbar, group, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static OtherToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z, @Nullable DataBindingComponent databindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.other_toolbar, group, z, databindingComponent);
    }

    private static OtherToolbarBinding bind(@NonNull View v, @Nullable DataBindingComponent databindingComponent) {
        return (OtherToolbarBinding) ViewDataBinding.bind(databindingComponent, v, R.layout.other_toolbar);
    }

    private static OtherToolbarBinding bind(@NonNull View v) {
        // Uses the default component; the cast throws ClassCastException when v's binding is not
        // an OtherToolbarBinding.
        return (OtherToolbarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), v, R.layout.other_toolbar);
    }
}
