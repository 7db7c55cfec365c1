/*
 * On tap, starts PLATER_MainActivity and then finishes the saved-photo activity.
 */
package app.editor.ui;

import android.content.Intent;
import android.view.View;

import com.syvario.fightphotoeditor.PLATER_MainActivity;
import com.syvario.fightphotoeditor.PLATER_galarysaveActivity;

/**
 * Opens the home screen on top of a cleared stack and closes the saved view.
 */
public class GalleryHomeClickListener implements View.OnClickListener {
    public final PLATER_galarysaveActivity activity;

    public GalleryHomeClickListener(PLATER_galarysaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent home = new Intent(activity, PLATER_MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity of the task, the editor included, so back
        // from home leaves the app.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(home);
        activity.finish();
    }
}
