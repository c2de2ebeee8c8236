/*
 * Typed handle for the activity_upload_pdf_success layout, exposing seven views: a cancel image,
 * two payment buttons, a tick image, a progress bar, a RelativeLayout and a text view. The
 * concrete subclass locates these views and passes them to the protected constructor, which only
 * stores them. The static inflate and bind helpers delegate to DataBindingUtil or
 * ViewDataBinding.bind with R.layout.activity_upload_pdf_success, which builds that subclass and
 * returns it as this type.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welribex.R;

public abstract class ActivityUploadPdfSuccessBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final ImageView btnCancel;
    @android.support.annotation.NonNull
    public final Button btnPayment;
    @android.support.annotation.NonNull
    public final Button btnPaymentCod;
    @android.support.annotation.NonNull
    public final ImageView successTick;
    @android.support.annotation.NonNull
    public final ProgressBar progressBar;
    @android.support.annotation.NonNull
    public final RelativeLayout progressBarContainer;
    @android.support.annotation.NonNull
    public final TextView successText;

    /**
     * Stores the views only, and the 0 means no observable fields are tracked. Arguments have to
     * come in this exact order: two ImageViews and two Buttons share types, so a swap would still
     * compile but bind the wrong view.
     */
    protected ActivityUploadPdfSuccessBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, ImageView btnCancel, Button btnPayment, Button btnPaymentCod, ImageView successTick, ProgressBar progressBar, RelativeLayout progressBarContainer, TextView successText) {
        super(_bindingComponent, _root, 0);
        this.btnCancel = btnCancel;
        this.btnPayment = btnPayment;
        this.btnPaymentCod = btnPaymentCod;
        this.successTick = successTick;
        this.progressBar = progressBar;
        this.progressBarContainer = progressBarContainer;
        this.successText = successText;
    }

    @android.support.annotation.NonNull
    private static ActivityUploadPdfSuccessBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component; attachToRoot true adds the new view to root.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_upload_pdf_success, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    private static ActivityUploadPdfSuccessBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Detached inflate with the default component; no parent supplies layout params.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_upload_pdf_success, null, false, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    private static ActivityUploadPdfSuccessBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflate with a caller-chosen component, which may be null.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_upload_pdf_success, null, false, bindingComponent);
    }

    @android.support.annotation.NonNull
    private static ActivityUploadPdfSuccessBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Most general form; the other inflate forms pass the same arguments with null, false or
        // the default component filled in.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_upload_pdf_success, root, attachToRoot, bindingComponent);
    }

    private static ActivityUploadPdfSuccessBinding bind(@android.support.annotation.NonNull android.view.View view) {
        // Binds an existing view tree; the layout id picks the binding class, and the result is
        // cast to this type.
        return (ActivityUploadPdfSuccessBinding) android.databinding.ViewDataBinding.bind(android.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_upload_pdf_success);
    }

    private static ActivityUploadPdfSuccessBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // As above, with a caller-chosen component.
        return (ActivityUploadPdfSuccessBinding) android.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_upload_pdf_success);
    }
}
