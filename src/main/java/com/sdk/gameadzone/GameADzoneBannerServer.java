/*
 * JavaScript bridge that the banner page calls under the name "Banner". WebView calls these
 * methods on a background thread, so the code posts changes to the views to the activity's UI
 * thread. A successful load installs the page's WebView as the shown banner and tells the host
 * listener. A network-win message starts an AdMob banner request with the given unit id.
 */
package com.sdk.gameadzone;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

public class GameADzoneBannerServer {

    @JavascriptInterface
    public void onBannerAdLoaded(){
        GameADzone.sdkLog("Banner","GameADzone Loaded");
        // Incremented on the bridge thread before posting, so the next LoadBannerAd sends the new
        // count.
        GameADzoneBanner.getInstance().GameAdzonebanneradRequest++;
        GameADzone.getInstance().getGameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameADzoneBanner.getInstance().isAdAvailable = true;
                // Detaches the current WebView and any AdView first. Without this, addView below
                // would throw for a WebView that already has a parent.
                GameADzoneBanner.getInstance().removeBanner();
                GameADzoneBanner.getInstance().bannerAdNetwork = "GameADzone";
                GameADzoneBanner.getInstance().bannerViewLayout.addView(GameADzoneBanner.getInstance().gameADzoneBannerWebView);
                GameADzoneBannerAdListener.BannerListener out = GameADzoneBannerAdListener.BannerListener;
                if(out!=null) {
                    out.onBannerAdLoaded();
                }
            }
        });

    }

    @JavascriptInterface
    public void onBannerAdFailedToLoad(String error, int errorCode) {
        GameADzone.sdkLog("Banner","GameAdzone FailedToLoad");
        // Sets these flags on the bridge thread and leaves the banner views in place. Only the
        // host listener is told of the failure.
        GameADzoneBanner.getInstance().isAdAvailable = false;
        GameADzoneBanner.getInstance().bannerAdNetwork = "No";
        GameADzoneBannerAdListener.BannerListener out = GameADzoneBannerAdListener.BannerListener;
        if(out!=null) {
            out.onBannerFailedToLoad();
        }

    }
    @JavascriptInterface
    public void onBannerAdClicked(String url) {

        // Opens the given URL in whatever app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        GameADzone.getInstance().getGameadzoneActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void onBannerGameADzoneCPC(String mediation) {
        GameADzone.sdkLog("Banner","Mediation "+mediation);

    }
    @JavascriptInterface
    public void onBannerAdnetwork(String adNetworkName, String adUnitID, String adNetworkORAR) {
        GameADzone.sdkLog("Win-Banner"," "+adNetworkName+" = "+adUnitID);
        if(!adNetworkName.matches("Admob")) {
            adNetworkName.matches("Adx");
        }
        // Whatever adNetworkName holds, the unit id goes to an AdMob banner request. The third
        // argument is not used.
        GameADzoneBannerAdmob.getInstance().admobBannerRequest(adUnitID);
    }
}
