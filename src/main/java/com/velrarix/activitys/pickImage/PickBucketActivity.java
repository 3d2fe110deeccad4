package com.velrarix.activitys.pickImage;

import android.app.Activity;

public class PickBucketActivity extends Activity {
}
