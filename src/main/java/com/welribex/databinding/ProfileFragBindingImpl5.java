/*
 * Builds the profile layout binding. The public constructor has mapBindings walk the root into a
 * 15-slot array, placing each id from sViewsWithIds at its mapped index and the root at slot 0.
 * The private constructor casts those slots into the base class's fields and into the private
 * rootLayout. No variables or observable fields are bound, so mDirtyFlags is the only mutable
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * inside synchronized (this).
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welribex.R;

public final class ProfileFragBindingImpl5 extends ProfileFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices run 1 to 14 because slot 0 holds the root, which gives the array size of 15
        // passed to mapBindings.
        sViewsWithIds.put(R.id.llProfileView, 1);
        sViewsWithIds.put(R.id.llAccount, 2);
        sViewsWithIds.put(R.id.tvAccountText, 3);
        sViewsWithIds.put(R.id.ivAccount, 4);
        sViewsWithIds.put(R.id.llOrder, 5);
        sViewsWithIds.put(R.id.tvOrderText, 6);
        sViewsWithIds.put(R.id.ivOrder, 7);
        sViewsWithIds.put(R.id.llAddress, 8);
        sViewsWithIds.put(R.id.tvAddressText, 9);
        sViewsWithIds.put(R.id.ivAddress, 10);
        sViewsWithIds.put(R.id.llContactUs, 11);
        sViewsWithIds.put(R.id.tvContactUs, 12);
        sViewsWithIds.put(R.id.ivContactUs, 13);
        sViewsWithIds.put(R.id.profileFl, 14);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ProfileFragBindingImpl5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes,
            sViewsWithIds));
    }

    private ProfileFragBindingImpl5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the index order. For example,
        // ivAccount is registered at 4, so bindings[4] comes first, and ivAddress at 10 comes
        // second. A missing id leaves its slot null, and a wrong view type throws
        // ClassCastException.
        super(bindingComponent, root,
            (ImageView) bindings[4],
            (ImageView) bindings[10],
            (ImageView) bindings[13],
            (ImageView) bindings[7],
            (LinearLayout) bindings[2],
            (LinearLayout) bindings[8],
            (LinearLayout) bindings[11],
            (LinearLayout) bindings[5],
            (ConstraintLayout) bindings[1],
            (FrameLayout) bindings[14],
            (TextView) bindings[3],
            (TextView) bindings[9],
            (TextView) bindings[12],
            (TextView) bindings[6]
        );
        // Slot 0 is the root itself; it is kept here because the base constructor takes no
        // parameter for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings has already read this tag to place the root in slot 0, so it is cleared
        // before setRootTag stores the binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called only after every field is assigned, because requestRebind schedules a pass that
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
            // Any nonzero value is reported as pending by hasPendingBindings.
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
