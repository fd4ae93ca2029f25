/*
 * Fixed ad, push and link settings used by Ads, Launcher, App and MainActivity;
 * interstitial_interval is how many menu5 taps MainActivity counts before trying an interstitial.
 */
package com.garrovex.horrorspookycall;

public class Constants {
    public static final boolean isTestMode = false;

    public static final String unityGameID = "YOUR_UNITY_GAME_ID";

    public static final String unityInterstitial = "Interstitial_Android";

    public static final int interstitial_interval = 3;

    public static final String unityBanner = "Banner_Android";


    public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    public static final String privacy_policy_url = "https://docs.example/terms/";
}
