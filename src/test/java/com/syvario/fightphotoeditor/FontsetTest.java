/*
 * Opens Fontset the way the editor does: it clicks the editor's text button on a 20x20 picked
 * bitmap and builds the activity from the intent that click started, so editFrame and the overlay
 * fields belong to a live editor. The tests cover the font grid, typing with the keyboard button,
 * the font panel toggle, the alignment cycle, the colour dialog, and the done button with and
 * without text. Every static field of the editor is cleared after each test, because those fields
 * outlive the activities.
 */
package com.syvario.fightphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.editor.widget.TextOverlay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FontsetTest {
    private PLATER_EditphotoActivity editor;
    private Fontset f;

    @Before
    public void openFromEditorTextButton() {
        PLATER_MainActivity.pickedBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        editor = Robolectric.buildActivity(PLATER_EditphotoActivity.class).setup().get();
        editor.findViewById(R.id.ictextview).performClick();
        f = Robolectric.buildActivity(Fontset.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @After
    public void resetStatics() {
        PLATER_MainActivity.pickedBitmap = null;
        PLATER_EditphotoActivity.photoView = null;
        PLATER_EditphotoActivity.overlayView = null;
        PLATER_EditphotoActivity.overlayTextView = null;
        PLATER_EditphotoActivity.editFrame = null;
        PLATER_EditphotoActivity.captureFrame = null;
    }

    private static String family(Typeface t) {
        // Robolectric records the font a typeface was made from. The tests rely on its family name
        // ending in the font file's name.
        return shadowOf(t).getFontDescription().getFamilyName();
    }

    @Test
    public void gridHas27RowsAndFontRowsSetTheirTypeface() {
        // The grid has 27 rows. The first row is expected to leave selectedTypeface null and the
        // input's typeface unchanged.
        assertEquals(27, f.fontList.getChildCount());
        Typeface before = f.textInput.getTypeface();
        f.fontList.getChildAt(0).findViewById(R.id.tv_font).performClick();
        assertNull(f.selectedTypeface);
        assertSame(before, f.textInput.getTypeface());

        // Row 26, the last one, is expected to draw its own label in OldFolksShuffle and to apply
        // that same typeface to the input and the preview.
        TextView last = f.fontList.getChildAt(26).findViewById(R.id.tv_font);
        last.performClick();
        assertTrue(family(f.selectedTypeface).endsWith("OldFolksShuffle.ttf"));
        assertEquals(family(last.getTypeface()), family(f.selectedTypeface));
        assertSame(f.selectedTypeface, f.textInput.getTypeface());
        assertSame(f.selectedTypeface, f.previewText.getTypeface());
    }

    private void type(String text) {
        // Turns each character into the key events a virtual keyboard would send, so the text goes
        // through the input's key handling rather than setText.
        for (KeyEvent e : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            f.textInput.dispatchKeyEvent(e);
        }
    }

    @Test
    public void keyboardFocusesInputThatStaysTypableAndTexTogglesFontPanel() {
        type("round");
        f.keyboardButton.performClick();
        assertTrue(f.textInput.hasFocus());
        InputMethodManager imm = (InputMethodManager) f.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // Typing after the keyboard button must append: "round" then "two" gives "roundtwo".
        type("two");
        assertEquals("roundtwo", f.textInput.getText().toString());
        assertTrue(f.textInput.onCheckIsTextEditor());

        // The first tap hides the font panel and the second shows it again.
        f.textButton.performClick();
        assertEquals(View.GONE, f.fontPanel.getVisibility());
        f.textButton.performClick();
        assertEquals(View.VISIBLE, f.fontPanel.getVisibility());
    }

    @Test
    public void menuCyclesAlignment() {
        String[] names = {"right", "left", "center"};
        // CENTER masked with HORIZONTAL_GRAVITY_MASK equals CENTER_HORIZONTAL, so the third step
        // compares horizontal bits only.
        int[] gravities = {Gravity.RIGHT, Gravity.LEFT, Gravity.CENTER_HORIZONTAL};
        for (int i = 0; i < 3; i++) {
            f.menuButton.performClick();
            assertEquals(names[i], f.textAlignment);
            assertEquals(gravities[i], f.textInput.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            assertEquals(gravities[i], f.previewText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
    }

    @Test
    public void colourDialogSetsChosenColour() {
        f.colourButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Red", dialog.getListView().getAdapter().getItem(2).toString());
        // Position 2 is Red; performItemClick runs the dialog's item listener as a tap would.
        dialog.getListView().performItemClick(null, 2, 2);
        assertEquals(Color.RED, f.textInput.getCurrentTextColor());
        assertEquals(Color.RED, f.previewText.getCurrentTextColor());
    }

    @Test
    public void doneAddsTextOverlayInEditAndFinishes() {
        // An earlier overlay in edit mode, to check that done takes edit mode away from it.
        TextOverlay old = new TextOverlay(editor);
        old.setInEdit(true);
        PLATER_EditphotoActivity.overlayTextView = old;
        int children = PLATER_EditphotoActivity.editFrame.getChildCount();
        f.textInput.setText("Fight");
        f.doneButton.performClick();
        TextOverlay added = PLATER_EditphotoActivity.overlayTextView;
        // The new overlay must sit at the old child count, on top of everything on the frame.
        assertSame(added, PLATER_EditphotoActivity.editFrame.getChildAt(children));
        assertTrue(added.inEdit);
        assertFalse(old.inEdit);
        // The overlay shows the same bitmap object that done stored in previewBitmap.
        assertSame(f.previewBitmap, ((BitmapDrawable) added.getDrawable()).getBitmap());
        assertTrue(f.isFinishing());
    }

    @Test
    public void doneWithEmptyTextOnlyToasts() {
        int children = PLATER_EditphotoActivity.editFrame.getChildCount();
        // No text was typed, so done only shows a toast: no child is added and Fontset stays open.
        f.doneButton.performClick();
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
        assertEquals(children, PLATER_EditphotoActivity.editFrame.getChildCount());
        assertFalse(f.isFinishing());
    }
}
