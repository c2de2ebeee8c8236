/*
 * Gives OtherToolbarBinding its app bar, back icon and two text views and binds no data. The
 * public constructor has mapBindings fill five slots. The private constructor casts slots 1 to 4
 * into the superclass and keeps slot 0 as the root, and invalidateAll schedules the first pass.
 * That pass only clears mDirtyFlags, so hasPendingBindings goes from true to false and the views
 * stay as inflated. ActivityEnterAlbumBindingImpl and SelectedImageBindingImpl include an
 * OtherToolbarBinding and drive it through invalidateAll, hasPendingBindings and
 * executeBindingsOn.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welribex.R;

/**
 * Binding that sets no values; it only exposes views found by id in the layout.
 */
public final class OtherToolbarBindingImpl extends OtherToolbarBinding {

    /**
     * Null because nothing is included inside this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is a slot in the bindings array. Slot 0 is the root, so the ids use 1 to 4.
        sViewsWithIds.put(R.id.galleryAppBar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvOtherText, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public OtherToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
            sViewsWithIds));
    }

    private OtherToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order, so slot 4 (tvOtherText) is
        // passed before slot 3 (tvTitle).
        super(bindingComponent, root,
            (AppBarLayout) bindings[1],
            (ImageView) bindings[2],
            (TextView) bindings[4],
            (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is reported as not handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock that hasPendingBindings reads with.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 replaces any earlier value; hasPendingBindings only checks for nonzero.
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
