/*
 * Exercises the guide list reached from the menu: what its rows show, which screen each row opens,
 * how taps are paced against ads, the suspended-app path, and the detail, custom-list and slider
 * screens. guide_rows follows the app from launch to a loaded list, and open_row taps a row and
 * builds whatever activity that tap started. Tests that change the config call set_config before
 * guide_rows launches the app. ConstantFile.clickNot is static state that taps change;
 * start_content resets it before each test, and one test resets it partway through.
 */
package com.minetix.guideps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.minetix.guideps.activities.DetailActivity;
import com.minetix.guideps.activities.mCustom;
import com.minetix.guideps.activities.mMainActivity;
import com.minetix.guideps.activities.slider_activity;
import com.minetix.guideps.others.ConstantFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 to 7: the guide list, its rows, the detail, custom list and slider screens. */
@RunWith(RobolectricTestRunner.class)
public class guide_test extends app_runner {

    /** The guide list from the menu, with its rows loaded. */
    static ListView guide_rows() {
        MenuActivity menu = start_menu();
        click(menu.findViewById(R.id.textv2));
        mMainActivity guide = next();
        // Content Is Ready is the toast that ends the guide list's loading.
        return rows(guide.findViewById(R.id.myListView), "Content Is Ready");
    }

    /** The screen that a tap on the guide list's row opens. */
    static <T extends android.app.Activity> T open_row(ListView list, int row) {
        click(list.getChildAt(row));
        return next();
    }

    @Test
    public void guide_list_shows_rows_and_version() {
        ListView list = guide_rows();
        // The sample content gives four rows, all laid out, so getChildAt reaches each one.
        assertEquals(4, list.getChildCount());
        // Row 0 reads its title and then two numbers, in layout order.
        assertEquals("Getting Started|120|4|", texts(list.getChildAt(0)));
        // bversion sits beside the list, so it is found through the list's parent.
        click(((View) list.getParent()).findViewById(R.id.bversion));
        assertEquals("Version 2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rows_open_detail_custom_list_and_slider() {
        ListView list = guide_rows();
        // Row 1 opens the detail screen with its texts and images passed as extras; the image URLs
        // point back at the test server.
        DetailActivity detail = open_row(list, 1);
        assertEquals("Advanced Tips", detail.getIntent().getStringExtra("title"));
        assertEquals("Have fun.", detail.getIntent().getStringExtra("detail8"));
        assertEquals(server.url("/img/c0ca33.png"), detail.getIntent().getStringExtra("image5"));
        mCustom custom = open_row(list, 2);
        assertEquals("Tips", custom.getIntent().getStringExtra("ArrayName"));
        // Resets the pacing count so that the third tap in this test opens the slider instead of
        // landing on the ad tap.
        ConstantFile.clickNot = ConstantFile.clickNotx;
        assertTrue(open_row(list, 3) instanceof slider_activity);
    }

    @Test
    public void pacing_with_three_clicks_opens_two_then_shows_an_ad() {
        ListView list = guide_rows();
        // With the sample pacing of three, the first and second taps open the row.
        assertTrue(open_row(list, 0) instanceof DetailActivity);
        assertTrue(open_row(list, 0) instanceof DetailActivity);
        // On the third tap the ad path runs: nothing is started, and clickNot is back at
        // clickNotx, so the count starts over.
        click(list.getChildAt(0));
        assertNull(started());
        assertEquals(ConstantFile.clickNotx, ConstantFile.clickNot);
        // The fourth tap begins a new cycle and opens the row again.
        assertTrue(open_row(list, 0) instanceof DetailActivity);
    }

    @Test
    public void pacing_with_one_click_opens_every_tap() throws Exception {
        // With a pacing of 1, each of the three taps opens the detail.
        set_config(ConstantFile.Constant_adsCounter, "1");
        ListView list = guide_rows();
        for (int tap = 0; tap < 3; tap++) {
            assertTrue(open_row(list, 0) instanceof DetailActivity);
        }
    }

    @Test
    public void suspended_app_opens_the_update_dialog_instead() throws Exception {
        // With suspendApp set to yes, the guide entry starts nothing and shows an alert instead;
        // its positive button opens the store page of the package that the served config names.
        set_config(ConstantFile.Constant_suspendApp, "yes");
        MenuActivity menu = start_menu();
        click(menu.findViewById(R.id.textv2));
        assertNull(started());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("New Version", ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        click(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals("market://details?id=com.minetix.guideps.next", started().getDataString());
    }

    @Test
    public void detail_shows_texts_images_and_ads() {
        DetailActivity detail = open_row(guide_rows(), 0);
        // One second lets the detail's ad and image loading run before any view is read.
        advance(1000);
        assertEquals("Getting Started", ((android.widget.Button) detail.findViewById(R.id.btxtbtxt)).getText().toString());
        // For this entry webVi3 shows, while webVi4 and webVi8 are gone.
        assertTrue(detail.findViewById(R.id.webVi3).isShown());
        assertEquals(View.GONE, detail.findViewById(R.id.webVi4).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.webVi8).getVisibility());
        // Waits instead of reading at once, since imag_4 turns GONE only after work that runs
        // later.
        idle_until(() -> detail.findViewById(R.id.imag_4).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imag_1).getVisibility());
        assertTrue(texts(detail.findViewById(R.id.AdFrame2)).contains("Ad"));
        assertTrue(texts(detail.findViewById(R.id.AdFrame_testfb)).contains("Advertiser"));
        // Reloading finishes the detail and starts it again with the same extras, as the title
        // extra shows.
        shadowOf(detail).clickMenuItem(R.id.reloader);
        assertTrue(detail.isFinishing());
        assertEquals("Getting Started", started().getStringExtra("title"));
    }

    @Test
    public void custom_list_shows_its_array_or_says_jerror() {
        // The ArrayName extra picks which array the custom list shows; start_menu runs first, as
        // in the app, before mCustom is opened directly.
        Intent intent = new Intent().putExtra("ArrayName", "Tips");
        start_menu();
        mCustom custom = open(mCustom.class, intent);
        ListView list = rows(custom.findViewById(R.id.myListView), "Content Is Ready");
        assertEquals("Tip One|10|0|", texts(list.getChildAt(0)));
        // The Tips array holds two rows.
        assertEquals(2, list.getChildCount());
        // An ArrayName that the content lacks makes the lookup fail, and jError is the toast that
        // shows.
        Robolectric.buildActivity(mCustom.class, new Intent().putExtra("ArrayName", "Missing")).setup();
        await_toast("jError");
    }

    @Test
    public void slider_steps_through_images_within_its_ends() {
        ListView list = guide_rows();
        slider_activity slider = open_row(list, 3);
        // imagelisar steps back; at the first image it only shows First Skin.
        click(slider.findViewById(R.id.imagelisar));
        assertEquals("First Skin", ShadowToast.getTextOfLatestToast());
        // The next button's parent holds a background view at index 0 and the label at index 1;
        // pressing changes the background colour until the finger lifts.
        ViewGroup next = (ViewGroup) slider.findViewById(R.id.imageliman).getParent();
        assertTrue(next.getChildAt(1).isShown());
        assertEquals("Next|", texts(next));
        int normal = colour(next.getChildAt(0));
        touch(next, MotionEvent.ACTION_DOWN);
        assertNotEquals(normal, colour(next.getChildAt(0)));
        touch(next, MotionEvent.ACTION_UP);
        // Each step stores the shown image's name under lastimg. n_1 is the first image, so one
        // step forward gives n_2.
        assertEquals("n_2", slider.getSharedPreferences(ConstantFile.shared_pref_file_name, 0).getString("lastimg", null));
        // Thirteen more taps, steps 3 to 15, reach n_15, the last image; one tap beyond it stays
        // there and shows Last Skin.
        for (int step = 3; step <= 15; step++) {
            click(slider.findViewById(R.id.imageliman));
        }
        assertEquals("n_15", slider.getSharedPreferences(ConstantFile.shared_pref_file_name, 0).getString("lastimg", null));
        click(slider.findViewById(R.id.imageliman));
        assertEquals("Last Skin", ShadowToast.getTextOfLatestToast());
        click(slider.findViewById(R.id.imagelisar));
        // One step back from the last image gives n_14.
        assertEquals("n_14", slider.getSharedPreferences(ConstantFile.shared_pref_file_name, 0).getString("lastimg", null));
        // Reloaded, the slider shows the first image again and steps on from it.
        shadowOf(slider).clickMenuItem(R.id.reloader);
        slider = next();
        click(slider.findViewById(R.id.imageliman));
        // After the reload, the first step forward gives n_2 again, so the position restarts from
        // n_1 rather than from the stored n_14.
        assertEquals("n_2", slider.getSharedPreferences(ConstantFile.shared_pref_file_name, 0).getString("lastimg", null));
        slider.onBackPressed();
        // A back press leaves the slider open; the home button closes it and leaves lastimg at
        // n_1.
        assertTrue(!slider.isFinishing());
        click(slider.findViewById(R.id.imagehome));
        assertTrue(slider.isFinishing());
        assertEquals("n_1", slider.getSharedPreferences(ConstantFile.shared_pref_file_name, 0).getString("lastimg", null));
    }
}
