package com.welribex.home.account;

import android.support.annotation.af;
import android.view.View;

import com.welribex.base.BaseActivity;
import com.welribex.databinding.AddressFragBinding;
import com.welribex.home.adapter.AddressAdapter;
import com.welribex.home.model.addresses.AddressesItem;
import com.welribex.home.model.addresses.AddressesResponseModel;

import g.b_2;
import g.d_2;
import g.m;

import java.util.List;

/**
 * Result callback for the address list request, bound to the fragment that started it.
 */
final class AddressListFragment$1 implements d_2<AddressesResponseModel> {
    private final AddressListFragment fragment;

    AddressListFragment$1(AddressListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(@af b_2<AddressesResponseModel> call, @af m<AddressesResponseModel> response) {
        ((AddressFragBinding) fragment.binding).progressBar.setVisibility(View.GONE);
        if (response.a.a()) {
            ((AddressFragBinding) fragment.binding).rcvAddress.setVisibility(View.VISIBLE);
            // Each load builds a new adapter from the server list, replacing the previous one.
            List<AddressesItem> addressesItemList = response.b.getAPIService().getBody().getData().getAddresses();
            fragment.adapter = new AddressAdapter(fragment.getActivity(), addressesItemList, fragment, 0);
            ((AddressFragBinding) fragment.binding).rcvAddress.setAdapter(fragment.adapter);
        } else if (response.a.c == 401 && fragment.getActivity() != null) {
            ((BaseActivity) fragment.getActivity()).checkSession();
        }
    }

    @Override
    public final void a(@af b_2<AddressesResponseModel> call, @af Throwable t) {
        // Failures arriving while call.d() is true are dropped without a message, and progress
        // stays visible.
        if (!call.d()) {
            fragment.handleFailure(t);
        }
    }
}
