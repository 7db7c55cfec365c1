/*
 * Lists effect previews from effectIds and gives the tapped row position to an
 * EffectItemClickListener, which picks a colour matrix by that position. The order of effectIds
 * therefore has to match the case numbers in the listener's switch. Row 0 maps to case 0, and so
 * on, and rows beyond 23 have no effect when tapped. The activity is kept for Glide and for layout
 * inflation.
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

import app.editor.core.FilterState;

public class EffectAdapter extends RecyclerView.Adapter {

    public FilterState filterState = new FilterState();
    public int[] effectIds;
    public PLATER_EditphotoActivity activity;
    public LayoutInflater inflater;

    public class EffectViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;

        public EffectViewHolder(View view) {
            super(view);
            // Lookup in the coustomeffctview layout; a missing id leaves thumb null and the bind
            // fails.
            this.thumb = view.findViewById(R.id.co_effctview);
        }
    }

    public EffectAdapter(PLATER_EditphotoActivity activity, int[] effectIds) {
        this.effectIds = effectIds;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to the list itself.
        return new EffectViewHolder(this.inflater.inflate(R.layout.coustomeffctview, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EffectViewHolder effectViewHolder = (EffectViewHolder) holder;
        Glide.with(this.activity).load(this.effectIds[position]).into(effectViewHolder.thumb);
        // The position, not the image id, chooses the filter. Rebinding sets a fresh listener so
        // recycled rows carry their current index.
        effectViewHolder.thumb.setOnClickListener(new EffectItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The number of rows is the number of effect ids, whatever number of filter cases exist.
        return this.effectIds.length;
    }
}
