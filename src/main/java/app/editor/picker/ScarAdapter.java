/*
 * Shows one image row per drawable resource id in an array, with no tap handling.
 */
package app.editor.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvario.fightphotoeditor.PLATER_EditphotoActivity;
import com.syvario.fightphotoeditor.R;

public class ScarAdapter extends RecyclerView.Adapter<ScarAdapter.ScarViewHolder> {

    /**
     * The thumbnail ids from the constructor; both the row count and each row's image come from
     * here.
     */
    public int[] items;
    public PLATER_EditphotoActivity activity;
    public LayoutInflater inflater;


    @Override
    public ScarViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ScarViewHolder(inflater.inflate(R.layout.coustomscar, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(ScarViewHolder holder, int i) {
        // setImageResource decodes the resource on the main thread at each bind.
        holder.imageView.setImageResource(this.items[i]);
    }

    @Override
    public int getItemCount() {
        return this.items.length;
    }


    public class ScarViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ScarViewHolder(View itemView) {
            super(itemView);
            // The layout must contain icscar, or the bind throws a NullPointerException.
            this.imageView = itemView.findViewById(R.id.icscar);
        }
    }


    /**
     * thumbIds is stored without copying, so later changes to the caller's array show on the next
     * bind.
     */
    public ScarAdapter(PLATER_EditphotoActivity activity, int[] thumbIds, int[] imageIds) {
        this.items = thumbIds;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }
}
