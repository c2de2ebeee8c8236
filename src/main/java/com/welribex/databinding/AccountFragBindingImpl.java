/*
 * Maps the account layout's views into the fields of AccountFragBinding and binds no data. The
 * public constructor has mapBindings fill a 13-slot array. The private constructor casts each slot
 * into the superclass, keeps the root itself and schedules a first pass with invalidateAll. All
 * dirty state is one long guarded by the instance lock: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings only clears it. Every pass therefore leaves the views exactly as
 * they were inflated.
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

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welribex.R;
import com.welribex.utils.LetterSpacingTextView;

/**
 * Concrete binding for the account details layout. It maps twelve views and binds no data.
 */
public final class AccountFragBindingImpl extends AccountFragBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Shared by every instance and filled once in the static block below. mapBindings uses it to
     * put each view with an id into its slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings() reports dirty until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;
    /**
     * The superclass constructor is never given slot 0, so this class keeps the root in its own
     * field.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Ids fill slots 1 to 12 after the root in slot 0, so mapBindings is given 13. Adding an
        // id means raising that count.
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

    /**
     * mapBindings walks the inflated tree under the given root once and returns the slot array
     * that the private constructor unpacks.
     */
    public AccountFragBindingImpl(@Nullable DataBindingComponent databindingComponent, @NonNull View v) {
        this(databindingComponent, v, mapBindings(databindingComponent, v, 13, sIncludes, sViewsWithIds));
    }

    private AccountFragBindingImpl(DataBindingComponent databindingComponent, View v, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. Each index must
        // stay paired with the id mapped to it above, and the cast must match that view's type.
        // Slot 2 is cast to ScrollView and slots 10 and 11 to LetterSpacingTextView.
        super(databindingComponent, v, (Button) bindings[12],
                (TextInputEditText) bindings[7],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[5],
                (TextInputEditText) bindings[9],
                (ScrollView) bindings[2],
                (ProgressBar) bindings[1],
                (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[3],
                (TextInputLayout) bindings[8],
                (LetterSpacingTextView) bindings[10],
                (LetterSpacingTextView) bindings[11]);
        // The root sits outside the id map, always in slot 0.
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root, now that the view is held
        // in a field.
        rootLayout.setTag( null);

        // Attaches this binding to the root so it can later be looked up from that view.
        setRootTag(v);

        // Replaces the initial all-bits value with 1 and schedules the first pass, which has
        // nothing to write.
        invalidateAll();
    }

    // Reports whether any binding is still dirty.
    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set on another thread is seen here.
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
            // hasPendingBindings() only checks for nonzero, so 1 marks the binding dirty.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts any id, returns true and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Any nonzero value, -1 from construction or 1 from invalidateAll, ends as 0.
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }
}
