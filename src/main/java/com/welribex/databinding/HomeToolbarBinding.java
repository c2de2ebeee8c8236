/*
 * Declares the binding for the home_toolbar layout, which holds its two TextViews, tvToolbarEdit
 * and tvToolbarTitle, in final fields set once by the constructor. Concrete subclasses find those
 * views in an inflated tree and pass them up. The static inflate and bind helpers reach a subclass
 * through DataBindingUtil and ViewDataBinding, which resolve the binding class from the layout id
 * R.layout.home_toolbar.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welribex.R;

public abstract class HomeToolbarBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvToolbarEdit;
    @NonNull
    public final TextView tvToolbarTitle;


    protected HomeToolbarBinding(DataBindingComponent databindingComponent, View root_, TextView tvToolbarEdit, TextView tvToolbarTitle) {
        // The last argument is the number of observed local fields. Zero matches subclasses whose
        // onFieldChange always returns false.
        super(databindingComponent, root_, 0);
        // Both fields are TextViews, so swapped arguments still compile; subclasses must pass the
        // edit view first and the title view second.
        this.tvToolbarEdit = tvToolbarEdit;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @NonNull
    private static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToParent false, so the caller must add the returned root to a view
        // tree itself.
        return DataBindingUtil.inflate(inflater, R.layout.home_toolbar, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent databindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.home_toolbar, null, false, databindingComponent);
    }

    @NonNull
    private static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z) {
        // z is attachToParent: when it is true and group is non-null, the root is added to group
        // at once; otherwise group only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.home_toolbar, group, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z, @Nullable DataBindingComponent databindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.home_toolbar, group, z, databindingComponent);
    }

    private static HomeToolbarBinding bind(@NonNull View v, @Nullable DataBindingComponent databindingComponent) {
        // The cast throws ClassCastException if the binding returned for v is not a
        // HomeToolbarBinding.
        return (HomeToolbarBinding) ViewDataBinding.bind(databindingComponent, v, R.layout.home_toolbar);
    }

    private static HomeToolbarBinding bind(@NonNull View v) {
        return (HomeToolbarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), v, R.layout.home_toolbar);
    }
}
