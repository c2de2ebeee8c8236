/*
 * Holds typed references to the three views of the album_layout resource and offers inflate and
 * bind entry points that use that layout id. Each inflate or bind overload without a
 * DataBindingComponent fetches DataBindingUtil's default component and delegates to the overload
 * that takes one. Every path therefore ends in a single call to DataBindingUtil.inflate or
 * ViewDataBinding.bind. A subclass supplies the views through the protected constructor, and this
 * class only stores them.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welribex.R;

public abstract class AlbumBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cover;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView albumName;

    protected AlbumBinding(DataBindingComponent bindingComponent, View root, ImageView cover,
            LinearLayout container, TextView albumName) {
        // The 0 tells the base class that this binding watches no observable fields, which fits a
        // binding with no variables.
        super(bindingComponent, root, 0);
        this.cover = cover;
        this.container = container;
        this.albumName = albumName;
    }

    @NonNull
    private static AlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static AlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the inflated tree detached, so the caller
        // must add it to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.album_layout, null, false, bindingComponent);
    }

    @NonNull
    private static AlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static AlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.album_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * Like the inflate overloads these helpers are private, so only code inside this class can
     * call them.
     */
    private static AlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    private static AlbumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AlbumBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.album_layout);
    }
}
