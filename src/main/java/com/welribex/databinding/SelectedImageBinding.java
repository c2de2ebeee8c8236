/*
 * Gives typed, final access to the views of the activity_selected_image layout, plus a nested
 * OtherToolbarBinding for its toolbar. A subclass finds the views and passes them by position to
 * the protected constructor. The constructor stores each one in a public field and registers the
 * toolbar binding as contained, so the toolbar's rebind requests go through this binding. The
 * static helpers either inflate activity_selected_image through DataBindingUtil.inflate or wrap an
 * inflated tree through ViewDataBinding.bind, and cast the result to this type.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welribex.R;

/**
 * Abstract: it declares the view slots and one contained binding, while finding the views and
 * executing bindings are left to a subclass.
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
    /**
     * hsvThumbnails is the only HorizontalScrollView and flImageContainer the only FrameLayout, so
     * a swap involving either of these two arguments fails to compile.
     */
    @NonNull
    public final HorizontalScrollView hsvThumbnails;
    @NonNull
    public final ImageView icSelector;
    @NonNull
    public final ImageView icTickShadow;
    /**
     * The 36 numbered image fields, iv1 through iv36, are declared and taken by the constructor in
     * string order (iv1, iv10 to iv19, iv2, iv20 and so on), not numeric order. The ninth
     * ImageView argument after icTickShadow is therefore iv17, not iv9.
     */
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv10;
    @NonNull
    public final ImageView iv11;
    @NonNull
    public final ImageView iv12;
    @NonNull
    public final ImageView iv13;
    @NonNull
    public final ImageView iv14;
    @NonNull
    public final ImageView iv15;
    @NonNull
    public final ImageView iv16;
    @NonNull
    public final ImageView iv17;
    @NonNull
    public final ImageView iv18;
    @NonNull
    public final ImageView iv19;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv20;
    @NonNull
    public final ImageView iv21;
    @NonNull
    public final ImageView iv22;
    @NonNull
    public final ImageView iv23;
    @NonNull
    public final ImageView iv24;
    @NonNull
    public final ImageView iv25;
    @NonNull
    public final ImageView iv26;
    @NonNull
    public final ImageView iv27;
    @NonNull
    public final ImageView iv28;
    @NonNull
    public final ImageView iv29;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView iv30;
    @NonNull
    public final ImageView iv31;
    @NonNull
    public final ImageView iv32;
    @NonNull
    public final ImageView iv33;
    @NonNull
    public final ImageView iv34;
    @NonNull
    public final ImageView iv35;
    @NonNull
    public final ImageView iv36;
    @NonNull
    public final ImageView iv4;
    @NonNull
    public final ImageView iv5;
    @NonNull
    public final ImageView iv6;
    @NonNull
    public final ImageView iv7;
    @NonNull
    public final ImageView iv8;
    @NonNull
    public final ImageView iv9;
    @NonNull
    public final ImageView ivBlur;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivCover;
    /**
     * progressBar comes before progressStep in the constructor. Both are ProgressBar, so the
     * compiler cannot catch them swapped.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressStep;
    @NonNull
    public final RelativeLayout rlInstruction;
    @NonNull
    public final ConstraintLayout selectedCoverPhoto;
    /**
     * A binding object rather than a view. setContainedBinding accepts only a ViewDataBinding, so
     * OtherToolbarBinding is one, and the toolbar's views are reached through its own fields or
     * toolbarInclude.getRoot().
     */
    @NonNull
    public final OtherToolbarBinding toolbarInclude;
    @NonNull
    public final TextView tvSteps;
    @NonNull
    public final TextView tvStepsCount;

    /**
     * Views arrive by position: btnAction first, then the containers, icSelector to ivCover in
     * id order, and toolbarInclude after selectedCoverPhoto. The 41 slot parameters all share one type,
     * so a misordered call still compiles and shifts every slot after the mistake onto the wrong
     * view.
     */
    protected SelectedImageBinding(DataBindingComponent bindingComponent, View root, Button btnAction,
                                   FrameLayout flImageContainer,
                                   ConstraintLayout clPreview,
                                   ConstraintLayout clBottomBar,
                                   HorizontalScrollView hsvThumbnails,
                                   ImageView icSelector,
                                   ImageView icTickShadow,
                                   ImageView iv1,
                                   ImageView iv10,
                                   ImageView iv11,
                                   ImageView iv12,
                                   ImageView iv13,
                                   ImageView iv14,
                                   ImageView iv15,
                                   ImageView iv16,
                                   ImageView iv17,
                                   ImageView iv18,
                                   ImageView iv19,
                                   ImageView iv2,
                                   ImageView iv20,
                                   ImageView iv21,
                                   ImageView iv22,
                                   ImageView iv23,
                                   ImageView iv24,
                                   ImageView iv25,
                                   ImageView iv26,
                                   ImageView iv27,
                                   ImageView iv28,
                                   ImageView iv29,
                                   ImageView iv3,
                                   ImageView iv30,
                                   ImageView iv31,
                                   ImageView iv32,
                                   ImageView iv33,
                                   ImageView iv34,
                                   ImageView iv35,
                                   ImageView iv36,
                                   ImageView iv4,
                                   ImageView iv5,
                                   ImageView iv6,
                                   ImageView iv7,
                                   ImageView iv8,
                                   ImageView iv9,
                                   ImageView ivBlur,
                                   ImageView ivClose,
                                   ImageView ivCover,
                                   ProgressBar progressBar,
                                   ProgressBar progressStep,
                                   RelativeLayout rlInstruction,
                                   ConstraintLayout selectedCoverPhoto,
                                   OtherToolbarBinding toolbarInclude,
                                   TextView tvSteps,
                                   TextView tvStepsCount) {
        // The 1 reserves one local field slot for observed objects in ViewDataBinding, where
        // ReviewBinding passes 0. Any local field id a subclass registers must be below this
        // count, because the slot array has this size.
        super(bindingComponent, root, 1);
        this.btnAction = btnAction;
        this.flImageContainer = flImageContainer;
        this.clPreview = clPreview;
        this.clBottomBar = clBottomBar;
        this.hsvThumbnails = hsvThumbnails;
        this.icSelector = icSelector;
        this.icTickShadow = icTickShadow;
        // Fields are assigned by name, so the string order of the parameters only constrains the
        // caller's argument order. Once the arguments are right, each field gets its matching
        // view.
        this.iv1 = iv1;
        this.iv10 = iv10;
        this.iv11 = iv11;
        this.iv12 = iv12;
        this.iv13 = iv13;
        this.iv14 = iv14;
        this.iv15 = iv15;
        this.iv16 = iv16;
        this.iv17 = iv17;
        this.iv18 = iv18;
        this.iv19 = iv19;
        this.iv2 = iv2;
        this.iv20 = iv20;
        this.iv21 = iv21;
        this.iv22 = iv22;
        this.iv23 = iv23;
        this.iv24 = iv24;
        this.iv25 = iv25;
        this.iv26 = iv26;
        this.iv27 = iv27;
        this.iv28 = iv28;
        this.iv29 = iv29;
        this.iv3 = iv3;
        this.iv30 = iv30;
        this.iv31 = iv31;
        this.iv32 = iv32;
        this.iv33 = iv33;
        this.iv34 = iv34;
        this.iv35 = iv35;
        this.iv36 = iv36;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv6 = iv6;
        this.iv7 = iv7;
        this.iv8 = iv8;
        this.iv9 = iv9;
        this.ivBlur = ivBlur;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.progressBar = progressBar;
        this.progressStep = progressStep;
        this.rlInstruction = rlInstruction;
        this.selectedCoverPhoto = selectedCoverPhoto;
        this.toolbarInclude = toolbarInclude;
        // Needs the field already set. The call links the toolbar binding to this one, so the
        // toolbar's requestRebind is forwarded to this binding instead of being scheduled alone.
        setContainedBinding(this.toolbarInclude);
        // The text fields are set after the toolbar is registered. The order of these assignments
        // has no effect, since none of them reads another.
        this.tvSteps = tvSteps;
        this.tvStepsCount = tvStepsCount;
    }

    /**
     * Inflates activity_selected_image detached from any parent with the default component, so the
     * caller must attach binding.getRoot() itself.
     */
    @NonNull
    private static SelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_selected_image, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Detached as above, but with the caller's component, which may be null.
     */
    @NonNull
    private static SelectedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_selected_image, null, false, bindingComponent);
    }

    /**
     * root provides the parent for layout params, and attachToRoot decides whether the tree is
     * added to it.
     */
    @NonNull
    private static SelectedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_selected_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each other inflate overload is this call with null, false or the default component filled
     * in.
     */
    @NonNull
    private static SelectedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_selected_image, root, attachToRoot, bindingComponent);
    }

    /**
     * Builds the binding over a view tree that already exists. The layout id picks the binding to
     * build, and the result is cast to this type.
     */
    private static SelectedImageBinding bind(@NonNull View view) {
        return (SelectedImageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_selected_image);
    }

    /**
     * Same as above, with the caller's component in place of the default.
     */
    private static SelectedImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SelectedImageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_selected_image);
    }
}
