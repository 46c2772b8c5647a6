// Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt: the ad listener.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdOpened() {}
    public void onAdClosed() {}
    public void onAdLeftApplication() {}

    // The stand-in's answer to a load: an ad when an ad-unit id is set, an invalid request when not.
    boolean answer(String adUnitId) {
        // Not part of AdMob's AdListener.
        if (adUnitId == null || adUnitId.isEmpty()) {
            onAdFailedToLoad(new LoadAdError(1, "Invalid request: no ad-unit id"));
            return false;
        }
        onAdLoaded();
        return true;
    }
}
