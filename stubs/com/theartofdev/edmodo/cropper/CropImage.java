/*
 * Stand-in for the image cropper's CropImage helpers: the image pick, its uri, and the activity
 * result that CropImageActivity hands back under "CROP_IMAGE_EXTRA_RESULT".
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class CropImage {
    /**
     * Starts the pick of an image; the answer comes back with request code 200.
     */
    public static void startPickImageActivity(Activity activity) {
        // Gallery only; the cropper's version also offers camera apps in a chooser.
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 200);
    }

    /**
     * The uri of the picked image.
     */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        // Always data's uri; the cropper gives the camera capture uri when data is null.
        return data.getData();
    }

    public static class ActivityResult extends CropImageView.CropResult implements Parcelable {
        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(Uri.CREATOR.createFromParcel(in));
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };

        public ActivityResult(Uri uri) {
            super(uri);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Uri.writeToParcel(dest, getUri());
        }
    }
}
