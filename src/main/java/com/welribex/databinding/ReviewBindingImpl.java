/*
 * Concrete binding for activity_review. The public constructor has mapBindings walk the root once
 * and fill a 34-slot array using the id-to-slot table, and the private constructor casts each slot
 * to its view type and hands it to ReviewBinding. Slot 0 holds the root. The other methods keep
 * ViewDataBinding's dirty-flag protocol: invalidateAll marks work pending and requests a rebind,
 * and executeBindings clears it without writing anything to the views.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welribex.R;

public final class ReviewBindingImpl extends ReviewBinding {

    /**
     * Null means no included layouts are mapped, so mapBindings places only the ids listed in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are the array slot where mapBindings stores each found
        // view; slots run from 1 to 33 because 0 is kept for the root. For example, R.id.btnNext
        // maps to 25, and the private constructor casts bindings[25] to Button for btnNext. A
        // repeated key would overwrite the earlier slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_pdf_album_cover, 1);
        sViewsWithIds.put(R.id.iv_pdf_cover, 2);
        sViewsWithIds.put(R.id.ll_pdf_cover_name, 3);
        // Slot 4 for R.id.iv_line1 is what the constructor passes as ivPdfLine1, while
        // R.id.ivLine1 in slot 18 becomes ivLine1. Slots 6 and 20 pair the same way for the second
        // line.
        sViewsWithIds.put(R.id.iv_line1, 4);
        sViewsWithIds.put(R.id.tv_pdf_cover_name, 5);
        sViewsWithIds.put(R.id.iv_line2, 6);
        sViewsWithIds.put(R.id.clToolbar, 7);
        sViewsWithIds.put(R.id.ivBack, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.ivBook, 10);
        sViewsWithIds.put(R.id.nestedScroll, 11);
        sViewsWithIds.put(R.id.llReview, 12);
        sViewsWithIds.put(R.id.llEditCover, 13);
        sViewsWithIds.put(R.id.ivEdit, 14);
        sViewsWithIds.put(R.id.llReviewAlbum, 15);
        sViewsWithIds.put(R.id.ivReviewCover, 16);
        sViewsWithIds.put(R.id.ll_cover_name, 17);
        sViewsWithIds.put(R.id.ivLine1, 18);
        sViewsWithIds.put(R.id.tvCoverName, 19);
        sViewsWithIds.put(R.id.ivLine2, 20);
        sViewsWithIds.put(R.id.rcvReviewImage, 21);
        sViewsWithIds.put(R.id.tvStepsCount, 22);
        sViewsWithIds.put(R.id.tvSteps, 23);
        sViewsWithIds.put(R.id.progressStep, 24);
        sViewsWithIds.put(R.id.btnNext, 25);
        sViewsWithIds.put(R.id.rl_progressbar, 26);
        sViewsWithIds.put(R.id.progressBar, 27);
        sViewsWithIds.put(R.id.rl_instruction, 28);
        sViewsWithIds.put(R.id.rl_book_instruction, 29);
        sViewsWithIds.put(R.id.rl_reorder_instruction, 30);
        sViewsWithIds.put(R.id.img_reorder_instruction, 31);
        sViewsWithIds.put(R.id.rl_edit_instruction, 32);
        sViewsWithIds.put(R.id.img_edit_instruction, 33);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists. All
     * reads and writes hold this object's lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: the root at 0 plus the 33 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[25],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[7],
                (ImageView) bindings[33],
                (ImageView) bindings[31],
                (ImageView) bindings[8],
                (ImageView) bindings[10],
                (ImageView) bindings[14],
                (View) bindings[4],
                (View) bindings[18],
                (View) bindings[6],
                (View) bindings[20],
                (ImageView) bindings[2],
                (ImageView) bindings[16],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[13],
                (RelativeLayout) bindings[3],
                (LinearLayout) bindings[12],
                (ConstraintLayout) bindings[15],
                (NestedScrollView) bindings[11],
                (ProgressBar) bindings[27],
                (ProgressBar) bindings[24],
                (RecyclerView) bindings[21],
                (RelativeLayout) bindings[29],
                (RelativeLayout) bindings[32],
                (RelativeLayout) bindings[28],
                (RelativeLayout) bindings[26],
                (RelativeLayout) bindings[30],
                (TextView) bindings[19],
                (TextView) bindings[5],
                (TextView) bindings[23],
                (TextView) bindings[22],
                (TextView) bindings[9]
        );
        // Slot 0 is the layout root. Its tag is cleared, and then setRootTag records this binding
        // on root so later lookups from the view can return it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and 1 is the only bit this class sets.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every variable id and keeps nothing, so no value passed here reaches
        // the views.
        return true;
    }

    // Field change callback; this layout observes no fields.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
