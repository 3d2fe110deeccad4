package com.velrarix.activitys;

/**
 * Base of the screens with the standard toolbar and back arrow. It adds nothing to
 * BaseNoSwipeActivity; the two names only tell the two groups of screens apart.
 */
public abstract class BaseActivity extends BaseNoSwipeActivity {
}
