/*
 * Builds the folder binding. mapBindings fills a 2-slot array: slot 1 becomes folderList in the
 * parent, and slot 0, the LinearLayout root, is kept privately as container. The constructor then
 * clears the container's tag, stores this binding on the root with setRootTag and calls
 * invalidateAll. A dirty flag guarded by the binding's monitor is set there and cleared in
 * executeBindings, which updates no view.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welribex.R;

public final class FolderBindingImpl extends FolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container;
    private long mDirtyFlags;

    public FolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only rcvFolder appears in sViewsWithIds, at index 1, so 2 slots cover it plus the root
        // at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id, and the value is dropped.
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcvFolder, 1);
    }
}
