/*
 * Stand-in for Facebook Audience Network (com.facebook.ads), an ad service that is not rebuilt
 * here: it fetches nothing and reports every load as done, so the app's ad code runs whole.
 * AdView: a banner; once loaded it shows the word "Ad" in a bar of the size's height.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setHeight(Math.round(adSize.height * context.getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.parseColor("#FFE082"));
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    public void loadAd(AdViewLoadConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            setText("Ad");
            config.listener.onAdLoaded(this);
            config.listener.onLoggingImpression(this);
        });
    }

    public void destroy() {
        setText("");
    }

    public static class AdViewLoadConfig {
        AdListener listener;

        public AdViewLoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
