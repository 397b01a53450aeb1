/*
 * Loads one native ad for MenuActivity.facebNative_id and, once it arrives, fills the
 * native_ads_layout template inside the given NativeAdLayout. framelayout creates the ad, builds
 * the listener bound to that container and starts the load with no network or enable check. On
 * error the container is hidden; on success the listener passes the ad to inflateAd, which adds
 * the views, the ad options view and the click bindings.
 */
package com.minetix.guideps.banners;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.minetix.guideps.MenuActivity;
import com.minetix.guideps.R;

import java.util.ArrayList;
import java.util.List;

public class FacebookNative {
    private final Activity activity;
 /**
  * Latest ad created by framelayout; the listener checks this field, not its ad argument.
  */
 NativeAd nativeAd_face;
 NativeAdListener nativeAdListener_face;
 public FacebookNative(Activity activity) {
        this.activity = activity;
    }

    public static FacebookNative fbNative(Activity activity){
        return new FacebookNative(activity);
    }

    public void framelayout(NativeAdLayout frameLayout){
        nativeAd_face = new NativeAd(activity,MenuActivity.facebNative_id);
        fbnat_listener(frameLayout);
        nativeAd_face.loadAd(
                nativeAd_face.buildLoadAdConfig()
                        .withAdListener(nativeAdListener_face)
                        .build());

    }

/**
 * Must run before loadAd in framelayout, since the load config is built with the listener it
 * stores.
 */
private void fbnat_listener(NativeAdLayout nativeAdLayout){
        nativeAdListener_face = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("TAGGED", "Ad : fb Native failed " + adError.getErrorMessage());
                nativeAdLayout.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Skips rendering when the ad is missing, not loaded or invalidated, leaving the
                // container empty but still visible.
                if (nativeAd_face == null || !nativeAd_face.isAdLoaded()) {
                    return;
                }
                if (nativeAd_face.isAdInvalidated()) {
                    return;
                }
                inflateAd(nativeAd_face,nativeAdLayout);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
}

private void inflateAd(NativeAd nativeAd, NativeAdLayout frameLayout) {

// Unregister last ad
    nativeAd.unregisterView();

// Add the Ad view into the ad container.
    LayoutInflater inflater = LayoutInflater.from(activity);

    // Inflated without attaching so it can be added explicitly on the next line; each inflateAd
    // call adds a new copy without removing earlier ones.
    LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ads_layout, frameLayout, false);

    frameLayout.addView(adView);

// Add the AdOptionsView
    LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
    AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, frameLayout);
    // adChoicesContainer was looked up through the whole activity after the addView above, so it
    // is the first ad_choices_container in the screen's hierarchy; it is cleared so only this
    // AdOptionsView sits at index 0.
    adChoicesContainer.removeAllViews();
    adChoicesContainer.addView(adOptionsView, 0);

// Create native UI using the ad metadata.
    MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

// Set the Text.
    nativeAdTitle.setText(nativeAd.getAdvertiserName());
    nativeAdBody.setText(nativeAd.getAdBodyText());
    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
    // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no call to
    // action.
    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

// Create a list of clickable views
    List<View> clickableViews = new ArrayList<>();
    clickableViews.add(nativeAdTitle);
    clickableViews.add(nativeAdCallToAction);

// Register the Title and CTA button to listen for clicks.
    nativeAd.registerViewForInteraction(
            adView,
            nativeAdMedia,
            nativeAdIcon,
            clickableViews);
}

}
