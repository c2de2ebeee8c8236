/*
 * Maps the selected-image layout, 52 views plus an included other_toolbar, onto the fields of
 * SelectedImageBinding and binds no data. The public constructor has mapBindings fill 53 slots,
 * with the nested toolbar binding in slot 1. The private constructor casts every slot into the
 * superclass in its parameter order. mDirtyFlags holds bit 1 for a full invalidate and bit 0 for a
 * toolbar change; executeBindings clears both and then forwards to the toolbar. invalidateAll and
 * hasPendingBindings also reach into the toolbar, so the pair reads as dirty until both have run.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welribex.BR;
import com.welribex.R;

public final class SelectedImageBindingImpl extends SelectedImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 53 binding slots. Slot 0, the root, includes other_toolbar, and mapBindings
        // creates that binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(53);
        sIncludes.setIncludes(0, new String[] {"other_toolbar"}, new int[] {1}, new int[] {R.layout.other_toolbar});
        // view ids and their slots in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 2 to 52: the scroll view, then iv1 to iv36 in slots 3 to 38, then the
        // cover, step and progress views. Each slot must be unique and below 53.
        sViewsWithIds.put(R.id.horizontalScrollview, 2);
        sViewsWithIds.put(R.id.iv1, 3);
        sViewsWithIds.put(R.id.iv2, 4);
        sViewsWithIds.put(R.id.iv3, 5);
        sViewsWithIds.put(R.id.iv4, 6);
        sViewsWithIds.put(R.id.iv5, 7);
        sViewsWithIds.put(R.id.iv6, 8);
        sViewsWithIds.put(R.id.iv7, 9);
        sViewsWithIds.put(R.id.iv8, 10);
        sViewsWithIds.put(R.id.iv9, 11);
        sViewsWithIds.put(R.id.iv10, 12);
        sViewsWithIds.put(R.id.iv11, 13);
        sViewsWithIds.put(R.id.iv12, 14);
        sViewsWithIds.put(R.id.iv13, 15);
        sViewsWithIds.put(R.id.iv14, 16);
        sViewsWithIds.put(R.id.iv15, 17);
        sViewsWithIds.put(R.id.iv16, 18);
        sViewsWithIds.put(R.id.iv17, 19);
        sViewsWithIds.put(R.id.iv18, 20);
        sViewsWithIds.put(R.id.iv19, 21);
        sViewsWithIds.put(R.id.iv20, 22);
        sViewsWithIds.put(R.id.iv21, 23);
        sViewsWithIds.put(R.id.iv22, 24);
        sViewsWithIds.put(R.id.iv23, 25);
        sViewsWithIds.put(R.id.iv24, 26);
        sViewsWithIds.put(R.id.iv25, 27);
        sViewsWithIds.put(R.id.iv26, 28);
        sViewsWithIds.put(R.id.iv27, 29);
        sViewsWithIds.put(R.id.iv28, 30);
        sViewsWithIds.put(R.id.iv29, 31);
        sViewsWithIds.put(R.id.iv30, 32);
        sViewsWithIds.put(R.id.iv31, 33);
        sViewsWithIds.put(R.id.iv32, 34);
        sViewsWithIds.put(R.id.iv33, 35);
        sViewsWithIds.put(R.id.iv34, 36);
        sViewsWithIds.put(R.id.iv35, 37);
        sViewsWithIds.put(R.id.iv36, 38);
        sViewsWithIds.put(R.id.clCover, 39);
        sViewsWithIds.put(R.id.iv_blur, 40);
        sViewsWithIds.put(R.id.selectedCoverPhoto, 41);
        sViewsWithIds.put(R.id.ivCover, 42);
        sViewsWithIds.put(R.id.icSelector, 43);
        sViewsWithIds.put(R.id.ic_tick_shadow, 44);
        sViewsWithIds.put(R.id.ivClose, 45);
        sViewsWithIds.put(R.id.clSteps, 46);
        sViewsWithIds.put(R.id.tvStepsCount, 47);
        sViewsWithIds.put(R.id.tvSteps, 48);
        sViewsWithIds.put(R.id.progressStep, 49);
        sViewsWithIds.put(R.id.btnNext, 50);
        sViewsWithIds.put(R.id.progressBar, 51);
        sViewsWithIds.put(R.id.rl_instruction, 52);
    }
    /**
     * Starts at -1 so the binding reports pending work; the constructor's invalidateAll then
     * replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public SelectedImageBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 53 is one above the highest slot, 52 for rl_instruction. A new id needs a larger count
        // here and in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    private SelectedImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The image views come as
        // slot 3, 12 to 21, 4, 22 to 31, 5, 32 to 38, then 6 to 11, which is iv1, iv10 to iv19,
        // iv2, iv20 to iv29, iv3, iv30 to iv36, iv4 to iv9. A wrong index fails the cast or
        // silently swaps two images.
        super(bindingComponent, root, (Button) bindings[50],
                (FrameLayout) bindings[39],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[46],
                (HorizontalScrollView) bindings[2],
                (ImageView) bindings[43],
                (ImageView) bindings[44],
                (ImageView) bindings[3],
                (ImageView) bindings[12],
                (ImageView) bindings[13],
                (ImageView) bindings[14],
                (ImageView) bindings[15],
                (ImageView) bindings[16],
                (ImageView) bindings[17],
                (ImageView) bindings[18],
                (ImageView) bindings[19],
                (ImageView) bindings[20],
                (ImageView) bindings[21],
                (ImageView) bindings[4],
                (ImageView) bindings[22],
                (ImageView) bindings[23],
                (ImageView) bindings[24],
                (ImageView) bindings[25],
                (ImageView) bindings[26],
                (ImageView) bindings[27],
                (ImageView) bindings[28],
                (ImageView) bindings[29],
                (ImageView) bindings[30],
                (ImageView) bindings[31],
                (ImageView) bindings[5],
                (ImageView) bindings[32],
                (ImageView) bindings[33],
                (ImageView) bindings[34],
                (ImageView) bindings[35],
                (ImageView) bindings[36],
                (ImageView) bindings[37],
                (ImageView) bindings[38],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (ImageView) bindings[10],
                (ImageView) bindings[11],
                (ImageView) bindings[40],
                (ImageView) bindings[45],
                (ImageView) bindings[42],
                (ProgressBar) bindings[51],
                (ProgressBar) bindings[49],
                (RelativeLayout) bindings[52],
                (ConstraintLayout) bindings[41],
                (OtherToolbarBinding) bindings[1],
                (TextView) bindings[48],
                (TextView) bindings[47]
        );
        // Clears the tag on clPreview, a superclass field; this class keeps no view field of its
        // own.
        this.clPreview.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked only when this binding's own flags are clear; the toolbar guards its flags with
        // its own lock.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // mark everything dirty, the included toolbar as well
        synchronized (this) {
            // Replaces any pending bit 0 with bit 1. Only nonzero matters, since executeBindings
            // never inspects which bit is set.
            mDirtyFlags = 2;
        }
        // The toolbar schedules its own rebind here; requestRebind below schedules this one.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, through onChangeToolbar; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(int fieldId) {
        // Only BR._all, a whole-object change, sets bit 0. Any specific field id returns false and
        // marks nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Every id is accepted and the value dropped; nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar runs, so a toolbar change raised during its pass sets bit
            // 0 again and stays pending.
            mDirtyFlags = 0;
        }
        // Runs on every pass, whether bit 0, bit 1 or neither was set.
        executeBindingsOn(toolbarInclude);
    }
}
