/*
 * Robolectric tests that drive the home activity PLATER_MainActivity through its buttons and check
 * the intents it starts and the results it takes back. The gallery and camera paths both run pick
 * or capture, then the crop screen (request 203), then the editor. The helpers chain those steps
 * in the order home starts them, each taking the next recorded start from Robolectric's shadow of
 * home. Every test gets a fresh, resumed activity from setUp, whose creation already asks for
 * permissions. The static pickedBitmap is shared across tests and is cleared after each one.
 */
package com.syvario.fightphotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /** A 1x1 PNG. */
    static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR42mNoAAAAggCB2kUIOwAAAABJRU5ErkJggg==", 0);

    /** Plays the device's media provider: keeps the inserted _data and opens that file. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Holds the path from the latest insert only, and every row gets id 1, so openFile opens
         * this one file whatever uri it is given.
         */
        public String data;

        @Override public Uri insert(Uri uri, ContentValues values) {
            data = values.getAsString(MediaStore.Images.Media.DATA);
            // Appending id 1 gives EXTERNAL_CONTENT_URI/1 for the camera row, which is the uri
            // cameraShotIsCroppedAndOpensEditor expects to find in EXTRA_OUTPUT.
            return ContentUris.withAppendedId(uri, 1);
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The mode string from openOutputStream (such as "w") is turned into open flags, so
            // the test's write lands in the file home named in _data.
            return ParcelFileDescriptor.open(new File(data), ParcelFileDescriptor.parseMode(mode));
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    PLATER_MainActivity home;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the permission request home makes at start is
        // already recorded when a test begins.
        home = Robolectric.buildActivity(PLATER_MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // pickedBitmap is static and outlives the activity; clearing it keeps
        // unreadableImageOpensNothing's assertNull from seeing a bitmap left by another test.
        PLATER_MainActivity.pickedBitmap = null;
    }

    /** Checks the crop request of source, runs the crop screen, hands its result home. */
    Activity crop(Uri source) {
        // Must run only after home has received the pick or capture result, since home starts the
        // crop only then.
        IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(203, request.requestCode);
        assertEquals(source, request.intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")
                .getParcelable("CROP_IMAGE_EXTRA_SOURCE"));
        // The stub crop screen copies the source and finishes inside onCreate, so its result code
        // and intent are already set when setup() returns.
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        // Feeding this result back is what makes home load the cropped image and start the editor.
        shadowOf(home).receiveResult(request.intent, shadowOf(crop).getResultCode(),
                shadowOf(crop).getResultIntent());
        return crop;
    }

    /** Picks uri in the gallery and crops it. */
    Activity pickFromGallery(Uri uri) {
        home.galleryButton.performClick();
        IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(200, pick.requestCode);
        assertEquals("image/*", pick.intent.getType());
        // Answers as a gallery app would, with the picked uri as data; home must then start the
        // crop of that same uri, which crop() checks.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return crop(uri);
    }

    /** Class of the last activity home started. */
    String lastStarted() {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    /** The editor opened on the bitmap of the crop screen's result. */
    void assertEditorOpened(Activity crop) {
        assertEquals(PLATER_EditphotoActivity.class.getName(), lastStarted());
        // The stub crop screen puts its result under CROP_IMAGE_EXTRA_RESULT, holding the uri of
        // its copy in the cache folder rather than the source uri.
        CropImage.ActivityResult result = shadowOf(crop).getResultIntent().getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
        // Robolectric's MediaStore.getBitmap names the bitmap after the uri it loads.
        assertEquals("Bitmap for " + result.getUri(), shadowOf(PLATER_MainActivity.pickedBitmap).getDescription());
    }

    /** Answers the open permission request as the system's dialog does. */
    void answerPermissions(String[] perms, int... results) {
        // Reuses the pending permission request intent, so the answer is routed to
        // onRequestPermissionsResult just as a real dialog's answer would be.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        // Results use 0 for granted and -1 for denied, the PackageManager values.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, perms)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    @Test
    public void asksPermissionsAgainOnlyWhileTheyMayStillBeAsked() {
        // Recorded during setUp: home asks before any click.
        PermissionsRequest first = shadowOf(home).getLastRequestedPermission();
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        assertArrayEquals(perms, first.requestedPermissions);
        // A rationale of true means the user may still be asked, so a denial of this permission
        // should make home ask again.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(perms[1], true);
        // Write storage is denied (-1) while its rationale may still show, so home must issue a
        // new request with code 100.
        answerPermissions(perms, 0, -1, 0);
        PermissionsRequest again = shadowOf(home).getLastRequestedPermission();
        assertNotSame(first, again);
        assertEquals(100, again.requestCode);
        // With all three granted, the recorded request stays the same object, meaning no new ask
        // was made.
        answerPermissions(perms, 0, 0, 0);
        assertSame(again, shadowOf(home).getLastRequestedPermission());
        // Denied for good, the system answers at once: asking again would loop.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(perms[1], false);
        // Called directly with code 100 to act as the immediate answer the system gives; with the
        // rationale now false, home must not ask again.
        home.onRequestPermissionsResult(100, perms, new int[] {0, -1, 0});
        assertSame(again, shadowOf(home).getLastRequestedPermission());
        // An interrupted dialog answers with empty arrays.
        home.onRequestPermissionsResult(100, new String[0], new int[0]);
        assertSame(again, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void galleryImageIsCroppedAndOpensEditor() throws Exception {
        // Written to the cache folder so the stub crop screen can open it through the content
        // resolver.
        File image = new File(home.getCacheDir(), "picked.png");
        Files.write(image.toPath(), PNG);
        assertEditorOpened(pickFromGallery(Uri.fromFile(image)));
    }

    @Test
    public void unreadableImageOpensNothing() {
        // This file is never written, so the stub crop screen's openInputStream fails and it
        // finishes with RESULT_CANCELED.
        Uri missing = Uri.fromFile(new File(home.getCacheDir(), "missing.png"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pickFromGallery(missing)).getResultCode());
        // The crop request is still the newest recorded start, so home started no editor after the
        // cancel.
        assertEquals(CropImageActivity.class.getName(), lastStarted());
        assertNull(PLATER_MainActivity.pickedBitmap);
    }

    @Test
    public void cameraShotIsCroppedAndOpensEditor() throws Exception {
        // Registered under MediaStore's authority, so both home's insert of the camera row and the
        // later write through its uri reach this provider.
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        home.cameraButton.performClick();
        // The path home inserted as _data names the file the camera is meant to fill.
        File shot = new File(media.data);
        File folder = new File(Environment.getExternalStorageDirectory(), "Fight Photo");
        assertEquals(folder, shot.getParentFile());
        assertTrue(folder.isDirectory());
        // The name must be IMG, fourteen digits, then .jpg; the name itself is also the failure
        // message.
        assertTrue(shot.getName(), shot.getName().matches("IMG\\d{14}\\.jpg"));
        IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(10, capture.requestCode);
        Uri row = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1", row.toString());
        // Plays the camera app: writes the image through the row uri, which the provider maps to
        // the inserted file.
        try (OutputStream out = home.getContentResolver().openOutputStream(row)) {
            out.write(PNG);
        }
        // A camera given EXTRA_OUTPUT may answer with no data, so home must crop the row uri it
        // kept from its own insert.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEditorOpened(crop(row));
    }

    @Test
    public void shareOffersStoreLinkInChooser() {
        home.shareButton.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Checks only that the store listing for this package appears somewhere in the shared
        // text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("play.google.com/store/apps/details?id=com.syvario.fightphotoeditor"));
    }

    @Test
    public void moreOpensStorePage() {
        home.moreButton.performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Opens the store through its market scheme for this package, not through a web page.
        assertEquals("market://details?id=com.syvario.fightphotoeditor", view.getDataString());
    }

    @Test
    public void creationOpensSavedPhotos() {
        home.creationButton.performClick();
        assertEquals(PLATER_SaveActivity.class.getName(), lastStarted());
    }

    @Test
    public void backFinishesHome() {
        home.onBackPressed();
        // onBackPressed must end home rather than leave it running.
        assertTrue(home.isFinishing());
    }
}
