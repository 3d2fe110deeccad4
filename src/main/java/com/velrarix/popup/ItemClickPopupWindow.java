/*
 * Every choice goes through showPopup on the one shared instance. It first dismisses any popup
 * still held, then inflates popup_select and labels its three text views. It wires their clicks
 * and shows a full-width popup at the bottom of the anchor's window. Each click path, cancel
 * included, calls dismissPopup before anything else, so mPopupWindow is already null when the
 * listener runs. A listener may therefore open another popup at once. Only one popup is ever held,
 * because all callers share instance.
 */
package com.velrarix.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrarix.R;
import com.velrarix.listener.OnItemClickListener;

/**
 * Bottom popup with two choices and a cancel item. A choice dismisses the popup and reports its
 * id ("album"/"camera" or "sharechat"/"shareScene"); cancel only dismisses.
 */
public class ItemClickPopupWindow {

    /**
     * Created on the first getInstance call and shared by every caller, so a new popup from any
     * screen closes the one before it.
     */
    private static ItemClickPopupWindow instance;

    /**
     * The popup last built by showPopup, or null after dismissPopup; it is assigned only after all
     * three click handlers are wired.
     */
    private PopupWindow mPopupWindow;

    public static synchronized ItemClickPopupWindow getInstance() {
        if (instance == null) {
            instance = new ItemClickPopupWindow();
        }
        return instance;
    }

    public void createSelectPicturePopup(Activity activity, View anchor, OnItemClickListener listener) {
        showPopup(activity, anchor, "从相册选择", "album", "拍照", "camera", listener);
    }

    public void createShareSelect(Activity activity, View anchor, OnItemClickListener listener) {
        showPopup(activity, anchor, "分享给微信好友", "sharechat", "分享到朋友圈", "shareScene", listener);
    }

    /** Does nothing when no popup is showing. */
    public void dismissPopup() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // Cleared even when the popup is no longer showing, such as after an outside touch closed
        // it, so a stale window is not held.
        mPopupWindow = null;
    }

    private void showPopup(Activity activity, View anchor, String firstText, final String firstId,
                           String secondText, final String secondId, final OnItemClickListener listener) {
        // Closes a popup from an earlier call first, so two never stack on screen.
        dismissPopup();
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_select, null);
        TextView first = (TextView) view.findViewById(R.id.popup_first);
        TextView second = (TextView) view.findViewById(R.id.popup_second);
        TextView cancel = (TextView) view.findViewById(R.id.popup_cancel);
        first.setText(firstText);
        second.setText(secondText);
        cancel.setText("取消");
        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so the listener finds no popup held and may show
                // a new one.
                dismissPopup();
                listener.onItemClick(firstId);
            }
        });
        second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
                listener.onItemClick(secondId);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        // The last argument makes the popup focusable, so it takes key events such as back.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside or the back key close the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With BOTTOM and offsets 0,0 the popup sits flush with the bottom edge; the anchor only
        // supplies the window to show in.
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
