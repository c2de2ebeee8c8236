/*
 * Binds images_layout: the constructor maps the view tree into a two-slot array. It keeps slot 0
 * as the root ConstraintLayout and passes slot 1, the view with id rcvGalleryImages, up as
 * rcvImages. After that, only mDirtyFlags changes: invalidateAll() sets it to 1, executeBindings()
 * clears it, and hasPendingBindings() tests it, each under the object's lock so all three see one
 * consistent value across threads.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.welribex.R;

public final class ImagesLayoutBindingImpl extends ImagesLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set at creation, so hasPendingBindings() reports dirty until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.rcvGalleryImages, 1);
    }

    public ImagesLayoutBindingImpl(@Nullable DataBindingComponent databindingComponent, @NonNull View v) {
        // Count 2 covers slot 0 for the root plus the single id entry at index 1.
        this(databindingComponent, v, mapBindings(databindingComponent, v, 2, sIncludes, sViewsWithIds));
    }

    private ImagesLayoutBindingImpl(DataBindingComponent databindingComponent, View v, Object[] bindings) {
        super(databindingComponent, v, (RecyclerView) bindings[1]);
        // Slot 0 holds the root view; the cast fails if that root is not a ConstraintLayout.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag( null);
        setRootTag(v);

        // Leaves mDirtyFlags at 1 instead of the initial -1 and asks for a first rebind.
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
            // hasPendingBindings() treats any nonzero value as dirty.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, so callers cannot tell from this result which
        // variable ids the layout has.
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
