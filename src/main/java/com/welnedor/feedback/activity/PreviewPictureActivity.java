/*
 * Shows a list of image paths as horizontal pages, one page per swipe thanks to the
 * PagerSnapHelper. start packs the paths and a starting index into the intent under image_path and
 * image_index, the keys that onCreate reads back. With no paths the activity finishes. Otherwise a
 * PreviewAdapter shows them from the given index, and its clicks go to a PreviewCloseListener.
 */
package com.welnedor.feedback.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

import java.util.ArrayList;

import feedback.ui.ContextWrappingActivity;
import feedback.ui.PreviewCloseListener;

import adapters.BaseAdapter;
import adapters.PreviewAdapter;

public class PreviewPictureActivity extends ContextWrappingActivity {
    public static final int DEFAULT_RES = 0x00;

    public RecyclerView recyclerView;

    public static void start(Activity activity, ArrayList<String> paths, int position) {
        Intent intent = new Intent(activity, PreviewPictureActivity.class);
        // The list is stored as an ArrayList of strings, which getStringArrayListExtra in onCreate
        // reads back under the same key.
        intent.putExtra("image_path", paths);
        intent.putExtra("image_index", position);
        activity.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_picture);
        recyclerView = findViewById(R.id.recyclerView);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        ArrayList<String> paths = getIntent().getStringArrayListExtra("image_path");
        // A missing index opens the first picture.
        int index = getIntent().getIntExtra("image_index", 0);
        if (null == paths || paths.size() == 0) {
            finish();
        } else {
            BaseAdapter adapter = new PreviewAdapter(paths);
            recyclerView.setAdapter(adapter);
            // The index is applied only after the adapter is set, so the list has items to scroll
            // to.
            recyclerView.scrollToPosition(index);

            adapter.clickListener = new PreviewCloseListener(this);
        }
    }
}
