/*
 * Shows nine caller pictures, a five-button menu and a Unity banner, using the Ads helper for
 * banner and interstitial ads. onCreate gets the ads object and loads the ads, then finds the
 * views and wires their listeners, in that order. Tapping a picture starts Ringing with caller
 * numbers 1 to 9. The menu opens settings, grants a single ad view, opens the store page, shares a
 * store link, or moves at random to MainActivity2, MainActivity4 or MainActivity6. ClickCounter's
 * static fields are read and written here, so their values carry over from any other screen that
 * changes them.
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

public class MainActivity3 extends AppCompatActivity {

    /**
     * img1 through img9 map to caller numbers 1 through 9 sent to Ringing.
     */
    ImageButton img1, img2, img3, img4, img5, img6, img7, img8, img9;
    /**
     * menu1 through menu5 are found in initButtons under the menu1_btn ids.
     */
    ImageButton menu1, menu2, menu3, menu4, menu5;

    /**
     * Assigned at the start of onCreate; the banner setup and the menu2 and menu5 listeners depend
     * on it.
     */
    private Ads ads;

    RelativeLayout relative_unityBanner;
    AnimatorSet animatorSet;

    /**
     * ads must be assigned before initUnityBanner, and the view fields must be filled by
     * initButtons before initButtonsListeners attaches listeners, since calling a method on a
     * still-null field throws NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        ads = Ads.getInstance(this);
        ads.loadUnityInterstitial();

        initUnityBanner();

        initButtons();

        initButtonsListeners();
    }

    private void initUnityBanner() {
        relative_unityBanner = findViewById(R.id.unityBanner3);
        ads.loadUnityBanner(relative_unityBanner);
    }

    /**
     * Compares the shared click count with Constants.interstitial_interval; nothing in this class
     * lowers the count, so once the threshold is reached every later menu5 press meets it too.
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

        // The zoom animator is bound to menu5 only and started as soon as the views exist.
        animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.zoom_anim);
        animatorSet.setTarget(menu5);
        animatorSet.start();

    }

    private void initButtonsListeners() {
        // Shared by the nine picture listeners; since putExtra replaces the caller value on every
        // click, each tap sends its own number, e.g. img4 sends 4.
        Intent intent = new Intent(this, Ringing.class);

        img1.setOnClickListener(view -> {
            intent.putExtra("caller", 1);
            startActivity(intent);
        });
        img2.setOnClickListener(view -> {
            intent.putExtra("caller", 2);
            startActivity(intent);
        });
        img3.setOnClickListener(view -> {
            intent.putExtra("caller", 3);
            startActivity(intent);
        });
        img4.setOnClickListener(view -> {
            intent.putExtra("caller", 4);
            startActivity(intent);
        });
        img5.setOnClickListener(view -> {
            intent.putExtra("caller", 5);
            startActivity(intent);
        });
        img6.setOnClickListener(view -> {
            intent.putExtra("caller", 6);
            startActivity(intent);
        });
        img7.setOnClickListener(view -> {
            intent.putExtra("caller", 7);
            startActivity(intent);
        });
        img8.setOnClickListener(view -> {
            intent.putExtra("caller", 8);
            startActivity(intent);
        });
        img9.setOnClickListener(view -> {
            intent.putExtra("caller", 9);
            startActivity(intent);
        });

        menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(MainActivity3.this, Settings.class);
                startActivity(intent1);
            }
        });

        menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The offer works once: the flag flips to true only when online, so an offline tap
                // changes nothing and a later online tap can still show the ad.
                if (Utils.isInternetAvailable(MainActivity3.this) && !ClickCounter.donationGranted) {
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
                    // The market scheme targets an installed store app; when none exists, the
                    // catch opens the same listing through its https address.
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
                // This repeats the EXTRA_TEXT key, replacing the earlier word, so the chooser
                // receives just the store URL.
                sendIntent.putExtra(Intent.EXTRA_TEXT, s);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        menu5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Incremented first so the threshold check below sees this press; navigation has
                // already started the next screen and finished this one by the time the ad check
                // runs.
                ClickCounter.buttonClick++;
                navigateToRandomActivity();
                showInterstitial();
            }
        });
    }

    public void navigateToRandomActivity() {
        Class<?> targetActivity;
        Random random = new Random();
        // Yields 0, 1 or 2, each mapped to a case, so the default branch cannot run; e.g. 1 opens
        // MainActivity4.
        int randomNum = random.nextInt(3);
        switch (randomNum) {
            case 0:
                targetActivity = MainActivity2.class;
                break;
            case 1:
                targetActivity = MainActivity4.class;
                break;
            case 2:
                targetActivity = MainActivity6.class;
                break;
            default:
                targetActivity = MainActivity.class; // Default to MainActivity
        }

        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
        // Finishing here means each hop replaces this screen rather than stacking a new one above
        // it.
        finish();
    }

    /**
     * The empty body replaces the default behavior, so the back key leaves this screen open.
     */
    @Override
    public void onBackPressed() {

    }
}
