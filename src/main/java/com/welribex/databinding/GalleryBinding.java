/*
 * Holds the views of gallery_layout, two ImageViews and their ConstraintLayout container, for code
 * that updates them directly. Inflate and bind helpers are tied to that layout id. Each overload
 * without a DataBindingComponent asks DataBindingUtil for the default one and delegates, so every
 * path ends in DataBindingUtil.inflate or ViewDataBinding.bind. The class is abstract and its
 * constructor protected, so only a subclass can create an instance.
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

import com.welribex.R;

public abstract class GalleryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImages;
    @NonNull
    public final ImageView ivTick;
    @NonNull
    public final ConstraintLayout container;

    /**
     * The container comes first here, although it is declared last among the fields. The two
     * ImageView parameters are positional, so swapping them compiles but exchanges ivImages and
     * ivTick.
     */
    protected GalleryBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container,
            ImageView ivImages,
            ImageView ivTick) {
        // The 0 means the base class registers no observable fields for this binding.
        super(bindingComponent, root, 0);
        this.ivImages = ivImages;
        this.ivTick = ivTick;
        this.container = container;
    }

    @NonNull
    private static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns a tree with no parent, so the caller attaches the root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.gallery_layout, null, false, bindingComponent);
    }

    @NonNull
    private static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root during inflation.
        // Otherwise root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.gallery_layout, root, attachToRoot, bindingComponent);
    }

    private static GalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Private like the other helpers, so only code in this class can call it.
     */
    private static GalleryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (GalleryBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.gallery_layout);
    }
}
