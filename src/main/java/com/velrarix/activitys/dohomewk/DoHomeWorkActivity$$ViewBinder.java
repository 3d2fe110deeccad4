/*
 * Binds the three views of the homework screen to the activity's fields by resource id through
 * ButterKnife. findRequiredView fails when a view is absent from the layout, and unbind clears
 * each field again.
 */
package com.velrarix.activitys.dohomewk;

import android.view.View;

import butterknife.ButterKnife;

import com.velrarix.R;

public class DoHomeWorkActivity$$ViewBinder<T extends com.velrarix.activitys.dohomewk.DoHomeWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_gv, "field 'imgGv'");
    target.imgGv = finder.castView(view, R.id.img_gv, "field 'imgGv'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view = finder.findRequiredView(source, R.id.check_homework_step, "field 'checkHomeworkStep'");
    target.checkHomeworkStep = finder.castView(view, R.id.check_homework_step, "field 'checkHomeworkStep'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields on unbind is why the activity's TimeLimit callbacks check ok for null
    // before writing to it.
    target.imgGv = null;
    target.ok = null;
    target.checkHomeworkStep = null;
  }
}
