/*
 * Concrete binding for activity_upload_pdf_success. It walks the inflated tree once into an
 * eight-slot array, casts each slot to the view type its parent field expects, and tracks one
 * dirty flag that marks whether a rebind is pending. There are no expressions to evaluate, so
 * executeBindings only clears the flag that invalidateAll sets.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.welribex.R;

public final class ActivityUploadPdfSuccessBindingImpl extends ActivityUploadPdfSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.ivSuccessTick, 2);
        sViewsWithIds.put(R.id.tvSuccess, 3);
        sViewsWithIds.put(R.id.btnPayment, 4);
        sViewsWithIds.put(R.id.btnPaymentCOD, 5);
        sViewsWithIds.put(R.id.rl_progressbar, 6);
        // Slots 1 to 7 follow these ids and slot 0 holds the root; the cast list in the
        // constructor uses the same numbers.
        sViewsWithIds.put(R.id.progressBar, 7);
    }
    @android.support.annotation.NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivityUploadPdfSuccessBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 8 is the root plus the seven id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUploadPdfSuccessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to parent fields: for example, slot 4 (btnPayment) becomes btnPayment and
        // slot 6 (rl_progressbar) becomes progressBarContainer. A wrong index here would throw
        // ClassCastException, or silently swap two views of the same type.
        super(bindingComponent, root, (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Removes the layout tag from the root now that the views are mapped; setRootTag stores
        // this binding on the root view instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding uses; any non-zero value means a rebind is pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no change is ever handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets to 0 under the lock, so a concurrent hasPendingBindings sees the cleared
            // value.
            mDirtyFlags = 0;
        }
    }
}
