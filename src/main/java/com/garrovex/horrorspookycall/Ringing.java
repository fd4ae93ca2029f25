/*
 * Plays a fake incoming horror call. onCreate reads the caller number from the intent, fills in
 * that caller's picture, name and two voice clips, and starts a looping random ringtone. It also
 * starts a repeating vibration if the Settings preferences allow it. Accepting swaps the incoming
 * layout for the ongoing one, starts the call timer and plays one voice clip. The clip's end, or
 * the deny or cut button, leads to callEnd, which plays the end-call sound three times and then
 * opens either the Game screen or a random home page. The single mediaPlayer field holds whichever
 * sound is current, so each stage releases it before creating the next, and static ClickCounter
 * fields decide when the game and the interstitial come up.
 */
package com.garrovex.horrorspookycall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Random;

public class Ringing extends AppCompatActivity {
    /**
     * Holds the current sound, first the ringtone, then the caller clip, then the end-call sound;
     * stopAudio releases it and sets it to null.
     */
    MediaPlayer mediaPlayer;
    SharedPreferences pref;
    /**
     * Caller number from the intent's "caller" extra; setCaller maps 1 to 18 onto a picture, name
     * and clip pair.
     */
    int caller;
    ImageView callerImage;
    TextView callerText;
    /**
     * Raw resource ids of the caller's two voice clips, set by setCaller; randomCallerAudio picks
     * one of them when the call is accepted.
     */
    int callerAudio1;
    int callerAudio2;
    /**
     * Counts replays of the end-call sound; with the check below 2 the sound plays once and is
     * repeated twice, three times in all.
     */
    int loopCount = 0;
    private Ads ads;

    ImageView accept_call;
    ImageView blur;
    ImageView deny_call;
    ImageView cut_call;
    ConstraintLayout incomingCall;
    ConstraintLayout ongoingCall;
    Chronometer chronometer;

    Vibrator vibrator;

    /**
     * Position in milliseconds saved by onPause and restored by onResume.
     */
    int playbackPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringing);

        // Each visit to this screen counts towards the interstitial threshold checked in
        // intentHome.
        ClickCounter.buttonClick++;
        // Can run before the views are found since it only touches the static ClickCounter fields.
        initGame();


        ads = Ads.getInstance(this);
        ads.loadUnityInterstitial();

        // Same preference file and key that Settings toggles; vibration counts as on when the key
        // was never written.
        pref = getApplicationContext().getSharedPreferences("Settings", MODE_PRIVATE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            if (pref.getBoolean("VIBRATION", true)) {
                initVibrator();
            }
        }

        // Falls back to caller 1 when the key is absent; the intent must carry extras, since
        // getExtras is dereferenced directly.
        caller = getIntent().getExtras().getInt("caller", 1);
        callerImage = findViewById(R.id.image_caller);
        callerText = findViewById(R.id.text_caller);
        incomingCall = findViewById(R.id.incoming_call);
        ongoingCall = findViewById(R.id.ongoing_call);
        chronometer = findViewById(R.id.chrono);

        // Order matters: the views must be found first, and setCaller fills callerAudio1 and
        // callerAudio2 before any click can reach randomCallerAudio.
        setCaller();
        initCallButtons();
        initRinging();
    }

    private void initRinging() {
        mediaPlayer = MediaPlayer.create(this, randomRingtone());
        // The ringtone loops until accept or callEnd replaces it, so it never reaches a completion
        // listener.
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    private void initChronometer() {
        // Resetting the base to now makes the timer count from 00:00 at the moment the call is
        // accepted.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    private void initVibrator() {
        // First value is the start delay, then alternating on and off times in milliseconds: three
        // 100 ms buzzes with 100 ms gaps, a 1000 ms buzz and a 1000 ms pause, 2600 ms per cycle.
        long[] pattern = {0, 100, 100, 100, 100, 100, 100, 1000, 1000};

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeat index 0 loops the whole pattern until stopVibrator cancels it.
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0));
        } else {
            vibrator.vibrate(pattern, 0);
        }
    }

    private void stopVibrator() {
        vibrator.cancel();
    }

    private int randomRingtone() {
        Random random = new Random();
        // nextInt(2) returns 0 or 1, so each ringtone is picked half the time.
        int randomInt = random.nextInt(2);
        if (randomInt == 0) return R.raw.ringing1;
        else return R.raw.ringing2;
    }

    private int randomCallerAudio() {
        Random random = new Random();
        int randomInt = random.nextInt(2);
        if (randomInt == 0) return callerAudio1;
        else return callerAudio2;
    }

    private void initCallButtons() {
        accept_call = findViewById(R.id.call_accept);
        deny_call = findViewById(R.id.call_deny);
        cut_call = findViewById(R.id.call_cut);
        blur = findViewById(R.id.blur);

        accept_call.setOnClickListener(view -> {
            // The call is answered, so vibration and ringtone stop before the voice clip starts.
            stopVibrator();
            incomingCall.setVisibility(View.GONE);
            ongoingCall.setVisibility(View.VISIBLE);
            initChronometer();
            // Releases the looping ringtone so that only the voice clip plays.
            stopAudio();
            mediaPlayer = MediaPlayer.create(this, randomCallerAudio());
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The call hangs up by itself when the clip ends.
                    callEnd();
                }
            });
            mediaPlayer.start();
        });

        deny_call.setOnClickListener(view -> callEnd());
        cut_call.setOnClickListener(view -> callEnd());

    }

    private void callEnd() {
        stopVibrator();
        // The blur overlay marks the call as ended; onRestart checks it to decide whether to
        // replay the end-call sound.
        blur.setVisibility(View.VISIBLE);
        // Frees whatever sound is current, ringtone or voice clip, before the end-call sound takes
        // the field.
        stopAudio();
        mediaPlayer = MediaPlayer.create(this, R.raw.endcall);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Trace: first end moves loopCount from 0 to 1 and replays, second end from 1 to 2
                // and replays, third end takes the else branch.
                if (loopCount < 2) {
                    loopCount++;
                    mediaPlayer.start();
                } else {
                    stopAudio();
                    // When initGame armed the game, it is disarmed, the counter is reset and the
                    // next trigger is drawn as 4 or 5 screens away before the Game screen opens.
                    if (ClickCounter.gameOn) {
                        ClickCounter.gameOn = false;
                        ClickCounter.gameClickCount = 0;
                        ClickCounter.randomGameNumber = getRandomNumber();
                        Intent intent = new Intent(Ringing.this, Game.class);
                        startActivity(intent);
                    } else intentHome();
                    // The call is over: the next screen replaces this one.
                    finish();
                }
            }
        });
        mediaPlayer.start();
    }

    private void intentHome() {
        navigateToRandomActivity();

        // Shows the interstitial only once buttonClick, raised by one on each Ringing screen, has
        // reached the configured interval.
        if (ClickCounter.buttonClick >= Constants.interstitial_interval) {
            ads.showUnityInterstitial();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored, so the call can only be left through the accept, deny or cut buttons.
        return;
    }

    public void navigateToRandomActivity() {
        Random random = new Random();
        int randomNumber = random.nextInt(6); // Generates a random number between 0 and 5

        Class<?> targetActivity;
        // Maps 0 to 5 onto the six home pages, each with the same chance.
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

        // This screen is not finished here; callEnd calls finish right after intentHome returns.
        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
    }


    private void stopAudio() {
        // Does nothing when no sound is held, so the repeated calls from callEnd, onStop and
        // onDestroy do not touch a released player.
        if (mediaPlayer != null) {
            // stop is called only while playing; release alone frees a player that has completed
            // or is paused.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void setCaller() {
        // Separate if blocks, one per caller 1 to 18; any other number leaves the layout's own
        // image and name and both clip ids unset.
        if (caller == 1) {
            callerImage.setImageResource(R.drawable.a);
            callerText.setText("The Nun");
            callerAudio1 = R.raw.a1;
            callerAudio2 = R.raw.a2;
        }
        if (caller == 2) {
            callerImage.setImageResource(R.drawable.b);
            callerText.setText("Satan 666");
            callerAudio1 = R.raw.b1;
            callerAudio2 = R.raw.b2;
        }
        if (caller == 3) {
            callerImage.setImageResource(R.drawable.c);
            callerText.setText("The Joker");
            callerAudio1 = R.raw.c1;
            callerAudio2 = R.raw.c2;
        }
        if (caller == 4) {
            callerImage.setImageResource(R.drawable.d);
            callerText.setText("Jeff The Killer");
            callerAudio1 = R.raw.d1;
            callerAudio2 = R.raw.d2;
        }
        if (caller == 5) {
            callerImage.setImageResource(R.drawable.e);
            callerText.setText("Sonic.exe");
            callerAudio1 = R.raw.e1;
            callerAudio2 = R.raw.e2;
        }
        if (caller == 6) {
            callerImage.setImageResource(R.drawable.f);
            callerText.setText("Piggy.exe");
            callerAudio1 = R.raw.f1;
            callerAudio2 = R.raw.f2;
        }
        if (caller == 7) {
            callerImage.setImageResource(R.drawable.g);
            callerText.setText("Baldi.exe");
            callerAudio1 = R.raw.g1;
            callerAudio2 = R.raw.g2;
        }
        if (caller == 8) {
            callerImage.setImageResource(R.drawable.h);
            callerText.setText("Siren Head");
            callerAudio1 = R.raw.h1;
            callerAudio2 = R.raw.h2;
        }
        if (caller == 9) {
            callerImage.setImageResource(R.drawable.i);
            callerText.setText("Cartoon Cat");
            callerAudio1 = R.raw.i1;
            callerAudio2 = R.raw.i2;
        }
        if (caller == 10) {
            callerImage.setImageResource(R.drawable.j);
            callerText.setText("Momo");
            callerAudio1 = R.raw.j1;
            callerAudio2 = R.raw.j2;
        }
        if (caller == 11) {
            callerImage.setImageResource(R.drawable.k);
            callerText.setText("Scary granny");
            callerAudio1 = R.raw.k1;
            callerAudio2 = R.raw.k2;
        }
        if (caller == 12) {
            callerImage.setImageResource(R.drawable.l);
            callerText.setText("Jason");
            callerAudio1 = R.raw.l1;
            callerAudio2 = R.raw.l2;
        }
        if (caller == 13) {
            callerImage.setImageResource(R.drawable.m);
            callerText.setText("Chucky Doll");
            callerAudio1 = R.raw.m1;
            callerAudio2 = R.raw.m2;
        }
        if (caller == 14) {
            callerImage.setImageResource(R.drawable.n);
            callerText.setText("Annabelle");
            callerAudio1 = R.raw.n1;
            callerAudio2 = R.raw.n2;
        }
        if (caller == 15) {
            callerImage.setImageResource(R.drawable.o);
            callerText.setText("Pennywise");
            callerAudio1 = R.raw.o1;
            callerAudio2 = R.raw.o2;
        }
        if (caller == 16) {
            callerImage.setImageResource(R.drawable.p);
            callerText.setText("Creepy Freddy");
            callerAudio1 = R.raw.p1;
            callerAudio2 = R.raw.p2;
        }
        if (caller == 17) {
            callerImage.setImageResource(R.drawable.q);
            callerText.setText("Slenderman");
            callerAudio1 = R.raw.q1;
            callerAudio2 = R.raw.q2;
        }
        if (caller == 18) {
            callerImage.setImageResource(R.drawable.r);
            callerText.setText("Slendrina");
            callerAudio1 = R.raw.r1;
            callerAudio2 = R.raw.r2;
        }
    }

    private void initGame() {
        // Counts Ringing screens since the last game; the game is armed only when the count equals
        // randomGameNumber exactly.
        ClickCounter.gameClickCount++;
        if (ClickCounter.gameClickCount == ClickCounter.randomGameNumber)
            ClickCounter.gameOn = true;
    }

    private int getRandomNumber() {
        Random random = new Random();
        return random.nextInt(2) + 4; // Returns 4 or 5
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing sound is saved and paused; a sound that is already paused keeps the
        // position saved earlier.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Save the current position of the MediaPlayer
            playbackPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            // Seek to the saved position and start the MediaPlayer
            mediaPlayer.seekTo(playbackPosition);
            mediaPlayer.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases audio and stops the vibration whenever the screen is fully hidden. After that,
        // onResume finds null and plays nothing; onRestart vibrates again while the call rings and
        // replays the end-call sound once the call has ended.
        stopAudio();
        stopVibrator();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (blur.getVisibility() == View.VISIBLE) {
            // onStop released the end-call sound, whose end is the only way on, so it plays again.
            callEnd();
        } else if (incomingCall.getVisibility() == View.VISIBLE
                && vibrator != null && vibrator.hasVibrator() && pref.getBoolean("VIBRATION", true)) {
            // Same checks as in onCreate, while the call still rings.
            initVibrator();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAudio();
    }
}
