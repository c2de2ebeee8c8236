/*
 * Binds a login layout to a LoginStrings view model. The constructor maps the inflated views into
 * numbered slots for the superclass, and setViewModel or invalidateAll mark dirty bits and ask for
 * a rebind. executeBindings takes and clears those bits under the lock, then writes the model's
 * texts and uses its sign-in flag to show either the title or the password layout.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.welribex.R;
import com.welribex.login.LoginStrings;

public final class SignInBindingImpl extends ActivityLoginBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	@NonNull
	private final TextView mSubtitleView;
	@NonNull
	private final TextView mErrorView;

	/**
	 * Bit 1 means a new view model and bit 2 a full refresh. It starts as all ones; the
	 * constructor's invalidateAll then sets it to exactly 2.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		// Assigns the views that have ids but no binding expressions to slots 8 through 23. Lower
		// slots hold the root and the tagged views.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tnc_statement, 8);
		sViewsWithIds.put(R.id.header_layout, 9);
		sViewsWithIds.put(R.id.app_logo, 10);
		sViewsWithIds.put(R.id.sign_in_layout, 11);
		sViewsWithIds.put(R.id.edtUsername, 12);
		sViewsWithIds.put(R.id.email_input_layout, 13);
		sViewsWithIds.put(R.id.edtEmail, 14);
		sViewsWithIds.put(R.id.password_input_layout, 15);
		sViewsWithIds.put(R.id.edtPassword, 16);
		sViewsWithIds.put(R.id.btnSignIn, 17);
		sViewsWithIds.put(R.id.btnFbSignIn, 18);
		sViewsWithIds.put(R.id.login_button, 19);
		sViewsWithIds.put(R.id.btn_google_signin, 20);
		sViewsWithIds.put(R.id.btnInstaSignIn, 21);
		sViewsWithIds.put(R.id.forgot_pswd_layout, 22);
		sViewsWithIds.put(R.id.progressBar, 23);
	}

	public SignInBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
		// Allocates 24 slots, enough for indices 0 through 23.
		this(component, view, mapBindings(component, view, 24, sIncludes, sViewsWithIds));
	}

	private SignInBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, (ImageView) bindings[10], (RelativeLayout) bindings[18], (RelativeLayout) bindings[20], (LinearLayout) bindings[21], (RelativeLayout) bindings[17], (EditText) bindings[14], (EditText) bindings[16], (EditText) bindings[12], (TextInputLayout) bindings[13], (TextView) bindings[7], (LinearLayout) bindings[22], (RelativeLayout) bindings[9], (LoginButton) bindings[19], (TextInputLayout) bindings[15], (RelativeLayout) bindings[23], (ConstraintLayout) bindings[0], (LinearLayout) bindings[11], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[8], (TextInputLayout) bindings[4], (TextView) bindings[1]);
		// Binding tags on the captured views are cleared one by one after each view is taken from
		// its slot.
		this.tvTitle.setTag(null);
		this.mSubtitleView = (TextView) bindings[5];
		this.mSubtitleView.setTag(null);
		this.mErrorView = (TextView) bindings[6];
		this.mErrorView.setTag(null);
		this.clRoot.setTag(null);
		this.tvSignUp.setTag(null);
		this.tvForgotPassword.setTag(null);
		this.tilPassword.setTag(null);
		this.tvNotice.setTag(null);
		setRootTag(view);
		// Queues the first bind, so initial values reach the views without any view model.
		invalidateAll();
	}

	@Override
	public final void setViewModel(@Nullable LoginStrings viewModel) {
		// Set before the dirty bit, so any pass that sees bit 1 reads this model.
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// There are no observable fields to watch, so this never asks for a rebind.
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = false;
		// Only id 6, the id that setViewModel reports through notifyPropertyChanged, is handled.
		// Other ids return false.
		if (6 == variableId) {
			setViewModel((LoginStrings) variable);
			variableSet = true;
		}
		return variableSet;
	}

	@Override
	public final void executeBindings() {
		int titleVisibility = 0;
		int passwordVisibility = 0;
		String signUpText = null;
		String noticeText = null;
		String errorText = null;
		String forgotPasswordText = null;
		String subtitleText = null;

		long dirtyFlags;
		// Snapshot and reset happen together under the lock. Changes made during the pass set
		// fresh bits for a later pass.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		LoginStrings viewModel = this.viewModel;
		// Bit 1 and bit 2 both cause the same full update.
		long dirtyFlagField = dirtyFlags & 3;
		if (dirtyFlagField != 0) {
			boolean showPassword = false;
			// A null model leaves every text null and showPassword false, so the title is visible
			// and the password layout is gone.
			if (viewModel != null) {
				signUpText = viewModel.signUp;
				subtitleText = viewModel.subTitle;
				showPassword = viewModel.isSignInActivity;
				forgotPasswordText = viewModel.forgotPswdString;
				noticeText = viewModel.noticeString;
				errorText = viewModel.errorMsg;
			}
			if (dirtyFlagField != 0) {
				if (showPassword) {
					dirtyFlags |= 8;
					dirtyFlags |= 32;
				} else {
					dirtyFlags |= 4;
					dirtyFlags |= 16;
				}
			}
			// The title and the password layout are never shown together.
			titleVisibility = showPassword ? View.GONE : View.VISIBLE;

			// For example, a sign-in model (isSignInActivity true) gives a hidden title and a
			// visible password layout; otherwise the reverse.
			passwordVisibility = showPassword ? View.VISIBLE : View.GONE;
		}
		// Nothing is written to the views unless one of the two low bits was set.
		if ((dirtyFlags & 3) != 0) {
			this.tvTitle.setVisibility(titleVisibility);
			TextViewBindingAdapter.setText(this.mSubtitleView, subtitleText);
			TextViewBindingAdapter.setText(this.mErrorView, errorText);
			TextViewBindingAdapter.setText(this.tvSignUp, signUpText);
			TextViewBindingAdapter.setText(this.tvForgotPassword, forgotPasswordText);
			this.tilPassword.setVisibility(passwordVisibility);
			TextViewBindingAdapter.setText(this.tvNotice, noticeText);
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Overwrites rather than ORs, since bit 2 by itself covers every view.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Stays true from a setViewModel or invalidateAll call until executeBindings resets
			// the bits.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
