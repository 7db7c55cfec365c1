/*
 * Stand-in for androidx.core's permission runnable (the pre-Marshmallow path of
 * ActivityCompat.requestPermissions): it hands the current grant state of each permission to
 * onRequestPermissionsResult.
 */
package androidx.core.app;

import android.app.Activity;

public class PermissionResultRunnable implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;

    public PermissionResultRunnable(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        int[] grantResults = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = activity.getPackageManager().checkPermission(permissions[i],
                    activity.getPackageName());
        }
        activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
