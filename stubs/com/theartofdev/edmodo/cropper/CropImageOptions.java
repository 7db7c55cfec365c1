/*
 * Stand-in for the image cropper's crop options: only the guidelines and multi-touch settings the
 * home screen sets, and validate(), which checks them.
 */
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions options = new CropImageOptions();
            options.guidelines = CropImageView.Guidelines.values()[in.readInt()];
            options.multiTouchEnabled = in.readInt() != 0;
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };

    /**
     * Starts null here; the cropper's options default to ON_TOUCH.
     */
    public CropImageView.Guidelines guidelines;
    public boolean multiTouchEnabled;

    public void validate() {
        if (guidelines == null) {
            throw new IllegalArgumentException("Guidelines must be set");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
        dest.writeInt(multiTouchEnabled ? 1 : 0);
    }
}
