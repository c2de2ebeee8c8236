/*
 * Declares the typed holder for the gallery screen's nineteen views: an app bar, a RecyclerView of
 * images, two ProgressBar widgets, several text views and their containers. The constructor stores
 * each view once in a final field. The base is told there are 0 local fields, and no bindable
 * variable is declared, so nothing here is observed. A concrete subclass supplies the views in
 * constructor order. The private inflate and bind overloads resolve the activity_gallery layout
 * through DataBindingUtil or ViewDataBinding.bind, and fill in a null parent or the default
 * component when the caller leaves them out.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welribex.R;

public abstract class ActivityGalleryBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final LinearLayout clBlurView;
    @android.support.annotation.NonNull
    public final ConstraintLayout clProgress;
    @android.support.annotation.NonNull
    public final FrameLayout flGallery;
    @android.support.annotation.NonNull
    public final AppBarLayout galleryAppBar;
    @android.support.annotation.NonNull
    public final ImageView ivBack;
    @android.support.annotation.NonNull
    public final ImageView ivNext;
    @android.support.annotation.NonNull
    public final ProgressBar pbGallery;
    @android.support.annotation.NonNull
    public final ProgressBar progress;
    /**
     * A RelativeLayout, not a ProgressBar; the two ProgressBar widgets are pbGallery and progress.
     */
    @android.support.annotation.NonNull
    public final RelativeLayout progressBar;
    @android.support.annotation.NonNull
    public final RecyclerView rcvGalleryImages;
    @android.support.annotation.NonNull
    public final RelativeLayout rlDownloadStatus;
    /**
     * The subclass fills this from slot 0 of the mapped array, so it is the layout's root view.
     */
    @android.support.annotation.NonNull
    public final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final TextView tvCount;
    @android.support.annotation.NonNull
    public final TextView tvImageCount;
    @android.support.annotation.NonNull
    public final TextView tvImport;
    @android.support.annotation.NonNull
    public final TextView tvNotice;
    @android.support.annotation.NonNull
    public final TextView tvTitle;
    @android.support.annotation.NonNull
    public final TextView txtDownloadCount;
    @android.support.annotation.NonNull
    public final TextView txtDownloadPhotos;

    /**
     * Parameters follow alphabetical field-name order, and the subclass's super call must match it
     * exactly. Many neighbours share a type (seven TextViews, three RelativeLayouts, two
     * ProgressBars, two ImageViews), so a swap would compile and wire the wrong view to a field.
     */
    protected ActivityGalleryBinding(android.databinding.DataBindingComponent _bindingComponent, View _root
        , LinearLayout clBlurView
        , ConstraintLayout clProgress
        , FrameLayout flGallery
        , AppBarLayout galleryAppBar
        , ImageView ivBack
        , ImageView ivNext
        , ProgressBar pbGallery
        , ProgressBar progress
        , RelativeLayout progressBar
        , RecyclerView rcvGalleryImages
        , RelativeLayout rlDownloadStatus
        , RelativeLayout rootLayout
        , TextView tvCount
        , TextView tvImageCount
        , TextView tvImport
        , TextView tvNotice
        , TextView tvTitle
        , TextView txtDownloadCount
        , TextView txtDownloadPhotos
    ) {
        // 0 local fields: the base reserves no observation slots for this binding.
        super(_bindingComponent, _root, 0);
        this.clBlurView = clBlurView;
        this.clProgress = clProgress;
        this.flGallery = flGallery;
        this.galleryAppBar = galleryAppBar;
        this.ivBack = ivBack;
        this.ivNext = ivNext;
        this.pbGallery = pbGallery;
        this.progress = progress;
        this.progressBar = progressBar;
        this.rcvGalleryImages = rcvGalleryImages;
        this.rlDownloadStatus = rlDownloadStatus;
        this.rootLayout = rootLayout;
        this.tvCount = tvCount;
        this.tvImageCount = tvImageCount;
        this.tvImport = tvImport;
        this.tvNotice = tvNotice;
        this.tvTitle = tvTitle;
        this.txtDownloadCount = txtDownloadCount;
        this.txtDownloadPhotos = txtDownloadPhotos;
    }
    @android.support.annotation.NonNull
    private static ActivityGalleryBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The implicit cast relies on activity_gallery mapping to a subclass of this type. These factories
        // are private, so only this class can call them.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_gallery, root, attachToRoot, bindingComponent);
    }
    /**
     * A null parent and false leave the result unattached, with no container to supply layout
     * params.
     */
    @android.support.annotation.NonNull
    private static ActivityGalleryBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_gallery, null, false, bindingComponent);
    }
    /**
     * Fills in the default component and the detached, unattached options.
     */
    @android.support.annotation.NonNull
    private static ActivityGalleryBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_gallery, null, false,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parent-aware form that uses the default component.
     */
    @android.support.annotation.NonNull
    private static ActivityGalleryBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_gallery, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from activity_gallery rather than inflating a new one.
     */
    private static ActivityGalleryBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityGalleryBinding) android.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_gallery);
    }
    /**
     * Same as the two-argument bind, using the default component.
     */
    private static ActivityGalleryBinding bind(@android.support.annotation.NonNull View view) {
        return (ActivityGalleryBinding) android.databinding.ViewDataBinding.bind(android.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_gallery);
    }
}
