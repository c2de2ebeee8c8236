/*
 * Gives typed, non-null access to 22 views of the content_order_details layout. They are thirteen
 * TextViews, four ConstraintLayouts, two CardViews and three plain Views used as dividers. The
 * protected constructor is the only place the final fields are set, and it takes every view by
 * position. The private inflate and bind helpers fix the layout id and fall back to
 * DataBindingUtil's default component when none is given.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welribex.R;

public abstract class OrderDetailsContentBinding extends ViewDataBinding {

    @NonNull
    public final TextView address;
    @NonNull
    public final TextView addressLabel;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView amountLabel;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final TextView detailsText;
    @NonNull
    public final TextView quantity;
    @NonNull
    public final TextView quantityLabel;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final TextView phone;
    @NonNull
    public final ConstraintLayout orderAmountLayout;
    @NonNull
    public final ConstraintLayout orderDateLayout;
    @NonNull
    public final ConstraintLayout orderQuantityLayout;
    @NonNull
    public final ConstraintLayout orderStatusLayout;
    @NonNull
    public final CardView addressCard;
    @NonNull
    public final CardView orderDetailsCard;

    /**
     * The three dividers are typed as plain View, so callers get only the base View API for them.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;

    /**
     * Thirteen TextView parameters run in sequence and are matched only by position. Their order
     * also differs from the field declaration order. A caller that reorders them still compiles
     * but binds, for example, amountLabel's view to amount. Keep this order in step with the
     * subclass call that fills it.
     */
    protected OrderDetailsContentBinding(DataBindingComponent bindingComponent, View root,
                                         ConstraintLayout orderAmountLayout, ConstraintLayout orderDateLayout,
                                         ConstraintLayout orderQuantityLayout, ConstraintLayout orderStatusLayout,
                                         CardView addressCard, CardView orderDetailsCard,
                                         TextView address, TextView addressLabel,
                                         TextView name, TextView amount, TextView amountLabel,
                                         TextView date, TextView dateLabel, TextView detailsText,
                                         TextView quantity, TextView quantityLabel, TextView status,
                                         TextView statusLabel, TextView phone,
                                         View divider1, View divider2, View divider3) {
        // Zero observable fields are registered, matching a binding that has no variables.
        super(bindingComponent, root, 0);

        // The order of these assignments has no effect. Because the fields are final, all 22 must
        // be assigned exactly once before the constructor returns.
        this.orderAmountLayout = orderAmountLayout;
        this.orderDateLayout = orderDateLayout;
        this.orderQuantityLayout = orderQuantityLayout;
        this.orderStatusLayout = orderStatusLayout;
        this.addressCard = addressCard;
        this.orderDetailsCard = orderDetailsCard;
        this.address = address;
        this.addressLabel = addressLabel;
        this.name = name;
        this.amount = amount;
        this.amountLabel = amountLabel;
        this.date = date;
        this.dateLabel = dateLabel;
        this.detailsText = detailsText;
        this.quantity = quantity;
        this.quantityLabel = quantityLabel;
        this.status = status;
        this.statusLabel = statusLabel;
        this.phone = phone;

        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }

    @NonNull
    private static OrderDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static OrderDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the caller adds getRoot() to its own hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.content_order_details, null, false, bindingComponent);
    }

    @NonNull
    private static OrderDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static OrderDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root, when given, supplies layout parameters, and attachToRoot decides whether the tree
        // is added to it.
        return DataBindingUtil.inflate(inflater, R.layout.content_order_details, root, attachToRoot, bindingComponent);
    }

    /**
     * Private, so only code in this class can call it. It passes DataBindingUtil's default
     * component along.
     */
    private static OrderDetailsContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    private static OrderDetailsContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the binding returned for content_order_details to this type.
        return (OrderDetailsContentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.content_order_details);
    }
}
