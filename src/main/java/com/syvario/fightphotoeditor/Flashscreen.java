/*
 * Shows a full-screen splash layout with no title bar or action bar, then after a two-second delay
 * opens the main screen and closes itself.
 */
package com.syvario.fightphotoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class Flashscreen extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, so this call must stay ahead
        // of setting the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.plater_activity_flashscreen);
        getSupportActionBar().hide();

        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run() {

                Intent intent = new Intent(Flashscreen.this,PLATER_MainActivity.class);
                startActivity(intent);
                // Finishing takes the splash off the back stack, so Back on the main screen does
                // not return here.
                finish();
            }
        },2000);
    }
}
