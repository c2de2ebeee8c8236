/*
 * Declares the views of address_activity as public final fields, with the included toolbar held as
 * a nested OtherToolbarBinding, and offers static helpers that inflate or bind that layout. The
 * constructor stores the views it receives and links the toolbar binding to this one;
 * AddressActivityBindingImpl finds the views and calls it. Each inflate and bind overload without
 * a DataBindingComponent passes DataBindingUtil.getDefaultComponent() to its sibling. That sibling
 * asks DataBindingUtil or ViewDataBinding for the binding of R.layout.address_activity.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welribex.R;

public abstract class AddressActivityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout addAddressLayout;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final ConstraintLayout clSteps;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressStep;
    @NonNull
    public final RecyclerView rcvAddress;
    /**
     * This is a nested binding rather than a view, so it keeps its own fields and pending work for
     * the included toolbar layout.
     */
    @NonNull
    public final OtherToolbarBinding otherToolbar;
    @NonNull
    public final TextView tvAddAddressText;
    @NonNull
    public final TextView tvSteps;
    @NonNull
    public final TextView tvStepsCount;

    protected AddressActivityBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout addAddressLayout, Button btnNext, ConstraintLayout clSteps, ImageView ivAdd, ProgressBar progressBar, ProgressBar progressStep, RecyclerView rcvAddress, OtherToolbarBinding otherToolbar, TextView tvAddAddressText, TextView tvSteps, TextView tvStepsCount) {
        // The 1 reserves one observed local field, and AddressActivityBindingImpl routes local
        // field 0 to the toolbar binding.
        super(bindingComponent, root, 1);
        this.addAddressLayout = addAddressLayout;
        this.btnNext = btnNext;
        this.clSteps = clSteps;
        this.ivAdd = ivAdd;
        this.progressBar = progressBar;
        this.progressStep = progressStep;
        this.rcvAddress = rcvAddress;
        this.otherToolbar = otherToolbar;
        // Makes this binding the toolbar binding's container, so rebind requests raised by the
        // toolbar go through this binding.
        setContainedBinding(this.otherToolbar);
        this.tvAddAddressText = tvAddAddressText;
        this.tvSteps = tvSteps;
        this.tvStepsCount = tvStepsCount;
    }

    @NonNull
    private static AddressActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static AddressActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The implicit cast throws ClassCastException if the layout yields a binding of another type.
        return DataBindingUtil.inflate(inflater, R.layout.address_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    private static AddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static AddressActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a binding whose root view is detached and
        // has no parent layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.address_activity, null, false, bindingComponent);
    }

    private static AddressActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    private static AddressActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast fails with ClassCastException if the returned binding is not an
        // AddressActivityBinding.
        return (AddressActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.address_activity);
    }
}
