/*
 * Declares the binding for the images_layout layout, which exposes one RecyclerView, rcvImages,
 * that a subclass finds in the inflated tree and passes to the constructor. The private static
 * inflate and bind overloads resolve a concrete subclass from R.layout.images_layout through
 * DataBindingUtil and ViewDataBinding, and they use the default component when none is given.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welribex.R;

public abstract class ImagesLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcvImages;

    protected ImagesLayoutBinding(DataBindingComponent databindingComponent, View root_, RecyclerView rcvImages) {
        // Zero observed local fields, so the base class keeps no field listeners for this binding.
        super(databindingComponent, root_, 0);
        this.rcvImages = rcvImages;
    }

    @NonNull
    private static ImagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.images_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static ImagesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent databindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.images_layout, null, false, databindingComponent);
    }

    @NonNull
    private static ImagesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z) {
        // z is attachToParent; with a null group, nothing is attached and no parent layout params
        // apply.
        return DataBindingUtil.inflate(inflater, R.layout.images_layout, group, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static ImagesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z, @Nullable DataBindingComponent databindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.images_layout, group, z, databindingComponent);
    }

    private static ImagesLayoutBinding bind(@NonNull View v, @Nullable DataBindingComponent databindingComponent) {
        return (ImagesLayoutBinding) ViewDataBinding.bind(databindingComponent, v, R.layout.images_layout);
    }

    private static ImagesLayoutBinding bind(@NonNull View v) {
        // The cast fails with ClassCastException if the binding found for v is of another class.
        return (ImagesLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), v, R.layout.images_layout);
    }
}
