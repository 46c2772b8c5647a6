// Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt: the banner view.
// A load answers later on the main looper: an ad when an ad-unit id is set, a failure when it is empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;

    public AdView(Context context) { super(context); }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdSize getAdSize() { return adSize; }
    public void setAdListener(AdListener listener) { this.listener = listener; }

    /**
     * Unset ad-unit id: listener failure here; AdMob throws.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.answer(adUnitId));
    }
}
