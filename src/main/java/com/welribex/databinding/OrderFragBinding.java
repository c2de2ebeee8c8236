/*
 * Declares the binding for order_frag_layout, which holds seven final view fields: three
 * TextViews, two RecyclerViews, a NestedScrollView and a ProgressBar. A subclass pulls them from
 * the inflated tree and passes them to the constructor in its fixed parameter order, which differs
 * from the order of the id slots. The static inflate and bind overloads reach such a subclass
 * through DataBindingUtil and ViewDataBinding, keyed by R.layout.order_frag_layout.
 */
package com.welribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welribex.R;

public abstract class OrderFragBinding extends ViewDataBinding {
    @NonNull
    public final TextView noOrderText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rcvCurrentOrders;
    @NonNull
    public final RecyclerView rcvPastOrders;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvCurrentOrderText;
    @NonNull
    public final TextView tvPastOrderText;

    /**
     * Several parameters share a type, so a swapped pair of TextViews or RecyclerViews still
     * compiles; callers must follow the declared order exactly.
     */
    protected OrderFragBinding(DataBindingComponent databindingComponent, View root_, TextView noOrderText, ProgressBar progressBar, RecyclerView rcvCurrentOrders,
                               RecyclerView rcvPastOrders, NestedScrollView scrollView, TextView tvCurrentOrderText, TextView tvPastOrderText) {
        // The 0 is the count of observed local fields for this layout.
        super(databindingComponent, root_, 0);
        this.noOrderText = noOrderText;
        this.progressBar = progressBar;
        this.rcvCurrentOrders = rcvCurrentOrders;
        this.rcvPastOrders = rcvPastOrders;
        this.scrollView = scrollView;
        this.tvCurrentOrderText = tvCurrentOrderText;
        this.tvPastOrderText = tvPastOrderText;
    }

    @NonNull
    private static OrderFragBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToParent false, so the root comes back unattached.
        return DataBindingUtil.inflate(inflater, R.layout.order_frag_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static OrderFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent databindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.order_frag_layout, null, false, databindingComponent);
    }

    @NonNull
    private static OrderFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z) {
        // With z true and a non-null group, the root is added to group during inflation.
        return DataBindingUtil.inflate(inflater, R.layout.order_frag_layout, group, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static OrderFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z, @Nullable DataBindingComponent databindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.order_frag_layout, group, z, databindingComponent);
    }

    private static OrderFragBinding bind(@NonNull View v, @Nullable DataBindingComponent databindingComponent) {
        // The cast fails if v's binding is of another class.
        return (OrderFragBinding) ViewDataBinding.bind(databindingComponent, v, R.layout.order_frag_layout);
    }

    private static OrderFragBinding bind(@NonNull View v) {
        return (OrderFragBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), v, R.layout.order_frag_layout);
    }
}
