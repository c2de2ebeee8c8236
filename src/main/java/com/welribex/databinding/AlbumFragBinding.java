/*
 * Exposes fourteen views of album_frag_layout as public final fields and offers static helpers
 * that inflate or bind that layout. Among them are two RecyclerViews, an AutoScrollViewPager and a
 * LetterSpacingTextView, each typed as the class that AlbumFragBindingImpl casts its slot to. The
 * constructor only stores the views it receives and registers no included bindings or observed
 * fields. The overloads without a DataBindingComponent supply
 * DataBindingUtil.getDefaultComponent() and defer to their siblings, which give
 * R.layout.album_frag_layout to DataBindingUtil or ViewDataBinding.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welribex.R;
import com.welribex.home.AutoScrollViewPager;
import com.welribex.utils.LetterSpacingTextView;

public abstract class AlbumFragBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout albumLayout;
    @NonNull
    public final LinearLayout indicator;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final ImageView ivDownArrow;
    @NonNull
    public final ImageView ivEmptyIcon;
    @NonNull
    public final ConstraintLayout noAlbumLayout;
    @NonNull
    public final NestedScrollView nsvAlbum;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerViewAlbum;
    @NonNull
    public final RecyclerView rvBanner;
    @NonNull
    public final TextView tvAlbumCount;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final LetterSpacingTextView tvOops;
    /**
     * Because this field is typed as AutoScrollViewPager, the view placed in its slot must be that
     * class, or AlbumFragBindingImpl's cast fails.
     */
    @NonNull
    public final AutoScrollViewPager vpBanner;

    /**
     * The parameters arrive in alphabetical field order, which is why AlbumFragBindingImpl passes
     * its slots out of numeric order.
     */
    protected AlbumFragBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout albumLayout, LinearLayout indicator, ImageView ivBanner, ImageView ivDownArrow, ImageView ivEmptyIcon, ConstraintLayout noAlbumLayout, NestedScrollView nsvAlbum, ProgressBar progressBar, RecyclerView recyclerViewAlbum, RecyclerView rvBanner, TextView tvAlbumCount, TextView tvMsg, LetterSpacingTextView tvOops, AutoScrollViewPager vpBanner) {
        // The 0 means no observed local fields, so AlbumFragBindingImpl.onFieldChange() has
        // nothing to route.
        super(bindingComponent, root, 0);
        this.albumLayout = albumLayout;
        this.indicator = indicator;
        this.ivBanner = ivBanner;
        this.ivDownArrow = ivDownArrow;
        this.ivEmptyIcon = ivEmptyIcon;
        this.noAlbumLayout = noAlbumLayout;
        this.nsvAlbum = nsvAlbum;
        this.progressBar = progressBar;
        this.recyclerViewAlbum = recyclerViewAlbum;
        this.rvBanner = rvBanner;
        this.tvAlbumCount = tvAlbumCount;
        this.tvMsg = tvMsg;
        this.tvOops = tvOops;
        this.vpBanner = vpBanner;
    }

    @NonNull
    private static AlbumFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static AlbumFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The implicit cast throws ClassCastException if the layout yields another binding type.
        return DataBindingUtil.inflate(inflater, R.layout.album_frag_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    private static AlbumFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static AlbumFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached root view without parent layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.album_frag_layout, null, false, bindingComponent);
    }

    private static AlbumFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    private static AlbumFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast fails with ClassCastException if the returned binding is not an
        // AlbumFragBinding.
        return (AlbumFragBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.album_frag_layout);
    }
}
