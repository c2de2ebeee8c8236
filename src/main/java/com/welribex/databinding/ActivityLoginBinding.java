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

/**
 * Base type for activity_login, holding 22 id'd views plus a LoginStrings view model.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final ImageView ivLogo;
    @android.support.annotation.NonNull
    public final RelativeLayout rlRoot;
    @android.support.annotation.NonNull
    public final RelativeLayout rlSocial;
    @android.support.annotation.NonNull
    public final LinearLayout llContainer;
    @android.support.annotation.NonNull
    public final RelativeLayout rlPassword;
    @android.support.annotation.NonNull
    public final EditText edtEmail;
    @android.support.annotation.NonNull
    public final EditText edtPassword;
    @android.support.annotation.NonNull
    public final EditText edtPhone;
    @android.support.annotation.NonNull
    public final TextInputLayout tilName;
    @android.support.annotation.NonNull
    public final TextView tvTitle;
    @android.support.annotation.NonNull
    public final LinearLayout llButtons;
    @android.support.annotation.NonNull
    public final RelativeLayout rlFacebookLogin;
    @android.support.annotation.NonNull
    public final LoginButton btnFacebookLogin;
    @android.support.annotation.NonNull
    public final TextInputLayout tilEmail;
    @android.support.annotation.NonNull
    public final RelativeLayout rlSignUp;
    @android.support.annotation.NonNull
    public final ConstraintLayout clRoot;
    @android.support.annotation.NonNull
    public final LinearLayout llSocial;
    @android.support.annotation.NonNull
    public final TextView tvSignUp;
    @android.support.annotation.NonNull
    public final TextView tvForgotPassword;
    @android.support.annotation.NonNull
    public final TextView tvLogin;
    @android.support.annotation.NonNull
    public final TextInputLayout tilPassword;
    @android.support.annotation.NonNull
    public final TextView tvNotice;

    /**
     * The subclass passes views positionally in exactly this order. Several TextViews, EditTexts
     * and RelativeLayouts share a type, so a reordering would compile and bind the wrong widgets.
     */
    protected ActivityLoginBinding(android.databinding.DataBindingComponent _bindingComponent, View _root
        , ImageView ivLogo
        , RelativeLayout rlRoot
        , RelativeLayout rlSocial
        , LinearLayout llContainer
        , RelativeLayout rlPassword
        , EditText edtEmail
        , EditText edtPassword
        , EditText edtPhone
        , TextInputLayout tilName
        , TextView tvTitle
        , LinearLayout llButtons
        , RelativeLayout rlFacebookLogin
        , LoginButton btnFacebookLogin
        , TextInputLayout tilEmail
        , RelativeLayout rlSignUp
        , ConstraintLayout clRoot
        , LinearLayout llSocial
        , TextView tvSignUp
        , TextView tvForgotPassword
        , TextView tvLogin
        , TextInputLayout tilPassword
        , TextView tvNotice
    ) {
        // Zero observable local fields are declared at this level.
        super(_bindingComponent, _root, 0);
        this.ivLogo = ivLogo;
        this.rlRoot = rlRoot;
        this.rlSocial = rlSocial;
        this.llContainer = llContainer;
        this.rlPassword = rlPassword;
        this.edtEmail = edtEmail;
        this.edtPassword = edtPassword;
        this.edtPhone = edtPhone;
        this.tilName = tilName;
        this.tvTitle = tvTitle;
        this.llButtons = llButtons;
        this.rlFacebookLogin = rlFacebookLogin;
        this.btnFacebookLogin = btnFacebookLogin;
        this.tilEmail = tilEmail;
        this.rlSignUp = rlSignUp;
        this.clRoot = clRoot;
        this.llSocial = llSocial;
        this.tvSignUp = tvSignUp;
        this.tvForgotPassword = tvForgotPassword;
        this.tvLogin = tvLogin;
        this.tilPassword = tilPassword;
        this.tvNotice = tvNotice;
    }
    @android.databinding.Bindable
    protected LoginStrings viewModel;
    /**
     * The subclass decides how storing the model schedules a rebind. Null is allowed.
     */
    public abstract void setViewModel(@android.support.annotation.Nullable LoginStrings viewModel);

    /**
     * Private, so it can be read only inside this class. It may return null before a model is set.
     */
    @android.support.annotation.Nullable
    private LoginStrings getViewModel() {
        return viewModel;
    }
    @android.support.annotation.NonNull
    private static ActivityLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes activity_login maps to a subclass of this type. These factories are
        // private to this class.
        return (ActivityLoginBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    private static ActivityLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflate with no parent, so parent layout params are not applied.
        return (ActivityLoginBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }
    @android.support.annotation.NonNull
    private static ActivityLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil.
        return (ActivityLoginBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    private static ActivityLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, root must be non-null for the view to be attached.
        return (ActivityLoginBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }
    private static ActivityLoginBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must already be inflated from activity_login.
        return (ActivityLoginBinding) android.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_login);
    }
    private static ActivityLoginBinding bind(@android.support.annotation.NonNull View view) {
        return (ActivityLoginBinding) android.databinding.ViewDataBinding.bind(android.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
    }
}
