/*
 * Gives each test a blank activity to act as the game, fresh singletons, and a listener that
 * records each callback as a short string in heard. Helpers start the SDK against a local server
 * and drain the main looper. They also reach the JavaScript bridges and request headers that
 * Robolectric's WebView shadow keeps, since no page really loads.
 */
package com.sdk.gameadzone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Starts each test as a game does, from fresh SDK state, and records what the game's listeners hear.
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase implements GameADzoneBannerAdListener.BannerListener, GameADzoneInterstitialAdListener.InterstitialListener {
    static final String SERVER = "http://localhost:8080/";
    static final String AD_PAGE = SERVER + "ad";
    /**
     * Callbacks in arrival order, e.g. "loaded", "opened", "closed" for a full server
     * interstitial.
     */
    final List<String> heard = new ArrayList<>();
    Activity game;

    @Before
    public void freshSdk() throws Exception {
        // Singletons live in static fields and would leak between tests, so each field typed as
        // its own class is nulled; getInstance then builds a new instance.
        for (Class<?> c : new Class<?>[] {GameADzone.class, GameADzoneBanner.class, GameADzoneBannerAdmob.class, GameADzoneInterstitialAd.class, GameADzoneInterstitialAdmob.class}) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType() == c) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // setup moves the activity through create, start and resume, so it can serve as the SDK's
        // activity and context.
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener slots are static, so they are set after the reset to route each test's
        // callbacks into its own list.
        GameADzoneBannerAdListener.BannerListener = this;
        GameADzoneInterstitialAdListener.interstitialListener = this;
    }

    public void onBannerAdLoaded() { heard.add("banner loaded"); }
    public void onBannerFailedToLoad() { heard.add("banner failed"); }
    public void onInterstitialAdLoaded() { heard.add("loaded"); }
    public void onInterstitialAdOpened() { heard.add("opened"); }
    public void onInterstitialAdClosed() { heard.add("closed"); }

    // The game starts the SDK with an ad server and puts the banner's layout into its own.
    void start() {
        GameADzone.initialize(game, "app-key", SERVER, "admob-interstitial");
        new FrameLayout(game).addView(GameADzoneBanner.showView());
    }

    /**
     * AdMob loads and shows answer through tasks posted to the main looper; idle runs all of them.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static Map<String, String> headers(WebView view) { return shadowOf(view).getLastAdditionalHttpHeaders(); }

    static GameADzoneBannerServer bannerPage() {
        // Robolectric keeps the object the SDK registered under "Banner", so tests call it as the
        // page's JavaScript would.
        return (GameADzoneBannerServer) shadowOf(GameADzoneBanner.getInstance().gameADzoneBannerWebView).getJavascriptInterface("Banner");
    }

    static GameADzoneInterstitialAdServer interstitialPage() {
        return (GameADzoneInterstitialAdServer) shadowOf(GameADzoneInterstitialAd.getInstance().interstitialAdWebView).getJavascriptInterface("Interstitial");
    }

    /**
     * Robolectric removes the intent it returns, so each call yields the next started activity, or
     * null when none was started.
     */
    Intent startedActivity() { return shadowOf(game).getNextStartedActivity(); }

    void assertAdPageOpened() {
        Intent intent = startedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // A click is expected to open the given URL with an ACTION_VIEW intent.
        assertEquals(AD_PAGE, intent.getDataString());
    }
}
