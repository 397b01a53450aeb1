/*
 * Drives the menu's share, rate, more-apps and exit actions and checks the intents they start and
 * the dialogs they show. Every test begins with start_menu, so each one runs against a freshly
 * launched app and the sample config. started() takes intents off a queue, so each check consumes
 * the intent it reads, and a later null means nothing new was started. dialog_rows waits for a
 * dialog's list to load from the served content before any row is read.
 */
package com.minetix.guideps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;
import android.widget.RatingBar;

import com.minetix.guideps.activities.mMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12 to 15: share, rate, more apps and exit. */
@RunWith(RobolectricTestRunner.class)
public class dialogs_test extends app_runner {

    /**
     * This app's web store address; assert_share checks that the shared text contains it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.minetix.guideps";

    static void assert_share(Intent chooser) {
        // Sharing goes through a chooser, so the real send intent is the chooser's EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
    }

    @Test
    public void share_from_the_menu_and_the_guide_list() {
        MenuActivity menu = start_menu();
        click(menu.findViewById(R.id.textv1_));
        assert_share(started());
        click(menu.findViewById(R.id.textv2));
        mMainActivity guide = next();
        click(guide.findViewById(R.id.bshareus));
        assert_share(started());
    }

    /** The rating dialog with the given stars, then sent. */
    static void rate(int stars) {
        MenuActivity menu = start_menu();
        // textv2_ opens the rating dialog; in the share test, textv1_ shares and textv2 opens the
        // guide list.
        click(menu.findViewById(R.id.textv2_));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rate_ratingBar)).setRating(stars);
        click(dialog.findViewById(R.id.rate_send));
        // Sending closes the dialog whatever the rating, so both star tests rely on this check.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void four_stars_open_the_store_page() {
        rate(4);
        // Four stars lead to the market: URI for this package.
        assertEquals("market://details?id=com.minetix.guideps", started().getDataString());
    }

    @Test
    public void three_stars_only_thank_the_user() {
        rate(3);
        // Three stars start nothing; null here shows that no intent was queued after the rating.
        assertNull(started());
        assertEquals("Thank You", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The dialog that the menu entry opens, with its list's rows loaded; its adapter must have
     * told the list of them.
     */
    static ListView dialog_rows(MenuActivity menu, Runnable open) {
        open.run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.myListView);
        listen(list);
        // Waits for the two rows that the sample content gives each dialog list. The told check
        // then shows they arrived through the adapter's change notice.
        idle_until(() -> list.getChildCount() == 2);
        assertTrue("the list was not told of its rows", told.contains(list));
        return list;
    }

    @Test
    public void more_apps_lists_apps_that_open_their_store_pages() throws Exception {
        MenuActivity menu = start_menu();
        ListView list = dialog_rows(menu, () -> menu.findViewById(R.id.txt_moreapps).performClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Row 1 is the second app in the more-apps list; its text views read the app's name and
        // then the button's label.
        assertEquals("Guide Two|Install|", texts(list.getChildAt(1)));
        assertEquals(4, ((RatingBar) list.getChildAt(1).findViewById(R.id.appStars)).getNumStars());
        // The app button opens the market: URI of that row's package.
        click(list.getChildAt(1).findViewById(R.id.appbutton));
        assertEquals("market://details?id=com.minetix.guidetwo", started().getDataString());
        // In this dialog, bexit opens this app's own store page instead of leaving.
        click(dialog.findViewById(R.id.bexit));
        assertEquals("market://details?id=com.minetix.guideps", started().getDataString());
        click(dialog.findViewById(R.id.bcancel));
        assertFalse(dialog.isShowing());
        // With no app store, only a browser: the app button opens the store's web page.
        ComponentName browser = new ComponentName("org.browser", "org.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(menu.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(menu.getPackageManager()).addIntentFilterForActivity(browser, web);
        // checkActivities makes startActivity fail for an intent that no activity resolves. The
        // market: intent is therefore refused, and the app falls back to the https page that the
        // browser's filter accepts.
        shadowOf(menu.getApplication()).checkActivities(true);
        click(list.getChildAt(1).findViewById(R.id.appbutton));
        assertEquals("https://play.google.com/store/apps/details?id=com.minetix.guidetwo", started().getDataString());
    }

    @Test
    public void exit_lists_apps_and_finishes_the_menu() {
        MenuActivity menu = start_menu();
        // onBackPressed opens the exit dialog instead of finishing.
        ListView list = dialog_rows(menu, menu::onBackPressed);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Guide Three|Install|", texts(list.getChildAt(0)));
        click(dialog.findViewById(R.id.bcancel));
        assertFalse(dialog.isShowing());
        // Cancel only closes the dialog; the menu keeps running.
        assertFalse(menu.isFinishing());
        // The dialog is opened again; here bexit finishes the menu, unlike bexit in the more-apps
        // dialog.
        dialog_rows(menu, menu::onBackPressed);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bexit));
        assertTrue(menu.isFinishing());
    }
}
