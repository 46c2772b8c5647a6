/*
 * Keeps the banner ad state in one lazily created shared instance and loads the server banner page
 * into a WebView. LoadBannerAd builds request headers from the AdMob banner helper's size fields
 * and its record of failed loads, then loads bannerRequestStr with a "Banner" JavaScript bridge.
 * The page answers through GameADzoneBannerServer, which places either this WebView or an AdMob
 * view into bannerViewLayout. The static methods let the host read isAdAvailable and the layout
 * height, and take or hide the layout. initializeBannerView must run before any load callback,
 * because those callbacks add views to bannerViewLayout without a null check.
 */
package com.sdk.gameadzone;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class GameADzoneBanner {
    /**
     * Starts as "No". The load callbacks set it to "GameADzone" or "Admob" when they place a view,
     * and failure callbacks set it back to "No".
     */
    String bannerAdNetwork="No";
    boolean isAdAvailable=false;
    WebView gameADzoneBannerWebView;

    RelativeLayout bannerViewLayout;
    /**
     * Sent as the GameADzoneadRequest header. It starts at 1 and
     * GameADzoneBannerServer.onBannerAdLoaded adds one per loaded page, so the request after the
     * first successful page sends 2.
     */
    public int GameAdzonebanneradRequest=1;
    private static GameADzoneBanner gameADzoneBannerAdInstance;

    public int bannerRefesh;
    public int bannerRefeshValue;
    /**
     * URL that LoadBannerAd opens. It reads "NoUrl" until it is assigned.
     */
    String bannerRequestStr = "NoUrl";

    private GameADzoneBanner(){}

    /**
     * Does nothing when there is no activity. Otherwise it hides the layout on the UI thread but
     * keeps it, so a later showView makes the same layout visible again.
     */
    public static void Hidden()
    {
        if(GameADzone.getInstance().getGameadzoneActivity!=null) {
            GameADzone.getInstance().getGameadzoneActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (GameADzoneBanner.getInstance().bannerViewLayout != null) {
                        GameADzoneBanner.getInstance().bannerViewLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Returns the laid-out height in pixels, or 0 when no layout exists. View.getHeight also gives
     * 0 before the first layout pass.
     */
    public static int getBannerHeight()
    {
        if(GameADzoneBanner.getInstance().bannerViewLayout!=null)
        {
            return GameADzoneBanner.getInstance().bannerViewLayout.getHeight();
        }
        else
        {
            return 0;
        }

    }

    /**
     * Creates the shared instance on first use. Every static method reaches the state through this
     * instance.
     */
    public static GameADzoneBanner getInstance(){
        if(GameADzoneBanner.gameADzoneBannerAdInstance == null){
            GameADzoneBanner.gameADzoneBannerAdInstance = new GameADzoneBanner();

        }
        return  GameADzoneBanner.gameADzoneBannerAdInstance;
    }

    public static boolean isLoaded()
    {
        return GameADzoneBanner.getInstance().isAdAvailable;
    }

    /**
     * A view can have only one parent, so the layout is first detached from any previous container
     * before the caller adds it elsewhere. Returns null when initializeBannerView has not run yet.
     */
    public static RelativeLayout showView(){

        if(GameADzoneBanner.getInstance().bannerViewLayout!=null) {
            if(GameADzoneBanner.getInstance().bannerViewLayout.getParent()!=null) {

                    ((ViewGroup) GameADzoneBanner.getInstance().bannerViewLayout.getParent()).removeView(GameADzoneBanner.getInstance().bannerViewLayout);

            }
            GameADzoneBanner.getInstance().bannerViewLayout.setVisibility(View.VISIBLE);
            return GameADzoneBanner.getInstance().bannerViewLayout;
        }
        else
        {
            return null;
        }
    }

    /**
     * Posts the whole setup to the UI thread, because WebView must be created and driven there.
     * The result arrives later through the "Banner" bridge methods, not as a return value.
     */
    void LoadBannerAd()
    {
        GameADzone.sdkLog("Banner","GameADzone BannerAd Request");
        GameADzone.getInstance().getGameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Makes a new WebView on each call and replaces the field. The old view stays in
                // the layout until a later successful load calls removeBanner.
                gameADzoneBannerWebView=new WebView(GameADzone.getInstance().getGameadzoneActivity);
                gameADzoneBannerWebView.getSettings().setJavaScriptEnabled(true);

                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Appunique-Key",DataAccess.UniqueKey);
                extraHeaders.put("Device-Id",DataAccess.DeviceId);
                // These sizes are 0 until an AdMob banner has loaded once, because only
                // GameADzoneBannerAdmob.onAdLoaded sets them.
                extraHeaders.put("admobWidth",Integer.toString(GameADzoneBannerAdmob.getInstance().admobWidth));
                extraHeaders.put("admobHeight",Integer.toString(GameADzoneBannerAdmob.getInstance().admobHeight));
                extraHeaders.put("admobWidthPixels",Integer.toString(GameADzoneBannerAdmob.getInstance().admobWidthPixels));
                extraHeaders.put("admobHeightPixels",Integer.toString(GameADzoneBannerAdmob.getInstance().admobHeightPixels));
                extraHeaders.put("GameADzoneadRequest",Integer.toString(GameADzoneBanner.getInstance().GameAdzonebanneradRequest));
                // Copies every "Admob-N" entry that failed AdMob loads recorded. For example,
                // after two failures the request carries Admob-1 and Admob-2 with their unit ids,
                // so the server can see which units failed.
                if (GameADzoneBannerAdmob.getInstance().AdmobBannerextraHeaders.size() > 0) {
                    for (Map.Entry<String, String> entry : GameADzoneBannerAdmob.getInstance().AdmobBannerextraHeaders.entrySet()) {
                        extraHeaders.put(entry.getKey(),entry.getValue());
                    }
                }
                gameADzoneBannerWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                gameADzoneBannerWebView.loadUrl(bannerRequestStr, extraHeaders);
                gameADzoneBannerWebView.setScrollContainer(false);
                // Registers GameADzoneBannerServer under the JavaScript name "Banner". The page
                // calls its @JavascriptInterface methods to report a load, a failure, a click or a
                // winning network.
                gameADzoneBannerWebView.addJavascriptInterface(new GameADzoneBannerServer(),"Banner");
                gameADzoneBannerWebView.setBackgroundColor(Color.TRANSPARENT);
                gameADzoneBannerWebView.setWebViewClient(new WebViewClient()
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

    /**
     * Creates the layout only once. Repeated calls keep the existing layout and any views already
     * placed in it.
     */
    void initializeBannerView(){
        if(bannerViewLayout==null)
        {
            bannerViewLayout =new RelativeLayout(GameADzone.getInstance().getGameadzoneActivity);
        }
    }

    /**
     * Detaches both kinds of banner view before a callback adds the new one. The callbacks already
     * run on the UI thread, and Activity.runOnUiThread runs a Runnable at once when called from
     * that thread. So both removals finish before the caller's addView.
     */
    void removeBanner()
    {
        GameADzone.getInstance().getGameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameADzoneBannerAdmob.getInstance().removeAdmobBanner();
                GameADzoneBanner.getInstance().removeGameADzoneBanner();
            }
        });
    }

    /**
     * Removes the WebView from its parent but keeps the field, so the same WebView can be added
     * back to the layout.
     */
    void removeGameADzoneBanner(){
        GameADzone.getInstance().getGameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (GameADzoneBanner.getInstance().gameADzoneBannerWebView != null) {
                    if (GameADzoneBanner.getInstance().gameADzoneBannerWebView.getParent() != null) {
                        ((ViewGroup) GameADzoneBanner.getInstance().gameADzoneBannerWebView.getParent()).removeView(GameADzoneBanner.getInstance().gameADzoneBannerWebView);
                    }
                }
            }
        });
    }

}
