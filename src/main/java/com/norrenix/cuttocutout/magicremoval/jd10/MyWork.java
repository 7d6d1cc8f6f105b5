/*
 * Lists the My Work folder, sorts the files by last-modified time with the newest first, and shows
 * each in a grid cell that Glide loads. The grid's empty view appears when there are no files.
 */
package com.norrenix.cuttocutout.magicremoval.jd10;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norrenix.cuttocutout.magicremoval.jd10.utils.common.FileStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The pictures saved in the My Work folder, newest first, or a message when there are none.
 */
public class MyWork extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        // listFiles returns null when the folder cannot be listed; the next line turns that into
        // an empty list.
        File[] files = FileStore.getMyWorkDir(this).listFiles();
        List<File> pictures = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        Collections.sort(pictures, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Comparing b before a gives descending order: a file modified at 2000 ms comes
                // before one at 1000 ms. Long.compare avoids the overflow of subtracting longs.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        GridView grid = findViewById(R.id.work_grid);
        grid.setEmptyView(findViewById(R.id.work_empty));
        // Resource id 0 is passed because getView builds its own ImageView and never inflates.
        grid.setAdapter(new ArrayAdapter<File>(this, 0, pictures) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) convertView;
                // Recycled cells are reused as they are; only new ones get the 400-pixel-high
                // layout params.
                if (view == null) {
                    view = new ImageView(MyWork.this);
                    view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
                }
                // Glide decodes off the main thread, and on a recycled cell it replaces that
                // view's earlier request.
                Glide.with(MyWork.this).load(getItem(position)).into(view);
                return view;
            }
        });
    }
}
