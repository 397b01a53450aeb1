/*
 * Runs the startup screen that downloads the remote settings. When the network check passes, it
 * waits 800 ms, then mr_JsonFile fetches the JSON file and copies each control entry's ad ids,
 * flags, update-dialog texts and fifteen slider values into SharedPreferences. Success, parse
 * failure and network error all end in finichActivity, which waits 1500 ms and opens MenuActivity
 * only if the stored check value equals the expected literal; otherwise it shows a toast and this
 * screen stays. The particle view is static so the static finichActivity can pause it, and the
 * lifecycle methods also pause and resume it.
 */
package com.minetix.guideps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.minetix.guideps.items.items_default;
import com.minetix.guideps.others.ConstantFile;
import com.minetix.guideps.others.Edit_Me;
import com.minetix.guideps.others.bubbles;
import com.minetix.guideps.others.filemethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class launcher_ extends AppCompatActivity {
    /**
     * Receives the result of mr_JsonFile.retrieve, which is always null, so after the delayed task
     * runs it holds null; the settings reach other screens only through SharedPreferences.
     */
    static ArrayList<items_default> arrayList = new ArrayList<items_default>();
    /**
     * Static so that the static finichActivity can pause it; assigned in onCreate.
     */
    private static bubbles animatsrc;

    /**
     * Reads the check value when called, not when the delayed task runs. apply updates the
     * in-memory preferences at once, so a value written just before is already visible here.
     */
    private static void finichActivity(Activity activity) {
        final SharedPreferences sharedPreferences = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        final String checkString = sharedPreferences.getString(ConstantFile.string_json_check, "default");

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Continue to the menu only when the remote config check value was stored
            if (checkString.equals("dont_change_this")) {

                // Stops the animation before leaving, then finish removes this screen so back from
                // the menu does not return here.
                animatsrc.pause();
                activity.startActivity(new Intent(activity, MenuActivity.class));
                activity.finish();
            } else {
                Toast.makeText(activity, "Error, Please try again with Internet", Toast.LENGTH_SHORT).show();
            }

        }, 1500L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the window extend past the screen bounds, so the layout can draw behind the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.launcher__);
        // Must be assigned here because onResume, which runs after onCreate, dereferences it.
        animatsrc = findViewById(R.id.particles);

        // Offline, no request is made and finichActivity never runs, so the launcher stays on
        // screen with only the toast.
        if(filemethod.Network_Checker(getApplicationContext())){
            // Runs the fetch 800 ms after onCreate on the main looper.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                AndroidNetworking.enableLogging();
                // The application context serves preferences and toasts, while the activity is
                // passed on so finichActivity can start the menu and finish this screen.
                mr_JsonFile mrJsonFile = new mr_JsonFile(getApplicationContext(), launcher_.this);
                arrayList = mrJsonFile.retrieve();
            }, 800);

        } else{
            Toast.makeText(launcher_.this, "No Internet", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        animatsrc.resume();
        animatsrc.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        animatsrc.pause();
    }

    @Override
    protected void onPause() {
        super.onPause();

        animatsrc.pause();
    }


    /**
     * Fetches the remote control file and saves its values into SharedPreferences; the callback is
     * the only place where results go.
     */
    static class mr_JsonFile {
        private final Context context;
        Activity activity;

        mr_JsonFile(Context c, Activity activity) {
            this.context = c;
            this.activity = activity;
        }

        /**
         * Starts the asynchronous request and returns null at once; the outcome appears later
         * through preferences and finichActivity.
         */
        ArrayList<items_default> retrieve() {

            AndroidNetworking.get(Edit_Me.file_Link).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        JSONObject obj = new JSONObject(String.valueOf(response));
                        JSONArray jsonArray = obj.getJSONArray(ConstantFile.var_controllArray);

                        // Every element writes the same keys, so with two elements the second
                        // one's values overwrite the first's; an empty array stores nothing and
                        // leaves earlier values in place.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            // All keys are read before anything is saved, so a missing key throws
                            // JSONException before this element's editor is opened, while values
                            // already applied from earlier elements remain.
                            JSONObject jo_inside = jsonArray.getJSONObject(i);

                            String InterstitialId = jo_inside.getString(ConstantFile.Constant_facebook_interstitial_id);
                            String bannerId = jo_inside.getString(ConstantFile.Constant_facebook_banner_id);
                            String Native_Id = jo_inside.getString(ConstantFile.Constant_facebook_native_id);
                            String unityID = jo_inside.getString(ConstantFile.Constant_unity_id);
                            String active_network = jo_inside.getString(ConstantFile.Constant_active_AdsNetwork);
                            String adsCounter = jo_inside.getString(ConstantFile.Constant_adsCounter);
                            String suspendApp = jo_inside.getString(ConstantFile.Constant_suspendApp);
                            String newAppPackage = jo_inside.getString(ConstantFile.Constant_newAppPackage);
                            String newAppTitle = jo_inside.getString(ConstantFile.Constant_newAppTitle);
                            String newAppMessage = jo_inside.getString(ConstantFile.Constant_newAppMessage);
                            String Live_packagName = jo_inside.getString(ConstantFile.Constant_livePackageName);
                            String json_value_check = jo_inside.getString(ConstantFile.Constant_json_check);

                            String enableInterstital = jo_inside.getString(ConstantFile.Constant_enableInterstital);
                            String enableBanner = jo_inside.getString(ConstantFile.Constant_enableBanner);
                            String enableNative = jo_inside.getString(ConstantFile.Constant_enableNative);

                            String Slider1 = jo_inside.getString(ConstantFile.Constant_slider_1);
                            String Slider2 = jo_inside.getString(ConstantFile.Constant_slider_2);
                            String Slider3 = jo_inside.getString(ConstantFile.Constant_slider_3);
                            String Slider4 = jo_inside.getString(ConstantFile.Constant_slider_4);
                            String Slider5 = jo_inside.getString(ConstantFile.Constant_slider_5);
                            String Slider6 = jo_inside.getString(ConstantFile.Constant_slider_6);
                            String Slider7 = jo_inside.getString(ConstantFile.Constant_slider_7);
                            String Slider8 = jo_inside.getString(ConstantFile.Constant_slider_8);
                            String Slider9 = jo_inside.getString(ConstantFile.Constant_slider_9);
                            String Slider10 = jo_inside.getString(ConstantFile.Constant_slider_10);
                            String Slider11 = jo_inside.getString(ConstantFile.Constant_slider_11);
                            String Slider12 = jo_inside.getString(ConstantFile.Constant_slider_12);
                            String Slider13 = jo_inside.getString(ConstantFile.Constant_slider_13);
                            String Slider14 = jo_inside.getString(ConstantFile.Constant_slider_14);
                            String Slider15 = jo_inside.getString(ConstantFile.Constant_slider_15);


                            final SharedPreferences sharedPreferences = context.getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);

                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString(ConstantFile.string_facebook_interstitial_id, InterstitialId);
                            editor.putString(ConstantFile.string_facebook_banner_id, bannerId);
                            editor.putString(ConstantFile.string_facebook_native_id, Native_Id);
                            editor.putString(ConstantFile.string_unity_id, unityID);
                            editor.putString(ConstantFile.string_active_AdsNetwork, active_network);
                            editor.putString(ConstantFile.string_adsCounter, adsCounter);
                            editor.putString(ConstantFile.string_suspendApp, suspendApp);
                            editor.putString(ConstantFile.string_newAppPackage, newAppPackage);
                            editor.putString(ConstantFile.string_newAppTitle, newAppTitle);
                            editor.putString(ConstantFile.string_newAppMessage, newAppMessage);
                            editor.putString(ConstantFile.string_livePackageName, Live_packagName);
                            editor.putString(ConstantFile.string_json_check, json_value_check);

                            editor.putString(ConstantFile.string_enableInterstital, enableInterstital);
                            editor.putString(ConstantFile.string_enableBanner, enableBanner);
                            editor.putString(ConstantFile.string_enableNative, enableNative);

                            editor.putString(ConstantFile.string_slider_1, Slider1);
                            editor.putString(ConstantFile.string_slider_2, Slider2);
                            editor.putString(ConstantFile.string_slider_3, Slider3);
                            editor.putString(ConstantFile.string_slider_4, Slider4);
                            editor.putString(ConstantFile.string_slider_5, Slider5);
                            editor.putString(ConstantFile.string_slider_6, Slider6);
                            editor.putString(ConstantFile.string_slider_7, Slider7);
                            editor.putString(ConstantFile.string_slider_8, Slider8);
                            editor.putString(ConstantFile.string_slider_9, Slider9);
                            editor.putString(ConstantFile.string_slider_10, Slider10);
                            editor.putString(ConstantFile.string_slider_11, Slider11);
                            editor.putString(ConstantFile.string_slider_12, Slider12);
                            editor.putString(ConstantFile.string_slider_13, Slider13);
                            editor.putString(ConstantFile.string_slider_14, Slider14);
                            editor.putString(ConstantFile.string_slider_15, Slider15);

                            // apply writes to disk in the background but changes the in-memory
                            // values immediately, which is what finichActivity relies on.
                            editor.apply();

                        }

                        // Runs after the loop whether or not anything was stored. On a first run
                        // with an empty array, the check value is still "default", so
                        // finichActivity shows the error toast.
                        Toast.makeText(context, "Completed", Toast.LENGTH_SHORT).show();
                        finichActivity(activity);


                    } catch (JSONException e) {
                        // A parse failure still calls finichActivity, so a check value saved by an
                        // earlier run can still open the menu.
                        Toast.makeText(context, "xError", Toast.LENGTH_LONG).show();
                        Log.e("__xx", ": " + e.getMessage());
                        finichActivity(activity);

                    }
                }

                @Override
                public void onError(ANError anError) {
                    // Logs the failure under the same tag as parse errors, then takes the same
                    // finichActivity path.
                    Log.e("__xx", ": " + anError.getMessage());
                    Toast.makeText(context, "Error", Toast.LENGTH_LONG).show();
                    finichActivity(activity);

                }
            });

            return null;
        }

    }
}
