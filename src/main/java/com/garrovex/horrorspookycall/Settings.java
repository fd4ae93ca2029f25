/*
 * Shows the app's settings and stores them in the "Settings" shared preferences: GDPR (default
 * on), CCPA (default off) and VIBRATION (default on), the last of which the Ringing screen reads.
 * updateUiSettings labels each row from the stored values, and each toggle flips the stored value
 * and its label using the same defaults. Other rows open the store listing, a privacy page or an
 * interstitial, or briefly flash the flashlight label. Both the back key and the back row open a
 * random home page.
 */
package com.garrovex.horrorspookycall;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class Settings extends AppCompatActivity {
    SharedPreferences pref;
    /**
     * One editor kept for the whole screen; each toggle writes through it and commits at once.
     */
    SharedPreferences.Editor editor;
    private Ads ads;

    TextView text_gdpr;
    TextView text_ccpa;
    TextView text_vibration;
    TextView text_flashlight;

    LinearLayout menu1;
    LinearLayout menu2;
    LinearLayout menu3;
    LinearLayout menu4;
    LinearLayout menu5;
    LinearLayout menu6;
    LinearLayout menu7;
    LinearLayout menu8;
    LinearLayout menu_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        pref = getApplicationContext().getSharedPreferences("Settings", MODE_PRIVATE);
        editor = pref.edit();

        ads = Ads.getInstance(this);
        // Loaded on entry so that menu5 has an ad ready to show.
        ads.loadUnityInterstitial();

        initButtons();
        // Runs after initButtons so that the TextViews exist.
        updateUiSettings();

        menu_back.setOnClickListener(view -> {
            navigateToRandomActivity();
        });

        menu1.setOnClickListener(view -> {
            // The default here must match the one in updateUiSettings, or the first tap would
            // store the same value the label already shows.
            if (pref.getBoolean("GDPR", true)) {
                text_gdpr.setText("OFF");
                editor.putBoolean("GDPR", false);
                // commit writes synchronously, so the next Ringing screen reads the new value.
                editor.commit();
            } else {
                text_gdpr.setText("ON");
                editor.putBoolean("GDPR", true);
                editor.commit();
            }
        });

        menu2.setOnClickListener(view -> {
            // CCPA defaults to off, unlike the other two toggles.
            if (pref.getBoolean("CCPA", false)) {
                text_ccpa.setText("OFF");
                editor.putBoolean("CCPA", false);
                editor.commit();
            } else {
                text_ccpa.setText("ON");
                editor.putBoolean("CCPA", true);
                editor.commit();
            }
        });

        // Both rows lead to this app's own store listing.
        menu3.setOnClickListener(view -> sendToStore());

        menu4.setOnClickListener(view -> sendToStore());

        menu5.setOnClickListener(view -> {
            // Shows the interstitial at most once per process, only when online and not after the
            // home pages' donate button has shown one.
            if (!ClickCounter.donationSettingsGranted) {
                if (Utils.isInternetAvailable(this)) {
                    if (!ClickCounter.donationGranted) {
                        ClickCounter.donationSettingsGranted = true;
                        ads.showUnityInterstitial();
                    }
                }
            }
        });

        menu6.setOnClickListener(view -> {
            if (pref.getBoolean("VIBRATION", true)) {
                text_vibration.setText("OFF");
                editor.putBoolean("VIBRATION", false);
                editor.commit();
            } else {
                text_vibration.setText("ON");
                editor.putBoolean("VIBRATION", true);
                editor.commit();
            }
        });

        menu7.setOnClickListener(view -> {
            // Only the label changes: it reads ON for 200 ms, then the posted task sets it back to
            // OFF.
            text_flashlight.setText("ON");
            // Handler() binds to the current thread's looper, the main thread inside a click
            // listener, so the delayed change runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    text_flashlight.setText("OFF");
                }
            }, 200);
        });

        menu8.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://apps-privacy.example/privacy-policy/")));
        });
    }

    private void initButtons() {
        menu1 = findViewById(R.id.menu1);
        menu2 = findViewById(R.id.menu2);
        menu3 = findViewById(R.id.menu3);
        menu4 = findViewById(R.id.menu4);
        menu5 = findViewById(R.id.menu5);
        menu6 = findViewById(R.id.menu6);
        menu7 = findViewById(R.id.menu7);
        menu8 = findViewById(R.id.menu8);
        menu_back = findViewById(R.id.menu_back);

        text_gdpr = findViewById(R.id.text_gdpr);
        text_ccpa = findViewById(R.id.text_ccpa);
        text_vibration = findViewById(R.id.text_vibration);
        text_flashlight = findViewById(R.id.text_flashlight);
    }

    private void updateUiSettings() {
        if (pref.getBoolean("GDPR", true)) {
            text_gdpr.setText("ON");
        } else {
            text_gdpr.setText("OFF");
        }
        if (pref.getBoolean("CCPA", false)) {
            text_ccpa.setText("ON");
        } else {
            text_ccpa.setText("OFF");
        }
        if (pref.getBoolean("VIBRATION", true)) {
            text_vibration.setText("ON");
        } else {
            text_vibration.setText("OFF");
        }
    }

    private void sendToStore() {
        // Tries the store app's market scheme first; if no app handles it, startActivity throws
        // ActivityNotFoundException and the web page opens instead.
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public void navigateToRandomActivity() {
        Random random = new Random();
        int randomNumber = random.nextInt(6); // Generates a random number between 0 and 5

        Class<?> targetActivity;
        // Picks one of six home pages with equal chance; this screen is not finished here, so it
        // stays on the back stack.
        switch (randomNumber) {
            case 0:
                targetActivity = MainActivity.class;
                break;
            case 1:
                targetActivity = MainActivity2.class;
                break;
            case 2:
                targetActivity = MainActivity3.class;
                break;
            case 3:
                targetActivity = MainActivity4.class;
                break;
            case 4:
                targetActivity = MainActivity5.class;
                break;
            case 5:
                targetActivity = MainActivity6.class;
                break;
            default:
                targetActivity = MainActivity.class; // Default case if randomNumber doesn't match any case above
                break;
        }

        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen before the random home page is started, so back both closes
        // settings and opens a home page.
        super.onBackPressed();
        navigateToRandomActivity();
    }
}
