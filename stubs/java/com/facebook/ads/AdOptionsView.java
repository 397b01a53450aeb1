/*
 * Stand-in for Facebook Audience Network (com.facebook.ads), an ad service that is not rebuilt
 * here: it fetches nothing and reports every load as done, so the app's ad code runs whole.
 * AdOptionsView: the ad-choices mark beside a native ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        setText("AdChoices");
    }
}
