/*
 * Concrete edit-album binding: static tables place the layout's views in a 10-slot array. Slot 0
 * is the root, slot 1 the included toolbar, and slots 2 to 9 are found by id; the private
 * constructor casts each slot into the parent's fields. Since executeBindings writes no views of
 * its own, a rebind pass clears the dirty bits and forwards to the toolbar. Bit 0x1 marks a
 * toolbar change and 0x2 a full invalidation.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welribex.BR;
import com.welribex.R;

public final class ActivityEditAlbumBindingImpl extends ActivityEditAlbumBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = new IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[] {"other_toolbar"}, new int[] {1}, new int[] {R.layout.other_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.vp_album_photos, 2);
        viewIds.put(R.id.rl_navigation, 3);
        viewIds.put(R.id.btn_prev, 4);
        viewIds.put(R.id.btn_next, 5);
        viewIds.put(R.id.txt_page_no, 6);
        viewIds.put(R.id.clSteps, 7);
        viewIds.put(R.id.change_photo, 8);
        viewIds.put(R.id.change_caption, 9);
    }

    public ActivityEditAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is static and must run before super(...), so its array is passed on through
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
    }

    private ActivityEditAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (Button) bindings[9]
        , (Button) bindings[8]
        , (LinearLayout) bindings[7]
        , (RelativeLayout) bindings[0]
        , (RelativeLayout) bindings[3]
        , (OtherToolbarBinding) bindings[1]
        , (TextView) bindings[6]
        , (ViewPager) bindings[2]
        );
        // The root's mapping tag is cleared, setRootTag attaches this binding to root, and
        // invalidateAll schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigned, not OR-ed, so the flags become exactly 0x2, and the toolbar is invalidated
            // alongside.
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
        // A pending toolbar keeps this true even when this binding's own flags are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing; the class holds no variable fields.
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
        // Only BR._all marks the toolbar dirty.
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
            // Flags are cleared before the toolbar pass, so a toolbar change during it sets 0x1
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    /**
     * All bits are set until the constructor's invalidateAll() assigns 0x2.
     */
    private long mDirtyFlags = -1L;
}
