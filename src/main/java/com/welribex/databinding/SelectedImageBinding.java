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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welribex.R;

/**
 * Holds the views of R.layout.activity_selected_image, including 41 thumbnail ImageViews and an
 * included toolbar binding.
 */
public abstract class SelectedImageBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAction;
    @NonNull
    public final FrameLayout flImageContainer;
    @NonNull
    public final ConstraintLayout clPreview;
    @NonNull
    public final ConstraintLayout clBottomBar;
    @NonNull
    public final HorizontalScrollView hsvThumbnails;
    /**
     * Numbering starts at 1 and there is no ivSlot0, so code indexing these from a zero-based list
     * must add 1.
     */
    @NonNull
    public final ImageView ivSlot1;
    @NonNull
    public final ImageView ivSlot2;
    @NonNull
    public final ImageView ivSlot3;
    @NonNull
    public final ImageView ivSlot4;
    @NonNull
    public final ImageView ivSlot5;
    @NonNull
    public final ImageView ivSlot6;
    @NonNull
    public final ImageView ivSlot7;
    @NonNull
    public final ImageView ivSlot8;
    @NonNull
    public final ImageView ivSlot9;
    @NonNull
    public final ImageView ivSlot10;
    @NonNull
    public final ImageView ivSlot11;
    @NonNull
    public final ImageView ivSlot12;
    @NonNull
    public final ImageView ivSlot13;
    @NonNull
    public final ImageView ivSlot14;
    @NonNull
    public final ImageView ivSlot15;
    @NonNull
    public final ImageView ivSlot16;
    @NonNull
    public final ImageView ivSlot17;
    @NonNull
    public final ImageView ivSlot18;
    @NonNull
    public final ImageView ivSlot19;
    @NonNull
    public final ImageView ivSlot20;
    @NonNull
    public final ImageView ivSlot21;
    @NonNull
    public final ImageView ivSlot22;
    @NonNull
    public final ImageView ivSlot23;
    @NonNull
    public final ImageView ivSlot24;
    @NonNull
    public final ImageView ivSlot25;
    @NonNull
    public final ImageView ivSlot26;
    @NonNull
    public final ImageView ivSlot27;
    @NonNull
    public final ImageView ivSlot28;
    @NonNull
    public final ImageView ivSlot29;
    @NonNull
    public final ImageView ivSlot30;
    @NonNull
    public final ImageView ivSlot31;
    @NonNull
    public final ImageView ivSlot32;
    @NonNull
    public final ImageView ivSlot33;
    @NonNull
    public final ImageView ivSlot34;
    @NonNull
    public final ImageView ivSlot35;
    @NonNull
    public final ImageView ivSlot36;
    @NonNull
    public final ImageView ivSlot37;
    @NonNull
    public final ImageView ivSlot38;
    @NonNull
    public final ImageView ivSlot39;
    @NonNull
    public final ImageView ivSlot40;
    @NonNull
    public final ImageView ivSlot41;
    @NonNull
    public final ProgressBar pbLoadingOne;
    @NonNull
    public final ProgressBar pbLoadingTwo;
    @NonNull
    public final RelativeLayout rlProgressContainer;
    @NonNull
    public final ConstraintLayout clFooter;
    /**
     * This is a binding object, not a View; the toolbar's views are reached through its own
     * fields.
     */
    @NonNull
    public final OtherToolbarBinding toolbarInclude;
    @NonNull
    public final TextView tvTitleOne;
    @NonNull
    public final TextView tvTitleTwo;

    /**
     * Views arrive by position: btnAction first, then the containers, ivSlot1 to ivSlot41 in
     * number order, and toolbarInclude after clFooter. The 41 slot parameters all share one type,
     * so a misordered call still compiles and shifts every slot after the mistake onto the wrong
     * view.
     */
    protected SelectedImageBinding(DataBindingComponent bindingComponent, View root, Button btnAction,
                                   FrameLayout flImageContainer,
                                   ConstraintLayout clPreview,
                                   ConstraintLayout clBottomBar,
                                   HorizontalScrollView hsvThumbnails,
                                   ImageView ivSlot1,
                                   ImageView ivSlot2,
                                   ImageView ivSlot3,
                                   ImageView ivSlot4,
                                   ImageView ivSlot5,
                                   ImageView ivSlot6,
                                   ImageView ivSlot7,
                                   ImageView ivSlot8,
                                   ImageView ivSlot9,
                                   ImageView ivSlot10,
                                   ImageView ivSlot11,
                                   ImageView ivSlot12,
                                   ImageView ivSlot13,
                                   ImageView ivSlot14,
                                   ImageView ivSlot15,
                                   ImageView ivSlot16,
                                   ImageView ivSlot17,
                                   ImageView ivSlot18,
                                   ImageView ivSlot19,
                                   ImageView ivSlot20,
                                   ImageView ivSlot21,
                                   ImageView ivSlot22,
                                   ImageView ivSlot23,
                                   ImageView ivSlot24,
                                   ImageView ivSlot25,
                                   ImageView ivSlot26,
                                   ImageView ivSlot27,
                                   ImageView ivSlot28,
                                   ImageView ivSlot29,
                                   ImageView ivSlot30,
                                   ImageView ivSlot31,
                                   ImageView ivSlot32,
                                   ImageView ivSlot33,
                                   ImageView ivSlot34,
                                   ImageView ivSlot35,
                                   ImageView ivSlot36,
                                   ImageView ivSlot37,
                                   ImageView ivSlot38,
                                   ImageView ivSlot39,
                                   ImageView ivSlot40,
                                   ImageView ivSlot41,
                                   ProgressBar pbLoadingOne,
                                   ProgressBar pbLoadingTwo,
                                   RelativeLayout rlProgressContainer,
                                   ConstraintLayout clFooter,
                                   OtherToolbarBinding toolbarInclude,
                                   TextView tvTitleOne,
                                   TextView tvTitleTwo) {
        // The third argument is the number of observable local fields. It is 1 here, where
        // ReviewBinding passes 0, so this binding has one listener slot to track.
        super(bindingComponent, root, 1);
        this.btnAction = btnAction;
        this.flImageContainer = flImageContainer;
        this.clPreview = clPreview;
        this.clBottomBar = clBottomBar;
        this.hsvThumbnails = hsvThumbnails;
        this.ivSlot1 = ivSlot1;
        this.ivSlot2 = ivSlot2;
        this.ivSlot3 = ivSlot3;
        this.ivSlot4 = ivSlot4;
        this.ivSlot5 = ivSlot5;
        this.ivSlot6 = ivSlot6;
        this.ivSlot7 = ivSlot7;
        this.ivSlot8 = ivSlot8;
        this.ivSlot9 = ivSlot9;
        this.ivSlot10 = ivSlot10;
        this.ivSlot11 = ivSlot11;
        this.ivSlot12 = ivSlot12;
        this.ivSlot13 = ivSlot13;
        this.ivSlot14 = ivSlot14;
        this.ivSlot15 = ivSlot15;
        this.ivSlot16 = ivSlot16;
        this.ivSlot17 = ivSlot17;
        this.ivSlot18 = ivSlot18;
        this.ivSlot19 = ivSlot19;
        this.ivSlot20 = ivSlot20;
        this.ivSlot21 = ivSlot21;
        this.ivSlot22 = ivSlot22;
        this.ivSlot23 = ivSlot23;
        this.ivSlot24 = ivSlot24;
        this.ivSlot25 = ivSlot25;
        this.ivSlot26 = ivSlot26;
        this.ivSlot27 = ivSlot27;
        this.ivSlot28 = ivSlot28;
        this.ivSlot29 = ivSlot29;
        this.ivSlot30 = ivSlot30;
        this.ivSlot31 = ivSlot31;
        this.ivSlot32 = ivSlot32;
        this.ivSlot33 = ivSlot33;
        this.ivSlot34 = ivSlot34;
        this.ivSlot35 = ivSlot35;
        this.ivSlot36 = ivSlot36;
        this.ivSlot37 = ivSlot37;
        this.ivSlot38 = ivSlot38;
        this.ivSlot39 = ivSlot39;
        this.ivSlot40 = ivSlot40;
        this.ivSlot41 = ivSlot41;
        this.pbLoadingOne = pbLoadingOne;
        this.pbLoadingTwo = pbLoadingTwo;
        this.rlProgressContainer = rlProgressContainer;
        this.clFooter = clFooter;
        this.toolbarInclude = toolbarInclude;
        // Must come after the assignment above, because it reads this.toolbarInclude, which would
        // still be null before it. Registering the include as contained makes this binding its
        // parent, so the toolbar's rebind requests go through this binding instead of being
        // scheduled on their own.
        setContainedBinding(this.toolbarInclude);
        this.tvTitleOne = tvTitleOne;
        this.tvTitleTwo = tvTitleTwo;
    }

    /**
     * Every inflate variant fixes the layout to R.layout.activity_selected_image. With a null
     * parent and attachToRoot false, the root comes back detached.
     */
    @NonNull
    private static SelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_selected_image, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static SelectedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_selected_image, null, false, bindingComponent);
    }

    /**
     * attachToRoot is ignored when root is null; with a non-null root and true, the inflated view
     * is added to root.
     */
    @NonNull
    private static SelectedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_selected_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static SelectedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_selected_image, root, attachToRoot, bindingComponent);
    }

    /**
     * Takes the layout id explicitly instead of reading it from the view. The view must have been
     * inflated from activity_selected_image, or its ids will not map to these fields.
     */
    private static SelectedImageBinding bind(@NonNull View view) {
        return (SelectedImageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_selected_image);
    }

    private static SelectedImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SelectedImageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_selected_image);
    }
}
