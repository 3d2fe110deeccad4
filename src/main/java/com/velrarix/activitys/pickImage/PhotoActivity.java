/*
 * Full-screen pager over a list of pictures from the starting intent, opened at a given index.
 * Each page is a plain ImageView filled by the image loader, and the adapter uses the view itself
 * as the page key.
 */
package com.velrarix.activitys.pickImage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velrarix.R;
import com.velrarix.activitys.BaseNoSwipeActivity;

import java.util.List;

/**
 * Pages through the pictures in "data" (file paths or URLs), starting at "position".
 */
public class PhotoActivity extends BaseNoSwipeActivity {

    private List<String> mImgUrl;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_photo;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "data" extra must be present, since getCount reads its size without a null check.
        mImgUrl = getIntent().getStringArrayListExtra("data");
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImgUrl.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoActivity.this);
                String url = mImgUrl.get(position);
                // A plain file path becomes a file:// URI for the image loader.
                ImageLoader.getInstance().displayImage(url.startsWith("/") ? "file://" + url : url, image);
                // Added to the container before it is returned, as PagerAdapter requires;
                // destroyItem removes it again when the pager drops the page.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the index has pages to land on; ViewPager clamps an index past
        // the end to the last page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
