/*
 * Shows one guide entry whose title, up to eight text bodies and up to five image URLs arrive as
 * Intent extras. onCreate copies the extras into fields and binds the views through ids_list. Only
 * when filemethod.Network_Checker reports a connection does it go on to the banner, the Glide
 * image loads, hiding empty text blocks, filling text and typeface, and the native ad. Offline it
 * shows only a toast, so the inflated layout keeps its default content. The reload menu item
 * restarts the activity with the same Intent, which runs this whole path again.
 */
package com.minetix.guideps.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.NativeAdLayout;
import com.minetix.guideps.MenuActivity;
import com.minetix.guideps.R;
import com.minetix.guideps.banners.FacebookBanner;
import com.minetix.guideps.banners.FacebookNative;
import com.minetix.guideps.others.ConstantFile;
import com.minetix.guideps.others.filemethod;

public class DetailActivity extends AppCompatActivity {

     /**
      * getStringExtra leaves a field null when its extra is absent. hideText calls equals on
      * sbody2 to sbody8, so callers must always send detail2 to detail8, using an empty string for
      * unused slots.
      */
     String stitle, sbody,link_img1,link_img2,link_img3,link_img4,link_img5,sbody2,sbody3,sbody4,sbody5,sbody6,sbody7,sbody8;
     ImageView mImageView,mImageView2,mImageView3,mImageView4,mImageView5;
     TextView textV,textV2,textV3,textV4,textV5,textV6,textV7,textV8;
     Button btitle;
    Toolbar toolbar;
    NativeAdLayout nativeAdLayout;

    @Override
//On create method
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailactivity);
        toolbar = findViewById(R.id.mtoolbar);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        stitle = intent.getStringExtra("title");
        sbody = intent.getStringExtra("detail");
        sbody2 = intent.getStringExtra("detail2");
        sbody3 = intent.getStringExtra("detail3");
        sbody4 = intent.getStringExtra("detail4");
        sbody5 = intent.getStringExtra("detail5");
        sbody6 = intent.getStringExtra("detail6");
        sbody7 = intent.getStringExtra("detail7");
        sbody8 = intent.getStringExtra("detail8");
        link_img1 = intent.getStringExtra("image");
        link_img2= intent.getStringExtra("image2");
        link_img3 = intent.getStringExtra("image3");
        link_img4 = intent.getStringExtra("image4");
        link_img5 = intent.getStringExtra("image5");
        // This must run before every display step below, since they all read the view fields it
        // assigns.
        ids_list();
         if(filemethod.Network_Checker(getApplicationContext()))
         {
             ads_player();
             // The same ImageView is passed as both load target and failure view, so an image
             // whose URL fails to load disappears from the layout instead of leaving the
             // placeholder.
             display_Image(link_img1,mImageView,mImageView);
             display_Image(link_img2,mImageView2,mImageView2);
             display_Image(link_img3,mImageView3,mImageView3);
             display_Image(link_img4,mImageView4,mImageView4);
             display_Image(link_img5,mImageView5,mImageView5);
             hideText();
             set_fontsText();
             native_Display();
         }
         else
         {
             Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
         }
    }

    /**
     * This only ever hides views. The title and the first body (textV) stay visible even when
     * empty, and a view is never made visible again.
     */
    private void hideText(){

        // An empty string hides the matching view; any other value, including whitespace, keeps it
        // shown.
        if(sbody2.equals("")){
            textV2.setVisibility(View.GONE);
        }
        if(sbody3.equals("")){
            textV3.setVisibility(View.GONE);
        }
        if(sbody4.equals("")){
            textV4.setVisibility(View.GONE);
        }
        if(sbody5.equals("")){
            textV5.setVisibility(View.GONE);
        }
        if(sbody6.equals("")){
            textV6.setVisibility(View.GONE);
        }
        if(sbody7.equals("")){
            textV7.setVisibility(View.GONE);
        }
        if(sbody8.equals("")){
            textV8.setVisibility(View.GONE);
        }
    }
    /**
     * Every text view and the title take the shared static typeface MenuActivity.mfont.
     */
    private void set_fontsText(){
        btitle.setText(stitle);
        textV.setText(sbody);
        textV2.setText(sbody2);
        textV3.setText(sbody3);
        textV4.setText(sbody4);
        textV5.setText(sbody5);
        textV6.setText(sbody6);
        textV7.setText(sbody7);
        textV8.setText(sbody8);
        btitle.setTypeface(MenuActivity.mfont);
        textV.setTypeface(MenuActivity.mfont);
        textV2.setTypeface(MenuActivity.mfont);
        textV3.setTypeface(MenuActivity.mfont);
        textV4.setTypeface(MenuActivity.mfont);
        textV5.setTypeface(MenuActivity.mfont);
        textV6.setTypeface(MenuActivity.mfont);
        textV7.setTypeface(MenuActivity.mfont);
        textV8.setTypeface(MenuActivity.mfont);
    }
    private void ids_list(){
        textV = findViewById(R.id.webVi);
        textV2 = findViewById(R.id.webVi2);
        textV3 = findViewById(R.id.webVi3);
        textV4 = findViewById(R.id.webVi4);
        textV5 = findViewById(R.id.webVi5);
        textV6 = findViewById(R.id.webVi6);
        textV7 = findViewById(R.id.webVi7);
        textV8 = findViewById(R.id.webVi8);
        btitle = findViewById(R.id.btxtbtxt);
        mImageView = findViewById(R.id.imag_1);
        mImageView2 = findViewById(R.id.imag_2);
        mImageView3 = findViewById(R.id.imag_3);
        mImageView4 = findViewById(R.id.imag_4);
        mImageView5 = findViewById(R.id.imag_5);
        nativeAdLayout = findViewById(R.id.AdFrame_testfb);
    }
    /**
     * The placeholder drawable shows while loading. DiskCacheStrategy.ALL caches both the
     * downloaded data and the decoded result, so a reload can be served from disk.
     */
    private void display_Image(final String url, final ImageView imageView, final ImageView imgError){
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(options)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // The failure view is hidden rather than given an error image.
                        imgError.setVisibility(View.GONE);
                        // Returning false lets Glide finish its normal failure handling on the
                        // target after this listener runs.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false leaves Glide to set the bitmap on the target itself.
                        return false;
                    }
                }).into(imageView);
    }
    private void ads_player(){

        // A banner is loaded into AdFrame2 only when the configured ad network equals
        // ConstantFile.adFacebook; otherwise that frame is left as inflated.
        if(MenuActivity.network_typeFull.equals(ConstantFile.adFacebook))
        {
            FacebookBanner.fbBanner(this).framelayout(findViewById(R.id.AdFrame2));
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
        // finish followed by startActivity(getIntent()) rebuilds the screen with the same extras,
        // which repeats the network check, image loads and ads.
        if(id == R.id.reloader){
            filemethod.vibrat_launcher(getApplicationContext());
            finish();
            startActivity(getIntent());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * nativeAdLayout is the same view as R.id.AdFrame_testfb. It is filled only when the network
     * is Facebook and enabl_native is exactly "yes"; otherwise it is hidden.
     */
    private void native_Display(){
        if(MenuActivity.network_typeFull.equals(ConstantFile.adFacebook)) {
            if(MenuActivity.enabl_native.equals("yes")) {
                FacebookNative.fbNative(this).framelayout(findViewById(R.id.AdFrame_testfb));
            }else{
                nativeAdLayout.setVisibility(View.GONE);
            }
        }else{
            nativeAdLayout.setVisibility(View.GONE);
        }
    }
}
