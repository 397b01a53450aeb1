/*
 * Stand-in for Facebook Audience Network (com.facebook.ads), an ad service that is not rebuilt
 * here: it fetches nothing and reports every load as done, so the app's ad code runs whole.
 * AdListener: the callbacks of a banner load.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
