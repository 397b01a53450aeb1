/*
 * Stand-in for Facebook Audience Network (com.facebook.ads), an ad service that is not rebuilt
 * here: it fetches nothing and reports every load as done, so the app's ad code runs whole.
 * AdSize: a banner's height in dp.
 */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
