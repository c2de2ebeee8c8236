package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welribex.R;

/**
 * Holds the id-carrying views of the activity_main layout plus the binding of the included
 * toolbar. A subclass supplies all of them, so each field is set once in the constructor and is
 * non-null from then on.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
	
	/** The btn selectImage. */
	@NonNull
	public final ImageView btnSelectImage;
	/** The frame layout. */
	@NonNull
	public final FrameLayout frameLayout;
	/** The home toolbar. */
	@NonNull
	public final HomeToolbarBinding homeToolbar;
	/** The iv album. */
	@NonNull
	public final ImageView ivAlbum;
	/** The iv profile. */
	@NonNull
	public final ImageView ivProfile;
	/** The ll album view. */
	@NonNull
	public final LinearLayout llAlbumView;
	/** The ll profile view. */
	@NonNull
	public final LinearLayout llProfileView;
	/** The tv album text. */
	@NonNull
	public final TextView tvAlbumText;
	/** The tv profile text. */
	@NonNull
	public final TextView tvProfileText;
	/** The view album. */
	@NonNull
	public final View viewAlbum;
	/** The view profile. */
	@NonNull
	public final View viewProfile;

	/**
	 * Instantiates a new activity main binding.
	 *
	 * @param bindingComponent
	 *            the binding component
	 * @param root
	 *            the root
	 * @param btnSelectImage
	 *            the btn selectImage
	 * @param frameLayout
	 *            the frame layout
	 * @param homeToolbar
	 *            the home toolbar
	 * @param ivAlbum
	 *            the iv album
	 * @param ivProfile
	 *            the iv profile
	 * @param llAlbumView
	 *            the ll album view
	 * @param llProfileView
	 *            the ll profile view
	 * @param tvAlbumText
	 *            the tv album text
	 * @param tvProfileText
	 *            the tv profile text
	 * @param viewAlbum
	 *            the view album
	 * @param viewProfile
	 *            the view profile
	 */
	protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, ImageView btnSelectImage,
			FrameLayout frameLayout, HomeToolbarBinding homeToolbar, ImageView ivAlbum, ImageView ivProfile,
			LinearLayout llAlbumView, LinearLayout llProfileView, TextView tvAlbumText, TextView tvProfileText,
			View viewAlbum, View viewProfile) {
		// The last argument is the number of observed local fields. It is one here, matching the
		// single local field id 0 that the subclass's onFieldChange accepts.
		super(bindingComponent, root, 1);
		this.btnSelectImage = btnSelectImage;
		this.frameLayout = frameLayout;
		this.homeToolbar = homeToolbar;
		// Registers the toolbar binding as a child of this one, so the toolbar's rebind requests
		// are run through this binding rather than on their own.
		setContainedBinding(this.homeToolbar);
		this.ivAlbum = ivAlbum;
		this.ivProfile = ivProfile;
		this.llAlbumView = llAlbumView;
		this.llProfileView = llProfileView;
		this.tvAlbumText = tvAlbumText;
		this.tvProfileText = tvProfileText;
		this.viewAlbum = viewAlbum;
		this.viewProfile = viewProfile;
	}

	/**
	 * Inflate.
	 *
	 * @param inflater
	 *            the inflater
	 * @return the activity main binding
	 */
	@NonNull
	private static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent and no attach, the inflated root comes back detached. Its layout_
		// attributes have no parent to apply to until the caller adds it somewhere.
		return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false,
				DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate.
	 *
	 * @param inflater
	 *            the inflater
	 * @param bindingComponent
	 *            the binding component
	 * @return the activity main binding
	 */
	@NonNull
	private static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// Same as the default-component variant, except the caller chooses the component, which
		// may be null.
		return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false,
				bindingComponent);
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
	 * @return the activity main binding
	 */
	@NonNull
	private static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// When attachToRoot is true the inflated view is added to root. When false, root only
		// supplies layout parameters and the view stays detached.
		return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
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
	 * @return the activity main binding
	 */
	@NonNull
	private static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot,
				bindingComponent);
	}

	/**
	 * Bind.
	 *
	 * @param view
	 *            the view
	 * @param bindingComponent
	 *            the binding component
	 * @return the activity main binding
	 */
	private static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The view must be the root of an activity_main layout, or no ActivityMainBinding can be
		// produced for it.
		return (ActivityMainBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_main);
	}

	/**
	 * Bind.
	 *
	 * @param view
	 *            the view
	 * @return the activity main binding
	 */
	private static ActivityMainBinding bind(@NonNull View view) {
		// getDefaultComponent returns null unless a default was set earlier with
		// setDefaultComponent.
		return (ActivityMainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
				R.layout.activity_main);
	}
}
