/*
 * Runs a one-shot scare sequence: tapping the text layer plays a random scream and calls
 * launchScaryClip, which shows one of eight images with a zoom-and-shake animation and a second
 * random scream. When that scream completes, the image is hidden and launchBreakingGlass shows the
 * glass overlay with its sound; tapping the overlay stops the sound, opens a random screen and
 * tries the shared interstitial. The mediaPlayer field holds whichever player is current, and
 * stopAudio releases it before each replacement and in onDestroy. Back presses are ignored.
 */
package com.garrovex.horrorspookycall;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Random;

public class Game extends AppCompatActivity {

    RelativeLayout text1;
    ImageView imageView;
    ConstraintLayout glassLayout;

    Animation zoomShakeAnimation;
    MediaPlayer mediaPlayer;
    Ads ads;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        // Repoints the shared Ads object at this activity before any ad call below uses it.
        ads = Ads.getInstance(Game.this);

        glassLayout = findViewById(R.id.glassLayout);
        imageView = findViewById(R.id.imageView);

        // Starts the load early so an ad may be ready by the time the glass overlay is tapped.
        ads.loadUnityInterstitial();


        //HIDE TEXT 1
        text1 = findViewById(R.id.txt_1);
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text1.setVisibility(View.GONE);
                mediaPlayer = MediaPlayer.create(Game.this, randomScream());
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
                launchScaryClip();
            }
        });
    }


    private void launchScaryClip() {

        imageView.setImageResource(randomImage());
        imageView.setVisibility(View.VISIBLE);

        // Load the animation
        zoomShakeAnimation = AnimationUtils.loadAnimation(Game.this, R.anim.game_animation);

        // Start the animation
        imageView.startAnimation(zoomShakeAnimation);

        // Releases the player started by the text tap before the field is replaced, so only one
        // MediaPlayer is held at a time.
        stopAudio();

        //ADD SCREAM TO IMAGE
        mediaPlayer = MediaPlayer.create(this, randomScream());

        // Chains the next step. The callback's parameter hides the field, but stopAudio releases
        // the field, which holds this same player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                imageView.clearAnimation();
                imageView.setVisibility(View.GONE);
                stopAudio();
                launchBreakingGlass();

            }
        });

        mediaPlayer.start();
    }

    //GLASS TRANSITION
    private void launchBreakingGlass() {
        glassLayout.setVisibility(View.VISIBLE);
        // Navigation happens before the interstitial is requested. Game is not finished, so it
        // stays below the new screen.
        glassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopAudio();
                navigateToRandomActivity();
                ads.showUnityInterstitial();
            }
        });
        //PLAY SOUND
        mediaPlayer = MediaPlayer.create(this, R.raw.glass);
        // This player is not released when it ends; it is released by the next stopAudio, on the
        // overlay tap or in onDestroy.
        mediaPlayer.start();
    }

    /**
     * nextInt(8) yields 0 to 7, and each value has its own case, so the default is never reached;
     * for example, 3 gives R.drawable.g.
     */
    private int randomImage() {
        Random random = new Random();
        // Generate a random number between 0 and 7
        int randomNumber = random.nextInt(8);

        // Select the image based on the random number
        int imageResourceId;

        switch (randomNumber) {
            case 0:
                imageResourceId = R.drawable.a;
                break;
            case 1:
                imageResourceId = R.drawable.b;
                break;
            case 2:
                imageResourceId = R.drawable.d;
                break;
            case 3:
                imageResourceId = R.drawable.g;
                break;
            case 4:
                imageResourceId = R.drawable.i;
                break;
            case 5:
                imageResourceId = R.drawable.j;
                break;
            case 6:
                imageResourceId = R.drawable.k;
                break;
            case 7:
                imageResourceId = R.drawable.n;
                break;
            default:
                imageResourceId = R.drawable.a;
                break;
        }
        return imageResourceId;
    }

    private int randomScream() {
        Random random = new Random();
        int randomNumber = random.nextInt(2); // Generates a random number between 0 (inclusive) and 2 (exclusive)
        if (randomNumber == 0) {
            return R.raw.scream0;
        } else {
            return R.raw.scream1;
        }
    }

    /**
     * Setting the field to null makes a second call a no-op, as when onDestroy follows the overlay
     * tap.
     */
    private void stopAudio() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * nextInt(6) picks uniformly: 0 opens MainActivity and 1 to 5 open MainActivity2 to
     * MainActivity6, each with probability one in six; the default is never reached.
     */
    private void navigateToRandomActivity() {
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
    protected void onDestroy() {
        super.onDestroy();
        stopAudio();
    }

    /**
     * Left empty without calling super, so Back does nothing while the sequence runs.
     */
    @Override
    public void onBackPressed() {

    }
}
