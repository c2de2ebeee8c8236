/*
 * Supplies the concrete gallery binding. The static table gives each of eighteen id-bearing views
 * a slot from 1 to 18 in the array that mapBindings fills. The private constructor casts each slot
 * to its view type and passes it to the base in that class's parameter order. Slot 0 is the root
 * and becomes rootLayout, so the root's tag is cleared through that inherited field rather than
 * through a separate root field. A single dirty bit tracks pending work, and with no bound
 * expressions executeBindings only clears it.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.welribex.R;

public final class ActivityGalleryBindingImpl extends ActivityGalleryBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the mapped array and do not follow field order, so the
        // index for each constructor argument must be read from this table; for example tvTitle is
        // slot 3 and goes in as the seventeenth view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.galleryAppBar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvCount, 4);
        sViewsWithIds.put(R.id.tvImport, 5);
        sViewsWithIds.put(R.id.flGallery, 6);
        sViewsWithIds.put(R.id.rcvGalleryImages, 7);
        sViewsWithIds.put(R.id.clBlurView, 8);
        sViewsWithIds.put(R.id.clProgress, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.tvImageCount, 11);
        sViewsWithIds.put(R.id.tvNotice, 12);
        sViewsWithIds.put(R.id.ivNext, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.pb_gallery, 15);
        sViewsWithIds.put(R.id.rl_download_status, 16);
        sViewsWithIds.put(R.id.txt_download_photos, 17);
        sViewsWithIds.put(R.id.txt_download_count, 18);
    }
    /**
     * -1 marks every bit pending until the constructor's invalidateAll leaves only bit 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityGalleryBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 19 slots: the root at 0 plus the eighteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityGalleryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        // rootLayout is bindings[0], the root itself; its tag is cleared before setRootTag records
        // this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the pending bit and schedules the first rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Takes the same lock that hasPendingBindings and executeBindings use, so access to the
        // flag never interleaves.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Accepts any id without storing the value; the class has no variable fields to store
        // into.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is ever recorded.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the pending bit.
            mDirtyFlags = 0;
        }
    }
}
