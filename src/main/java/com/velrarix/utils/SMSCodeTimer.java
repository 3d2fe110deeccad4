/*
 * Drives a countdown on an SMS verification-code button. On each tick, the TextView is disabled,
 * shows the whole seconds left and gets a disabled background. On finish, it is re-enabled with
 * its get-code label and a clickable background.
 */
package com.velrarix.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.velrarix.R;

public class SMSCodeTimer extends CountDownTimer {

	private TextView getCodeTextView;

	public SMSCodeTimer(long millisInFuture, long countDownInterval,
			TextView tv) {
		super(millisInFuture, countDownInterval);
		this.getCodeTextView = tv;
	}

	@Override
	public void onFinish() {
		setFinishView();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		setTickView(millisUntilFinished);
	}

	public void setFinishView() {
		getCodeTextView.setText("获取验证码");
		getCodeTextView.setEnabled(true);
		getCodeTextView.setBackgroundResource(R.drawable.blue_bg_selector);
	}

	@SuppressLint("SetTextI18n")
	public void setTickView(long millisUntilFinished) {
		getCodeTextView.setEnabled(false);
		// Integer division drops the fraction, so 59,900 ms left shows as 59 seconds.
		getCodeTextView.setText(millisUntilFinished / 1000 + "秒");
		getCodeTextView.setBackgroundResource(R.drawable.disable_corner_bg);

	}
}
