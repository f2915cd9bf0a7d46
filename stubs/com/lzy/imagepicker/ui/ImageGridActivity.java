// Stand-in for the lzy ImagePicker library.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.R;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the lzy ImagePicker library's picker screen: a grid of the device's images
 * (MediaStore), newest first. In multi mode taps toggle images up to the select limit and the
 * button returns them; in single mode a tap returns that image, cut to the focus shape and scaled
 * to the output size when crop is on. The result (RESULT_OK) holds an ArrayList of ImageItem under
 * ImagePicker.EXTRA_RESULT_ITEMS. Started with a content Uri as its data (the video library
 * stand-in does so) it lists that collection instead, one pick, leaving out files larger than
 * the long extra "max_size".
 */
public class ImageGridActivity extends Activity {
    private final ArrayList<ImageItem> items = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private ImagePicker picker;
    private boolean multi;
    private boolean crop;
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        Uri source = getIntent().getData();
        multi = source == null && picker.isMultiMode();
        crop = source == null && !multi && picker.isCrop();
        load(source == null ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : source,
                getIntent().getLongExtra("max_size", Long.MAX_VALUE));
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        adapter = new BaseAdapter() {
            public int getCount() { return items.size(); }
            public Object getItem(int position) { return items.get(position); }
            public long getItemId(int position) { return position; }

            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String path = items.get(position).path;
                ImageLoader loader = picker.getImageLoader();
                if (loader != null) {
                    loader.displayImage(ImageGridActivity.this, path, view, cell, cell);
                } else {
                    Glide.with(ImageGridActivity.this).load(new File(path)).override(cell, cell).centerCrop().into(view);
                }
                view.setAlpha(selected.contains(items.get(position)) ? 0.4f : 1f);
                return view;
            }
        };
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> pick(items.get(position)));
        TextView empty = new TextView(this);
        empty.setText(R.string.ip_picker_empty);
        empty.setPadding(cell / 4, cell / 4, cell / 4, cell / 4);
        grid.setEmptyView(empty);
        done = new Button(this);
        done.setOnClickListener(v -> finishWith(selected));
        done.setVisibility(multi ? View.VISIBLE : View.GONE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(empty);
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateDone();
    }

    private void load(Uri uri, long maxSize) {
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE};
        try (Cursor c = getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = c.getString(0);
                item.size = c.getLong(1);
                if (item.path != null && item.size <= maxSize) {
                    items.add(item);
                }
            }
        }
    }

    private void pick(ImageItem item) {
        if (!multi) {
            // With crop on, single mode here cuts the image's centre to the focus shape and
            // returns at once. The library instead opens its crop screen, where the user places
            // the image inside the focus frame.
            finishWith(Collections.singletonList(crop ? crop(item) : item));
            return;
        }
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, getString(R.string.ip_picker_limit, picker.getSelectLimit()), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText(getString(R.string.ip_picker_done, selected.size(), picker.getSelectLimit()));
        done.setEnabled(!selected.isEmpty());
    }

    /** The image cut to the focus width:height shape around its centre and scaled to outPutX × outPutY. */
    private ImageItem crop(ImageItem item) {
        Bitmap source;
        try (FileInputStream in = new FileInputStream(item.path)) {
            source = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            source = null;
        }
        if (source == null) {
            return item;
        }
        float shape = picker.getFocusWidth() / (float) picker.getFocusHeight();
        int w = Math.min(source.getWidth(), Math.round(source.getHeight() * shape));
        int h = Math.min(source.getHeight(), Math.round(w / shape));
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        Bitmap out = Bitmap.createScaledBitmap(cut, picker.getOutPutX(), picker.getOutPutY(), true);
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            return item;
        }
        ImageItem cropped = new ImageItem();
        cropped.path = file.getAbsolutePath();
        cropped.size = file.length();
        return cropped;
    }

    private void finishWith(List<ImageItem> picked) {
        // The result code here is RESULT_OK. The library's picker answers with its own
        // ImagePicker.RESULT_CODE_ITEMS, which this stub's ImagePicker does not define.
        setResult(RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(picked)));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (picker.getImageLoader() != null) {
            picker.getImageLoader().clearMemoryCache();
        }
    }
}
