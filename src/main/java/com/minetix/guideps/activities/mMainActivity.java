/*
 * Home screen that lists guide entries from the JSON at Edit_Me.file_Link, always reading the
 * array under ConstantFile.var_guideArray, and offers share and version buttons. onCreate binds
 * views and, when the network check passes, loads a banner and starts the fetch. Button listeners
 * are wired after that branch, so they work offline too. load_data attaches a vAdapter over the
 * list that intent_Context.retrieve returns at once; the request callback appends parsed entries
 * to that list and refreshes the adapter after each one. A JSON error stops parsing at the failing
 * entry, keeping entries already added.
 */
package com.minetix.guideps.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.minetix.guideps.MenuActivity;
import com.minetix.guideps.R;
import com.minetix.guideps.banners.FacebookBanner;
import com.minetix.guideps.items.items_guide;
import com.minetix.guideps.mAdapter.vAdapter;
import com.minetix.guideps.others.ConstantFile;
import com.minetix.guideps.others.Edit_Me;
import com.minetix.guideps.others.filemethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class mMainActivity extends Activity {
    ListView mListV;
    ProgressBar mProgBar;
    Button shareus, versionapp;
    FrameLayout frameLayout;
    /**
     * Replaced in load_data by the list retrieve returns, which the callback fills.
     */
    ArrayList<items_guide> arrayList = new ArrayList<>();
    vAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivity);
        id_list();
        if (filemethod.Network_Checker(getApplicationContext())) {
            ads_player();
            load_data();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }
        // Placed outside the network branch so sharing and the version toast are available without
        // a connection.
        button_clicker();
    }
    private void load_data() {
        intent_Context intContext = new intent_Context(this);
        // retrieve returns an empty list that fills asynchronously. The adapter wraps this same
        // list object, so later additions show once the adapter is notified.
        arrayList = intContext.retrieve(mListV, mProgBar);
        adapter = new vAdapter(this, arrayList);
        // Must be attached before the response arrives, since the callback reads
        // mList.getAdapter() and calls notifyDataSetChanged on it.
        mListV.setAdapter(adapter);
        // Logging takes effect only for requests built after the first fetch.
        AndroidNetworking.enableLogging();
    }
    /**
     * Holds the activity only as the context for the callback toasts.
     */
    static class intent_Context {
        final Activity cc;

        intent_Context(Activity c) {
            cc = c;
        }

        /**
         * Shows the progress bar, starts an asynchronous GET and returns its still empty result
         * list at once. Every callback path hides the bar and shows one toast.
         */
        ArrayList<items_guide> retrieve(final ListView mList, final ProgressBar mBar) {
            mBar.setVisibility(View.VISIBLE);
            ArrayList<items_guide> dData = new ArrayList<>();
            AndroidNetworking.get(Edit_Me.file_Link)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Reparses the response's string form into a fresh JSONObject
                                // before reading the array.
                                JSONObject jsonObject1 = new JSONObject(String.valueOf(response));
                                // The array key is fixed here; a missing key or non-array value
                                // goes to the outer catch and leaves the list empty.
                                JSONArray jsonArray = jsonObject1.getJSONArray(ConstantFile.var_guideArray);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // A missing key on any of these earlier fields throws to the
                                    // outer catch; one on the later three reaches the inner catch.
                                    // Both stop the loop: if entry index 3 lacks image5, entries 0
                                    // to 2 stay listed and no "Content Is Ready" toast appears.
                                    String mTitle = jsonObject.getString(ConstantFile.var_guideTitle);
                                    String mDiscription = jsonObject.getString(ConstantFile.var_guideText);
                                    String mDiscription_2 = jsonObject.getString(ConstantFile.var_guideText2);
                                    String mDiscription_3 = jsonObject.getString(ConstantFile.var_guideText3);
                                    String mDiscription_4 = jsonObject.getString(ConstantFile.var_guideText4);
                                    String mDiscription_5 = jsonObject.getString(ConstantFile.var_guideText5);
                                    String mDiscription_6 = jsonObject.getString(ConstantFile.var_guideText6);
                                    String mDiscription_7 = jsonObject.getString(ConstantFile.var_guideText7);
                                    String mDiscription_8 = jsonObject.getString(ConstantFile.var_guideText8);
                                    String mIcon = jsonObject.getString(ConstantFile.var_guideIcon);
                                    String mImage1 = jsonObject.getString(ConstantFile.var_guideImage);
                                    String mImage2 = jsonObject.getString(ConstantFile.var_guideImage2);
                                    String mImage3 = jsonObject.getString(ConstantFile.var_guideImage3);
                                    String mImage4 = jsonObject.getString(ConstantFile.var_guideImage4);
                                    try {
                                        String mImage5 = jsonObject.getString(ConstantFile.var_guideImage5);
                                        String mlike_ = jsonObject.getString(ConstantFile.var_guideLike);
                                        String mdislike_ = jsonObject.getString(ConstantFile.var_guideDisLike);
                                        items_guide items_guide = new items_guide();
                                        items_guide.setName(mTitle);
                                        items_guide.setDiscription(mDiscription);
                                        items_guide.setDiscription_2(mDiscription_2);
                                        items_guide.setDiscription_3(mDiscription_3);
                                        items_guide.setDiscription_4(mDiscription_4);
                                        items_guide.setDiscription_5(mDiscription_5);
                                        items_guide.setDiscription_6(mDiscription_6);
                                        items_guide.setDiscription_7(mDiscription_7);
                                        items_guide.setDiscription_8(mDiscription_8);
                                        items_guide.setIcon(mIcon);
                                        items_guide.setImage(mImage1);
                                        items_guide.setImage2(mImage2);
                                        items_guide.setImage3(mImage3);
                                        items_guide.setImage4(mImage4);
                                        items_guide.setImage5(mImage5);
                                        items_guide.setLikes(mlike_);
                                        items_guide.setDislikes(mdislike_);
                                        // Appends to the list the adapter already wraps and
                                        // notifies it, so each row appears as soon as it parses.
                                        dData.add(items_guide);
                                        ((BaseAdapter) mList.getAdapter()).notifyDataSetChanged();
                                    } catch (JSONException e) {
                                        // a malformed entry stops loading the rest
                                        mBar.setVisibility(View.GONE);
                                        // The exception text follows "jError" with no separator,
                                        // so the toast shows the JSON problem directly.
                                        Toast.makeText(cc, "jError" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        // Exits onResponse, leaving the remaining entries unparsed
                                        // and skipping the success toast.
                                        return;
                                    }
                                }
                                // Reached only when every entry parsed, including an empty array.
                                mBar.setVisibility(View.GONE);
                                Toast.makeText(cc, "Content Is Ready", Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                                mBar.setVisibility(View.GONE);
                                Toast.makeText(cc, "jError" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            mBar.setVisibility(View.GONE);
                            // Network or HTTP failures land here with the library's message
                            // appended; the list stays empty.
                            Toast.makeText(cc, "Error" + anError.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    });
            return dData;
        }
    }
    /**
     * Both handlers vibrate first, then act; they use the activity as context.
     */
    private void button_clicker() {
        shareus.setOnClickListener(v -> {
            filemethod.vibrat_app(mMainActivity.this);
            filemethod.ShareApp_Link(mMainActivity.this);
        });
        versionapp.setOnClickListener(v -> {
            filemethod.vibrat_app(mMainActivity.this);
            // The version text comes from the string resource version_, not from package
            // information.
            Toast.makeText(mMainActivity.this, R.string.version_, Toast.LENGTH_SHORT).show();
        });
    }
    private void id_list() {
        mListV = findViewById(R.id.myListView);
        mProgBar = findViewById(R.id.justprogr);
        shareus = findViewById(R.id.bshareus);
        versionapp = findViewById(R.id.bversion);
        frameLayout = findViewById(R.id.AdFrame1);
    }
    /**
     * A banner goes into AdFrame1 only when the configured ad network equals
     * ConstantFile.adFacebook; otherwise the frame is left as inflated.
     */
    private void ads_player() {
        if (MenuActivity.network_typeFull.equals(ConstantFile.adFacebook)) {
            FacebookBanner.fbBanner(this).framelayout(findViewById(R.id.AdFrame1));
        }
    }

}
