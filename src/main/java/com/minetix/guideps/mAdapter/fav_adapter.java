/*
 * Fills list rows from a favorites list. The rows use a layout the caller chooses, and each row's
 * views are cached in a ViewHolder kept as the row's tag. Each bind resets the name label and
 * progress bar, shows the image URL as text, and loads that URL with Glide, whose listener updates
 * the label and bar when loading ends. Tapping the name label opens wallpaperDetails with the name
 * and URL. A click counter shared through ConstantFile.clickNot and MenuActivity.intClicks decides
 * when MenuActivity.reskin_showAds() is called.
 */
package com.minetix.guideps.mAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import com.minetix.guideps.items.items_favorit;
import com.minetix.guideps.others.ConstantFile;
import com.minetix.guideps.others.filemethod;
import com.minetix.guideps.wallpapers.wallpaperDetails;

import java.util.ArrayList;

/**
 * Favorites adapter; the caller picks the row layout, and the getImage() URL is used both for
 * Glide and for the "image" extra.
 */
public class fav_adapter extends BaseAdapter {
    /**
     * The caller's list reference is kept without copying, so later changes to it show on the next
     * bind.
     */
    private final ArrayList<items_favorit> arrayList;
    private final Activity activity;
    /**
     * A layout resource id; it must contain txtName, txtPrice, imgFood and progressBar_wall_grid,
     * because getView looks up all four.
     */
    private final int layout;

    public fav_adapter(Activity activity, int layout, ArrayList<items_favorit> favoritesList) {
        this.activity = activity;
        this.layout = layout;
        arrayList = favoritesList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }

    /**
     * Built once per inflated row and stored with setTag, so recycled rows skip the four
     * findViewById lookups.
     */
    private static class ViewHolder {
        TextView txtName, txtPrice;
        ImageView imageView;
        ProgressBar progBar;
    }

    @SuppressLint({"ResourceType", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null root, so layout_ attributes on the layout's root element are
            // not applied to the row.
            convertView = inflater.inflate(layout, null);
            holder = new ViewHolder();
            holder.txtName = convertView.findViewById(R.id.txtName);
            holder.txtPrice = convertView.findViewById(R.id.txtPrice);
            holder.imageView = convertView.findViewById(R.id.imgFood);
            holder.progBar = convertView.findViewById(R.id.progressBar_wall_grid);
            convertView.setTag(holder);
        } else {
            // Recycled row: the holder stored when the row was first inflated is read back from
            // its tag.
            holder = (ViewHolder) convertView.getTag();
        }

        final items_favorit favorit = arrayList.get(position);
        String image = favorit.getImage();
        // The tap target is the name label, not the image; the listener is replaced on every bind
        // so a recycled row opens its current item.
        holder.txtName.setOnClickListener(view -> {
            filemethod.vibrat_launcher(activity);

            // With intClicks at 1, every tap opens the screen and calls reskin_showAds().
            if (MenuActivity.intClicks == 1) {
                Intent intent = new Intent(activity, wallpaperDetails.class);
                intent.putExtra("name", favorit.getName());
                intent.putExtra("image", image);
                intent.putExtra("buttonview", "no");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                MenuActivity.reskin_showAds();
            } else if (ConstantFile.clickNot <= MenuActivity.intClicks) {
                ConstantFile.clickNot = ConstantFile.clickNot + 1;

                Intent intent = new Intent(activity, wallpaperDetails.class);
                intent.putExtra("name", favorit.getName());
                intent.putExtra("image", image);
                intent.putExtra("buttonview", "no");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
            } else {
                // This tap opens nothing: the counter is reset to ConstantFile.clickNotx and only
                // reskin_showAds() is called.
                ConstantFile.clickNot = ConstantFile.clickNotx;
                MenuActivity.reskin_showAds();
            }
        });

        // The label and progress bar are reset on every bind because a finished load on a
        // recycled row sets the label to "--" or hides the bar.
        holder.txtName.setText("preview");
        holder.progBar.setVisibility(View.VISIBLE);
        // The second label shows the raw image URL.
        holder.txtPrice.setText(image);
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.ic_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // holder is assigned in both branches, so it is not effectively final; this copy lets the
        // anonymous listener capture it.
        ViewHolder finalHolder = holder;
        // Offline, no request is made and the row's earlier image is cleared.
        if (filemethod.Network_Checker(activity)) {
            Glide.with(activity).asBitmap()
                    .load(image)
                    .apply(requestOptions)
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // On failure the label shows "--" and the bar hides; on success the
                            // label keeps "preview".
                            finalHolder.txtName.setText("--");
                            finalHolder.progBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            finalHolder.progBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.imageView);
        } else {
            // Offline, clearing cancels any pending request on the recycled ImageView and removes
            // its earlier image.
            Glide.with(activity).clear(holder.imageView);
        }
        return convertView;
    }


}
