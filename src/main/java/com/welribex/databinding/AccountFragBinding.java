/*
 * Holds typed references to the views of the account layout: the name, email and phone inputs with
 * their hint wrappers, the done button, a progress bar, the scroll container and two text actions.
 * A concrete subclass passes every view to the constructor, which stores each one in a final
 * field. The static helpers create instances by inflating or binding that same layout through
 * DataBindingUtil.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.welribex.R;
import com.welribex.utils.LetterSpacingTextView;

/**
 * Declares no binding logic of its own. DataBindingUtil picks the concrete class for the layout
 * when the helpers below inflate or bind it.
 */
public abstract class AccountFragBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDone;
    @NonNull
    public final TextInputEditText etEmail;
    @NonNull
    public final TextInputEditText etFirstName;
    @NonNull
    public final TextInputEditText etLastName;
    @NonNull
    public final TextInputEditText etPhone;
    @NonNull
    public final ScrollView llAccountDetails;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextInputLayout tilEmailHint;
    @NonNull
    public final TextInputLayout tilNameHint;
    @NonNull
    public final TextInputLayout tilPhoneHint;
    @NonNull
    public final LetterSpacingTextView txtLogout;
    @NonNull
    public final LetterSpacingTextView txtResetPassword;
    protected AccountFragBinding(DataBindingComponent bindingComponent, View root,
                                 Button btnDone, TextInputEditText etEmail,
                                 TextInputEditText etFirstName, TextInputEditText etLastName,
                                 TextInputEditText etPhone, ScrollView llAccountDetails,
                                 ProgressBar progressBar, TextInputLayout tilEmailHint,
                                 TextInputLayout tilNameHint, TextInputLayout tilPhoneHint,
                                 LetterSpacingTextView txtLogout, LetterSpacingTextView txtResetPassword) {
        // Zero local fields means this layout observes no data, so nothing is ever registered for
        // change callbacks.
        super(bindingComponent, root, 0);
        this.btnDone = btnDone;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etPhone = etPhone;
        this.llAccountDetails = llAccountDetails;
        this.progressBar = progressBar;
        this.tilEmailHint = tilEmailHint;
        this.tilNameHint = tilNameHint;
        this.tilPhoneHint = tilPhoneHint;
        this.txtLogout = txtLogout;
        this.txtResetPassword = txtResetPassword;
    }

    @NonNull
    private static AccountFragBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied. It uses the default
        // binding component.
        return DataBindingUtil.inflate(inflater, R.layout.account_frag_layout, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static AccountFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Works like the helper above, but with a binding component chosen by the caller, which
        // may be null.
        return DataBindingUtil.inflate(inflater, R.layout.account_frag_layout, null, false,
                bindingComponent);
    }

    @NonNull
    private static AccountFragBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. The binding is returned
        // in both cases.
        return DataBindingUtil.inflate(inflater, R.layout.account_frag_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static AccountFragBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Combines a parent container with a caller-supplied binding component.
        return DataBindingUtil.inflate(inflater, R.layout.account_frag_layout, root, attachToRoot,
                bindingComponent);
    }

    private static AccountFragBinding bindWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that has already been inflated from this layout instead of inflating a new
        // one, and casts the result to this type.
        return (AccountFragBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.account_frag_layout);
    }

    private static AccountFragBinding bind(@NonNull View view) {
        // Shorthand for bindWithComponent that uses the default component.
        return (AccountFragBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.account_frag_layout);
    }
}
