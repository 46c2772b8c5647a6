package com.sdk.gameadzone;

import android.view.ViewGroup;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.i;
import com.google.android.gms.ads.o;

import java.util.HashMap;

public class GameADzoneBannerAdmob {
    i admobBannerView;
    private static GameADzoneBannerAdmob gameADzoneBannerAdmobInstance;

    int admobHeight = 0;
    int admobWidth = 0;
    int admobHeightPixels = 0;
    int admobWidthtPixels = 0;
    int AdmobBanneradRequestcount = 0;
    HashMap<String, String> AdmobBannerextraHeaders = new HashMap<String, String>();

    private GameADzoneBannerAdmob() {}

    public static GameADzoneBannerAdmob getInstance(){
        if(GameADzoneBannerAdmob.gameADzoneBannerAdmobInstance == null){
            GameADzoneBannerAdmob.gameADzoneBannerAdmobInstance = new GameADzoneBannerAdmob();
        }
        return  GameADzoneBannerAdmob.gameADzoneBannerAdmobInstance;
    }

    void admobBannerRequest(final String Bannerid) {
        GameADzone.sdkLog("Banner","Admob Request");
        GameADzone.getInstance().getGameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                admobBannerView = new i(GameADzone.getInstance().getGameadzoneActivity);
                admobBannerView.setAdUnitId(Bannerid);
                admobBannerView.setAdSize(g.o);
                f adRequest = new f.a_2().d();
                admobBannerView.b(adRequest);

                admobBannerView.setAdListener(new c_2(){
                    @Override
                    public void onAdFailedToLoad(o errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        if(GameADzone.getInstance().serverActive) {


                            AdmobBanneradRequestcount++;
                            AdmobBannerextraHeaders.put("Admob-"+getInstance().AdmobBanneradRequestcount,Bannerid);
                            GameADzoneBanner.getInstance().isAdAvailable = false;
                            GameADzoneBanner.getInstance().bannerAdNetwork = "No";
                            GameADzone.sdkLog("Banner","Admob FailedToLoad");
                            GameADzoneBanner.getInstance().LoadBannerAd();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                        admobWidth=admobBannerView.getAdSize().c();
                        admobHeight=admobBannerView.getAdSize().a();

                        admobWidthtPixels=admobBannerView.getAdSize().d(GameADzone.getInstance().getGameadzoneActivity);
                        admobHeightPixels=admobBannerView.getAdSize().b(GameADzone.getInstance().getGameadzoneActivity);

                            GameADzoneBanner.getInstance().isAdAvailable = true;
                        GameADzoneBanner.getInstance().removeBanner();
                            GameADzoneBanner.getInstance().bannerAdNetwork = "Admob";
                            GameADzoneBanner.getInstance().bannerViewLayout.addView(admobBannerView);
                        GameADzoneBannerAdListener.BannerListener out = GameADzoneBannerAdListener.BannerListener;
                        if (out != null) {
                            out.onBannerAdLoaded();
                        }

                    }
                });
            }
        });
    }
    void removeAdmobBanner(){
        GameADzone.getInstance().getGameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(GameADzoneBannerAdmob.getInstance().admobBannerView!=null)
                {
                    if(GameADzoneBannerAdmob.getInstance().admobBannerView.getParent()!=null) {
                        ((ViewGroup) GameADzoneBannerAdmob.getInstance().admobBannerView.getParent()).removeView(GameADzoneBannerAdmob.getInstance().admobBannerView);
                    }
                }
            }
        });
    }

}
