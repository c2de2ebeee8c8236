/*
 * Implements the add address binding as a two-way link between nine edit texts and fields of
 * HomeViewModel, plus an included toolbar. mapBindings fills 22 slots, the constructor hands them
 * to AddAddressBinding, and invalidateAll() marks a full rebind. Changes to view model properties
 * arrive in onFieldChange() through registration slot 0, set one dirty bit each and request a
 * rebind. executeBindings() then reads only the dirty fields and writes them to their edit texts.
 * On a full rebind it also attaches the watchers that copy edits back into the view model, and the
 * toolbar binding is executed and invalidated along with this one.
 */
package com.welribex.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.welribex.BR;
import com.welribex.R;
import com.welribex.home.HomeViewModel;

/**
 * Dirty bits: 0x1 means the whole view model changed, 0x2 the toolbar, 0x4 to 0x400 single view
 * model fields, and 0x800 a full rebind requested by invalidateAll().
 */
public final class AddAddressBindingImpl extends AddAddressBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots in total: the root in 0, nine edit texts in 1 to 9, the toolbar in 10, and the
        // id-mapped views in 11 to 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Inside the view in slot 0, the layout included under the tag other_toolbar becomes a
        // binding stored in slot 10.
        sIncludes.setIncludes(0, new String[] {"other_toolbar"}, new int[] {10}, new int[] {R.layout.other_toolbar});
        // Only views with no data expressions are listed here, so they get slots 11 to 21. The
        // bound edit texts in slots 1 to 9 are not found through this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilFirstName, 11);
        sViewsWithIds.put(R.id.tilLastName, 12);
        sViewsWithIds.put(R.id.tilHouse, 13);
        sViewsWithIds.put(R.id.tilStreet, 14);
        sViewsWithIds.put(R.id.tilLandmark, 15);
        sViewsWithIds.put(R.id.tilCity, 16);
        sViewsWithIds.put(R.id.tilState, 17);
        sViewsWithIds.put(R.id.tilPin, 18);
        sViewsWithIds.put(R.id.tilPhone, 19);
        sViewsWithIds.put(R.id.btnSave, 20);
        sViewsWithIds.put(R.id.progressBar, 21);
    }

    /**
     * Each watcher copies its edit text into the view model property named in its body. For
     * example, etFirstName goes to setTitle. Nothing happens while mViewModel is null.
     */
    private android.databinding.InverseBindingListener firstNameWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the field's current text as a String each time the text changes.
            String title = android.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstName);
            HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setTitle(title);
            }
        }
    };
    private android.databinding.InverseBindingListener lastNameWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String subtitle = android.databinding.adapters.TextViewBindingAdapter.getTextString(etLastName);
            HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSubtitle(subtitle);
            }
        }
    };
    private android.databinding.InverseBindingListener houseWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String date = android.databinding.adapters.TextViewBindingAdapter.getTextString(etHouse);
            HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setDate(date);
            }
        }
    };
    private android.databinding.InverseBindingListener streetWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String detail = android.databinding.adapters.TextViewBindingAdapter.getTextString(etStreet);
            HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setDetail(detail);
            }
        }
    };
    private android.databinding.InverseBindingListener landmarkWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String label = android.databinding.adapters.TextViewBindingAdapter.getTextString(etLandmark);
            HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setLabel(label);
            }
        }
    };
    private android.databinding.InverseBindingListener cityWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String imageUrl = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCity);
            HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setImageUrl(imageUrl);
            }
        }
    };
    private android.databinding.InverseBindingListener stateWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String link = android.databinding.adapters.TextViewBindingAdapter.getTextString(etState);
            HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Unlike the other watchers, this one assigns the field directly, so no setter
                // runs for state edits.
                viewModel.link = link;
            }
        }
    };
    private android.databinding.InverseBindingListener pinWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String hint = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPin);
            HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setHint(hint);
            }
        }
    };
    private android.databinding.InverseBindingListener phoneWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String badge = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setBadge(badge);
            }
        }
    };

    /**
     * All bits start set. The constructor's invalidateAll() then replaces them with 0x800.
     */
    private long mDirtyFlags = -1;

    public AddAddressBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 22 must match the slot count given to sIncludes; a smaller value would leave no room for
        // the highest slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AddAddressBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow the parameter order. For example, etFirstName comes from slot
        // 6, etLandmark from slot 1 and etCity from slot 9. A view of the wrong type in any slot
        // makes its cast throw ClassCastException.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (Button) bindings[20], (EditText) bindings[6], (EditText) bindings[3], (EditText) bindings[5], (TextInputEditText) bindings[2], (TextInputEditText) bindings[1], (TextInputEditText) bindings[9], (EditText) bindings[8], (EditText) bindings[7], (EditText) bindings[4], (OtherToolbarBinding) bindings[10], (ProgressBar) bindings[21], (TextInputLayout) bindings[11], (TextInputLayout) bindings[12], (TextInputLayout) bindings[13], (TextInputLayout) bindings[14], (TextInputLayout) bindings[15], (TextInputLayout) bindings[16], (TextInputLayout) bindings[17], (TextInputLayout) bindings[18], (TextInputLayout) bindings[19]);
        // Clears the tags on the root and the nine bound edit texts before setRootTag(root)
        // records this binding on the root.
        this.root.setTag(null);
        this.etFirstName.setTag(null);
        this.etLastName.setTag(null);
        this.etHouse.setTag(null);
        this.etStreet.setTag(null);
        this.etLandmark.setTag(null);
        this.etCity.setTag(null);
        this.etState.setTag(null);
        this.etPin.setTag(null);
        this.etPhone.setTag(null);
        setRootTag(root);
        // Sets the dirty flags to 0x800 and invalidates the toolbar, so the first
        // executeBindings() reads every field and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSubtitle = null;
        String viewModelImageUrl = null;
        String viewModelLabel = null;
        String viewModelLink = null;
        String viewModelBadge = null;
        String viewModelDetail = null;
        String viewModelDate = null;
        String viewModelHint = null;
        String viewModelTitle = null;
        // One snapshot of the view model serves all reads. If it is null, every local stays null
        // and each dirty edit text is set to null.
        HomeViewModel viewModel = mViewModel;

        // 0xffd is every bit except 0x2. A toolbar-only change (0x2) therefore skips all reads,
        // and since 0x2 is in no write mask, it writes nothing either.
        if ((dirtyFlags & 0xffdL) != 0) {

                // Each mask combines 0x800 (full rebind), 0x1 (new view model) and that field's
                // own bit. Here 0x809 adds 0x8 for subtitle.
                if ((dirtyFlags & 0x809L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitle;
                    }
                }
                if ((dirtyFlags & 0x881L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.imageUrl;
                    }
                }
                if ((dirtyFlags & 0x841L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.label;
                    }
                }
                if ((dirtyFlags & 0x901L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.link
                        viewModelLink = viewModel.link;
                    }
                }
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.badge
                        viewModelBadge = viewModel.badge;
                    }
                }
                if ((dirtyFlags & 0x821L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.detail
                        viewModelDetail = viewModel.detail;
                    }
                }
                if ((dirtyFlags & 0x811L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.date;
                    }
                }
                if ((dirtyFlags & 0xa01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.hint;
                    }
                }
                if ((dirtyFlags & 0x805L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                }
        }
        // Writes follow the same masks as the reads. For example, a BR.imageUrl change sets only
        // 0x80, and 0x80 & 0x881 is nonzero, so etCity is the only view written on that pass.
        if ((dirtyFlags & 0x881L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCity, viewModelImageUrl);
        }
        // Watchers are attached only when 0x800 is set, which happens on the full rebind after
        // invalidateAll().
        if ((dirtyFlags & 0x800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstName, null, null, null, firstNameWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLastName, null, null, null, lastNameWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHouse, null, null, null, houseWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etStreet, null, null, null, streetWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLandmark, null, null, null, landmarkWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCity, null, null, null, cityWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etState, null, null, null, stateWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPin, null, null, null, pinWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, phoneWatcher);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etHouse, viewModelDate);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etLandmark, viewModelLabel);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etLastName, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstName, viewModelTitle);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelBadge);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPin, viewModelHint);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etState, viewModelLink);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etStreet, viewModelDetail);
        }
        // Runs any pending bindings of the included toolbar after this layout's own views have
        // been updated.
        executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x800 is set. It is part of every mask, so every read and write still runs on
            // the next executeBindings().
            mDirtyFlags = 0x800L;
        }
        // Propagates the full invalidation to the toolbar, so both bindings rebind together.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind keeps this binding reported as pending, even when its own flags
        // are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException for a value that is not a HomeViewModel, while
            // null passes through to setViewModel().
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@android.support.annotation.Nullable HomeViewModel viewModel) {
        // Registers the view model in observable slot 0. Its property changes then reach
        // onFieldChange() with localFieldId 0, and any earlier view model in that slot is
        // unregistered.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 is in every field mask, so a new view model makes the next pass re-read and
            // rewrite all nine fields.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its viewModel property changed, before a rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // Marks the dirty bit that belongs to the changed view model property.
    private boolean onChangeViewModelField(int fieldId) {
        // The field id to bit mapping must agree with the masks in executeBindings(). For example, BR.title maps to
        // 0x4, which belongs to title (mask 0x805). Unknown ids set no bit and return false.
        if (fieldId == BR._all) {
            // BR._all means every property may have changed, so it sets 0x1, the same bit
            // setViewModel() uses.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.subtitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.date) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.detail) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.link) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.hint) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.badge) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all from the toolbar is handled; any other field id returns false and sets no bit.
     */
    private boolean onChangeToolbarField(int fieldId) {
        // 0x2 is in no read or write mask. It only keeps hasPendingBindings() true until the next executeBindings() clears it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration slot: 0 for the view model and 1 for the toolbar,
        // within the two slots reserved by the super constructor. Any other slot returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelField(fieldId);
        case 1 :
            return onChangeToolbarField(fieldId);
        }
        return false;
    }
}
