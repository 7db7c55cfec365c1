/*
 * Adds no behaviour to StickerView; the separate type lets text overlays be held in their own
 * field.
 */
package app.editor.widget;

import android.content.Context;

/**
 * The text made on the text screen, laid over the photo as an image that is moved, resized and
 * deleted like a sticker.
 */
public class TextOverlay extends StickerView {
    public TextOverlay(Context context) {
        super(context);
    }
}
