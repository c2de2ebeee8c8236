/*
 * Wires the contact-us binding to an inflated tree. mapBindings fills a 4-slot array, and the
 * private constructor hands slots 2, 3 and 1 to the parent as the call, email and help views. It
 * keeps slot 0 as its own ConstraintLayout. A dirty flag, read and written under the binding's
 * monitor, is set by invalidateAll and cleared by executeBindings, and no variable or field change
 * affects it.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welribex.R;
import com.welribex.utils.LetterSpacingTextView;

public final class ContactUsBindingImpl extends ContactUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * This field exists only in this class and not in the parent, so code holding a
     * ContactUsBinding cannot reach the root layout through a field.
     */
    @NonNull
    private final ConstraintLayout container;
    private long mDirtyFlags;

    public ContactUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through sViewsWithIds: btnCallUs is 2, btnSendEmail is 3 and tvHelp is 1. This
        // matches the parameter order callUsButton, sendEmailButton, helpText.
        super(bindingComponent, root, (LetterSpacingTextView) bindings[2], (LetterSpacingTextView) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.container = (ConstraintLayout) bindings[0];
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
        // Returns false for any change, so no field update marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHelp, 1);
        sViewsWithIds.put(R.id.btnCallUs, 2);
        sViewsWithIds.put(R.id.btnSendEmail, 3);
    }
}
