/*
 * Wraps the folder_layout view tree for code that needs its RecyclerView, held in the single
 * public field folderList. The private inflate and bind helpers fix the layout id. Those without a
 * DataBindingComponent pass DataBindingUtil's default to the overload that takes one. A subclass
 * supplies the RecyclerView through the protected constructor, and the root view goes on to the
 * base class.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welribex.R;

public abstract class FolderBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView folderList;

    protected FolderBinding(DataBindingComponent bindingComponent, View root, RecyclerView folderList) {
        super(bindingComponent, root, 0);
        this.folderList = folderList;
    }

    @NonNull
    private static FolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static FolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the caller receives a detached tree and must
        // add getRoot() to a parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.folder_layout, null, false, bindingComponent);
    }

    @NonNull
    private static FolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static FolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.folder_layout, root, attachToRoot, bindingComponent);
    }

    private static FolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    private static FolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts whatever binding the library returns for folder_layout to this type.
        return (FolderBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.folder_layout);
    }
}
