/*
 * Full-screen activity that shows the "msg" extra from the Intent that started it, and sends a
 * button tap to the store page for this app's own package.
 */
package com.welribex.forceupgrade;

import android.content.Intent;
import android.net.Uri;

import com.welribex.R;
import com.welribex.base.BaseActivity;
import com.welribex.databinding.ActivityForceUpgradeBinding;

/**
 * Shown by the splash screen when the server says this version must be upgraded. It shows the
 * server's message under the layout's title; the button opens the app's store page.
 */
public class ForceUpgradeActivity extends BaseActivity<ActivityForceUpgradeBinding> {

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_force_upgrade;
    }

    @Override
    public final boolean useFullscreen() {
        return true;
    }

    @Override
    public final void initViews() {
        // A missing extra gives null, which the TextView shows as empty text.
        binding.txtUpdateMessage.setText(getIntent().getStringExtra("msg"));
        // The market URI is built from getPackageName, so it names whatever package this build is
        // installed as.
        binding.btnAppUpgrade.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + getPackageName()))));
    }
}
