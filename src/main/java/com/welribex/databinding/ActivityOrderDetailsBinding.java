package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welribex.R;

/**
 * The Class ActivityOrderDetailsBinding.
 */
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
	
	/** The app bar. */
	@NonNull
	public final AppBarLayout appBar;
	/** The btn cover pdf. */
	@NonNull
	public final Button btnCoverPdf;
	/** The btn photos pdf. */
	@NonNull
	public final Button btnPhotosPdf;
	/** The change caption photo layout. */
	@NonNull
	public final LinearLayout changeCaptionPhotoLayout;
	/** The expanded image. */
	@NonNull
	public final ImageView expandedImage;
	/** The iv cancel. */
	@NonNull
	public final ImageView ivCancel;
	/** The included content. */
	@NonNull
	public final OrderDetailsContentBinding includedContent;
	/** The toolbar. */
	@NonNull
	public final Toolbar toolbar;
	/** The toolbar layout. */
	@NonNull
	public final CollapsingToolbarLayout toolbarLayout;

	/**
	 * Instantiates a new activity order details binding.
	 *
	 * @param bindingComponent
	 *            the binding component
	 * @param root
	 *            the root
	 * @param appBar
	 *            the app bar
	 * @param btnCoverPdf
	 *            the btn cover pdf
	 * @param btnPhotosPdf
	 *            the btn photos pdf
	 * @param changeCaptionPhotoLayout
	 *            the change caption photo layout
	 * @param expandedImage
	 *            the expanded image
	 * @param ivCancel
	 *            the iv cancel
	 * @param includedContent
	 *            the included content
	 * @param toolbar
	 *            the toolbar
	 * @param toolbarLayout
	 *            the toolbar layout
	 */
	protected ActivityOrderDetailsBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBar,
			Button btnCoverPdf, Button btnPhotosPdf, LinearLayout changeCaptionPhotoLayout, ImageView expandedImage,
			ImageView ivCancel, OrderDetailsContentBinding includedContent, Toolbar toolbar,
			CollapsingToolbarLayout toolbarLayout) {
		// One observed local field, matching the single local field id 0 that the subclass's onFieldChange
		// accepts. Every view is supplied by the subclass and assigned exactly once here.
		super(bindingComponent, root, 1);
		this.appBar = appBar;
		this.btnCoverPdf = btnCoverPdf;
		this.btnPhotosPdf = btnPhotosPdf;
		this.changeCaptionPhotoLayout = changeCaptionPhotoLayout;
		this.expandedImage = expandedImage;
		this.ivCancel = ivCancel;
		this.includedContent = includedContent;
		// Makes includedContent a child of this binding, so its rebind requests run through this
		// binding's pass rather than independently.
		setContainedBinding(this.includedContent);
		this.toolbar = toolbar;
		this.toolbarLayout = toolbarLayout;
	}

	/**
	 * Inflate.
	 *
	 * @param inflater
	 *            the inflater
	 * @return the activity order details binding
	 */
	@NonNull
	private static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		// A null parent with no attach returns the inflated root detached. Its layout_ attributes
		// only take effect once the caller adds it to a parent.
		return DataBindingUtil.inflate(inflater, R.layout.activity_order_details, null,
				false, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate.
	 *
	 * @param inflater
	 *            the inflater
	 * @param bindingComponent
	 *            the binding component
	 * @return the activity order details binding
	 */
	@NonNull
	private static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// Same as the variant above, except the caller picks the component, which may be null.
		return DataBindingUtil.inflate(inflater, R.layout.activity_order_details, null,
				false, bindingComponent);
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
	 * @return the activity order details binding
	 */
	@NonNull
	private static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// With attachToRoot true the inflated view is added to root. Otherwise root only supplies
		// layout parameters and the view is returned unattached.
		return DataBindingUtil.inflate(inflater, R.layout.activity_order_details, root,
				attachToRoot, DataBindingUtil.getDefaultComponent());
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
	 * @return the activity order details binding
	 */
	@NonNull
	private static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Combines a caller-chosen parent and attach choice with a caller-chosen component.
		return DataBindingUtil.inflate(inflater, R.layout.activity_order_details, root,
				attachToRoot, bindingComponent);
	}

	/**
	 * Bind.
	 *
	 * @param view
	 *            the view
	 * @param bindingComponent
	 *            the binding component
	 * @return the activity order details binding
	 */
	private static ActivityOrderDetailsBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		// The view must be the root of an activity_order_details layout, or no
		// ActivityOrderDetailsBinding results for it.
		return (ActivityOrderDetailsBinding) ViewDataBinding.bind(bindingComponent, view,
				R.layout.activity_order_details);
	}

	/**
	 * Bind.
	 *
	 * @param view
	 *            the view
	 * @return the activity order details binding
	 */
	private static ActivityOrderDetailsBinding bind(@NonNull View view) {
		// getDefaultComponent is null unless a default was registered with setDefaultComponent.
		return (ActivityOrderDetailsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
				R.layout.activity_order_details);
	}
}
