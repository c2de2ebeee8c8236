/*
 * Declares the view fields and the view model variable for the R.layout.activity_add_address
 * layout, along with static helpers that inflate or bind that layout. A concrete subclass supplies
 * the views it found and implements setViewModel(). The constructor here only stores those views
 * and registers the included toolbar binding. The super call reserves two observed slots, which
 * the subclass uses for the view model and the toolbar. The inflate overloads all go through
 * DataBindingUtil.inflate and differ only in parent, attachment and binding component, while the
 * bind helpers attach to a view already inflated from this layout.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.welribex.R;
import com.welribex.home.HomeViewModel;

public abstract class AddAddressBinding extends ViewDataBinding {

    // views
    @android.support.annotation.NonNull
    public final ConstraintLayout root;
    @android.support.annotation.NonNull
    public final Button btnSave;
    @android.support.annotation.NonNull
    public final EditText etFirstName;
    @android.support.annotation.NonNull
    public final EditText etLastName;
    @android.support.annotation.NonNull
    public final EditText etHouse;
    @android.support.annotation.NonNull
    public final TextInputEditText etStreet;
    @android.support.annotation.NonNull
    public final TextInputEditText etLandmark;
    @android.support.annotation.NonNull
    public final TextInputEditText etCity;
    @android.support.annotation.NonNull
    public final EditText etState;
    @android.support.annotation.NonNull
    public final EditText etPin;
    @android.support.annotation.NonNull
    public final EditText etPhone;
    /**
     * The included toolbar layout's own binding, not a plain view; its bindings run from this
     * binding's executeBindings().
     */
    @android.support.annotation.NonNull
    public final OtherToolbarBinding toolbar;
    @android.support.annotation.NonNull
    public final ProgressBar progressBar;
    @android.support.annotation.NonNull
    public final TextInputLayout tilFirstName;
    @android.support.annotation.NonNull
    public final TextInputLayout tilLastName;
    @android.support.annotation.NonNull
    public final TextInputLayout tilHouse;
    @android.support.annotation.NonNull
    public final TextInputLayout tilStreet;
    @android.support.annotation.NonNull
    public final TextInputLayout tilLandmark;
    @android.support.annotation.NonNull
    public final TextInputLayout tilCity;
    @android.support.annotation.NonNull
    public final TextInputLayout tilState;
    @android.support.annotation.NonNull
    public final TextInputLayout tilPin;
    @android.support.annotation.NonNull
    public final TextInputLayout tilPhone;

    // variables
    @android.databinding.Bindable
    protected HomeViewModel mViewModel;

    protected AddAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout root1, Button btnSave, EditText etFirstName, EditText etLastName, EditText etHouse, TextInputEditText etStreet, TextInputEditText etLandmark, TextInputEditText etCity, EditText etState, EditText etPin, EditText etPhone, OtherToolbarBinding toolbar, ProgressBar progressBar, TextInputLayout tilFirstName, TextInputLayout tilLastName, TextInputLayout tilHouse, TextInputLayout tilStreet, TextInputLayout tilLandmark, TextInputLayout tilCity, TextInputLayout tilState, TextInputLayout tilPin, TextInputLayout tilPhone) {
        // 2 is the number of observable slots this binding can register; the subclass uses slot 0
        // for the view model and slot 1 for the toolbar.
        super(bindingComponent, root, 2);
        // The ConstraintLayout passed as root1 goes into the field root, while the View parameter
        // root only goes to the superclass.
        this.root = root1;
        this.btnSave = btnSave;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etHouse = etHouse;
        this.etStreet = etStreet;
        this.etLandmark = etLandmark;
        this.etCity = etCity;
        this.etState = etState;
        this.etPin = etPin;
        this.etPhone = etPhone;
        this.toolbar = toolbar;
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests are routed through this binding.
        setContainedBinding(this.toolbar);
        this.progressBar = progressBar;
        this.tilFirstName = tilFirstName;
        this.tilLastName = tilLastName;
        this.tilHouse = tilHouse;
        this.tilStreet = tilStreet;
        this.tilLandmark = tilLandmark;
        this.tilCity = tilCity;
        this.tilState = tilState;
        this.tilPin = tilPin;
        this.tilPhone = tilPhone;
    }

    /**
     * The subclass stores the value in mViewModel, registers it for change callbacks and schedules
     * a rebind. Null is accepted and clears the bound texts on the next pass.
     */
    public abstract void setViewModel(@android.support.annotation.Nullable HomeViewModel viewModel);

    @android.support.annotation.Nullable
    private HomeViewModel getViewModel() {
        return mViewModel;
    }

    // inflate
    @android.support.annotation.NonNull
    private static AddAddressBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Every overload inflates R.layout.activity_add_address. The implicit cast throws
        // ClassCastException if the returned binding is not an AddAddressBinding.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_add_address, null, false,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the view is inflated detached. The caller chooses the
     * binding component, which may be null.
     */
    @android.support.annotation.NonNull
    private static AddAddressBinding inflateWithComponent(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_add_address, null, false,
                bindingComponent);
    }

    /**
     * root supplies the parent whose layout parameters the inflated views get, and attachToRoot
     * decides whether the view is also added to it.
     */
    @android.support.annotation.NonNull
    private static AddAddressBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_add_address, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the previous overload, except that the caller supplies the binding component.
     */
    @android.support.annotation.NonNull
    private static AddAddressBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_add_address, root, attachToRoot,
                bindingComponent);
    }

    // bind
    private static AddAddressBinding bind(@android.support.annotation.NonNull View view) {
        // Binds a view that was already inflated from activity_add_address. The explicit cast
        // throws ClassCastException if the returned binding is of another type.
        return (AddAddressBinding)android.databinding.ViewDataBinding.bind(android.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_address);
    }

    private static AddAddressBinding bindWithComponent(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Same as bind(), except that the caller supplies the binding component.
        return (AddAddressBinding)android.databinding.ViewDataBinding.bind(bindingComponent, view,  R.layout.activity_add_address);
    }
}
