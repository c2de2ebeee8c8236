/*
 * Declares the five view fields of the single-folder layout, plus static helpers that create a
 * binding for it. Each inflate overload hands R.layout.single_folder_layout to
 * DataBindingUtil.inflate and differs only in parent, attach flag and DataBindingComponent; the
 * shorter overloads supply null, false or the default component. The bind overloads wrap a view
 * that is already inflated and cast the result to this type. The constructor only stores the views
 * it is given, so a subclass must find them and pass them in order.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welribex.R;

public abstract class SingleFolderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;


    /**
     * Views must arrive in this order: root ConstraintLayout, icon, ivNext, title, then subtitle.
     * Swapping the two ImageViews or the two TextViews compiles but fills the wrong fields.
     */
    protected SingleFolderBinding(DataBindingComponent bindingComponent, View root,
        ConstraintLayout rootLayout, ImageView icon, ImageView ivNext,
        TextView title, TextView subtitle) {
        // The 0 declares that no local fields are observed, so no field listeners are set up.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.ivNext = ivNext;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    private static SingleFolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The implicit cast holds only while single_folder_layout produces a SingleFolderBinding; any other
        // binding class throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.single_folder_layout, root,
            attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    private static SingleFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attachToRoot false return a detached root, with no parent layout
        // params applied.
        return DataBindingUtil.inflate(inflater, R.layout.single_folder_layout, null,
            false, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    private static SingleFolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A null bindingComponent is forwarded unchanged, unlike the overloads above that use
        // DataBindingUtil.getDefaultComponent().
        return DataBindingUtil.inflate(inflater, R.layout.single_folder_layout, root,
            attachToRoot, bindingComponent);
    }


    @NonNull
    private static SingleFolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.single_folder_layout, null,
            false, bindingComponent);
    }

    private static SingleFolderBinding bind(@NonNull View view) {
        // The layout id selects the binding class; the cast throws ClassCastException if that
        // class is not a SingleFolderBinding.
        return (SingleFolderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
            R.layout.single_folder_layout);
    }


    private static SingleFolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Same as the single-argument bind, but with a caller-chosen component that may be null.
        return (SingleFolderBinding) ViewDataBinding.bind(bindingComponent, view,
            R.layout.single_folder_layout);
    }
}
