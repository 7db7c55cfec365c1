/*
 * Asks the user to confirm, then deletes the saved photo at one list position. It removes the file
 * from storage and its path from the adapter's shared list, then redraws the rows. Only the
 * positive button changes anything.
 */
package app.editor.picker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {

    public final SavedPhotoAdapter adapter;
    public final int position;

    public DeleteClickListener(SavedPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The dialog uses the adapter's activity as its context.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
        builder.setMessage("Do you want to delete this photo?");
        builder.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The path is read before it is removed from the list, because afterwards the same
                // position names the next photo or is out of range.
                File file = new File(adapter.photoPaths.get(position));
                if (file.exists()) {
                    file.delete();
                }
                adapter.photoPaths.remove(position);
                // Let the media scanner pick up the removed file.
                adapter.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                // Rebinding the rows hands each one a new listener with its current position.
                adapter.notifyDataSetChanged();
                // A list emptied by this delete gets a notice.
                if (adapter.photoPaths.size() == 0) {
                    Toast.makeText(adapter.activity, "No Image Found..", Toast.LENGTH_LONG).show();
                }
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }
}
