/*
 * Holds the views of the edit-album screen layout, activity_edit_album, including a ViewPager,
 * navigation controls and the included toolbar binding. A subclass finds the views and passes them
 * to the protected constructor, which stores each one and registers the toolbar as a child
 * binding. The inflate overloads inflate the layout through DataBindingUtil with or without a
 * parent and a DataBindingComponent. The bind overloads wrap a view that is already inflated.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welribex.R;

public abstract class ActivityEditAlbumBinding extends ViewDataBinding {

    protected ActivityEditAlbumBinding(DataBindingComponent bindingComponent, View root, ImageView nextImage, ImageView prevImage, Button changeCaptionButton, Button changePhotoButton, LinearLayout stepsLayout, RelativeLayout rootLayoutView, RelativeLayout navigationLayout, OtherToolbarBinding toolbarBinding, TextView pageNoText, ViewPager albumPhotosPager) {
        // The single observed local field is the toolbar binding, id 0 in the subclass's onFieldChange(int, Object,
        // int).
        super(bindingComponent, root, 1);
        // Each argument fills its matching final field, and the subclass's index casts choose
        // which views they are.
        this.ivNext = nextImage;
        this.ivPrev = prevImage;
        this.btnChangeCaption = changeCaptionButton;
        this.btnChangePhoto = changePhotoButton;
        this.layoutSteps = stepsLayout;
        this.rootLayout = rootLayoutView;
        this.rlNavigation = navigationLayout;
        this.toolbar = toolbarBinding;
        // The toolbar is linked as a child only after the field holds it. The subclass rebinds it
        // in executeBindings and checks it in hasPendingBindings.
        setContainedBinding(this.toolbar);
        this.tvPageNo = pageNoText;
        this.vpAlbumPhotos = albumPhotosPager;
    }

    /**
     * A null parent with attachToRoot false gives an unattached tree built with the default
     * component.
     */
    @NonNull
    private static ActivityEditAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_album, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static ActivityEditAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_album, null, false, component);
    }

    /**
     * root supplies layout parameters and becomes the parent only when attachToRoot is true.
     */
    @NonNull
    private static ActivityEditAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_album, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static ActivityEditAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_album, root, attachToRoot, component);
    }

    private static ActivityEditAlbumBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityEditAlbumBinding) ViewDataBinding.bind(component, view, R.layout.activity_edit_album);
    }

    private static ActivityEditAlbumBinding bind(@NonNull View view) {
        return (ActivityEditAlbumBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_edit_album);
    }


    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivPrev;
    @NonNull
    public final Button btnChangeCaption;
    @NonNull
    public final Button btnChangePhoto;
    @NonNull
    public final LinearLayout layoutSteps;
    /**
     * This is the root of the layout, slot 0 in the subclass, which clears its tag after mapping.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlNavigation;
    /**
     * A binding, not a view; the toolbar's views are reached through it.
     */
    @NonNull
    public final OtherToolbarBinding toolbar;
    @NonNull
    public final TextView tvPageNo;
    @NonNull
    public final ViewPager vpAlbumPhotos;
}
