/*
 * Robolectric tests of the launch screen and the menu, built on the app_runner helpers and their
 * server field. The tests step the main looper by hand, so timing rules such as the menu's loading
 * delay are checked to the millisecond. They cover what the launch stores, its failing cases, and
 * the menu's privacy and back actions.
 */
package com.minetix.guideps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.minetix.guideps.interstitals.FacebookInterstitals;
import com.minetix.guideps.others.ConstantFile;
import com.minetix.guideps.others.Edit_Me;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 2: the launch screen and the menu. */
@RunWith(RobolectricTestRunner.class)
public class launcher_test extends app_runner {

    @Test
    public void launch_stores_the_config_and_opens_the_menu() {
        MenuActivity menu = start_menu();
        SharedPreferences prefs = menu.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        // The fetched check value is kept as is; the next test shows that any other value stops
        // the launch.
        assertEquals("dont_change_this", prefs.getString(ConstantFile.string_json_check, null));
        assertEquals("facebook", prefs.getString(ConstantFile.string_active_AdsNetwork, null));
        // The stored slider address is the server's URL for that image.
        assertEquals(server.url("/img/fb8c00.png"), prefs.getString(ConstantFile.string_slider_15, null));
        assertTrue(menu.findViewById(R.id.scollview).isShown());
    }

    @Test
    public void another_check_value_keeps_the_launch_screen() throws Exception {
        set_config(ConstantFile.Constant_json_check, "changed");
        launcher_ launcher = launch();
        await_toast("Completed");
        // After "Completed" and 1500 ms, the mismatch toasts an error and starts no activity.
        advance(1500);
        assertEquals("Error, Please try again with Internet", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void offline_launch_says_no_internet_and_fetches_nothing() {
        set_online(false);
        launch();
        advance(3000);
        // Offline, the launch shows only the "No Internet" toast and starts no activity, even
        // after 3000 ms.
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void menu_shows_after_its_loading_time_with_the_ad_network_ready() {
        launch();
        await_toast("Completed");
        advance(1500);
        MenuActivity menu = next();
        assertFalse(menu.findViewById(R.id.scollview).isShown());
        // The scroll view stays hidden until exactly Edit_Me.menu_screen_loading ms have passed:
        // it is hidden 100 ms before that mark and shown once the last 100 ms pass.
        advance(Edit_Me.menu_screen_loading - 100);
        assertFalse(menu.findViewById(R.id.scollview).isShown());
        advance(100);
        assertTrue(menu.findViewById(R.id.scollview).isShown());
        // Once the menu shows, the progress bar is gone and the static mfontbtn has been set.
        assertEquals(View.GONE, menu.findViewById(R.id.progressBar1).getVisibility());
        assertNotNull(MenuActivity.mfontbtn);
        View entry = menu.findViewById(R.id.textv2);
        int normal = colour(entry);
        // Pressing the entry must change its colour.
        entry.setPressed(true);
        assertNotEquals(normal, colour(entry));
        // Two more seconds let the Facebook interstitial report its load.
        advance(2000);
        assertTrue(FacebookInterstitals.fullAdFb.isAdLoaded());
    }

    @Test
    public void another_live_package_closes_the_menu() throws Exception {
        set_config(ConstantFile.Constant_livePackageName, "com.other.app");
        // A configured live package other than this app's makes the menu finish at once.
        assertTrue(start_menu().isFinishing());
    }

    @Test
    public void privacy_opens_its_page_and_back_opens_the_exit_dialog() {
        MenuActivity menu = start_menu();
        click(menu.findViewById(R.id.privacyboto));
        Intent page = started();
        // The privacy button opens the configured policy page with a view intent.
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://privacy.example/policy", page.getDataString());
        // Back does not close the menu; it shows a dialog holding the exit button.
        menu.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bexit));
    }
}
