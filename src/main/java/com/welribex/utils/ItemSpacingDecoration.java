/*
 * Gives every item the same inset on all four sides, so the gap between any two neighbours is
 * twice the half.
 */
package com.welribex.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing between the review grid's pages: half the given pixels on each side of every
 * item, so neighbours end up the full spacing apart.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public ItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division, so an odd spacing such as 15 gives 7 per side and neighbours end up 14
        // apart.
        int half = spacing / 2;
        outRect.set(half, half, half, half);
    }
}
