/*
 * Shows a list of wallpapers fetched from the JSON at Edit_Me.file_Link, and lets the user switch
 * to the favourites read from the database. onCreate looks up the views first, because load_data
 * and the click handler both use them, then starts the fetch only when filemethod reports a
 * network. retrieve hands back a list at once and fills it later from the response. load_data
 * builds the adapter on that same list, so rows appear as they arrive without a second hand-off.
 * The favourites adapter is rebuilt on each switch, while the fetched list's adapter is kept for
 * switching back.
 */
package com.minetix.guideps.wallpapers;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.minetix.guideps.R;
import com.minetix.guideps.items.items_favorit;
import com.minetix.guideps.items.items_wallpaper;
import com.minetix.guideps.mAdapter.ListViewAdapter;
import com.minetix.guideps.mAdapter.fav_adapter;
import com.minetix.guideps.others.ConstantFile;
import com.minetix.guideps.others.Edit_Me;
import com.minetix.guideps.others.filemethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the wallpapers of the JSON at Edit_Me.file_Link. The favourites button switches the list
 * to the wallpapers saved in the favourites database, and back.
 */
public class wallpaperMain extends Activity {
    ListView mListV;
    ProgressBar mProgBar;
    Button bfavorite;
    ListViewAdapter adapter;
    ArrayList<items_wallpaper> arrayList = new ArrayList<items_wallpaper>();
    /**
     * False at start, so the first tap shows favourites; each tap flips it.
     */
    boolean showFavorites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpapermain);
        // Must run before the network branch, since load_data passes mListV and mProgBar to
        // retrieve.
        id_list();
        if (filemethod.Network_Checker(getApplicationContext())) {
            load_data();
        } else {
            // Offline, nothing is fetched and nothing retries later; only the favourites switch
            // has rows to show.
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }
        bfavorite.setOnClickListener(view -> {
            filemethod.vibrat_app(wallpaperMain.this);
            showFavorites = !showFavorites;
            if (showFavorites) {
                // Builds a new fav_adapter from a fresh database read on every switch, so
                // favourites added in wallpaperDetails since the last switch show up.
                mListV.setAdapter(new fav_adapter(this, R.layout.wallpaperfavitem, favorite_list()));
                bfavorite.setText("Wallpapers");
            } else {
                mListV.setAdapter(adapter);
                bfavorite.setText("Favourites");
            }
        });
    }

    private void load_data() {
        // The returned list is the very object the response callback fills later. Keeping this
        // reference, not a copy, is what lets the adapter see the rows.
        arrayList = new intent_Context(this).retrieve(mListV, mProgBar);
        adapter = new ListViewAdapter(this, arrayList);
        // The callback notifies whatever adapter mListV holds, so an adapter has to be on the list
        // before the response is handled.
        mListV.setAdapter(adapter);
        AndroidNetworking.enableLogging();
    }

    private void id_list() {
        mListV = findViewById(R.id.myListView);
        mProgBar = findViewById(R.id.justprogr);
        bfavorite = findViewById(R.id.bfavorite);
    }

    /**
     * Every row of the favourites table, oldest first.
     */
    private ArrayList<items_favorit> favorite_list() {
        ArrayList<items_favorit> favorites = new ArrayList<>();
        SQLiteDatabase db = filemethod.wallpaper_db(this);
        // Try-with-resources closes the cursor before the db.close below. Columns are read by
        // position, 0 for name and 1 for image, matching the order in the SELECT.
        try (Cursor cursor = db.rawQuery("SELECT name, image FROM favorites", null)) {
            while (cursor.moveToNext()) {
                items_favorit favorit = new items_favorit();
                favorit.setName(cursor.getString(0));
                favorit.setImage(cursor.getString(1));
                favorites.add(favorit);
            }
        }
        db.close();
        return favorites;
    }

    /**
     * A static nested class, so it holds no hidden reference to the outer wallpaperMain; it keeps
     * only the Activity it is given, for its toasts.
     */
    static class intent_Context {
        final Activity activity;

        intent_Context(Activity activity) {
            this.activity = activity;
        }

        /**
         * Returns an empty list at once, and entries are added when the response arrives, each
         * one told to the list's adapter. The progress bar is hidden on every outcome.
         */
        ArrayList<items_wallpaper> retrieve(ListView mListView, ProgressBar mBar) {
            ArrayList<items_wallpaper> my_Data = new ArrayList<>();
            mBar.setVisibility(View.VISIBLE);
            AndroidNetworking.get(Edit_Me.file_Link)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Every key comes from ConstantFile. A feed with a different array
                                // name, or an element missing one of the three fields, jumps to
                                // the JSONException branch, and the user sees jError.
                                JSONArray array = response.getJSONArray(ConstantFile.var_wallpaperArray);
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsnobj = array.getJSONObject(i);
                                    items_wallpaper obj_item = new items_wallpaper();
                                    obj_item.setName(jsnobj.getString(ConstantFile.var_wallpaperName));
                                    obj_item.setImageURL(jsnobj.getString(ConstantFile.var_wallpaperImage));
                                    obj_item.setId(jsnobj.getString(ConstantFile.var_wallpaperId));
                                    my_Data.add(obj_item);
                                    ((BaseAdapter) mListView.getAdapter()).notifyDataSetChanged();
                                }
                                mBar.setVisibility(View.GONE);
                                Toast.makeText(activity, "Wallpapers Are Ready", Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                                // Rows parsed before the failing element stay in the list and
                                // remain visible.
                                mBar.setVisibility(View.GONE);
                                Toast.makeText(activity, "jError", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            mBar.setVisibility(View.GONE);
                            Toast.makeText(activity, "Error", Toast.LENGTH_LONG).show();
                        }
                    });
            // Returned before any response has arrived, so it is empty here. Callers must keep
            // this same object rather than copy it.
            return my_Data;
        }
    }
}
