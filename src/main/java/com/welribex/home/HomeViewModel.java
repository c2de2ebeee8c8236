/*
 * Holds the text fields of a data-bound home item and tells bound views to refresh when a value
 * changes. Each public setter stores its value and then notifies the binding, which re-reads that
 * property through its @Bindable getter. Writing a public field directly sends no notification, so
 * views keep showing the old value until some other change triggers a refresh.
 */
package com.welribex.home;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.welribex.BR;

public final class HomeViewModel extends BaseObservable {
    public String title;
    public String date;
    public String detail;
    public String imageUrl;
    public String label;
    public String hint;
    public String badge;
    public String subtitle;
    public String link;

    // Property ids passed to notifyPropertyChanged are the generated binding ids of the fields.

    @Bindable
    private String getTitle() {
        return title;
    }

    @Bindable
    private String getDate() {
        return date;
    }

    @Bindable
    private String getSubtitle() {
        return subtitle;
    }

    @Bindable
    private String getDetail() {
        return detail;
    }

    @Bindable
    private String getImageUrl() {
        return imageUrl;
    }

    @Bindable
    private String getLink() {
        return link;
    }

    /**
     * Re-announces link with its current value so bound views refresh; setLink only stores the
     * value and notifies nothing, so a change made through setLink needs this call before views
     * update.
     */
    private void notifyLinkChanged() {
        link = link;
        notifyPropertyChanged(BR.link);
    }

    @Bindable
    private String getLabel() {
        return label;
    }

    private void setLink(String link) {
        this.link = link;
    }


    @Bindable
    private String getHint() {
        return hint;
    }

    @Bindable
    private String getBadge() {
        return badge;
    }

    /**
     * Every setter below follows this order: assign first, then notify, so the binding reads the
     * new value when it re-queries the getter.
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

    public final void setDetail(String detail) {
        this.detail = detail;
        notifyPropertyChanged(BR.detail);
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(BR.imageUrl);
    }

    public final void setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(BR.label);
    }

    public final void setHint(String hint) {
        this.hint = hint;
        notifyPropertyChanged(BR.hint);
    }

    public final void setBadge(String badge) {

        this.badge = badge;
        notifyPropertyChanged(BR.badge);
    }

}
