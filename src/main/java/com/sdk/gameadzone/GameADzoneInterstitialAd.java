/*
 * Keeps the interstitial ad state in one lazily created shared instance. LoadInterstitialAd loads
 * interstitialRequestStr into a new WebView with device and failure headers and an "Interstitial"
 * bridge. GameADzoneInterstitialAdServer or GameADzoneInterstitialAdmob then set isAdAvailable and
 * interstitialAdNetwork. Show dispatches on interstitialAdNetwork: "GameADzone" opens
 * GameADzoneActivity, "Admob" shows the loaded AdMob interstitial, and any other value such as
 * "NoUrl" does nothing.
 */
package com.sdk.gameadzone;

import android.content.Intent;
import android.graphics.Color;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class GameADzoneInterstitialAd {

    boolean isAdAvailable=false;
    /**
     * "NoUrl" means no interstitial is ready to show. AdMob show and close reset it to this value.
     */
    String interstitialAdNetwork="NoUrl";
    String interstitialRequestStr = "NoUrl";
    /**
     * Sent as the GameADzoneadRequest header. It starts at 1 and onInterstitialAdLoaded adds one
     * per loaded page.
     */
    public int GameADzoneinterstitialadRequest=1;
    WebView interstitialAdWebView;
    private static GameADzoneInterstitialAd gameADzoneInterstitialAdViewInstance;

    private GameADzoneInterstitialAd(){}

    /**
     * String.matches does a full regex match, which for these literal patterns equals equals().
     * The two values differ, so at most one branch runs per call.
     */
    public static void Show() {

        if (GameADzoneInterstitialAd.getInstance().interstitialAdNetwork.matches("GameADzone")) {
            GameADzoneInterstitialAd.getInstance().GameADzoneInterstitialShow();
        }
        if (GameADzoneInterstitialAd.getInstance().interstitialAdNetwork.matches("Admob")) {
            GameADzoneInterstitialAdmob.getInstance().AdMobInterstitialShow();
        }
    }

    public static GameADzoneInterstitialAd getInstance(){
        if(GameADzoneInterstitialAd.gameADzoneInterstitialAdViewInstance == null){
            GameADzoneInterstitialAd.gameADzoneInterstitialAdViewInstance = new GameADzoneInterstitialAd();
        }
        return  GameADzoneInterstitialAd.gameADzoneInterstitialAdViewInstance;
    }

    public static boolean isLoaded()
    {
        return GameADzoneInterstitialAd.getInstance().isAdAvailable;
    }

    /**
     * Starts GameADzoneActivity from the UI thread. The loaded WebView is not put into the intent;
     * it stays in this instance's interstitialAdWebView field.
     */
    void   GameADzoneInterstitialShow(){

        GameADzone.getInstance().getGameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameADzone.getInstance().getAdsActivity = 2;
                Intent intent = new Intent(GameADzone.getInstance().getGameadzoneActivity, GameADzoneActivity.class);
                GameADzone.getInstance().getGameadzoneActivity.startActivity(intent);
            }
        });

    }
    void LoadInterstitialAd(){
        GameADzone.sdkLog("Interstitial","InterstitialAd Request");
        // Clears the old reference before posting. The replacement WebView is created inside the
        // Runnable on the UI thread.
        if(getInstance().interstitialAdWebView!=null) {
            getInstance().interstitialAdWebView = null;
        }
        // When this runs on the UI thread, runOnUiThread runs the Runnable at once and its
        // exceptions reach this catch. From another thread, run executes later and its exceptions
        // do not reach the catch.
        try
        {
            GameADzone.getInstance().getGameadzoneActivity.runOnUiThread(new Runnable() {
                @SuppressWarnings("deprecation")
                @Override
                public void run() {

                    interstitialAdWebView=new WebView(GameADzone.getInstance().getGameadzoneActivity);
                    interstitialAdWebView.getSettings().setJavaScriptEnabled(true);

                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Appunique-Key",DataAccess.UniqueKey);
                    extraHeaders.put("Device-Id",DataAccess.DeviceId);
                    extraHeaders.put("GameADzoneadRequest",Integer.toString(GameADzoneInterstitialAd.getInstance().GameADzoneinterstitialadRequest));
                    // Merges every "Admob-N" entry recorded by failed AdMob interstitial loads, so
                    // the server sees which unit ids failed.
                    if (GameADzoneInterstitialAdmob.getInstance().AdmobInterstitialextraHeaders.size() > 0) {
                        for (Map.Entry<String, String> entry : GameADzoneInterstitialAdmob.getInstance().AdmobInterstitialextraHeaders.entrySet()) {
                            extraHeaders.put(entry.getKey(),entry.getValue());
                        }
                    }
                    interstitialAdWebView.setBackgroundColor(Color.TRANSPARENT);
                    interstitialAdWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    interstitialAdWebView.loadUrl(GameADzoneInterstitialAd.getInstance().interstitialRequestStr, extraHeaders);
                    interstitialAdWebView.setScrollContainer(false);
                    // Registers GameADzoneInterstitialAdServer under the JavaScript name
                    // "Interstitial". The page reports load, failure, click and close through it.
                    interstitialAdWebView.addJavascriptInterface(new GameADzoneInterstitialAdServer(),"Interstitial");
                    interstitialAdWebView.setWebViewClient(new WebViewClient()
                    {
                        @Override
                        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error)
                        {
                            super.onReceivedError(view, request, error);
                        }
                    });


                }

            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
