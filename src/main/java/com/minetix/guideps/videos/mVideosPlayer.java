/*
 * Player for one video, taken from the "videourl" Intent extra. Playback starts from onPostResume,
 * so it begins on first show and again after every resume. onPause stores the current position,
 * and playDefault seeks back to it. A progress bar stays up until the video is prepared or fails.
 */
package com.minetix.guideps.videos;

import android.app.Activity;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.minetix.guideps.R;
import com.minetix.guideps.others.filemethod;

@SuppressWarnings("deprecation")
public class mVideosPlayer extends Activity {
    VideoView mVideoView;
    ProgressBar progressB;
    String v_title;
    String v_link;
    /** Where playback stood when the screen last paused; set again with the source on resume. */
    int v_position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vide_player);
        // Keeps the display awake for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        v_title = getIntent().getStringExtra("videotitle");
        v_link = getIntent().getStringExtra("videourl");
        mVideoView = findViewById(R.id.vid_video);
        progressB = findViewById(R.id.vid_prog);

    }

    /**
     * Sets the source, seeks to v_position (0 on first play) and starts, then attaches the
     * controller and the prepared, completion and error listeners.
     */
    private void playDefault() {
            mVideoView.setVideoURI(Uri.parse(v_link));
            mVideoView.seekTo(v_position);
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(mVideoView);
            mVideoView.setMediaController(mediaController);
            mVideoView.start();
            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Toast.makeText(mVideosPlayer.this, "Video Is Finished", Toast.LENGTH_SHORT).show();
                }
            });
            mVideoView.setOnPreparedListener(mp -> {
                Toast.makeText(mVideosPlayer.this, "Video is Playing....", Toast.LENGTH_SHORT).show();
                progressB.setVisibility(View.GONE);
            });
            // Returning false lets VideoView handle the error itself, which also calls the
            // completion listener, so the "Video Is Finished" toast follows.
            mVideoView.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(mVideosPlayer.this, "Error", Toast.LENGTH_SHORT).show();
                progressB.setVisibility(View.GONE);
                return false;
            });
        }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The network is checked on every resume; when offline, nothing is loaded or reloaded.
        if (filemethod.Network_Checker(getApplicationContext())) {
            playDefault();
        }else{
            Toast.makeText(this,"No Internet",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved here so that the next onPostResume continues from this point; pausing at 12 s
        // makes playDefault seek to 12000 ms.
        v_position = mVideoView.getCurrentPosition();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the status bar with FLAG_FULLSCREEN and portrait clears it; other
        // orientation values change nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }

    @Override
    public void onBackPressed() {
        // Back only finishes the screen.
        finish();
    }
}
