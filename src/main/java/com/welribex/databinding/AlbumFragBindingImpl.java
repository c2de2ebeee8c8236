/*
 * Fills AlbumFragBinding from an album_frag_layout view tree and tracks only whether a rebind is
 * pending. mapBindings puts the root in slot 0 and fourteen id-tagged views in slots 1 to 14 of a
 * fifteen-slot array. The private constructor casts each slot to its field's type and hands them
 * over in the base class's parameter order. mDirtyFlags is guarded by the instance lock:
 * invalidateAll() sets it, hasPendingBindings() checks it, and executeBindings() zeroes it without
 * touching any view.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welribex.R;
import com.welribex.home.AutoScrollViewPager;
import com.welribex.utils.LetterSpacingTextView;

public final class AlbumFragBindingImpl extends AlbumFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // The highest slot, 14, plus the root slot gives the 15 passed to mapBindings().
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nsv_album, 1);
        viewsWithIds.put(R.id.tvAlbumCount, 2);
        viewsWithIds.put(R.id.ivBanner, 3);
        viewsWithIds.put(R.id.vp_banner, 4);
        viewsWithIds.put(R.id.rv_banner, 5);
        viewsWithIds.put(R.id.indicator, 6);
        viewsWithIds.put(R.id.no_album_layout, 7);
        viewsWithIds.put(R.id.ivEmptyIcon, 8);
        viewsWithIds.put(R.id.tvOops, 9);
        viewsWithIds.put(R.id.tvMsg, 10);
        viewsWithIds.put(R.id.ivDownArrow, 11);
        viewsWithIds.put(R.id.album_layout, 12);
        viewsWithIds.put(R.id.recyclerViewAlbum, 13);
        viewsWithIds.put(R.id.progressBar, 14);
    }
    
    /**
     * Every bit stays set until executeBindings() zeroes the flags.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public AlbumFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private AlbumFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot whose view has another class fails its cast with ClassCastException, for example
        // if the vp_banner view at slot 4 were not an AutoScrollViewPager.
        super(bindingComponent, root
        , (ConstraintLayout) bindings[12]
        , (LinearLayout) bindings[6]
        , (ImageView) bindings[3]
        , (ImageView) bindings[11]
        , (ImageView) bindings[8]
        , (ConstraintLayout) bindings[7]
        , (NestedScrollView) bindings[1]
        , (ProgressBar) bindings[14]
        , (RecyclerView) bindings[13]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[10]
        , (LetterSpacingTextView) bindings[9]
        , (AutoScrollViewPager) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag(root) stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The constructor's invalidateAll() turns the initial -1 into 1 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // requestRebind() has the base class schedule a pass that ends in executeBindings().
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether that is 1 after invalidateAll() or the
            // initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as handled.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never make this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags to 0 ends the pass, and since there are no expressions, no view
            // is updated.
            mDirtyFlags = 0L;
        }
    }
}
