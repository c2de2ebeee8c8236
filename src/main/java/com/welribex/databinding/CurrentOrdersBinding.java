/*
 * Gives typed access to the five views of current_orders_layout: a ConstraintLayout container, an
 * ImageView and three TextViews. Inflate and bind helpers fix the layout id. When no
 * DataBindingComponent is passed, they forward DataBindingUtil's default to the overload that
 * takes one. The fields are final and set only in the protected constructor, so a subclass decides
 * which view goes to which field.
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

public abstract class CurrentOrdersBinding extends ViewDataBinding {

    @NonNull
    public final ImageView profilePic;
    @NonNull
    public final TextView albumName;
    @NonNull
    public final TextView albumStatus;
    @NonNull
    public final TextView etaText;
    @NonNull
    public final ConstraintLayout container;

    /**
     * Three TextView parameters in a row are matched by position only. The container comes first
     * although it is declared last among the fields. A reordered call therefore still compiles but
     * puts each view in the wrong field.
     */
    protected CurrentOrdersBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container,
            ImageView profilePic,
            TextView albumName, TextView albumStatus, TextView etaText) {
        super(bindingComponent, root, 0);
        this.profilePic = profilePic;
        this.albumName = albumName;
        this.albumStatus = albumStatus;
        this.etaText = etaText;
        this.container = container;
    }

    @NonNull
    private static CurrentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static CurrentOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.current_orders_layout, null, false, bindingComponent);
    }

    @NonNull
    private static CurrentOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static CurrentOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.current_orders_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * Private like the inflate helpers, so only code in this class can call it. It passes
     * DataBindingUtil's default component along.
     */
    private static CurrentOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    private static CurrentOrdersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The library call returns a ViewDataBinding for the given layout id, and the cast narrows
        // it to this type.
        return (CurrentOrdersBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.current_orders_layout);
    }
}
