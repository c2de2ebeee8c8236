/*
 * Declares the typed holder for the image crop screen: a RotationSeekBar, an ImageCropView, five
 * buttons, their containers, a progress bar and a nested binding for an included toolbar layout.
 * The constructor stores each reference once and tells the base there is 1 local field, which the
 * subclass maps to the toolbar binding. setContainedBinding then links that child to this binding
 * so the child's rebind requests are routed here. Private inflate and bind overloads resolve the
 * activity_image_crop layout through DataBindingUtil or ViewDataBinding.bind, supplying a null
 * parent or the default component when the caller omits them.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.welribex.R;
import com.welribex.imagezoomcrop.photoview.RotationSeekBar;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

public abstract class ActivityImageCropBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final RotationSeekBar barRotation;
    @android.support.annotation.NonNull
    public final LinearLayout bottomContainer;
    @android.support.annotation.NonNull
    public final Button btnDone;
    @android.support.annotation.NonNull
    public final Button btnFromGallery;
    @android.support.annotation.NonNull
    public final Button btnReset;
    @android.support.annotation.NonNull
    public final Button btnRetakePic;
    @android.support.annotation.NonNull
    public final Button btnUndo;
    @android.support.annotation.NonNull
    public final RelativeLayout clCropWindow;
    @android.support.annotation.NonNull
    public final ImageCropView imgCropView;
    @android.support.annotation.NonNull
    public final ProgressBar progressBar;
    /**
     * A nested binding rather than a view; the toolbar's own views are reached through its fields.
     */
    @android.support.annotation.NonNull
    public final OtherToolbarBinding toolbar;

    /**
     * The subclass must pass arguments in exactly this order; the five Button parameters sit side
     * by side, so swapping any two would compile and wire the wrong button.
     */
    protected ActivityImageCropBinding(android.databinding.DataBindingComponent _bindingComponent, View _root
        , RotationSeekBar barRotation
        , LinearLayout bottomContainer
        , Button btnDone
        , Button btnFromGallery
        , Button btnReset
        , Button btnRetakePic
        , Button btnUndo
        , RelativeLayout clCropWindow
        , ImageCropView imgCropView
        , ProgressBar progressBar
        , OtherToolbarBinding toolbar
    ) {
        // Reserves one local field, which the subclass's onFieldChange treats as the toolbar at id
        // 0.
        super(_bindingComponent, _root, 1);
        this.barRotation = barRotation;
        this.bottomContainer = bottomContainer;
        this.btnDone = btnDone;
        this.btnFromGallery = btnFromGallery;
        this.btnReset = btnReset;
        this.btnRetakePic = btnRetakePic;
        this.btnUndo = btnUndo;
        this.clCropWindow = clCropWindow;
        this.imgCropView = imgCropView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        // Must run after the field is assigned; it marks this binding as the toolbar's container,
        // so the toolbar's rebind requests are forwarded to this binding.
        setContainedBinding(this.toolbar);
    }
    @android.support.annotation.NonNull
    private static ActivityImageCropBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The implicit cast assumes activity_image_crop maps to a subclass of this type. These factories
        // are private, so only this class can reach them.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_image_crop, root, attachToRoot, bindingComponent);
    }
    /**
     * A null parent and false leave the inflated root unattached.
     */
    @android.support.annotation.NonNull
    private static ActivityImageCropBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_image_crop, null, false, bindingComponent);
    }
    /**
     * Fills in the default component as well as the detached options.
     */
    @android.support.annotation.NonNull
    private static ActivityImageCropBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_image_crop, null, false,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parent-aware form that uses the default component.
     */
    @android.support.annotation.NonNull
    private static ActivityImageCropBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_image_crop, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from activity_image_crop instead of inflating a new one.
     */
    private static ActivityImageCropBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityImageCropBinding) android.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_image_crop);
    }
    /**
     * Same as the two-argument bind, using the default component.
     */
    private static ActivityImageCropBinding bind(@android.support.annotation.NonNull View view) {
        return (ActivityImageCropBinding) android.databinding.ViewDataBinding.bind(android.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_image_crop);
    }
}
