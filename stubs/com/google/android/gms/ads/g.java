// Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt: the ad size, under its shrunk name.
package com.google.android.gms.ads;

import android.content.Context;

public class g {
    public static final g o = new g(320, 50);
    private final int width;
    private final int height;

    g(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int c() { return width; }
    public int a() { return height; }
    public int d(Context context) { return Math.round(width * context.getResources().getDisplayMetrics().density); }
    public int b(Context context) { return Math.round(height * context.getResources().getDisplayMetrics().density); }
}
