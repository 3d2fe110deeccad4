/*
 * Binds the required add-card text view of the TixianAdapter footer row, throwing with the field
 * name if the id is absent, and clears it on unbind.
 */
package com.velrarix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrarix.R;

public class TixianAdapter$ViewFooter$$ViewBinder<T extends TixianAdapter.ViewFooter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_card, "field 'addCard'");
    target.addCard = finder.castView(view, R.id.add_card, "field 'addCard'");
  }

  @Override public void unbind(T target) {
    target.addCard = null;
  }
}
