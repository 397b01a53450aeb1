/*
 * Stand-in for Unity Ads (com.unity3d.ads), an ad service that is not rebuilt here: it fetches
 * nothing, so the app's ad code runs whole.
 * IUnityAdsListener: told when an ad is ready, starts, finishes, or fails.
 */
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
