/*
 * Stand-in for Facebook Audience Network (com.facebook.ads), an ad service that is not rebuilt
 * here: it fetches nothing and reports every load as done, so the app's ad code runs whole.
 * InterstitialAd: a full-screen ad; show() opens a plain dialog saying "Ad", reports it displayed,
 * and reports it dismissed when the dialog closes. A shown ad is used up until the next load, and
 * a loaded ad is invalidated once it has waited an hour unshown.
 */
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

public class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;
    private long loadedAt;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            loadedAt = SystemClock.uptimeMillis();
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return loaded && SystemClock.uptimeMillis() - loadedAt > 60 * 60 * 1000;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setTextSize(40f);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> listener.onInterstitialDismissed(this));
        dialog.show();
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        return true;
    }

    public static class InterstitialLoadAdConfig {
        InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig withCacheFlags(CacheFlag cacheFlag) {
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
