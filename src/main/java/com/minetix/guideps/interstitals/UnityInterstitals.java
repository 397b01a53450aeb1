package com.minetix.guideps.interstitals;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.minetix.guideps.MenuActivity;
import com.minetix.guideps.others.Edit_Me;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * There is no separate load step for Unity ads here; loading means registering a listener and
 * initializing the SDK again.
 */
public class UnityInterstitals {
    public static void init_UinytAds(Context context) {
        UnityAds.addListener(new listener_UnityAds());
        UnityAds.initialize(context, MenuActivity.unity_id, Edit_Me.testAds_unity);
    }

    static void load_UinytAds(Context context) {
        // Each retry while not ready adds one more listener instance, so the ready and error log
        // lines can repeat.
        if (!UnityAds.isReady()) {
            init_UinytAds(context);
        }
    }


    public static void show_UnityAds(Activity context) {

        // Shows only when ready; otherwise this call re-initializes and no ad appears for it.
        if (UnityAds.isReady()) {
            UnityAds.show(context);
        } else {// Unity ad not ready: initialize again
            load_UinytAds(context);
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
