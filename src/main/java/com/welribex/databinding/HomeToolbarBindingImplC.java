package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welribex.R;

/**
 * Concrete home_toolbar binding. The root ConstraintLayout lives here, not in the base class.
 */
public final class HomeToolbarBindingImplC extends HomeToolbarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so a new binding reads as dirty until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Slot 0 is kept for the root. These two ids fill slots 1 and 2, for 3 slots in all.
        sViewsWithIds.put(R.id.tvToolbarTitle, 1);
        sViewsWithIds.put(R.id.tvToolbarEdit, 2);
    }

    public HomeToolbarBindingImplC(@Nullable DataBindingComponent databindingComponent, @NonNull View v) {
        this(databindingComponent, v, mapBindings(databindingComponent, v, 3, sIncludes, sViewsWithIds));
    }

    private HomeToolbarBindingImplC(DataBindingComponent databindingComponent, View v, Object[] bindings) {
        // Edit (slot 2) comes before title (slot 1) to match the base constructor's parameter
        // order.
        super(databindingComponent, v, (TextView) bindings[2], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag( null);
        setRootTag(v);

        invalidateAll();
    }

    // Reports whether any binding is still dirty.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Marks all bindings dirty.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One set bit is enough for hasPendingBindings() to return true.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    // This layout observes no fields.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    // Clears the dirty flags; there is nothing to bind.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }
}
