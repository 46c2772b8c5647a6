/*
 * Checks what initialize sends. With a server URL, both WebViews load their server paths with the
 * app key, the device id and GameADzoneadRequest 1 in their headers, and the banner's AdMob size
 * headers are still 0. Without a URL, only an AdMob interstitial loads and neither WebView exists.
 */
package com.sdk.gameadzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.webkit.WebView;

import org.junit.Test;

import java.util.Map;

public class GameADzoneTest extends SdkTestBase {

    @Test
    public void initializeWithServerRequestsBothAdsFromIt() {
        // The device id is set before start because initialize reads ANDROID_ID when it runs.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        start();

        WebView banner = GameADzoneBanner.getInstance().gameADzoneBannerWebView;
        assertEquals(SERVER + "banner", shadowOf(banner).getLastLoadedUrl());
        Map<String, String> headers = headers(banner);
        assertEquals("app-key", headers.get("Appunique-Key"));
        assertEquals("device-1", headers.get("Device-Id"));
        assertEquals("1", headers.get("GameADzoneadRequest"));
        assertEquals("0", headers.get("admobWidth"));
        assertEquals("0", headers.get("admobHeightPixels"));

        WebView interstitial = GameADzoneInterstitialAd.getInstance().interstitialAdWebView;
        assertEquals(SERVER + "interstitial", shadowOf(interstitial).getLastLoadedUrl());
        headers = headers(interstitial);
        assertEquals("app-key", headers.get("Appunique-Key"));
        assertEquals("device-1", headers.get("Device-Id"));
        assertEquals("1", headers.get("GameADzoneadRequest"));
    }

    @Test
    public void initializeWithoutServerRequestsTheAdmobInterstitial() {
        GameADzone.initialize(game, "app-key", null, "admob-interstitial");
        // The AdMob interstitial loads through a posted main-looper task, so the looper is drained
        // before isLoaded is checked.
        idle();

        assertTrue(GameADzoneInterstitialAd.isLoaded());
        assertEquals("Admob", GameADzoneInterstitialAd.getInstance().interstitialAdNetwork);
        assertNull(GameADzoneBanner.getInstance().gameADzoneBannerWebView);
        assertNull(GameADzoneInterstitialAd.getInstance().interstitialAdWebView);
    }
}
