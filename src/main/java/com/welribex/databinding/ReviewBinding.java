/*
 * Gives typed, final access to the views of the activity_review layout on top of the
 * ViewDataBinding base class. A subclass finds each view and passes it by position to the
 * protected constructor, which stores it in a public field, so screens read views as fields
 * instead of searching by id. The static helpers get an instance in one of two ways. They either
 * inflate activity_review through DataBindingUtil.inflate or wrap an already inflated tree through
 * ViewDataBinding.bind, and then cast the result to this type. No variable or observable state is
 * declared here, so everything the class holds is fixed once construction ends.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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

/**
 * Abstract because it only declares the view slots. Finding the views and the rebind behaviour
 * come from a subclass, and the only constructor is protected.
 */
public abstract class ReviewBinding extends ViewDataBinding {

    @NonNull
    public final Button btnNext;
    @NonNull
    public final ConstraintLayout clPdfAlbumCover;
    @NonNull
    public final ConstraintLayout clToolbar;
    @NonNull
    public final ImageView imgEditInstruction;
    @NonNull
    public final ImageView imgReorderInstruction;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBook;
    @NonNull
    public final ImageView ivEdit;
    /**
     * The four line fields are typed as plain View despite their iv prefix, so only View methods
     * such as setVisibility work on them without a cast.
     */
    @NonNull
    public final View ivPdfLine1;
    @NonNull
    public final View ivLine1;
    @NonNull
    public final View ivPdfLine2;
    @NonNull
    public final View ivLine2;
    @NonNull
    public final ImageView ivPdfCover;
    @NonNull
    public final ImageView ivReviewCover;
    @NonNull
    public final LinearLayout llCoverName;
    @NonNull
    public final LinearLayout llEditCover;
    /**
     * llPdfCoverName is a RelativeLayout and llReviewAlbum below is a ConstraintLayout, despite
     * the ll prefix, so casting either field to LinearLayout fails at run time.
     */
    @NonNull
    public final RelativeLayout llPdfCoverName;
    @NonNull
    public final LinearLayout llReview;
    @NonNull
    public final ConstraintLayout llReviewAlbum;
    @NonNull
    public final NestedScrollView nestedScroll;
    /**
     * progressBar and progressStep share a type, so swapping their constructor arguments compiles,
     * and each field then points at the other view.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressStep;
    @NonNull
    public final RecyclerView rcvReviewImage;
    @NonNull
    public final RelativeLayout rlBookInstruction;
    @NonNull
    public final RelativeLayout rlEditInstruction;
    @NonNull
    public final RelativeLayout rlInstruction;
    @NonNull
    public final RelativeLayout rlProgressbar;
    @NonNull
    public final RelativeLayout rlReorderInstruction;
    @NonNull
    public final TextView tvCoverName;
    @NonNull
    public final TextView tvPdfCoverName;
    @NonNull
    public final TextView tvSteps;
    @NonNull
    public final TextView tvStepsCount;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views in exactly the order given, so the subclass must pass its arguments in this
     * parameter order, with btnNext first and tvTitle last. Seven ImageView, six RelativeLayout
     * and five TextView parameters share types, so the compiler does not catch a shifted argument;
     * it only shows up as the wrong view being changed.
     */
    protected ReviewBinding(DataBindingComponent bindingComponent, View root, Button btnNext,
                            ConstraintLayout clPdfAlbumCover,
                            ConstraintLayout clToolbar,
                            ImageView imgEditInstruction,
                            ImageView imgReorderInstruction,
                            ImageView ivBack,
                            ImageView ivBook,
                            ImageView ivEdit,
                            View ivPdfLine1,
                            View ivLine1,
                            View ivPdfLine2,
                            View ivLine2,
                            ImageView ivPdfCover,
                            ImageView ivReviewCover,
                            LinearLayout llCoverName,
                            LinearLayout llEditCover,
                            RelativeLayout llPdfCoverName,
                            LinearLayout llReview,
                            ConstraintLayout llReviewAlbum,
                            NestedScrollView nestedScroll,
                            ProgressBar progressBar,
                            ProgressBar progressStep,
                            RecyclerView rcvReviewImage,
                            RelativeLayout rlBookInstruction,
                            RelativeLayout rlEditInstruction,
                            RelativeLayout rlInstruction,
                            RelativeLayout rlProgressbar,
                            RelativeLayout rlReorderInstruction,
                            TextView tvCoverName,
                            TextView tvPdfCoverName,
                            TextView tvSteps,
                            TextView tvStepsCount,
                            TextView tvTitle) {
        // The 0 tells ViewDataBinding to reserve no local field slots for observed objects,
        // matching a class that declares nothing observable.
        super(bindingComponent, root, 0);
        this.btnNext = btnNext;
        this.clPdfAlbumCover = clPdfAlbumCover;
        this.clToolbar = clToolbar;
        this.imgEditInstruction = imgEditInstruction;
        this.imgReorderInstruction = imgReorderInstruction;
        this.ivBack = ivBack;
        this.ivBook = ivBook;
        this.ivEdit = ivEdit;
        this.ivPdfLine1 = ivPdfLine1;
        this.ivLine1 = ivLine1;
        this.ivPdfLine2 = ivPdfLine2;
        this.ivLine2 = ivLine2;
        this.ivPdfCover = ivPdfCover;
        this.ivReviewCover = ivReviewCover;
        this.llCoverName = llCoverName;
        this.llEditCover = llEditCover;
        this.llPdfCoverName = llPdfCoverName;
        this.llReview = llReview;
        this.llReviewAlbum = llReviewAlbum;
        this.nestedScroll = nestedScroll;
        this.progressBar = progressBar;
        this.progressStep = progressStep;
        this.rcvReviewImage = rcvReviewImage;
        this.rlBookInstruction = rlBookInstruction;
        this.rlEditInstruction = rlEditInstruction;
        this.rlInstruction = rlInstruction;
        this.rlProgressbar = rlProgressbar;
        this.rlReorderInstruction = rlReorderInstruction;
        this.tvCoverName = tvCoverName;
        this.tvPdfCoverName = tvPdfCoverName;
        this.tvSteps = tvSteps;
        this.tvStepsCount = tvStepsCount;
        this.tvTitle = tvTitle;
    }

    /**
     * With a null parent and attachToRoot false, the inflated tree stays detached and its root
     * layout params from the XML are not resolved against any parent. The caller must attach
     * binding.getRoot() itself.
     */
    @NonNull
    private static ReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_review, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same detached inflation, but with the caller's component; a null component is passed through
     * as is.
     */
    @NonNull
    private static ReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_review, null, false, bindingComponent);
    }

    /**
     * root supplies the parent used to build layout params, and attachToRoot decides whether the
     * inflated tree is also added to it.
     */
    @NonNull
    private static ReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_review, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The general form: each other inflate overload is this same call with null, false or the
     * default component filled in.
     */
    @NonNull
    private static ReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_review, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps views that already exist instead of inflating new ones. The layout id tells
     * ViewDataBinding which binding to build, and the result is cast to this type.
     */
    private static ReviewBinding bind(@NonNull View view) {
        return (ReviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_review);
    }

    /**
     * As above, but with the caller's component in place of the default.
     */
    private static ReviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ReviewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_review);
    }
}
