/*
 * Stand-in for androidx.appcompat's AppCompatActivity, which no registry here serves as a usable
 * jar: only the members this app calls, on top of the framework Activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    /**
     * The framework action bar, wrapped; after FEATURE_NO_TITLE the wrapper holds null.
     */
    public ActionBar getSupportActionBar() {
        // Never null here; AppCompat gives null for a window without action bar.
        return new ActionBar(getActionBar());
    }

    /**
     * Checks a permission request code: only its lower 16 bits may be used.
     */
    public final void validateRequestPermissionsRequestCode(int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }
}
