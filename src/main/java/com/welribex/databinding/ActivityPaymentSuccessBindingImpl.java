package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welribex.R;

/**
 * The Class ActivityPaymentSuccessBindingImpl.
 */
public final class ActivityPaymentSuccessBindingImpl extends ActivityPaymentSuccessBinding {
  /** The included layouts. */
  @Nullable private static final IncludedLayouts sIncludes;

  /** The sparse int array. */
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so five slots suffice: 0 for the root, 1 to 4 for the ids below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivSuccessTick, 1);
    sViewsWithIds.put(R.id.tvSuccess, 2);
    sViewsWithIds.put(R.id.tvSuccessMessage, 3);
    sViewsWithIds.put(R.id.btnGoToDashboard, 4);
  }

  /** The dirty flags. */
  private long mDirtyFlags = -1L;

  /** The root layout. */
  @NonNull private final ConstraintLayout rootLayout;

  /**
   * Instantiates a new activity payment success binding impl.
   *
   * @param bindingComponent the binding component
   * @param root the root
   */
  public ActivityPaymentSuccessBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  /**
   * Instantiates a new activity payment success binding impl.
   *
   * @param bindingComponent the binding component
   * @param root the root
   * @param bindings the bindings
   */
  private ActivityPaymentSuccessBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order. For example, btnGoToDashboard is passed first but
    // reads slot 4.
    super(
        bindingComponent,
        root,
        (Button) bindings[4],
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag the mapping step used to find the root.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  /* (non-Javadoc)
   * @see android.databinding.ViewDataBinding#hasPendingBindings()
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // mDirtyFlags starts at -1, so bindings read as pending until the first executeBindings.
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /* (non-Javadoc)
   * @see android.databinding.ViewDataBinding#invalidateAll()
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Only the value 1 is used. There is no child binding to invalidate.
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  /* (non-Javadoc)
   * @see android.databinding.ViewDataBinding#onFieldChange(int, Object, int)
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so no change is ever reported.
    return false;
  }

  /* (non-Javadoc)
   * @see android.databinding.ViewDataBinding#setVariable(int, java.lang.Object)
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  /* (non-Javadoc)
   * @see android.databinding.ViewDataBinding#executeBindings()
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole pass, with no expressions or child bindings to run.
      mDirtyFlags = 0L;
    }
  }
}
