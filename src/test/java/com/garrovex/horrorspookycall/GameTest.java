/*
 * Opens the Game screen and follows its scare. Tapping the text hides it and shows one of a set of
 * pictures with an animation and a scream. After a second of looper time the picture gives way to
 * the glass layer and its sound. Back is ignored, and tapping the glass stops the sound, starts a
 * home page and shows one interstitial.
 */
package com.garrovex.horrorspookycall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

/** The jump scare that a call's end opens. */
public class GameTest extends AppTest {

    @Test
    public void tapScreamsAndScaresThenTheGlassLeadsHomeWithAnAd() throws Exception {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        View text = game.findViewById(R.id.txt_1);
        ImageView picture = game.findViewById(R.id.imageView);
        View glass = game.findViewById(R.id.glassLayout);

        text.performClick();
        assertEquals(View.GONE, text.getVisibility());
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertTrue(List.of(R.drawable.a, R.drawable.b, R.drawable.d, R.drawable.g, R.drawable.i, R.drawable.j,
                R.drawable.k, R.drawable.n).contains(shadowOf(picture.getDrawable()).getCreatedFromResId()));
        assertNotNull(picture.getAnimation());
        ShadowMediaPlayer scream = lastPlayer();
        assertTrue(List.of(R.raw.scream0, R.raw.scream1).contains(scream.getSourceResId()));
        assertTrue(scream.isReallyPlaying());
        // The screen's first player is no longer playing once the scream has started.
        assertFalse(players.get(0).isReallyPlaying());
        assertEquals(View.GONE, glass.getVisibility());

        // One second is the length AppTest gives every clip.
        idle(1000);
        assertEquals(View.GONE, picture.getVisibility());
        assertEquals(View.VISIBLE, glass.getVisibility());
        assertEquals(R.raw.glass, lastPlayer().getSourceResId());
        assertTrue(lastPlayer().isReallyPlaying());

        game.onBackPressed();
        // Back leaves the screen open, so only the glass leads out of it.
        assertFalse(game.isFinishing());
        glass.performClick();
        assertFalse(lastPlayer().isReallyPlaying());
        assertTrue(HOME_PAGES.contains(startedClass(game)));
        assertEquals(1, adsShown());
    }
}
