/*
 * Robolectric tests of the wallpaper list, its favourites and the detail screen, built on the
 * app_runner helpers. wallpaper_rows reaches the loaded three-entry list from the menu, and
 * open_row clicks a view inside a row to open the detail. The tests check the detail's extras, row
 * recycling while offline, saving an image, and favourites.
 */
package com.minetix.guideps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.minetix.guideps.others.Edit_Me;
import com.minetix.guideps.wallpapers.wallpaperDetails;
import com.minetix.guideps.wallpapers.wallpaperMain;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 10 and 11: the wallpaper list, its favourites, and the wallpaper detail. */
@RunWith(RobolectricTestRunner.class)
public class wallpaper_test extends app_runner {

    /** The wallpaper list from the menu, with its rows loaded. */
    static ListView wallpaper_rows() {
        MenuActivity menu = start_menu();
        click(menu.findViewById(R.id.textv1));
        wallpaperMain main = next();
        return rows(main.findViewById(R.id.myListView), "Wallpapers Are Ready");
    }

    /**
     * Returns the detail activity that the click inside the given row starts.
     */
    static wallpaperDetails open_row(ListView list, int row, int view) {
        click(list.getChildAt(row).findViewById(view));
        return next();
    }

    @Test
    public void wallpaper_list_opens_details_with_its_extras() {
        ListView list = wallpaper_rows();
        assertEquals(3, list.getCount());
        wallpaperDetails details = open_row(list, 1, R.id.imgFood);
        Intent intent = details.getIntent();
        // The id arrives as a string: row 1 is the second entry, id "2".
        assertEquals("2", intent.getStringExtra("id"));
        assertEquals("Deep Sea", intent.getStringExtra("name"));
        assertEquals(server.url("/img/1e88e5.png"), intent.getStringExtra("image"));
        assertTrue(texts(details.getWindow().getDecorView()).startsWith("Deep Sea|"));
        assertTrue(details.findViewById(R.id.bfavorite).isShown());
    }

    @Test
    public void offline_a_recycled_row_drops_its_earlier_wallpaper() {
        ListView list = wallpaper_rows();
        View first = list.getChildAt(0);
        // The first row's picture must be loaded first, or a cleared image would prove nothing.
        idle_until(() -> ((ImageView) first.findViewById(R.id.imgFood)).getDrawable() != null);
        // Offline, the third row's image cannot load, so any picture shown would be left over from
        // the first row.
        set_online(false);
        // The list hands the first row's view to its adapter for the third row, as on a scroll.
        View recycled = list.getAdapter().getView(2, first, list);
        // The adapter reuses the view it is handed instead of inflating a new one.
        assertSame(first, recycled);
        assertEquals("Forest", ((TextView) recycled.findViewById(R.id.txtName)).getText().toString());
        // The earlier picture is cleared, so "Forest" never shows the first wallpaper's image.
        assertNull(((ImageView) recycled.findViewById(R.id.imgFood)).getDrawable());
    }

    @Test
    public void save_writes_the_image_under_the_saved_path() throws Exception {
        wallpaperDetails details = open_row(wallpaper_rows(), 0, R.id.imgFood);
        click(details.findViewById(R.id.bsave));
        // The file is named after the wallpaper, "Red Sky" plus ".png", inside
        // Edit_Me.Wallpapers_SavedPath.
        File saved = new File(Edit_Me.Wallpapers_SavedPath, "Red Sky.png");
        await_toast("Saved To " + saved.getPath());
        // The saved bytes must equal the image the server serves for row 0.
        try (InputStream served = new URL(server.url("/img/e53935.png")).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void a_favourite_is_listed_once_and_opens_without_the_favourite_control() {
        ListView list = wallpaper_rows();
        wallpaperDetails details = open_row(list, 1, R.id.imgFood);
        click(details.findViewById(R.id.bfavorite));
        // The second click must not add the same wallpaper again.
        click(details.findViewById(R.id.bfavorite));
        View main = (View) list.getParent();
        // The list screen's own favourite button switches the list to favourites; the test then
        // advances 50 ms before reading it.
        click(main.findViewById(R.id.bfavorite));
        advance(50);
        assertEquals(1, list.getCount());
        // The row's third text holds the favourite's image address.
        assertEquals(server.url("/img/1e88e5.png"), texts(list.getChildAt(0)).split("\\|")[2]);
        assertFalse(list.getChildAt(0).findViewById(R.id.loadtext).isShown());
        wallpaperDetails favourite = open_row(list, 0, R.id.txtName);
        assertEquals("Deep Sea", favourite.getIntent().getStringExtra("name"));
        // A favourite opened from the favourites list hides the favourite control.
        assertEquals(View.GONE, favourite.findViewById(R.id.bfavorite).getVisibility());
    }
}
