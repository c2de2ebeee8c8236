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
 * The Class ActivityPaymentFailureBinding.
 */
public abstract class ActivityPaymentFailureBinding extends ViewDataBinding {
	
	/** The btn go to dashboard. */
	@NonNull
	public final Button btnGoToDashboard;
	
	/** The iv success tick. */
	@NonNull
	public final ImageView ivSuccessTick;
	
	/** The tv failure message. */
	@NonNull
	public final TextView tvFailureMessage;
	
	/** The tv success. */
	@NonNull
	public final TextView tvSuccess;

	/**
	 * Instantiates a new activity payment failure binding.
	 *
	 * @param bindingComponent
	 *            the binding component
	 * @param root
	 *            the root
	 * @param btnGoToDashboard
	 *            the btn go to dashboard
	 * @param ivSuccessTick
	 *            the iv success tick
	 * @param tvFailureMessage
	 *            the tv failure message
	 * @param tvSuccess
	 *            the tv success
	 */
	protected ActivityPaymentFailureBinding(DataBindingComponent bindingComponent, View root, Button btnGoToDashboard,
			ImageView ivSuccessTick, TextView tvFailureMessage, TextView tvSuccess) {
		// Zero observed local fields, which matches the subclass's onFieldChange always returning false.
		// Each view is assigned once here and is non-null afterwards.
		super(bindingComponent, root, 0);
		this.btnGoToDashboard = btnGoToDashboard;
		this.ivSuccessTick = ivSuccessTick;
		this.tvFailureMessage = tvFailureMessage;
		this.tvSuccess = tvSuccess;
	}

	/**
	 * Inflate.
	 *
	 * @param inflater
	 *            the inflater
	 * @return the activity payment failure binding
	 */
	@NonNull
	private static ActivityPaymentFailureBinding inflate(@NonNull LayoutInflater inflater) {
		// A null parent with no attach returns the root detached, and its layout_ attributes stay
		// unapplied until it gets a parent.
		return DataBindingUtil.inflate(inflater, R.layout.activity_payment_failure,
				null, false, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate.
	 *
	 * @param inflater
	 *            the inflater
	 * @param bindingComponent
	 *            the binding component
	 * @return the activity payment failure binding
	 */
	@NonNull
	private static ActivityPaymentFailureBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// Like the variant above, but with a caller-chosen component that may be null.
		return DataBindingUtil.inflate(inflater, R.layout.activity_payment_failure,
				null, false, bindingComponent);
	}

	/**
	 * Inflate.
	 *
	 * @param inflater
	 *            the inflater
	 * @param root
	 *            the root
	 * @param attachToRoot
	 *            the attach to root
	 * @return the activity payment failure binding
	 */
	@NonNull
	private static ActivityPaymentFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// If attachToRoot is true the view is added to root. If false, root only supplies layout
		// parameters.
		return DataBindingUtil.inflate(inflater, R.layout.activity_payment_failure,
				root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate.
	 *
	 * @param inflater
	 *            the inflater
	 * @param root
	 *            the root
	 * @param attachToRoot
	 *            the attach to root
	 * @param bindingComponent
	 *            the binding component
	 * @return the activity payment failure binding
	 */
	@NonNull
	private static ActivityPaymentFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Combines a caller-chosen parent and attach choice with a caller-chosen component.
		return DataBindingUtil.inflate(inflater, R.layout.activity_payment_failure,
				root, attachToRoot, bindingComponent);
	}

	/**
	 * Bind.
	 *
	 * @param view
	 *            the view
	 * @param bindingComponent
	 *            the binding component
	 * @return the activity payment failure binding
	 */
	private static ActivityPaymentFailureBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		// The view must be the root of an activity_payment_failure layout, or no
		// ActivityPaymentFailureBinding results.
		return (ActivityPaymentFailureBinding) ViewDataBinding.bind(bindingComponent, view,
				R.layout.activity_payment_failure);
	}

	/**
	 * Bind.
	 *
	 * @param view
	 *            the view
	 * @return the activity payment failure binding
	 */
	private static ActivityPaymentFailureBinding bind(@NonNull View view) {
		// getDefaultComponent is null unless one was set with setDefaultComponent.
		return (ActivityPaymentFailureBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
				R.layout.activity_payment_failure);
	}
}
