/*
 * Declares the view fields of the past-orders layout, plus static helpers that create a binding
 * for it. Every inflate overload passes R.layout.past_orders_layout to DataBindingUtil.inflate and
 * differs only in parent, attach flag and DataBindingComponent; the shorter overloads fill in
 * null, false or the default component. The bind overloads wrap a view that is already inflated
 * instead of creating one. The constructor only stores the views it receives, so a subclass must
 * find them and pass them in.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.welribex.R;

public abstract class PastOrdersBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView profilePic;
    @NonNull
    public final TextView albumName;
    @NonNull
    public final TextView albumStatus;
    @NonNull
    public final TextView etaText;


    /**
     * Views must be passed in this exact order: root ConstraintLayout, the ImageView, then the
     * three TextViews.
     */
    protected PastOrdersBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
        ImageView profilePic, TextView albumName, TextView albumStatus, TextView etaText) {
        // The 0 tells ViewDataBinding that this binding observes no local fields, so no field
        // listeners are set up.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.profilePic = profilePic;
        this.albumName = albumName;
        this.albumStatus = albumStatus;
        this.etaText = etaText;
    }

    @NonNull
    private static PastOrdersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The implicit cast holds only while past_orders_layout produces a PastOrdersBinding; any other
        // binding class throws ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.past_orders_layout, root,
            attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    private static PastOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the new root is not added to any ViewGroup,
        // and no parent layout params apply to it.
        return DataBindingUtil.inflate(inflater, R.layout.past_orders_layout, null,
            false, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    private static PastOrdersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // A null bindingComponent is passed through as is, unlike the overloads above that
        // substitute the default component.
        return DataBindingUtil.inflate(inflater, R.layout.past_orders_layout, root,
            attachToRoot, bindingComponent);
    }


    @NonNull
    private static PastOrdersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.past_orders_layout, null,
            false, bindingComponent);
    }

    private static PastOrdersBinding bind(@NonNull View view) {
        // The layout id lets the lookup choose the binding class; the cast throws
        // ClassCastException if that class is not a PastOrdersBinding.
        return (PastOrdersBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
            R.layout.past_orders_layout);
    }


    private static PastOrdersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Same as the single-argument bind, but with a caller-chosen component that may be null.
        return (PastOrdersBinding) ViewDataBinding.bind(bindingComponent, view,
            R.layout.past_orders_layout);
    }
}
