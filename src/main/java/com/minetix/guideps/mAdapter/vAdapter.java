/*
 * Binds a list of guide items to rows that show a name, like and dislike counts and an icon, and
 * opens the chosen guide when a row is tapped. getView reuses a recycled row when one is passed in
 * and fills it from the item at that position. It loads the icon with Glide only while filemethod
 * reports a network, and installs a fresh click listener. The listener gates navigation on
 * MenuActivity.intClicks and the static ConstantFile.clickNot counter. videoAdapter reads and
 * writes the same counter, so taps in either list advance one shared ad cadence.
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
import com.minetix.guideps.activities.DetailActivity;
import com.minetix.guideps.activities.mCustom;
import com.minetix.guideps.activities.slider_activity;
import com.minetix.guideps.items.items_guide;
import com.minetix.guideps.others.ConstantFile;
import com.minetix.guideps.others.filemethod;

import java.util.ArrayList;

public class vAdapter extends BaseAdapter {

    /**
     * The list is held by reference, and getCount and getItem read it directly, so after changing
     * it the owner must call notifyDataSetChanged for the list to redraw.
     */
    Activity activity;
    ArrayList<items_guide> arrayList;

    public vAdapter(Activity activity, ArrayList<items_guide> arrayList){
        this.activity = activity;
        this.arrayList= arrayList;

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
        // The position doubles as the id, so ids do not stay with an item when items are inserted
        // or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Only a missing row is inflated; a recycled row keeps its old text and image until they
        // are overwritten or cleared below.
        if (view == null){
            view = inflater.inflate(R.layout.itemview, viewGroup, false);
        }
        final items_guide data = (items_guide) getItem(i);
        TextView view1 = view.findViewById(R.id.textView1);
        TextView view2 = view.findViewById(R.id.textlike);
        TextView view3 = view.findViewById(R.id.textdislike);
        ImageView view4 = view.findViewById(R.id.imageView1);
        view1.setText(data.getName());
        view2.setText(data.getLikes());
        view3.setText(data.getDislikes());
        view1.setTextSize(22f);
        // MenuActivity.mfont is one static typeface applied to every row's title.
        view1.setTypeface(MenuActivity.mfont);

        if (filemethod.Network_Checker(activity)) {
            // The same drawable shows while loading and replaces a failed load, and
            // DiskCacheStrategy.ALL keeps both source and decoded images on disk so a revisited
            // row can load from cache.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_holder)
                    .placeholder(R.drawable.ic_holder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(activity)
                    .asBitmap()
                    .load(data.getIcon())
                    .apply(options)
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(view4);
        } else {
            // Offline, any earlier request on this recycled ImageView is cleared so it does not
            // keep another item's icon.
            Glide.with(activity).clear(view4);
        }
        // A new listener is set on every bind so it captures this position's item, not the item
        // the recycled row showed before.
        view.setOnClickListener(v -> {
             // Vibration runs on every tap, even offline.
             filemethod.vibrat_app(activity);
            if (filemethod.Network_Checker(activity)) {

                // With intClicks at 1 every tap opens the item and then shows an ad.
                if (MenuActivity.intClicks == 1) {
                    // Routing depends on the description: "x" opens mCustom with the second
                    // description as the array name, "slider" opens slider_activity with no
                    // extras, and anything else opens DetailActivity; equals is called on it
                    // directly, so every item needs a non-null description.
                    if (data.getDiscription().equals("x")) {
                        Intent intent = new Intent(activity, mCustom.class);
                        intent.putExtra("ArrayName", data.getDiscription_2());
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                    } else if (data.getDiscription().equals("slider")) {

                        Intent intent = new Intent(activity, slider_activity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                    } else {
                        // DetailActivity gets the title, nine description fields and five images
                        // under fixed keys, and any key renamed here must be renamed where those
                        // extras are read.
                        Intent intent = new Intent(activity, DetailActivity.class);
                        intent.putExtra("title", data.getName());
                        intent.putExtra("detail", data.getDiscription());
                        intent.putExtra("detail2", data.getDiscription_2());
                        intent.putExtra("detail3", data.getDiscription_3());
                        intent.putExtra("detail4", data.getDiscription_4());
                        intent.putExtra("detail5", data.getDiscription_5());
                        intent.putExtra("detail6", data.getDiscription_6());
                        intent.putExtra("detail7", data.getDiscription_7());
                        intent.putExtra("detail8", data.getDiscription_8());
                        intent.putExtra("detail9", data.getDiscription_9());
                        intent.putExtra("image", data.getImage());
                        intent.putExtra("image2", data.getImage2());
                        intent.putExtra("image3", data.getImage3());
                        intent.putExtra("image4", data.getImage4());
                        intent.putExtra("image5", data.getImage5());
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                    }
                    MenuActivity.reskin_showAds();

                }

                else if (ConstantFile.clickNot <= MenuActivity.intClicks) {
                    // Otherwise taps open the item without an ad while clickNot is at most
                    // intClicks. Example with intClicks 4 and clickNot at 2: three taps move it to
                    // 3, 4 and 5, each opening the item, and the next tap finds 5 > 4 and falls to
                    // the reset branch.
                    ConstantFile.clickNot++;
                    // Same routing as the first branch, so a change to one must be mirrored in the
                    // other.
                    if (data.getDiscription().equals("x")) {
                        Intent intent = new Intent(activity, mCustom.class);
                        intent.putExtra("ArrayName", data.getDiscription_2());
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                    } else if (data.getDiscription().equals("slider")) {

                        Intent intent = new Intent(activity, slider_activity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                    } else {
                        Intent intent = new Intent(activity, DetailActivity.class);
                        intent.putExtra("title", data.getName());
                        intent.putExtra("detail", data.getDiscription());
                        intent.putExtra("detail2", data.getDiscription_2());
                        intent.putExtra("detail3", data.getDiscription_3());
                        intent.putExtra("detail4", data.getDiscription_4());
                        intent.putExtra("detail5", data.getDiscription_5());
                        intent.putExtra("detail6", data.getDiscription_6());
                        intent.putExtra("detail7", data.getDiscription_7());
                        intent.putExtra("detail8", data.getDiscription_8());
                        intent.putExtra("detail9", data.getDiscription_9());
                        intent.putExtra("image", data.getImage());
                        intent.putExtra("image2", data.getImage2());
                        intent.putExtra("image3", data.getImage3());
                        intent.putExtra("image4", data.getImage4());
                        intent.putExtra("image5", data.getImage5());
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                    }

                } else {

                    // This tap only resets the counter to clickNotx and shows an ad; the tapped
                    // item is not opened, so the user must tap again.
                    ConstantFile.clickNot = ConstantFile.clickNotx;
                    MenuActivity.reskin_showAds();

                }


            } else {
                // Offline taps only show a toast and leave the counter unchanged.
                Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }

}
