/*
 * Stand-in for Glide, which no registry here serves as a usable jar: with(..).load(resId).into(view)
 * shows that drawable in the view at once.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.widget.ImageView;

public class Glide {
    public int resourceId;

    public static Glide with(Activity activity) {
        return new Glide();
    }

    public Glide load(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public void into(ImageView view) {
        // Shown at once; Glide normally finishes the load later.
        view.setImageResource(resourceId);
    }
}
