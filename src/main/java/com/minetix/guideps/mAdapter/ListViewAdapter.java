/*
 * Fills grid rows from a list of wallpaper items: each row shows the item's name and loads its
 * image URL with Glide, and a listener hides the progress bar when loading ends. Tapping the image
 * opens wallpaperDetails with the item's id, name and URL. A tap counter shared through
 * ConstantFile.clickNot and MenuActivity.intClicks decides whether the tap opens the screen, calls
 * MenuActivity.reskin_showAds() as well, or only calls reskin_showAds() and resets the counter.
 */
package com.minetix.guideps.mAdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.minetix.guideps.MenuActivity;
import com.minetix.guideps.R;
import com.minetix.guideps.items.items_wallpaper;
import com.minetix.guideps.others.ConstantFile;
import com.minetix.guideps.others.filemethod;
import com.minetix.guideps.wallpapers.wallpaperDetails;

import java.util.ArrayList;

public class ListViewAdapter extends BaseAdapter {
    Activity activity;
    /**
     * The caller's list reference is kept, so getCount and getItem read its current contents on
     * every call.
     */
    ArrayList<items_wallpaper> wallpapers;

    public ListViewAdapter(Activity activity, ArrayList<items_wallpaper> wallpapers) {
        this.activity = activity;
        this.wallpapers = wallpapers;
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    @Override
    public Object getItem(int i) {
        return wallpapers.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // The ListView passes a recycled row when it has one; a new row is inflated only when none
        // is given, with parent used for layout params but not attached.
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            v = inflater.inflate(R.layout.wallpaperfavitem, parent, false);
        }
        // Without a holder, all four views are looked up again on every bind.
        TextView txtName = v.findViewById(R.id.txtName);
        ImageView imgWallpaper = v.findViewById(R.id.imgFood);
        ProgressBar progressBar_wall_grid = v.findViewById(R.id.progressBar_wall_grid);
        TextView loadtext = v.findViewById(R.id.loadtext);
        // A recycled row may have hidden the loading label and progress bar after its own load,
        // so they are shown again here.
        loadtext.setVisibility(View.VISIBLE);
        progressBar_wall_grid.setVisibility(View.VISIBLE);

        final items_wallpaper wallpaper = (items_wallpaper) getItem(position);
        txtName.setText(wallpaper.getName());

        // The captured URL is used both for the Glide request and for the "image" extra in the
        // click handler.
        String image = wallpaper.getImageURL();
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.ic_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Offline, no image request is made and the row's earlier image is cleared; the progress
        // bar and label are left as they are.
        if (filemethod.Network_Checker(activity)) {
            // Returning false from both callbacks lets Glide still put the bitmap, or the
            // ic_holder error drawable, into the view.
            Glide.with(activity).asBitmap()
                    .load(image)
                    .apply(requestOptions)
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            progressBar_wall_grid.setVisibility(View.GONE);
                            // On failure the bar is hidden but the label stays visible and shows
                            // "----" instead of hiding.
                            loadtext.setText("----");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar_wall_grid.setVisibility(View.GONE);
                            loadtext.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imgWallpaper);
        } else {
            // Clearing cancels any request still pending on this recycled ImageView, so an old
            // item's image cannot arrive late.
            Glide.with(activity).clear(imgWallpaper);
        }

        // The listener is set again on every bind, so a recycled row opens its current item.
        imgWallpaper.setOnClickListener(view -> {
            filemethod.vibrat_launcher(activity);

            // With intClicks at 1, every tap opens the details screen and also calls
            // reskin_showAds().
            if (MenuActivity.intClicks == 1) {
                Intent intent = new Intent(activity, wallpaperDetails.class);
                intent.putExtra("id", wallpaper.getId());
                intent.putExtra("name", wallpaper.getName());
                intent.putExtra("image", image);
                intent.putExtra("buttonview", "yes");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                MenuActivity.reskin_showAds();

            } else {
                // Example with intClicks 3 and clickNot 2: the tap opens the screen and clickNot
                // becomes 3; the next tap opens it and clickNot becomes 4; the tap after that
                // finds 4 > 3.
                if (ConstantFile.clickNot <= MenuActivity.intClicks) {
                    ConstantFile.clickNot = ConstantFile.clickNot + 1;

                    Intent intent = new Intent(activity, wallpaperDetails.class);
                    intent.putExtra("id", wallpaper.getId());
                    intent.putExtra("name", wallpaper.getName());
                    intent.putExtra("image", image);
                    intent.putExtra("buttonview", "yes");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);

                } else {
                    // This tap opens nothing: the counter is reset to ConstantFile.clickNotx and
                    // only reskin_showAds() is called.
                    ConstantFile.clickNot = ConstantFile.clickNotx;
                    MenuActivity.reskin_showAds();
                }
            }

        });


        return v;

    }

}
