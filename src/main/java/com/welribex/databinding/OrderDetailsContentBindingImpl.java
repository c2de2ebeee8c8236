/*
 * Builds the order-details binding from an inflated tree. mapBindings uses sViewsWithIds to gather
 * 23 views into an array. The private constructor hands 22 of them to the parent in its parameter
 * order and keeps slot 0, the NestedScrollView root, for itself. It then clears that view's tag,
 * stores the binding on the root and calls invalidateAll. With no variables, the only state is a
 * dirty flag guarded by the binding's monitor: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reports it.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welribex.R;

public final class OrderDetailsContentBindingImpl extends OrderDetailsContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final NestedScrollView scrollView;
    private long mDirtyFlags;

    public OrderDetailsContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one slot for the root at index 0 plus the 22 ids mapped to 1 through 22 below. An
        // id mapped to 23 or more would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private OrderDetailsContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow the parameter order. orderAmountLayout takes 15 (clOrderAmount)
        // while orderDetailsCard takes 2 (cvOrderDetails), and divider2 takes 14 (view2) while
        // divider3 takes 13 (view3). Any edit must check each index against sViewsWithIds.
        super(bindingComponent, root, (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[7], (CardView) bindings[19],
                (CardView) bindings[2], (TextView) bindings[21], (TextView) bindings[18],
                (TextView) bindings[20], (TextView) bindings[17], (TextView) bindings[16],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1],
                (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[9],
                (TextView) bindings[8], (TextView) bindings[22],
                (View) bindings[6], (View) bindings[14], (View) bindings[13]);
        this.mDirtyFlags = -1L;
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag without touching any view, so a completed pass leaves
            // hasPendingBindings false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvOrderDetailsText, 1);
        sViewsWithIds.put(R.id.cvOrderDetails, 2);
        sViewsWithIds.put(R.id.clOrderDate, 3);
        sViewsWithIds.put(R.id.tvOrderDateText, 4);
        sViewsWithIds.put(R.id.tvOrderDate, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.clOrderStatus, 7);
        sViewsWithIds.put(R.id.tvOrderStatusText, 8);
        sViewsWithIds.put(R.id.tvOrderStatus, 9);
        sViewsWithIds.put(R.id.clOrderQuantity, 10);
        sViewsWithIds.put(R.id.tvOrderQuantityText, 11);
        sViewsWithIds.put(R.id.tvOrderQuantity, 12);
        sViewsWithIds.put(R.id.view3, 13);
        sViewsWithIds.put(R.id.view2, 14);
        sViewsWithIds.put(R.id.clOrderAmount, 15);
        sViewsWithIds.put(R.id.tvOrderAmountText, 16);
        sViewsWithIds.put(R.id.tvOrderAmount, 17);
        sViewsWithIds.put(R.id.tvAddressText, 18);
        sViewsWithIds.put(R.id.cvAddress, 19);
        sViewsWithIds.put(R.id.tvName, 20);
        sViewsWithIds.put(R.id.tvAddress, 21);
        sViewsWithIds.put(R.id.tvPhoneNo, 22);
    }
}
