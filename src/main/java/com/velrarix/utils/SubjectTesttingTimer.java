package com.velrarix.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left of a test as mm:ss in a TextView, and 00:00 when it runs out.
 */
public class SubjectTesttingTimer extends CountDownTimer {

	private TextView timeTextView;

	public SubjectTesttingTimer(long millisInFuture, long countDownInterval, TextView tv) {
		super(millisInFuture, countDownInterval);
		this.timeTextView = tv;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		long seconds = millisUntilFinished / 1000;
		timeTextView.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
	}

	@Override
	public void onFinish() {
		timeTextView.setText("00:00");
	}
}
