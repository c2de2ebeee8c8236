/*
 * Binds the views of a layout into the fields of AccountFragBinding and tracks only whether a
 * rebind is pending, since it observes no variables or fields. The public constructor has
 * mapBindings collect the root and twelve id-tagged views into a 13-slot array. The private
 * constructor then hands those slots to the base class in its parameter order. invalidateAll(),
 * hasPendingBindings() and executeBindings() share mDirtyFlags under the instance lock:
 * invalidation sets it, the check reads it, and executing clears it without touching any view.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public final class AccountDetailsBindingImpl extends AccountFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Each id maps to its slot in the bindings array, and slot 0 is kept for the root, which
        // is why numbering starts at 1 and the array holds 13 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progressBar, 1);
        viewsWithIds.put(R.id.llAccountDetails, 2);
        viewsWithIds.put(R.id.til_name_hint, 3);
        viewsWithIds.put(R.id.etFirstName, 4);
        viewsWithIds.put(R.id.etLastName, 5);
        viewsWithIds.put(R.id.til_email_hint, 6);
        viewsWithIds.put(R.id.etEmail, 7);
        viewsWithIds.put(R.id.til_phone_hint, 8);
        viewsWithIds.put(R.id.etPhone, 9);
        viewsWithIds.put(R.id.txtLogout, 10);
        viewsWithIds.put(R.id.txtResetPassword, 11);
        viewsWithIds.put(R.id.btnDone, 12);
    }
    
    /**
     * Every bit starts set, so hasPendingBindings() reports pending work until executeBindings() zeroes the flags.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings walks the root's tree once and fills the array that the private constructor
     * casts; an id not found in the tree leaves its slot null.
     */
    public AccountDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private AccountDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of AccountFragBinding's constructor parameters, not in
        // slot order: slot 12 comes first and slot 1 is seventh.
        super(bindingComponent, root
        , (Button) bindings[12]
        , (TextInputEditText) bindings[7]
        , (TextInputEditText) bindings[4]
        , (TextInputEditText) bindings[5]
        , (TextInputEditText) bindings[9]
        , (ScrollView) bindings[2]
        , (ProgressBar) bindings[1]
        , (TextInputLayout) bindings[6]
        , (TextInputLayout) bindings[3]
        , (TextInputLayout) bindings[8]
        , (LetterSpacingTextView) bindings[10]
        , (LetterSpacingTextView) bindings[11]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation, so the initial -1 becomes 1 and the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 1 rather than OR-ing marks a full rebind, and the lock keeps this write
            // from racing with executeBindings() clearing the flags.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll() and executeBindings() use, so the
            // check sees their latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as handled and this never returns
        // false.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared; there are no expressions to evaluate, so no view is
            // updated.
            mDirtyFlags = 0L;
        }
    }
}
