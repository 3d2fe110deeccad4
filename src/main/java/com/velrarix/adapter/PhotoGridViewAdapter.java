/*
 * Adapter that draws a list of ImageWh as cropped image cells; refreshAdapter swaps in a new list
 * and redraws, and the image loader fills each cell from its URL.
 */
package com.velrarix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velrarix.R;
import com.velrarix.model.app.ImageWh;

import java.util.List;

/**
 * Grid of homework photos in list order. Each cell loads getPic_url(); an empty URL is a
 * placeholder slot and shows im_fill_bank.
 */
public class PhotoGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<ImageWh> mImageWhs;

    public PhotoGridViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void refreshAdapter(List<ImageWh> mImageWhs) {
        // The list is held by reference, so a caller that changes it later must call
        // refreshAdapter again for the grid to redraw.
        this.mImageWhs = mImageWhs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no list set the grid is empty, so getView never runs on a null list.
        return mImageWhs == null ? 0 : mImageWhs.size();
    }

    @Override
    public Object getItem(int position) {
        return mImageWhs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is only ever an ImageView made below, so the cast holds for recycled cells.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            // 80 dp in pixels; e.g. density 3.0 gives 240 px, and CENTER_CROP then fills the
            // full-width cell without distortion.
            int height = (int) (80 * mContext.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String url = mImageWhs.get(position).getPic_url();
        if (TextUtils.isEmpty(url)) {
            // A recycled cell may still have a load pending for its previous photo.
            ImageLoader.getInstance().cancelDisplayTask(imageView);
            imageView.setImageResource(R.drawable.im_fill_bank);
        } else {
            ImageLoader.getInstance().displayImage(url, imageView);
        }
        return imageView;
    }
}
