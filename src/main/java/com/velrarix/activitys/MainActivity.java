package com.velrarix.activitys;

import android.app.Activity;

public class MainActivity extends Activity {
}
