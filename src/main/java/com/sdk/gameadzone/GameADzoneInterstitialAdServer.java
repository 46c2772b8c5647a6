/*
 * JavaScript bridge that the interstitial page calls under the name "Interstitial", running on
 * WebView's bridge thread. A load sets the flags that GameADzoneInterstitialAd.Show reads. A close
 * finishes the activity that GameADzoneInterstitialShow started. A network-win message starts an
 * AdMob interstitial request.
 */
package com.sdk.gameadzone;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

class GameADzoneInterstitialAdServer {

    @JavascriptInterface
    public void onInterstitialAdLoaded() {
        // Counts loaded pages; the next LoadInterstitialAd sends the new value as a header.
        GameADzoneInterstitialAd.getInstance().GameADzoneinterstitialadRequest++;
        GameADzone.sdkLog("Interstitial","GameAdzone Loaded");
        GameADzoneInterstitialAd.getInstance().isAdAvailable = true;
        // Setting "GameADzone" makes Show open GameADzoneActivity.
        GameADzoneInterstitialAd.getInstance().interstitialAdNetwork = "GameADzone";
        GameADzoneInterstitialAdListener.InterstitialListener out = GameADzoneInterstitialAdListener.interstitialListener;
        if(out!=null) {
            out.onInterstitialAdLoaded();
        }
    }

    @JavascriptInterface
    public void onInterstitialonAdFailedToLoad(String error, int errorCode) {
        GameADzone.sdkLog("Interstitial","GameAdzone Failed");
        // Clears only isAdAvailable. interstitialAdNetwork keeps its value and no listener is
        // called.
        GameADzoneInterstitialAd.getInstance().isAdAvailable = false;
    }
    @JavascriptInterface
    public void onInterstitialAdClicked(String url) {

        // Opens the given URL in whatever app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        GameADzone.getInstance().getGameadzoneActivity.startActivity(intent);
    }
    @JavascriptInterface
    public void onInterstitialAdClosed() {
        // Finishes the activity held in GameADzoneActivity.gameADzoneActivity, which closes the
        // shown interstitial.
        GameADzoneActivity.gameADzoneActivity.finish();
    }

    @JavascriptInterface
    public void onInterstitialGameADzoneCPC(String mediation) {
        GameADzone.sdkLog("Interstitial","Mediation "+mediation);
    }
    @JavascriptInterface
    public void onInterstitialAdnetwork(String adNetworkName, String adUnitID, String adNetworkORAR) {
        GameADzone.sdkLog("Win-Interstitial"," "+adNetworkName+" = "+adUnitID);
        // "Admob" and "Adx" both lead to an AdMob interstitial request. Any other name is logged
        // and nothing more happens.
        if(adNetworkName.matches("Admob")) {
            GameADzoneInterstitialAdmob.getInstance().AdMobInterstitialRequest(adUnitID);
        }
        else if(adNetworkName.matches("Adx"))
        {
            GameADzoneInterstitialAdmob.getInstance().AdMobInterstitialRequest(adUnitID);
        }
    }
}
