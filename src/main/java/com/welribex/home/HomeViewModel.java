package com.welribex.home;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.welribex.BR;

public final class HomeViewModel extends BaseObservable {
    /**
     * Fields are public, but writing them directly sends no change notification, so bound views
     * keep the old value; go through the setters.
     */
    public String title;
    public String date;
    public String detail;
    public String imageUrl;
    public String label;
    public String hint;
    public String badge;
    public String subtitle;
    public String link;

    // Property ids passed to notifyPropertyChanged are the BR ids of the fields.

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public String getDate() {
        return date;
    }

    @Bindable
    public String getSubtitle() {
        return subtitle;
    }

    @Bindable
    public String getDetail() {
        return detail;
    }

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    @Bindable
    public String getLink() {
        return link;
    }

    private void resetHomeDescription() {
        link = link;
        notifyPropertyChanged(BR.link);
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    /**
     * Unlike the public setters, this one sends no change notification.
     */
    private void setLink(String name) {
        this.link = name;
    }


    @Bindable
    public String getHint() {
        return hint;
    }

    @Bindable
    public String getBadge() {
        return badge;
    }

    /**
     * Each setter assigns before notifying, because the binding re-reads the getter once notified
     * and would otherwise see the old value.
     */
    public final void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public final void setDate(String date) {
        this.date = date;
        notifyPropertyChanged(BR.date);
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(BR.subtitle);
    }

    public final void setDetail(String subtitle) {
        this.detail = subtitle;
        notifyPropertyChanged(BR.detail);
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(BR.imageUrl);
    }

    public final void setLabel(String description) {
        this.label = description;
        notifyPropertyChanged(BR.label);
    }

    public final void setHint(String increment) {
        this.hint = increment;
        notifyPropertyChanged(BR.hint);
    }

    public final void setBadge(String decrement) {

        this.badge = decrement;
        notifyPropertyChanged(BR.badge);
    }

}
