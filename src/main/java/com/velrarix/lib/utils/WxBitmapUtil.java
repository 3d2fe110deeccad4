package com.velrarix.lib.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Turns a bitmap into PNG bytes, e.g. for a share thumbnail.
 */
public class WxBitmapUtil {

    /** Compresses bmp to PNG bytes; recycles bmp afterwards when needRecycle is true. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
