/*
 * Connects an address_activity view tree to AddressActivityBinding and keeps the included toolbar
 * binding in step with it. The static tables tell mapBindings where each id-tagged view and the
 * include go in a 12-slot array, and the private constructor splits that array into base-class
 * arguments. mDirtyFlags is guarded by the instance lock and carries two bits: invalidateAll()
 * sets 0x2, and 0x1 is set when the toolbar reports a whole change. hasPendingBindings() and
 * executeBindings() both look past this binding into the toolbar, so pending work in either one
 * counts.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welribex.BR;
import com.welribex.R;

public final class AddressActivityBindingImpl extends AddressActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // 12 equals the slot count passed to mapBindings(...) in the public constructor: the root, the
        // toolbar and ten ids.
        includes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits inside the view at slot 0, the root, and its OtherToolbarBinding is
        // stored at slot 1, which is why the view ids start at 2.
        includes.setIncludes(0, new String[]{"other_toolbar"}, new int[]{1}, new int[]{R.layout.other_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.add_address_layout, 2);
        viewsWithIds.put(R.id.tvAddAddressText, 3);
        viewsWithIds.put(R.id.ivAdd, 4);
        viewsWithIds.put(R.id.rcvAddress, 5);
        viewsWithIds.put(R.id.cl_steps, 6);
        viewsWithIds.put(R.id.tvStepsCount, 7);
        viewsWithIds.put(R.id.tvSteps, 8);
        viewsWithIds.put(R.id.progressStep, 9);
        viewsWithIds.put(R.id.btnNext, 10);
        viewsWithIds.put(R.id.progressBar, 11);
    }
    
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public AddressActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Besides placing views, mapBindings uses the includes table to create the toolbar binding
        // that fills slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private AddressActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds a binding object, not a view, so it is cast to OtherToolbarBinding.
        super(bindingComponent, root
        , (ConstraintLayout) bindings[2]
        , (Button) bindings[10]
        , (ConstraintLayout) bindings[6]
        , (ImageView) bindings[4]
        , (ProgressBar) bindings[11]
        , (ProgressBar) bindings[9]
        , (RecyclerView) bindings[5]
        , (OtherToolbarBinding) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs last because invalidateAll() dereferences otherToolbar, which the super
        // constructor has set by now.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assignment overwrites a pending 0x1 toolbar bit, and executeBindings() clears both
            // bits together anyway.
            mDirtyFlags = 2L;
        }
        // The included binding is marked as well, before requestRebind() runs.
        otherToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's lock is released, so the toolbar's own check never runs
        // while that lock is held.
        if (otherToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, matching the count of 1 given to the base constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeOtherToolbar(fieldId);
        }
        return false;
    }

    // BR._all stands for a change of the whole included toolbar binding.
    private boolean onChangeOtherToolbar(int fieldId) {
        // Other toolbar field ids return false and leave the flags alone; for example, flags of
        // 0x2 become 0x3 after a whole toolbar change.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The own flags are cleared first, and then the toolbar binding is handed to executeBindingsOn().
            mDirtyFlags = 0;
        }
        executeBindingsOn(otherToolbar);
    }
}
