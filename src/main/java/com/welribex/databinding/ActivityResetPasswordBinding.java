package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welribex.R;

/**
 * The Class ActivityResetPasswordBinding.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {


    /**
     * The btn submit.
     */
    @NonNull
    public final Button btnSubmit;
    /**
     * The et old password.
     */
    @NonNull
    public final EditText etOldPassword;
    /**
     * The et confirm password.
     */
    @NonNull
    public final EditText etConfirmPassword;
    /**
     * The et new password.
     */
    @NonNull
    public final EditText etNewPassword;
    /**
     * The form layout.
     */
    @NonNull
    public final LinearLayout formLayout;
    /**
     * The iv logo.
     */
    @NonNull
    public final ImageView ivLogo;
    /**
     * The progress bar.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The header layout.
     */
    @NonNull
    public final RelativeLayout headerLayout;
    /**
     * The username input layout.
     */
    @NonNull
    public final TextInputLayout usernameInputLayout;
    /**
     * The email input layout.
     */
    @NonNull
    public final TextInputLayout emailInputLayout;
    /**
     * The password input layout.
     */
    @NonNull
    public final TextInputLayout passwordInputLayout;
    /**
     * The tv cancel.
     */
    @NonNull
    public final TextView tvCancel;
    /**
     * The tv title.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Instantiates a new activity reset password binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     * @param ivLogo           the iv logo
     * @param btnSubmit        the btn submit
     * @param emailInputLayout         the email input layout
     * @param etConfirmPassword          the et confirm password
     * @param etNewPassword       the et new password
     * @param etOldPassword       the et old password
     * @param headerLayout        the header layout
     * @param passwordInputLayout      the password input layout
     * @param progressBar      the progress bar
     * @param formLayout       the form layout
     * @param tvCancel        the tv cancel
     * @param usernameInputLayout the username input layout
     * @param tvTitle          the tv title
     */
    protected ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root, ImageView ivLogo,
                                           Button btnSubmit, TextInputLayout emailInputLayout,
                                           EditText etConfirmPassword, EditText etNewPassword, EditText etOldPassword,
                                           RelativeLayout headerLayout, TextInputLayout passwordInputLayout, ProgressBar progressBar,
                                           LinearLayout formLayout, TextView tvCancel, TextInputLayout usernameInputLayout,
                                           TextView tvTitle) {
        // No observed local fields, so field callbacks never mark this binding dirty. The
        // parameter order differs from the field declaration order: ivLogo comes first and tvTitle
        // last. Callers must pass views in exactly this order, because several parameters share a
        // type (three EditTexts, three TextInputLayouts) and a swap would still compile.
        super(bindingComponent, root, 0);
        // Each field is assigned exactly once, and from here on it is non-null.
        this.ivLogo = ivLogo;
        this.btnSubmit = btnSubmit;
        this.emailInputLayout = emailInputLayout;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.headerLayout = headerLayout;
        this.passwordInputLayout = passwordInputLayout;
        this.progressBar = progressBar;
        this.formLayout = formLayout;
        this.tvCancel = tvCancel;
        this.usernameInputLayout = usernameInputLayout;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflate.
     *
     * @param inflater the inflater
     * @return the activity reset password binding
     */
    @NonNull
    private static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach returns the root detached, and its layout_ attributes wait
        // until it gets a parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_reset_password,
                null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate.
     *
     * @param inflater         the inflater
     * @param bindingComponent the binding component
     * @return the activity reset password binding
     */
    @NonNull
    private static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // As above, but the caller picks the component, which may be null.
        return DataBindingUtil.inflate(inflater, R.layout.activity_reset_password,
                null, false, bindingComponent);
    }

    /**
     * Inflate.
     *
     * @param inflater     the inflater
     * @param root         the root
     * @param attachToRoot the attach to root
     * @return the activity reset password binding
     */
    @NonNull
    private static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only lends
        // layout parameters and the view is returned unattached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_reset_password,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate.
     *
     * @param inflater         the inflater
     * @param root             the root
     * @param attachToRoot     the attach to root
     * @param bindingComponent the binding component
     * @return the activity reset password binding
     */
    @NonNull
    private static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // Combines a caller-chosen parent and attach choice with a caller-chosen component.
        return DataBindingUtil.inflate(inflater, R.layout.activity_reset_password,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Bind.
     *
     * @param view             the view
     * @param bindingComponent the binding component
     * @return the activity reset password binding
     */
    private static ActivityResetPasswordBinding bind(@NonNull View view,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an activity_reset_password layout, or no
        // ActivityResetPasswordBinding can be made for it.
        return (ActivityResetPasswordBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.activity_reset_password);
    }

    /**
     * Bind.
     *
     * @param view the view
     * @return the activity reset password binding
     */
    private static ActivityResetPasswordBinding bind(@NonNull View view) {
        // getDefaultComponent returns null unless a default was set earlier through
        // setDefaultComponent.
        return (ActivityResetPasswordBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.activity_reset_password);
    }
}
