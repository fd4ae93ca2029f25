// Stand-in for the Unity Ads SDK (see BannerView): why a banner failed to load.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public String errorCode;
    public String errorMessage;
}
