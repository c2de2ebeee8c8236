package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welribex.R;

/**
 * The Class ActivityPaymentSuccessBinding.
 */
public abstract class ActivityPaymentSuccessBinding extends ViewDataBinding {

  /** The btn go to dashboard. */
  @NonNull public final Button btnGoToDashboard;

  /** The iv success tick. */
  @NonNull public final ImageView ivSuccessTick;

  /** The tv success. */
  @NonNull public final TextView tvSuccess;

  /** The tv success message. */
  @NonNull public final TextView tvSuccessMessage;

  /**
   * Instantiates a new activity payment success binding.
   *
   * @param bindingComponent the binding component
   * @param root the root
   * @param btnGoToDashboard the btn go to dashboard
   * @param ivSuccessTick the iv success tick
   * @param tvSuccess the tv success
   * @param tvSuccessMessage the tv success message
   */
  protected ActivityPaymentSuccessBinding(
      DataBindingComponent bindingComponent,
      View root,
      Button btnGoToDashboard,
      ImageView ivSuccessTick,
      TextView tvSuccess,
      TextView tvSuccessMessage) {
    // Zero observed local fields, matching the subclass's onFieldChange that always returns false. Each view
    // is set once here and is non-null afterwards.
    super(bindingComponent, root, 0);
    this.btnGoToDashboard = btnGoToDashboard;
    this.ivSuccessTick = ivSuccessTick;
    this.tvSuccess = tvSuccess;
    this.tvSuccessMessage = tvSuccessMessage;
  }

  /**
   * Inflate.
   *
   * @param inflater the inflater
   * @return the activity payment success binding
   */
  @NonNull
  private static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns the root detached, so its layout_ attributes wait until
    // the caller adds it to a parent.
    return (ActivityPaymentSuccessBinding)
        DataBindingUtil.inflate(
            inflater,
            R.layout.activity_payment_success,
            null,
            false,
            DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate.
   *
   * @param inflater the inflater
   * @param bindingComponent the binding component
   * @return the activity payment success binding
   */
  @NonNull
  private static ActivityPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Same as above, but the caller supplies the component, which may be null.
    return (ActivityPaymentSuccessBinding)
        DataBindingUtil.inflate(
            inflater, R.layout.activity_payment_success, null, false, bindingComponent);
  }

  /**
   * Inflate.
   *
   * @param inflater the inflater
   * @param root the root
   * @param attachToRoot the attach to root
   * @return the activity payment success binding
   */
  @NonNull
  private static ActivityPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root. When false, root only supplies layout
    // parameters.
    return (ActivityPaymentSuccessBinding)
        DataBindingUtil.inflate(
            inflater,
            R.layout.activity_payment_success,
            root,
            attachToRoot,
            DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate.
   *
   * @param inflater the inflater
   * @param root the root
   * @param attachToRoot the attach to root
   * @param bindingComponent the binding component
   * @return the activity payment success binding
   */
  @NonNull
  private static ActivityPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Combines a caller-chosen parent and attach choice with a caller-chosen component.
    return (ActivityPaymentSuccessBinding)
        DataBindingUtil.inflate(
            inflater, R.layout.activity_payment_success, root, attachToRoot, bindingComponent);
  }

  /**
   * Bind.
   *
   * @param view the view
   * @param bindingComponent the binding component
   * @return the activity payment success binding
   */
  private static ActivityPaymentSuccessBinding bind(
      @NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an activity_payment_success layout, or no
    // ActivityPaymentSuccessBinding results.
    return (ActivityPaymentSuccessBinding)
        ViewDataBinding.bind(bindingComponent, view, R.layout.activity_payment_success);
  }

  /**
   * Bind.
   *
   * @param view the view
   * @return the activity payment success binding
   */
  private static ActivityPaymentSuccessBinding bind(@NonNull View view) {
    // getDefaultComponent is null unless a default was registered through setDefaultComponent.
    return (ActivityPaymentSuccessBinding)
        ViewDataBinding.bind(
            DataBindingUtil.getDefaultComponent(), view, R.layout.activity_payment_success);
  }
}
