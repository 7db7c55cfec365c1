/*
 * The home screen takes an image from the gallery or the camera, sends it through a crop screen
 * and hands the cropped bitmap to the photo editor. Every step returns through onActivityResult
 * and is told apart by its request code. A gallery pick (200) and a camera shot (10) both call
 * startCrop, which launches the cropper with code 203. The 203 result loads the bitmap into the
 * static pickedBitmap before the editor opens. Storage and camera permissions are asked for at
 * creation and answered through onRequestPermissionsResult and canAskAgain. bindButtons wires the
 * five home buttons, and the camera button shares cameraImageUri with the result handler.
 */
package com.syvario.fightphotoeditor;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.PermissionResultRunnable;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PLATER_MainActivity extends AppCompatActivity
{
    public ImageView galleryButton, cameraButton, creationButton, shareButton, moreButton;
    /**
     * Set from the crop result just before the editor starts. Because it is static, it outlives
     * this activity instance.
     */
    public static Bitmap pickedBitmap;
    /**
     * The content URI of the MediaStore row made for the next camera shot. The camera button sets
     * it, and it is read when result code 10 arrives.
     */
    public Uri cameraImageUri;
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code of the library's image picker. getPickImageResultUri pulls the
        // chosen image's URI out of the returned data.
        if (requestCode == 200 && resultCode == RESULT_OK)
        {
            Uri u= CropImage.getPickImageResultUri(this,data);
            startCrop(u);
        }
        if (requestCode == 10 && resultCode == RESULT_OK)
        {

            // The camera writes into the URI it was given as EXTRA_OUTPUT, so the crop source is
            // the stored cameraImageUri and not anything in data.
            startCrop(cameraImageUri);
        }
        // Unlike the other branches, this one reads the crop result before checking resultCode. A
        // null data gives a null cropResult.
        if (requestCode == 203)
        {

            CropImageView.CropResult cropResult;
            if (data != null) cropResult = (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            else cropResult=null;
            if (resultCode == RESULT_OK)
            {
                try
                {
                    // getBitmap decodes the full image through the content resolver. On an
                    // IOException the error is only printed and the editor is not opened.
                    pickedBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(),
                            cropResult.getUri());
                    startActivity(new Intent(PLATER_MainActivity.this,
                            PLATER_EditphotoActivity.class));
                } catch(IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plater_activity_main);
        getSupportActionBar().hide();
        // Below API 23 permissions are granted at install, so the buttons are bound at once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED)
            {
                // All three permissions are asked for together even when only one is missing. Code
                // 100 routes the answer to onRequestPermissionsResult.
                int permsRequestCode = 100;
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                requestPermissions(perms, permsRequestCode);
                // The buttons are bound here without waiting for the answer. A full grant later
                // calls bindButtons again, which finds the same views and puts new listeners in
                // place of the old ones.
                bindButtons();
            }
            else
                bindButtons();
        }
        else
            bindButtons();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults)
    {

        // An interrupted request comes back with empty arrays and counts as cancelled.
        if(requestCode == 100 && grantResults.length == 3)
        {
            // Results are read by position, matching the read, write, camera order of the
            // requested array.
            boolean readPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean cameraPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            if(readPermission && writePermission && cameraPermission)
            {
                bindButtons();
            }
            // Ask again while a denied permission may still be asked for; one denied for good,
            // or never granted on this platform, is answered at once and would loop.
            else if(canAskAgain(permissions, grantResults))
            {
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                int permsRequestCode = 100;
                // Each new request comes back here with code 100.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    validateRequestPermissionsRequestCode(permsRequestCode);
                    requestPermissions(perms, permsRequestCode);
                }
                else
                {
                    // Below API 23 no system dialog is shown. Instead a PermissionResultRunnable
                    // carrying the same permissions and code is posted to the main thread.
                    new Handler(Looper.getMainLooper()).post(new PermissionResultRunnable(perms,
                            this, permsRequestCode));
                }
            }
        }
    }

    /**
     * Walks the two parallel arrays and returns true at the first denied permission that still has
     * a rationale to show. For example, results of {granted, denied, granted} with a rationale for
     * the write permission give true. All-granted or empty arrays give false.
     */
    public final boolean canAskAgain(String[] permissions, int[] grantResults)
    {
        for(int i = 0; i < grantResults.length; i++)
        {
            if(grantResults[i] != PackageManager.PERMISSION_GRANTED &&
                    shouldShowRequestPermissionRationale(permissions[i]))
                return true;
        }
        return false;
    }

    public final void startCrop(Uri imageUri)
    {
        // Guidelines are always shown and multi-touch cropping is switched on. validate checks the
        // option values before they are parcelled.
        CropImageOptions cropImageOptions = new CropImageOptions();
        cropImageOptions.guidelines = CropImageView.Guidelines.ON;
        cropImageOptions.multiTouchEnabled = true;
        cropImageOptions.validate();
        cropImageOptions.validate();
        Intent intent = new Intent();
        intent.setClass(this, CropImageActivity.class);
        Bundle bundle = new Bundle();
        // The cropper reads its source URI and options from the bundle stored under
        // CROP_IMAGE_EXTRA_BUNDLE, so these keys must match the ones CropImageActivity reads.
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        // Code 203 brings the crop result back to the third branch of onActivityResult.
        startActivityForResult(intent, 203);
    }

    @Override
    public void onBackPressed()
    {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity. As a result, Back leaves the app instead of going back to earlier screens.
        finishAffinity();
    }

    public final void bindButtons()
    {
        galleryButton = findViewById(R.id.icgelery);
        cameraButton = findViewById(R.id.iccamera);
        creationButton = findViewById(R.id.iccreation);
        shareButton = findViewById(R.id.icshare);
        moreButton = findViewById(R.id.icmore);
        galleryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Opens the library's image source chooser. Its result comes back with code 200.
                CropImage.startPickImageActivity(PLATER_MainActivity.this);
            }
        });
        creationButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                Intent saveRecent = new Intent(PLATER_MainActivity.this,
                        PLATER_SaveActivity.class);
                startActivity(saveRecent);
            }

        });
        shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    // Builds a plain-text message that holds the store listing link for this
                    // package and shows a chooser. Any exception is swallowed, so a failure does
                    // nothing visible.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Fight Photo");
                shareIntent.putExtra(Intent.EXTRA_TEXT,"\n Fight Photo Editior \n\n"+
                        "https://play.google.com/store/apps/details?id="+getPackageName()+
                        "\n\n");
                    startActivity(Intent.createChooser(shareIntent,
                    "choose one"));

                }
                catch(Exception e)
                {
                }


            }
        });
        moreButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The package id here comes from a string resource, not from getPackageName. When
                // no app handles market links, ActivityNotFoundException is caught and nothing
                // happens.
                Uri uri = Uri.parse("market://details?id=" + getString(R.string.consol_name));
                Intent rateAppintent = new Intent(Intent.ACTION_VIEW, uri);
                try
                {
                    startActivity(rateAppintent);
                }
                catch(ActivityNotFoundException e)
                {
                }
            }

        });
        cameraButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The timestamp has one-second resolution, so two shots taken in the same second
                // get the same file name.
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss",
                        Locale.getDefault());
                String currentTimeStamp = sdf.format(new Date());
                // Photos go into a Fight Photo folder at the external storage root, the same
                // folder the saved-photos screen lists.
                File path = new File(Environment.getExternalStorageDirectory().toString() +
                        "/Fight Photo" + File.separator);
                if(!path.exists())
                {
                    path.mkdirs();
                }
                File newFile = new File(path, "IMG" + currentTimeStamp + ".jpg");
                ContentValues contentValues = new ContentValues();
                // Inserting a row whose DATA column is the planned file path gives back a content
                // URI the camera app can write to. The grant flags let that app read and write the
                // URI.
                contentValues.put(MediaStore.Images.Media.DATA, newFile.getAbsolutePath());
                cameraImageUri = getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Code 10 returns to onActivityResult, which crops the file behind cameraImageUri.
                startActivityForResult(takePictureIntent, 10);
            }
        });
    }

}
