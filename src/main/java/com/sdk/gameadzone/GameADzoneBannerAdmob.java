/*
 * Requests standard-size AdMob banners for the banner flow and reports the result into
 * GameADzoneBanner. On a load it records the ad size in dp and in pixels, which the next
 * LoadBannerAd sends as headers, and swaps the AdView into the shared banner layout. On a failure
 * while GameADzone's serverActive is set, it records the failed unit id under a numbered key and
 * falls back to a new server banner request.
 */
package com.sdk.gameadzone;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;

public class GameADzoneBannerAdmob {
    AdView admobBannerView;
    private static GameADzoneBannerAdmob gameADzoneBannerAdmobInstance;

    /**
     * Sizes in dp and in pixels. They stay 0 until the first onAdLoaded.
     */
    int admobHeight = 0;
    int admobWidth = 0;
    int admobHeightPixels = 0;
    int admobWidthPixels = 0;
    /**
     * Number of failed AdMob banner loads. Each failure uses the next number to build its header
     * key.
     */
    int AdmobBanneradRequestcount = 0;
    /**
     * Maps "Admob-N" to the failed unit id. It grows with each failure, and LoadBannerAd copies
     * all of it into its request headers.
     */
    HashMap<String, String> AdmobBannerextraHeaders = new HashMap<String, String>();

    private GameADzoneBannerAdmob() {}

    public static GameADzoneBannerAdmob getInstance(){
        if(GameADzoneBannerAdmob.gameADzoneBannerAdmobInstance == null){
            GameADzoneBannerAdmob.gameADzoneBannerAdmobInstance = new GameADzoneBannerAdmob();
        }
        return  GameADzoneBannerAdmob.gameADzoneBannerAdmobInstance;
    }

    /**
     * Creates a new AdView on each request, so a later request replaces the field. The view
     * already placed in the layout stays there until removeAdmobBanner.
     */
    void admobBannerRequest(final String Bannerid) {
        GameADzone.sdkLog("Banner","Admob Request");
        GameADzone.getInstance().getGameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                admobBannerView = new AdView(GameADzone.getInstance().getGameadzoneActivity);
                admobBannerView.setAdUnitId(Bannerid);
                admobBannerView.setAdSize(AdSize.BANNER);
                AdRequest adRequest = new AdRequest.Builder().build();
                admobBannerView.loadAd(adRequest);

                admobBannerView.setAdListener(new AdListener(){
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        // Fallback happens only when serverActive is set. Otherwise a failure only
                        // runs the superclass handler and no retry follows.
                        if(GameADzone.getInstance().serverActive) {


                            AdmobBanneradRequestcount++;
                            // Example: the third failure with unit id X adds "Admob-3" -> X. The
                            // same unit failing twice gets two separate keys.
                            AdmobBannerextraHeaders.put("Admob-"+getInstance().AdmobBanneradRequestcount,Bannerid);
                            GameADzoneBanner.getInstance().isAdAvailable = false;
                            GameADzoneBanner.getInstance().bannerAdNetwork = "No";
                            GameADzone.sdkLog("Banner","Admob FailedToLoad");
                            GameADzoneBanner.getInstance().LoadBannerAd();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                        // AdSize.BANNER is 320 by 50 dp, so these read 320 and 50. The pixel
                        // values depend on screen density; at density 2.0 they are 640 and 100.
                        admobWidth=admobBannerView.getAdSize().getWidth();
                        admobHeight=admobBannerView.getAdSize().getHeight();

                        admobWidthPixels=admobBannerView.getAdSize().getWidthInPixels(GameADzone.getInstance().getGameadzoneActivity);
                        admobHeightPixels=admobBannerView.getAdSize().getHeightInPixels(GameADzone.getInstance().getGameadzoneActivity);

                            GameADzoneBanner.getInstance().isAdAvailable = true;
                        // Runs at once, since this callback is on the UI thread, so any old
                        // WebView or AdView is detached before the addView below.
                        GameADzoneBanner.getInstance().removeBanner();
                            GameADzoneBanner.getInstance().bannerAdNetwork = "Admob";
                            // Fails if bannerViewLayout is still null, so initializeBannerView
                            // must have run before this callback.
                            GameADzoneBanner.getInstance().bannerViewLayout.addView(admobBannerView);
                        GameADzoneBannerAdListener.BannerListener out = GameADzoneBannerAdListener.BannerListener;
                        if (out != null) {
                            out.onBannerAdLoaded();
                        }

                    }
                });
            }
        });
    }
    /**
     * Detaches the AdView from its parent and keeps the reference, which the next
     * admobBannerRequest replaces.
     */
    void removeAdmobBanner(){
        GameADzone.getInstance().getGameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(GameADzoneBannerAdmob.getInstance().admobBannerView!=null)
                {
                    if(GameADzoneBannerAdmob.getInstance().admobBannerView.getParent()!=null) {
                        ((ViewGroup) GameADzoneBannerAdmob.getInstance().admobBannerView.getParent()).removeView(GameADzoneBannerAdmob.getInstance().admobBannerView);
                    }
                }
            }
        });
    }

}
