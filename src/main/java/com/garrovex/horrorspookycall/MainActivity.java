/*
 * Runs the main menu. On create it points the shared Ads object at itself, starts an interstitial
 * load and puts a banner into unityBanner1. It then looks up nine caller buttons and five menu
 * buttons and attaches their listeners. Caller buttons open Ringing with an int "caller" extra
 * from 1 to 9. The menu buttons open Settings, show a one-time interstitial, open the store page,
 * share the store link, or move to a random screen and count the tap toward
 * Constants.interstitial_interval.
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

public class MainActivity extends AppCompatActivity {
    private Ads ads;
    ImageButton img1, img2, img3, img4, img5, img6, img7, img8, img9;
    ImageButton menu1, menu2, menu3, menu4, menu5;
    AnimatorSet animatorSet;
    RelativeLayout relative_unityBanner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must come before the ad calls below, which act on whichever activity the singleton last
        // received.
        ads = Ads.getInstance(MainActivity.this);

        ads.loadUnityInterstitial();

        initUnityBanner();
        initButtons();  // MUST BE BEFORE BUTTON LISTENERS
        // The listeners use the button fields, which are null until initButtons has run.
        initButtonsListeners();

    }


    private void initUnityBanner() {

        relative_unityBanner = findViewById(R.id.unityBanner1);
        ads.loadUnityBanner(relative_unityBanner);

    }

    /**
     * With interval 3, the first two taps show nothing and the third shows an ad if one is loaded,
     * which resets the count to 0. If none is loaded, the count stays at 3 or more, so every later
     * tap tries again.
     */
    private void showInterstitial() {
        if (ClickCounter.buttonClick >= Constants.interstitial_interval) {
            ads.showUnityInterstitial();
        }
    }

    private void initButtons() {
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        img5 = findViewById(R.id.img5);
        img6 = findViewById(R.id.img6);
        img7 = findViewById(R.id.img7);
        img8 = findViewById(R.id.img8);
        img9 = findViewById(R.id.img9);

        menu1 = findViewById(R.id.menu1_btn1);
        menu2 = findViewById(R.id.menu1_btn2);
        menu3 = findViewById(R.id.menu1_btn3);
        menu4 = findViewById(R.id.menu1_btn4);
        menu5 = findViewById(R.id.menu1_btn5);

        // The zoom animator runs on menu5 only.
        animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.zoom_anim);
        animatorSet.setTarget(menu5);
        animatorSet.start();
    }


    private void initButtonsListeners() {

        // One Intent is shared by all nine listeners; each tap overwrites the "caller" extra just
        // before starting, so Ringing receives the number of the button tapped.
        Intent i = new Intent(MainActivity.this, Ringing.class);

        img1.setOnClickListener(view -> {
            i.putExtra("caller", 1);
            startActivity(i);
        });

        img2.setOnClickListener(view -> {
            i.putExtra("caller", 2);
            startActivity(i);
        });

        img3.setOnClickListener(view -> {
            i.putExtra("caller", 3);
            startActivity(i);
        });

        img4.setOnClickListener(view -> {
            i.putExtra("caller", 4);
            startActivity(i);
        });

        img5.setOnClickListener(view -> {
            i.putExtra("caller", 5);
            startActivity(i);
        });

        img6.setOnClickListener(view -> {
            i.putExtra("caller", 6);
            startActivity(i);
        });

        img7.setOnClickListener(view -> {
            i.putExtra("caller", 7);
            startActivity(i);
        });

        img8.setOnClickListener(view -> {
            i.putExtra("caller", 8);
            startActivity(i);
        });

        img9.setOnClickListener(view -> {
            i.putExtra("caller", 9);
            startActivity(i);
        });

        menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Settings.class);
                startActivity(intent);
            }
        });

        menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static flag is set before the show, even when no ad is loaded, so later taps
                // do nothing until the process restarts.
                if (Utils.isInternetAvailable(MainActivity.this) && !ClickCounter.donationGranted) {
                    ClickCounter.donationGranted = true;
                    ads.showUnityInterstitial();
                }

            }
        });

        menu3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // The market: scheme needs an installed store app; if none handles it,
                    // ActivityNotFoundException falls back to the web page for the same package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                }  catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        menu4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = getPackageName();

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareMessage = "https://play.google.com/store/apps/details?id=" + appPackageName;
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Download");
                // Same key as the line above, so this replaces "Download" and only the link is
                // shared.
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

                startActivity(Intent.createChooser(shareIntent, "Share via"));

            }
        });

        // Next screen, then the Unity interstitial every few clicks
        menu5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count goes up before navigating; showInterstitial then compares it with the
                // interval.
                ClickCounter.buttonClick++;
                navigateToRandomActivity();
                showInterstitial();
            }
        });

    }

    /**
     * nextInt(3) gives 0 for MainActivity2, 1 for MainActivity4 and 2 for MainActivity6, so the
     * default is never reached. Unlike the versions in Game and Launcher, this one finishes the
     * menu, removing it from the back stack.
     */
    public void navigateToRandomActivity() {
        Random random = new Random();
        // Generate a random number between 0 and 2 (inclusive)
        int randomNumber = random.nextInt(3);

        Class<?> activityClass;

        // Switch-case to select the class based on the random number
        switch (randomNumber) {
            case 0:
                activityClass = MainActivity2.class;
                break;
            case 1:
                activityClass = MainActivity4.class;
                break;
            case 2:
                activityClass = MainActivity6.class;
                break;
            default:
                activityClass = MainActivity.class;
                break;
        }

        // Start the selected activity
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
        finish();
    }


    /**
     * Left empty without calling super, so Back does nothing on the menu.
     */
    @Override
    public void onBackPressed() {
    }
}
