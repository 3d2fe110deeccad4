package com.velrarix.lib;

import android.app.Activity;

public class GetPicActivity extends Activity {
}
