/*
 * Binds the four About-screen views onto an AboutActivity by resource ID, and releases them again.
 * bind looks up each view in the source with a required lookup, casts it to the field's type and
 * stores it in the target. unbind sets the same four fields back to null.
 */
package com.velrarix.activitys.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrarix.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the ID is absent from the source, naming the quoted field in the
    // message, so every ID here must exist in the layout.
    view = finder.findRequiredView(source, R.id.imageIvId, "field 'imageIvId'");
    target.imageIvId = finder.castView(view, R.id.imageIvId, "field 'imageIvId'");
    view = finder.findRequiredView(source, R.id.nameTvId, "field 'nameTvId'");
    target.nameTvId = finder.castView(view, R.id.nameTvId, "field 'nameTvId'");
    view = finder.findRequiredView(source, R.id.versionTvId, "field 'versionTvId'");
    target.versionTvId = finder.castView(view, R.id.versionTvId, "field 'versionTvId'");
    view = finder.findRequiredView(source, R.id.companyname, "field 'companyname'");
    target.companyname = finder.castView(view, R.id.companyname, "field 'companyname'");
  }

  @Override public void unbind(T target) {
    target.imageIvId = null;
    target.nameTvId = null;
    target.versionTvId = null;
    target.companyname = null;
  }
}
