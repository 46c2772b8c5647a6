/*
 * Static slot where the game registers interstitial load, open and close callbacks; null means
 * nobody listens.
 */
package com.sdk.gameadzone;

public class GameADzoneInterstitialAdListener {
    public static InterstitialListener interstitialListener;

    public interface InterstitialListener {
        void onInterstitialAdLoaded();
        void onInterstitialAdOpened();
        void onInterstitialAdClosed();
    }
}
