package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welribex.BR;
import com.welribex.R;

/**
 * The Class ActivityMainBindingImpl.
 */
public final class ActivityMainBindingImpl extends ActivityMainBinding {
	

	/** The included layouts. */
	@Nullable
	private static final IncludedLayouts sIncludes;
	
	/** The sparse int array. */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	
	static {
		// Twelve slots: 0 is the root ConstraintLayout, 1 the included toolbar, and 2 to 11 the
		// views with ids below. Changing an index means changing the matching cast in the private
		// constructor.
		sIncludes = new IncludedLayouts(12);
		// The toolbar include sits inside the view in slot 0, and its binding lands in slot 1.
		sIncludes.setIncludes(0, new String[] { "home_toolbar" }, new int[] { 1 },
				new int[] { R.layout.home_toolbar });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.frameLayout, 2);
		sViewsWithIds.put(R.id.llAlbumView, 3);
		sViewsWithIds.put(R.id.ivAlbum, 4);
		sViewsWithIds.put(R.id.tvAlbumText, 5);
		sViewsWithIds.put(R.id.llProfileView, 6);
		sViewsWithIds.put(R.id.ivProfile, 7);
		sViewsWithIds.put(R.id.tvProfileText, 8);
		sViewsWithIds.put(R.id.viewAlbum, 9);
		sViewsWithIds.put(R.id.viewProfile, 10);
		sViewsWithIds.put(R.id.btnSelectImage, 11);
	}

	/** The dirty flags. */
	private long mDirtyFlags = -1L;
	
	/** The root layout. */
	@NonNull
	private final ConstraintLayout rootLayout;

	/**
	 * Instantiates a new activity main binding impl.
	 *
	 * @param bindingComponent
	 *            the binding component
	 * @param root
	 *            the root
	 */
	public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	/**
	 * Instantiates a new activity main binding impl.
	 *
	 * @param bindingComponent
	 *            the binding component
	 * @param root
	 *            the root
	 * @param bindings
	 *            the bindings
	 */
	private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass constructor, not slot order. For example, btnSelectImage
		// is passed first but read from slot 11.
		super(bindingComponent, root, (ImageView) bindings[11], (FrameLayout) bindings[2],
				(HomeToolbarBinding) bindings[1], (ImageView) bindings[4], (ImageView) bindings[7],
				(LinearLayout) bindings[3], (LinearLayout) bindings[6], (TextView) bindings[5], (TextView) bindings[8],
				(View) bindings[9], (View) bindings[10]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// Clears the tag that the mapping step used to find this view.
		this.rootLayout.setTag(null);
		// Stores this binding on the root view so it can be looked up again from that view.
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
			// mDirtyFlags starts at -1, with all bits set, so bindings read as pending even before
			// the first invalidateAll.
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		// Checked outside this lock, because the toolbar guards its own flags.
		if (this.homeToolbar.hasPendingBindings()) {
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
			// The value 2 marks a full rebind. markDirty ORs in the separate value 1, and
			// executeBindings clears both.
			this.mDirtyFlags = 2;
		}
		this.homeToolbar.invalidateAll();
		requestRebind();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.databinding.ViewDataBinding#onFieldChange(int, Object, int)
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0 is watched. Any other id is ignored and reports no change.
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
		// Only BR._all counts as a change. OR keeps an earlier full-rebind mark intact.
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
			// Flags are cleared before the toolbar runs, so a change that arrives while it binds
			// stays set for the next pass.
			mDirtyFlags = 0L;
		}
		// Runs the toolbar's pending bindings within this pass, since its rebinds are routed
		// through this binding.
		executeBindingsOn(this.homeToolbar);
	}
}
