/*
 * Shows one thumbnail per entry of thumbIds in a RecyclerView and gives each row a
 * BlendItemClickListener that knows the row's position. That listener reads imageIds at the same
 * position, so imageIds needs at least as many entries as thumbIds. The activity is kept for Glide
 * and for the listener, which builds stickers with it.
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

public class BlendAdapter extends RecyclerView.Adapter {

    // Image added to the photo when an item is tapped
    public int[] imageIds;
    public PLATER_EditphotoActivity activity;
    public LayoutInflater inflater;

    // Thumbnails shown in the list
    public int[] thumbIds;

    public class BlendViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;

        public BlendViewHolder(View view) {
            super(view);
            // The row layout has to contain a view with this id; otherwise thumb is null and
            // setting the click listener fails at bind time.
            this.thumb = view.findViewById(R.id.icblendar);
        }
    }

    public BlendAdapter(PLATER_EditphotoActivity activity, int[] imageIds, int[] thumbIds) {
        this.imageIds = imageIds;
        this.thumbIds = thumbIds;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false makes the row use the parent's layout params without attaching it, because
        // RecyclerView attaches rows itself.
        return new BlendViewHolder(this.inflater.inflate(R.layout.coustomblendar, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlendViewHolder blendViewHolder = (BlendViewHolder) holder;
        Glide.with(this.activity).load(this.thumbIds[position]).into(blendViewHolder.thumb);
        // A new listener is set on every bind, so a recycled row reports its current position
        // rather than the one it first showed.
        blendViewHolder.thumb.setOnClickListener(new BlendItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The count comes from the thumbnails alone; imageIds is never checked against it.
        return this.thumbIds.length;
    }
}
