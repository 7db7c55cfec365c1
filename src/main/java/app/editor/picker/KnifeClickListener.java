/*
 * Adds a new StickerView with the chosen drawable to the edit activity's static editFrame and
 * moves edit mode to it. The static overlayView, shared with StickerClickListener, tracks which
 * sticker is in edit.
 */
package app.editor.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.editor.widget.StickerView;

import com.syvario.fightphotoeditor.PLATER_EditphotoActivity;

public class KnifeClickListener implements View.OnClickListener {

    public final KnifeAdapter adapter;
    public final int index;

    public KnifeClickListener(KnifeAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        final StickerView s = new StickerView(adapter.activity);
        s.setImageResource(adapter.stickerDrawables[index]);
        PLATER_EditphotoActivity.editFrame.addView(s, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The field is null until the first sticker; otherwise the old sticker leaves edit mode
        // first.
        if (PLATER_EditphotoActivity.overlayView != null) {
            PLATER_EditphotoActivity.overlayView.setInEdit(false);
        }
        PLATER_EditphotoActivity.overlayView = s;
        s.setInEdit(true);
        s.setOperationListener(
                new StickerView.OperationListener() {
                    @Override
                    public void onEdit(StickerView stickerView) {
                    }

                    @Override
                    public void onSelect(StickerView stickerView) {
                        // overlayView is non-null here, since it was set when this sticker was
                        // added.
                        PLATER_EditphotoActivity.overlayView.setInEdit(false);
                        PLATER_EditphotoActivity.overlayView = stickerView;
                        stickerView.setInEdit(true);
                    }

                    @Override
                    public void onDelete() {
                        // Removes the view this listener was made for, captured as s, not
                        // whichever sticker is current.
                        PLATER_EditphotoActivity.editFrame.removeView(s);
                    }
                });
    }
}
