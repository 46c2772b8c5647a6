// Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt: the interstitial, under its shrunk name.
// A load answers later on the main looper; a shown ad opens and is dismissed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class n {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private c_2 listener;
    private boolean loaded;

    public n(Context context) {}

    public void f(String adUnitId) { this.adUnitId = adUnitId; }
    public void d(c_2 listener) { this.listener = listener; }
    public void c(f request) { main.post(() -> loaded = listener.answer(adUnitId)); }
    public boolean b() { return loaded; }

    public void i() {
        if (!loaded) return;
        loaded = false;
        main.post(() -> {
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
