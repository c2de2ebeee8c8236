/*
 * Shows a screen with two buttons, tells the host activity which verification method was tapped,
 * then removes itself. The activity is cast to PaymentCallback once it exists, so any host must
 * implement that interface or onActivityCreated throws ClassCastException.
 */
package com.welribex.payment.verification;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welribex.R;
import com.welribex.payment.PaymentCallback;

public final class ChooseMethodFragment extends Fragment implements View.OnClickListener {
    PaymentCallback listener;
    Button passwordButton;
    Button smsOtpButton;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.listener = (PaymentCallback) this.getActivity();
    }

    @Override
    public final void onClick(View view) {
        // Each branch first reports a fixed string, "password" or "smsOtp", and then commits a
        // removal of this fragment, so the choice is sent before the screen goes away. Clicks from
        // any other view id are ignored.
        if (view.getId() == R.id.password) {
            this.listener.onMethodSelected("password");
            this.getActivity().getFragmentManager().beginTransaction().remove(this).commit();
        } else if (view.getId() == R.id.smsOtp) {
            this.listener.onMethodSelected("smsOtp");
            this.getActivity().getFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates without attaching because the framework adds the returned view to the container
        // itself. Attaching here as well would fail.
        View root = layoutInflater.inflate(R.layout.city_bank_layout, viewGroup, false);
        this.passwordButton = root.findViewById(R.id.password);
        this.smsOtpButton = root.findViewById(R.id.smsOtp);
        this.passwordButton.setOnClickListener(this);
        this.smsOtpButton.setOnClickListener(this);
        return root;
    }
}
