/*
 * Both paths end in onRequestPermissionsResult. requestPermissions calls it at once when nothing
 * is missing. The system's own answer goes to the host activity instead, and it reaches
 * PermissionCallbacks only if the host forwards it here, passing itself as receiver.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for EasyPermissions (pub.devrel:easypermissions), whose support-library build is not
 * served here: a small working replacement over ContextCompat and ActivityCompat with the members
 * the app calls. Requests go to the system, with the rationale shown first when the system says
 * so, and results come back to the activity's PermissionCallbacks.
 */
public final class EasyPermissions {

    private EasyPermissions() {
    }

    /**
     * Told which of the requested permissions were granted and which denied.
     */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    /**
     * True when every permission is granted (always before Android 6, where they are granted at
     * install).
     */
    public static boolean hasPermissions(@NonNull Context context, @NonNull String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions. When all are granted already, the host is told at once. When the
     * system wants a rationale for any of them, the rationale is shown first; declining it counts
     * as a denial.
     */
    public static void requestPermissions(@NonNull Activity host, @NonNull String rationale, int requestCode,
                                          @NonNull String... perms) {
        if (hasPermissions(host, perms)) {
            int[] granted = new int[perms.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(requestCode, perms, granted, host);
            return;
        }
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(host, perm);
        }
        if (showRationale) {
            new AlertDialog.Builder(host)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok,
                            (dialog, which) -> ActivityCompat.requestPermissions(host, perms, requestCode))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        if (host instanceof PermissionCallbacks) {
                            ((PermissionCallbacks) host).onPermissionsDenied(requestCode, Arrays.asList(perms));
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            ActivityCompat.requestPermissions(host, perms, requestCode);
        }
    }

    /**
     * Splits a permission result into granted and denied, and tells each receiver that is a
     * PermissionCallbacks.
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults, @NonNull Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Only PermissionCallbacks are told; the library would also run the receiver's
        // @AfterPermissionGranted method for this request code once every permission is granted,
        // which never happens here.
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
        }
    }

    /**
     * True when one of the denied permissions was denied with "don't ask again": the system
     * would show no rationale for it any more, so only the app settings can grant it.
     */
    public static boolean somePermissionPermanentlyDenied(@NonNull Activity host, @NonNull List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(host, perm)) {
                return true;
            }
        }
        return false;
    }
}
