/*
 * Lets the user step forward and back through up to fifteen image links that onCreate reads once
 * from shared preferences into link_1 to link_15. The position lives only in preferences under
 * "lastimg": methodeliman and methodelisar read it, write the neighbouring position, then hand
 * that position's link to glider_loader. glider_loader loads the link with Glide into imageView
 * while progressBar is shown. The forward and back clicks, and glider_loader itself, check the
 * network first, and leaving goes through imagehome because back presses are ignored.
 */
package com.minetix.guideps.activities;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.minetix.guideps.MenuActivity;
import com.minetix.guideps.R;
import com.minetix.guideps.banners.FacebookBanner;
import com.minetix.guideps.others.ConstantFile;
import com.minetix.guideps.others.filemethod;

/**
 * Shows up to 15 remote images one at a time. The position is saved in shared preferences under
 * "lastimg" as "n_1" to "n_15"; every start and kill_activity reset it to "n_1".
 */
public class slider_activity extends AppCompatActivity {

    /**
     * Image addresses in slider order, filled once in onCreate and never changed afterwards, so
     * later edits to the preferences are seen only after the screen is recreated, for example
     * through the reload menu item.
     */
    String link_1, link_2,
            link_3, link_4,
            link_5, link_6,
            link_7, link_8,
            link_9,link_10,link_11
            ,link_12,link_13,
            link_14,link_15;

    /**
     * Target of every glider_loader call; its background is cleared before each load.
     */
    ImageView imageView;
    /**
     * Shown at the start of each load and hidden again by either Glide listener callback.
     */
    ProgressBar progressBar;
    /**
     * Tapping it calls methodeliman, which moves one position forward.
     */
    ImageView imageliman;
    /**
     * Tapping it calls methodelisar, which moves one position back.
     */
    ImageView imagelisar;
    /**
     * Tapping it vibrates and calls kill_activity.
     */
    ImageView imagehome;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slider__activity);

        setSupportActionBar(findViewById(R.id.mtoolbar));
        setTitle("slider activity");

        imageView = findViewById(R.id.slider_image);
        imageliman = findViewById(R.id.imageliman);
        imagelisar = findViewById(R.id.imagelisar);
        imagehome = findViewById(R.id.imagehome);
        progressBar = findViewById(R.id.sliderprogress);

        // All fifteen keys come from ConstantFile; an absent key yields the literal "default",
        // which is later passed to Glide like any other link string.
        SharedPreferences pref = getSharedPreferences(ConstantFile.shared_pref_file_name,
                MODE_PRIVATE);
        link_1 = pref.getString(ConstantFile.string_slider_1,"default");
        link_2 = pref.getString(ConstantFile.string_slider_2,"default");
        link_3 = pref.getString(ConstantFile.string_slider_3,"default");
        link_4 = pref.getString(ConstantFile.string_slider_4,"default");
        link_5 = pref.getString(ConstantFile.string_slider_5,"default");
        link_6 = pref.getString(ConstantFile.string_slider_6,"default");
        link_7 = pref.getString(ConstantFile.string_slider_7,"default");
        link_8 = pref.getString(ConstantFile.string_slider_8,"default");
        link_9 = pref.getString(ConstantFile.string_slider_9,"default");
        link_10 = pref.getString(ConstantFile.string_slider_10,"default");
        link_11 = pref.getString(ConstantFile.string_slider_11,"default");
        link_12 = pref.getString(ConstantFile.string_slider_12,"default");
        link_13 = pref.getString(ConstantFile.string_slider_13,"default");
        link_14 = pref.getString(ConstantFile.string_slider_14,"default");
        link_15 = pref.getString(ConstantFile.string_slider_15,"default");

        imagehome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filemethod.vibrat_launcher(getApplicationContext());
                kill_activity();
            }
        });

       // On start the first image always loads, so the position goes back to "n_1" with it.
       pref.edit().putString("lastimg","n_1").apply();
       // Without a network only the toast shows: no banner and no first image, although the
       // position has already been written as "n_1".
       if (filemethod.Network_Checker(getApplicationContext())){
           // The banner is attached before the first load starts; ads_player adds it only for the
           // Facebook network type.
           ads_player();
           glider_loader(link_1);

       }else {
           Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
       }


        // The network is checked before moving, so with no connection the stored position stays
        // where it was.
        imagelisar.setOnClickListener(view -> {
            filemethod.vibrat_launcher(getApplicationContext());
            if (filemethod.Network_Checker(getApplicationContext())) {

                methodelisar();
            }else {
                Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
            }

                                      });


         // Same guard as the back button: with no connection the position is not moved forward.
         imageliman.setOnClickListener(view -> {
             filemethod.vibrat_launcher(getApplicationContext());
             if (filemethod.Network_Checker(getApplicationContext())) {

                 methodeliman();
        }else {
             Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }

    });

    }

    /**
     * Steps forward: the stored position names the image now shown, and each case writes the next
     * name and loads its link, e.g. "n_3" stores "n_4" and loads link_4. The write is applied
     * before the load starts, so the position advances even if that image then fails. At "n_15"
     * only a toast shows and nothing is stored; a value outside "n_1" to "n_15" matches no case
     * and the call does nothing.
     */
    private void methodeliman(){

        SharedPreferences.Editor editor =
                getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE).edit();
        SharedPreferences pref =
                getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        // A missing key counts as "n_1", so the first forward step then shows link_2.
        String  val = pref.getString("lastimg","n_1");
        switch(val){
            case "n_1":
                editor.putString("lastimg","n_2");
                editor.apply();
                glider_loader(link_2);
                break;
            case "n_2":
                editor.putString("lastimg","n_3");
                editor.apply();
                glider_loader(link_3);
                break;
            case "n_3":
                editor.putString("lastimg","n_4");
                editor.apply();
                glider_loader(link_4);
                break;
            case "n_4":
                editor.putString("lastimg","n_5");
                editor.apply();
                glider_loader(link_5);
                break;
            case "n_5":
                editor.putString("lastimg","n_6");
                editor.apply();
                glider_loader(link_6);
                break;
            case "n_6":
                editor.putString("lastimg","n_7");
                editor.apply();
                glider_loader(link_7);
                break;
            case "n_7":
                editor.putString("lastimg","n_8");
                editor.apply();
                glider_loader(link_8);
                break;
            case "n_8":
                editor.putString("lastimg","n_9");
                editor.apply();
                glider_loader(link_9);
                break;
            case "n_9":
                editor.putString("lastimg","n_10");
                editor.apply();
                glider_loader(link_10);
                break;
            case "n_10":
                editor.putString("lastimg","n_11");
                editor.apply();
                glider_loader(link_11);
                break;
            case "n_11":
                editor.putString("lastimg","n_12");
                editor.apply();
                glider_loader(link_12);
                break;
            case "n_12":
                editor.putString("lastimg","n_13");
                editor.apply();
                glider_loader(link_13);
                break;
            case "n_13":
                editor.putString("lastimg","n_14");
                editor.apply();
                glider_loader(link_14);
                break;
            case "n_14":
                editor.putString("lastimg","n_15");
                editor.apply();
                glider_loader(link_15);
                break;
            case "n_15":
                // Nothing is written here, so repeated taps at the end keep showing this toast.
                Toast.makeText(this, "Last Skin", Toast.LENGTH_SHORT).show();
                break;
        }

    }

    /**
     * Mirror of methodeliman going backward, e.g. "n_5" stores "n_4" and loads link_4. At "n_1" it
     * only shows a toast, and a value outside "n_1" to "n_15" changes nothing.
     */
    private void methodelisar(){
        SharedPreferences.Editor editor =
                getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE).edit();
        SharedPreferences pref =
                getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        String  val = pref.getString("lastimg","n_1");
        switch(val){
            case "n_1":
                Toast.makeText(this, "First Skin", Toast.LENGTH_SHORT).show();
                break;

            case "n_2":
                editor.putString("lastimg","n_1");
                editor.apply();
                glider_loader(link_1);
                break;

            case "n_3":
                editor.putString("lastimg","n_2");
                editor.apply();
                glider_loader(link_2);
                break;
            case "n_4":
                editor.putString("lastimg","n_3");
                editor.apply();
                glider_loader(link_3);
                break;
            case "n_5":
                editor.putString("lastimg","n_4");
                editor.apply();
                glider_loader(link_4);
                break;
            case "n_6":
                editor.putString("lastimg","n_5");
                editor.apply();
                glider_loader(link_5);
                break;
            case "n_7":
                editor.putString("lastimg","n_6");
                editor.apply();
                glider_loader(link_6);
                break;

            case "n_8":
                editor.putString("lastimg","n_7");
                editor.apply();
                glider_loader(link_7);
                break;
            case "n_9":
                editor.putString("lastimg","n_8");
                editor.apply();
                glider_loader(link_8);
                break;

            case "n_10":
                editor.putString("lastimg","n_9");
                editor.apply();
                glider_loader(link_9);
                break;
            case "n_11":
                editor.putString("lastimg","n_10");
                editor.apply();
                glider_loader(link_10);
                break;
            case "n_12":
                editor.putString("lastimg","n_11");
                editor.apply();
                glider_loader(link_11);
                break;
            case "n_13":
                editor.putString("lastimg","n_12");
                editor.apply();
                glider_loader(link_12);
                break;
            case "n_14":
                editor.putString("lastimg","n_13");
                editor.apply();
                glider_loader(link_13);
                break;
            case "n_15":
                editor.putString("lastimg","n_14");
                editor.apply();
                glider_loader(link_14);
                break;
        }
    }

    /**
     * Loads one link as a Bitmap through Glide, caching both the fetched data and the decoded
     * image on disk; on failure the ic_holder drawable is shown instead. The listener only hides
     * progressBar and, on failure, shows a toast and logs the exception message. If the network
     * check here fails, no request is made.
     */
    private void glider_loader(String UrlImg){
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        imageView.setBackground(null);
        progressBar.setVisibility(View.VISIBLE);
        if (filemethod.Network_Checker(getApplicationContext())){

            Glide.with(this)
                    .asBitmap()
                    .load(UrlImg)
                    .apply(options)
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Bitmap> target,
                                                    boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
                            Log.e("GlideException", " : " + e.getMessage());
                            // Returning false leaves Glide to put the error drawable into
                            // imageView itself.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide put the bitmap into imageView itself.
                            return false;
                        }
                    })
                    .into(imageView);


        }

    }

    /**
     * Adds a banner to the AdFrameslider container only when the ad network type held by
     * MenuActivity equals ConstantFile.adFacebook; any other type leaves the container untouched.
     */
    private void ads_player(){
        if (MenuActivity.network_typeFull.equals(ConstantFile.adFacebook)) {
            FacebookBanner.fbBanner(slider_activity.this)
                    .framelayout(findViewById(R.id.AdFrameslider));

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Restarts the screen with the same intent, which shows link_1 from position "n_1" again.
        if (item.getItemId() == R.id.reloader){
            filemethod.vibrat_launcher(getApplicationContext());
            finish();
            startActivity(getIntent());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so the
     * reset is visible immediately even though finish follows straight away.
     */
    private void kill_activity(){
        SharedPreferences.Editor editor =
                getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE).edit();
        editor.putString("lastimg","n_1");
        editor.apply();
        finish();
    }
    /**
     * With an empty body and no super call, the system back press does nothing; the screen closes
     * through imagehome or is replaced through the reload menu item.
     */
    @Override
    public void onBackPressed() {

    }
}
