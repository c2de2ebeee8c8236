/*
 * Declares the typed holder for the login screen: twenty-two view references, among them three
 * EditText fields, three TextInputLayouts, a Facebook LoginButton and several layouts named as
 * buttons. The constructor sets each reference once. This class also declares a bindable viewModel
 * field of type LoginStrings, with an abstract setViewModel left for a subclass to implement and a
 * private getViewModel that reads the field back. The base is told there are 0 local fields, so no
 * observation slots are reserved. Private inflate and bind overloads resolve the activity_login
 * layout through DataBindingUtil or ViewDataBinding.bind, filling in a null parent or the default
 * component when omitted.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.welribex.R;
import com.welribex.login.LoginStrings;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final ImageView ivLogo;
    /**
     * A RelativeLayout, separate from btnFacebookLogin, which is the LoginButton widget.
     */
    @android.support.annotation.NonNull
    public final RelativeLayout btnFbSignIn;
    @android.support.annotation.NonNull
    public final RelativeLayout btnGoogleSignin;
    /**
     * A LinearLayout, not a button widget.
     */
    @android.support.annotation.NonNull
    public final LinearLayout btnInstaSignIn;
    @android.support.annotation.NonNull
    public final RelativeLayout btnSignIn;
    @android.support.annotation.NonNull
    public final EditText edtEmail;
    @android.support.annotation.NonNull
    public final EditText edtPassword;
    @android.support.annotation.NonNull
    public final EditText edtUsername;
    @android.support.annotation.NonNull
    public final TextInputLayout emailInputLayout;
    @android.support.annotation.NonNull
    public final TextView tvTitle;
    @android.support.annotation.NonNull
    public final LinearLayout forgotPswdLayout;
    @android.support.annotation.NonNull
    public final RelativeLayout headerLayout;
    @android.support.annotation.NonNull
    public final LoginButton btnFacebookLogin;
    @android.support.annotation.NonNull
    public final TextInputLayout passwordInputLayout;
    /**
     * A RelativeLayout, not a ProgressBar.
     */
    @android.support.annotation.NonNull
    public final RelativeLayout progressBar;
    @android.support.annotation.NonNull
    public final ConstraintLayout clRoot;
    @android.support.annotation.NonNull
    public final LinearLayout signInLayout;
    @android.support.annotation.NonNull
    public final TextView tvSignUp;
    @android.support.annotation.NonNull
    public final TextView tvForgotPassword;
    @android.support.annotation.NonNull
    public final TextView tncStatement;
    /**
     * A third TextInputLayout next to emailInputLayout and passwordInputLayout; each arrives as
     * its own constructor argument.
     */
    @android.support.annotation.NonNull
    public final TextInputLayout tilPassword;
    @android.support.annotation.NonNull
    public final TextView tvNotice;

    /**
     * The parameter order is neither alphabetical nor grouped by type, and the subclass's super
     * call must follow it exactly. The three EditTexts, the three TextInputLayouts and the five
     * RelativeLayouts would each compile if swapped with one another.
     */
    protected ActivityLoginBinding(android.databinding.DataBindingComponent _bindingComponent, View _root
        , ImageView ivLogo
        , RelativeLayout btnFbSignIn
        , RelativeLayout btnGoogleSignin
        , LinearLayout btnInstaSignIn
        , RelativeLayout btnSignIn
        , EditText edtEmail
        , EditText edtPassword
        , EditText edtUsername
        , TextInputLayout emailInputLayout
        , TextView tvTitle
        , LinearLayout forgotPswdLayout
        , RelativeLayout headerLayout
        , LoginButton btnFacebookLogin
        , TextInputLayout passwordInputLayout
        , RelativeLayout progressBar
        , ConstraintLayout clRoot
        , LinearLayout signInLayout
        , TextView tvSignUp
        , TextView tvForgotPassword
        , TextView tncStatement
        , TextInputLayout tilPassword
        , TextView tvNotice
    ) {
        // 0 local fields, so no observation slot is reserved, including for viewModel.
        super(_bindingComponent, _root, 0);
        this.ivLogo = ivLogo;
        this.btnFbSignIn = btnFbSignIn;
        this.btnGoogleSignin = btnGoogleSignin;
        this.btnInstaSignIn = btnInstaSignIn;
        this.btnSignIn = btnSignIn;
        this.edtEmail = edtEmail;
        this.edtPassword = edtPassword;
        this.edtUsername = edtUsername;
        this.emailInputLayout = emailInputLayout;
        this.tvTitle = tvTitle;
        this.forgotPswdLayout = forgotPswdLayout;
        this.headerLayout = headerLayout;
        this.btnFacebookLogin = btnFacebookLogin;
        this.passwordInputLayout = passwordInputLayout;
        this.progressBar = progressBar;
        this.clRoot = clRoot;
        this.signInLayout = signInLayout;
        this.tvSignUp = tvSignUp;
        this.tvForgotPassword = tvForgotPassword;
        this.tncStatement = tncStatement;
        this.tilPassword = tilPassword;
        this.tvNotice = tvNotice;
    }
    /**
     * Starts as null; protected so an implementing subclass can assign it.
     */
    @android.databinding.Bindable
    protected LoginStrings viewModel;
    /**
     * Marked Nullable, so callers may pass null; what happens then is up to the implementing
     * class.
     */
    public abstract void setViewModel(@android.support.annotation.Nullable LoginStrings viewModel);

    /**
     * Returns the field directly, or null when nothing has been assigned.
     */
    @android.support.annotation.Nullable
    private LoginStrings getViewModel() {
        return viewModel;
    }
    @android.support.annotation.NonNull
    private static ActivityLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The implicit cast assumes activity_login maps to a subclass of this type. These factories are
        // private to this class.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    /**
     * A null parent and false leave the inflated root unattached.
     */
    @android.support.annotation.NonNull
    private static ActivityLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }
    /**
     * Fills in the default component as well as the detached options.
     */
    @android.support.annotation.NonNull
    private static ActivityLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parent-aware form that uses the default component.
     */
    @android.support.annotation.NonNull
    private static ActivityLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from activity_login instead of inflating a new one; the cast
     * narrows the base type that bind returns.
     */
    private static ActivityLoginBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) android.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_login);
    }
    /**
     * Same as the two-argument bind, using the default component.
     */
    private static ActivityLoginBinding bind(@android.support.annotation.NonNull View view) {
        return (ActivityLoginBinding) android.databinding.ViewDataBinding.bind(android.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
    }
}
