/*
 * Shows the splash screen: it starts Unity Ads initialization with itself as the listener, runs
 * the splash animator on the logo, and after 4.5 seconds opens one of six screens at random. A
 * successful initialization sets ClickCounter.unityInitialized, so Ads.loadUnityInterstitial skips
 * initializing again. A failure leaves it false, so the next load attempt goes through
 * Utils.initializeUnitySdk instead. Launcher never finishes itself, and Back is ignored.
 */
package com.garrovex.horrorspookycall;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class Launcher extends AppCompatActivity implements IUnityAdsInitializationListener {
    AnimatorSet animatorSet;
    ImageView img_splash;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        // Passes the application context, so the SDK holds no reference to this activity; the
        // result comes back to onInitializationComplete or onInitializationFailed.
        UnityAds.initialize(getApplicationContext(), Constants.unityGameID, Constants.isTestMode,
                this);


        initSplashAnim();
        initIntent();

    }

    private void initSplashAnim() {

        img_splash = findViewById(R.id.img_splash);
        animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.splash_anim);
        animatorSet.setTarget(img_splash);
        animatorSet.start();
    }

    private void initIntent() {

        // Handler() without an argument posts to the current thread's looper, here the main
        // thread, so navigation runs on the UI thread after 4500 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                navigateToRandomActivity();

            }
        }, 4500);

    }

    /**
     * Same mapping as Game: 0 gives MainActivity and 1 to 5 give MainActivity2 to MainActivity6;
     * the default is never reached.
     */
    public void navigateToRandomActivity() {
        Random random = new Random();
        int randomNumber = random.nextInt(6);

        Class<?> activityClass;

        switch (randomNumber) {
            case 1:
                activityClass = MainActivity2.class;
                break;
            case 2:
                activityClass = MainActivity3.class;
                break;
            case 3:
                activityClass = MainActivity4.class;
                break;
            case 4:
                activityClass = MainActivity5.class;
                break;
            case 5:
                activityClass = MainActivity6.class;
                break;
            case 0:
            default:
                activityClass = MainActivity.class;
                break;
        }

        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }



    @Override
    public void onInitializationComplete() {
        Log.e("ADS", "Unity Ads INITIALIZED successfully");
        ClickCounter.unityInitialized = true;
    }

    /**
     * Leaves ClickCounter.unityInitialized false, so Ads initializes the SDK itself on its next
     * call that passes the internet check.
     */
    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

    }

    @Override
    public void onBackPressed() {

    }
}
