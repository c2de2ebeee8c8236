/*
 * Concrete binding for the album-name screen: it finds every view of the inflated layout once,
 * hands them to the parent constructor, and keeps the included toolbar binding in step. The static
 * tables tell mapBindings where to put each view in a 19-slot array. Slot 0 is the root, slot 1
 * the included toolbar, and slots 2 to 18 are views found by id. Since executeBindings writes no
 * views of its own, each rebind pass just clears the dirty bits and forwards to the toolbar.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welribex.BR;
import com.welribex.R;

public final class ActivityAlbumNameBindingImpl extends ActivityAlbumNameBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = new IncludedLayouts(19);
        includedLayouts.setIncludes(0, new String[] {"other_toolbar"}, new int[] {1}, new int[] {R.layout.other_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cvAlbumName, 2);
        viewIds.put(R.id.cl_album_cover, 3);
        viewIds.put(R.id.ivCoverImage, 4);
        viewIds.put(R.id.clAlbumName, 5);
        viewIds.put(R.id.iv_line1, 6);
        viewIds.put(R.id.tvAlbumName, 7);
        viewIds.put(R.id.tvEdit, 8);
        viewIds.put(R.id.iv_line2, 9);
        viewIds.put(R.id.clSteps, 10);
        viewIds.put(R.id.tvStepsCount, 11);
        viewIds.put(R.id.tvSteps, 12);
        viewIds.put(R.id.progressStep, 13);
        viewIds.put(R.id.btnNext, 14);
        viewIds.put(R.id.change_caption_photo_layout, 15);
        viewIds.put(R.id.change_photo, 16);
        viewIds.put(R.id.change_caption, 17);
        viewIds.put(R.id.progressBar, 18);
    }

    public ActivityAlbumNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is static and must run before super(...), so its array reaches the parent
        // constructor through the private overload.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIds));
    }

    private ActivityAlbumNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[14]
        , (Button) bindings[17]
        , (LinearLayout) bindings[15]
        , (Button) bindings[16]
        , (ConstraintLayout) bindings[3]
        , (RelativeLayout) bindings[5]
        , (ConstraintLayout) bindings[10]
        , (CardView) bindings[2]
        , (ImageView) bindings[4]
        , (View) bindings[6]
        , (View) bindings[9]
        , (ProgressBar) bindings[18]
        , (ProgressBar) bindings[13]
        , (OtherToolbarBinding) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        );
        // Slot 0 is cast to ConstraintLayout, so a layout whose root is another type would throw
        // here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then attaches this binding to
        // root. invalidateAll comes last to schedule the first bind pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any earlier bits. The flags are exactly 0x2 until
            // a toolbar change adds 0x1, giving 0x3.
            mDirtyFlags = 0x2L;
        }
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
        // A pending toolbar also counts, so this returns true even when this binding's own flags
        // are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and stores nothing; the class holds no variable fields.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(int fieldId) {
        // Only BR._all marks the toolbar dirty. Other field ids are ignored.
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
            // Flags are zeroed before the toolbar is rebound. A toolbar change arriving during the
            // pass sets 0x1 again and is kept for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll() replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
}
