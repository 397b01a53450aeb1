package com.minetix.guideps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;

import com.minetix.guideps.others.ConstantFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class launcher_test extends app_runner {

    @Test
    public void launch_stores_the_config_and_opens_the_menu() {
        MenuActivity menu = start_menu();
        SharedPreferences prefs = menu.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        assertEquals("dont_change_this", prefs.getString(ConstantFile.string_json_check, null));
        assertEquals("facebook", prefs.getString(ConstantFile.string_active_AdsNetwork, null));
        assertEquals(server.url("/img/fb8c00.png"), prefs.getString(ConstantFile.string_slider_15, null));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.scollview).getVisibility());
        assertTrue(menu.getWindow().getDecorView().findViewById(R.id.particles) != null);
    }
}
