/*
 * Holds the views of the enter-album screen layout, activity_enter_album: a button, an EditText
 * with its TextInputLayout, a title text, a ConstraintLayout and the included toolbar binding. A
 * subclass supplies the views to the protected constructor, which stores them and links the
 * toolbar as a child binding. The inflate overloads inflate the layout through DataBindingUtil
 * with or without a parent and a DataBindingComponent. The bind overloads wrap a view that is
 * already inflated.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welribex.R;

public abstract class ActivityEnterAlbumBinding extends ViewDataBinding {

    protected ActivityEnterAlbumBinding(DataBindingComponent bindingComponent, View root, Button enterButton, ConstraintLayout clRootLayout, EditText albumNameInput, TextInputLayout albumNameInputLayout, OtherToolbarBinding toolbarBinding, TextView titleText) {
        // The 1 sizes the table of observed local fields, so 0 is the only valid local field id
        // for this binding.
        super(bindingComponent, root, 1);
        this.btnEnter = enterButton;
        this.clRoot = clRootLayout;
        this.etAlbumName = albumNameInput;
        this.tilAlbumName = albumNameInputLayout;
        this.toolbar = toolbarBinding;
        // Registered as a child right after the toolbar field is assigned, so the linked binding
        // is the instance just stored.
        setContainedBinding(this.toolbar);
        this.tvTitle = titleText;
    }

    /**
     * A null parent with attachToRoot false gives an unattached tree built with the default
     * component.
     */
    @NonNull
    private static ActivityEnterAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_enter_album, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static ActivityEnterAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_enter_album, null, false, component);
    }

    @NonNull
    private static ActivityEnterAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_enter_album, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static ActivityEnterAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_enter_album, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from activity_enter_album. The cast assumes the view belongs
     * to that layout.
     */
    private static ActivityEnterAlbumBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityEnterAlbumBinding) ViewDataBinding.bind(component, view, R.layout.activity_enter_album);
    }

    private static ActivityEnterAlbumBinding bind(@NonNull View view) {
        return (ActivityEnterAlbumBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_enter_album);
    }


    @NonNull
    public final Button btnEnter;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final EditText etAlbumName;
    @NonNull
    public final TextInputLayout tilAlbumName;
    /**
     * A binding, not a view; the toolbar's views are reached through it.
     */
    @NonNull
    public final OtherToolbarBinding toolbar;
    @NonNull
    public final TextView tvTitle;
}
