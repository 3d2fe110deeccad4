/*
 * Copies views from the activity's layout into the four TextView fields of an InvateActivity, and
 * clears them again. bind looks up each view by id and casts it to the field's type, and
 * ButterKnife raises an error if an id is missing. unbind sets the same four fields to null, so
 * code that runs after it must not touch them.
 */
package com.velrarix.activitys.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrarix.R;

public class InvateActivity$$ViewBinder<T extends com.velrarix.activitys.menu.InvateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clip_content_text, "field 'clipContent'");
    target.clipContent = finder.castView(view, R.id.clip_content_text, "field 'clipContent'");
    view = finder.findRequiredView(source, R.id.clip_textview, "field 'clipTextview'");
    target.clipTextview = finder.castView(view, R.id.clip_textview, "field 'clipTextview'");
    view = finder.findRequiredView(source, R.id.share_to_get, "field 'shareToGet'");
    target.shareToGet = finder.castView(view, R.id.share_to_get, "field 'shareToGet'");
    view = finder.findRequiredView(source, R.id.invate_rewad, "field 'mInvateRewad'");
    target.mInvateRewad = finder.castView(view, R.id.invate_rewad, "field 'mInvateRewad'");
  }

  /**
   * Clears only the fields that bind set and leaves the activity's other fields as they are.
   */
  @Override public void unbind(T target) {
    target.clipContent = null;
    target.clipTextview = null;
    target.shareToGet = null;
    target.mInvateRewad = null;
  }
}
