/*
 * Static slot where the game registers its banner load and failure callbacks.
 */
package com.sdk.gameadzone;

public class GameADzoneBannerAdListener {
    public static BannerListener BannerListener;

    public interface BannerListener {
        void onBannerAdLoaded();
        void onBannerFailedToLoad();
    }
}
