/*
 * Stand-in for the image cropper's CropImage helpers, under the shrunk names the home screen calls:
 * the image pick and its result.
 */
package c.d.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class a {
    /**
     * Starts the pick of an image; the answer comes back with request code 200.
     */
    public static void B(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 200);
    }

    /**
     * The uri of the picked image.
     */
    public static Uri l(Context context, Intent data) {
        return data.getData();
    }
}
