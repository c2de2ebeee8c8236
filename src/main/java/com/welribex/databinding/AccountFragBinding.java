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
 * Abstract binding for account_frag_layout that holds direct references to its views. Every field
 * is final and is set once in the constructor.
 */
public abstract class AccountFragBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextInputEditText firstInputField;
    @NonNull
    public final TextInputEditText secondInputField;
    @NonNull
    public final TextInputEditText thirdInputField;
    @NonNull
    public final TextInputEditText fourthInputField;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final ProgressBar progressIndicator;
    @NonNull
    public final TextInputLayout firstInputLayout;
    @NonNull
    public final TextInputLayout secondInputLayout;
    @NonNull
    public final TextInputLayout thirdInputLayout;
    @NonNull
    public final LetterSpacingTextView titleText;
    @NonNull
    public final LetterSpacingTextView subtitleText;
    /**
     * Arguments are assigned to fields by position, so a subclass must pass the views in exactly
     * this order.
     */
    protected AccountFragBinding(DataBindingComponent bindingComponent, View root,
                                 Button actionButton, TextInputEditText firstInputField,
                                 TextInputEditText secondInputField, TextInputEditText thirdInputField,
                                 TextInputEditText fourthInputField, ScrollView scrollContainer,
                                 ProgressBar progressIndicator, TextInputLayout firstInputLayout,
                                 TextInputLayout secondInputLayout, TextInputLayout thirdInputLayout,
                                 LetterSpacingTextView titleText, LetterSpacingTextView subtitleText) {
        // The final 0 registers no observable local fields, so no field change triggers a rebind
        // on its own.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.firstInputField = firstInputField;
        this.secondInputField = secondInputField;
        this.thirdInputField = thirdInputField;
        this.fourthInputField = fourthInputField;
        this.scrollContainer = scrollContainer;
        this.progressIndicator = progressIndicator;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Inflated without a parent, so the root's layout parameters are not resolved against any
     * container.
     */
    @NonNull
    private static AccountFragBinding inflate(@NonNull LayoutInflater inflater) {
        return (AccountFragBinding) DataBindingUtil.inflate(inflater, R.layout.account_frag_layout, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as above, but uses the given component instead of the default one.
     */
    @NonNull
    private static AccountFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (AccountFragBinding) DataBindingUtil.inflate(inflater, R.layout.account_frag_layout, null, false,
                bindingComponent);
    }

    /**
     * With attachToRoot true the new view is added to root immediately; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    private static AccountFragBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (AccountFragBinding) DataBindingUtil.inflate(inflater, R.layout.account_frag_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static AccountFragBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AccountFragBinding) DataBindingUtil.inflate(inflater, R.layout.account_frag_layout, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Binds a view already inflated from account_frag_layout rather than inflating a new one.
     */
    private static AccountFragBinding bindWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AccountFragBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.account_frag_layout);
    }

    private static AccountFragBinding bind(@NonNull View view) {
        return (AccountFragBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.account_frag_layout);
    }
}
