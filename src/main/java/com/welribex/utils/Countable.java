/*
 * An adapter implements this to report its real item count.
 */
package com.welribex.utils;

/**
 * An adapter that pages through more positions than it has items (a looping banner list) and
 * reports how many items are really behind them.
 */
public interface Countable {

    int getRealCount();
}
