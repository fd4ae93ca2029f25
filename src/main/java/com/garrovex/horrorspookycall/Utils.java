/*
 * Static helpers: a connectivity check that Settings runs before showing an interstitial, and
 * Unity Ads initialization with the game id from Constants.
 */
package com.garrovex.horrorspookycall;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.unity3d.ads.UnityAds;

public class Utils {
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            // API 23 and up read the active network's capabilities; null capabilities, as when no
            // network is active, count as offline.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = cm.getActiveNetwork();
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                // Only Wi-Fi, cellular or Ethernet transports count as online; any other transport
                // on its own returns false.
                return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
            } else {
                // For older Android versions
                @SuppressWarnings("deprecation")
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                // Older versions also accept a network that is still connecting.
                return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
            }
        }
        // No connectivity service means offline.
        return false;
    }

    public static void initializeUnitySdk(Context context) {
        // The third argument is test mode, passed as false.
        UnityAds.initialize(context, Constants.unityGameID, false);
    }
}
