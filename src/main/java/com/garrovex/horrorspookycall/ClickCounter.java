/*
 * Process-wide static flags and counters written and read by the activities and Ads; values last
 * only as long as the process.
 */
package com.garrovex.horrorspookycall;

public class ClickCounter {
    public static int buttonClick=0;

    public static boolean donationGranted=false;
    public static boolean donationSettingsGranted=false;

    public static int gameClickCount = 0;
    public static boolean gameOn = false;

    public static int randomGameNumber = 2;

    public static boolean unityInitialized = false;

}
