/*
 * Sets the OneSignal app id right after initializing OneSignal when the application process
 * starts, before any activity, then asks the user for notification permission.
 */
package com.garrovex.horrorspookycall;

import android.app.Application;

import com.onesignal.OneSignal;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(Constants.ONESIGNAL_APP_ID);

        // Ask the user for notification permission
        OneSignal.promptForPushNotifications();


    }
}
