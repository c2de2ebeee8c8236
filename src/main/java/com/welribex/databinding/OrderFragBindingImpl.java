/*
 * Binds order_frag_layout by mapping its tree into an eight-slot array and handing seven of those
 * slots to the OrderFragBinding constructor, while keeping slot 0 as the root ConstraintLayout.
 * Beyond that, it only tracks a dirty flag under the object's lock: invalidateAll() sets it and
 * requests a rebind, and executeBindings() clears it. No variable or observed field ever sets it.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welribex.R;

public final class OrderFragBindingImpl extends OrderFragBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit set, so the binding reads as dirty until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Each number is that id's slot in the bindings array, and the constructor below reads
        // slots by these numbers, so changing one here means changing the matching cast.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.tvCurrentOrderText, 2);
        sViewsWithIds.put(R.id.rcvCurrentOrders, 3);
        sViewsWithIds.put(R.id.tvPastOrderText, 4);
        sViewsWithIds.put(R.id.rcvPastOrders, 5);
        sViewsWithIds.put(R.id.noOrderText, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }

    public OrderFragBindingImpl(@Nullable DataBindingComponent databindingComponent, @NonNull View v) {
        // Eight slots: the root at 0, plus the seven ids at 1 through 7.
        this(databindingComponent, v, mapBindings(databindingComponent, v, 8, sIncludes, sViewsWithIds));
    }

    private OrderFragBindingImpl(DataBindingComponent databindingComponent, View v, Object[] bindings) {
        // Slots are passed in parameter order, not index order: for example, noOrderText is slot 6
        // and goes first, progressBar is slot 7 and goes second, and scrollView is slot 1 and goes
        // fifth.
        super(databindingComponent, v, (TextView) bindings[6],
                (ProgressBar) bindings[7],
                (RecyclerView) bindings[3],
                (RecyclerView) bindings[5],
                (NestedScrollView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Mapping is done, so the root's plain tag is cleared, and setRootTag then records this
        // binding on v.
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
            // A nonzero value is all hasPendingBindings() checks for.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and keeps nothing.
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
