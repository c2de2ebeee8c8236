/*
 * Holds the views of the checkout screen layout, activity_checkout, the included toolbar binding,
 * and the CheckoutBindingModel whose values the views show. A subclass finds the views and passes
 * them through the protected constructor. It also implements setModel to store the model, watch it
 * for changes and schedule a rebind. The inflate overloads inflate the layout through
 * DataBindingUtil with or without a parent and a DataBindingComponent. The bind overloads wrap a
 * view that is already inflated.
 */
package com.welribex.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welribex.R;
import com.welribex.checkout.CheckoutBindingModel;

public abstract class ActivityCheckoutBinding extends ViewDataBinding {

    protected ActivityCheckoutBinding(DataBindingComponent bindingComponent, View root, TextView countText, TextView nameText, LinearLayout albumNameLayout, TextView subtitleText, Button nextButton, ImageView circularImage, ImageView decrementImage, ImageView incrementImage, LinearLayout incrementLayout, ProgressBar progressStepBar, OtherToolbarBinding toolbarBinding, TextView stepsText, TextView stepsCountText) {
        // There are two observed local fields. In the subclass's onFieldChange, 0 is the model and 1
        // is the toolbar binding.
        super(bindingComponent, root, 2);
        // Assignments follow the parameter order. Which mapped view lands in each slot is decided
        // by the index casts in the subclass.
        this.tvCount = countText;
        this.tvName = nameText;
        this.layoutAlbumName = albumNameLayout;
        this.tvSubtitle = subtitleText;
        this.btnNext = nextButton;
        this.ivCircularImage = circularImage;
        this.ivDecrement = decrementImage;
        this.ivIncrement = incrementImage;
        this.layoutIncrement = incrementLayout;
        this.progressStep = progressStepBar;
        this.toolbar = toolbarBinding;
        // Registers the toolbar as a child binding once its field is set. The subclass later
        // drives it with executeBindingsOn(toolbar).
        setContainedBinding(this.toolbar);
        this.tvSteps = stepsText;
        this.tvStepsCount = stepsCountText;
    }

    /**
     * A null parent with attachToRoot false leaves the inflated tree unattached, and the default
     * DataBindingComponent is used.
     */
    @NonNull
    private static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_checkout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_checkout, null, false, component);
    }

    /**
     * Standard LayoutInflater rules apply: root provides layout parameters and becomes the parent
     * only if attachToRoot is true.
     */
    @NonNull
    private static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_checkout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_checkout, root, attachToRoot, component);
    }

    private static ActivityCheckoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityCheckoutBinding) ViewDataBinding.bind(component, view, R.layout.activity_checkout);
    }

    private static ActivityCheckoutBinding bind(@NonNull View view) {
        return (ActivityCheckoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_checkout);
    }

    /**
     * The subclass stores the model, observes it and schedules a rebind. null is accepted.
     */
    public abstract void setModel(@Nullable CheckoutBindingModel model);
    /**
     * Returns null until setModel has been called.
     */
    @Nullable
    private CheckoutBindingModel getModel() { return model; }

    /**
     * Written by the subclass's setModel, which then fires BR.model. It stays null until the first
     * call.
     */
    @Bindable
    protected CheckoutBindingModel model;

    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final LinearLayout layoutAlbumName;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final ImageView ivCircularImage;
    @NonNull
    public final ImageView ivDecrement;
    @NonNull
    public final ImageView ivIncrement;
    @NonNull
    public final LinearLayout layoutIncrement;
    @NonNull
    public final ProgressBar progressStep;
    @NonNull
    public final OtherToolbarBinding toolbar;
    @NonNull
    public final TextView tvSteps;
    @NonNull
    public final TextView tvStepsCount;
}
