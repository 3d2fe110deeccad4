package com.velrarix.activitys.dohomewk;

import android.app.Activity;

public class SubmitHwActivity extends Activity {
}
