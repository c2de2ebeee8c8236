/*
 * Settings open through plain startActivity, so the host gets no onActivityResult on its return,
 * unlike the library's dialog, which reports that return under DEFAULT_SETTINGS_REQ_CODE.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;

/**
 * Stand-in for EasyPermissions' AppSettingsDialog (pub.devrel:easypermissions): a dialog that
 * explains why a permanently denied permission is needed and opens the app's settings page.
 */
public final class AppSettingsDialog {

    private final Activity host;
    private final String rationale;

    private AppSettingsDialog(Activity host, String rationale) {
        this.host = host;
        this.rationale = rationale;
    }

    public void show() {
        new AlertDialog.Builder(host)
                .setTitle("Permissions Required")
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", host.getPackageName(), null));
                    host.startActivity(intent);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setCancelable(false)
                .show();
    }

    public static final class Builder {
        private final Activity host;
        private String rationale;

        public Builder(@NonNull Activity host) {
            this.host = host;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(host, rationale);
        }
    }
}
