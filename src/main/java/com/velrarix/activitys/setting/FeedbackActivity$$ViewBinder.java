/*
 * Binds the feedback text box and its remaining-length label onto FeedbackActivity by resource ID,
 * and nulls both in unbind. Both lookups are required, so a layout missing either ID fails when
 * binding.
 */
package com.velrarix.activitys.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrarix.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_et, "field 'feedbackEdit'");
    target.feedbackEdit = finder.castView(view, R.id.feedback_et, "field 'feedbackEdit'");
    view = finder.findRequiredView(source, R.id.length_tv_tip, "field 'lenthTipText'");
    target.lenthTipText = finder.castView(view, R.id.length_tv_tip, "field 'lenthTipText'");
  }

  @Override public void unbind(T target) {
    target.feedbackEdit = null;
    target.lenthTipText = null;
  }
}
