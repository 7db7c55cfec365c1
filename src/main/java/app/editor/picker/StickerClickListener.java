/*
 * On tap, places a new StickerView with the chosen drawable on the edit activity's static
 * editFrame and puts it in edit mode. The static overlayView is shared with KnifeClickListener, so
 * edit mode moves to whichever sticker from either picker was most recently added or selected.
 */
package app.editor.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.editor.widget.StickerView;

import com.syvario.fightphotoeditor.PLATER_EditphotoActivity;

public class StickerClickListener implements View.OnClickListener {

    public final StickerAdapter adapter;
    public final int index;

    public StickerClickListener(StickerAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        final StickerView sticker = new StickerView(adapter.activity);
        // The drawable array is read at the tapped index, so it must line up with the thumbnail
        // array the row showed.
        sticker.setImageResource(adapter.stickerDrawables[index]);
        // The sticker view covers the whole frame.
        PLATER_EditphotoActivity.editFrame.addView(sticker, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Null before any sticker has been placed; otherwise the previous sticker leaves edit mode
        // first.
        if (PLATER_EditphotoActivity.overlayView != null) {
            PLATER_EditphotoActivity.overlayView.setInEdit(false);
        }
        PLATER_EditphotoActivity.overlayView = sticker;
        sticker.setInEdit(true);
        sticker.setOperationListener(
                new StickerView.OperationListener() {
                    @Override
                    public void onEdit(StickerView stickerView) {
                    }

                    @Override
                    public void onSelect(StickerView stickerView) {
                        PLATER_EditphotoActivity.overlayView.setInEdit(false);
                        PLATER_EditphotoActivity.overlayView = stickerView;
                        stickerView.setInEdit(true);
                    }

                    @Override
                    public void onDelete() {
                        // Removes the captured sticker itself; overlayView is left unchanged.
                        PLATER_EditphotoActivity.editFrame.removeView(sticker);
                    }
                });
    }
}
