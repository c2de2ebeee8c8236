/*
 * Presents a list dialog whose choices go to the host activity as strings: "ResendOTP",
 * "EnterOTPManually" or, from the negative button, "Cancel". The host must implement
 * PaymentCallback or the cast throws.
 */
package com.welribex.payment.verification;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.welribex.R;
import com.welribex.payment.PaymentCallback;

public final class OptionsDialogFragment extends DialogFragment {
    PaymentCallback listener;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Back presses and outside taps do nothing, so the dialog closes only through a list item
        // or the cancel button, and both of those report a choice.
        this.setCancelable(false);
        listener = (PaymentCallback) this.getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle("Select Option");
        builder.setItems(R.array.selectAction, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // Positions follow the order of the selectAction array: item 0 resends and item 1
                // switches to manual entry. Any further item closes the dialog without a callback.
                if (which == 0) {
                    OptionsDialogFragment.this.listener.onOptionSelected("ResendOTP");
                    return;
                }
                if (which == 1) {
                    OptionsDialogFragment.this.listener.onOptionSelected("EnterOTPManually");
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                OptionsDialogFragment.this.listener.onOptionSelected("Cancel");
            }
        });
        return builder.create();
    }
}
