// Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt: the banner view, under its shrunk name.
// A load answers later on the main looper: an ad when an ad-unit id is set, a failure when it is empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class i extends View {
    private String adUnitId;
    private g adSize;
    private c_2 listener;

    public i(Context context) { super(context); }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setAdSize(g adSize) { this.adSize = adSize; }
    public g getAdSize() { return adSize; }
    public void setAdListener(c_2 listener) { this.listener = listener; }

    public void b(f request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.answer(adUnitId));
    }
}
