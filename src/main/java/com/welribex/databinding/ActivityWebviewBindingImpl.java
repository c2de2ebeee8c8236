/*
 * Concrete binding for activity_webview that also owns the binding of an included toolbar layout.
 * Construction maps the tree into five slots, one of which holds the toolbar binding rather than a
 * view. A two-bit dirty flag records either a full invalidation or a change reported by the
 * toolbar. Pending checks, invalidation and rebinds are each forwarded to the toolbar, so both
 * bindings stay in step.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.welribex.BR;
import com.welribex.R;

public final class ActivityWebviewBindingImpl extends ActivityWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include inside slot 0 (the root) tagged other_toolbar is inflated as
        // R.layout.other_toolbar, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"other_toolbar"}, new int[] {1}, new int[] {R.layout.other_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.pdf_viewer, 3);
        // Plain views take slots 2 to 4, because slot 1 is already taken by the include.
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    @android.support.annotation.NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 is set when the toolbar reports a change and 0x2 by invalidateAll; the initial -1
     * sets both until the constructor overwrites it.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebviewBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 5 slots: root, toolbar binding, webview, pdf_viewer and progressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slot 3 to PDFView, 4 to ProgressBar, 1 to the toolbar binding and 2 to WebView,
        // matching the parent's parameter order.
        super(bindingComponent, root, (com.github.barteksc.pdfviewer.PDFView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (com.welribex.databinding.OtherToolbarBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Checked outside the lock because the toolbar keeps its own flags, so a clean parent can
        // still have pending toolbar work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // mark everything dirty, the included toolbar as well
        synchronized (this) {
            // 2 is the invalidate-all bit, kept apart from the toolbar-change bit 0x1.
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding, the one slot reserved by the parent constructor;
        // any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(int fieldId) {
        // Only a change to the whole toolbar binding (BR._all) sets bit 0x1; a change to a single
        // property of it returns false and triggers no rebind.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so a change reported during that call
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, as part of this rebind, rather than in a
        // separate pass of its own.
        executeBindingsOn(toolbar);
    }
}
