/*
 * Shows a 30-second OTP countdown, updating a text view once a second with the whole seconds left,
 * and stops the count when the view is destroyed. Nothing runs when the count ends.
 */
package com.welribex.payment.verification;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welribex.R;

public final class OtpTimerFragment extends Fragment {

    TextView timerView;
    CountDownTimer timer;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.otp_fragment, viewGroup, false);
        this.timerView = root.findViewById(R.id.timerText);
        // The timer runs for 30000 ms in 1000 ms steps. For example, a tick with 29,450 ms left
        // shows 29, because integer division drops the fraction.
        timer = new CountDownTimer(30000, 1000) {
            @Override
            public final void onFinish() {
            }

            @Override
            public final void onTick(long millisUntilFinished) {
                OtpTimerFragment.this.timerView.setText("Time remaining: " + (millisUntilFinished / 1000));
            }
        }.start();
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView starts a new count for its own view.
        timer.cancel();
    }
}
