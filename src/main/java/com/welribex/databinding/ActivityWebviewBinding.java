/*
 * Typed handle for the activity_webview layout, exposing a PDFView, a ProgressBar, a WebView and
 * the binding of an included toolbar layout. Unlike the plain view fields, the toolbar is itself a
 * binding. The constructor registers it as a contained binding, and the subclass folds its pending
 * work into this binding's own rebind pass. The static inflate and bind helpers delegate to
 * DataBindingUtil or ViewDataBinding.bind with R.layout.activity_webview, which creates the
 * subclass and returns it as this type.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.welribex.R;
import com.github.barteksc.pdfviewer.PDFView;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final PDFView pdfViewer;
    @android.support.annotation.NonNull
    public final ProgressBar progressBar;
    /**
     * This is a binding, not a View; the toolbar's root view is reached through its getRoot.
     */
    @android.support.annotation.NonNull
    public final OtherToolbarBinding toolbar;
    @android.support.annotation.NonNull
    public final WebView webView;

    protected ActivityWebviewBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, PDFView pdfViewer, ProgressBar progressBar, OtherToolbarBinding toolbar, WebView webView) {
        // The 1 reserves one observable local field; the subclass uses local field id 0 for the
        // toolbar binding in onFieldChange.
        super(_bindingComponent, _root, 1);
        this.pdfViewer = pdfViewer;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        // Links the toolbar binding to this one as its container. It has to run after the field is
        // assigned, because the field itself is what gets passed.
        setContainedBinding(this.toolbar);
        this.webView = webView;
    }

    @android.support.annotation.NonNull
    private static ActivityWebviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component; attachToRoot true adds the new view to root.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_webview, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    private static ActivityWebviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Detached inflate with the default component and no parent.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_webview, null, false, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    private static ActivityWebviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflate with a caller-chosen component, which may be null.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_webview, null, false, bindingComponent);
    }

    @android.support.annotation.NonNull
    private static ActivityWebviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Fully specified inflate; the other forms supply null, false or the default component
        // instead.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }

    private static ActivityWebviewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        // Binds an existing tree inflated from activity_webview; the layout id selects the binding
        // class, and that class also binds the included toolbar.
        return (ActivityWebviewBinding) android.databinding.ViewDataBinding.bind(android.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_webview);
    }

    private static ActivityWebviewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityWebviewBinding) android.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_webview);
    }
}
