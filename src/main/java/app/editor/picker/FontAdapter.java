/*
 * Fills a list of font sample rows, each showing its text in the font bundled for that row and
 * passing taps to a FontClickListener for the same position. A row's font is picked by position in
 * a switch over asset file names. That switch must match the one in FontClickListener, so that a
 * row previews the font a tap selects. Binding sets both the typeface and the listener every time,
 * so a recycled row keeps nothing from its previous position.
 */
package app.editor.picker;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvario.fightphotoeditor.Fontset;
import com.syvario.fightphotoeditor.R;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    /**
     * Serves both as the Context for inflating rows and as the source of the asset manager the
     * fonts load from.
     */
    public Fontset fontset;
    public LayoutInflater inflater;
    /**
     * Holds the typeface of the last bound row only; it is written and read within one
     * onBindViewHolder call.
     */
    public Typeface type;


    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row layout parameters from the list
        // without adding it to the parent here.
        View view = inflater.inflate(R.layout.coustom_fontview, viewGroup,false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FontViewHolder fontViewHolder, int i) {
        // The position maps straight to a font file, e.g. binding position 5 loads
        // ahundredmiles.ttf from assets. A new Typeface is created from the asset on every bind,
        // including when a row scrolls back into view.
        switch (i) {
            case 1:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "ha.ttf");
                break;
            case 2:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "hb.ttf");
                break;
            case 3:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "hc.ttf");
                break;
            case 4:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "hd.ttf");
                break;
            case 5:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "ahundredmiles.ttf");
                break;

            case 6:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "AmaticSC_Regular.ttf");
                break;
            case 7:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "always_forever.ttf");
                break;

            case 8:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "Binz.ttf");
                break;
            case 9:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "Blackout.ttf");
                break;
            case 10:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "Bloody.ttf");
                break;
            case 11:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "Blunt.ttf");
                break;
            case 12:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "Brain_Flower.ttf");
                break;

            case 13:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "CaviarDreams.ttf");
                break;
            case 14:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "FontMain.ttf");
                break;
            case 15:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "GeostarFill-Regular.ttf");
                break;
            case 16:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "gtw.ttf");
                break;
            case 17:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "HandTest.ttf");
                break;
            case 18:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "Impact.ttf");
                break;
            case 19:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "Joyful_Juliana.ttf");
                break;
            case 20:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "Laine.ttf");
                break;
            case 21:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "Limelight-Regular.ttf");
                break;
            case 23:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "MfStillKindaRidiculous.ttf");
                break;
            case 24:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "Monofett.ttf");
                break;
            case 25:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "Nunito-Regular.ttf");
                break;

            case 26:
                this.type = Typeface.createFromAsset(fontset.getAssets(), "OldFolksShuffle.ttf");
                break;
            default:
                // Positions without a bundled font show the default typeface, so a recycled row
                // drops the font of the row it showed before.
                fontViewHolder.fontText.setTypeface(Typeface.DEFAULT);
                fontViewHolder.fontText.setOnClickListener(new FontClickListener(this, i));
                return;
        }

        // Reached only after a case has assigned type, so here the field always holds this row's
        // font.
        fontViewHolder.fontText.setTypeface(this.type);
        // The listener gets the position rather than the typeface and loads its own copy on tap.
        fontViewHolder.fontText.setOnClickListener(new FontClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        // Fixed row count that is not derived from the font table: rows 0 to 26 reach its last
        // case. If either one changes, check the other.
        return 27;
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        /**
         * The text view whose typeface previews the row's font and which takes the tap.
         */
        public TextView fontText;


        public FontViewHolder(View itemView) {
            super(itemView);
            fontText = itemView.findViewById(R.id.tv_font);
        }

    }


    /**
     * fontset must be a Context because it goes to LayoutInflater.from. The inflater is created
     * once and reused for every row.
     */
    public FontAdapter(Fontset fontset) {
        this.fontset = fontset;
        inflater = LayoutInflater.from(fontset);

    }


}
