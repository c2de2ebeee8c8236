/*
 * Concrete checkout binding: it maps the layout's views into a 14-slot array, watches the model
 * and the toolbar, and writes the model's quantity, title and price into three text views. Changes
 * arrive through setModel or through the model's property notifications, which onChangeModel turns
 * into bits in mDirtyFlags. executeBindings takes and clears those bits under the lock, then
 * rewrites only the texts whose mask matches. Slots 1 to 3 hold the bound texts, slot 4 the
 * included toolbar and slot 0 the root.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welribex.BR;
import com.welribex.R;
import com.welribex.checkout.CheckoutBindingModel;

public final class ActivityCheckoutBindingImpl extends ActivityCheckoutBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = new IncludedLayouts(14);
        includedLayouts.setIncludes(0, new String[] {"other_toolbar"}, new int[] {4}, new int[] {R.layout.other_toolbar});
        viewIds = new SparseIntArray();
        // Slots 1 to 3 are missing from this table. mapBindings finds those views by their binding
        // tags, which the constructor clears after mapping.
        viewIds.put(R.id.circular_image, 5);
        viewIds.put(R.id.album_name_layout, 6);
        viewIds.put(R.id.layout_increment, 7);
        viewIds.put(R.id.img_decrement, 8);
        viewIds.put(R.id.img_increment, 9);
        viewIds.put(R.id.tvStepsCount, 10);
        viewIds.put(R.id.tvSteps, 11);
        viewIds.put(R.id.progressStep, 12);
        viewIds.put(R.id.btnNext, 13);
    }

    public ActivityCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIds));
    }

    private ActivityCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[2]
        , (Button) bindings[13]
        , (ImageView) bindings[5]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[7]
        , (ProgressBar) bindings[12]
        , (OtherToolbarBinding) bindings[4]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        );
        // The three bound texts lose their binding tags here, once mapping no longer needs them.
        this.tvCount.setTag(null);
        this.tvName.setTag(null);
        this.tvSubtitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to root, and invalidateAll then schedules the first
        // pass that fills all three texts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x10 is the "everything" bit. Every mask in executeBindings() includes it, so the first pass
            // writes all three texts.
            mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated too, so the one requestRebind refreshes both bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // BR.model is the model, the same id passed to notifyPropertyChanged in setModel. Any other id
            // returns false.
            case BR.model :
                // The cast throws if variable is not a CheckoutBindingModel; null passes through.
                setModel((CheckoutBindingModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    @Override
    public final void setModel(@Nullable CheckoutBindingModel Model) {
        // Runs before the field is updated.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
                // 0x1 means "whole model changed". Every mask in executeBindings() includes it, so title, price
                // and quantity are all rewritten.
                mDirtyFlags |= 0x1L;
        }
        // updateRegistration above moved the listener to this model, so its property changes
        // arrive in onFieldChange as local field 0. This call notifies listeners of BR.model, and
        // requestRebind then schedules executeBindings to apply bit 0x1.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel(fieldId);
            case 1 :
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    private boolean onChangeModel(int fieldId) {
        // BR._all means the whole model changed, BR.price sets the price bit and BR.quantity sets the quantity
        // bit. Title has no bit of its own, so it is refreshed only via 0x1 or 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.price) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.quantity) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String modelQuantity = null;
        String modelTitle = null;
        String modelPrice = null;
        synchronized(this) {
            // Bits are copied and cleared in one locked step. A change arriving during the pass is
            // therefore kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This stays 0 when the model is null, so tvCount then shows "0" while title and price are
        // set to null.
        int modelQuantity1 = 0;

        CheckoutBindingModel Model = model;
        // 0x1d is 0x1|0x4|0x8|0x10, meaning any model-related bit. The toolbar bit 0x2 alone skips
        // every model read and text write.
        if ((dirtyFlags & 0x1dL) != 0) {



                // The price mask 0x15 is 0x1|0x4|0x10. Example: a BR.quantity notification sets
                // 0x8. Then 0x8&0x15 and 0x8&0x11 are 0 while 0x8&0x19 is 8, so only the quantity
                // is read and only tvCount is rewritten.
                if ((dirtyFlags & 0x15L) != 0) {
                    if(Model != null) {
                        // read model.price
                        modelPrice = Model.price;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(Model != null) {
                        // read model.title
                        modelTitle = Model.title;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if(Model != null) {
                        // read model.quantity
                        modelQuantity1 = Model.quantity;
                    }


                    // read Integer.toString(model.quantity)
                    modelQuantity = Integer.toString(modelQuantity1);
                }
        }
        // Text writes use the same masks as the reads, so a view is set only when its value was
        // just read.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvCount, modelQuantity);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, modelTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.tvSubtitle, modelPrice);
        }
        // This runs on every pass, whatever bits were set, so the toolbar's own pending changes
        // are applied too.
        executeBindingsOn(toolbar);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
        /* dirty flag bits
            0x1L: model
            0x2L: toolbar
            0x4L: model price
            0x8L: model quantity
            0x10L: everything
        */
}
