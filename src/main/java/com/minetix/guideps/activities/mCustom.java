/*
 * Lists guide entries fetched as JSON from Edit_Me.file_Link, reading the array whose key comes
 * from the "ArrayName" Intent extra. onCreate binds the views, stores that key in a static field,
 * and, when a network check passes, loads a banner and then calls load_data. load_data attaches a
 * vAdapter over the list that intent_Context.retrieve returns at once; the request callback later
 * appends parsed entries to that same list and refreshes the adapter after each one. A JSON error
 * stops parsing at the failing entry, keeping entries already added.
 */
package com.minetix.guideps.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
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

public class mCustom extends Activity {
    ListView mListV;
    ProgressBar mProgBar;
    ArrayList<items_guide> arrayList = new ArrayList<>();
    vAdapter adapter;
    /**
     * Static so the static nested intent_Context can read it inside its callback. One value is
     * shared by all instances, so a pending response uses whichever key the latest onCreate
     * stored.
     */
    static String mArrayName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_custom);
        id_list();
        // Set before load_data, because the response callback reads this key.
        mArrayName = getIntent().getStringExtra("ArrayName");
        if(filemethod.Network_Checker(getApplicationContext())) {
        ads_player();
     load_data();
        }else{
            Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
        }
    }
    private void load_data(){
        intent_Context intContext = new intent_Context(this);
        // retrieve returns an empty list that is filled later. The adapter wraps this same list
        // object, so entries appended in the callback appear once the adapter is notified.
        arrayList = intContext.retrieve(mListV,mProgBar);
        adapter = new vAdapter(this,arrayList);
        // The adapter must be attached here, before the response arrives, because the callback
        // casts mList.getAdapter() to BaseAdapter and notifies it.
        mListV.setAdapter(adapter);
        // Request logging is switched on only after the first request has been built.
        AndroidNetworking.enableLogging();
    }
    private void id_list(){
        mListV = findViewById(R.id.myListView);
        mProgBar = findViewById(R.id.justprogr);
    }
    /**
     * Holds the activity so the response callbacks have a context for toasts.
     */
    static class intent_Context {
        final Activity cc;

        intent_Context(Activity c){
            cc  = c;
        }
        /**
         * Shows the progress bar, starts an asynchronous GET and returns its result list
         * immediately empty. Every path through the callbacks hides the bar again and shows one
         * toast.
         */
        ArrayList<items_guide> retrieve(final ListView mList ,final ProgressBar mBar){
            mBar.setVisibility(View.VISIBLE);
            ArrayList<items_guide> dData = new ArrayList<>();
            AndroidNetworking.get(Edit_Me.file_Link)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Rebuilds a separate JSONObject by parsing the response's string
                                // form.
                                JSONObject jsonObject1 = new JSONObject(String.valueOf(response));
                                // A missing key or a value that is not an array throws
                                // JSONException and goes to the outer catch, leaving the list
                                // empty.
                                JSONArray jsonArray = jsonObject1.getJSONArray(mArrayName);
                                for(int i = 0; i < jsonArray.length(); i++){
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // getString throws when a key is missing. For these fields the
                                    // throw reaches the outer catch; for the later fields it
                                    // reaches the inner one. Either way the loop stops: if entry
                                    // index 2 lacks its like key, entries 0 and 1 stay listed and
                                    // "jError" replaces "Content Is Ready".
                                    String mTitle = jsonObject.getString(ConstantFile.var_guideTitle);
                                    String mDiscription = jsonObject.getString(ConstantFile.var_guideText);
                                    String mDiscription_2 = jsonObject.getString(ConstantFile.var_guideText2);
                                    String mDiscription_3 = jsonObject.getString(ConstantFile.var_guideText3);
                                    String mDiscription_4 = jsonObject.getString(ConstantFile.var_guideText4);
                                    String mDiscription_5 = jsonObject.getString(ConstantFile.var_guideText5);
                                    String mDiscription_6 = jsonObject.getString(ConstantFile.var_guideText6);
                                    String mDiscription_7 = jsonObject.getString(ConstantFile.var_guideText7);
                                    String mDiscription_8= jsonObject.getString(ConstantFile.var_guideText8);
                                    String mIcon = jsonObject.getString(ConstantFile.var_guideIcon);
                                    String mImage1 = jsonObject.getString(ConstantFile.var_guideImage);
                                    String mImage2 = jsonObject.getString(ConstantFile.var_guideImage2);
                                    String mImage3 = jsonObject.getString(ConstantFile.var_guideImage3);
                                    String mImage4 = jsonObject.getString(ConstantFile.var_guideImage4);
                                    // Covers image5, like and dislike plus building and adding the
                                    // item.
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
                                        // Each entry is added and the adapter notified at once, so
                                        // rows appear one by one while parsing.
                                        dData.add(items_guide);
                                        ((BaseAdapter) mList.getAdapter()).notifyDataSetChanged();
                                    } catch (JSONException e) {
                                        // a malformed entry stops loading the rest
                                        mBar.setVisibility(View.GONE);
                                        Toast.makeText(cc,"jError",Toast.LENGTH_LONG).show();
                                        // Leaves onResponse, skipping the rest of the array and
                                        // the success toast below.
                                        return;
                                    }
                                }
                                // Reached only when every entry parsed; an empty array also gets
                                // here.
                                mBar.setVisibility(View.GONE);
                                Toast.makeText(cc,"Content Is Ready",Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                                mBar.setVisibility(View.GONE);
                                Toast.makeText(cc,"jError",Toast.LENGTH_LONG).show();
                            }
                        }
                        @Override
                        public void onError(ANError anError) {
                            // Called on network or HTTP failure; the list stays empty.
                            mBar.setVisibility(View.GONE);
                            Toast.makeText(cc,"Error",Toast.LENGTH_LONG).show();
                        }

                    });
            return dData;
        }
    }
    /**
     * Same banner rule as the detail screen, loaded into AdFrame1.
     */
    private void ads_player(){

        if(MenuActivity.network_typeFull.equals(ConstantFile.adFacebook))
        {
            FacebookBanner.fbBanner(this).framelayout(findViewById(R.id.AdFrame1));
        }
    }

}
