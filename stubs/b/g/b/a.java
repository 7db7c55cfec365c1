/*
 * Stand-in for androidx.core's permission runnable (the pre-Marshmallow path of
 * ActivityCompat.requestPermissions), under the shrunk name the home screen calls: it hands the
 * current grant state of each permission to onRequestPermissionsResult.
 */
package b.g.b;

import android.app.Activity;

public class a implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;

    public a(String[] permissions, Activity activity, int requestCode) {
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
