/*
 * A text-entry screen with a three-column grid of fonts, a preview text view and a font panel that
 * can be shown or hidden. At creation it finds the views and wires the clicks. The done, menu and
 * colour buttons each get a separate listener object that is given this activity. The keyboard and
 * text buttons are handled by this class's own onClick. The public fields hold the views and the
 * selection state, and the listeners and the adapter reach them through the activity reference
 * they are given.
 */
package com.syvario.fightphotoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.ui.FontColourClickListener;
import app.editor.ui.FontDoneClickListener;
import app.editor.ui.FontMenuClickListener;

import app.editor.picker.FontAdapter;

public class Fontset extends AppCompatActivity implements View.OnClickListener {
    /**
     * Starts as "center", and nothing in this class changes it.
     */
    public String textAlignment="center";
    public static Bitmap drawBitmap;
    public static Canvas drawCanvas;
    public ImageView keyboardButton,doneButton,menuButton,colourButton,textButton;
    public EditText textInput;
    public RelativeLayout fontPanel;
    public RecyclerView fontList;
    public Typeface selectedTypeface;
    public Bitmap previewBitmap;
    public TextView previewText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plater_activity_fontset);
        getSupportActionBar().hide();
        keyboardButton=findViewById(R.id.keybord);
        doneButton=findViewById(R.id.iv_done);
        menuButton=findViewById(R.id.menuu);
        colourButton=findViewById(R.id.colour);
        textButton=findViewById(R.id.tex);
        textInput=findViewById(R.id.editext);
        fontPanel=findViewById(R.id.font);
        fontList=findViewById(R.id.rv_font);
        previewText=findViewById(R.id.textview);

        GridLayoutManager lm=new GridLayoutManager(this,3);
        fontList.setLayoutManager(lm);
        // The adapter is built with this activity, so it holds a reference to the same object that
        // owns the preview and font fields.
        FontAdapter fa=new FontAdapter(this);
        fontList.setAdapter(fa);

        doneButton.setOnClickListener(new FontDoneClickListener(this));
        menuButton.setOnClickListener(new FontMenuClickListener(this));
    colourButton.setOnClickListener(new FontColourClickListener(this));

        keyboardButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        int id=v.getId();
        switch (id){
            case R.id.keybord:
                // Focus is taken first so that the keyboard shown next is bound to the text input.
                textInput.requestFocus();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.tex:
                // Flips the panel between GONE and VISIBLE. An INVISIBLE panel counts as not GONE,
                // so it becomes GONE rather than visible.
                fontPanel.setVisibility(fontPanel.getVisibility()==View.GONE? View.VISIBLE:View.GONE);
                break;
             default:
        }
    }
}
