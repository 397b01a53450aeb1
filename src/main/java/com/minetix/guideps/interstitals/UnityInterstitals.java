/*
 * Shows Unity ads through static calls. init_UnityAds adds the single listener and initializes the
 * SDK with MenuActivity.unity_id and the Edit_Me.testAds_unity flag. show_UnityAds shows an ad
 * only when UnityAds.isReady() is true, and otherwise falls back to load_UnityAds. The listener
 * only logs readiness and errors.
 */
package com.minetix.guideps.interstitals;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.minetix.guideps.MenuActivity;
import com.minetix.guideps.others.Edit_Me;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * There is no separate load step for Unity ads here; loading means initializing the SDK again.
 * The listener is registered once, on the first initialization.
 */
public class UnityInterstitals {
    /**
     * Stays null until the first init_UnityAds call; the null check there stops repeated loads
     * from adding more listeners.
     */
    private static listener_UnityAds unity_listener;

    public static void init_UnityAds(Context context) {
        if (unity_listener == null) {
            unity_listener = new listener_UnityAds();
            UnityAds.addListener(unity_listener);
        }
        // Runs on every call, including each retry from load_UnityAds.
        UnityAds.initialize(context, MenuActivity.unity_id, Edit_Me.testAds_unity);
    }

    static void load_UnityAds(Context context) {
        // A ready SDK is left alone, so an ad that is already ready is not followed by another
        // initialization.
        if (!UnityAds.isReady()) {
            init_UnityAds(context);
        }
    }


    public static void show_UnityAds(Activity context) {

        if (UnityAds.isReady()) {
            UnityAds.show(context);
        } else {// Unity ad not ready: initialize again
            load_UnityAds(context);
        }
    }

    private static class listener_UnityAds implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {
            Log.e("TAGGED", "Ad : UnityAds Ready");
        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            Log.e("TAGGED", "unity : UnityAds error");
        }
    }
}
