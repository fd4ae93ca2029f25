/*
 * Keeps one shared ad helper that puts a Unity banner into a given layout and loads and shows a
 * Unity interstitial, holding the current activity only through a weak reference. Callers reach it
 * through getInstance, which repoints it at the activity passed in, so later loads and shows use
 * the most recent caller. The interstitial flow goes load, then loadListener sets
 * unityInterLoaded, then showUnityInterstitial, then showListener clears the flag and requests the
 * next load on completion. It also reads ClickCounter.unityInitialized and resets
 * ClickCounter.buttonClick.
 */
package com.garrovex.horrorspookycall;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.lang.ref.WeakReference;

public class Ads extends Activity {

    /**
     * Created on the first getInstance call and never set back to null here, so every activity
     * shares the same flags and counters.
     */
    private static Ads instance;
    /**
     * Weak, so the singleton does not keep a finished activity in memory; get() returns null once
     * that activity has been garbage collected.
     */
    private WeakReference<Activity> activityRef;
    BannerView bottomBanner;
    /**
     * Counts interstitial load failures over the singleton's whole life; it is only ever
     * incremented, so the three retries are shared by all loads.
     */
    int interstitialReloadAttempt = 0;
    /**
     * True from a successful load until a show starts, fails or completes; it gates both new load
     * requests and showing.
     */
    boolean unityInterLoaded = false;

    private Ads(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Example: MainActivity calls this, then Game calls it, and the same object now loads and
     * shows against Game.
     */
    public static Ads getInstance(Activity activity) {
        if (instance == null) {
            instance = new Ads(activity);
        } else {
            instance.activityRef = new WeakReference<>(activity);
        }
        return instance;
    }

    /**
     * Does nothing when the internet check fails; otherwise builds a fresh 320x250 BannerView for
     * the Constants.unityBanner placement and replaces the bottomBanner reference.
     */
    public void loadUnityBanner(RelativeLayout unityBanner) {
        Activity activity = activityRef.get();

        if (Utils.isInternetAvailable(activity)) {

            //Initializing Banner Ad
            bottomBanner = new BannerView(activity, Constants.unityBanner, new UnityBannerSize(320, 250));

            //ADD LISTENER
            bottomBanner.setListener(bannerListener);

            //LOAD AD
            LoadBannerAd(bottomBanner, unityBanner);
        }
    }

    /**
     * load() returns before the ad arrives; the view is attached to the layout straight away and
     * the outcome is reported to bannerListener.
     */
    public void LoadBannerAd(BannerView bannerView, RelativeLayout unityBanner) {


        // Load the Ad
        bannerView.load();


        //Add View to Rel Layout
        unityBanner.addView(bannerView);

    }

    /**
     * Only logs load results; the click and leave-application callbacks defer to the base
     * Listener.
     */
    public BannerView.IListener bannerListener = new BannerView.Listener() {
        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
            Log.e("UnityAdsExample", "onBannerLoaded: " + bannerAdView.getPlacementId());

        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            Log.e("UnityAdsExample", "Unity Ads failed to load banner for " + bannerAdView.getPlacementId() + " with error: [" + errorInfo.errorCode + "] " + errorInfo.errorMessage);
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
            super.onBannerClick(bannerAdView);
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {
            super.onBannerLeftApplication(bannerAdView);
        }
    };

    /**
     * Steps run in order: internet check, SDK initialization if Launcher's callback has not yet
     * set ClickCounter.unityInitialized, then a load only if no ad is already held. A call made
     * while a load is still pending issues another load, because the flag is set only on success.
     */
    public void loadUnityInterstitial() {

        Activity activity = activityRef.get();
        if (Utils.isInternetAvailable(activity)) {

            if (!ClickCounter.unityInitialized)
                Utils.initializeUnitySdk(activity);

            if (!unityInterLoaded)
                UnityAds.load(Constants.unityInterstitial, loadListener);
        }
    }

    public IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            Log.e("UnityAdsExample", "Unity Interstitial loaded SUCCESSFULLY for " + placementId);
            // From here showUnityInterstitial will show, and further load requests are skipped.
            unityInterLoaded = true;
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);

            // Failures 1 to 3 each load again. Because the counter keeps growing, nothing more is
            // requested from the 4th failure on.
            interstitialReloadAttempt++;

            // Reload only while fewer than four load failures have happened
            if (interstitialReloadAttempt < 4) {
                if (!unityInterLoaded) {
                    loadUnityInterstitial();
                }
            }
        }
    };

    /**
     * Does nothing unless an ad is loaded. The click counter is reset before the show is
     * requested, so MainActivity's count restarts even if the show then fails.
     */
    public void showUnityInterstitial() {
        if (unityInterLoaded) {
            ClickCounter.buttonClick = 0;
            UnityAds.show(activityRef.get(), Constants.unityInterstitial, new UnityAdsShowOptions(), showListener);
        }
    }

    public IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
            // The failed ad is dropped, so the next load request fetches a new one.
            unityInterLoaded = false;
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
            // Cleared at start so the ad on screen cannot be shown a second time.
            unityInterLoaded = false;

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);

            unityInterLoaded = false;
            // Queues the next interstitial at once, through the same internet and initialization
            // checks, so one may be ready for the next show.
            loadUnityInterstitial();

        }
    };
}
