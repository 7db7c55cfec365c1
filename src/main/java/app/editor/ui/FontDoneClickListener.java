/*
 * Empty input only shows a toast and keeps the screen open. Otherwise the preview is laid out at
 * its natural size and drawn into a new ARGB bitmap, which is kept in Fontset's static drawBitmap
 * and in previewBitmap. A new TextOverlay showing that bitmap is added on top of the editor's
 * static editFrame and becomes PLATER_EditphotoActivity.overlayTextView in edit mode, while the
 * overlay held there before leaves edit mode. The overlay's listener keeps that one-in-edit rule
 * on later taps and removes the overlay from the frame on delete.
 */
package app.editor.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.syvario.fightphotoeditor.Fontset;
import com.syvario.fightphotoeditor.PLATER_EditphotoActivity;

import app.editor.widget.StickerView;
import app.editor.widget.TextOverlay;

/**
 * Draws the typed text in the chosen font into a bitmap, puts it on the editor's frame as the text
 * being edited, and closes the text screen.
 */
public class FontDoneClickListener implements View.OnClickListener {
    public final Fontset fontset;

    public FontDoneClickListener(Fontset fontset) {
        this.fontset = fontset;
    }

    @Override
    public void onClick(View v) {
        String text = fontset.textInput.getText().toString();
        if (text.isEmpty()) {
            Toast.makeText(fontset, "Please enter some text", Toast.LENGTH_SHORT).show();
            return;
        }
        fontset.previewText.setText(text);
        // The preview is measured and laid out by hand, so it has a real size even if it was never
        // laid out on screen; createBitmap below rejects a zero width or height.
        fontset.previewText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        fontset.previewText.layout(0, 0, fontset.previewText.getMeasuredWidth(),
                fontset.previewText.getMeasuredHeight());
        Fontset.drawBitmap = Bitmap.createBitmap(fontset.previewText.getWidth(),
                fontset.previewText.getHeight(), Bitmap.Config.ARGB_8888);
        Fontset.drawCanvas = new Canvas(Fontset.drawBitmap);
        fontset.previewText.draw(Fontset.drawCanvas);
        fontset.previewBitmap = Fontset.drawBitmap;

        final TextOverlay overlay = new TextOverlay(PLATER_EditphotoActivity.editFrame.getContext());
        overlay.setImageBitmap(fontset.previewBitmap);
        PLATER_EditphotoActivity.editFrame.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (PLATER_EditphotoActivity.overlayTextView != null) {
            PLATER_EditphotoActivity.overlayTextView.setInEdit(false);
        }
        PLATER_EditphotoActivity.overlayTextView = overlay;
        overlay.setInEdit(true);
        overlay.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onEdit(StickerView stickerView) {
            }

            @Override
            public void onSelect(StickerView stickerView) {
                PLATER_EditphotoActivity.overlayTextView.setInEdit(false);
                PLATER_EditphotoActivity.overlayTextView = overlay;
                overlay.setInEdit(true);
            }

            @Override
            public void onDelete() {
                PLATER_EditphotoActivity.editFrame.removeView(overlay);
            }
        });
        fontset.finish();
    }
}
