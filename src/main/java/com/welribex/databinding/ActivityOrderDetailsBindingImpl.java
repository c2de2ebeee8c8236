package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welribex.BR;
import com.welribex.R;

/**
 * The Class ActivityOrderDetailsBindingImpl.
 */
public final class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding {
	

	/** The included layouts. */
	@Nullable
	private static final IncludedLayouts sIncludes;
	
	/** The sparse int array. */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Eleven slots: 0 is the root ConstraintLayout, 1 the CoordinatorLayout, 2 the included
		// content, and 3 to 10 the views with ids below.
		sIncludes = new IncludedLayouts(11);
		// The content_order_details include sits inside the view in slot 1, not the root, and its
		// binding lands in slot 2.
		sIncludes.setIncludes(1, new String[] { "content_order_details" }, new int[] { 2 },
				new int[] { R.layout.content_order_details });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.app_bar, 3);
		sViewsWithIds.put(R.id.toolbar_layout, 4);
		sViewsWithIds.put(R.id.expandedImage, 5);
		sViewsWithIds.put(R.id.toolbar, 6);
		sViewsWithIds.put(R.id.ivCancel, 7);
		sViewsWithIds.put(R.id.change_caption_photo_layout, 8);
		sViewsWithIds.put(R.id.btnCoverPdf, 9);
		// The id btnPhotosPDF feeds the field btnPhotosPdf through slot 10.
		sViewsWithIds.put(R.id.btnPhotosPDF, 10);
	}

	/** The dirty flags. */
	private long mDirtyFlags = -1L;
	
	/** The root layout. */
	@NonNull
	private final ConstraintLayout rootLayout;
	
	/** The coordinator layout. */
	@NonNull
	private final CoordinatorLayout coordinatorLayout;

	/**
	 * Instantiates a new activity order details binding impl.
	 *
	 * @param bindingComponent
	 *            the binding component
	 * @param root
	 *            the root
	 */
	public ActivityOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	/**
	 * Instantiates a new activity order details binding impl.
	 *
	 * @param bindingComponent
	 *            the binding component
	 * @param root
	 *            the root
	 * @param bindings
	 *            the bindings
	 */
	private ActivityOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass order, not slot order. For example, btnCoverPdf and
		// btnPhotosPdf read slots 9 and 10, while appBar reads slot 3.
		super(bindingComponent, root, (AppBarLayout) bindings[3], (Button) bindings[9], (Button) bindings[10],
				(LinearLayout) bindings[8], (ImageView) bindings[5], (ImageView) bindings[7],
				(OrderDetailsContentBinding) bindings[2], (Toolbar) bindings[6],
				(CollapsingToolbarLayout) bindings[4]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// Clears the tags the mapping step used to find these two views. Neither has a public
		// field, so both are kept here.
		this.rootLayout.setTag(null);
		this.coordinatorLayout = (CoordinatorLayout) bindings[1];
		this.coordinatorLayout.setTag(null);
		// Stores this binding on the root view so it can be looked up from that view.
		setRootTag(root);
		// Marks everything dirty and schedules the first bind.
		invalidateAll();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.databinding.ViewDataBinding#hasPendingBindings()
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// mDirtyFlags starts at -1, so bindings read as pending before the first pass.
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		// Checked outside this lock, because the child guards its own flags.
		if (this.includedContent.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.databinding.ViewDataBinding#invalidateAll()
	 */
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// The value 2 marks a full rebind. markDirty ORs in the value 1.
			this.mDirtyFlags = 2;
		}
		this.includedContent.invalidateAll();
		requestRebind();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.databinding.ViewDataBinding#onFieldChange(int, Object, int)
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the only one watched. Other ids report no change.
		if (localFieldId == 0) {
			return markDirty(fieldId);
		}
		return false;
	}

	/**
	 * Mark dirty.
	 *
	 * @param fieldId
	 *            the field id
	 * @return true, if successful
	 */
	private boolean markDirty(int fieldId) {
		// Only BR._all counts. OR keeps a pending full-rebind mark.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags = mDirtyFlags | 1L;
			}
			return true;
		} else {
			return false;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.databinding.ViewDataBinding#setVariable(int,
	 * java.lang.Object)
	 */
	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.databinding.ViewDataBinding#executeBindings(
	 * )
	 */
	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Cleared before the child runs, so a change arriving meanwhile remains for the next
			// pass.
			mDirtyFlags = 0L;
		}
		// Runs the included content's pending bindings in this pass.
		executeBindingsOn(this.includedContent);
	}
}
