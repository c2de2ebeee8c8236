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

import com.welribex.R;
import com.welribex.home.HomeViewModel;

/**
 * Dirty bits: 0x1 means the whole view model changed, 0x2 the toolbar, 0x4 to 0x400 single view
 * model fields, and 0x800 a full rebind requested by e().
 */
public final class AddAddressBindingImpl extends AddAddressBinding {

    @android.support.annotation.ag
    private static final ViewDataBinding.b_2 sIncludes;
    @android.support.annotation.ag
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots: 0 is the root, 1 to 9 the bound edit texts, 10 the included toolbar, and 11 to
        // 21 the id'd views.
        sIncludes = new ViewDataBinding.b_2(22);
        // The toolbar include sits under slot 0 (the root) and fills slot 10 with an
        // OtherToolbarBinding.
        sIncludes.a(0, new String[] {"other_toolbar"}, new int[] {10}, new int[] {R.layout.other_toolbar});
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
     * example, etFirstName goes to setImageUrl. Nothing happens while mViewModel is null.
     */
    private android.databinding.n firstNameWatcher = new android.databinding.n() {
        @Override
        public final void a() {
            String imageUrl = android.databinding.a.af.a(etFirstName);
            HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setImageUrl(imageUrl);
            }
        }
    };
    private android.databinding.n lastNameWatcher = new android.databinding.n() {
        @Override
        public final void a() {
            String date = android.databinding.a.af.a(etLastName);
            HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectitemNull = (viewModel) != (null);
            if (viewModelJavaLangObjectitemNull) {
                viewModel.setDate(date);
            }
        }
    };
    private android.databinding.n houseWatcher = new android.databinding.n() {
        @Override
        public final void a() {
            String label = android.databinding.a.af.a(etHouse);
            HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setLabel(label);
            }
        }
    };
    private android.databinding.n streetWatcher = new android.databinding.n() {
        @Override
        public final void a() {
            String subtitle = android.databinding.a.af.a(etStreet);
            HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSubtitle(subtitle);
            }
        }
    };
    private android.databinding.n landmarkWatcher = new android.databinding.n() {
        @Override
        public final void a() {
            String title = android.databinding.a.af.a(etLandmark);
            HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setTitle(title);
            }
        }
    };
    private android.databinding.n cityWatcher = new android.databinding.n() {
        @Override
        public final void a() {
            String badge = android.databinding.a.af.a(etCity);
            HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setBadge(badge);
            }
        }
    };
    private android.databinding.n stateWatcher = new android.databinding.n() {
        @Override
        public final void a() {
            String hint = android.databinding.a.af.a(etState);
            HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setHint(hint);
            }
        }
    };
    private android.databinding.n pinWatcher = new android.databinding.n() {
        @Override
        public final void a() {
            String link = android.databinding.a.af.a(etPin);
            HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Unlike the other watchers, this one assigns the field directly instead of
                // calling a setter.
                viewModel.link = link;
            }
        }
    };
    private android.databinding.n phoneWatcher = new android.databinding.n() {
        @Override
        public final void a() {
            String detail = android.databinding.a.af.a(etPhone);
            HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setDetail(detail);
            }
        }
    };

    /**
     * All bits start set. The constructor's e() then replaces them with 0x800.
     */
    private long mDirtyFlags = -1;

    public AddAddressBindingImpl(@android.support.annotation.ag android.databinding.k bindingComponent, @android.support.annotation.af View root) {
        this(bindingComponent, root, a(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AddAddressBindingImpl(android.databinding.k bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, etFirstName is slot 6 and
        // etLandmark is slot 1.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (Button) bindings[20], (EditText) bindings[6], (EditText) bindings[3], (EditText) bindings[5], (TextInputEditText) bindings[2], (TextInputEditText) bindings[1], (TextInputEditText) bindings[9], (EditText) bindings[8], (EditText) bindings[7], (EditText) bindings[4], (OtherToolbarBinding) bindings[10], (ProgressBar) bindings[21], (TextInputLayout) bindings[16], (TextInputLayout) bindings[11], (TextInputLayout) bindings[13], (TextInputLayout) bindings[15], (TextInputLayout) bindings[12], (TextInputLayout) bindings[19], (TextInputLayout) bindings[18], (TextInputLayout) bindings[17], (TextInputLayout) bindings[14]);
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
        a(root);
        e();
    }

    /**
     * Rereads only the view model fields whose bits are set and writes them to the matching edit
     * texts.
     */
    @Override
    public void d() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives later in this
        // pass sets a bit for the next pass and is not lost.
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
        HomeViewModel viewModel = mViewModel;

        // 0xffd is every bit from 0 to 11 except the toolbar bit 0x2. A toolbar-only change skips
        // all view model reads.
        if ((dirtyFlags & 0xffdL) != 0) {

                // Each mask is the field bit plus 0x1 plus 0x800. For example, 0x809 = 0x800 | 0x8
                // | 0x1: subtitle is reread on its own change, a new view model or a full rebind.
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
        // The same masks gate the writes. With a null view model, the edit text is set to null.
        if ((dirtyFlags & 0x881L) != 0) {
            android.databinding.a.af.a(this.etFirstName, viewModelImageUrl);
        }
        // Watchers are attached only when 0x800 is set, which happens on the full rebind after
        // e().
        if ((dirtyFlags & 0x800L) != 0) {
            android.databinding.a.af.a(this.etFirstName, firstNameWatcher);
            android.databinding.a.af.a(this.etLastName, lastNameWatcher);
            android.databinding.a.af.a(this.etHouse, houseWatcher);
            android.databinding.a.af.a(this.etStreet, streetWatcher);
            android.databinding.a.af.a(this.etLandmark, landmarkWatcher);
            android.databinding.a.af.a(this.etCity, cityWatcher);
            android.databinding.a.af.a(this.etState, stateWatcher);
            android.databinding.a.af.a(this.etPin, pinWatcher);
            android.databinding.a.af.a(this.etPhone, phoneWatcher);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            android.databinding.a.af.a(this.etLastName, viewModelDate);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            android.databinding.a.af.a(this.etHouse, viewModelLabel);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            android.databinding.a.af.a(this.etStreet, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            android.databinding.a.af.a(this.etLandmark, viewModelTitle);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            android.databinding.a.af.a(this.etCity, viewModelBadge);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            android.databinding.a.af.a(this.etState, viewModelHint);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            android.databinding.a.af.a(this.etPin, viewModelLink);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            android.databinding.a.af.a(this.etPhone, viewModelDetail);
        }
        a(toolbar);
    }

    @Override
    public void e() {
        synchronized(this) {
            // Only 0x800 is set. It is part of every mask, so every read and write still runs on
            // the next d().
            mDirtyFlags = 0x800L;
        }
        toolbar.e();
        g();
    }

    @Override
    public boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also counts as dirty when the included toolbar has pending changes.
        if (toolbar.f()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int localFieldId, @android.support.annotation.ag Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 (the view model) is accepted. Any other id returns false.
        if (11 == localFieldId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@android.support.annotation.ag HomeViewModel viewModel) {
        a((android.databinding.t) viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 is in every field mask, so replacing the view model rereads all nine fields.
            mDirtyFlags |= 0x1L;
        }
        a(11);
        super.g();
    }

    @Override
    public void a(@android.support.annotation.ag android.arch.lifecycle.f_2 lifecycleOwner) {
        // The included toolbar gets the same lifecycle owner.
        super.a(lifecycleOwner);
        this.toolbar.a(lifecycleOwner);
    }

    // Marks the dirty bit that belongs to the changed view model property.
    private boolean onChangeViewModelField(int fieldId) {
        // The field id to bit mapping must agree with the masks in d(). For example, 10 maps to
        // 0x4, which belongs to title (mask 0x805). Unknown ids set no bit and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarField(int fieldId) {
        // 0x2 is in no read or write mask. It only keeps f() true until the next d() clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int localFieldId, int fieldId) {
        // Local field 0 is the view model and 1 is the toolbar, matching the 2 passed to the
        // superclass.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelField(fieldId);
        case 1 :
            return onChangeToolbarField(fieldId);
        }
        return false;
    }
}
