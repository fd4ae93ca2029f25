package com.garrovex.horrorspookycall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Log;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Robolectric starts App from the manifest before each test. The process-wide state that the
 * screens share (ClickCounter, the Ads holder) is reset here, as a new process would have it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final List<Class<?>> HOME_PAGES = Arrays.asList(MainActivity.class, MainActivity2.class,
            MainActivity3.class, MainActivity4.class, MainActivity5.class, MainActivity6.class);

    /** Every MediaPlayer the screens made, in order. */
    static final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void newProcess() throws Exception {
        ClickCounter.buttonClick = 0;
        ClickCounter.donationGranted = false;
        ClickCounter.donationSettingsGranted = false;
        ClickCounter.gameClickCount = 0;
        ClickCounter.gameOn = false;
        ClickCounter.randomGameNumber = 2;
        ClickCounter.unityInitialized = false;
        Field instance = Ads.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Robolectric plays no media without being told each clip's length.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        players.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    static void online(boolean on) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static ShadowMediaPlayer lastPlayer() {
        return players.get(players.size() - 1);
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static Class<?> startedClass(Activity activity) throws ClassNotFoundException {
        return Class.forName(started(activity).getComponent().getClassName());
    }

    /** Interstitials that the shared Ads holder asked Unity Ads to show. */
    static long adsShown() {
        return ShadowLog.getLogsForTag("UnityAdsExample").stream()
                .filter(l -> l.type == Log.VERBOSE && l.msg.startsWith("onUnityAdsShowStart")).count();
    }

    /** Interstitials that Unity Ads reported loaded. */
    static long adsLoaded() {
        return ShadowLog.getLogsForTag("UnityAdsExample").stream()
                .filter(l -> l.msg.startsWith("Unity Interstitial loaded")).count();
    }
}
