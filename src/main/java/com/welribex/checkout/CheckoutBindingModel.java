/*
 * Observable state for the checkout layout. setPrice and setQuantity assign the public field and
 * then notify the generated BR id, so bound views refresh. Writing a field directly, as
 * CheckoutActivity does for title, sends no notification.
 */
package com.welribex.checkout;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.welribex.BR;

public class CheckoutBindingModel extends BaseObservable {
    public String title;
    private String note;

    public String price;
    public int quantity;

    public CheckoutBindingModel() {
    }

    private String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private String getNote() {
        return note;
    }

    private void setNote(String note) {
        this.note = note;
    }

    @Bindable
    private String getPrice() {
        return price;
    }

    @Bindable
    private int getQuantity() {
        return quantity;
    }

    public final void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(BR.price);
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
        notifyPropertyChanged(BR.quantity);
    }
}
