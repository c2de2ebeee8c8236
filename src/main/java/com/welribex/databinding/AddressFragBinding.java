/*
 * Exposes five views of address_frag_layout as public final fields and offers static helpers that
 * inflate or bind that layout. AddressFragBindingImpl finds the views and passes them to the
 * constructor, which only stores them. The overloads without a DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent() and defer to their siblings. Those siblings hand
 * R.layout.address_frag_layout to DataBindingUtil or ViewDataBinding.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welribex.R;

public abstract class AddressFragBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout addAddressLayout;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rcvAddress;
    @NonNull
    public final TextView tvAddAddressText;

    protected AddressFragBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout addAddressLayout, ImageView ivAdd, ProgressBar progressBar, RecyclerView rcvAddress, TextView tvAddAddressText) {
        // The 0 means no observable local fields are tracked, which matches
        // AddressFragBindingImpl.onFieldChange() returning false.
        super(bindingComponent, root, 0);
        this.addAddressLayout = addAddressLayout;
        this.ivAdd = ivAdd;
        this.progressBar = progressBar;
        this.rcvAddress = rcvAddress;
        this.tvAddAddressText = tvAddAddressText;
    }

    @NonNull
    private static AddressFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static AddressFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The implicit cast throws ClassCastException if the layout yields another binding type.
        return DataBindingUtil.inflate(inflater, R.layout.address_frag_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    private static AddressFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static AddressFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false yields a detached root view without parent layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.address_frag_layout, null, false, bindingComponent);
    }

    private static AddressFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    private static AddressFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast fails with ClassCastException if the returned binding is of another type.
        return (AddressFragBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.address_frag_layout);
    }
}
