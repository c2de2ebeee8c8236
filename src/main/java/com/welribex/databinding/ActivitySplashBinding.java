/*
 * Declares the typed handle for the activity_splash layout, a ViewDataBinding that exposes the
 * layout's one named ImageView as a final field. The static inflate and bind helpers all hand off
 * to DataBindingUtil or ViewDataBinding.bind with R.layout.activity_splash, which builds the
 * concrete binding and returns it cast to this type. The concrete subclass finds the view in the
 * inflated tree and feeds it into the protected constructor here, which only stores it.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welribex.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final ImageView gifView;

    /**
     * The 0 tells ViewDataBinding there are no observable local fields to watch for this layout;
     * the view reference is stored once and never reassigned.
     */
    protected ActivitySplashBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, ImageView gifView) {
        super(_bindingComponent, _root, 0);
        this.gifView = gifView;
    }

    @android.support.annotation.NonNull
    private static ActivitySplashBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true the inflated view is added to root; with
        // attachToRoot false, root only supplies layout params for the new view.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_splash, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    private static ActivitySplashBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Inflates detached with the default component; no parent is given, so the root view gets
        // no layout params from a container.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    private static ActivitySplashBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Same detached inflate, but the caller chooses the component, which may be null.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false, bindingComponent);
    }

    @android.support.annotation.NonNull
    private static ActivitySplashBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }

    private static ActivitySplashBinding bind(@android.support.annotation.NonNull android.view.View view) {
        // Builds a binding over a view that is already inflated; the layout id tells the library
        // which binding class to create, and the result is cast to this type.
        return (ActivitySplashBinding) android.databinding.ViewDataBinding.bind(android.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_splash);
    }

    private static ActivitySplashBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySplashBinding) android.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_splash);
    }
}
