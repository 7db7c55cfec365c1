/*
 * Finishes the given activity on tap, so the screen below it in the task shows again.
 */
package app.editor.ui;

import android.view.View;

import com.syvario.fightphotoeditor.PLATER_galarysaveActivity;

/**
 * Closes the saved view, back to the editor.
 */
public class GalleryBackClickListener implements View.OnClickListener {
    public final PLATER_galarysaveActivity activity;

    public GalleryBackClickListener(PLATER_galarysaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
