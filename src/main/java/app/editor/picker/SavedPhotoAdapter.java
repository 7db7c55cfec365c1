/*
 * Lists saved photos from file paths, decoding each file into its row's image and attaching delete
 * and share listeners for that position. DeleteClickListener reads and changes the public path
 * list and activity.
 */
package app.editor.picker;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvario.fightphotoeditor.PLATER_SaveActivity;
import com.syvario.fightphotoeditor.R;

import java.util.ArrayList;

public class SavedPhotoAdapter extends RecyclerView.Adapter<SavedPhotoAdapter.SavedPhotoViewHolder> {

    public LayoutInflater inflater;
    public PLATER_SaveActivity activity;
    /**
     * Assigned without copying, so the caller and the adapter share one list.
     */
    public ArrayList<String> photoPaths;


    @Override
    public SavedPhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SavedPhotoViewHolder(inflater.inflate(R.layout.coustomsaveview, viewGroup,false));
    }


    @Override
    public void onBindViewHolder(SavedPhotoViewHolder holder, int i) {
        // Each bind decodes the full file on the main thread; if decoding fails, the image gets a
        // null bitmap.
        holder.iv.setImageBitmap(BitmapFactory.decodeFile(photoPaths.get(i)));
        // Both listeners get the position at bind time and rely on the next rebind to refresh it
        // after the list changes.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, i));
        holder.shareBtn.setOnClickListener(new ShareClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.photoPaths.size();
    }


    public class SavedPhotoViewHolder extends RecyclerView.ViewHolder {
        public Button deleteButton;
        public ImageView iv ;
        public Button shareBtn;

        public SavedPhotoViewHolder(View itemView) {
            super(itemView);
            this.iv = itemView.findViewById(R.id.iv_save);
            this.deleteButton = itemView.findViewById(R.id.butoon34);
            this.shareBtn = itemView.findViewById(R.id.button123);
        }
    }


    public SavedPhotoAdapter(PLATER_SaveActivity activity, ArrayList<String> photoPaths) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.photoPaths = photoPaths;
    }
}
