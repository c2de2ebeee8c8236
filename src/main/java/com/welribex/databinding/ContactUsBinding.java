/*
 * Exposes the views of the fragment_contact_us layout as public final fields: two
 * LetterSpacingTextView buttons and a help TextView. It also offers inflate and bind helpers tied
 * to that layout id. Each helper lacking a DataBindingComponent looks up DataBindingUtil's default
 * and forwards to its fuller overload, which makes one library call. A subclass supplies the three
 * views through the protected constructor.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welribex.R;
import com.welribex.utils.LetterSpacingTextView;

public abstract class ContactUsBinding extends ViewDataBinding {

    @NonNull
    public final LetterSpacingTextView callUsButton;
    @NonNull
    public final LetterSpacingTextView sendEmailButton;
    @NonNull
    public final TextView helpText;

    /**
     * The two LetterSpacingTextView parameters share a type, so passing them in swapped order
     * compiles but exchanges callUsButton and sendEmailButton.
     */
    protected ContactUsBinding(DataBindingComponent bindingComponent, View root, LetterSpacingTextView callUsButton,
            LetterSpacingTextView sendEmailButton, TextView helpText) {
        // Zero means no observable fields are registered for this binding.
        super(bindingComponent, root, 0);
        this.callUsButton = callUsButton;
        this.sendEmailButton = sendEmailButton;
        this.helpText = helpText;
    }

    @NonNull
    private static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static ContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, null, false, bindingComponent);
    }

    @NonNull
    private static ContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static ContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When root is given and attachToRoot is false, root only supplies layout parameters and
        // the returned view stays detached.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, root, attachToRoot, bindingComponent);
    }

    private static ContactUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    private static ContactUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ContactUsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_contact_us);
    }
}
