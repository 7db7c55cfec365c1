/*
 * Robolectric tests for the saved-photos list PLATER_SaveActivity and the single saved-image
 * screen PLATER_galarysaveActivity. Each test writes real PNGs of distinct widths into the Fight
 * Photo folder of external storage before opening a screen, so the width of a shown bitmap tells
 * which file a row or view loaded. The list's rows are driven through their delete and share
 * buttons. The Media provider stands in for the gallery index that share looks up. Static state
 * (Media.path and PLATER_EditphotoActivity.savedImagePath) is cleared after every test.
 */
package com.syvario.fightphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedPhotosTest {
    /** Plays the media scanner: knows one file, by path, as row 42. */
    public static class Media extends ContentProvider {
        /**
         * Static so a test can set it after Robolectric builds the provider; while it is null no
         * path matches, so every lookup finds nothing.
         */
        static String path;

        @Override
        public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id"});
            // Answers only the exact lookup by _data on the external images table; any other query
            // or any other path gets an empty cursor, which share must treat as not in the
            // gallery.
            if (MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri) && "_data=?".equals(sel)
                    && args[0].equals(path)) {
                // 42 is the id the share test expects to see in the stream uri.
                c.addRow(new Object[]{42L});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String sel, String[] args) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String sel, String[] args) { return 0; }
    }

    @After
    public void reset() {
        // Both fields are static and would otherwise carry into the next test.
        PLATER_EditphotoActivity.savedImagePath = null;
        Media.path = null;
    }

    /** Writes a real PNG into "Fight Photo". */
    private static String png(String name, int width) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Fight Photo");
        // The folder must exist before ImageIO writes the file.
        dir.mkdirs();
        File file = new File(dir, name);
        // Height is fixed at 3; only the width differs, and that width is the marker the tests
        // read back.
        ImageIO.write(new BufferedImage(width, 3, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getAbsolutePath();
    }

    /** Saves a.png (4 px wide) and b.png (6), then opens the list. */
    private static PLATER_SaveActivity twoPhotos() throws Exception {
        png("a.png", 4);
        png("b.png", 6);
        // Opened only after both files exist, so the list it builds while being created sees them.
        return Robolectric.setupActivity(PLATER_SaveActivity.class);
    }

    private static int shownWidth(ImageView iv) {
        // Assumes the view's drawable is a BitmapDrawable; any other drawable type fails the cast.
        return ((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void listsEachSavedFileWithItsPicture() throws Exception {
        // With empty storage the list has zero rows before anything is written.
        assertEquals(0, Robolectric.setupActivity(PLATER_SaveActivity.class).savedList.getChildCount());
        PLATER_SaveActivity save = twoPhotos();
        assertEquals(2, save.savedList.getChildCount());
        int widths = 0;
        for (int i = 0; i < 2; i++) {
            int w = shownWidth(save.savedList.getChildAt(i).findViewById(R.id.iv_save));
            // Row order is not assumed: each row must show the width of the path at its own index.
            assertEquals(save.savedPaths.get(i).endsWith("a.png") ? 4 : 6, w);
            widths += w;
        }
        // 4 + 6 = 10 shows each file appears once; two rows of a.png would sum to 8.
        assertEquals(10, widths);
    }

    /** Taps the first row's delete and answers the dialog with the given button. */
    private static void deleteFirst(PLATER_SaveActivity save, int button) {
        // butoon34 is the row's delete button.
        save.savedList.getChildAt(0).findViewById(R.id.butoon34).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs the work the dialog answer posted to the main thread before the test checks files
        // and rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteAsksThenRemovesFileAndRow() throws Exception {
        PLATER_SaveActivity save = twoPhotos();
        File first = new File(save.savedPaths.get(0));
        File second = new File(save.savedPaths.get(1));
        // Cancelling must leave both files and both rows in place.
        deleteFirst(save, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(first.exists() && second.exists());
        assertEquals(2, save.savedList.getChildCount());

        // After this delete, the remaining row 0 shows the second file, which is why the next call
        // removes second.
        deleteFirst(save, AlertDialog.BUTTON_POSITIVE);
        assertFalse(first.exists());
        assertEquals(1, save.savedList.getChildCount());
        // No toast appears while a photo remains.
        assertNull(ShadowToast.getTextOfLatestToast());

        deleteFirst(save, AlertDialog.BUTTON_POSITIVE);
        assertFalse(second.exists());
        assertEquals(0, save.savedList.getChildCount());
        // The empty-list message appears only once the last photo is gone.
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsMediaStoreUriThroughChooser() throws Exception {
        // Registered under MediaStore's authority so that share's lookup queries this provider.
        Robolectric.setupContentProvider(Media.class, "media");
        PLATER_SaveActivity save = twoPhotos();
        // Only the second path is known to the gallery index, as row 42.
        Media.path = save.savedPaths.get(1);
        save.savedList.getChildAt(0).findViewById(R.id.button123).performClick();
        // Row 0 shows the first file, which the provider does not know, so share stops with a
        // toast and starts nothing.
        assertEquals("This photo is not in the gallery yet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(save).getNextStartedActivity());

        save.savedList.getChildAt(1).findViewById(R.id.button123).performClick();
        Intent chooser = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The stream is the content uri built from the row id, not a file uri.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 42),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private PLATER_galarysaveActivity savedView() throws Exception {
        // Set before the activity starts, since the screen reads the path while it is created;
        // width 5 marks this image.
        PLATER_EditphotoActivity.savedImagePath = png("saved.png", 5);
        return Robolectric.setupActivity(PLATER_galarysaveActivity.class);
    }

    @Test
    public void savedViewShowsImageAndBackFinishes() throws Exception {
        PLATER_galarysaveActivity view = savedView();
        assertEquals(5, shownWidth(view.cardImage));
        view.backButton.performClick();
        assertTrue(view.isFinishing());
    }

    @Test
    public void homeOpensMainOnClearedTaskAndFinishes() throws Exception {
        PLATER_galarysaveActivity view = savedView();
        view.homeButton.performClick();
        Intent home = shadowOf(view).getNextStartedActivity();
        assertEquals(PLATER_MainActivity.class.getName(), home.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking lets any other flags home may add pass the check.
        assertEquals(flags, home.getFlags() & flags);
        // The saved view ends itself after starting home.
        assertTrue(view.isFinishing());
    }
}
