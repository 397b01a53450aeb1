/*
 * Runs the main menu screen. onCreate copies the remote settings that launcher_ saved in
 * SharedPreferences into static fields, loads three asset fonts, binds the views and wires the
 * click listeners. When Network_Checker passes, it reveals the menu after a delay and initialises
 * the selected ad network. The guide and wallpaper entries first check a stored suspend flag,
 * which either opens an update dialog or starts the next screen. A floating button that is never
 * added to the layout lets the static reskin_showAds trigger the interstitial logic, and the
 * nested intent_Context fills an app list for a ListView from the remote JSON file.
 */
package com.minetix.guideps;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.minetix.guideps.activities.mMainActivity;
import com.minetix.guideps.interstitals.FacebookInterstitals;
import com.minetix.guideps.interstitals.UnityInterstitals;
import com.minetix.guideps.items.items_default;
import com.minetix.guideps.others.ConstantFile;
import com.minetix.guideps.others.Edit_Me;
import com.minetix.guideps.others.bubbles;
import com.minetix.guideps.others.filemethod;
import com.minetix.guideps.videos.mVideos;
import com.minetix.guideps.wallpapers.wallpaperMain;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuActivity extends Activity {
    ProgressBar progressBar;

    ScrollView scrollView;
    /**
     * Holds the array chosen by the most recent intent_Context response; being static, it keeps
     * its value from one call to the next.
     */
    static JSONArray jsonAr;
    TextView t_wallpaper, t_start, t_shareapp, t_rateapp, t_moreapps, t_video, textView;
    ImageView gdprimageView;
    /**
     * Parsed from countClicks in onCreate, so the default "2" gives 2, while non-numeric stored
     * text makes Integer.parseInt throw NumberFormatException.
     */
    public static int intClicks;
    /**
     * Assigned in id_list; the lifecycle methods resume it in onResume and pause it in onPause and
     * onDestroy.
     */
    public static bubbles animatsrc;
    /**
     * Filled from SharedPreferences in onCreate; with no stored values the network type is
     * "default", which matches no ad branch, and every enable flag is "no".
     */
    public static String network_typeFull, unity_id, facebFull_id, facebBanner_id, facebNative_id, countClicks, enabl_intersttital, enabl_native, enabl_banner;
    public static ArrayList<items_default> arrayList = new ArrayList<items_default>();
    public static Typeface mfontrandom, mfont, mfontbtn;
    /**
     * Static so that the static reskin_showAds can reach it; each onCreate replaces it with the
     * newest instance's button.
     */
    static FloatingActionButton buttonadmob;

    Button button;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before id_list runs, because findViewById returns null until it
        // is.
        setContentView(R.layout.menuactivity);

        button = findViewById(R.id.privacyboto);

         // Opens the privacy policy through gotoUrl in whatever app handles web links.
         button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoUrl("https://privacy.example/policy");
            }
        });

        // Each key falls back to a default, so the menu still works with placeholder ids such as
        // "0000" if launcher_ never stored a value.
        final SharedPreferences sharedPreferences = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        network_typeFull = sharedPreferences.getString(ConstantFile.string_active_AdsNetwork, "default");
        facebFull_id     = sharedPreferences.getString(ConstantFile.string_facebook_interstitial_id, "0000");
        facebBanner_id   = sharedPreferences.getString(ConstantFile.string_facebook_banner_id, "0000");
        facebNative_id   = sharedPreferences.getString(ConstantFile.string_facebook_native_id, "0000");
        unity_id = sharedPreferences.getString(ConstantFile.string_unity_id, "0000");
        countClicks     = sharedPreferences.getString(ConstantFile.string_adsCounter, "2");

        enabl_intersttital= sharedPreferences.getString(ConstantFile.string_enableInterstital, "no");
        enabl_banner   = sharedPreferences.getString(ConstantFile.string_enableBanner, "no");
        enabl_native    = sharedPreferences.getString(ConstantFile.string_enableNative, "no");

        AndroidNetworking.enableLogging();
        intClicks = Integer.parseInt(countClicks);

        mfontrandom = Typeface.createFromAsset(getAssets(), "knightquest.ttf");
        mfont = Typeface.createFromAsset(getAssets(), "harmat.ttf");
        mfontbtn = Typeface.createFromAsset(getAssets(), "nightwar.ttf");

        // Order matters: setfont and button_clicker dereference the views that id_list assigns,
        // and setfont also needs the typefaces loaded just above.
        id_list();
        setfont();
        button_clicker();

        // The menu stays hidden until the delayed task in initialize_splash reveals it; offline it
        // stays hidden and only the toast appears.
        scrollView.setVisibility(View.INVISIBLE);

        if (filemethod.Network_Checker(getApplicationContext())) {
            initialize_splash();
            initialise_ads();
        } else {
            Toast.makeText(this, "No Internet", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Opens the URI with ACTION_VIEW; startActivity throws ActivityNotFoundException if no
     * installed app can handle it.
     */
    private void gotoUrl(String s) {
        Uri uri = Uri.parse(s);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));

    }

    /**
     * Every listener vibrates first. Start, wallpaper and more apps also require a network, while
     * share, rate and video proceed offline.
     */
    private void button_clicker() {

        t_start.setOnClickListener(view -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            if (filemethod.Network_Checker(getApplicationContext())) {
                activity_guide();
            } else {
                Toast.makeText(MenuActivity.this, "No Internet", Toast.LENGTH_SHORT).show();
            }
        });
        t_wallpaper.setOnClickListener(view -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            if (filemethod.Network_Checker(getApplicationContext())) {
                activity_wallpaper();
            } else {
                Toast.makeText(MenuActivity.this, "No Internet", Toast.LENGTH_SHORT).show();
            }
        });
        t_shareapp.setOnClickListener(view -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            filemethod.ShareApp_Link(MenuActivity.this);

        });
        t_rateapp.setOnClickListener(view -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            filemethod.rateDialog(MenuActivity.this);

        });
        t_video.setOnClickListener(view -> {
            filemethod.vibrat_launcher(getApplicationContext());

            startActivity(new Intent(getApplicationContext(), mVideos.class));
        });
        t_moreapps.setOnClickListener(view -> {
            filemethod.vibrat_launcher(getApplicationContext());

            if (filemethod.Network_Checker(getApplicationContext())) {
                filemethod.moreApps_Dialog(MenuActivity.this);
            } else {
                Toast.makeText(MenuActivity.this, "No Internet", Toast.LENGTH_SHORT).show();
            }
        });

        // The listener that reskin_showAds triggers shows an ad only when online; offline the
        // click does nothing.
        buttonadmob.setOnClickListener(view -> {

            if (filemethod.Network_Checker(getApplicationContext())) {
                display_fullscreenAd();
                }

        });

    }

    /**
     * Compares the stored network name exactly, so any other value, for example the default
     * "default", initialises no ad SDK. Facebook receives the activity and Unity the application
     * context.
     */
    private void initialise_ads() {

            if (network_typeFull.equals(ConstantFile.adFacebook)) {
                FacebookInterstitals.init_facebookAds(MenuActivity.this);
            } else if (network_typeFull.equals(ConstantFile.adUnity)) {
                UnityInterstitals.init_UnityAds(getApplicationContext());
            }


    }

    /**
     * Reads the suspend flag from preferences on every click, so a value stored later by launcher_
     * takes effect without restarting this screen.
     */
    private void activity_guide() {
        SharedPreferences getshare_bol = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        String boolean_value = getshare_bol.getString(ConstantFile.string_suspendApp, "no");

        // When the flag equals trueeValue, only the update dialog appears and no screen is
        // started.
        if (boolean_value.equals(ConstantFile.trueeValue)) {
            filemethod.UpdateDialog(MenuActivity.this);
        } else {
            startActivity(new Intent(getApplicationContext(), mMainActivity.class));
            // The transition is set right after startActivity so that it applies to this launch.
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
        }
    }

    /**
     * Same suspend gate as activity_guide, but it opens wallpaperMain instead.
     */
    private void activity_wallpaper() {

        SharedPreferences getshare_bol = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        String boolean_value = getshare_bol.getString(ConstantFile.string_suspendApp, "no");

        if (boolean_value.equals(ConstantFile.trueeValue)) {
            filemethod.UpdateDialog(MenuActivity.this);
        } else {
            startActivity(new Intent(getApplicationContext(), wallpaperMain.class));
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
        }
    }


    private void initialize_splash() {

        // Posts to the main looper so the view changes run on the UI thread after
        // Edit_Me.menu_screen_loading milliseconds; handasa_checker runs only once the menu is
        // visible.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            progressBar.setVisibility(View.GONE);

            scrollView.setVisibility(View.VISIBLE);
            filemethod.handasa_checker(MenuActivity.this);
        }, Edit_Me.menu_screen_loading);

    }


    /**
     * Restarts the particle animation each time the screen returns to the foreground, paired with
     * the pauses below.
     */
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
     * Binds the fields to the layout ids; every view used later must be assigned here before it is
     * touched.
     */
    private void id_list() {
        textView = findViewById(R.id.tttttttttt);
        t_wallpaper = findViewById(R.id.textv1);
        t_start = findViewById(R.id.textv2);
        t_shareapp = findViewById(R.id.textv1_);
        t_rateapp = findViewById(R.id.textv2_);
        t_video = findViewById(R.id.txt_video);
        t_moreapps = findViewById(R.id.txt_moreapps);
        animatsrc = findViewById(R.id.particles);
        progressBar = findViewById(R.id.progressBar1);
        scrollView = findViewById(R.id.scollview);
        gdprimageView= findViewById(R.id.imagegdpr);
        // Not part of the layout; clicked through reskin_showAds() to show an interstitial
        buttonadmob = new FloatingActionButton(this);
    }

    /**
     * The title uses mfontrandom and all six menu labels use mfontbtn.
     */
    private void setfont() {
        textView.setTypeface(mfontrandom);
        t_wallpaper.setTypeface(mfontbtn);
        t_start.setTypeface(mfontbtn);
        t_shareapp.setTypeface(mfontbtn);
        t_rateapp.setTypeface(mfontbtn);
        t_video.setTypeface(mfontbtn);
        t_moreapps.setTypeface(mfontbtn);
    }


    /**
     * Two gates apply: the interstitial enable flag must equal trueeValue, and then the network
     * name picks the SDK. For example, with enabl_intersttital "no", nothing is shown whatever the
     * network.
     */
    private void display_fullscreenAd() {

        if (enabl_intersttital.equals(ConstantFile.trueeValue)){
            if (network_typeFull.equals(ConstantFile.adFacebook)) {
                FacebookInterstitals.show_facebookAds(MenuActivity.this);
            } else if (network_typeFull.equals(ConstantFile.adUnity)) {
                UnityInterstitals.show_UnityAds(MenuActivity.this);
            }
        }

    }

    /**
     * Static entry point that runs the buttonadmob listener set in button_clicker. buttonadmob is
     * assigned only in id_list, so a MenuActivity must have run onCreate before this is called.
     */
    public static void reskin_showAds() {
        buttonadmob.performClick();
    }


    /**
     * Wraps an activity so the list loader can read its preferences and show toasts on it.
     */
    public static class intent_Context {
        Activity activity;

        public intent_Context(Activity activity) {
            this.activity = activity;
        }

        /**
         * Returns the list at once, while it is still empty; the network callback adds the rows
         * later. The ListView's adapter must be a BaseAdapter that reads this same list for each
         * notify to show the new rows.
         */
        public ArrayList<items_default> retrieve(ListView mListView, final ProgressBar bar) {

            final ArrayList<items_default> arrayList = new ArrayList<items_default>();

            final SharedPreferences sharedPreferences = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
            // The stored "btnvalue" selects the source array: "exit" reads the exit array and
            // "more" reads the rate array.
            final String whatbtn = sharedPreferences.getString("btnvalue", "no");

            // The bar is shown before the request and hidden on every outcome: success, JSON
            // failure and network error.
            bar.setVisibility(View.VISIBLE);

            AndroidNetworking.get(Edit_Me.file_Link).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject obj = new JSONObject(String.valueOf(response));

                        // For any other btnvalue, jsonAr keeps the array from the previous call.
                        if (whatbtn.equals("exit")) {
                            jsonAr = obj.getJSONArray(ConstantFile.var_exitArray);
                        } else if (whatbtn.equals("more")) {
                            jsonAr = obj.getJSONArray(ConstantFile.var_rateArray);
                        }

                        // Each element must have all four string keys; a missing key throws
                        // JSONException, which stops the loop and keeps the rows already added.
                        for (int i=0 ; i < jsonAr.length() ;i++){

                            JSONObject jo_inside = jsonAr.getJSONObject(i);
                            String showPackage = jo_inside.getString(ConstantFile.var_ratepackage);
                            String showTitle = jo_inside.getString(ConstantFile.var_rateName);
                            String showUrl = jo_inside.getString(ConstantFile.var_rateIcon);
                            String showstars = jo_inside.getString(ConstantFile.var_rateStars);

                            items_default default_class = new items_default();
                            default_class.setApppackage(showPackage);
                            default_class.setAppname(showTitle);
                            default_class.setAppicon(showUrl);
                            default_class.setAppstars(showstars);

                            // The adapter is notified after each add, so rows appear one at a time
                            // while the loop runs.
                            arrayList.add(default_class);
                            ((BaseAdapter) mListView.getAdapter()).notifyDataSetChanged();

                        }
                        bar.setVisibility(View.GONE);

                    } catch (JSONException e) {
                        // Hides the bar and reports the parse failure, leaving any partial list in
                        // place.
                        bar.setVisibility(View.GONE);
                        Toast.makeText(activity, "jError", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    // A network failure leaves the list empty and hides the bar.
                    bar.setVisibility(View.GONE);
                    Toast.makeText(activity, "Error", Toast.LENGTH_LONG).show();
                }
            });

            return arrayList;

        }
    }



    /**
     * Online, back shows the exit dialog, which decides whether to leave; offline, the activity
     * finishes straight away.
     */
    @Override
    public void onBackPressed() {

        if (filemethod.Network_Checker(getApplicationContext())) {
            filemethod.exit_Dialog(MenuActivity.this);
        } else {
            finish();
        }
    }

}
