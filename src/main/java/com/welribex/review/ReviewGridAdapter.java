/*
 * Wraps the pages adapter and puts one header cell in front of it, with nothing bound to that
 * cell. The header is a cellWidth square, so it fills one full grid slot. Every page therefore
 * sits one adapter position later than its own index; e.g. page 0 is at position 1, the right
 * column of the first row.
 */
package com.welribex.review;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.headerfooter.AbstractHeaderFooterWrapperAdapter;

/**
 * Puts one blank cell before the pages, so in the two-column grid the first page sits on the
 * right like the first page of an open book, and each later pair faces each other. Being a
 * wrapper adapter, the drag manager and WrapperAdapterUtils see through it to the pages.
 */
final class ReviewGridAdapter extends AbstractHeaderFooterWrapperAdapter<ReviewGridAdapter.BlankCellHolder, ReviewGridAdapter.BlankCellHolder> {

    private final Context context;
    /**
     * Side length in pixels of the blank square, passed in to match the page cells.
     */
    private final int cellWidth;

    @SuppressWarnings("unchecked")
    ReviewGridAdapter(Context context, RecyclerView.Adapter wrapped, int cellWidth) {
        this.context = context;
        this.cellWidth = cellWidth;
        // Takes over the wrapped adapter's stable ids and forwards its change notifications.
        setAdapter(wrapped);
    }

    @Override
    public BlankCellHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        View cell = new View(context);
        // Square, so the blank takes the same slot and row height as a page.
        cell.setLayoutParams(new RecyclerView.LayoutParams(cellWidth, cellWidth));
        return new BlankCellHolder(cell);
    }

    /**
     * There are no footer cells; a blank cell stands in should one be asked for.
     */
    @Override
    public BlankCellHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateHeaderItemViewHolder(parent, viewType);
    }

    /**
     * Nothing to bind; the cell is always blank.
     */
    @Override
    public void onBindHeaderItemViewHolder(BlankCellHolder holder, int localPosition) {
    }

    @Override
    public void onBindFooterItemViewHolder(BlankCellHolder holder, int localPosition) {
    }

    @Override
    public int getHeaderItemCount() {
        // With one blank at position 0, page 0 completes row one, and pages 1 and 2 share row two
        // as facing pages.
        return 1;
    }

    @Override
    public int getFooterItemCount() {
        return 0;
    }

    @Override
    public long getHeaderItemId(int localPosition) {
        return localPosition;
    }

    static final class BlankCellHolder extends RecyclerView.ViewHolder {
        BlankCellHolder(View itemView) {
            super(itemView);
        }
    }
}
