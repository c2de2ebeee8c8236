/*
 * Exposes the thirteen reset-password views that have ids through the fields of
 * ActivityResetPasswordBinding and binds no data. The public constructor asks mapBindings for a
 * 14-slot array. The private constructor casts the slots into the superclass fields, keeps the
 * root itself and schedules a pass with invalidateAll. The only state is mDirtyFlags, always
 * accessed under the instance lock: invalidateAll sets it to 1, hasPendingBindings tests it and
 * executeBindings resets it to 0.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welribex.R;

/**
 * Binding for the reset password layout. It finds each view once by id in the constructor and
 * evaluates no expressions, so executing it only clears the dirty flag.
 */
public final class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids take
        // slots 1 to 13 and each slot must be unique.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.app_logo, 3);
        sViewsWithIds.put(R.id.welcome_text, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
        sViewsWithIds.put(R.id.sign_in_layout, 6);
        sViewsWithIds.put(R.id.username_input_layout, 7);
        sViewsWithIds.put(R.id.etOldPassword, 8);
        sViewsWithIds.put(R.id.email_input_layout, 9);
        sViewsWithIds.put(R.id.etNewPassword, 10);
        sViewsWithIds.put(R.id.password_input_layout, 11);
        sViewsWithIds.put(R.id.etConfirmPassword, 12);
        sViewsWithIds.put(R.id.btnResetPassword, 13);
    }

    /**
     * Starts nonzero so the binding reports pending work before its first execution.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 is not passed to the superclass, so the root ConstraintLayout is held here.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: 13 id slots plus the root. Adding an id to the map without raising
        // this leaves the new slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, not by map order. For example, etOldPassword is slot 8 and
        // goes in as the sixth view. A wrong index fails at the cast or binds another view of the
        // same type.
        super(bindingComponent, root, (ImageView) bindings[3],
                (Button) bindings[13],
                (TextInputLayout) bindings[9],
                (EditText) bindings[12],
                (EditText) bindings[10],
                (EditText) bindings[8],
                (RelativeLayout) bindings[2],
                (TextInputLayout) bindings[11],
                (ProgressBar) bindings[1],
                (LinearLayout) bindings[6],
                (TextView) bindings[5],
                (TextInputLayout) bindings[7],
                (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag that let mapBindings find the root is cleared once the view is stored.
        this.rootLayout.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigning 1 replaces any earlier value; only zero versus nonzero is ever tested.
        synchronized (this) {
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

    /**
     * Accepts any id, returns true and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    // Field change callback; this layout observes no fields.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag and writes no view, so calling it twice does the same as calling it
        // once.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
