/*
 * Shows an animated logo on launch and then sends the user to a screen that depends on stored
 * state. On the first launch, the guide opens as soon as the animation ends. On later launches, a
 * delayed task checks the cached user and opens login, main, profile editing or the subjects test.
 * An app-info request is sent in onCreate in parallel, and only its failure has a visible effect,
 * a toast. The Handler holds the pending task, and onDestroy clears it.
 */
package com.velrarix.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.Bind;

import com.velrarix.R;
import com.velrarix.cache.UserCache;
import com.velrarix.http.connect.UserConnecter;
import com.velrarix.listener.ActivityListener;
import com.velrarix.model.app.User;
import com.velrarix.utils.IntentUtils;
import com.velrarix.utils.SharedPreferencesUtils;
import com.velrarix.view.Toaster;

public class SplashScreen extends BaseNoSwipeActivity implements ActivityListener{

    // Splash screen timer
    private static final int SPLASH_TIME_OUT = 3000;

    /**
     * Filled by SplashScreen$$ViewBinder and set to null again by its unbind.
     */
    @Bind(R.id.imgLogo)
    ImageView imgLogo;

    private UserConnecter mUserConnecter;
    private boolean isFirstUse = false;
    /**
     * Constructed with the thread of the activity, so the delayed task later runs on that same
     * thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected int getLayoutResource() {
        // This layout must contain imgLogo, or the required binding fails.
        return R.layout.activity_splash;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserConnecter = new UserConnecter(this,this);
        // Sent at once and not awaited; no navigation branch waits for this result.
        mUserConnecter.sendAppInfoRequest();

        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_in);
        hyperspaceJumpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The logo is made visible only when the animation begins, so it appears together
                // with it.
                imgLogo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The default is true when the key is absent, so a fresh install counts as a first
                // use. The key is then set to false before the guide opens, so the next launch
                // takes the else branch.
                isFirstUse = SharedPreferencesUtils.getBooleanValueByKey("is_first_start", "api_data", true);
                if (isFirstUse) {
                    SharedPreferencesUtils.setBooleanValueForKey("is_first_start", false, "api_data");
                    Intent intent = new Intent(SplashScreen.this, GuideActivity.class);
                    startActivity(intent);
                    finish();

                } else {
                    animation.setFillAfter(true);
                    animation.setFillBefore(true);

                    showGetOnlineInfoSplash();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Nothing here calls start, so the listener's callbacks fire only once the view runs the
        // animation.
        imgLogo.setAnimation(hyperspaceJumpAnimation);

    }


    private void goToLoginRegActivity() {
        IntentUtils.enterLoginRegActivity(SplashScreen.this);
    }

    private void showGetOnlineInfoSplash() {
        // The 3000 ms wait starts when the animation ends, not in onCreate; leaving the screen
        // drops it (onDestroy).
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, activation "1" with perfect "0" opens edit info, and activation
                // null fails equals and opens the subjects test.
                User mUser = UserCache.getInstance().getcurrentUser();
                if(mUser != null){
                    if(TextUtils.equals(mUser.getIsActivation(),"1")){
                        if(TextUtils.equals(mUser.getIsPerfect(),"1")){
                            IntentUtils.enterMainActivity(SplashScreen.this);
                        }else{
                            IntentUtils.enterEditUseInfoActivity(SplashScreen.this);
                        }
                    }else{
                        IntentUtils.enterSubjectsTestActivity(SplashScreen.this);
                    }
                }else {
                    goToLoginRegActivity();
                }
                // Closing the splash keeps Back from returning to it after navigation.
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending post on this handler, including the delayed
        // navigation.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onAPIDataSuccess(String requestTag) {
        if(TextUtils.equals(requestTag,"AppInfoRequestTag")){
            
        }
    }

    @Override
    public void onAPIDataFailure(String error, String requestTag) {
        if(TextUtils.equals(requestTag,"AppInfoRequestTag")){
            // Shows the error but does not stop the routing started by the animation.
            Toaster.showToast(error);
        }
    }
}
