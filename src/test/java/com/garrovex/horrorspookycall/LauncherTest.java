/*
 * Follows start-up as Android runs it. App is created from the manifest before each test and sets
 * up push. The splash then initializes Unity Ads during create, fades and scales its image in,
 * ignores back, and after 4500 ms starts one of the six home pages.
 */
package com.garrovex.horrorspookycall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The app starts as Android starts it, App first, then the splash. */
public class LauncherTest extends AppTest {

    @Test
    public void appSetsUpPushBeforeAnyScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        List<String> push = ShadowLog.getLogsForTag("OneSignal").stream().map(l -> l.msg)
                .collect(Collectors.toList());
        // The three push calls are logged in this order, each with its argument.
        assertEquals(List.of("initWithContext com.garrovex.horrorspookycall",
                "setAppId " + Constants.ONESIGNAL_APP_ID, "promptForPushNotifications"), push);
    }

    @Test
    public void splashAnimatesInitializesAdsThenOpensAHomePage() throws Exception {
        // Times are taken before and after create, so the 4500 ms delay is bounded on both sides
        // wherever in create it is posted.
        long start = SystemClock.uptimeMillis();
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).create();
        Launcher launcher = controller.get();
        long created = SystemClock.uptimeMillis();
        assertTrue(ClickCounter.unityInitialized);
        // Before drawing, the image is fully transparent at half size.
        assertEquals(0f, launcher.img_splash.getAlpha(), 0f);
        assertEquals(0.5f, launcher.img_splash.getScaleX(), 0f);
        // Drawing runs the splash animation's frames on the looper's clock.
        controller.start().postCreate(null).resume().visible();
        assertEquals(1f, launcher.img_splash.getAlpha(), 0f);
        assertEquals(1f, launcher.img_splash.getScaleX(), 0f);
        launcher.onBackPressed();
        assertFalse(launcher.isFinishing());

        // 4499 ms after start is earlier than any delay posted during create, so nothing has
        // started yet, while 4500 ms after created is at or past it.
        idle(start + 4499 - SystemClock.uptimeMillis());
        assertNull(started(launcher));
        idle(created + 4500 - SystemClock.uptimeMillis());
        Intent home = started(launcher);
        Class<? extends Activity> page = Class.forName(home.getComponent().getClassName())
                .asSubclass(Activity.class);
        assertTrue(HOME_PAGES.contains(page));

        // The picked page opens with its caller buttons and its banner.
        Activity opened = Robolectric.buildActivity(page, home).setup().get();
        // Odd pages carry the first menu and even pages the second, so either id shows a home page
        // opened.
        assertTrue(opened.findViewById(R.id.menu1_btn5) != null
                || opened.findViewById(R.id.menu2_btn5) != null);
    }
}
