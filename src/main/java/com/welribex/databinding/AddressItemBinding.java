/*
 * Exposes eight views of address_layout as public final fields, with the layout's root card among
 * them, and offers static helpers that inflate or bind that layout. AddressItemBindingImpl
 * collects the views and passes them to the constructor, which only stores them. The overloads
 * without a DataBindingComponent supply DataBindingUtil.getDefaultComponent() and defer to their
 * siblings. Those siblings give R.layout.address_layout to DataBindingUtil or ViewDataBinding.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welribex.R;

public abstract class AddressItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhoneNo;
    /**
     * Typed as a plain View, so callers get only the methods of View on it.
     */
    @NonNull
    public final View divider;

    protected AddressItemBinding(DataBindingComponent bindingComponent, View root, CardView cardView, ImageView ivSelect, TextView tvAddress, TextView tvDelete, TextView tvEdit, TextView tvName, TextView tvPhoneNo, View divider) {
        // The 0 means no observed local fields, so AddressItemBindingImpl reacts to no field
        // changes.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.ivSelect = ivSelect;
        this.tvAddress = tvAddress;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvName = tvName;
        this.tvPhoneNo = tvPhoneNo;
        this.divider = divider;
    }

    @NonNull
    private static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The implicit cast throws ClassCastException if the layout yields another binding type.
        return DataBindingUtil.inflate(inflater, R.layout.address_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    private static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the card gets no layout parameters from one and stays detached.
        return DataBindingUtil.inflate(inflater, R.layout.address_layout, null, false, bindingComponent);
    }

    private static AddressItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    private static AddressItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast fails with ClassCastException if the returned binding is not an
        // AddressItemBinding.
        return (AddressItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.address_layout);
    }
}
