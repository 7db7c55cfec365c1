/*
 * Shows eye thumbnails from iconIds in a RecyclerView, and gives each row an EyeItemClickListener
 * holding that row's position. The listener turns previewIds at the same index into a sticker, so
 * previewIds has to be at least as long as iconIds. Here the constructor takes the thumbnails
 * first, unlike the other pickers, whose first array is the image that gets added.
 */
package app.editor.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvario.fightphotoeditor.PLATER_EditphotoActivity;
import com.syvario.fightphotoeditor.R;

public class EyeAdapter extends RecyclerView.Adapter   {

    // Thumbnails shown in the list
    public int[] iconIds;
    public PLATER_EditphotoActivity activity;
    public LayoutInflater inflater;
    // Image added to the photo when an item is tapped
    public int[] previewIds;

    public class EyeViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;

        public EyeViewHolder(View view) {
            super(view);
            // The coustomeye layout must contain this id; otherwise thumb is null and binding
            // fails.
            this.thumb = view.findViewById(R.id.iceyes);
        }
    }

    public EyeAdapter(PLATER_EditphotoActivity activity, int[] iconIds, int[] previewIds) {
        this.iconIds = iconIds;
        this.previewIds = previewIds;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent supplies layout params, but RecyclerView does the attaching, hence false.
        return new EyeViewHolder(this.inflater.inflate(R.layout.coustomeye, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EyeViewHolder eyeViewHolder = (EyeViewHolder) holder;
        // Glide loads the small icon for display, while the tap uses the separate preview
        // drawable.
        Glide.with(this.activity).load(this.iconIds[position]).into(eyeViewHolder.thumb);
        // A new listener on each bind keeps the position right when RecyclerView reuses the
        // holder.
        eyeViewHolder.thumb.setOnClickListener(new EyeItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The row count follows the icons only.
        return this.iconIds.length;
    }
}
