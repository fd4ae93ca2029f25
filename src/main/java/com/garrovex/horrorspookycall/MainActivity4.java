/*
 * Presents nine caller pictures and a five-button menu from activity_main4, with a Unity banner
 * and interstitial ads from the Ads helper. onCreate gets the ads object and loads the ads before
 * finding the views and then attaching listeners. Each picture starts Ringing with caller numbers
 * 10 to 18. The menu opens settings, shows a one-time ad, opens or shares the store page, or hops
 * at random to MainActivity, MainActivity3 or MainActivity5. Static fields in ClickCounter are
 * read and written here, so their values carry over from any other screen that changes them.
 */
package com.garrovex.horrorspookycall;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class MainActivity4 extends AppCompatActivity {

    /**
     * Picture buttons, found under the img10 to img90 ids; they send caller numbers 10 through 18.
     */
    ImageButton img1, img2, img3, img4, img5, img6, img7, img8, img9;
    /**
     * Menu buttons found under the menu2_btn ids; menu5 is animated and changes screens.
     */
    ImageButton menu1, menu2, menu3, menu4, menu5;

    /**
     * Needed by the banner setup and by the menu2 and menu5 listeners, so onCreate assigns it
     * first.
     */
    private Ads ads;

    RelativeLayout relative_unityBanner;
    RelativeLayout loading_ads;
    AnimatorSet animatorSet;

    /**
     * Steps run in dependency order: ads before the banner that uses it, and view lookup before
     * listeners are attached, since a null view field would throw on setOnClickListener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);

        ads = Ads.getInstance(this);
        ads.loadUnityInterstitial();

        initUnityBanner();

        initButtons();

        initButtonsListeners();
    }

    private void initUnityBanner() {
        relative_unityBanner = findViewById(R.id.unityBanner4);
        ads.loadUnityBanner(relative_unityBanner);
    }

    /**
     * Checks the shared count, incremented by menu5, against Constants.interstitial_interval; with
     * an interval of 2 and a count starting at 0, the second press is the first to show the ad.
     */
    private void showInterstitial() {
        if (ClickCounter.buttonClick >= Constants.interstitial_interval) {
            ads.showUnityInterstitial();
        }
    }

    private void initButtons() {
        img1 = findViewById(R.id.img10);
        img2 = findViewById(R.id.img20);
        img3 = findViewById(R.id.img30);
        img4 = findViewById(R.id.img40);
        img5 = findViewById(R.id.img50);
        img6 = findViewById(R.id.img60);
        img7 = findViewById(R.id.img70);
        img8 = findViewById(R.id.img80);
        img9 = findViewById(R.id.img90);

        menu1 = findViewById(R.id.menu2_btn1);
        menu2 = findViewById(R.id.menu2_btn2);
        menu3 = findViewById(R.id.menu2_btn3);
        menu4 = findViewById(R.id.menu2_btn4);
        menu5 = findViewById(R.id.menu2_btn5);

        // Starts the zoom animation on menu5 right after the views are found.
        animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.zoom_anim);
        animatorSet.setTarget(menu5);
        animatorSet.start();
    }

    private void initButtonsListeners() {
        // A single Intent serves all nine pictures; each listener overwrites the caller extra
        // immediately before starting Ringing, so tapping img9 always sends 18.
        Intent intent = new Intent(this, Ringing.class);

        img1.setOnClickListener(view -> {
            intent.putExtra("caller", 10);
            startActivity(intent);
        });
        img2.setOnClickListener(view -> {
            intent.putExtra("caller", 11);
            startActivity(intent);
        });
        img3.setOnClickListener(view -> {
            intent.putExtra("caller", 12);
            startActivity(intent);
        });
        img4.setOnClickListener(view -> {
            intent.putExtra("caller", 13);
            startActivity(intent);
        });
        img5.setOnClickListener(view -> {
            intent.putExtra("caller", 14);
            startActivity(intent);
        });
        img6.setOnClickListener(view -> {
            intent.putExtra("caller", 15);
            startActivity(intent);
        });
        img7.setOnClickListener(view -> {
            intent.putExtra("caller", 16);
            startActivity(intent);
        });
        img8.setOnClickListener(view -> {
            intent.putExtra("caller", 17);
            startActivity(intent);
        });
        img9.setOnClickListener(view -> {
            intent.putExtra("caller", 18);
            startActivity(intent);
        });

        menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(MainActivity4.this, Settings.class);
                startActivity(intent1);
            }
        });

        menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires a connection and an unset flag; the flag turns true only when the ad is
                // shown, so an offline tap leaves the single offer available.
                if (Utils.isInternetAvailable(MainActivity4.this) && !ClickCounter.donationGranted) {
                    ClickCounter.donationGranted = true;
                    ads.showUnityInterstitial();
                }
            }
        });

        menu3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPackageName = getPackageName();
                try {
                    // Without an app that handles the market scheme, the thrown
                    // ActivityNotFoundException is caught and the https store page opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        menu4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPackageName = getPackageName();
                String s = "https://play.google.com/store/apps/details?id=" + appPackageName;
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Download");
                // Reusing the EXTRA_TEXT key replaces the earlier word, so only the link reaches
                // the share target.
                sendIntent.putExtra(Intent.EXTRA_TEXT, s);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        menu5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counting happens first so showInterstitial sees this press; by the time the ad
                // check runs, the next screen has been started and this one finished.
                ClickCounter.buttonClick++;
                navigateToRandomActivity();
                showInterstitial();
            }
        });
    }

    public void navigateToRandomActivity() {

        Class<?> targetActivity;
        Random random = new Random();
        // Only 0, 1 or 2 can come back, each with its own case, so default never runs; e.g. 0
        // opens MainActivity.
        int randomNum = random.nextInt(3);
        switch (randomNum) {
            case 0:
                targetActivity = MainActivity.class;
                break;
            case 1:
                targetActivity = MainActivity3.class;
                break;
            case 2:
                targetActivity = MainActivity5.class;
                break;
            default:
                targetActivity = MainActivity.class; // Default to MainActivity
        }

        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
        // Ends this screen so random navigation swaps screens instead of growing the back stack.
        finish();
    }

    /**
     * Empty, so pressing back does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
