/*
 * Runs the editor on a picked green bitmap and checks the save button end to end. After the save,
 * the sticker must leave edit mode, and a JPEG with a timestamp-shaped name and the capture
 * frame's size must land in the Fight Photo folder on external storage. The file must also be
 * passed to the media scanner, and the saved view must open showing it. A second case puts a plain
 * file where that folder goes and expects a toast and no new screen. The editor's static fields
 * are cleared after each test so views from one test don't reach the next.
 */
package com.syvario.fightphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

/**
 * NATIVE graphics makes bitmaps and canvases really draw, which the pixel check below needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorSaveTest {
    @After
    public void reset() {
        PLATER_EditphotoActivity.overlayView = null;
        PLATER_EditphotoActivity.overlayTextView = null;
        PLATER_MainActivity.pickedBitmap = null;
    }

    @Test
    public void saveWritesTheFrameAsJpegAndOpensTheSavedView() throws Exception {
        PLATER_MainActivity.pickedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        PLATER_MainActivity.pickedBitmap.eraseColor(Color.GREEN);
        PLATER_EditphotoActivity a = Robolectric.buildActivity(PLATER_EditphotoActivity.class).setup().get();
        ViewGroup frame = PLATER_EditphotoActivity.captureFrame;
        assertTrue(frame.getWidth() > 0);
        ((ViewGroup) a.findViewById(R.id.shapview)).getChildAt(0).performClick();
        // Idling the main looper lets pending layout run, so the sticker's bounds are final before
        // they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RectF sticker = PLATER_EditphotoActivity.overlayView.imageBounds();

        a.findViewById(R.id.savephoto).performClick();
        assertFalse(PLATER_EditphotoActivity.overlayView.inEdit);
        File saved = new File(PLATER_EditphotoActivity.savedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Fight Photo"), saved.getParentFile());
        // The name must be eight digits, an underscore, six digits and .jpg.
        assertTrue(saved.getName(), saved.getName().matches("\\d{8}_\\d{6}\\.jpg"));
        BitmapFactory.Options o = new BitmapFactory.Options();
        Bitmap jpeg;
        try (FileInputStream in = new FileInputStream(saved)) {
            jpeg = BitmapFactory.decodeStream(in, null, o);
        }
        assertEquals("image/jpeg", o.outMimeType);
        // Width and height must match the capture frame, so the whole frame is what gets written.
        assertEquals(frame.getWidth(), jpeg.getWidth());
        assertEquals(frame.getHeight(), jpeg.getHeight());
        // Just outside the sticker's top-left corner: the photo, not the red delete handle.
        int pixel = jpeg.getPixel((int) sticker.left - 6, (int) sticker.top - 6);
        // Green above 200 and red below 60 leave room for JPEG error while still telling the green
        // photo apart from the red handle.
        assertTrue(Integer.toHexString(pixel), Color.green(pixel) > 200 && Color.red(pixel) < 60);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PLATER_galarysaveActivity.class.getName(), next.getComponent().getClassName());
        PLATER_galarysaveActivity view = Robolectric.buildActivity(PLATER_galarysaveActivity.class, next).setup().get();
        assertNotNull(((ImageView) view.findViewById(R.id.cardIm_view)).getDrawable());
    }

    @Test
    public void failedWriteIsToldAndOpensNoSavedView() throws Exception {
        PLATER_MainActivity.pickedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A plain file where the folder belongs: the folder can't be made, so the write fails.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Fight Photo").createNewFile());
        PLATER_EditphotoActivity a = Robolectric.buildActivity(PLATER_EditphotoActivity.class).setup().get();
        a.findViewById(R.id.savephoto).performClick();
        assertEquals("image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
