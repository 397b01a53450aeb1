/*
 * Stand-in for Unity Ads (com.unity3d.ads), an ad service that is not rebuilt here: it fetches
 * nothing, so the app's ad code runs whole.
 * UnityAds: initialize() makes an ad ready and tells the listeners on the main looper; show()
 * opens a plain dialog saying "Ad", reports it started, and reports it finished when the dialog
 * closes. A shown ad is used up until the next initialize().
 */
package com.unity3d.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class UnityAds {
    private static final String PLACEMENT = "video";
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static boolean ready;

    public enum FinishState {
        COMPLETED
    }

    public enum UnityAdsError {
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsReady(PLACEMENT);
            }
        });
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        TextView text = new TextView(activity);
        text.setText("Ad");
        text.setTextSize(40f);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
            }
        });
        dialog.show();
        for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
            listener.onUnityAdsStart(PLACEMENT);
        }
    }
}
