/*
 * Single-picture viewer: the image loader fills one ImageView from the URL in the intent, and
 * tapping the picture closes the screen.
 */
package com.velrarix.activitys.pickImage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velrarix.R;
import com.velrarix.activitys.BaseNoSwipeActivity;

/**
 * Shows one picture ("INTENT_IMAGE_URL_TAG") full screen; a tap closes it. The thumbnail bounds
 * the callers also pass are not used.
 */
public class PhotoSmoothActivity extends BaseNoSwipeActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_photo_smooth;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = (ImageView) findViewById(R.id.image);
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("INTENT_IMAGE_URL_TAG"), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
