/*
 * Shows the image at the path kept in the editor's static savedImagePath, with back and home
 * buttons. The behaviour of those buttons lives in separate listener classes that are given this
 * activity.
 */
package com.syvario.fightphotoeditor;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.ui.GalleryBackClickListener;
import app.editor.ui.GalleryHomeClickListener;

public class PLATER_galarysaveActivity extends AppCompatActivity {
    public ImageView cardImage, homeButton, backButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plater_activity_galarysave);
        getSupportActionBar().hide();
        cardImage = findViewById(R.id.cardIm_view);
        homeButton = findViewById(R.id.home);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new GalleryBackClickListener(this));

        homeButton.setOnClickListener(new GalleryHomeClickListener(this));
        // setImageURI accepts a plain file path as well as a content or file URI. The path is read
        // once at creation, so a later change to savedImagePath does not update the view.
        cardImage.setImageURI(Uri.parse(PLATER_EditphotoActivity.savedImagePath));
    }
}
