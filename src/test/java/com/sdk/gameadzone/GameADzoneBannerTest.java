/*
 * Checks the banner path against a simulated ad server. Each test starts the SDK, drives the
 * banner WebView's "Banner" bridge directly, and asserts on the layout, the loaded flag, the
 * network fields and what the listener heard. The cases are a served banner, a later failure, a
 * switch to an AdMob banner, and an empty AdMob id that makes the SDK ask the server again. A
 * click that opens the ad page is covered as well.
 */
package com.sdk.gameadzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;

import java.util.List;

public class GameADzoneBannerTest extends SdkTestBase {
    @Test
    public void bannerFromServerShowsInTheLayout() {
        // Before start there is no banner yet, and the height is expected to read 0.
        assertEquals(0, GameADzoneBanner.getBannerHeight());
        start();
        WebView page = GameADzoneBanner.getInstance().gameADzoneBannerWebView;
        bannerPage().onBannerAdLoaded();

        assertTrue(GameADzoneBanner.isLoaded());
        assertEquals(List.of("banner loaded"), heard);
        // After a server banner loads, GameAdzonebanneradRequest is expected to hold 2.
        assertEquals(2, GameADzoneBanner.getInstance().GameAdzonebanneradRequest);
        RelativeLayout layout = GameADzoneBanner.showView();
        assertEquals(View.VISIBLE, layout.getVisibility());
        // start already put the layout into a FrameLayout, so a null parent here shows that
        // showView detaches the layout before returning it.
        assertNull(layout.getParent());
        assertSame(page, layout.getChildAt(0));

        GameADzoneBanner.Hidden();
        assertEquals(View.GONE, layout.getVisibility());
        // Hidden only changes visibility; the height is expected to follow the laid-out size, 50
        // for a layout from 0 to 50, even while the banner is gone.
        layout.layout(0, 0, 320, 50);
        assertEquals(50, GameADzoneBanner.getBannerHeight());
    }

    @Test
    public void serverWithoutBannerTellsTheGame() {
        start();
        bannerPage().onBannerAdLoaded();
        // A failure after a load clears isLoaded and reaches the listener as a second callback.
        bannerPage().onBannerAdFailedToLoad("No fill", 3);

        assertFalse(GameADzoneBanner.isLoaded());
        assertEquals(List.of("banner loaded", "banner failed"), heard);
    }

    @Test
    public void admobBannerReplacesThePage() {
        start();
        bannerPage().onBannerAdLoaded();
        bannerPage().onBannerAdnetwork("Admob", "admob-banner", "AR");
        // The AdMob banner answers through a task posted to the main looper, so the looper is
        // drained before anything is asserted.
        idle();

        GameADzoneBannerAdmob admob = GameADzoneBannerAdmob.getInstance();
        RelativeLayout layout = GameADzoneBanner.getInstance().bannerViewLayout;
        assertEquals(1, layout.getChildCount());
        assertSame(admob.admobBannerView, layout.getChildAt(0));
        assertEquals("Admob", GameADzoneBanner.getInstance().bannerAdNetwork);
        // 320 by 50 is the BANNER size in dp; the pixel values scale with display density, so they
        // are compared with AdSize's own conversion.
        assertEquals(320, admob.admobWidth);
        assertEquals(50, admob.admobHeight);
        assertEquals(AdSize.BANNER.getWidthInPixels(game), admob.admobWidthPixels);
        assertEquals(AdSize.BANNER.getHeightInPixels(game), admob.admobHeightPixels);
        // The AdMob load reports a second "banner loaded" after the server page's.
        assertEquals(List.of("banner loaded", "banner loaded"), heard);
    }

    @Test
    public void admobWithoutBannerAsksTheServerAgain() {
        start();
        WebView first = GameADzoneBanner.getInstance().gameADzoneBannerWebView;
        bannerPage().onBannerAdLoaded();
        bannerPage().onBannerAdnetwork("Admob", "", "AR");
        idle();

        WebView next = GameADzoneBanner.getInstance().gameADzoneBannerWebView;
        assertNotSame(first, next);
        assertEquals(SERVER + "banner", shadowOf(next).getLastLoadedUrl());
        // An empty AdMob id sends a new server request on a new WebView, carrying an empty Admob-1
        // header.
        assertEquals("", headers(next).get("Admob-1"));
        assertFalse(GameADzoneBanner.isLoaded());
    }

    @Test
    public void clickOpensTheAdsPage() {
        start();
        bannerPage().onBannerAdClicked(AD_PAGE);
        assertAdPageOpened();
    }
}
