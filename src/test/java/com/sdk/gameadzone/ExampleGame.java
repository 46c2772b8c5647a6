/*
 * Runs a sample game under Robolectric to show the SDK end to end. The game activity starts the
 * SDK against a local server URL, registers itself as both listeners, adds the banner once it
 * loads and shows the interstitial as soon as it loads. The run then plays the server pages by
 * calling the JavaScript bridges the SDK put on each WebView. It starts the ad activity from the
 * intent the game launched, closes the ad, and prints the headers of the next interstitial
 * request.
 */
package com.sdk.gameadzone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// An example, not a test: a game that shows both ads. Run it with: mvn -B -ntp test -Dtest=ExampleGame
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    // The game: only the SDK's public calls.
    public static class Game extends Activity implements GameADzoneBannerAdListener.BannerListener, GameADzoneInterstitialAdListener.InterstitialListener {
        FrameLayout layout;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            layout = new FrameLayout(this);
            setContentView(layout);
            // Registering the listeners after initialize works here because the load callbacks
            // arrive only when the run calls the bridges, after setup has finished.
            GameADzone.initialize(this, "example-app-key", "http://localhost:8080/", "example-admob-interstitial");
            GameADzoneBannerAdListener.BannerListener = this;
            GameADzoneInterstitialAdListener.interstitialListener = this;
        }

        public void onBannerAdLoaded() {
            // showView hands back the banner's layout, so the ad appears wherever the game puts
            // it.
            layout.addView(GameADzoneBanner.showView());
            System.out.println("Game: banner loaded and added to the layout");
        }

        public void onBannerFailedToLoad() { System.out.println("Game: no banner"); }

        public void onInterstitialAdLoaded() {
            System.out.println("Game: interstitial loaded, showing it");
            // Showing from inside the loaded callback starts GameADzoneActivity; the run picks up
            // that intent next.
            GameADzoneInterstitialAd.Show();
        }

        public void onInterstitialAdOpened() { System.out.println("Game: interstitial opened"); }

        public void onInterstitialAdClosed() { System.out.println("Game: interstitial closed"); }
    }

    // The host: Robolectric's WebView loads no page, so the run plays the ad server's page through the SDK's bridges.
    @Test
    public void run() {
        // Sends the SDK's Log.d output to the console alongside the game's prints.
        ShadowLog.stream = System.out;
        Game game = Robolectric.buildActivity(Game.class).setup().get();

        WebView bannerPage = GameADzoneBanner.getInstance().gameADzoneBannerWebView;
        ((GameADzoneBannerServer) shadowOf(bannerPage).getJavascriptInterface("Banner")).onBannerAdLoaded();
        System.out.println("Run: the game's layout holds the banner: " + (game.layout.getChildAt(0) == GameADzoneBanner.getInstance().bannerViewLayout));

        GameADzoneInterstitialAdServer interstitialPage = (GameADzoneInterstitialAdServer)
                shadowOf(GameADzoneInterstitialAd.getInstance().interstitialAdWebView).getJavascriptInterface("Interstitial");
        interstitialPage.onInterstitialAdLoaded();
        // Robolectric records started activities but does not launch them, so the ad activity is
        // built by hand from the captured intent.
        Intent shown = shadowOf(game).getNextStartedActivity();
        ActivityController<GameADzoneActivity> adActivity = Robolectric.buildActivity(GameADzoneActivity.class, shown).setup();
        interstitialPage.onInterstitialAdClosed();
        // Destroying the ad activity runs its onDestroy, which requests the next interstitial; the
        // WebView is fetched again below because that request uses a new one.
        adActivity.destroy();

        WebView next = GameADzoneInterstitialAd.getInstance().interstitialAdWebView;
        System.out.println("Run: next interstitial request: " + shadowOf(next).getLastLoadedUrl()
                + " GameADzoneadRequest=" + shadowOf(next).getLastAdditionalHttpHeaders().get("GameADzoneadRequest"));
    }
}
