/*
 * Starts the SDK. A lazily created singleton holds the game's activity, the AdMob interstitial id
 * and whether an ad server was given, and the static initialize call wires everything up.
 * Initialize stores the key and device id and builds the banner view. With a server URL, it points
 * the banner and interstitial singletons at the server's "banner" and "interstitial" paths and
 * loads both; without one, it requests only the AdMob interstitial.
 */
package com.sdk.gameadzone;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

public class GameADzone {
    Activity getGameadzoneActivity;
    int getAdsActivity;
    boolean serverActive;
    String Interstitial;
    private static GameADzone gameADzoneInstance;

    private GameADzone(){}

    public static GameADzone getInstance(){
        if(GameADzone.gameADzoneInstance == null){
            GameADzone.gameADzoneInstance = new GameADzone();
        }
        return  GameADzone.gameADzoneInstance;
    }

    static void sdkLog(String tag, String message)
    {
        Log.d(tag, message);
    }

    public static void initialize(Activity activity, String appUniqueKey, String adServerUrl, String admobInterstitialId)
    {
        getInstance().getGameadzoneActivity = activity;
        getInstance().Interstitial = admobInterstitialId;
        DataAccess.UniqueKey = appUniqueKey;
        // The device id is read through the activity's content resolver, so a null activity fails
        // here before anything else is set up.
        DataAccess.DeviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Runs in both branches, before it is known whether a server was given.
        GameADzoneBanner.getInstance().initializeBannerView();
        // Any non-null URL counts as an active server, even an empty one.
        getInstance().serverActive = adServerUrl != null;
        if(getInstance().serverActive) {
            GameADzoneBanner.getInstance().bannerRequestStr = adServerUrl + "banner";
            GameADzoneInterstitialAd.getInstance().interstitialRequestStr = adServerUrl + "interstitial";
            GameADzoneBanner.getInstance().LoadBannerAd();
            GameADzoneInterstitialAd.getInstance().LoadInterstitialAd();
        }
        else
        {
            GameADzoneInterstitialAdmob.getInstance().AdMobInterstitialRequest(admobInterstitialId);
        }
    }
}
