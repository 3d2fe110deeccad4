/*
 * Connects the add-user-info screen's views to the activity. bind looks up sixteen views by
 * resource id in the source and stores each one in the matching field of the target activity.
 * unbind sets the same sixteen fields back to null. The fields hold views only between a bind call
 * and the matching unbind.
 */
package com.velrarix.activitys.loginreggister;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrarix.R;

/**
 * T may be AddUseInfoActivity or any subclass, so the same binder fills the inherited fields of a
 * subclass.
 */
public class AddUseInfoActivity$$ViewBinder<T extends AddUseInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of calls first finds the view by id with findRequiredView, which throws with the
    // quoted field description when the id is absent from the source. castView then casts the view
    // to the field's declared type. A layout change that drops or retypes one of these ids
    // therefore fails here, at bind time, rather than at first use.
    View view;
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
    view = finder.findRequiredView(source, R.id.jobLine, "field 'jobLine'");
    target.jobLine = finder.castView(view, R.id.jobLine, "field 'jobLine'");
    // Field names do not always match their ids: jobEt comes from R.id.job and birthdayTv from
    // R.id.birthday. Renaming either id must be mirrored both here and in the activity's @Bind
    // annotations.
    view = finder.findRequiredView(source, R.id.job, "field 'jobEt'");
    target.jobEt = finder.castView(view, R.id.job, "field 'jobEt'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthdayTv'");
    target.birthdayTv = finder.castView(view, R.id.birthday, "field 'birthdayTv'");
    view = finder.findRequiredView(source, R.id.identyfyLine, "field 'identyfyLine'");
    target.identyfyLine = finder.castView(view, R.id.identyfyLine, "field 'identyfyLine'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view = finder.findRequiredView(source, R.id.identyfyImg, "field 'identyfyImg'");
    target.identyfyImg = finder.castView(view, R.id.identyfyImg, "field 'identyfyImg'");
    view = finder.findRequiredView(source, R.id.birth_line, "field 'birthLine'");
    target.birthLine = finder.castView(view, R.id.birth_line, "field 'birthLine'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind filled, in the same order, so the activity stops holding view
    // references once unbound. Any later read of these fields gets null.
    target.userAvatar = null;
    target.userAvatarline = null;
    target.nickName = null;
    target.mydataLayoutNickname = null;
    target.maleImg = null;
    target.mydataLayoutMale = null;
    target.femaleImg = null;
    target.mydataLayoutFemale = null;
    target.mydataLayoutSex = null;
    target.jobLine = null;
    target.jobEt = null;
    target.birthdayTv = null;
    target.identyfyLine = null;
    target.ok = null;
    target.identyfyImg = null;
    target.birthLine = null;
  }
}
