/*
 * Binds the five result-screen views of a SubjectExamResultActivity to its fields, and clears them
 * again. In bind, each view is looked up in the source by id, where ButterKnife's findRequiredView
 * raises an error naming the field if the id is absent, and is then cast to the field's declared
 * type.
 */
package com.velrarix.activitys.loginreggister;

import android.view.View;

import butterknife.ButterKnife;

import com.velrarix.R;

public class SubjectExamResultActivity$$ViewBinder<T extends com.velrarix.activitys.loginreggister.SubjectExamResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.resultImg, "field 'resultImg'");
    target.resultImg = finder.castView(view, R.id.resultImg, "field 'resultImg'");
    view = finder.findRequiredView(source, R.id.resultContent, "field 'resultContent'");
    target.resultContent = finder.castView(view, R.id.resultContent, "field 'resultContent'");
    view = finder.findRequiredView(source, R.id.resultGrade, "field 'resultGrade'");
    target.resultGrade = finder.castView(view, R.id.resultGrade, "field 'resultGrade'");
    view = finder.findRequiredView(source, R.id.nextBtn, "field 'nextBtn'");
    target.nextBtn = finder.castView(view, R.id.nextBtn, "field 'nextBtn'");
    view = finder.findRequiredView(source, R.id.shareBtn, "field 'shareBtn'");
    target.shareBtn = finder.castView(view, R.id.shareBtn, "field 'shareBtn'");
  }

  /**
   * Nulls every bound field so the activity no longer references its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.resultImg = null;
    target.resultContent = null;
    target.resultGrade = null;
    target.nextBtn = null;
    target.shareBtn = null;
  }
}
