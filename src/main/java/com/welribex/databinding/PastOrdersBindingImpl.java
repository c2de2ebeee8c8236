/*
 * Binds the past-orders layout. The public constructor has mapBindings collect the root and the
 * four registered views into a five-slot array, and the private constructor casts them into the
 * base class's fields. No variables or observable fields are bound, so mDirtyFlags is the only
 * mutable state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the object's lock.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welribex.R;

public final class PastOrdersBindingImpl extends PastOrdersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices run 1 to 4 because slot 0 holds the root, which gives the array size of 5 below.
        sViewsWithIds.put(R.id.ivProfilePic, 1);
        sViewsWithIds.put(R.id.tvAlbumName, 2);
        sViewsWithIds.put(R.id.tvAlubumStatus, 3);
        sViewsWithIds.put(R.id.tvEtaText, 4);
    }

    private long mDirtyFlags = -1L;

    public PastOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
            sViewsWithIds));
    }

    private PastOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another type throws ClassCastException here. A registered id missing from the
        // layout leaves its slot null.
        super(bindingComponent, root,
            (ConstraintLayout) bindings[0],
            (ImageView) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[3],
            (TextView) bindings[4]
        );
        // mapBindings has already read the root's tag to place it in slot 0, so the tag is cleared
        // here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after the fields and root tag are set, since requestRebind schedules a pass that
        // calls executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending in hasPendingBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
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

}
