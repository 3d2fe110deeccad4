package com.velrarix.activitys.pickImage;

import android.app.Activity;

public class PhotoSmoothActivity extends Activity {
}
