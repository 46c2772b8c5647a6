/*
 * Full-screen activity that hosts the server interstitial's WebView and reports its opening and
 * closing to the game's listener. Both callbacks act only when the GameADzone singleton's
 * getAdsActivity holds 2. onCreate moves the shared WebView into this activity. onDestroy, unless
 * the activity is only being recreated for a configuration change, resets the interstitial network
 * to "NoUrl", loads the next interstitial and reports the close.
 */
package com.sdk.gameadzone;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

public class GameADzoneActivity extends Activity {
    static GameADzoneActivity gameADzoneActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameADzoneActivity = this;
        if(GameADzone.getInstance().getAdsActivity == 2) {
            WebView interstitialAdWebView = GameADzoneInterstitialAd.getInstance().interstitialAdWebView;
            // A view can have only one parent, so the WebView is detached from any earlier host
            // before it becomes the content.
            if(interstitialAdWebView.getParent() != null) {
                ((ViewGroup) interstitialAdWebView.getParent()).removeView(interstitialAdWebView);
            }
            setContentView(interstitialAdWebView);
            GameADzoneInterstitialAdListener.InterstitialListener out = GameADzoneInterstitialAdListener.interstitialListener;
            // savedInstanceState is null only on first creation, so a recreated activity doesn't
            // report opened a second time.
            if (out != null && savedInstanceState == null) {
                out.onInterstitialAdOpened();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(GameADzone.getInstance().getAdsActivity != 2 || isChangingConfigurations()) {
            return;
        }
        GameADzoneInterstitialAd.getInstance().interstitialAdNetwork = "NoUrl";
        GameADzoneInterstitialAd.getInstance().LoadInterstitialAd();
        GameADzoneInterstitialAdListener.InterstitialListener out = GameADzoneInterstitialAdListener.interstitialListener;
        if (out != null) {
            out.onInterstitialAdClosed();
        }
    }
}
