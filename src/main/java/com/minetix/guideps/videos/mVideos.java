/*
 * Screen listing guide videos fetched as JSON from Edit_Me.file_Link. onCreate binds the views,
 * then, only if Network_Checker reports a connection, shows a Facebook banner when that ad network
 * is selected and starts loading; offline it shows a toast and loads nothing.
 * intent_Context.retrieve returns an empty list at once and fills it from the network callback.
 * Because load_data hands that same list to videoAdapter, each added item appears once the adapter
 * is notified. The reload menu item restarts the screen to fetch again.
 */
package com.minetix.guideps.videos;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.minetix.guideps.MenuActivity;
import com.minetix.guideps.R;
import com.minetix.guideps.banners.FacebookBanner;
import com.minetix.guideps.items.items_video;
import com.minetix.guideps.mAdapter.videoAdapter;
import com.minetix.guideps.others.ConstantFile;
import com.minetix.guideps.others.Edit_Me;
import com.minetix.guideps.others.filemethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class mVideos extends AppCompatActivity {
    Toolbar toolbar;
    ListView mListV;
    ProgressBar mProgBar;
    FrameLayout frameLayout;
    videoAdapter adapter;
    ArrayList<items_video> arrayList = new ArrayList<items_video>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vide_main);

        toolbar = findViewById(R.id.mtoolbar);
        setSupportActionBar(toolbar);
        setTitle("guide videos");
        // Must run before load_data, which uses mListV and mProgBar.
        id_list();
        if (filemethod.Network_Checker(getApplicationContext())){
            ads_player();
            load_data();
        }else{
            Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
        }
    }

    private void load_data() {
        // arrayList is replaced by retrieve's list, which is still empty here; the adapter must
        // wrap this very object for the callback's notifyDataSetChanged to show the items.
        arrayList = new intent_Context(this).retrieve(mListV, mProgBar);
        adapter = new videoAdapter(this, arrayList);
        mListV.setAdapter(adapter);
        AndroidNetworking.enableLogging();
    }

    private void id_list() {
        mListV = findViewById(R.id.myListView);
        mProgBar = findViewById(R.id.justprogr);
        frameLayout = findViewById(R.id.AdFrame1);
    }



    private void ads_player(){
        // The banner appears only when MenuActivity.network_typeFull matches
        // ConstantFile.adFacebook; with any other value AdFrame1 gets nothing from this method.
        if(MenuActivity.network_typeFull.equals(ConstantFile.adFacebook)){
            FacebookBanner.fbBanner(this).framelayout(findViewById(R.id.AdFrame1));
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Reload finishes this instance and starts a new one from the same Intent, which reruns
        // onCreate and its network check.
        if (id == R.id.reloader) {
            filemethod.vibrat_launcher(getApplicationContext());
            finish();
            startActivity(getIntent());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Holds the Activity that the fetch callbacks use for their toasts.
     */
    static class intent_Context {
        final Activity activity;

        intent_Context(Activity activity) {
            this.activity = activity;
        }

        /**
         * Shows mBar, queues a high-priority GET and returns my_Data right away while it is still
         * empty; items are added later in onResponse. Every outcome hides mBar and shows a toast.
         */
        ArrayList<items_video> retrieve(ListView mListView, ProgressBar mBar) {
            ArrayList<items_video> my_Data = new ArrayList<>();
            mBar.setVisibility(View.VISIBLE);
            AndroidNetworking.get(Edit_Me.file_Link)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Rebuilds the object from its string form, then reads the array
                                // stored under ConstantFile.var_videoArray.
                                JSONObject jsonObject = new JSONObject(String.valueOf(response));
                                JSONArray array = jsonObject.getJSONArray(ConstantFile.var_videoArray);

                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsnobj = array.getJSONObject(i);
                                    // getString throws on a missing key, which jumps to the catch:
                                    // items already added stay in the list and the rest are
                                    // skipped.
                                    String title = jsnobj.getString(ConstantFile.var_videoTitle);
                                    String image = jsnobj.getString(ConstantFile.var_videoImage);
                                    String link = jsnobj.getString(ConstantFile.var_videoLink);
                                    items_video obj_item = new items_video();
                                    obj_item.setName(title);
                                    obj_item.setImage(image);
                                    obj_item.setLink(link);
                                    // After each add, the list view's adapter is notified; this
                                    // expects the adapter set in load_data to be in place by the
                                    // time the response arrives.
                                    my_Data.add(obj_item);
                                    ((BaseAdapter) mListView.getAdapter()).notifyDataSetChanged();
                                }
                                mBar.setVisibility(View.GONE);
                                Toast.makeText(activity, "Playlist Is Ready", Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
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

            return my_Data;
        }
    }

}
