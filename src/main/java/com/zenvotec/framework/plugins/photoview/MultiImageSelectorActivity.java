/*
 * Reads every image path from the MediaStore once in onCreate and shows them in a three-column
 * grid. Taps go to onImageClick, which in mode 0 returns at once; in mode 1 it toggles the path in
 * selected, capped at maxNum. Each toggle redraws the grid's check marks and the submit button's
 * count. finishWithResult hands selected back to the activity that called startSelect.
 */
package com.zenvotec.framework.plugins.photoview;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvotec.framework.R;
import com.zenvotec.framework.util.sys.view.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Picks pictures from the device's images, newest first. Mode 0 returns the tapped picture at
 * once; mode 1 toggles up to maxNum pictures and returns them on the submit button. The paths come
 * back in the "select_result" string-list extra with RESULT_OK.
 */
public class MultiImageSelectorActivity extends AppCompatActivity {
    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    /**
     * Defaults used when the extras are missing: 9 pictures and mode 1.
     */
    private int maxNum, mode;
    private TextView btnSubmit;
    private BaseAdapter adapter;

    /**
     * These extra keys must match the ones read in onCreate.
     */
    public static void startSelect(Activity activity, int requestCode, int maxNum, int mode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("max_select_count", maxNum);
        intent.putExtra("select_count_mode", mode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multi_image_activity_selector);
        maxNum = getIntent().getIntExtra("max_select_count", 9);
        mode = getIntent().getIntExtra("select_count_mode", 1);
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        btnSubmit = findViewById(R.id.btnSubmit);
        // The submit button shows only in mode 1; mode 0 returns from onImageClick instead.
        btnSubmit.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        btnSubmit.setOnClickListener(v -> finishWithResult());
        // DATA holds each file path, and sorting by DATE_ADDED descending puts the newest first. A
        // null cursor leaves the list empty, which shows the empty text.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) images.add(cursor.getString(0));
            cursor.close();
        }
        findViewById(R.id.txtEmpty).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        GridView gvImages = findViewById(R.id.gvImages);
        adapter = new ImageAdapter();
        gvImages.setAdapter(adapter);
        gvImages.setOnItemClickListener((parent, view, position, id) -> onImageClick(images.get(position)));
        updateSubmit();
    }

    private void onImageClick(String path) {
        if (mode == 0) {
            selected.add(path);
            finishWithResult();
            return;
        }
        // Tapping a picked picture unpicks it, even at the limit. A new pick past maxNum only
        // shows a toast; e.g. with maxNum 9 and 9 pictures picked, tapping a tenth changes
        // nothing.
        if (selected.contains(path)) selected.remove(path);
        else if (selected.size() < maxNum) selected.add(path);
        else ToastUtil.showShortToast(this, String.format(Locale.CHINESE, "最多只能选择%d张图片", maxNum));
        // Redraws every cell so the check marks match selected.
        adapter.notifyDataSetChanged();
        updateSubmit();
    }

    private void updateSubmit() {
        btnSubmit.setText(String.format(Locale.CHINESE, "完成(%d/%d)", selected.size(), maxNum));
        // The button is disabled while nothing is picked.
        btnSubmit.setEnabled(!selected.isEmpty());
    }

    private void finishWithResult() {
        // selected keeps tap order, so the result lists the paths in the order they were picked.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", selected));
        finish();
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell keeps its inflated layout; only the image size, picture and check
            // mark are bound again.
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.multi_image_item_image, parent, false);
            ImageView ivImage = view.findViewById(R.id.ivImage);
            // Square cells: three to a row.
            ivImage.getLayoutParams().height = parent.getWidth() / 3;
            // Glide loads the file into the cell and centre-crops it to fill the square.
            Glide.with(MultiImageSelectorActivity.this).load(new File(images.get(position))).centerCrop().into(ivImage);
            TextView txtCheck = view.findViewById(R.id.txtCheck);
            txtCheck.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
            // A picked picture's mark takes the primary colour, an unpicked one stays dim.
            txtCheck.setBackgroundColor(selected.contains(images.get(position))
                    ? ContextCompat.getColor(MultiImageSelectorActivity.this, R.color.colorPrimary) : 0x80000000);
            return view;
        }
    }
}
