package com.welribex.home.listener;

/**
 * Reports a selected position as an int index.
 */
public interface IndexListener {
    void onIndexSelected(int index);
}
