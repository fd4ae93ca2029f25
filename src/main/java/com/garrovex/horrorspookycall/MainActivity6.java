/*
 * Shows the second grid of nine callers, which pass caller numbers 10 to 18 to Ringing so the
 * ringing screen can tell them apart from the first grid. It also has a five-button menu and Unity
 * banner and interstitial ads. onCreate fetches the shared Ads object, loads the interstitial and
 * the banner, binds views, and then attaches listeners. The menu uses the same static ClickCounter
 * fields as the other pages, so ad limits and the one-time donation ad carry across page switches.
 * The last menu button jumps at random to MainActivity, MainActivity3 or MainActivity5 and closes
 * this page.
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

public class MainActivity6 extends AppCompatActivity {
    /**
     * Caller buttons bound to ids img10 to img90 of activity_main6, which are distinct from the
     * ids used by the first grid.
     */
    ImageButton img1, img2, img3, img4, img5, img6, img7, img8, img9 ;
    ImageButton menu1, menu2, menu3, menu4, menu5;
    AnimatorSet animatorSet;
    RelativeLayout relative_unityBanner, loading_ads;

    private Ads ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);

        ads=Ads.getInstance(this);
        // The load is requested during creation, ahead of any tap that could call
        // showUnityInterstitial.
        ads.loadUnityInterstitial();
        initUnityBanner();
        initButtons();
        initButtonsListeners();
    }

    private void initUnityBanner(){
        // The banner goes into the unityBanner6 container of this layout.
        relative_unityBanner=findViewById(R.id.unityBanner6);
        ads.loadUnityBanner(relative_unityBanner);
    }

    private void showInterstitial(){
        // Ads appear only once the shared tap counter has reached Constants.interstitial_interval.
        // The count carries over from the other pages because the field is static.
        if (ClickCounter.buttonClick>=Constants.interstitial_interval){
            ads.showUnityInterstitial();
        }
    }

    private void initButtons(){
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


        // The zoom animator is attached to menu5 alone and started as soon as the views are bound.
        animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.zoom_anim);
        animatorSet.setTarget(menu5);
        animatorSet.start();



    }


    private void initButtonsListeners(){

        // A single Intent serves all nine callers. Each listener rewrites the "caller" extra just
        // before launching, so the value sent is always the one for the tapped button.
        Intent intent = new Intent(this, Ringing.class);
        img1.setOnClickListener(v -> {
            intent.putExtra("caller",10);
            startActivity(intent);
        });
        img2.setOnClickListener(v -> {
            intent.putExtra("caller",11);
            startActivity(intent);
        });
        img3.setOnClickListener(v -> {
            intent.putExtra("caller",12);
            startActivity(intent);
        });
        img4.setOnClickListener(v -> {
            intent.putExtra("caller",13);
            startActivity(intent);
        });
        img5.setOnClickListener(v -> {
            intent.putExtra("caller",14);
            startActivity(intent);
        });
        img6.setOnClickListener(v -> {
            intent.putExtra("caller",15);
            startActivity(intent);
        });
        img7.setOnClickListener(v -> {
            intent.putExtra("caller",16);
            startActivity(intent);
        });
        img8.setOnClickListener(v -> {
            intent.putExtra("caller",17);
            startActivity(intent);
        });
        img9.setOnClickListener(v -> {
            intent.putExtra("caller",18);
            startActivity(intent);
        });


        menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity6.this, Settings.class);
                startActivity(intent);
            }
        });

        menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Both checks must pass: a reported connection and donationGranted still false.
                // Setting the flag first limits this ad to one showing while the static value
                // lasts.
                if(Utils.isInternetAvailable(MainActivity6.this)) {
                    if(!ClickCounter.donationGranted) {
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
                    // If the market: link finds no handler, ActivityNotFoundException sends the
                    // user to the https store page for the same package id.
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
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String shareText = "https://play.google.com/store/apps/details?id=" + appPackageName;
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Download");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // The chooser lets the user pick which app receives the plain-text share.
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        menu5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is increment, navigate, then the ad check. With an interval of 2, the
                // second menu5 tap counted across pages both switches pages and requests an
                // interstitial.
                ClickCounter.buttonClick++;
                navigateToRandomActivity();
                showInterstitial();
            }
        });

    }

    public void navigateToRandomActivity() {
        Random random = new Random();
        // The random index is 0, 1 or 2, mapping to MainActivity, MainActivity3 or MainActivity5.
        // The default branch also names MainActivity but cannot be reached.
        int randomIndex = random.nextInt(3);

        Class<?> targetActivity;
        switch (randomIndex) {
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
                targetActivity = MainActivity.class;
                break;
        }
        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
        // finish() drops this page once the target has started, so the back stack does not fill
        // with visited pages.
        finish();
    }

    /**
     * Back presses are consumed and ignored, so leaving this page is possible only through the
     * menu or a caller.
     */
    @Override
    public void onBackPressed() {

    }



}
