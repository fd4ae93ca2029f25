/*
 * Checks each of the six home pages: the pulsing next button, the banner, the nine caller buttons
 * with their caller numbers, and the five menu buttons. Odd pages (1, 3, 5) use the first row of
 * CALLERS and MENU and even pages the second. Each page's next button leads only to pages of the
 * other parity.
 */
package com.garrovex.horrorspookycall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.Set;

/** The six home pages, their caller buttons and their menu. */
public class HomeTest extends AppTest {
    static final String STORE = "https://play.google.com/store/apps/details?id=com.garrovex.horrorspookycall";
    /**
     * Rows by page parity; button i of row h rings caller i + 1 + 9h.
     */
    private static final int[][] CALLERS = {
            {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.img7, R.id.img8, R.id.img9},
            {R.id.img10, R.id.img20, R.id.img30, R.id.img40, R.id.img50, R.id.img60, R.id.img70, R.id.img80,
                    R.id.img90}};
    /**
     * Columns in order: settings, donate, rate, share and next, as the menu test taps them.
     */
    private static final int[][] MENU = {
            {R.id.menu1_btn1, R.id.menu1_btn2, R.id.menu1_btn3, R.id.menu1_btn4, R.id.menu1_btn5},
            {R.id.menu2_btn1, R.id.menu2_btn2, R.id.menu2_btn3, R.id.menu2_btn4, R.id.menu2_btn5}};
    private static final int[] BANNERS = {R.id.unityBanner1, R.id.unityBanner2, R.id.unityBanner3,
            R.id.unityBanner4, R.id.unityBanner5, R.id.unityBanner6};

    /** Page n (1 to 6): MainActivity, 3 and 5 ring callers 1-9, the others 10-18. */
    static Activity open(int n) {
        // setup() runs create through resume and visible, so the banner and buttons are in place
        // when it returns.
        return Robolectric.buildActivity(HOME_PAGES.get(n - 1).asSubclass(Activity.class)).setup().get();
    }

    @Test
    public void pagesRingTheirCallersAndGoOnToTheirPartners() throws Exception {
        for (int n = 1; n <= 6; n++) {
            // Only create runs here, so the zoom is seen already started before the rest of the
            // lifecycle.
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(HOME_PAGES.get(n - 1).asSubclass(Activity.class)).create();
            Activity page = controller.get();
            // 0 for odd pages and 1 for even: n = 1 gives 0, n = 2 gives 1.
            int half = 1 - n % 2;
            View next = page.findViewById(MENU[half][4]);
            // Read by reflection without setAccessible, so the field must be declared on each page
            // class and be visible from this package.
            AnimatorSet zoom = (AnimatorSet) page.getClass().getDeclaredField("animatorSet").get(page);
            assertTrue(zoom.isStarted());
            for (Animator pulse : zoom.getChildAnimations()) {
                assertSame(next, ((ObjectAnimator) pulse).getTarget());
            }
            // The banner is checked only once the page has gone through the remaining lifecycle
            // steps.
            controller.start().postCreate(null).resume().visible();
            ViewGroup banner = page.findViewById(BANNERS[n - 1]);
            assertEquals(1, banner.getChildCount());
            assertTrue(banner.getChildAt(0) instanceof BannerView);

            for (int i = 0; i < 9; i++) {
                page.findViewById(CALLERS[half][i]).performClick();
                Intent ring = started(page);
                assertEquals(Ringing.class.getName(), ring.getComponent().getClassName());
                // For example, on page 2 (half 1) button i = 0 rings caller 10.
                assertEquals(i + 1 + 9 * half, ring.getIntExtra("caller", 0));
            }

            page.onBackPressed();
            assertFalse(page.isFinishing());
            Set<Class<?>> partners = new HashSet<>();
            // The partner varies between taps, and sixty taps give each of the three a chance to
            // appear; startedClass takes each started intent off the queue.
            for (int tap = 0; tap < 60; tap++) {
                next.performClick();
                partners.add(startedClass(page));
            }
            // For page 1 (half 0) this is pages 2, 4 and 6, and for page 2 it is pages 1, 3 and 5.
            assertEquals(Set.of(HOME_PAGES.get(1 - half), HOME_PAGES.get(3 - half), HOME_PAGES.get(5 - half)),
                    partners);
        }
    }

    @Test
    public void menuOpensSettingsDonatesOnceRatesSharesAndShowsAdsEveryThirdNext() throws Exception {
        for (int n = 1; n <= 6; n++) {
            // Each page starts from fresh static state and an empty log, so adsShown counts only
            // this page's shows.
            newProcess();
            ShadowLog.clear();
            online(true);
            Activity page = open(n);
            int[] menu = MENU[1 - n % 2];

            page.findViewById(menu[0]).performClick();
            assertEquals(Settings.class, startedClass(page));

            online(false);
            // Offline, the donate button shows no interstitial.
            page.findViewById(menu[1]).performClick();
            assertEquals(0, adsShown());
            online(true);
            page.findViewById(menu[1]).performClick();
            page.findViewById(menu[1]).performClick();
            assertEquals(1, adsShown());

            page.findViewById(menu[2]).performClick();
            assertEquals(Uri.parse("market://details?id=com.garrovex.horrorspookycall"), started(page).getData());

            page.findViewById(menu[3]).performClick();
            Intent chooser = started(page);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

            // Each next tap raises the tap count, and the third reaches 3, shows this page's
            // second interstitial and resets the count to 0.
            for (int tap = 1; tap <= 3; tap++) {
                page.findViewById(menu[4]).performClick();
                started(page);
                assertEquals(tap == 3 ? 2 : 1, adsShown());
                assertEquals(tap == 3 ? 0 : tap, ClickCounter.buttonClick);
            }
        }
    }

    @Test
    public void rateFallsBackToTheWebStoreWhenNothingHandlesMarket() {
        for (int n = 1; n <= 6; n++) {
            Activity page = open(n);
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "browser.Main";
            // Only the web store address resolves to an activity, and checkActivities(true) makes
            // starting an unresolved intent fail, so the market intent fails and the page falls
            // back.
            shadowOf(page.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

            page.findViewById(MENU[1 - n % 2][2]).performClick();
            assertEquals(Uri.parse(STORE), started(page).getData());
        }
    }
}
