/*
 * Callback pair for order rows, one for shipped items and one for delivered items, each passing
 * that row's model.
 */
package com.welribex.home.listener;

import com.welribex.home.model.orderlist.DeliveredItem;
import com.welribex.home.model.orderlist.ItemShippedItem;

public interface OrderItemListener {
    void onItemShipped(ItemShippedItem item);

    void onDelivered(DeliveredItem item);
}
