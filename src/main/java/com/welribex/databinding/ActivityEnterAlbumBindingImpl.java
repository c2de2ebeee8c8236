/*
 * Binds the enter-album layout, whose root includes the other_toolbar layout as a nested binding.
 * mapBindings fills six slots and creates the included OtherToolbarBinding in slot 1. The private
 * constructor then casts every slot into the superclass fields. No expressions belong to this
 * binding itself: its dirty bits only track the toolbar, and each pass clears them and forwards
 * execution to the toolbar. invalidateAll, hasPendingBindings and executeBindings all reach
 * through to the toolbar, so the two stay in step.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.welribex.BR;
import com.welribex.R;

public final class ActivityEnterAlbumBindingImpl extends ActivityEnterAlbumBinding  {

    /**
     * Declares the single include. mapBindings creates its binding object instead of returning a
     * plain view for it.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 6 binding slots. The root in slot 0 includes layout other_toolbar, whose
        // binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"other_toolbar"}, new int[]{1}, new int[]{R.layout.other_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot that the private constructor casts from. Changing a number here
        // without changing the matching cast gives a ClassCastException or the wrong view.
        sViewsWithIds.put(R.id.tv_hint_type, 2);
        sViewsWithIds.put(R.id.edt_text_input_layout, 3);
        sViewsWithIds.put(R.id.edt_name, 4);
        sViewsWithIds.put(R.id.btnDone, 5);
    }
    // bit 0: included toolbar changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;

    public ActivityEnterAlbumBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 6 must equal the highest slot index plus one, counting root and toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[1] holds an OtherToolbarBinding object, not a View, because slot 1 was declared as
     * an include.
     */
    private ActivityEnterAlbumBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.support.design.widget.TextInputLayout) bindings[3]
            , (com.welribex.databinding.OtherToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the marker tag that mapBindings used to find this view, now that it is held in a
        // field.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bit 0 with the full-invalidate bit. The toolbar is then
                // invalidated as well, so both rebind together.
                mDirtyFlags = 0x2L;
        }
        // The toolbar marks its own flags and schedules its own pass. hasPendingBindings therefore
        // stays true until that pass has run as well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or the included toolbar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this lock; the toolbar guards its own flags.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so every id reports true and the value is dropped.
            return variableSet;
    }

    // local field 0 is the included toolbar binding
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id is unknown here and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(int fieldId) {
        // Only BR._all, a whole-object change, sets bit 0. Other field ids are reported as not
        // handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so a change raised during that run is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        // Called on every pass, whichever of bit 0 or bit 1 was set.
        executeBindingsOn(toolbar);
    }
}
