/*
 * Looks up the MediaStore row whose data column equals the path at this row's position in the
 * adapter's photoPaths, builds a content uri from that row's id, and hands it to a share chooser
 * as a JPEG stream. If no row matches, it shows a toast instead. The adapter supplies both the
 * activity, used for the resolver and for starting intents, and the list of paths, so position
 * must be a valid index into that list.
 */
package app.editor.picker;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/**
 * Shares the saved photo of one row through a chooser, by its MediaStore content uri.
 */
public class ShareClickListener implements View.OnClickListener {

    public final SavedPhotoAdapter adapter;
    public final int position;

    public ShareClickListener(SavedPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Android 7 and later refuse a file:// uri that leaves the app, so the photo's MediaStore
        // row is looked up by its path.
        Cursor cursor = adapter.activity.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{adapter.photoPaths.get(position)}, null);
        // A null cursor and an empty cursor both mean the path is not indexed yet, and both take
        // the toast branch.
        if (cursor != null && cursor.moveToFirst()) {
            // Column 0 is _ID, the only column asked for in the projection.
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            adapter.activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
        } else {
            Toast.makeText(adapter.activity, "This photo is not in the gallery yet", Toast.LENGTH_SHORT).show();
        }
        // Closed after either branch, because a non-null cursor holds resources even when it had
        // no rows.
        if (cursor != null) {
            cursor.close();
        }
    }
}
