/*
 * Binds a list of video items to rows with a title and thumbnail, and opens mVideosPlayer with the
 * video's name and link when a row is tapped. getView reuses a recycled row and fills it from the
 * item at that position. It loads the thumbnail with Glide only while filemethod reports a network
 * and sets a new click listener on each bind. Taps share ConstantFile.clickNot with vAdapter, so
 * the ad cadence counts taps across both lists.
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
import com.minetix.guideps.items.items_video;
import com.minetix.guideps.others.ConstantFile;
import com.minetix.guideps.others.filemethod;
import com.minetix.guideps.videos.mVideosPlayer;

import java.util.ArrayList;

public class videoAdapter extends BaseAdapter {

    Activity activity;
    /**
     * Held by reference; after changing it the owner must call notifyDataSetChanged for rows to
     * update.
     */
    ArrayList<items_video> arrayList;

    public videoAdapter(Activity activity, ArrayList<items_video> arrayList){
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
        // The position is the id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // A recycled row keeps its earlier title and image until they are overwritten or cleared
        // below.
        if (view == null){
            view = inflater.inflate(R.layout.video_item, viewGroup, false);
        }
        final items_video data = (items_video) getItem(i);
        TextView view1 = view.findViewById(R.id.videotitle);
        ImageView view2 = view.findViewById(R.id.videoimage);
        view1.setText(data.getName());
        view1.setTypeface(MenuActivity.mfont);
        // Offline, no request is made and the row's earlier image is cleared.
        if (filemethod.Network_Checker(activity)) {
            // The holder drawable shows while loading and on failure, and full disk caching lets a
            // revisited thumbnail load from cache.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_holder)
                    .placeholder(R.drawable.ic_holder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(activity)
                    .asBitmap()
                    .load(data.getImage())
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
                    .into(view2);

        } else {
            Glide.with(activity).clear(view2);
        }

        // The listener is replaced on every bind so it opens this row's video, not the one a
        // recycled row held before.
        view.setOnClickListener(v -> {
            filemethod.vibrat_app(activity);
            if (filemethod.Network_Checker(activity)) {
                if (MenuActivity.intClicks==1){

                    // The player receives the title and link under the keys "videotitle" and
                    // "videourl".
                    Intent intent = new Intent(activity, mVideosPlayer.class);
                    intent.putExtra("videotitle", data.getName());
                    intent.putExtra("videourl",data.getLink());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                    MenuActivity.reskin_showAds();
                }

                else if (ConstantFile.clickNot<=MenuActivity.intClicks) {
                    // Below the threshold a tap plays the video with no ad; with intClicks 4 and
                    // clickNot at 2, three taps play and raise it to 5.
                    ConstantFile.clickNot++;
                    Intent intent = new Intent(activity, mVideosPlayer.class);
                    intent.putExtra("videotitle", data.getName());
                    intent.putExtra("videourl",data.getLink());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                }
                else {
                    // Past the threshold the tap only resets the counter and shows an ad; no video
                    // opens.
                    ConstantFile.clickNot =ConstantFile.clickNotx;
                    MenuActivity.reskin_showAds();


                }

            } else {
                Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }

}
