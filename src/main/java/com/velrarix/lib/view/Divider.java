/*
 * Reserves one pixel under each row through getItemOffsets and paints it in onDraw between the
 * list's left and right padding. The context argument is not used.
 */
package com.velrarix.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical-list decoration that draws a 1px grey line below every row except the last shown.
 */
public class Divider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();

    public Divider(Context context) {
        mPaint.setColor(Color.LTGRAY);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every child gets the gap, the last one too, but onDraw fills only the gaps before the
        // last child.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // With 5 visible children, lines go under children 0 to 3.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            int top = parent.getChildAt(i).getBottom();
            c.drawRect(left, top, right, top + 1, mPaint);
        }
    }
}
