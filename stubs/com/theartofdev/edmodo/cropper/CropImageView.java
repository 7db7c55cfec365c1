/*
 * Stand-in for the image cropper's CropImageView: only the two nested types the home screen uses,
 * under their shrunk names.
 */
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {
    /**
     * When the crop guidelines show.
     */
    public enum d_2 {
        ON
    }

    /**
     * A crop result; c is the uri of the cropped image.
     */
    public static class b_2 {
        public Uri c;
    }
}
