/*
 * Fills AddressItemBinding from an address_layout view tree whose root is the CardView, and tracks
 * only whether a rebind is pending. mapBindings puts the root in slot 0 and seven id-tagged views
 * in slots 1 to 7 of an eight-slot array, and the private constructor passes them to the base
 * class. mDirtyFlags is guarded by the instance lock: invalidateAll() sets it,
 * hasPendingBindings() reads it, and executeBindings() zeroes it without changing any view.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welribex.R;

public final class AddressItemBindingImpl extends AddressItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvName, 1);
        viewsWithIds.put(R.id.tvAddress, 2);
        viewsWithIds.put(R.id.tvPhoneNo, 3);
        viewsWithIds.put(R.id.tvDelete, 4);
        viewsWithIds.put(R.id.view, 5);
        // The view with id view lands in slot 5 and is passed as the divider field.
        viewsWithIds.put(R.id.tvEdit, 6);
        viewsWithIds.put(R.id.ivSelect, 7);
    }
    
    /**
     * Every bit stays set until executeBindings() zeroes the flags.
     */
    private long mDirtyFlags = -1L;

    public AddressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private AddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as cardView, so unlike the other bindings here this one keeps no
        // separate root field.
        super(bindingComponent, root
        , (CardView) bindings[0]
        , (ImageView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (View) bindings[5]
        );
        // This clears the tag on the CardView, which is the root here, before setRootTag(root) runs.
        this.cardView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // requestRebind() has the base class schedule a pass that ends in executeBindings().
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is accepted and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this item dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
