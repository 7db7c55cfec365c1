/*
 * Stand-in for the image cropper's CropImageView: only the two nested types the home screen uses.
 */
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {
    /**
     * When the crop guidelines show.
     */
    public enum Guidelines {
        /**
         * Only ON here; the cropper adds OFF, ON_TOUCH.
         */
        ON
    }

    /**
     * A crop result: the uri of the cropped image.
     */
    public static class CropResult {
        public final Uri uri;

        public CropResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
