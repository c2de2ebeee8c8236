/*
 * Gives HomeToolbarBinding its two toolbar TextViews and binds no data. mapBindings fills a
 * three-slot array. The private constructor passes slots 2 and 1 to the superclass, keeps slot 0
 * as the root and schedules a pass with invalidateAll. That pass only clears mDirtyFlags, so
 * hasPendingBindings is true from construction until it runs.
 */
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
 * Concrete home_toolbar binding. It keeps the root ConstraintLayout itself because the base class
 * has no field for it.
 */
public final class HomeToolbarBindingImpl extends HomeToolbarBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at creation, so hasPendingBindings() reports dirty until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Title takes slot 1 and edit takes slot 2. With the root in slot 0, mapBindings gets a
        // count of 3.
        sViewsWithIds.put(R.id.tvToolbarTitle, 1);
        sViewsWithIds.put(R.id.tvToolbarEdit, 2);
    }

    public HomeToolbarBindingImpl(@Nullable DataBindingComponent databindingComponent, @NonNull View v) {
        // The count 3 must stay one above the highest slot in sViewsWithIds, which is currently 2.
        this(databindingComponent, v, mapBindings(databindingComponent, v, 3, sIncludes, sViewsWithIds));
    }

    private HomeToolbarBindingImpl(DataBindingComponent databindingComponent, View v, Object[] bindings) {
        // Arguments follow the base constructor's order, edit before title, so slot 2 is passed
        // first.
        super(databindingComponent, v, (TextView) bindings[2], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, now that rootLayout holds it.
        rootLayout.setTag( null);
        // Registers this binding on the view so it can be found from it.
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
            // hasPendingBindings() treats any nonzero value as dirty. 1 is the single flag this binding uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id gets true and the value is discarded.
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
        // Uses the same lock as the other accessors, so a concurrent invalidateAll either lands
        // before this clear or stays pending after it.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }
}
