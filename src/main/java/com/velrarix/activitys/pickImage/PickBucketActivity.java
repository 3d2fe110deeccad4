/*
 * Album picker over the device's media store. loadBuckets groups every picture by bucket once, in
 * onCreate. One item-click handler serves both the bucket list and the picture grid, telling them
 * apart by parent. Picks go into the static Bimp.selected, which SubmitHwActivity drains in
 * onResume, so leaving by "完成" or by back keeps them.
 */
package com.velrarix.activitys.pickImage;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.velrarix.R;
import com.velrarix.activitys.BaseActivity;
import com.velrarix.adapter.PhotoGridViewAdapter;
import com.velrarix.model.app.AppImageBucket;
import com.velrarix.model.app.AppImageItem;
import com.velrarix.model.app.ImageWh;
import com.velrarix.utils.pickimage.Bimp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Album picker: lists the device's pictures by bucket; tapping a bucket shows its pictures, and
 * tapping a picture adds it to (or takes it out of) Bimp.selected. "完成" closes the screen.
 */
public class PickBucketActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Kept in the same order as the names shown in bucketLv, so a list position indexes it
     * directly.
     */
    private List<AppImageBucket> buckets;
    /**
     * The bucket whose pictures the grid is showing; it is set on a bucket tap, before any grid
     * tap can happen.
     */
    private AppImageBucket bucket;
    private ListView bucketLv;
    private GridView imageGv;
    private TextView ok;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pick_bucket;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("相册");
        bucketLv = (ListView) findViewById(R.id.bucket_lv);
        imageGv = (GridView) findViewById(R.id.image_gv);
        ok = (TextView) findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Queried on the main thread each time the screen is created, so the selection flags on
        // the items start fresh.
        buckets = loadBuckets();
        List<String> names = new ArrayList<>();
        for (AppImageBucket b : buckets) {
            names.add(b.bucketName + "（" + b.count + "）");
        }
        bucketLv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        bucketLv.setOnItemClickListener(this);
        imageGv.setOnItemClickListener(this);
    }

    /** The pictures of the media store, grouped by bucket name in query order. */
    private List<AppImageBucket> loadBuckets() {
        Map<String, AppImageBucket> map = new LinkedHashMap<>();
        // Column indexes follow this projection: 0 is the file path and 1 the bucket name. With no
        // selection or sort order, rows arrive in the provider's default order.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(1);
                AppImageBucket b = map.get(name);
                if (b == null) {
                    b = new AppImageBucket();
                    b.bucketName = name;
                    b.imageList = new ArrayList<>();
                    map.put(name, b);
                }
                AppImageItem item = new AppImageItem();
                item.imagePath = cursor.getString(0);
                b.imageList.add(item);
                // count rises with each added item, so it always equals imageList.size().
                b.count++;
            }
            cursor.close();
        }
        // LinkedHashMap keeps buckets in the order of their first picture; e.g. rows A, B, A give
        // buckets A (2) and B (1).
        return new ArrayList<>(map.values());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == bucketLv) {
            bucket = buckets.get(position);
            title.setText(bucket.bucketName);
            List<ImageWh> images = new ArrayList<>();
            for (AppImageItem item : bucket.imageList) {
                ImageWh image = new ImageWh();
                image.setPic_url("file://" + item.imagePath);
                images.add(image);
            }
            // A new adapter for each bucket; its cells are built in imageList order, so a grid
            // position maps to the same index in the bucket.
            PhotoGridViewAdapter adapter = new PhotoGridViewAdapter(this);
            adapter.refreshAdapter(images);
            imageGv.setAdapter(adapter);
            bucketLv.setVisibility(View.GONE);
            imageGv.setVisibility(View.VISIBLE);
        } else {
            AppImageItem item = bucket.imageList.get(position);
            // The flag lives on the item in this screen's bucket list, so tapping a picture twice
            // adds its path and then removes it.
            item.isSelected = !item.isSelected;
            if (item.isSelected) {
                Bimp.selected.add(item.imagePath);
            } else {
                Bimp.selected.remove(item.imagePath);
            }
            // The count is the size of the shared collection, so it includes anything still in it
            // from earlier.
            ok.setText("完成（" + Bimp.selected.size() + "）");
        }
    }

    /** From a bucket's pictures, back goes to the bucket list. */
    @Override
    public void onBackPressed() {
        // The toolbar arrow calls onBackPressed as well, so it too steps back from the grid before
        // closing.
        if (imageGv.getVisibility() == View.VISIBLE) {
            title.setText("相册");
            imageGv.setVisibility(View.GONE);
            bucketLv.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
