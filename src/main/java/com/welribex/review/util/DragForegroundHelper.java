/*
 * Stateless static helper that clears a drawable's state set.
 */
package com.welribex.review.util;

import android.graphics.drawable.Drawable;

/**
 * Helpers for the foreground of a dragged review cell.
 */
public final class DragForegroundHelper {

    private DragForegroundHelper() {
    }

    /**
     * Clears the drawable's state, so a pressed foreground does not stay lit on the dragged cell.
     * A cell without a foreground passes null, which is left alone.
     */
    public static void resetDrawableState(Drawable drawable) {
        if (drawable != null) {
            // An empty state array means no state at all, e.g. not pressed, so a state-list
            // drawable shows its default look.
            drawable.setState(new int[0]);
        }
    }
}
