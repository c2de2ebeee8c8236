/*
 * Declares the typed view holder for the force-upgrade screen: three non-null view references, an
 * upgrade button and two text views, are each set once by the constructor and then read directly
 * as final fields. The constructor tells ViewDataBinding there are 0 local fields, so this binding
 * observes nothing for changes. The private static inflate and bind overloads resolve the
 * activity_force_upgrade layout through DataBindingUtil or ViewDataBinding.bind. The shorter
 * overloads fill in a null parent, no attachment or the default binding component before they
 * delegate.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welribex.R;

/**
 * Abstract, so a concrete subclass supplies the views found in the layout and implements the
 * binding lifecycle methods.
 */
public abstract class ActivityForceUpgradeBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final Button btnAppUpgrade;
    @android.support.annotation.NonNull
    public final TextView txtUpdateMessage;
    @android.support.annotation.NonNull
    public final TextView txtUpdateTitle;

    /**
     * The subclass's super call must pass the views in exactly this order; txtUpdateMessage and
     * txtUpdateTitle are both TextView, so swapping them would still compile and wire each field
     * to the other view.
     */
    protected ActivityForceUpgradeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root
        , Button btnAppUpgrade
        , TextView txtUpdateMessage
        , TextView txtUpdateTitle
    ) {
        // The third argument is the count of local fields the base tracks for change listeners; 0
        // means no slots are reserved.
        super(_bindingComponent, _root, 0);
        this.btnAppUpgrade = btnAppUpgrade;
        this.txtUpdateMessage = txtUpdateMessage;
        this.txtUpdateTitle = txtUpdateTitle;
    }

    @android.support.annotation.NonNull
    private static ActivityForceUpgradeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The implicit cast holds only while activity_force_upgrade maps to a subclass of this type. These
        // factories are private, so they can be reached only from inside this class.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_force_upgrade, root, attachToRoot, bindingComponent);
    }
    /**
     * Passing a null parent and false leaves the inflated root unattached, with no container to
     * supply layout params.
     */
    @android.support.annotation.NonNull
    private static ActivityForceUpgradeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_force_upgrade, null, false, bindingComponent);
    }
    @android.support.annotation.NonNull
    private static ActivityForceUpgradeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Uses whatever component is registered as the default with DataBindingUtil.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_force_upgrade, null, false,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    private static ActivityForceUpgradeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_force_upgrade, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from activity_force_upgrade instead of inflating a new one;
     * the cast narrows the base type that ViewDataBinding.bind returns.
     */
    private static ActivityForceUpgradeBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityForceUpgradeBinding) android.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_force_upgrade);
    }
    /**
     * Same as the two-argument bind, using the default component.
     */
    private static ActivityForceUpgradeBinding bind(@android.support.annotation.NonNull View view) {
        return (ActivityForceUpgradeBinding) android.databinding.ViewDataBinding.bind(android.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_force_upgrade);
    }
}
