/*
 * Shows a grid of nine caller pictures and a five-button menu, with a Unity banner and
 * interstitial ads from the Ads helper. onCreate gets the ads object and loads the interstitial
 * and banner first, then looks up the views, then attaches their listeners. Each picture opens
 * Ringing with a caller number from 10 to 18. The menu opens settings, offers a one-time ad, rates
 * or shares the app, or jumps to a randomly chosen sibling screen. The static ClickCounter fields
 * are read and written here, so their values carry over from any other screen that changes them.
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

public class MainActivity2 extends AppCompatActivity {

    /**
     * Caller pictures; img1 through img9 send caller numbers 10 through 18 to Ringing.
     */
    ImageButton img1, img2, img3, img4, img5, img6, img7, img8, img9;
    /**
     * Menu buttons; only menu5 runs the zoom animation and changes screens.
     */
    ImageButton menu1, menu2, menu3, menu4, menu5;

    /**
     * Set first in onCreate, because the banner setup and several listeners call into it.
     */
    private Ads ads;

    RelativeLayout relative_unityBanner;
    RelativeLayout loading_ads;
    AnimatorSet animatorSet;

    /**
     * Order matters here: initUnityBanner needs ads already set, and initButtons must fill the
     * view fields before initButtonsListeners calls methods on them, or those calls would throw
     * NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        ads = Ads.getInstance(this);
        ads.loadUnityInterstitial();

        initUnityBanner();

        initButtons();

        initButtonsListeners();
    }

    private void initUnityBanner() {
        relative_unityBanner = findViewById(R.id.unityBanner2);
        ads.loadUnityBanner(relative_unityBanner);
    }

    /**
     * The ad shows only once the shared count, raised by menu5, reaches
     * Constants.interstitial_interval; with an interval of 3 and a count starting at 0, the third
     * press is the first to show it.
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

        // Inflates the zoom animator and binds it to menu5 alone before starting it.
        animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.zoom_anim);
        animatorSet.setTarget(menu5);
        animatorSet.start();
    }

    private void initButtonsListeners() {
        // All nine picture listeners share this one Intent; each click overwrites the caller extra
        // just before starting Ringing, so the number sent is the one for the picture tapped.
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
                Intent intent1 = new Intent(MainActivity2.this, Settings.class);
                startActivity(intent1);
            }
        });

        menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set only when a connection is available, so an offline press leaves
                // the offer open, while once it is true later presses do nothing.
                if (Utils.isInternetAvailable(MainActivity2.this) && !ClickCounter.donationGranted) {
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
                    // If no app handles the market scheme, the ActivityNotFoundException sends the
                    // user to the web address for the same package instead.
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
                // Both puts use EXTRA_TEXT, so this one replaces the word put before it and only
                // the store link is shared.
                sendIntent.putExtra(Intent.EXTRA_TEXT, s);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        menu5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The press is counted before anything else so showInterstitial sees the new
                // total; the next screen is already started and this one finished before the ad
                // check runs.
                ClickCounter.buttonClick++;
                navigateToRandomActivity();
                showInterstitial();
            }
        });
    }

    public void navigateToRandomActivity() {

        Class<?> targetActivity;
        Random random = new Random();
        // nextInt(3) returns 0, 1 or 2, so one of the three cases always matches and default is
        // never reached; for example 2 opens MainActivity5.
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
        // Closing this screen keeps random hops from piling screens onto the back stack.
        finish();
    }

    /**
     * Left empty, so pressing back does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
