/*
 * Receives the scanner's callback for a finished file and writes one info line to the log with the
 * scanned path and the uri the scanner gave it.
 */
package app.editor.widget;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs the path and uri of a saved photo once the media scanner has added it.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity activity;

    public MediaScanListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
