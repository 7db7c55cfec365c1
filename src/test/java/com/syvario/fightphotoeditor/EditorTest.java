/*
 * Drives the editor activity on a 40x30 picked bitmap through its toolbar, sticker panels, touch
 * handling, effects, opacity slider and buttons. Each test starts a fresh activity. The editor's
 * static overlay fields and the picked bitmap are cleared afterwards, because they outlive the
 * activity. Drawables are compared by the resource id that Robolectric records on each bitmap,
 * looked up by name, so a test names the expected image instead of comparing pixels.
 */
package com.syvario.fightphotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.editor.widget.StickerView;
import app.editor.widget.TextOverlay;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    PLATER_EditphotoActivity a;

    @Before
    public void start() {
        PLATER_MainActivity.pickedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        a = Robolectric.buildActivity(PLATER_EditphotoActivity.class).setup().get();
        assertTrue(PLATER_EditphotoActivity.captureFrame.getWidth() > 0);
    }

    @After
    public void reset() {
        PLATER_EditphotoActivity.overlayView = null;
        PLATER_EditphotoActivity.overlayTextView = null;
        PLATER_MainActivity.pickedBitmap = null;
    }

    /** Toolbar button by id; the hide list's rows reuse the id ichide, so search the toolbar only. */
    View button(int id) {
        return ((View) a.findViewById(R.id.icknife).getParent()).findViewById(id);
    }

    static int res(Drawable d) {
        // Works only for a BitmapDrawable built from a resource; any other drawable fails the
        // cast.
        return shadowOf(((BitmapDrawable) d).getBitmap()).getCreatedFromResId();
    }

    static int drawable(String name) {
        // Returns 0 when no drawable has that name, so a missing resource shows up as a mismatch
        // rather than an error.
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "drawable", "com.syvario.fightphotoeditor");
    }

    @Test
    public void eachToolbarButtonTogglesItsPanelAndClosesTheOthers() {
        int[] buttons = {R.id.icknife, R.id.icblood, R.id.iceye, R.id.icblend, R.id.icsrc,
                R.id.ichide, R.id.iceffct, R.id.icopicit};
        int[] panels = {R.id.shapview, R.id.rv_brow, R.id.rv_eyes, R.id.rv_blendar, R.id.rv_scar,
                R.id.rv_eyehide, R.id.rv_effcts, R.id.ic_opicity};
        // The header text each button sets, in the same order as buttons and panels.
        String[] titles = {"Bloody", "PIERCING", "TUMOR", "EYES", "SCAR", "HIDE", "EFFCTS", "OPICITY"};
        // Every ordered pair of buttons is tried. Button j's panel is opened first, so each check
        // shows button i opening its own panel and closing the one another button left open.
        for (int i = 0; i < buttons.length; i++) {
            for (int j = 0; j < buttons.length; j++) {
                if (j == i) continue;
                button(buttons[j]).performClick();
                button(buttons[i]).performClick();
                assertEquals(titles[i], ((TextView) a.findViewById(R.id.ic_text)).getText().toString());
                for (int k = 0; k < panels.length; k++) {
                    assertEquals(titles[i] + " after " + titles[j] + ", panel " + k,
                            k == i ? View.VISIBLE : View.GONE, a.findViewById(panels[k]).getVisibility());
                }
                button(buttons[i]).performClick();
                assertEquals(titles[i] + " second tap", View.GONE, a.findViewById(panels[i]).getVisibility());
            }
        }
    }

    @Test
    public void firstThumbnailOfEachStickerPanelAddsItsFullSizeSticker() {
        int[] panels = {R.id.shapview, R.id.rv_brow, R.id.rv_eyes, R.id.rv_blendar, R.id.rv_eyehide};
        String[] names = {"bloody", "brow", "eye", "collection", "piercing"};
        StickerView previous = null;
        for (int i = 0; i < panels.length; i++) {
            ImageView thumb = (ImageView) ((ViewGroup) a.findViewById(panels[i])).getChildAt(0);
            // Thumbnails are the 32-px thumb_ resources, and the added sticker is the 64-px
            // full-size one of the same name, for example thumb_bloody_00001 then bloody_00001.
            assertEquals(names[i], drawable("thumb_" + names[i] + "_00001"), res(thumb.getDrawable()));
            assertEquals(32, thumb.getDrawable().getIntrinsicWidth());
            thumb.performClick();
            ViewGroup frame = PLATER_EditphotoActivity.editFrame;
            StickerView added = (StickerView) frame.getChildAt(frame.getChildCount() - 1);
            assertEquals(names[i], drawable(names[i] + "_00001"), res(added.getDrawable()));
            assertEquals(64, added.getDrawable().getIntrinsicWidth());
            assertTrue(added.inEdit);
            assertSame(added, PLATER_EditphotoActivity.overlayView);
            // Adding a sticker takes edit mode away from the one added before it.
            if (previous != null) assertFalse(previous.inEdit);
            previous = added;
        }
    }

    boolean touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A single-pointer event at one instant. It is dispatched through editFrame so the frame
        // chooses which child gets it, as with a real touch.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        boolean consumed = PLATER_EditphotoActivity.editFrame.dispatchTouchEvent(e);
        e.recycle();
        return consumed;
    }

    void drag(float x, float y, float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    @Test
    public void stickersAreSelectedMovedResizedDeletedAndLeftByTouch() {
        ((ViewGroup) a.findViewById(R.id.shapview)).getChildAt(0).performClick();
        StickerView first = PLATER_EditphotoActivity.overlayView;
        ((ViewGroup) a.findViewById(R.id.rv_brow)).getChildAt(0).performClick();
        StickerView second = PLATER_EditphotoActivity.overlayView;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RectF start = second.imageBounds();
        assertEquals(64, start.width(), 0.01);

        // A drag from the centre moves the sticker by exactly the finger's step: 100 right and 10
        // down.
        drag(start.centerX(), start.centerY(), 100, 10);
        RectF moved = second.imageBounds();
        assertEquals(start.left + 100, moved.left, 0.01);
        assertEquals(start.top + 10, moved.top, 0.01);

        RectF b = first.imageBounds();
        // The second sticker was moved off the first, so this tap reaches the first sticker,
        // selects it and takes edit mode away from the second.
        touch(MotionEvent.ACTION_DOWN, b.centerX(), b.centerY());
        touch(MotionEvent.ACTION_UP, b.centerX(), b.centerY());
        assertTrue(first.inEdit);
        assertFalse(second.inEdit);
        assertSame(first, PLATER_EditphotoActivity.overlayView);

        // Resize from the bottom-right handle. On a 64-px square the corner is about 45 px from
        // the centre, and moving it by (32, 32) puts it about 90 px away, so the scale is 2 and
        // both sides become 128.
        drag(b.right, b.bottom, 32, 32);
        b = first.imageBounds();
        assertEquals(128, b.width(), 0.01);
        assertEquals(128, b.height(), 0.01);

        TextOverlay text = new TextOverlay(a);
        text.setInEdit(true);
        PLATER_EditphotoActivity.overlayTextView = text;
        // A touch-down at (2, 2) hits no sticker. The test expects it to go unconsumed and expects
        // every sticker, the text overlay included, to leave edit mode.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 2, 2));
        assertFalse(first.inEdit);
        assertFalse(second.inEdit);
        assertFalse(text.inEdit);

        // Selects the first sticker again, then touches its top-left corner, which is the delete
        // handle. The first sticker leaves the frame while the second stays.
        touch(MotionEvent.ACTION_DOWN, b.centerX(), b.centerY());
        touch(MotionEvent.ACTION_UP, b.centerX(), b.centerY());
        touch(MotionEvent.ACTION_DOWN, b.left, b.top);
        assertEquals(-1, PLATER_EditphotoActivity.editFrame.indexOfChild(first));
        assertTrue(PLATER_EditphotoActivity.editFrame.indexOfChild(second) > 0);
    }

    @Test
    public void scarPanelListsTheScarThumbnails() {
        ViewGroup list = a.findViewById(R.id.rv_scar);
        // Exactly ten thumbnails, thumb_scar_00001 to thumb_scar_00010 in order.
        assertEquals(10, list.getChildCount());
        for (int i = 0; i < 10; i++) {
            int expected = drawable(String.format("thumb_scar_%05d", i + 1));
            assertEquals(expected, res(((ImageView) list.getChildAt(i)).getDrawable()));
        }
    }

    float[] filter() {
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) PLATER_EditphotoActivity.photoView.getColorFilter()).getColorMatrix(m);
        return m.getArray();
    }

    @Test
    public void effectOneIsGreyscaleAndEffectZeroClearsIt() {
        ViewGroup list = a.findViewById(R.id.rv_effcts);
        list.getChildAt(1).performClick();
        // Rows of a 4x5 colour matrix: red, green and blue each become the same weighted sum
        // 0.213R + 0.715G + 0.072B, and alpha is kept.
        float[] grey = {0.213f, 0.715f, 0.072f, 0, 0, 0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0, 0, 0, 0, 1, 0};
        assertArrayEquals(grey, filter(), 0.0001f);
        list.getChildAt(0).performClick();
        // Effect 0 must still leave a ColorMatrixColorFilter, one with the identity matrix,
        // because filter() casts the current filter and reads it.
        assertArrayEquals(new ColorMatrix().getArray(), filter(), 0.0001f);
    }

    @Test
    public void opacitySliderSetsPhotoAlphaToTwiceItsValue() {
        SeekBar slider = a.findViewById(R.id.ic_opicity);
        // The slider starts at 127, which maps to alpha 254; setting it to 40 gives 80.
        assertEquals(127, slider.getProgress());
        slider.setProgress(40);
        assertEquals(80, PLATER_EditphotoActivity.photoView.getImageAlpha());
    }

    @Test
    public void backButtonFinishesAtOnce() {
        a.findViewById(R.id.ic_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void textButtonStartsFontset() {
        button(R.id.ictextview).performClick();
        // The started activity is recorded on the application's shadow, so it is read from there.
        assertEquals(Fontset.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
