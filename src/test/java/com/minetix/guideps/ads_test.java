/*
 * Checks that a tap on the guide list shows an interstitial dialog only when the served config
 * allows it. Each test edits the served config through set_config before guide_rows launches the
 * app. ad_tap then reports the dialog that is showing, or null.
 */
package com.minetix.guideps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.ListView;

import com.minetix.guideps.others.ConstantFile;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Job 17: the interstitial on the paced ad tap, through each network's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ads_test extends app_runner {

    /** The guide list, with an ad on every tap and the first interstitial loaded. */
    static ListView ad_list() throws Exception {
        set_config(ConstantFile.Constant_adsCounter, "1");
        ListView list = guide_test.guide_rows();
        advance(2000);
        return list;
    }

    /** The dialog that the guide list's ad tap shows, or null. */
    static Dialog ad_tap() throws Exception {
        return ad_tap(ad_list());
    }

    static Dialog ad_tap(ListView list) {
        click(list.getChildAt(0));
        advance(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog left over from earlier and already dismissed, so
        // only one that is still showing counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void facebook_interstitial_shows_on_the_ad_tap() throws Exception {
        Dialog ad = ad_tap();
        assertNotNull(ad);
        // The ad dialog's single text view reads Ad, so texts gives exactly Ad followed by its
        // separator.
        assertEquals("Ad|", texts(ad.getWindow().getDecorView()));
    }

    @Test
    public void an_expired_facebook_interstitial_is_loaded_again_for_the_next_tap() throws Exception {
        ListView list = ad_list();
        // Two hours on the shadow clock age the loaded interstitial, so the first tap finds
        // nothing to show, and the second finds the one loaded again after that tap.
        ShadowSystemClock.advanceBy(Duration.ofHours(2));
        assertNull(ad_tap(list));
        assertNotNull(ad_tap(list));
    }

    @Test
    public void unity_ad_shows_on_the_ad_tap() throws Exception {
        set_config(ConstantFile.Constant_active_AdsNetwork, ConstantFile.adUnity);
        assertNotNull(ad_tap());
    }

    @Test
    public void no_interstitial_when_it_is_disabled() throws Exception {
        // "no" turns the interstitial off, even with the counter at 1 from ad_list.
        set_config(ConstantFile.Constant_enableInterstital, "no");
        assertNull(ad_tap());
    }
}
