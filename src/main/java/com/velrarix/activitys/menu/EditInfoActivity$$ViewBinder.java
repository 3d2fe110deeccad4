/*
 * Copies fourteen views from the EditInfoActivity layout into the activity's fields. bind finds
 * each id in source with findRequiredView, and castView converts the view to the type its field
 * declares, such as CircleImageView for userAvatar or LinearLayout for the row containers. The
 * quoted text names the field in the error raised for a missing view. unbind sets the same
 * fourteen fields to null.
 */
package com.velrarix.activitys.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.velrarix.R;

public class EditInfoActivity$$ViewBinder<T extends com.velrarix.activitys.menu.EditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids and field names do not always match, for example user_avatar goes to userAvatar, job to
    // jobEt and birthday to birthdayTv. The description string always uses the field name, not the
    // id.
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.userAvatarline, "field 'userAvatarline'");
    target.userAvatarline = finder.castView(view, R.id.userAvatarline, "field 'userAvatarline'");
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.mydata_layout_nickname, "field 'mydataLayoutNickname'");
    target.mydataLayoutNickname = finder.castView(view, R.id.mydata_layout_nickname, "field 'mydataLayoutNickname'");
    view = finder.findRequiredView(source, R.id.male_img, "field 'maleImg'");
    target.maleImg = finder.castView(view, R.id.male_img, "field 'maleImg'");
    view = finder.findRequiredView(source, R.id.mydata_layout_male, "field 'mydataLayoutMale'");
    target.mydataLayoutMale = finder.castView(view, R.id.mydata_layout_male, "field 'mydataLayoutMale'");
    view = finder.findRequiredView(source, R.id.female_img, "field 'femaleImg'");
    target.femaleImg = finder.castView(view, R.id.female_img, "field 'femaleImg'");
    view = finder.findRequiredView(source, R.id.mydata_layout_female, "field 'mydataLayoutFemale'");
    target.mydataLayoutFemale = finder.castView(view, R.id.mydata_layout_female, "field 'mydataLayoutFemale'");
    view = finder.findRequiredView(source, R.id.mydata_layout_sex, "field 'mydataLayoutSex'");
    target.mydataLayoutSex = finder.castView(view, R.id.mydata_layout_sex, "field 'mydataLayoutSex'");
    view = finder.findRequiredView(source, R.id.job, "field 'jobEt'");
    target.jobEt = finder.castView(view, R.id.job, "field 'jobEt'");
    view = finder.findRequiredView(source, R.id.jobLine, "field 'jobLine'");
    target.jobLine = finder.castView(view, R.id.jobLine, "field 'jobLine'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthdayTv'");
    target.birthdayTv = finder.castView(view, R.id.birthday, "field 'birthdayTv'");
    view = finder.findRequiredView(source, R.id.birth_line, "field 'birthLine'");
    target.birthLine = finder.castView(view, R.id.birth_line, "field 'birthLine'");
    // ok is bound as the TextView the activity declares; the activity's onClick treats it as the
    // confirm button.
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
  }

  /**
   * After this runs, every bound field reads null, so any later access from the activity must not
   * assume the views are still there.
   */
  @Override
  public void unbind(T target) {
    target.userAvatar = null;
    target.userAvatarline = null;
    target.nickName = null;
    target.mydataLayoutNickname = null;
    target.maleImg = null;
    target.mydataLayoutMale = null;
    target.femaleImg = null;
    target.mydataLayoutFemale = null;
    target.mydataLayoutSex = null;
    target.jobEt = null;
    target.jobLine = null;
    target.birthdayTv = null;
    target.birthLine = null;
    target.ok = null;
  }
}
