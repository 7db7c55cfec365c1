/*
 * Shows sticker thumbnails through Glide and gives each row a StickerClickListener that adds the
 * matching full drawable to the editing frame. The two arrays are parallel and read at the same
 * position.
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

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    public PLATER_EditphotoActivity activity;
    public LayoutInflater inflater;

    public int[] stickerThumbs;
    public int[] stickerDrawables;

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StickerViewHolder(inflater.inflate(R.layout.coustomhideadeptor, viewGroup,false));
    }


    @Override
    public void onBindViewHolder(StickerViewHolder holder, int i) {
        // The listener is replaced on each bind, so a recycled row's tap goes to its new position.
        Glide.with(this.activity).load(this.stickerThumbs[i]).into(holder.sticker_image);
        holder.sticker_image.setOnClickListener(new StickerClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        // The count comes from stickerThumbs while taps read stickerDrawables, so stickerDrawables
        // needs at least as many entries or a tap on a late row throws.
        return this.stickerThumbs.length;
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView sticker_image;

        public StickerViewHolder(View itemView) {
            super(itemView);
            this.sticker_image = itemView.findViewById(R.id.ichide);
        }
    }


    /**
     * The arguments take full drawables first and thumbnails second, in the same order as
     * KnifeAdapter.
     */
    public StickerAdapter(PLATER_EditphotoActivity activity, int[] stickerDrawables, int[] stickerThumbs) {
        this.stickerThumbs = stickerThumbs;
        this.stickerDrawables = stickerDrawables;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }
}
