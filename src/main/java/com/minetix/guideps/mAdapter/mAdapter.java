/*
 * Fills a list of app rows. Each row shows a name, a star count, an icon loaded with Glide and a
 * button. The button opens the app's store page, or shows a toast when the network check fails.
 * Both text views use MenuActivity.mfont, and the rating bar is tinted with a fixed color.
 */
package com.minetix.guideps.mAdapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.minetix.guideps.MenuActivity;
import com.minetix.guideps.R;
import com.minetix.guideps.items.items_default;
import com.minetix.guideps.others.filemethod;

import java.util.ArrayList;

public class mAdapter extends BaseAdapter {

    Activity activity;
    /**
     * The caller's list reference is kept, so getCount and getItem read its current contents.
     */
    ArrayList<items_default> arrayList;

    public mAdapter(Activity activity, ArrayList<items_default> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A new row is inflated only when the ListView has no recycled one to pass in.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            view = inflater.inflate(R.layout.moreapps_item, parent, false);
        }

        // Every bind looks up the four views again, because there is no holder.
        final items_default app = (items_default) getItem(position);

        TextView txtApp = view.findViewById(R.id.appTitle);
        ImageView appicon = view.findViewById(R.id.appicon);
        Button appbutton = view.findViewById(R.id.appbutton);
        RatingBar appStars = view.findViewById(R.id.appStars);

        txtApp.setText(app.getAppname());
        // The stars string sets how many stars are drawn, not the rating; Integer.parseInt throws
        // NumberFormatException for a non-numeric or null value.
        appStars.setNumStars(Integer.parseInt(app.getAppstars()));
        txtApp.setTypeface(MenuActivity.mfont);
        appbutton.setTypeface(MenuActivity.mfont);
        // Parsed as an #AARRGGBB string on every bind; SRC_ATOP paints this color over the
        // progress drawable's visible pixels.
        int color = Color.parseColor("#F0F52020");
        appStars.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        // load the app icon from its URL with Glide

        if (filemethod.Network_Checker(activity)) {
            // Only requested when online; otherwise the row's earlier icon is cleared.
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.ic_holder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(activity).asBitmap()
                    .load(app.getAppicon())
                    .apply(requestOptions)
                    .addListener(new RequestListener<Bitmap>() {
                        // Both callbacks return false, so Glide still sets the icon or the
                        // ic_holder error drawable; the listener adds no other behavior.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(appicon);
        } else {
            // Offline, clearing cancels any pending request and removes the recycled row's earlier
            // icon.
            Glide.with(activity).clear(appicon);
        }

        // The network is checked again at tap time, because it may have changed since the row was
        // bound.
        appbutton.setOnClickListener(view1 -> {
            filemethod.vibrat_app(activity);
            if (filemethod.Network_Checker(activity)) {
                // The market: URI is tried first; when no installed app handles it, startActivity
                // throws ActivityNotFoundException and the https store page is opened instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getApppackage()));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getApppackage())));
                }
                // Runs after either startActivity call succeeds.
                activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
            } else {
                // No intent is started when offline; only a short toast is shown.
                Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            }
        });


        return view;
    }

}
