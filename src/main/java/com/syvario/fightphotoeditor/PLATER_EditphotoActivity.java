/*
 * Shows the bitmap picked on the main screen and lets the user lay image overlays from several
 * picker lists over it, change its opacity, open a text screen, and save the result as a JPEG.
 * onCreate inflates the layout, looks up the views and gives each horizontal list its own layout
 * manager and adapter. onClick then handles every toolbar button: each of the eight panel buttons
 * hides the other seven panels and toggles its own, so after such a click at most one panel is
 * visible. Overlay views are reached through static fields, and are taken out of edit mode
 * whenever a touch reaches the edit frame and again just before a save. Saving draws captureFrame
 * into a new bitmap, writes it as a dated JPEG file, stores the path in savedImagePath, requests a
 * media scan and opens the gallery screen; onDestroy clears the static view fields.
 */
package com.syvario.fightphotoeditor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.widget.MediaScanListener;
import app.editor.widget.StickerView;
import app.editor.widget.TextOverlay;
import app.editor.picker.BrowAdapter;
import app.editor.picker.ScarAdapter;
import app.editor.picker.StickerAdapter;
import app.editor.picker.KnifeAdapter;
import app.editor.picker.EyeAdapter;
import app.editor.picker.BlendAdapter;
import app.editor.picker.EffectAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements View.OnClickListener so that one instance can serve as the listener for ten toolbar
 * buttons; onClick tells them apart by view id, while the back button has its own listener.
 */
public class PLATER_EditphotoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These static view references let other classes reach the editor's views without a reference
     * to the activity. The ones set in onCreate are reassigned on every creation, so they point at
     * the views of the most recently created instance; onDestroy clears them.
     */
    public static ImageView photoView;
    /**
     * Assigned on every save that reaches the file step, as the absolute path of the JPEG under
     * the "Fight Photo" folder, whether or not the write that follows succeeds. onDestroy does not
     * clear it, so it keeps the last path after this activity is gone.
     */
    public static String savedImagePath;
    /**
     * This class only clears overlayView and overlayTextView, in onDestroy, and every use here
     * checks them for null first.
     */
    public static StickerView overlayView;
    /**
     * onCreate puts the touch listener on this frame that switches the overlays out of edit mode;
     * the frame itself is not drawn into the saved image.
     */
    public static FrameLayout editFrame;
    /**
     * The save case draws only this frame, so its current width and height set the pixel size of
     * the saved JPEG.
     */
    public static FrameLayout captureFrame;
    public static TextOverlay overlayTextView;

    /**
     * onClick matches the toolbar buttons by their R.id values rather than by these fields, so
     * renaming a field does not change which case runs. The trailing comments on these fields do
     * not always match the titles onClick shows.
     */
    public ImageView knifeButton;  // bloody
    public ImageView bloodButton; // Brow
    public ImageView eyeButton; // Eye
    public ImageView blendButton; // blender
    public ImageView scarButton; // scar
    public ImageView hideButton; // eyehide (sticker)
    public ImageView effectButton; // effect
    public ImageView opacityButton; // opacity
    public ImageView textButton; // text
    public ImageView saveButton; // save
    public ImageView backButton; // back
    /**
     * These are the seven picker lists. Each one gets its own horizontal layout manager and
     * adapter in onCreate, and onClick shows or hides them; together with opacitySeekBar they make
     * up the eight panels.
     */
    public RecyclerView shapeList; // bloody
    public RecyclerView browList; // Brow
    public RecyclerView eyesList; // Eye
    public RecyclerView blendList; // blender
    public RecyclerView scarList; // scar
    public RecyclerView hideList; // eyehide (sticker)
    public RecyclerView effectList; // effect
    /**
     * Each panel button sets this label, even when the click hides that button's panel. The text
     * and save buttons leave it unchanged.
     */
    public TextView titleText;
    /**
     * Holds the latest capture after a save. At ARGB_8888 each pixel takes 4 bytes, so a 1080 x
     * 1440 frame keeps about 6.2 MB (1080 * 1440 * 4 = 6,220,800 bytes) in use for as long as this
     * field refers to it.
     */
    public Bitmap savedBitmap;
    /**
     * This is the eighth panel. Every other panel button hides it, and hiding it does not reset
     * its progress, so the last value stays on screen.
     */
    public SeekBar opacitySeekBar; // opacity

    // Drawable resource IDs of the stickers and their thumbnails
    public int[] bloodyIds = new int[]{
            R.drawable.bloody_00001,
            R.drawable.bloody_00002,
            R.drawable.bloody_00003,
            R.drawable.bloody_00004,
            R.drawable.bloody_00005,
            R.drawable.bloody_00006,
            R.drawable.bloody_00007,
            R.drawable.bloody_00008,
            R.drawable.bloody_00009,
            R.drawable.bloody_00010,
            R.drawable.bloody_00011,
            R.drawable.bloody_00012,
            R.drawable.bloody_00013,
            R.drawable.bloody_00014,
            R.drawable.bloody_00015
    };

    /**
     * Has 15 entries, the same count as bloodyIds. Both arrays go to KnifeAdapter together, so an
     * entry added to one without the other leaves them different in length.
     */
    public int[] bloodyThumbIds = new int[]{
            R.drawable.thumb_bloody_00001,
            R.drawable.thumb_bloody_00002,
            R.drawable.thumb_bloody_00003,
            R.drawable.thumb_bloody_00004,
            R.drawable.thumb_bloody_00005,
            R.drawable.thumb_bloody_00006,
            R.drawable.thumb_bloody_00007,
            R.drawable.thumb_bloody_00008,
            R.drawable.thumb_bloody_00009,
            R.drawable.thumb_bloody_00010,
            R.drawable.thumb_bloody_00011,
            R.drawable.thumb_bloody_00012,
            R.drawable.thumb_bloody_00013,
            R.drawable.thumb_bloody_00014,
            R.drawable.thumb_bloody_00015
    };

    /**
     * Has 9 entries and is given to BrowAdapter as its full-size array. It matches browThumbIds in
     * length.
     */
    public int[] browIds = new int[]{
            R.drawable.brow_00001,
            R.drawable.brow_00002,
            R.drawable.brow_00003,
            R.drawable.brow_00004,
            R.drawable.brow_00005,
            R.drawable.brow_00006,
            R.drawable.brow_00007,
            R.drawable.brow_00008,
            R.drawable.brow_00009,
    };

    /**
     * Has 9 entries, the same count as browIds, and BrowAdapter receives it as its second array
     * argument.
     */
    public int[] browThumbIds = new int[]{
            R.drawable.thumb_brow_00001,
            R.drawable.thumb_brow_00002,
            R.drawable.thumb_brow_00003,
            R.drawable.thumb_brow_00004,
            R.drawable.thumb_brow_00005,
            R.drawable.thumb_brow_00006,
            R.drawable.thumb_brow_00007,
            R.drawable.thumb_brow_00008,
            R.drawable.thumb_brow_00009,
    };

    /**
     * Has 22 entries. EyeAdapter receives it as its second argument, after eyeThumbIds.
     */
    public int[] eyeIds = new int[]{
            R.drawable.eye_00001,
            R.drawable.eye_00002,
            R.drawable.eye_00003,
            R.drawable.eye_00004,
            R.drawable.eye_00005,
            R.drawable.eye_00006,
            R.drawable.eye_00007,
            R.drawable.eye_00008,
            R.drawable.eye_00009,
            R.drawable.eye_00010,
            R.drawable.eye_00011,
            R.drawable.eye_00012,
            R.drawable.eye_00013,
            R.drawable.eye_00014,
            R.drawable.eye_00015,
            R.drawable.eye_00016,
            R.drawable.eye_00017,
            R.drawable.eye_00018,
            R.drawable.eye_00019,
            R.drawable.eye_00020,
            R.drawable.eye_00021,
            R.drawable.eye_00022
    };

    /**
     * Has 22 entries, the same count as eyeIds, and is passed to EyeAdapter first.
     */
    public int[] eyeThumbIds = new int[]{
            R.drawable.thumb_eye_00001,
            R.drawable.thumb_eye_00002,
            R.drawable.thumb_eye_00003,
            R.drawable.thumb_eye_00004,
            R.drawable.thumb_eye_00005,
            R.drawable.thumb_eye_00006,
            R.drawable.thumb_eye_00007,
            R.drawable.thumb_eye_00008,
            R.drawable.thumb_eye_00009,
            R.drawable.thumb_eye_00010,
            R.drawable.thumb_eye_00011,
            R.drawable.thumb_eye_00012,
            R.drawable.thumb_eye_00013,
            R.drawable.thumb_eye_00014,
            R.drawable.thumb_eye_00015,
            R.drawable.thumb_eye_00016,
            R.drawable.thumb_eye_00017,
            R.drawable.thumb_eye_00018,
            R.drawable.thumb_eye_00019,
            R.drawable.thumb_eye_00020,
            R.drawable.thumb_eye_00021,
            R.drawable.thumb_eye_00022
    };
    /**
     * Entries pair with collectionThumbIds by position; index i holds sticker number i + 1.
     */
    public int[] collectionIds = new int[]{
            R.drawable.collection_00001,
            R.drawable.collection_00002,
            R.drawable.collection_00003,
            R.drawable.collection_00004,
            R.drawable.collection_00005,
            R.drawable.collection_00006,
            R.drawable.collection_00007,
            R.drawable.collection_00008,
            R.drawable.collection_00009,
            R.drawable.collection_00010,
            R.drawable.collection_00011,
            R.drawable.collection_00012,
            R.drawable.collection_00013,
            R.drawable.collection_00014,
            R.drawable.collection_00015,
            R.drawable.collection_00016,
            R.drawable.collection_00017,
            R.drawable.collection_00018,
            R.drawable.collection_00019,
            R.drawable.collection_00020,
            R.drawable.collection_00021,
            R.drawable.collection_00022,
            R.drawable.collection_00023,
            R.drawable.collection_00024,
            R.drawable.collection_00025,
            R.drawable.collection_00026,
            R.drawable.collection_00027,
            R.drawable.collection_00028,
            R.drawable.collection_00029,
            R.drawable.collection_00030,
            R.drawable.collection_00031,
            R.drawable.collection_00032,
            R.drawable.collection_00033,
            R.drawable.collection_00034,
            R.drawable.collection_00035,
            R.drawable.collection_00036,
            R.drawable.collection_00037,
            R.drawable.collection_00038,
            R.drawable.collection_00039,
            R.drawable.collection_00040,
            R.drawable.collection_00041,
            R.drawable.collection_00042,
            R.drawable.collection_00043,
            R.drawable.collection_00044,
            R.drawable.collection_00045,
            R.drawable.collection_00046,
            R.drawable.collection_00047,
            R.drawable.collection_00048,
            R.drawable.collection_00049,
            R.drawable.collection_00050,
            R.drawable.collection_00051,
            R.drawable.collection_00052,
            R.drawable.collection_00053,
            R.drawable.collection_00054,
            R.drawable.collection_00055,
            R.drawable.collection_00056,
            R.drawable.collection_00057,
            R.drawable.collection_00058,
            R.drawable.collection_00059,
            R.drawable.collection_00060,
            R.drawable.collection_00061,
            R.drawable.collection_00062,
            R.drawable.collection_00063,
            R.drawable.collection_00064,
            R.drawable.collection_00065,
            R.drawable.collection_00066,
            R.drawable.collection_00067,
            R.drawable.collection_00068,
            R.drawable.collection_00069,
            R.drawable.collection_00070,
            R.drawable.collection_00071,
            R.drawable.collection_00072,
            R.drawable.collection_00073,
            R.drawable.collection_00074,
            R.drawable.collection_00075,
            R.drawable.collection_00076,
            R.drawable.collection_00077,
            R.drawable.collection_00078,
            R.drawable.collection_00079,
            R.drawable.collection_00080,
            R.drawable.collection_00081,
            R.drawable.collection_00082,
            R.drawable.collection_00083,
            R.drawable.collection_00084,
            R.drawable.collection_00085,
            R.drawable.collection_00086,
            R.drawable.collection_00087,
            R.drawable.collection_00088,
            R.drawable.collection_00089,
            R.drawable.collection_00090,
            R.drawable.collection_00091,
            R.drawable.collection_00092,
            R.drawable.collection_00093,
            R.drawable.collection_00094,
            R.drawable.collection_00095,
            R.drawable.collection_00096,
            R.drawable.collection_00097,
            R.drawable.collection_00098,
            R.drawable.collection_00099,
            R.drawable.collection_00100,
            R.drawable.collection_00101,
            R.drawable.collection_00102,
            R.drawable.collection_00103,
            R.drawable.collection_00104,
            R.drawable.collection_00105,
            R.drawable.collection_00106,
            R.drawable.collection_00107,
            R.drawable.collection_00108,
            R.drawable.collection_00109,
            R.drawable.collection_00110,
            R.drawable.collection_00111,
            R.drawable.collection_00112,
            R.drawable.collection_00113,
            R.drawable.collection_00114,
            R.drawable.collection_00115,
            R.drawable.collection_00116,
            R.drawable.collection_00117,
            R.drawable.collection_00118,
            R.drawable.collection_00119,
            R.drawable.collection_00120,
            R.drawable.collection_00121,
            R.drawable.collection_00122,
            R.drawable.collection_00123,
            R.drawable.collection_00124,
            R.drawable.collection_00125,
            R.drawable.collection_00126,
            R.drawable.collection_00127,
            R.drawable.collection_00128,
            R.drawable.collection_00129,
            R.drawable.collection_00130,
            R.drawable.collection_00131,
            R.drawable.collection_00132,
            R.drawable.collection_00133,
            R.drawable.collection_00134,
            R.drawable.collection_00135,
            R.drawable.collection_00136,
            R.drawable.collection_00137,
            R.drawable.collection_00138,
            R.drawable.collection_00139,
            R.drawable.collection_00140,
            R.drawable.collection_00141,
            R.drawable.collection_00142,
            R.drawable.collection_00143,
            R.drawable.collection_00144,
            R.drawable.collection_00145,
            R.drawable.collection_00146,
            R.drawable.collection_00147,
            R.drawable.collection_00148,
            R.drawable.collection_00149,
            R.drawable.collection_00150,
            R.drawable.collection_00151,
            R.drawable.collection_00152,
            R.drawable.collection_00153,
            R.drawable.collection_00154,
            R.drawable.collection_00155,
            R.drawable.collection_00156,
            R.drawable.collection_00157,
            R.drawable.collection_00158,
            R.drawable.collection_00159,
            R.drawable.collection_00160,
            R.drawable.collection_00161,
            R.drawable.collection_00162,
            R.drawable.collection_00163,
            R.drawable.collection_00164,
            R.drawable.collection_00165,
            R.drawable.collection_00166,
            R.drawable.collection_00167,
            R.drawable.collection_00168,
            R.drawable.collection_00169,
            R.drawable.collection_00170,
            R.drawable.collection_00171,
            R.drawable.collection_00172,
            R.drawable.collection_00173,
            R.drawable.collection_00174
    };
    /**
     * Has 174 entries, the same count as collectionIds. BlendAdapter receives both arrays, and
     * that adapter fills blendList.
     */
    public int[] collectionThumbIds = new int[]{
            R.drawable.thumb_collection_00001,
            R.drawable.thumb_collection_00002,
            R.drawable.thumb_collection_00003,
            R.drawable.thumb_collection_00004,
            R.drawable.thumb_collection_00005,
            R.drawable.thumb_collection_00006,
            R.drawable.thumb_collection_00007,
            R.drawable.thumb_collection_00008,
            R.drawable.thumb_collection_00009,
            R.drawable.thumb_collection_00010,
            R.drawable.thumb_collection_00011,
            R.drawable.thumb_collection_00012,
            R.drawable.thumb_collection_00013,
            R.drawable.thumb_collection_00014,
            R.drawable.thumb_collection_00015,
            R.drawable.thumb_collection_00016,
            R.drawable.thumb_collection_00017,
            R.drawable.thumb_collection_00018,
            R.drawable.collection_00019,
            R.drawable.thumb_collection_00020,
            R.drawable.thumb_collection_00021,
            R.drawable.thumb_collection_00022,
            R.drawable.thumb_collection_00023,
            R.drawable.thumb_collection_00024,
            R.drawable.thumb_collection_00025,
            R.drawable.thumb_collection_00026,
            R.drawable.thumb_collection_00027,
            R.drawable.thumb_collection_00028,
            R.drawable.thumb_collection_00029,
            R.drawable.thumb_collection_00030,
            R.drawable.thumb_collection_00031,
            R.drawable.thumb_collection_00032,
            R.drawable.thumb_collection_00033,
            R.drawable.thumb_collection_00034,
            R.drawable.thumb_collection_00035,
            R.drawable.thumb_collection_00036,
            R.drawable.thumb_collection_00037,
            R.drawable.thumb_collection_00038,
            R.drawable.collection_00039,
            R.drawable.thumb_collection_00040,
            R.drawable.thumb_collection_00041,
            R.drawable.thumb_collection_00042,
            R.drawable.thumb_collection_00043,
            R.drawable.thumb_collection_00044,
            R.drawable.thumb_collection_00045,
            R.drawable.thumb_collection_00046,
            R.drawable.thumb_collection_00047,
            R.drawable.thumb_collection_00048,
            R.drawable.thumb_collection_00049,
            R.drawable.thumb_collection_00050,
            R.drawable.thumb_collection_00051,
            R.drawable.thumb_collection_00052,
            R.drawable.thumb_collection_00053,
            R.drawable.thumb_collection_00054,
            R.drawable.thumb_collection_00055,
            R.drawable.thumb_collection_00056,
            R.drawable.thumb_collection_00057,
            R.drawable.thumb_collection_00058,
            R.drawable.collection_00059,
            R.drawable.thumb_collection_00060,
            R.drawable.thumb_collection_00061,
            R.drawable.thumb_collection_00062,
            R.drawable.thumb_collection_00063,
            R.drawable.thumb_collection_00064,
            R.drawable.thumb_collection_00065,
            R.drawable.thumb_collection_00066,
            R.drawable.thumb_collection_00067,
            R.drawable.thumb_collection_00068,
            R.drawable.thumb_collection_00069,
            R.drawable.thumb_collection_00070,
            R.drawable.thumb_collection_00071,
            R.drawable.thumb_collection_00072,
            R.drawable.thumb_collection_00073,
            R.drawable.thumb_collection_00074,
            R.drawable.thumb_collection_00075,
            R.drawable.thumb_collection_00076,
            R.drawable.thumb_collection_00077,
            R.drawable.thumb_collection_00078,
            R.drawable.thumb_collection_00079,
            R.drawable.thumb_collection_00080,
            R.drawable.thumb_collection_00081,
            R.drawable.thumb_collection_00082,
            R.drawable.thumb_collection_00083,
            R.drawable.thumb_collection_00084,
            R.drawable.thumb_collection_00085,
            R.drawable.thumb_collection_00086,
            R.drawable.thumb_collection_00087,
            R.drawable.thumb_collection_00088,
            R.drawable.thumb_collection_00089,
            R.drawable.thumb_collection_00090,
            R.drawable.thumb_collection_00091,
            R.drawable.thumb_collection_00092,
            R.drawable.thumb_collection_00093,
            R.drawable.thumb_collection_00094,
            R.drawable.thumb_collection_00095,
            R.drawable.thumb_collection_00096,
            R.drawable.thumb_collection_00097,
            R.drawable.thumb_collection_00098,
            R.drawable.thumb_collection_00099,
            R.drawable.thumb_collection_00100,
            R.drawable.thumb_collection_00101,
            R.drawable.thumb_collection_00102,
            R.drawable.thumb_collection_00103,
            R.drawable.thumb_collection_00104,
            R.drawable.thumb_collection_00105,
            R.drawable.thumb_collection_00106,
            R.drawable.thumb_collection_00107,
            R.drawable.thumb_collection_00108,
            R.drawable.thumb_collection_00109,
            R.drawable.thumb_collection_00110,
            R.drawable.thumb_collection_00111,
            R.drawable.thumb_collection_00112,
            R.drawable.thumb_collection_00113,
            R.drawable.thumb_collection_00114,
            R.drawable.thumb_collection_00115,
            R.drawable.thumb_collection_00116,
            R.drawable.thumb_collection_00117,
            R.drawable.thumb_collection_00118,
            R.drawable.collection_00119,
            R.drawable.thumb_collection_00120,
            R.drawable.thumb_collection_00121,
            R.drawable.thumb_collection_00122,
            R.drawable.thumb_collection_00123,
            R.drawable.thumb_collection_00124,
            R.drawable.thumb_collection_00125,
            R.drawable.thumb_collection_00126,
            R.drawable.thumb_collection_00127,
            R.drawable.thumb_collection_00128,
            R.drawable.thumb_collection_00129,
            R.drawable.thumb_collection_00130,
            R.drawable.thumb_collection_00131,
            R.drawable.thumb_collection_00132,
            R.drawable.thumb_collection_00133,
            R.drawable.thumb_collection_00134,
            R.drawable.thumb_collection_00135,
            R.drawable.thumb_collection_00136,
            R.drawable.thumb_collection_00137,
            R.drawable.thumb_collection_00138,
            R.drawable.collection_00139,
            R.drawable.thumb_collection_00140,
            R.drawable.thumb_collection_00141,
            R.drawable.thumb_collection_00142,
            R.drawable.thumb_collection_00143,
            R.drawable.thumb_collection_00144,
            R.drawable.thumb_collection_00145,
            R.drawable.thumb_collection_00146,
            R.drawable.thumb_collection_00147,
            R.drawable.thumb_collection_00148,
            R.drawable.thumb_collection_00149,
            R.drawable.thumb_collection_00150,
            R.drawable.thumb_collection_00151,
            R.drawable.thumb_collection_00152,
            R.drawable.thumb_collection_00153,
            R.drawable.thumb_collection_00154,
            R.drawable.thumb_collection_00155,
            R.drawable.thumb_collection_00156,
            R.drawable.thumb_collection_00157,
            R.drawable.thumb_collection_00158,
            R.drawable.collection_00159,
            R.drawable.thumb_collection_00160,
            R.drawable.thumb_collection_00161,
            R.drawable.thumb_collection_00162,
            R.drawable.thumb_collection_00163,
            R.drawable.thumb_collection_00164,
            R.drawable.thumb_collection_00165,
            R.drawable.thumb_collection_00166,
            R.drawable.thumb_collection_00167,
            R.drawable.thumb_collection_00168,
            R.drawable.thumb_collection_00169,
            R.drawable.thumb_collection_00170,
            R.drawable.thumb_collection_00171,
            R.drawable.thumb_collection_00172,
            R.drawable.thumb_collection_00173,
            R.drawable.thumb_collection_00174
    };

    /**
     * Has 10 entries, the same count as scarIds. ScarAdapter receives this thumbnail array first.
     */
    public int[] scarThumbIds = new int[]{
            R.drawable.thumb_scar_00001,
            R.drawable.thumb_scar_00002,
            R.drawable.thumb_scar_00003,
            R.drawable.thumb_scar_00004,
            R.drawable.thumb_scar_00005,
            R.drawable.thumb_scar_00006,
            R.drawable.thumb_scar_00007,
            R.drawable.thumb_scar_00008,
            R.drawable.thumb_scar_00009,
            R.drawable.thumb_scar_00010,



    };
    /**
     * Has 10 entries and is passed to ScarAdapter after scarThumbIds.
     */
    public int[] scarIds = new int[]{
            R.drawable.scar_00001,
            R.drawable.scar_00002,
            R.drawable.scar_00003,
            R.drawable.scar_00004,
            R.drawable.scar_00005,
            R.drawable.scar_00006,
            R.drawable.scar_00007,
            R.drawable.scar_00008,
            R.drawable.scar_00009,
            R.drawable.scar_00010,

    };
    /**
     * Has 9 entries. StickerAdapter receives it as its full-size array, and that adapter fills
     * hideList.
     */
    public int[] piercingIds = new int[]{
            R.drawable.piercing_00001,
            R.drawable.piercing_00002,
            R.drawable.piercing_00003,
            R.drawable.piercing_00004,
            R.drawable.piercing_00005,
            R.drawable.piercing_00006,
            R.drawable.piercing_00007,
            R.drawable.piercing_00008,
            R.drawable.piercing_00009,


    };
    /**
     * Has 9 entries, the same count as piercingIds, and is passed to StickerAdapter second.
     */
    public int[] piercingThumbIds = new int[]{
            R.drawable.thumb_piercing_00001,
            R.drawable.thumb_piercing_00002,
            R.drawable.thumb_piercing_00003,
            R.drawable.thumb_piercing_00004,
            R.drawable.thumb_piercing_00005,
            R.drawable.thumb_piercing_00006,
            R.drawable.thumb_piercing_00007,
            R.drawable.thumb_piercing_00008,
            R.drawable.thumb_piercing_00009,
    };

    /**
     * Has 24 entries and is the only array that EffectAdapter receives; no matching full-size
     * effect array is declared in this class.
     */
    public int[] effectThumbIds = new int[]{
            R.drawable.thumb_effect_00001,
            R.drawable.thumb_effect_00002,
            R.drawable.thumb_effect_00003,
            R.drawable.thumb_effect_00004,
            R.drawable.thumb_effect_00005,
            R.drawable.thumb_effect_00006,
            R.drawable.thumb_effect_00007,
            R.drawable.thumb_effect_00008,
            R.drawable.thumb_effect_00009,
            R.drawable.thumb_effect_00010,
            R.drawable.thumb_effect_00011,
            R.drawable.thumb_effect_00012,
            R.drawable.thumb_effect_00013,
            R.drawable.thumb_effect_00014,
            R.drawable.thumb_effect_00015,
            R.drawable.thumb_effect_00017,
            R.drawable.thumb_effect_00018,
            R.drawable.thumb_effect_00019,
            R.drawable.thumb_effect_00020,
            R.drawable.thumb_effect_00021,
            R.drawable.thumb_effect_00022,
            R.drawable.thumb_effect_00023,
            R.drawable.thumb_effect_00024,
            R.drawable.thumb_effect_00025,
    };




    /**
     * The lint check suppressed here concerns the touch listener on editFrame, which does not call
     * performClick. onCreate needs the layout inflated before any view lookup, the views looked up
     * before they are configured, and each list given a layout manager before it is given an
     * adapter.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires the super call; AppCompatActivity sets up its window and delegate
        // there, before this method inflates the layout.
        super.onCreate(savedInstanceState);
        // Each findViewById below searches the hierarchy inflated here. If a looked-up id is
        // missing from this layout, the lookup returns null and the first call on that field
        // throws.
        setContentView(R.layout.plater_activity_editphoto);

        ActionBar actionBar = getSupportActionBar(); // Initializing Action Bar
        actionBar.hide(); // Hide Action bar
        knifeButton = findViewById(R.id.icknife);
        bloodButton = findViewById(R.id.icblood);
        eyeButton = findViewById(R.id.iceye);
        blendButton = findViewById(R.id.icblend);
        scarButton = findViewById(R.id.icsrc);
        hideButton = findViewById(R.id.ichide);
        effectButton = findViewById(R.id.iceffct);
        opacityButton = findViewById(R.id.icopicit);
        textButton = findViewById(R.id.ictextview);
        saveButton = findViewById(R.id.savephoto);
        shapeList = findViewById(R.id.shapview);
        browList = findViewById(R.id.rv_brow);
        eyesList = findViewById(R.id.rv_eyes);
        blendList = findViewById(R.id.rv_blendar);
        scarList = findViewById(R.id.rv_scar);
        hideList = findViewById(R.id.rv_eyehide);
        effectList = findViewById(R.id.rv_effcts);
        titleText = findViewById(R.id.ic_text);
        backButton = findViewById(R.id.ic_back);
        opacitySeekBar = findViewById(R.id.ic_opicity);
        // photoView, editFrame and captureFrame are static, so each new instance of this activity
        // points them at its own freshly inflated views.
        photoView = findViewById(R.id.imageview);
        editFrame = findViewById(R.id.frem);
        captureFrame = findViewById(R.id.fmbitmap);

        // Shows the bitmap that the static field PLATER_MainActivity.pickedBitmap holds at this
        // moment. The ImageView keeps its own reference, so assigning a different bitmap to that
        // field later does not change what is shown here.
        photoView.setImageBitmap(PLATER_MainActivity.pickedBitmap);




        // Horizontal lists for each sticker category
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        // RecyclerView throws IllegalArgumentException if a LayoutManager is already attached to
        // another RecyclerView, so each list below gets a separate instance. The false argument
        // keeps position 0 at the start edge, so items run left to right in a left-to-right
        // layout.
        shapeList.setLayoutManager(layoutManager);
        LinearLayoutManager browLM = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        browList.setLayoutManager(browLM);

        LinearLayoutManager eyesLM = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        eyesList.setLayoutManager(eyesLM);

        LinearLayoutManager blendLM = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        blendList.setLayoutManager(blendLM);
        LinearLayoutManager scarLM = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        scarList.setLayoutManager(scarLM);
        LinearLayoutManager hideLM = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        hideList.setLayoutManager(hideLM);

        LinearLayoutManager effectLM = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        effectList.setLayoutManager(effectLM);








        // ScarAdapter and EyeAdapter receive the thumbnail array first. KnifeAdapter, BrowAdapter,
        // BlendAdapter and StickerAdapter receive the full-size array first. Check each adapter's
        // constructor before reordering or copying these calls. Every adapter gets this activity
        // as its context.
        KnifeAdapter adapter = new KnifeAdapter(this, bloodyIds, bloodyThumbIds);
        // shapeList is the list that the knife button toggles in onClick, so the bloody arrays
        // show up under that button.
        shapeList.setAdapter(adapter);
        BrowAdapter browAdapter = new BrowAdapter(this, browIds, browThumbIds);
        browList.setAdapter(browAdapter);
        // The thumbnail array comes first here, as the comment above notes; this order differs
        // from KnifeAdapter and BrowAdapter.
        EyeAdapter eyeAdapter = new EyeAdapter(this, eyeThumbIds, eyeIds);
        eyesList.setAdapter(eyeAdapter);
        // blendList receives the 174-entry collection arrays, the largest set on the screen; the
        // blend button toggles this list.
        BlendAdapter blendAdapter = new BlendAdapter(this, collectionIds, collectionThumbIds);
        blendList.setAdapter(blendAdapter);
        ScarAdapter scarAdapter = new ScarAdapter(this, scarThumbIds,scarIds);
        scarList.setAdapter(scarAdapter);
        // StickerAdapter fills hideList, which the hide button toggles, using the piercing arrays.
        StickerAdapter stickerAdapter = new StickerAdapter(this, piercingIds,piercingThumbIds);
        hideList.setAdapter(stickerAdapter);

        // EffectAdapter takes a single array, so effectList is built from the 24 thumbnail ids
        // alone.
        EffectAdapter effectAdapter = new EffectAdapter(this, effectThumbIds);
        effectList.setAdapter(effectAdapter);
        // Set click listeners
        knifeButton.setOnClickListener(this);
       // Together with knifeButton above, ten buttons share this activity as their listener. Any
       // button added later needs both a setOnClickListener call here and a matching case in
       // onClick, or its clicks do nothing.
       bloodButton.setOnClickListener(this);
         eyeButton.setOnClickListener(this);
       blendButton.setOnClickListener(this);
       scarButton.setOnClickListener(this);
       hideButton.setOnClickListener(this);
      effectButton.setOnClickListener(this);
        opacityButton.setOnClickListener(this);
       textButton.setOnClickListener(this);
       saveButton.setOnClickListener(this);
        // finish() ends this activity. The framework then calls onDestroy, which sets the static
        // view fields to null.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



        // Android calls this listener only for touches that no child of editFrame consumed.
        // Returning false leaves the event unconsumed, so the frame's own touch handling still
        // runs. Because ACTION_DOWN is not consumed here, the frame may not receive the later move
        // and up events of that gesture, but the down event alone is enough to clear edit mode.
        editFrame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both static overlays may be null, either because no overlay has been assigned
                // yet or because onDestroy has cleared them; the checks let a touch on the bare
                // frame do nothing.
                if(overlayView != null) overlayView.setInEdit(false);
                if(overlayTextView != null) overlayTextView.setInEdit(false);
                return false;
            }
        });

        // Hiding the seek bar through onClick leaves the current alpha of photoView unchanged. The
        // alpha changes only while this listener receives progress updates.
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // This runs for programmatic progress changes as well as user drags, since fromUser is
            // not checked.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Update the opacity of photoView based on the SeekBar value.
                photoView.setAlpha(progress * 2);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Not needed in this case.
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not needed in this case.
            }
        });

    }


    /**
     * The switch uses R.id values as case labels, which compile only while those ids are constant;
     * the annotation silences the lint warning about that.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // A view id with no case here falls through with no effect. The back button never reaches
        // this method, because it has its own listener.
        switch (v.getId()) {
            // The eight panel cases share one pattern: set the title, hide the other seven panels,
            // then toggle this one. For example, a first knife click shows shapeList if it was
            // GONE. A second knife click hides it. An eye click in between hides shapeList and
            // shows eyesList.
            case R.id.icknife:
                titleText.setText("Bloody");
                browList.setVisibility(View.GONE);
                blendList.setVisibility(View.GONE);
                scarList.setVisibility(View.GONE);
                hideList.setVisibility(View.GONE);
                eyesList.setVisibility(View.GONE);
                opacitySeekBar.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                // The toggle tests only for GONE, so a panel that is INVISIBLE is set to GONE by
                // the click rather than shown.
                if(shapeList.getVisibility() == View.GONE) shapeList.setVisibility(View.VISIBLE);
                else shapeList.setVisibility(View.GONE);
                break;
            case R.id.icblood:

                    // This case toggles browList, the list filled with the brow arrays, under the
                    // title shown here.
                    titleText.setText("PIERCING");
                shapeList.setVisibility(View.GONE);

                blendList.setVisibility(View.GONE);
                scarList.setVisibility(View.GONE);
                hideList.setVisibility(View.GONE);
                eyesList.setVisibility(View.GONE);
                opacitySeekBar.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);

                // The same toggle as the knife case, applied to browList.
                if(browList.getVisibility() == View.GONE) browList.setVisibility(View.VISIBLE);
                else browList.setVisibility(View.GONE);
                break;
            case R.id.iceye:
                // The label set here does not follow the eye field names; what this case toggles
                // is eyesList, the list filled from the eye arrays.
                titleText.setText("TUMOR");
                browList.setVisibility(View.GONE);
                blendList.setVisibility(View.GONE);
                scarList.setVisibility(View.GONE);
                hideList.setVisibility(View.GONE);
                shapeList.setVisibility(View.GONE);
                opacitySeekBar.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                if(eyesList.getVisibility() == View.GONE) eyesList.setVisibility(View.VISIBLE);
                else eyesList.setVisibility(View.GONE);
                break;
            case R.id.icblend:
                // This case toggles blendList, the 174-item list filled from the collection
                // arrays.
                titleText.setText("EYES");
                browList.setVisibility(View.GONE);
                shapeList.setVisibility(View.GONE);
                scarList.setVisibility(View.GONE);
                hideList.setVisibility(View.GONE);
                eyesList.setVisibility(View.GONE);
                opacitySeekBar.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                if(blendList.getVisibility() == View.GONE) blendList.setVisibility(View.VISIBLE);
                else blendList.setVisibility(View.GONE);
                break;
            case R.id.icsrc:
                // This case toggles scarList, the list filled from the scar arrays.
                titleText.setText("SCAR");
                browList.setVisibility(View.GONE);
                blendList.setVisibility(View.GONE);
                shapeList.setVisibility(View.GONE);
                hideList.setVisibility(View.GONE);
                eyesList.setVisibility(View.GONE);
                opacitySeekBar.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                if(scarList.getVisibility() == View.GONE) scarList.setVisibility(View.VISIBLE);
                else scarList.setVisibility(View.GONE);
                break;
            case R.id.ichide:
                // This case toggles hideList, the list filled from the piercing arrays through
                // StickerAdapter.
                titleText.setText("HIDE");
                browList.setVisibility(View.GONE);
                blendList.setVisibility(View.GONE);
                scarList.setVisibility(View.GONE);
                shapeList.setVisibility(View.GONE);
                eyesList.setVisibility(View.GONE);
                opacitySeekBar.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                if(hideList.getVisibility() == View.GONE) hideList.setVisibility(View.VISIBLE);
                else hideList.setVisibility(View.GONE);
                break;
            case R.id.icopicit:
                // The seek bar is toggled the same way as the lists. Showing it again keeps its
                // last progress, so the photo keeps whatever alpha was set before.
                titleText.setText("OPICITY");
                browList.setVisibility(View.GONE);
                blendList.setVisibility(View.GONE);
                scarList.setVisibility(View.GONE);
                shapeList.setVisibility(View.GONE);
                eyesList.setVisibility(View.GONE);
                hideList.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                if(opacitySeekBar.getVisibility() == View.GONE) opacitySeekBar.setVisibility(View.VISIBLE);
                else opacitySeekBar.setVisibility(View.GONE);
                break;
            // This case leaves the panels and the title unchanged. The application context only
            // supplies the package for the component. The launch goes through this activity's
            // startActivity, so Fontset opens in this activity's task and no new-task flag is
            // needed.
            case R.id.ictextview:
                Intent intent = new Intent(getApplicationContext(), Fontset.class);
                startActivity(intent);
                break;
            case R.id.iceffct:
                // This case toggles effectList, the list built from the thumbnail array alone.
                titleText.setText("EFFCTS");
                browList.setVisibility(View.GONE);
                blendList.setVisibility(View.GONE);
                scarList.setVisibility(View.GONE);
                shapeList.setVisibility(View.GONE);
                eyesList.setVisibility(View.GONE);
                hideList.setVisibility(View.GONE);
                opacitySeekBar.setVisibility(View.GONE);
                if(effectList.getVisibility() == View.GONE) effectList.setVisibility(View.VISIBLE);
                else effectList.setVisibility(View.GONE);
                break;
            case R.id.savephoto:

                    // Both overlays are switched out of edit mode before the capture below, so
                    // they are drawn with edit mode off. A null overlay is skipped.
                    if(overlayView != null)   overlayView.setInEdit(false);


                if(overlayTextView != null) overlayTextView.setInEdit(false);
                // The bitmap takes captureFrame's current size. If the frame has not been laid out
                // yet, its width or height is 0, and createBitmap throws IllegalArgumentException
                // for a zero dimension.
                Bitmap bitmap = Bitmap.createBitmap(captureFrame.getWidth(),
                        captureFrame.getHeight(), Bitmap.Config.ARGB_8888);
                // draw() renders the frame and all its child views into the bitmap on the UI
                // thread, including overlays placed inside the frame.
                captureFrame.draw(new Canvas(bitmap));
                // The capture stays reachable through this field after the save case ends, and the
                // next save replaces it.
                savedBitmap = bitmap;
                Log.v("TAG", "saveImageInCache is called");

                // Get the external storage directory path
                File path = Environment.getExternalStorageDirectory();

                // The folder sits directly under the external storage root. mkdirs() returns false
                // when the folder already exists, and that result is not checked; if the folder
                // cannot be created, the write below fails instead.
                File dir = new File(path.getAbsolutePath() + "/Fight Photo");
                dir.mkdirs();

                // Create a name for the saved image
                @SuppressLint("SimpleDateFormat") String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";

                // Create the file
                File destFile = new File(dir, fileName);
                destFile.renameTo(destFile);
                // Create a URI to reference the saved image
                String uri = "file://" + path.getAbsolutePath() + "/Fight Photo/" + fileName;
                // This path is built from the same parts as destFile. The file name has the form
                // yyyyMMdd_HHmmss.jpg, which is 19 characters, so two saves within the same second
                // produce the same name and point at the same file.
                savedImagePath = path.getAbsolutePath() + "/Fight Photo/" + fileName;
                Log.d("cache uri=", uri);
                // scanFile returns at once and the scan runs asynchronously. Passing null for the
                // MIME types lets the scanner infer the type from the .jpg extension. Scan results
                // go to a MediaScanListener built with this activity.
                MediaScannerConnection.scanFile(this,
                        new String[]{savedImagePath},
                        null,
                        new MediaScanListener(this));


                // JPEG quality 100 is the top of the 0 to 100 range. JPEG has no alpha channel, so
                // transparent areas of the capture are not kept as transparent. If a file with the
                // same name already exists, FileOutputStream truncates it and overwrites it.
                // The stream closes even when compress or flush throws; a failed write stops here.
                try (OutputStream fOut = new FileOutputStream(destFile)) {
                    // Compress image to JPEG and write it to the file
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

                    // The try-with-resources closes the stream after this flush, whether or not
                    // flush or compress throws.
                    fOut.flush();


                } catch (Exception e) {
                    // A failure prints the stack trace and shows a short toast. The break then
                    // skips the success toast and the gallery launch, and leaves savedBitmap and
                    // savedImagePath set to this attempt's values.
                    e.printStackTrace();
                    Toast.makeText(this, "image not saved", Toast.LENGTH_SHORT).show();
                    break;
                }
                // This line is reached only when opening, compressing and flushing the file all
                // completed without an exception.
                Toast.makeText(this, "images save", Toast.LENGTH_SHORT).show();
                // The gallery screen opens on top of this activity, which stays in the back stack.
                // It can read the new file's location from the static savedImagePath.
                Intent intent1 = new Intent(this, PLATER_galarysaveActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Views hold a reference to the context they were inflated with. Leaving them in static fields
     * would keep this destroyed activity and its bitmaps reachable, so they are set to null here;
     * savedImagePath is a plain string and is kept.
     */
    @Override
    public void onDestroy() {
        // The super call comes first, and the static fields are cleared after it. Another screen
        // reading these fields after this point sees null until a new instance runs onCreate.
        super.onDestroy();
        photoView = null;
        overlayView = null;
        editFrame = null;
        captureFrame = null;
        overlayTextView = null;
    }

}
