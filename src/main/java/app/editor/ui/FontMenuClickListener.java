/*
 * Each tap moves Fontset.textAlignment one step through center, right and left, and sets the
 * matching gravity on both the input and the preview.
 */
package app.editor.ui;

import android.view.Gravity;
import android.view.View;

import com.syvario.fightphotoeditor.Fontset;

/**
 * Moves the text's alignment from center to right to left and back to center.
 */
public class FontMenuClickListener implements View.OnClickListener {
    public final Fontset fontset;

    public FontMenuClickListener(Fontset fontset) {
        this.fontset = fontset;
    }

    @Override
    public void onClick(View v) {
        int gravity;
        switch (fontset.textAlignment) {
            case "center":
                fontset.textAlignment = "right";
                gravity = Gravity.RIGHT;
                break;
            case "right":
                fontset.textAlignment = "left";
                gravity = Gravity.LEFT;
                break;
            // Any other value, "left" included, goes back to center, so the first tap from center
            // gives right.
            default:
                fontset.textAlignment = "center";
                gravity = Gravity.CENTER;
        }
        fontset.textInput.setGravity(gravity);
        fontset.previewText.setGravity(gravity);
    }
}
