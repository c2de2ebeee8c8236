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
 * Concrete home_toolbar binding that stores the root ConstraintLayout itself.
 */
public final class HomeToolbarBindingImplD extends HomeToolbarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit set, so hasPendingBindings() returns true until executeBindings() has run once.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Ids map to slots 1 and 2, after the root in slot 0. The count passed to mapBindings must
        // be 3.
        sViewsWithIds.put(R.id.tvToolbarTitle, 1);
        sViewsWithIds.put(R.id.tvToolbarEdit, 2);
    }

    public HomeToolbarBindingImplD(@Nullable DataBindingComponent databindingComponent, @NonNull View v) {
        this(databindingComponent, v, mapBindings(databindingComponent, v, 3, sIncludes, sViewsWithIds));
    }

    private HomeToolbarBindingImplD(DataBindingComponent databindingComponent, View v, Object[] bindings) {
        // The base constructor expects edit then title, so slot 2 is passed before slot 1.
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
            // hasPendingBindings() checks only for nonzero, so setting 1 marks the binding dirty.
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
