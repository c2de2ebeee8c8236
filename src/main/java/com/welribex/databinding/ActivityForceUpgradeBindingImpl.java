/*
 * Supplies the concrete binding for the force-upgrade layout. A static table gives each of the
 * three id-bearing views a slot in the array that mapBindings fills, and the constructor passes
 * those slots to the base in its parameter order, with slot 0 as the root ConstraintLayout. A
 * single dirty bit in mDirtyFlags records pending work: invalidateAll sets it and schedules a
 * rebind, and executeBindings only clears it because no expressions are bound.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.welribex.R;

public final class ActivityForceUpgradeBindingImpl extends ActivityForceUpgradeBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 index the 4-entry array that mapBindings returns; the constructor reads
        // slot 0 as the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_update_title, 1);
        sViewsWithIds.put(R.id.txt_update_message, 2);
        sViewsWithIds.put(R.id.btn_app_upgrade, 3);
    }
    /**
     * Starts at -1, every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final ConstraintLayout rootView;

    public ActivityForceUpgradeBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 4 is the slot count: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityForceUpgradeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag on the root so the layout's own tag does not linger, then setRootTag
        // records this binding on the root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Takes the same lock as hasPendingBindings and executeBindings, so reads and writes of
        // the flag do not interleave.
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
        boolean variableSet = true;
            // Returns true for every variableId, and the value is not stored anywhere.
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
            // With nothing bound to the views, a rebind only clears the pending bit.
            mDirtyFlags = 0;
        }
    }
}
