package app.editor.picker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Asks for confirmation, then deletes the saved photo for one row and drops it from the list.
 */
public class DeleteClickListener implements View.OnClickListener {

    public final SavedPhotoAdapter adapter;
    /**
     * Position from bind time. It stays valid because notifyDataSetChanged after each removal
     * rebinds every row with a fresh listener.
     */
    public final int position;

    public DeleteClickListener(SavedPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
        builder.setMessage("Do you want to delete this photo?");
        builder.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The path is read before removal, while the index still refers to the list as it
                // was when bound.
                File file = new File(DeleteClickListener.this.adapter.photoPaths.get(DeleteClickListener.this.position));
                if (file.exists()) {
                    file.delete();
                }
                // The entry is removed even when the file was already missing, so the row always
                // disappears.
                DeleteClickListener.this.adapter.photoPaths.remove(DeleteClickListener.this.position);
                // Let the media scanner pick up the removed file.
                DeleteClickListener.this.adapter.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(String.valueOf(file)))));
                // A full refresh instead of a single-item removal: later rows shift down by one,
                // and rebinding gives their delete and share listeners the new positions. For
                // example, after row 2 is removed, the photo that was at 3 is rebound as 2.
                DeleteClickListener.this.adapter.notifyDataSetChanged();
                if (DeleteClickListener.this.adapter.photoPaths.size() == 0) {
                    // 1 is Toast.LENGTH_LONG.
                    Toast.makeText(DeleteClickListener.this.adapter.activity, "No Image Found..", 1).show();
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
