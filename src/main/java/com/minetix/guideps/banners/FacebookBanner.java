/*
 * Creates a 50dp-high banner AdView for the id held in MenuActivity and places it into a given
 * container. framelayout builds the listener before loading and requests an ad only when the
 * network is up and banners are switched on in MenuActivity. The view is added to the container in
 * every case.
 */
package com.minetix.guideps.banners;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.minetix.guideps.MenuActivity;
import com.minetix.guideps.others.ConstantFile;
import com.minetix.guideps.others.filemethod;

/**
 * One-shot helper: fbBanner(activity).framelayout(container) builds and attaches a new banner on
 * each call.
 */
public class FacebookBanner {

    private final Activity activity;
    private AdView adView;
    private AdListener adListener;

    public FacebookBanner(Activity activity) {
        this.activity = activity;

    }

    public static FacebookBanner fbBanner (Activity activity){
        return new FacebookBanner(activity);
    }

    public void framelayout (FrameLayout frameLayout){
        // Each call overwrites adView, and the listener's onAdClicked acts on that field.
        adView = new AdView(activity,MenuActivity.facebBanner_id, AdSize.BANNER_HEIGHT_50);

        facebook_listener();

        if (filemethod.Network_Checker(activity)) {
            if (MenuActivity.enabl_banner.equals(ConstantFile.trueeValue)) {
                AdView.AdViewLoadConfig addconfig = adView.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build();
                adView.loadAd(addconfig);
            }

        }
        // Added even when no ad was requested, so the container then holds an empty AdView.
        frameLayout.addView(adView);
    }
    private void facebook_listener(){
        adListener = new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("TAGGED", "Ad : fb banner failed " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad){
                // The banner is destroyed on its first click.
                adView.destroy();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
    }
}
