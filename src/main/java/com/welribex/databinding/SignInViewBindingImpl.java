/*
 * Connects a LoginStrings view model to a login screen layout, writing its strings into text views
 * and toggling tvTitle and tilPassword on its isSignInActivity flag. Construction maps the views
 * into a 24-slot array, gives them to the superclass and queues an initial bind. Setting the model
 * marks bit 0x1, invalidateAll marks bit 0x2, and the framework's later call to executeBindings
 * consumes those bits under the object's lock and updates all views at once. mDirtyFlags is the
 * only mutable state these methods share.
 */
package com.welribex.databinding;

import android.view.View;

import com.welribex.R;

public final class SignInViewBindingImpl extends ActivityLoginBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.tnc_statement, 8);
        viewsWithIds.put(R.id.header_layout, 9);
        viewsWithIds.put(R.id.app_logo, 10);
        viewsWithIds.put(R.id.sign_in_layout, 11);
        viewsWithIds.put(R.id.edtUsername, 12);
        viewsWithIds.put(R.id.email_input_layout, 13);
        viewsWithIds.put(R.id.edtEmail, 14);
        viewsWithIds.put(R.id.password_input_layout, 15);
        viewsWithIds.put(R.id.edtPassword, 16);
        viewsWithIds.put(R.id.btnSignIn, 17);
        viewsWithIds.put(R.id.btnFbSignIn, 18);
        viewsWithIds.put(R.id.login_button, 19);
        viewsWithIds.put(R.id.btn_google_signin, 20);
        viewsWithIds.put(R.id.btnInstaSignIn, 21);
        viewsWithIds.put(R.id.forgot_pswd_layout, 22);
        viewsWithIds.put(R.id.progressBar, 23);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.TextView descriptionText;
    /**
     * descriptionText sits in slot 5 and errorText in slot 6; executeBindings fills them with
     * subTitle and errorMsg.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView errorText;

    /**
     * mapBindings builds an array of 24 entries, so every slot used here, up to 23, must stay
     * below that count.
     */
    public SignInViewBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includedLayouts, viewsWithIds));
    }
    private SignInViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order is fixed by the superclass constructor's parameters; moving a slot breaks
        // with ClassCastException or, for matching types, wires up the wrong view.
        super(bindingComponent, root, (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[12]
            , (android.support.design.widget.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.facebook.login.widget.LoginButton) bindings[19]
            , (android.support.design.widget.TextInputLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.descriptionText = (android.widget.TextView) bindings[5];
        // Nulls the tag of each mapped view that executeBindings later writes to.
        this.descriptionText.setTag(null);
        this.errorText = (android.widget.TextView) bindings[6];
        this.errorText.setTag(null);
        this.clRoot.setTag(null);
        this.tvSignUp.setTag(null);
        this.tvForgotPassword.setTag(null);
        this.tilPassword.setTag(null);
        this.tvNotice.setTag(null);
        this.tvTitle.setTag(null);
        // Registers this binding on the root view so it can be looked up from there.
        setRootTag(root);
        // Starts the first bind before any view model exists, so that pass shows null text,
        // tvTitle VISIBLE and tilPassword GONE.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x2, which falls inside the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable handled; other ids return false and leave the binding
        // unchanged, and a non-LoginStrings value throws at the cast.
        if (6 == variableId) {
            setViewModel((com.welribex.login.LoginStrings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@android.support.annotation.Nullable com.welribex.login.LoginStrings ViewModel) {
        // Assigned before the 0x1 bit is set, so the rebind requested below sees this model; a
        // null model clears all bound text.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No model fields are observed, so this always reports no change; a changed LoginStrings
        // field shows only after setViewModel or invalidateAll is called again.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing the field under the lock lets a concurrent
            // setViewModel set new bits for a following pass rather than lose its update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSignUp = null;
        java.lang.String viewModelForgotPswdString = null;
        int hiddenOnSignInVisibility = 0;
        int shownOnSignInVisibility = 0;
        java.lang.String viewModelNoticeString = null;
        java.lang.String viewModelErrorMsg = null;
        java.lang.String viewModelSubTitle = null;
        boolean viewModelIsSignInActivity = false;

        com.welribex.login.LoginStrings viewModel = this.viewModel;
        // Either bit 0x1 or bit 0x2 triggers reading the model and writing the views.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the strings null and isSignInActivity false.
                if (viewModel != null) {
                    // read viewModel.signUp
                    viewModelSignUp = viewModel.signUp;
                    // read viewModel.forgotPswdString
                    viewModelForgotPswdString = viewModel.forgotPswdString;
                    // read viewModel.noticeString
                    viewModelNoticeString = viewModel.noticeString;
                    // read viewModel.errorMsg
                    viewModelErrorMsg = viewModel.errorMsg;
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.subTitle;
                    // read viewModel.isSignInActivity
                    viewModelIsSignInActivity = viewModel.isSignInActivity;
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsSignInActivity) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
            // read viewModel.isSignInActivity ? View.GONE : View.VISIBLE
            hiddenOnSignInVisibility = viewModelIsSignInActivity ? android.view.View.GONE : android.view.View.VISIBLE;
            // read viewModel.isSignInActivity ? View.VISIBLE : View.GONE
            shownOnSignInVisibility = viewModelIsSignInActivity ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: with isSignInActivity false, tvTitle gets VISIBLE and tilPassword gets GONE;
        // with true, they swap to GONE and VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvTitle.setVisibility(hiddenOnSignInVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelSubTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelErrorMsg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignUp, viewModelSignUp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvForgotPassword, viewModelForgotPswdString);
            this.tilPassword.setVisibility(shownOnSignInVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotice, viewModelNoticeString);
        }
    }
    // dirty flags: 0x1 = view model changed, 0x2 = full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
