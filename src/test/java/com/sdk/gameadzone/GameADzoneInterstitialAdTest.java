/*
 * Checks the interstitial path. The server page's "Interstitial" bridge marks an ad as loaded, and
 * Show launches GameADzoneActivity, which hosts the same WebView. Closing that activity makes the
 * SDK load a fresh page with GameADzoneadRequest 2. Other tests cover recreation, an unrelated ad
 * activity, a no-fill answer, handing off to AdMob by network name, an empty AdMob id, AdMob-only
 * setup and clicks.
 */
package com.sdk.gameadzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class GameADzoneInterstitialAdTest extends SdkTestBase {

    /**
     * Fetched on every call, because a close replaces the WebView.
     */
    WebView page() {
        return GameADzoneInterstitialAd.getInstance().interstitialAdWebView;
    }

    @Test
    public void interstitialFromServerShowsAndClosesInItsActivity() {
        start();
        WebView page = page();
        interstitialPage().onInterstitialAdLoaded();
        assertTrue(GameADzoneInterstitialAd.isLoaded());

        GameADzoneInterstitialAd.Show();
        Intent intent = startedActivity();
        assertEquals(GameADzoneActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the activity is built from it to run
        // onCreate.
        ActivityController<GameADzoneActivity> controller = Robolectric.buildActivity(GameADzoneActivity.class, intent).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertSame(page, content.getChildAt(0));
        assertEquals(List.of("loaded", "opened"), heard);

        interstitialPage().onInterstitialAdClosed();
        // A close from the page is expected to finish the activity; destroy then runs onDestroy,
        // which requests the next page.
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        assertNotSame(page, page());
        assertEquals(SERVER + "interstitial", shadowOf(page()).getLastLoadedUrl());
        assertEquals("2", headers(page()).get("GameADzoneadRequest"));
        assertEquals(List.of("loaded", "opened", "closed"), heard);
    }

    @Test
    public void rotatedOrOtherAdsActivityLeavesTheInterstitialAlone() {
        start();
        WebView page = page();
        // An ad activity created before any Show leaves the WebView and the listener untouched.
        Robolectric.buildActivity(GameADzoneActivity.class).setup().destroy();
        assertSame(page, page());
        assertEquals(List.of(), heard);

        interstitialPage().onInterstitialAdLoaded();
        GameADzoneInterstitialAd.Show();
        ActivityController<GameADzoneActivity> controller = Robolectric.buildActivity(GameADzoneActivity.class, startedActivity()).setup();
        // recreate is a configuration change: onDestroy returns early and the new onCreate gets a
        // saved state, so no reload happens and "opened" isn't heard twice.
        controller.recreate();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertSame(page, content.getChildAt(0));
        assertSame(page, page());
        assertEquals(List.of("loaded", "opened"), heard);
    }

    @Test
    public void serverWithoutInterstitialShowsNothing() {
        start();
        interstitialPage().onInterstitialonAdFailedToLoad("No fill", 3);

        assertFalse(GameADzoneInterstitialAd.isLoaded());
        GameADzoneInterstitialAd.Show();
        assertNull(startedActivity());
    }

    @Test
    public void admobInterstitialShowsAndAsksTheServerAgain() {
        start();
        // The network name "Other" starts no AdMob load; "Adx" is expected to switch the
        // interstitial to AdMob.
        interstitialPage().onInterstitialAdnetwork("Other", "admob-interstitial", "AR");
        idle();
        assertNull(GameADzoneInterstitialAdmob.getInstance().AdmobInterstitial);

        interstitialPage().onInterstitialAdnetwork("Adx", "admob-interstitial", "AR");
        idle();
        assertEquals("Admob", GameADzoneInterstitialAd.getInstance().interstitialAdNetwork);
        assertTrue(GameADzoneInterstitialAd.isLoaded());

        WebView page = page();
        GameADzoneInterstitialAd.Show();
        // The AdMob interstitial opens and closes through posted main-looper tasks; after the
        // close, the SDK asks the server for a new page.
        idle();
        assertEquals(List.of("loaded", "opened", "closed"), heard);
        assertNotSame(page, page());
        assertEquals(SERVER + "interstitial", shadowOf(page()).getLastLoadedUrl());
    }

    @Test
    public void admobWithoutInterstitialAsksTheServerAgain() {
        start();
        WebView page = page();
        interstitialPage().onInterstitialAdnetwork("Admob", "", "AR");
        idle();

        assertNotSame(page, page());
        // An empty AdMob id sends a new server request carrying an empty Admob-1 header, and
        // nothing counts as loaded.
        assertEquals("", headers(page()).get("Admob-1"));
        assertFalse(GameADzoneInterstitialAd.isLoaded());
    }

    @Test
    public void admobOnlyRequestsTheNextInterstitialFromAdmob() {
        // A null server URL means no interstitial WebView is ever created, so page() stays null.
        GameADzone.initialize(game, "app-key", null, "admob-interstitial");
        idle();
        InterstitialAd shown = GameADzoneInterstitialAdmob.getInstance().AdmobInterstitial;

        GameADzoneInterstitialAd.Show();
        idle();
        // After the AdMob ad is shown, another AdMob interstitial loads instead of a server page,
        // which gives the second "loaded".
        assertEquals(List.of("loaded", "opened", "loaded"), heard);
        assertNotSame(shown, GameADzoneInterstitialAdmob.getInstance().AdmobInterstitial);
        assertNull(page());
    }

    @Test
    public void clickOpensTheAdsPage() {
        start();
        interstitialPage().onInterstitialAdClicked(AD_PAGE);
        assertAdPageOpened();
    }
}
