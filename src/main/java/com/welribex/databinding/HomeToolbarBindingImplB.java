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
 * Concrete home_toolbar binding that holds its own root ConstraintLayout.
 */
public final class HomeToolbarBindingImplB extends HomeToolbarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as all bits set, so the binding counts as dirty until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Slot indexes start at 1 because slot 0 is the root. Adding an id here means raising the
        // count of 3 below.
        sViewsWithIds.put(R.id.tvToolbarTitle, 1);
        sViewsWithIds.put(R.id.tvToolbarEdit, 2);
    }

    public HomeToolbarBindingImplB(@Nullable DataBindingComponent databindingComponent, @NonNull View v) {
        this(databindingComponent, v, mapBindings(databindingComponent, v, 3, sIncludes, sViewsWithIds));
    }

    private HomeToolbarBindingImplB(DataBindingComponent databindingComponent, View v, Object[] bindings) {
        // The base constructor takes edit first, so slot 2 precedes slot 1 here.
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
            // Any nonzero value is enough for hasPendingBindings() to report dirty.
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
