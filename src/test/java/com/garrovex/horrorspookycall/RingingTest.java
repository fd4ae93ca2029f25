/*
 * Drives the Ringing screen, started with a "caller" extra as the home pages' buttons start it. It
 * covers the caller's name and picture, the ringtone and vibration, and answering with its timer
 * and clip. It also covers the end-call tone that leads home, to the game, or home with an
 * interstitial. gameClickCount and buttonClick grow by one with each Ringing screen opened, and
 * AppTest resets both before each test. Every clip is 1000 ms long, which sets the idle times
 * below.
 */
package com.garrovex.horrorspookycall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

import java.util.List;

/** A staged call rings, is answered and ends. */
public class RingingTest extends AppTest {

    /** Ringing as a home page's caller button starts it. */
    static Ringing ring(int caller) {
        return screen(caller).get();
    }

    /**
     * setup() runs the whole lifecycle to visible, so the call is already ringing when it returns.
     */
    static ActivityController<Ringing> screen(int caller) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ringing.class).putExtra("caller", caller);
        return Robolectric.buildActivity(Ringing.class, intent).setup();
    }

    static ShadowVibrator vibrator() {
        // Reads the shadow of the application's vibrator service, where the screens' vibrations
        // can be checked.
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));
    }

    @Test
    public void incomingCallShowsTheCallerRingsAndVibrates() {
        // Caller 18 is the last button of the even pages.
        Ringing call = ring(18);
        assertEquals("Slendrina", ((TextView) call.findViewById(R.id.text_caller)).getText().toString());
        assertEquals(R.drawable.r, shadowOf(((ImageView) call.findViewById(R.id.image_caller)).getDrawable())
                .getCreatedFromResId());

        call = ring(3);
        assertEquals("The Joker", ((TextView) call.findViewById(R.id.text_caller)).getText().toString());
        assertEquals(R.drawable.c, shadowOf(((ImageView) call.findViewById(R.id.image_caller)).getDrawable())
                .getCreatedFromResId());
        ShadowMediaPlayer ringtone = lastPlayer();
        assertTrue(List.of(R.raw.ringing1, R.raw.ringing2).contains(ringtone.getSourceResId()));
        assertTrue(ringtone.isReallyPlaying());
        // Five seconds is five times the clip length, and the ringtone still plays.
        idle(5000);
        assertTrue(ringtone.isReallyPlaying());
        assertTrue(vibrator().isVibrating());
        // Repeat index 0 makes the pattern start over from its first entry until cancelled, where
        // -1 would play it once.
        assertArrayEquals(new long[] {0, 100, 100, 100, 100, 100, 100, 1000, 1000}, vibrator().getPattern());
        assertEquals(0, vibrator().getRepeat());
        // Two screens have opened, caller 18 and caller 3, and each added one to both counts.
        assertEquals(2, ClickCounter.gameClickCount);
        assertEquals(2, ClickCounter.buttonClick);

        // Left while ringing, the phone stops buzzing; back on the screen, it buzzes again.
        ActivityController<Ringing> left = screen(7);
        left.pause().stop();
        assertFalse(vibrator().isVibrating());
        left.restart().resume();
        assertTrue(vibrator().isVibrating());
    }

    @Test
    public void answerStopsRingingStartsTheTimerAndPlaysAClipThatEndsTheCall() {
        Ringing call = ring(3);
        ShadowMediaPlayer ringtone = lastPlayer();
        call.findViewById(R.id.call_accept).performClick();
        assertFalse(ringtone.isReallyPlaying());
        assertTrue(vibrator().isCancelled());
        assertEquals(View.GONE, call.findViewById(R.id.incoming_call).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.ongoing_call).getVisibility());
        Chronometer chrono = call.findViewById(R.id.chrono);
        // No looper time has passed since the answer, so the base equals now and the timer reads
        // 00:00.
        assertEquals(SystemClock.elapsedRealtime(), chrono.getBase());
        assertEquals("00:00", chrono.getText().toString());
        ShadowMediaPlayer clip = lastPlayer();
        assertTrue(List.of(R.raw.c1, R.raw.c2).contains(clip.getSourceResId()));
        assertTrue(clip.isReallyPlaying());

        // When the one-second clip ends, the blur shows and the end-call tone plays.
        idle(1000);
        assertEquals(View.VISIBLE, call.findViewById(R.id.blur).getVisibility());
        assertEquals(R.raw.endcall, lastPlayer().getSourceResId());
    }

    @Test
    public void endedCallsGoHomeWithAnAdFromTheThirdVisitAndToTheGameOnItsVisit() throws Exception {
        // Visit 1: denied, then left and reopened during the end-call tone: the tone plays three
        // times, then a home page opens.
        ActivityController<Ringing> screen = screen(1);
        Ringing call = screen.get();
        call.findViewById(R.id.call_deny).performClick();
        screen.pause().stop().restart().resume();
        assertEquals(View.VISIBLE, call.findViewById(R.id.blur).getVisibility());
        assertEquals(R.raw.endcall, lastPlayer().getSourceResId());
        // Three plays of the 1000 ms tone make 3000 ms, so 2999 ms starts nothing and one more
        // starts a home page.
        idle(2999);
        assertNull(started(call));
        idle(1);
        assertTrue(HOME_PAGES.contains(startedClass(call)));
        assertTrue(call.isFinishing());
        // buttonClick is 1 here, short of the 3 that shows an interstitial.
        assertEquals(0, adsShown());

        // Visit 2 matches randomGameNumber: the game opens and the next one is 4 or 5 visits away.
        call = ring(10);
        call.findViewById(R.id.call_deny).performClick();
        idle(3000);
        assertEquals(Game.class, startedClass(call));
        assertTrue(call.isFinishing());
        // The game resets the count, so the next game falls on the visit where it climbs back to
        // the new number.
        assertEquals(0, ClickCounter.gameClickCount);
        assertTrue(ClickCounter.randomGameNumber == 4 || ClickCounter.randomGameNumber == 5);

        // Visit 3, cut after answering: the count reaches 3, so the interstitial shows.
        call = ring(5);
        call.onBackPressed();
        assertFalse(call.isFinishing());
        call.findViewById(R.id.call_accept).performClick();
        // Cutting an answered call ends it through the same 3000 ms tone as denying a ringing one.
        call.findViewById(R.id.call_cut).performClick();
        idle(3000);
        assertTrue(HOME_PAGES.contains(startedClass(call)));
        assertEquals(1, adsShown());
        // Visits 1, 2 and 3 raised buttonClick to 3, and the show reset it.
        assertEquals(0, ClickCounter.buttonClick);
    }
}
