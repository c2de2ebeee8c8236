package com.welribex.home.listener;

import com.welribex.home.model.addresses.AddressesItem;

/**
 * onClick receives the chosen AddressesItem; onAddressEdit receives the item to edit.
 */
public interface AddressListener {
    void onClick(AddressesItem addressesItem);

    void onAddressEdit(AddressesItem item);
}
