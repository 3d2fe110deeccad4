package com.velrarix.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.velrarix.R;

import butterknife.ButterKnife;

/**
 * Base of every screen: inflates getLayoutResource(), binds the @Bind fields, and sets up the
 * toolbar (back arrow calls onBackPressed) and the title TextView. toolbar and title are null
 * when the layout has no view with that id.
 */
public abstract class BaseNoSwipeActivity extends AppCompatActivity {
	protected Toolbar toolbar;
	protected TextView title;

	protected abstract int getLayoutResource();

	protected abstract Activity getActivity();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutResource());
		ButterKnife.bind(this);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		title = (TextView) findViewById(R.id.title);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		}
		if (title != null) {
			title.setText(getTitle());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}
}
