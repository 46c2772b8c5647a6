// Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt: the ad request and its builder, under their shrunk names.
package com.google.android.gms.ads;

public class f {
    public static class a_2 {
        public f d() {
            return new f();
        }
    }
}
