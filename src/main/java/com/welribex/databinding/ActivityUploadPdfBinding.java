/*
 * Typed handle for the activity_upload_pdf layout, exposing its progress bar and three text views
 * as final fields. The concrete subclass finds these views in the inflated tree and passes them to
 * the protected constructor. The static inflate and bind helpers go through DataBindingUtil or
 * ViewDataBinding.bind with R.layout.activity_upload_pdf, which creates that subclass and returns
 * it as this type.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welribex.R;

public abstract class ActivityUploadPdfBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final ProgressBar progressStatus;
    @android.support.annotation.NonNull
    public final TextView pleaseWaitText;
    @android.support.annotation.NonNull
    public final TextView uploadProgressText;
    @android.support.annotation.NonNull
    public final TextView uploadStatusText;

    /**
     * Parameter order differs from the index order used in the layout mapping, so the subclass has
     * to pass each view in the slot matching its field; three TextViews share a type, so a swap
     * would still compile. The 0 means no observable local fields.
     */
    protected ActivityUploadPdfBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, ProgressBar progressStatus, TextView pleaseWaitText, TextView uploadProgressText, TextView uploadStatusText) {
        super(_bindingComponent, _root, 0);
        this.progressStatus = progressStatus;
        this.pleaseWaitText = pleaseWaitText;
        this.uploadProgressText = uploadProgressText;
        this.uploadStatusText = uploadStatusText;
    }

    @android.support.annotation.NonNull
    private static ActivityUploadPdfBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; when attachToRoot is true the new view is added
        // to root and the returned binding wraps it.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_upload_pdf, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    private static ActivityUploadPdfBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root view is not attached to any
        // container.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_upload_pdf, null, false, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    private static ActivityUploadPdfBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Same as the one-argument form, but the caller supplies the component, which may be null.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_upload_pdf, null, false, bindingComponent);
    }

    @android.support.annotation.NonNull
    private static ActivityUploadPdfBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Fully specified inflate; the other forms pass the same arguments with null, false or the
        // default component filled in.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_upload_pdf, root, attachToRoot, bindingComponent);
    }

    private static ActivityUploadPdfBinding bind(@android.support.annotation.NonNull android.view.View view) {
        // Wraps a view already inflated from activity_upload_pdf; the layout id selects the
        // binding class, and the result is cast to this type.
        return (ActivityUploadPdfBinding) android.databinding.ViewDataBinding.bind(android.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_upload_pdf);
    }

    private static ActivityUploadPdfBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // As above, with a caller-chosen component.
        return (ActivityUploadPdfBinding) android.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_upload_pdf);
    }
}
