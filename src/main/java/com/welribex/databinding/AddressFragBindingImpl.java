/*
 * Fills AddressFragBinding from an address_frag_layout view tree and tracks only whether a rebind
 * is pending. mapBindings places the root and five id-tagged views in a six-slot array. The
 * private constructor passes those slots to the base class in its parameter order. mDirtyFlags is
 * read and written under the instance lock: invalidateAll() sets it, hasPendingBindings() tests
 * it, and executeBindings() clears it without updating any view.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welribex.R;

public final class AddressFragBindingImpl extends AddressFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Ids take slots 1 to 5 and slot 0 is the root, giving the size of 6 used in the public
        // constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progressBar, 1);
        viewsWithIds.put(R.id.add_address_layout, 2);
        viewsWithIds.put(R.id.tvAddAddressText, 3);
        viewsWithIds.put(R.id.ivAdd, 4);
        viewsWithIds.put(R.id.rcvAddress, 5);
    }
    
    /**
     * Every bit stays set until executeBindings() zeroes the flags. After that, invalidateAll() sets only 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public AddressFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private AddressFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the constructor parameters, not the slots: slot 2 goes first and slot 1,
        // the progress bar, goes third.
        super(bindingComponent, root
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[4]
        , (ProgressBar) bindings[1]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never make this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flags is the whole rebind pass.
            mDirtyFlags = 0L;
        }
    }
}
