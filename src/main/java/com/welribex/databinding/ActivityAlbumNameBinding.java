/*
 * Holds final references to the views of the album-name screen layout, activity_album_name1, plus
 * the binding of its included toolbar. A concrete subclass resolves each view from the inflated
 * layout and passes them all through the protected constructor, which stores them and links the
 * toolbar binding as a child. The four static inflate overloads inflate that layout through
 * DataBindingUtil, differing only in whether a parent ViewGroup and a DataBindingComponent are
 * supplied. The two bind overloads wrap a view that is already inflated. The public fields then
 * expose each view for the life of the binding.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welribex.R;

public abstract class ActivityAlbumNameBinding extends ViewDataBinding {

    protected ActivityAlbumNameBinding(DataBindingComponent bindingComponent, View root, Button nextButton, Button changeCaptionButton, LinearLayout changeCaptionPhotoLayout, Button changePhotoButton, ConstraintLayout albumCoverLayout, RelativeLayout albumNameLayout, ConstraintLayout stepsLayout, CardView albumNameCard, ImageView coverImage, View line1, View line2, ProgressBar progressBarView, ProgressBar progressStepBar, OtherToolbarBinding toolbarBinding, TextView albumNameText, TextView editText, TextView stepsText, TextView stepsCountText) {
        // The 1 is the count of observed local fields. It matches the subclass, whose onFieldChange
        // dispatches only local field 0, the toolbar binding.
        super(bindingComponent, root, 1);
        // Each parameter is stored in its matching public final field. The subclass decides which
        // mapped view fills each slot, so a wrong index there fails as a ClassCastException at its
        // own cast, not here.
        this.btnNext = nextButton;
        this.btnChangeCaption = changeCaptionButton;
        this.layoutChangeCaptionPhoto = changeCaptionPhotoLayout;
        this.btnChangePhoto = changePhotoButton;
        this.clAlbumCover = albumCoverLayout;
        this.clAlbumName = albumNameLayout;
        this.clSteps = stepsLayout;
        this.cvAlbumName = albumNameCard;
        this.ivCoverImage = coverImage;
        this.ivLine1 = line1;
        this.ivLine2 = line2;
        this.progressBar = progressBarView;
        this.progressStep = progressStepBar;
        this.toolbar = toolbarBinding;
        // This runs after the toolbar field is set, so the child binding registered is the one
        // just stored. The subclass later rebinds it through executeBindingsOn(toolbar) and checks
        // it in hasPendingBindings.
        setContainedBinding(this.toolbar);
        this.tvAlbumName = albumNameText;
        this.tvEdit = editText;
        this.tvSteps = stepsText;
        this.tvStepsCount = stepsCountText;
    }

    /**
     * With a null parent and attachToRoot false, the inflated tree is not attached anywhere. The
     * default component comes from DataBindingUtil.
     */
    @NonNull
    private static ActivityAlbumNameBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_album_name1, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static ActivityAlbumNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_album_name1, null, false, component);
    }

    /**
     * Following LayoutInflater rules, root supplies layout parameters for the inflated tree and
     * also becomes its parent when attachToRoot is true.
     */
    @NonNull
    private static ActivityAlbumNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_album_name1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static ActivityAlbumNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_album_name1, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from activity_album_name1. The cast assumes the view belongs
     * to that layout.
     */
    private static ActivityAlbumNameBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityAlbumNameBinding) ViewDataBinding.bind(component, view, R.layout.activity_album_name1);
    }

    private static ActivityAlbumNameBinding bind(@NonNull View view) {
        return (ActivityAlbumNameBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_album_name1);
    }


    @NonNull
    public final Button btnNext;
    @NonNull
    public final Button btnChangeCaption;
    @NonNull
    public final LinearLayout layoutChangeCaptionPhoto;
    @NonNull
    public final Button btnChangePhoto;
    @NonNull
    public final ConstraintLayout clAlbumCover;
    @NonNull
    public final RelativeLayout clAlbumName;
    @NonNull
    public final ConstraintLayout clSteps;
    @NonNull
    public final CardView cvAlbumName;
    @NonNull
    public final ImageView ivCoverImage;
    @NonNull
    public final View ivLine1;
    @NonNull
    public final View ivLine2;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressStep;
    /**
     * This is the binding of the included toolbar layout rather than a view. The toolbar's own
     * views are reached through it.
     */
    @NonNull
    public final OtherToolbarBinding toolbar;
    @NonNull
    public final TextView tvAlbumName;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvSteps;
    @NonNull
    public final TextView tvStepsCount;
}
