package com.welribex.home.account;

import android.support.annotation.af;
import android.view.View;
import android.widget.Toast;

import com.welribex.base.BaseActivity;
import com.welribex.databinding.AddressFragBinding;
import com.welribex.home.model.deleteaddress.DeleteAddressResponseModel;

import g.b_2;
import g.d_2;
import g.m;

/**
 * Result callback for the address delete request, bound to the fragment that started it.
 */
final class AddressListFragment$2 implements d_2<DeleteAddressResponseModel> {
    private final AddressListFragment fragment;

    AddressListFragment$2(AddressListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(@af b_2<DeleteAddressResponseModel> call, @af m<DeleteAddressResponseModel> response) {
        ((AddressFragBinding) fragment.binding).progressBar.setVisibility(View.GONE);
        if (response.a.a()) {
            // The row removed is chosen by the adapter, not by the id that was sent.
            fragment.adapter.removeSelected();
            Toast.makeText(fragment.getActivity(), response.b.getAPIService().getBody().getMsg(), Toast.LENGTH_SHORT).show();
        } else if (response.a.c == 401 && fragment.getActivity() != null) {
            ((BaseActivity) fragment.getActivity()).checkSession();
        }
    }

    @Override
    public final void a(@af b_2<DeleteAddressResponseModel> call, @af Throwable t) {
        // Failures arriving while call.d() is true are dropped without a message.
        if (!call.d()) {
            fragment.handleFailure(t);
        }
    }
}
