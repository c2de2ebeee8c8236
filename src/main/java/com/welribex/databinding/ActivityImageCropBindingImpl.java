/*
 * Supplies the concrete crop-screen binding and drives the included toolbar binding together with
 * its own state. The static tables put the other_toolbar include at slot 1 under the root at slot
 * 0, and ten id-bearing views at slots 2 to 11. mapBindings fills a 12-slot array, and the private
 * constructor casts each slot into the base's parameter order. mDirtyFlags holds two bits, and
 * invalidateAll, hasPendingBindings and executeBindings each also act on the toolbar, so the two
 * bindings are invalidated, checked and executed as a pair.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welribex.BR;
import com.welribex.R;

public final class ActivityImageCropBindingImpl extends ActivityImageCropBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 matches the slot count given to mapBindings. setIncludes registers, under parent
        // index 0 (the root), one include tagged other_toolbar that lands in slot 1 with its
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"other_toolbar"}, new int[]{1}, new int[]{R.layout.other_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_cropwindow, 2);
        sViewsWithIds.put(R.id.img_crop_view, 3);
        sViewsWithIds.put(R.id.bar_rotation, 4);
        sViewsWithIds.put(R.id.btn_undo, 5);
        sViewsWithIds.put(R.id.bottom_container, 6);
        sViewsWithIds.put(R.id.btnRetakePic, 7);
        sViewsWithIds.put(R.id.btnFromGallery, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.btn_reset, 10);
        sViewsWithIds.put(R.id.btn_done, 11);
    }
    // bit 0: included toolbar changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final LinearLayout rootView;

    public ActivityImageCropBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 12 slots: the root, the toolbar include and ten views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityImageCropBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.welribex.imagezoomcrop.photoview.RotationSeekBar) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.naver.android.helloyako.imagecrop.view.ImageCropView) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (com.welribex.databinding.OtherToolbarBinding) bindings[1]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared before setRootTag records this
        // binding on the root.
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 sets only the invalidate-all bit; bit 0 is added later by onChangeToolbar.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately or its views
        // would not refresh.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding; it is checked after this
        // binding's own flags.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true for any id; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    // local field 0 is the included toolbar binding
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(int fieldId) {
        // Only BR._all, a whole-object change, sets bit 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports the change as handled, which lets the base request a rebind.
            return true;
        }
        // Changes to a single property leave the flags untouched.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared; with no
        // expressions of its own, this is the only work a rebind does.
        executeBindingsOn(toolbar);
    }
}
