// Stand-in for the OneSignal SDK, a push service that no registry here serves: each call logs
// what it was asked and sends nothing.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {
    private static final String TAG = "OneSignal";

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        Log.i(TAG, "initWithContext " + context.getPackageName());
    }

    public static void setAppId(String appId) {
        Log.i(TAG, "setAppId " + appId);
    }

    public static void promptForPushNotifications() {
        Log.i(TAG, "promptForPushNotifications");
    }
}
