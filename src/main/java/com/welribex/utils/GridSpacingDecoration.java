/*
 * Works out the insets for each cell from its column alone. The left and right insets are sized so
 * that every column gives up the same total width. The layout manager must be a GridLayoutManager,
 * or the cast throws.
 */
package com.welribex.utils;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing for a grid: the given pixels between cells and around the grid's edges, split so
 * that every column keeps the same width.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        // Items fill the grid row by row, so the remainder gives the column; with 3 spans,
        // position 4 sits in column 1.
        int column = position % spanCount;

        // Worked with spacing 30 and 3 columns: the insets come to 30/10, 20/20 and 10/30. Each
        // column loses 40 pixels, the gaps between columns are 30 (10+20 and 20+10), and the outer
        // edges are 30. Integer division runs after the multiplication.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        // Only the first row gets a top inset; every other row's top gap is the bottom inset of
        // the row above.
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
