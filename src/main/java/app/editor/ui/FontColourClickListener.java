/*
 * Opens a list dialog over the Fontset screen. The tapped index picks the colour at the same
 * index, and that colour is set on both the input and the preview so the two always match.
 */
package app.editor.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.syvario.fightphotoeditor.Fontset;

/**
 * Lists a few colours by name; the chosen one colours the text and its preview.
 */
public class FontColourClickListener implements View.OnClickListener {
    /**
     * NAMES and COLOURS are parallel arrays: entry i of one names entry i of the other, so both
     * must keep the same length and order. For example, index 2 is Red.
     */
    public static final String[] NAMES = {"White", "Black", "Red", "Yellow", "Green", "Blue"};
    public static final int[] COLOURS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW,
            Color.GREEN, Color.BLUE};
    public final Fontset fontset;

    public FontColourClickListener(Fontset fontset) {
        this.fontset = fontset;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fontset);
        builder.setTitle("Text colour");
        builder.setItems(NAMES, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                fontset.textInput.setTextColor(COLOURS[which]);
                fontset.previewText.setTextColor(COLOURS[which]);
            }
        });
        builder.create().show();
    }
}
