/*
 * Wires the exam screen's layout views into the matching fields of a SubjectsExamingActivity, and
 * clears them again. bind looks up each id in the given source, casts the view to the field's
 * declared type and assigns it. unbind nulls the same twelve fields, so the activity stops holding
 * its views.
 */
package com.velrarix.activitys.loginreggister;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrarix.R;
import com.velrarix.lib.view.NoScrollGridView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class SubjectsExamingActivity$$ViewBinder<T extends SubjectsExamingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls is a required lookup followed by a cast. Through ButterKnife's Finder, a
   * missing id or a view of the wrong type fails here, and the quoted string names the field in
   * that error. R.id.time_limit fills timeLimit, R.id.sliding_layout fills mLayout and
   * R.id.arrow_down fills arrowDown.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.page, "field 'page'");
    target.page = finder.castView(view, R.id.page, "field 'page'");
    view = finder.findRequiredView(source, R.id.pageLine, "field 'pageLine'");
    target.pageLine = finder.castView(view, R.id.pageLine, "field 'pageLine'");
    view = finder.findRequiredView(source, R.id.time_limit, "field 'timeLimit'");
    target.timeLimit = finder.castView(view, R.id.time_limit, "field 'timeLimit'");
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.sliding_layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.arrow_down, "field 'arrowDown'");
    target.arrowDown = finder.castView(view, R.id.arrow_down, "field 'arrowDown'");
    view = finder.findRequiredView(source, R.id.rightNum, "field 'rightNumTv'");
    target.rightNumTv = finder.castView(view, R.id.rightNum, "field 'rightNumTv'");
    view = finder.findRequiredView(source, R.id.errorNum, "field 'errorNumTv'");
    target.errorNumTv = finder.castView(view, R.id.errorNum, "field 'errorNumTv'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.dragView, "field 'dragView'");
    target.dragView = finder.castView(view, R.id.dragView, "field 'dragView'");
  }

  /**
   * Clears every field that bind set, in the same order. After this the target must not touch
   * these views until it is bound again.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.backBtn = null;
    target.title = null;
    target.page = null;
    target.pageLine = null;
    target.timeLimit = null;
    target.mLayout = null;
    target.arrowDown = null;
    target.rightNumTv = null;
    target.errorNumTv = null;
    target.list = null;
    target.dragView = null;
  }
}
