/*
 * Fills AccountFragBinding's view fields from a layout with the same 13 slots as the primary
 * account binding, and binds no data. mapBindings places the root in slot 0 and the views listed
 * in sViewsWithIds in slots 1 to 12. The private constructor casts these into the superclass in
 * its parameter order. invalidateAll() at the end of construction sets the flag to 1 and requests
 * a rebind; executeBindings() resets it to 0, after which hasPendingBindings() reports false.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.welribex.R;
import com.welribex.utils.LetterSpacingTextView;

/**
 * Same slot layout as AccountDetailsBinding. It holds no variables, and executeBindings() only clears the dirty
 * flag.
 */
public final class AccountDetailsSecondaryBinding extends AccountFragBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id gets a slot from 1 to 12, because slot 0 of the bindings array holds the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.llAccountDetails, 2);
        sViewsWithIds.put(R.id.til_name_hint, 3);
        sViewsWithIds.put(R.id.etFirstName, 4);
        sViewsWithIds.put(R.id.etLastName, 5);
        sViewsWithIds.put(R.id.til_email_hint, 6);
        sViewsWithIds.put(R.id.etEmail, 7);
        sViewsWithIds.put(R.id.til_phone_hint, 8);
        sViewsWithIds.put(R.id.etPhone, 9);
        sViewsWithIds.put(R.id.txtLogout, 10);
        sViewsWithIds.put(R.id.txtResetPassword, 11);
        sViewsWithIds.put(R.id.btnDone, 12);
    }

    // views
    @android.support.annotation.NonNull
    private final ConstraintLayout mRootView;

    /**
     * Starts with every bit set, so it counts as dirty until invalidateAll() sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public AccountDetailsSecondaryBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 13 slots cover the root and the 12 mapped ids; slot 12 is the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AccountDetailsSecondaryBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the superclass parameter order, so btnDone from slot 12 is passed
        // first and etEmail from slot 7 second. A view of a different type in any slot makes its
        // cast throw ClassCastException.
        super(bindingComponent, root, (Button) bindings[12], (TextInputEditText) bindings[7], (TextInputEditText) bindings[4], (TextInputEditText) bindings[5], (TextInputEditText) bindings[9], (ScrollView) bindings[2], (ProgressBar) bindings[1], (TextInputLayout) bindings[6], (TextInputLayout) bindings[3], (TextInputLayout) bindings[8], (LetterSpacingTextView) bindings[10], (LetterSpacingTextView) bindings[11]);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Records this binding on the root view so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Every id is reported as accepted, even though the value is discarded.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is registered, so nothing here can dirty the
        // binding.
        return false;
    }

}
