// Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt: the interstitial.
// A load answers later on the main looper; a shown ad opens and is dismissed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setAdListener(AdListener listener) { this.listener = listener; }
    /**
     * Unset ad-unit id fails via listener here; AdMob throws.
     */
    public void loadAd(AdRequest request) { main.post(() -> loaded = listener.answer(adUnitId)); }
    public boolean isLoaded() { return loaded; }

    public void show() {
        if (!loaded) return;
        loaded = false;
        main.post(() -> {
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
