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
     * The et confirm password.
     */
    @NonNull
    public final EditText etConfirmPassword;
    /**
     * The et email.
     */
    @NonNull
    public final EditText etEmail;
    /**
     * The et password.
     */
    @NonNull
    public final EditText etPassword;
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
     * The progress container.
     */
    @NonNull
    public final RelativeLayout progressContainer;
    /**
     * The til confirm password.
     */
    @NonNull
    public final TextInputLayout tilConfirmPassword;
    /**
     * The til email.
     */
    @NonNull
    public final TextInputLayout tilEmail;
    /**
     * The til password.
     */
    @NonNull
    public final TextInputLayout tilPassword;
    /**
     * The tv message.
     */
    @NonNull
    public final TextView tvMessage;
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
     * @param ivlogo           the ivlogo
     * @param btnsubmit        the btnsubmit
     * @param tilemail         the tilemail
     * @param etemail          the etemail
     * @param etPassword       the et password
     * @param etConfirmPassword2       the et confirm password 2
     * @param progressContainer        the progress container
     * @param tilPassword      the til password
     * @param progressBar      the progress bar
     * @param formLayout       the form layout
     * @param tvMessage        the tv message
     * @param tilConfirmPassword the til confirm password
     * @param tvTitle          the tv title
     */
    protected ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root, ImageView ivlogo,
                                           Button btnsubmit, TextInputLayout tilemail,
                                           EditText etemail, EditText etPassword, EditText etConfirmPassword2,
                                           RelativeLayout progressContainer, TextInputLayout tilPassword, ProgressBar progressBar,
                                           LinearLayout formLayout, TextView tvMessage, TextInputLayout tilConfirmPassword,
                                           TextView tvTitle) {
        // No observed local fields, so field callbacks never mark this binding dirty. The
        // parameter order differs from the field declaration order: ivlogo comes first and tvTitle
        // last. Callers must pass views in exactly this order, because several parameters share a
        // type (three EditTexts, three TextInputLayouts) and a swap would still compile.
        super(bindingComponent, root, 0);
        // Each field is assigned exactly once, and from here on it is non-null.
        this.ivLogo = ivlogo;
        this.btnSubmit = btnsubmit;
        this.tilEmail = tilemail;
        this.etEmail = etemail;
        this.etPassword = etPassword;
        // The parameter etConfirmPassword2 fills the field etConfirmPassword.
        this.etConfirmPassword = etConfirmPassword2;
        this.progressContainer = progressContainer;
        this.tilPassword = tilPassword;
        this.progressBar = progressBar;
        this.formLayout = formLayout;
        this.tvMessage = tvMessage;
        this.tilConfirmPassword = tilConfirmPassword;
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
        return (ActivityResetPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reset_password,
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
        return (ActivityResetPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reset_password,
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
        return (ActivityResetPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reset_password,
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
        return (ActivityResetPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reset_password,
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
