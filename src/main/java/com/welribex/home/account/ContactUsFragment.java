/*
 * Offers two ways to reach support: one button opens the dialer with a fixed number, the other
 * opens a chooser for apps that handle a mailto address. Each click handler disables its own
 * button before launching. onResume enables both again when the screen returns to the foreground.
 */
package com.welribex.home.account;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.welribex.R;
import com.welribex.base.BaseFragment;
import com.welribex.databinding.ContactUsBinding;

public final class ContactUsFragment extends BaseFragment<ContactUsBinding> {


    @Override
    public int getContentLayout() {
        return R.layout.fragment_contact_us;
    }

    @Override
    public void onBinding() {
        binding.callUsButton.setOnClickListener(this::onPhoneClick);
        binding.sendEmailButton.setOnClickListener(this::onEmailClick);
    }


    private void dialPhone() {

        // While disabled the button ignores further taps, until onResume or the catch branch below
        // enables it again.
        binding.callUsButton.setEnabled(false);

        try {
            startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.fromParts("tel", "5550123456", null)));
        } catch (ActivityNotFoundException e) {
            // No app here dials (a tablet without telephony): nothing opened, so the button is
            // back on at once.
            binding.callUsButton.setEnabled(true);
            Toast.makeText(getContext(), R.string.no_dialer, Toast.LENGTH_SHORT).show();
        }
    }


    private void composeEmail() {

        // Re-enabled only in onResume, since this method has no failure branch.
        binding.sendEmailButton.setEnabled(false);

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:support@mail.example")); // only email apps should handle this
        startActivity(Intent.createChooser(intent, "Send Email:"));
    }

    private void onPhoneClick(View view) {
        dialPhone();
    }

    private void onEmailClick(View view) {
        composeEmail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs when returning from the dialer or mail app, and also on first display, when both
        // buttons are already enabled.
        binding.callUsButton.setEnabled(true);
        binding.sendEmailButton.setEnabled(true);
    }

}
