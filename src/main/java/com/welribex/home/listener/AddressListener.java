package com.welribex.home.listener;

import com.welribex.home.model.addresses.AddressesItem;

/**
 * onClick receives the item whose edit button was tapped; onAddressDelete receives the item whose
 * delete button was tapped.
 */
public interface AddressListener {
    void onClick(AddressesItem addressesItem);

    void onAddressDelete(AddressesItem item);
}
