/*
 * Connects the three views TixianActivity uses (the card list, its pull-to-refresh wrapper and the
 * withdraw button) by finding each by id in the source and casting it into the matching field, and
 * unbind sets those fields back to null.
 */
package com.velrarix.activitys.menu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrarix.R;

public class TixianActivity$$ViewBinder<T extends TixianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = finder.castView(view, R.id.refreshlayout, "field 'refreshlayout'");
    view = finder.findRequiredView(source, R.id.tixian, "field 'tixian'");
    target.tixian = finder.castView(view, R.id.tixian, "field 'tixian'");
  }

  /**
   * Runs when the views go away, so later code in the activity, such as a posted callback, can
   * find these fields null.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.refreshlayout = null;
    target.tixian = null;
  }
}
