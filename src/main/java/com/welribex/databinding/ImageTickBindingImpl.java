/*
 * Binds the view tree of a layout whose ids ivImages and ivTick map to slots 1 and 2, and hands
 * the root (slot 0) and both ImageViews to the GalleryBinding constructor. Its only state is a
 * dirty flag: invalidateAll() sets it and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reads it, all under the object's lock. No variable or observed field ever
 * sets it.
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

import com.welribex.R;

public final class ImageTickBindingImpl extends GalleryBinding  {
    /**
     * All bits are set at creation, so hasPendingBindings() reports dirty until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivImages, 1);
        sViewsWithIds.put(R.id.ivTick, 2);
    }

    public ImageTickBindingImpl(@Nullable DataBindingComponent databindingComponent, @NonNull View v) {
        // Three slots: slot 0 for the root, plus the two ids in sViewsWithIds.
        this(databindingComponent, v, mapBindings(databindingComponent, v, 3, sIncludes, sViewsWithIds));
    }

    private ImageTickBindingImpl(DataBindingComponent databindingComponent, View v, Object[] bindings) {
        super(databindingComponent, v, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2]);
        container.setTag( null);
        // Records this binding on v so it can later be looked up from the view.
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
            // The constructor's own call lands here too, so a finished binding holds 1, not -1,
            // until executeBindings() runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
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
