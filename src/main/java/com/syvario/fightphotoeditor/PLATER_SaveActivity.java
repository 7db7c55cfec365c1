/*
 * Lists every entry in the Fight Photo folder at the external storage root as a vertical list. The
 * paths are gathered once at creation into savedPaths and handed, together with this activity, to
 * SavedPhotoAdapter. If the folder is missing, the list stays empty.
 */
package com.syvario.fightphotoeditor;

import android.os.Bundle;
import android.os.Environment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.picker.SavedPhotoAdapter;

import java.io.File;
import java.util.ArrayList;

public class PLATER_SaveActivity extends AppCompatActivity
{
    public RecyclerView savedList;
    public ArrayList<String> savedPaths =new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plater_activity_save);
        getSupportActionBar().hide();
        savedList=findViewById(R.id.rv_viewr);
        File f=new File(Environment.getExternalStorageDirectory(),"Fight Photo");
        // isDirectory is false when the folder does not exist yet, such as before any camera shot,
        // so the screen shows an empty list rather than failing.
        if (f.isDirectory())
        {
            File[] files = f.listFiles();
            // Files are added in the order listFiles returns them, which is not sorted. A listing
            // that fails gives null and leaves the list empty.
            for (int i = 0; files != null && i < files.length; i++)
            {
                // Absolute paths are stored with no filter, so subfolders and files of any type
                // are included too.
                savedPaths.add(files[i].getAbsolutePath());
            }
        }
        LinearLayoutManager llm=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        savedList.setLayoutManager(llm);
        SavedPhotoAdapter sa=new SavedPhotoAdapter(this,savedPaths);
        savedList.setAdapter(sa);
    }
}
