/*
 * Checks the settings screen. The GDPR, CCPA and vibration rows each flip a boolean in the
 * "Settings" preferences along with its ON/OFF label, and a reopened screen and the next call read
 * the stored values. The other rows flash the light label, open store and policy pages, donate
 * through an interstitial and lead home.
 */
package com.garrovex.horrorspookycall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The settings screen and the values it stores for the next call. */
public class SettingsTest extends AppTest {

    private static Settings open() {
        return Robolectric.buildActivity(Settings.class).setup().get();
    }

    private static String label(Settings settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    @Test
    public void togglesFlipTheirStoredValuesAndTheNextCallReadsVibration() {
        Settings settings = open();
        // Defaults before anything is stored: GDPR and vibration on, CCPA off.
        assertEquals("ON", label(settings, R.id.text_gdpr));
        assertEquals("OFF", label(settings, R.id.text_ccpa));
        assertEquals("ON", label(settings, R.id.text_vibration));

        settings.findViewById(R.id.menu1).performClick();
        settings.findViewById(R.id.menu2).performClick();
        settings.findViewById(R.id.menu6).performClick();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0);
        // Each default is the opposite of the expected value, so a check only passes if the value
        // was really stored.
        assertFalse(pref.getBoolean("GDPR", true));
        assertTrue(pref.getBoolean("CCPA", false));
        assertFalse(pref.getBoolean("VIBRATION", true));
        assertEquals("OFF", label(settings, R.id.text_gdpr));
        assertEquals("ON", label(settings, R.id.text_ccpa));
        assertEquals("OFF", label(settings, R.id.text_vibration));

        // A fresh screen draws its labels from the stored values, not from the defaults.
        Settings reopened = open();
        assertEquals("OFF", label(reopened, R.id.text_gdpr));
        assertEquals("ON", label(reopened, R.id.text_ccpa));
        assertEquals("OFF", label(reopened, R.id.text_vibration));
        assertFalse(RingingTest.vibrator().isVibrating());
        // With vibration stored off, a ringing call leaves the vibrator idle.
        RingingTest.ring(1);
        assertFalse(RingingTest.vibrator().isVibrating());

        // A second tap on each row flips the values back.
        reopened.findViewById(R.id.menu1).performClick();
        reopened.findViewById(R.id.menu2).performClick();
        reopened.findViewById(R.id.menu6).performClick();
        assertTrue(pref.getBoolean("GDPR", false));
        assertFalse(pref.getBoolean("CCPA", true));
        assertTrue(pref.getBoolean("VIBRATION", false));
        assertEquals("ON", label(reopened, R.id.text_gdpr));
        assertEquals("OFF", label(reopened, R.id.text_ccpa));
        assertEquals("ON", label(reopened, R.id.text_vibration));
    }

    @Test
    public void otherRowsFlashRateDonateOpenThePolicyAndGoHome() throws Exception {
        Settings settings = open();
        // The flashlight label stays ON for 200 ms: still ON at 199 and OFF at 200.
        settings.findViewById(R.id.menu7).performClick();
        assertEquals("ON", label(settings, R.id.text_flashlight));
        idle(199);
        assertEquals("ON", label(settings, R.id.text_flashlight));
        idle(1);
        assertEquals("OFF", label(settings, R.id.text_flashlight));

        for (int row : new int[] {R.id.menu3, R.id.menu4}) {
            settings.findViewById(row).performClick();
            // Both rows open the store page for this app.
            assertEquals(Uri.parse("market://details?id=com.garrovex.horrorspookycall"),
                    started(settings).getData());
        }

        online(false);
        // Offline the donate row shows nothing, and two online taps show one interstitial, as on
        // the home pages.
        settings.findViewById(R.id.menu5).performClick();
        online(true);
        settings.findViewById(R.id.menu5).performClick();
        settings.findViewById(R.id.menu5).performClick();
        assertEquals(1, adsShown());

        settings.findViewById(R.id.menu8).performClick();
        assertEquals(Uri.parse("https://apps-privacy.example/privacy-policy/"), started(settings).getData());

        settings.findViewById(R.id.menu_back).performClick();
        assertTrue(HOME_PAGES.contains(startedClass(settings)));
        // Unlike the home and call screens, back here finishes the screen, and it also starts a
        // home page.
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertTrue(HOME_PAGES.contains(startedClass(settings)));
    }
}
