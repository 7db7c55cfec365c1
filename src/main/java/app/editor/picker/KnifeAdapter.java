/*
 * Shows sticker thumbnails through Glide and gives each row a KnifeClickListener that places the
 * full drawable on the editing frame. Thumbnails and full images are parallel resource arrays read
 * at the same position.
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

public class KnifeAdapter extends RecyclerView.Adapter<KnifeAdapter.KnifeViewHolder> {
    public PLATER_EditphotoActivity activity;
    public LayoutInflater inflater;
    public int[] stickerDrawables;
    public int[] stickerThumbs;

    @Override
    public KnifeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new KnifeViewHolder(inflater.inflate(R.layout.knifecoustomadeptor, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(KnifeViewHolder holder, int i) {
        // Glide loads the thumbnail resource id into the view, with the request tied to the
        // activity's lifecycle.
        Glide.with(this.activity).load(this.stickerThumbs[i]).into(holder.iv);
        holder.iv.setOnClickListener(new KnifeClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        // The count comes from stickerDrawables while binding reads stickerThumbs, so
        // stickerThumbs must be at least as long or binding the last rows throws.
        return this.stickerDrawables.length;
    }


    public class KnifeViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv ;
        public KnifeViewHolder(View itemView) {
            super(itemView);
            this.iv = itemView.findViewById(R.id.knifesticker);
        }
    }


    public KnifeAdapter(PLATER_EditphotoActivity activity, int[] stickerDrawables, int[] stickerThumbs) {
        this.stickerDrawables = stickerDrawables;
        this.stickerThumbs = stickerThumbs;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }
}
