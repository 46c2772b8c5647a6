/*
 * Loads and shows AdMob interstitials for the interstitial flow. Each request creates a new
 * InterstitialAd with its own listener, and a load sets interstitialAdNetwork to "Admob" so that
 * Show picks this path. When serverActive is set, a failed load records the unit id under a
 * numbered key and falls back to a server load, and a close resets the state and reloads from the
 * server. When serverActive is not set, a close re-requests GameADzone's Interstitial unit
 * directly and a failed load does nothing further.
 */
package com.sdk.gameadzone;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;

public class GameADzoneInterstitialAdmob {
    private static GameADzoneInterstitialAdmob gazAdMobInterstitialInstance;
    InterstitialAd AdmobInterstitial;
    /**
     * Number of failed AdMob interstitial loads. Each failure uses the next number to build its
     * header key.
     */
    int AdmobInterstitialRequestcount = 0;
    /**
     * Maps "Admob-N" to the failed unit id. LoadInterstitialAd copies all entries into its request
     * headers.
     */
    HashMap<String, String> AdmobInterstitialextraHeaders = new HashMap<String, String>();

    private GameADzoneInterstitialAdmob() {}

    public static GameADzoneInterstitialAdmob getInstance() {
        if (GameADzoneInterstitialAdmob.gazAdMobInterstitialInstance == null) {
            GameADzoneInterstitialAdmob.gazAdMobInterstitialInstance = new GameADzoneInterstitialAdmob();
        }
        return GameADzoneInterstitialAdmob.gazAdMobInterstitialInstance;

    }

    /**
     * Replaces AdmobInterstitial on each call, so only the newest request can be shown.
     */
    void AdMobInterstitialRequest(final String AdMobADUnitId) {
        GameADzone.sdkLog("Interstitial","Admob Request");
        GameADzone.getInstance().getGameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdmobInterstitial = new InterstitialAd(GameADzone.getInstance().getGameadzoneActivity);
                AdmobInterstitial.setAdUnitId(AdMobADUnitId);
                AdmobInterstitial.loadAd(new AdRequest.Builder().build());
                AdmobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        GameADzone.sdkLog("Interstitial","Admob Closed");
                        // With the server active, the state goes back to "NoUrl" and a server page
                        // is requested before the host is told of the close.
                        if(GameADzone.getInstance().serverActive) {
                            GameADzoneInterstitialAd.getInstance().interstitialAdNetwork = "NoUrl";
                            GameADzoneInterstitialAd.getInstance().LoadInterstitialAd();
                            GameADzoneInterstitialAdListener.InterstitialListener out = GameADzoneInterstitialAdListener.interstitialListener;
                            if (out != null) {
                                out.onInterstitialAdClosed();
                            }
                        }
                        else
                        {

                            // Without the server, closing loads the configured Interstitial unit
                            // again and the host listener is not told of the close.
                            GameADzoneInterstitialAdmob.getInstance().AdMobInterstitialRequest(GameADzone.getInstance().Interstitial);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        super.onAdFailedToLoad(errorCode);

                        // Fallback and recording happen only when serverActive is set. Otherwise a
                        // failed load leaves the state unchanged.
                        if(GameADzone.getInstance().serverActive) {
                            GameADzone.sdkLog("Interstitial","Admob FailedToLoad");
                            GameADzoneInterstitialAd.getInstance().isAdAvailable = false;
                            GameADzoneInterstitialAd.getInstance().interstitialAdNetwork = "NoUrl";
                            GameADzoneInterstitialAdmob.getInstance().AdmobInterstitialRequestcount++;
                            // Example: the second failure with unit id Y adds "Admob-2" -> Y,
                            // which the next server request carries as a header.
                            GameADzoneInterstitialAdmob.this.AdmobInterstitialextraHeaders.put("Admob-"+getInstance().AdmobInterstitialRequestcount,AdMobADUnitId);
                            GameADzoneInterstitialAd.getInstance().LoadInterstitialAd();
                        }

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdOpened() {
                        GameADzone.sdkLog("GameADzone Interstitial","Admob Show");

                        GameADzoneInterstitialAdListener.InterstitialListener out = GameADzoneInterstitialAdListener.interstitialListener;
                        if (out != null) {
                            out.onInterstitialAdOpened();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        GameADzone.sdkLog("Interstitial","Admob Loaded");
                        // Setting "Admob" makes Show route to AdMobInterstitialShow.
                        GameADzoneInterstitialAd.getInstance().interstitialAdNetwork = "Admob";
                        GameADzoneInterstitialAd.getInstance().isAdAvailable = true;

                        GameADzoneInterstitialAdListener.InterstitialListener out = GameADzoneInterstitialAdListener.interstitialListener;
                        if (out != null) {
                            out.onInterstitialAdLoaded();
                        }
                    }
                });
            }

        });
    }
    /**
     * Shows only a loaded ad; if the ad is missing or not loaded, nothing happens and
     * interstitialAdNetwork stays unchanged. After a show it is set to "NoUrl", so a second Show
     * does nothing until another load.
     */
    void AdMobInterstitialShow() {
        GameADzone.getInstance().getGameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AdmobInterstitial != null) {
                    if (AdmobInterstitial.isLoaded()) {
                        AdmobInterstitial.show();
                        GameADzoneInterstitialAd.getInstance().interstitialAdNetwork = "NoUrl";
                    }
                }
            }
        });
    }
}
