/*
 * Turns a tapped blend image into a new StickerView, adds it on top of the photo in the activity's
 * shared editFrame, and makes it the selected sticker. The static overlayView on the activity
 * holds the selected sticker. Both the tap and the sticker's onSelect callback switch off the old
 * sticker's edit state before storing the new one. This keeps a single sticker in edit mode.
 */
package app.editor.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.syvario.fightphotoeditor.PLATER_EditphotoActivity;

import app.editor.widget.StickerView;

public class BlendItemClickListener implements View.OnClickListener {

    public final BlendAdapter blendAdapter;
    public final int position;

    public BlendItemClickListener(BlendAdapter blendAdapter, int position) {
        this.blendAdapter = blendAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        final StickerView stickerView = new StickerView(blendAdapter.activity);
        // The position was fixed when the row was bound, and it indexes the full-size image array
        // rather than the thumbnails.
        stickerView.setImageResource(blendAdapter.imageIds[position]);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        PLATER_EditphotoActivity.editFrame.addView(stickerView, layoutParams);

        // No sticker has been selected before the first tap, so this check keeps setInEdit from
        // being called on null.
        if (PLATER_EditphotoActivity.overlayView != null) {
            PLATER_EditphotoActivity.overlayView.setInEdit(false);
        }
        PLATER_EditphotoActivity.overlayView = stickerView;
        PLATER_EditphotoActivity.overlayView.setInEdit(true);

        // The callback's stickerView parameter hides the local variable. onSelect acts on the
        // sticker that raised the event, while onDelete removes the sticker captured here.
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onEdit(StickerView stickerView) {

            }

            @Override
            public void onSelect(StickerView stickerView) {

                // Deselecting before reassigning means that tapping another sticker moves edit
                // mode to it instead of leaving two stickers active.
                PLATER_EditphotoActivity.overlayView.setInEdit(false);
                PLATER_EditphotoActivity.overlayView = stickerView;
                PLATER_EditphotoActivity.overlayView.setInEdit(true);
            }

            @Override
            public void onDelete() {

                PLATER_EditphotoActivity.editFrame.removeView(stickerView);
            }
        });
    }
}
