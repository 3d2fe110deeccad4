/*
 * Copies the list, the refresh layout, the withdraw text and the root FrameLayout from
 * MyAccountActivity's layout into its fields, and clears them again. bind looks up each view by id
 * and casts it, and ButterKnife raises an error if an id is missing. unbind nulls the same four
 * fields, which is why the activity's delayed refresh code checks for null.
 */
package com.velrarix.activitys.menu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrarix.R;

public class MyAccountActivity$$ViewBinder<T extends com.velrarix.activitys.menu.MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = finder.castView(view, R.id.refreshlayout, "field 'refreshlayout'");
    view = finder.findRequiredView(source, R.id.tixian, "field 'tixian'");
    target.tixian = finder.castView(view, R.id.tixian, "field 'tixian'");
    // The root FrameLayout is bound as well, so the activity can ask it to lay out again after a
    // list row is toggled.
    view = finder.findRequiredView(source, R.id.root_layout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.root_layout, "field 'mFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.refreshlayout = null;
    target.tixian = null;
    target.mFrameLayout = null;
  }
}
