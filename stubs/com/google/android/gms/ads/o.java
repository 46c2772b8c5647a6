// Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt: the load error, under its shrunk name.
package com.google.android.gms.ads;

public class o {
    public final int code;
    public final String message;

    public o(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
