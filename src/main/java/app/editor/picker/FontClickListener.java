/*
 * Applies the font of a tapped row to the Fontset screen. The row's index picks an asset file, and
 * the loaded Typeface is stored in the screen's selectedTypeface and set on both its text input
 * and its preview text. The index-to-file table repeats the one in FontAdapter.onBindViewHolder,
 * so a file added or renamed in one switch must change in the other.
 */
package app.editor.picker;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;

import com.syvario.fightphotoeditor.Fontset;

public class FontClickListener implements View.OnClickListener {

    /**
     * Kept only to reach the adapter's fontset on click; the listener holds no font of its own.
     */
    public final FontAdapter adapter;
    /**
     * The row position captured at bind time, e.g. 18 loads Impact.ttf on tap.
     */
    public final int fontIndex;

    public FontClickListener(FontAdapter adapter, int fontIndex) {
        this.adapter = adapter;
        this.fontIndex = fontIndex;
    }

    @Override
    public void onClick(View v) {
        Fontset font = adapter.fontset;
        // One asset manager serves whichever case matches.
        AssetManager assets = font.getAssets();
        // Each tap loads the file again rather than reusing the typeface the row already shows.
        switch (fontIndex) {
            case 1:
                font.selectedTypeface = Typeface.createFromAsset(assets, "ha.ttf");
                break;
            case 2:
                font.selectedTypeface = Typeface.createFromAsset(assets, "hb.ttf");
                break;
            case 3:
                font.selectedTypeface = Typeface.createFromAsset(assets, "hc.ttf");
                break;
            case 4:
                font.selectedTypeface = Typeface.createFromAsset(assets, "hd.ttf");
                break;
            case 5:
                font.selectedTypeface = Typeface.createFromAsset(assets, "ahundredmiles.ttf");
                break;
            case 6:
                font.selectedTypeface = Typeface.createFromAsset(assets, "AmaticSC_Regular.ttf");
                break;
            case 7:
                font.selectedTypeface = Typeface.createFromAsset(assets, "always_forever.ttf");
                break;
            case 8:
                font.selectedTypeface = Typeface.createFromAsset(assets, "Binz.ttf");
                break;
            case 9:
                font.selectedTypeface = Typeface.createFromAsset(assets, "Blackout.ttf");
                break;
            case 10:
                font.selectedTypeface = Typeface.createFromAsset(assets, "Bloody.ttf");
                break;
            case 11:
                font.selectedTypeface = Typeface.createFromAsset(assets, "Blunt.ttf");
                break;
            case 12:
                font.selectedTypeface = Typeface.createFromAsset(assets, "Brain_Flower.ttf");
                break;
            case 13:
                font.selectedTypeface = Typeface.createFromAsset(assets, "CaviarDreams.ttf");
                break;
            case 14:
                font.selectedTypeface = Typeface.createFromAsset(assets, "FontMain.ttf");
                break;
            case 15:
                font.selectedTypeface = Typeface.createFromAsset(assets, "GeostarFill-Regular.ttf");
                break;
            case 16:
                font.selectedTypeface = Typeface.createFromAsset(assets, "gtw.ttf");
                break;
            case 17:
                font.selectedTypeface = Typeface.createFromAsset(assets, "HandTest.ttf");
                break;
            case 18:
                font.selectedTypeface = Typeface.createFromAsset(assets, "Impact.ttf");
                break;
            case 19:
                font.selectedTypeface = Typeface.createFromAsset(assets, "Joyful_Juliana.ttf");
                break;
            case 20:
                font.selectedTypeface = Typeface.createFromAsset(assets, "Laine.ttf");
                break;
            case 21:
                font.selectedTypeface = Typeface.createFromAsset(assets, "Limelight-Regular.ttf");
                break;
            case 23:
                font.selectedTypeface = Typeface.createFromAsset(assets, "MfStillKindaRidiculous.ttf");
                break;
            case 24:
                font.selectedTypeface = Typeface.createFromAsset(assets, "Monofett.ttf");
                break;
            case 25:
                font.selectedTypeface = Typeface.createFromAsset(assets, "Nunito-Regular.ttf");
                break;
            case 26:
                font.selectedTypeface = Typeface.createFromAsset(assets, "OldFolksShuffle.ttf");
                break;
            // An index with no case returns before the views are touched, so such a tap leaves
            // selectedTypeface and both views as they were.
            default:
                return;
        }
        // selectedTypeface is written before the views, so the screen's stored font and the two
        // visible texts agree after every matched tap.
        font.textInput.setTypeface(font.selectedTypeface);
        font.previewText.setTypeface(font.selectedTypeface);
    }
}
