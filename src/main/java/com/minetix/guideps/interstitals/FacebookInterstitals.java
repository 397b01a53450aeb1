package com.minetix.guideps.interstitals;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.minetix.guideps.MenuActivity;
import com.minetix.guideps.others.filemethod;

/**
 * Holds one shared Facebook interstitial and its listener in static fields; init_facebookAds must
 * run before load or show, since both dereference fullAdFb without a null check first.
 */
public class FacebookInterstitals {
    public static InterstitialAd fullAdFb;
    private static InterstitialAdListener adListener;

    public static void init_facebookAds(Activity mActivity) {
        AudienceNetworkAds.initialize(mActivity);
        fullAdFb = new InterstitialAd(mActivity, MenuActivity.facebFull_id);
        listener_facebook(mActivity);
        // The first load is posted to the main thread 2000 ms after init, after the listener has
        // been built.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            load_facebookAds(mActivity);
        }, 2000);
    }

    static void load_facebookAds(Activity mActivity) {
        // A load starts only when no valid ad is cached and the network check passes; a loaded,
        // still valid ad is kept, and an invalidated one is loaded again.
        if (!fullAdFb.isAdLoaded() || fullAdFb.isAdInvalidated()) {
            Log.e("TAGGED", "Ad : fb notyet");
            if (filemethod.Network_Checker(mActivity)) {
                fullAdFb.loadAd(
                        fullAdFb.buildLoadAdConfig()
                                .withAdListener(adListener)
                                .withCacheFlags(CacheFlag.ALL)
                                .build());
            }
        } else {
            Log.e("TAGGED", "Ad : fb loaded");

        }
    }


    /**
     * Shows only a loaded, still valid ad; when nothing is loaded or the ad is invalidated, this
     * call starts a load instead, so that click shows no ad.
     */
    public static void show_facebookAds(Activity activity) {
        if (fullAdFb.isAdLoaded()) {
            if (fullAdFb.isAdInvalidated()) {
                Log.e("TAGGED", "Ad : fb invalid");
                load_facebookAds(activity);
                return;
            }

            fullAdFb.show();
        } else {
            Log.e("TAGGED", "Ad : fb no load");
            load_facebookAds(activity);
        }
    }

    static void listener_facebook(Activity mActivity) {
        adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal starts loading the next ad, so a later show call can find one ready.
                load_facebookAds(mActivity);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors are only logged; no retry is scheduled here, and the next show call
                // starts a new load.
                Log.e("TAGGED", "Ad : fb error");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("TAGGED", "Ad : fb load");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
    }
}
