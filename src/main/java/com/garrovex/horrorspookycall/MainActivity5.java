/*
 * Runs one page of a grid of nine caller buttons plus a five-button menu, with a Unity banner and
 * interstitial ad managed through the shared Ads object. onCreate gets the ads, loads the banner
 * into its container, looks up the buttons, and then wires their listeners. Each caller tap opens
 * Ringing with a caller number from 1 to 9. The menu opens settings, shows an ad once, opens the
 * store page, or shares a link. Its last button moves to a randomly chosen sibling page, using the
 * static counters in ClickCounter that the sibling pages also touch.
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

public class MainActivity5 extends AppCompatActivity {
    /**
     * Caller buttons, filled by initButtons from ids img1 to img9; the menu buttons below come
     * from the menu1_btn ids of this layout.
     */
    ImageButton img1, img2, img3, img4, img5, img6, img7, img8, img9;
    ImageButton menu1, menu2, menu3, menu4, menu5;
    private Ads ads;

    AnimatorSet animatorSet;
    RelativeLayout relative_unityBanner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);

        ads=Ads.getInstance(this);
        // The interstitial is requested before any listener exists, so a show call from menu2 or
        // menu5 comes only after this load request.
        ads.loadUnityInterstitial();
        initUnityBanner();
        // initButtons must run before initButtonsListeners, because the listeners are set on the
        // fields it fills and would otherwise hit null references.
        initButtons();
        initButtonsListeners();
    }

    private void initUnityBanner(){
        relative_unityBanner=findViewById(R.id.unityBanner5);
        ads.loadUnityBanner(relative_unityBanner);
    }

    private void showInterstitial(){
        // ClickCounter.buttonClick is static and only grows in this class. Once it reaches the
        // interval, every later menu5 tap here asks for an interstitial. For example, with an
        // interval of 3, the third tap is the first one to show an ad.
        if (ClickCounter.buttonClick>=Constants.interstitial_interval){
            ads.showUnityInterstitial();
        }
    }

    private void initButtons(){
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





        // Inflates the zoom animator, binds it to menu5 and starts it right away, so only the
        // random-page button animates.
        animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.zoom_anim);
        animatorSet.setTarget(menu5);
        animatorSet.start();



    }


    private void initButtonsListeners(){
        // One Intent is shared by all nine listeners. Each tap overwrites the "caller" extra
        // before startActivity, so tapping img4 after img7 sends 4, not 7.
        Intent intent = new Intent(this, Ringing.class);
        img1.setOnClickListener(v -> {
            intent.putExtra("caller",1);
            startActivity(intent);
        });
        img2.setOnClickListener(v -> {
            intent.putExtra("caller",2);
            startActivity(intent);
        });
        img3.setOnClickListener(v -> {
            intent.putExtra("caller",3);
            startActivity(intent);
        });
        img4.setOnClickListener(v -> {
            intent.putExtra("caller",4);
            startActivity(intent);
        });
        img5.setOnClickListener(v -> {
            intent.putExtra("caller",5);
            startActivity(intent);
        });
        img6.setOnClickListener(v -> {
            intent.putExtra("caller",6);
            startActivity(intent);
        });
        img7.setOnClickListener(v -> {
            intent.putExtra("caller",7);
            startActivity(intent);
        });
        img8.setOnClickListener(v -> {
            intent.putExtra("caller",8);
            startActivity(intent);
        });
        img9.setOnClickListener(v -> {
            intent.putExtra("caller",9);
            startActivity(intent);
        });

        menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity5.this, Settings.class);
                startActivity(intent);
            }
        });

        menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // The ad is offered only when Utils reports a connection and the static
                // donationGranted flag is still false. Otherwise the tap does nothing.
                if(Utils.isInternetAvailable(MainActivity5.this)) {
                    if(!ClickCounter.donationGranted) {
                        // The flag is set before showing, so a second tap on this page or any page
                        // that reads the same flag skips the ad.
                        ClickCounter.donationGranted = true;
                        ads.showUnityInterstitial();
                    }
                }
            }
        });

        menu3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appPackageName = getPackageName();
                try {
                    // Tries the market: scheme first. If no installed app handles it,
                    // ActivityNotFoundException is caught and the same package id is opened as a
                    // web URL instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        menu4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appPackageName = getPackageName();
                // Wraps a plain-text ACTION_SEND in a chooser, so the user picks the target app
                // and no app is assumed.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String shareText = "https://play.google.com/store/apps/details?id=" + appPackageName;
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Download");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        menu5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is bumped before navigating, so the tap that reaches the interval
                // already triggers showInterstitial below. The ad request comes after finish() has
                // been called on this page.
                ClickCounter.buttonClick++;
                navigateToRandomActivity();
                showInterstitial();
            }
        });


    }

    public void navigateToRandomActivity() {
        Random random = new Random();
        // nextInt(3) yields only 0, 1 or 2, so the pick is among MainActivity2, MainActivity4 and
        // MainActivity6, and the default branch is never reached.
        int randomIndex = random.nextInt(3);

        Class<?> targetActivity;
        switch (randomIndex) {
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
                targetActivity = MainActivity.class;
                break;
        }
        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
        // Closing this page after starting the next one keeps it off the back stack beneath the
        // new page.
        finish();
    }


    /**
     * The empty override swallows the back press, so the user cannot leave this page through the
     * back key.
     */
    @Override
    public void onBackPressed() {

    }


}
