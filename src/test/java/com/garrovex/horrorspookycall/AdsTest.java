/*
 * Exercises the one Ads holder through log lines. unityCalls counts what UnityAds logs under its
 * own tag, and adsLoaded and adsShown count the holder's own messages. Load and show failures are
 * injected by calling the holder's listener fields directly, and UnityAds answers each load and
 * show before returning.
 */
package com.garrovex.horrorspookycall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The one Ads holder that every screen shares. */
public class AdsTest extends AppTest {

    private static long unityCalls(String call) {
        // Matching by prefix keeps the two uses apart: "banner load x" does not start with "load",
        // so unityCalls("load") counts only interstitial loads.
        return ShadowLog.getLogsForTag("UnityAds").stream().filter(l -> l.msg.startsWith(call)).count();
    }

    @Test
    public void offlineNothingLoadsAndNoBannerGoesIn() {
        online(false);
        ViewGroup banner = HomeTest.open(1).findViewById(R.id.unityBanner1);
        assertEquals(0, banner.getChildCount());
        assertEquals(0, unityCalls("load"));
        assertEquals(0, unityCalls("banner load"));
    }

    @Test
    public void cachedAdIsNotLoadedAgainAndShowsOnceResettingTheTapCount() {
        HomeTest.open(1);
        Ads ads = Ads.getInstance(HomeTest.open(2));
        // Without the splash's initialization, each page initializes Unity Ads before loading.
        assertEquals(2, unityCalls("initialize YOUR_UNITY_GAME_ID"));
        assertEquals(1, adsLoaded());

        // Five rather than three shows that a show clears the tap count whatever its value.
        ClickCounter.buttonClick = 5;
        ads.showUnityInterstitial();
        assertEquals(1, adsShown());
        assertEquals(0, ClickCounter.buttonClick);
        // The completed show loads the next one.
        assertEquals(2, adsLoaded());
        assertTrue(ads.unityInterLoaded);

        // A failed show lets the next screen load a new ad.
        ads.showListener.onUnityAdsShowFailure(Constants.unityInterstitial, null, "not ready");
        ads.loadUnityInterstitial();
        assertEquals(3, adsLoaded());
    }

    @Test
    public void nothingShowsWithoutACachedAd() {
        online(false);
        Ads ads = Ads.getInstance(HomeTest.open(1));
        ClickCounter.buttonClick = 3;
        ads.showUnityInterstitial();
        assertEquals(0, adsShown());
        assertEquals(3, ClickCounter.buttonClick);
    }

    @Test
    public void eachOfTheFirstThreeFailedLoadsLoadsAgainAndLaterOnesDoNot() {
        // Opening offline keeps the page's own load out of the count, so adsLoaded starts at 0.
        online(false);
        Ads ads = Ads.getInstance(HomeTest.open(1));
        online(true);
        for (int failure = 1; failure <= 5; failure++) {
            // Clears the flag that the previous round's successful reload set, so each failure
            // arrives with no ad cached.
            ads.unityInterLoaded = false;
            ads.loadListener.onUnityAdsFailedToLoad(Constants.unityInterstitial, null, "no fill");
            // Each reload succeeds at once, so failures 1 to 3 give 1, 2 and 3 loads, and failures
            // 4 and 5 leave the count at 3.
            assertEquals(Math.min(failure, 3), adsLoaded());
        }
    }
}
