/*
 * Robolectric tests of the videos list and the player, built on the app_runner helpers. The list
 * test goes from the menu to the player and checks what a row hands over. The player test builds
 * the player straight from an intent and fires the VideoView listeners by hand. The last test
 * points the config address at a 404.
 */
package com.minetix.guideps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.VideoView;

import com.minetix.guideps.others.Edit_Me;
import com.minetix.guideps.videos.mVideos;
import com.minetix.guideps.videos.mVideosPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** Jobs 8 and 9: the videos list and the player. */
@RunWith(RobolectricTestRunner.class)
public class media_test extends app_runner {

    @Test
    public void videos_list_opens_the_player_with_title_and_link() {
        MenuActivity menu = start_menu();
        click(menu.findViewById(R.id.txt_video));
        mVideos videos = next();
        ListView list = rows(videos.findViewById(R.id.myListView), "Playlist Is Ready");
        // texts ends each visible text with "|", so the two rows read "First Steps|Boss Fight|".
        assertEquals("First Steps|Boss Fight|", texts(list.getChildAt(0)) + texts(list.getChildAt(1)));
        click(list.getChildAt(1));
        mVideosPlayer player = next();
        // The chosen row's title and video address travel as the "videotitle" and "videourl"
        // extras.
        assertEquals("Boss Fight", player.getIntent().getStringExtra("videotitle"));
        assertEquals(server.url("/video/boss_fight.mp4"), player.getIntent().getStringExtra("videourl"));
    }

    @Test
    public void player_plays_the_link_and_toasts_its_states() {
        Intent intent = new Intent().putExtra("videotitle", "First Steps").putExtra("videourl", server.url("/video/first_steps.mp4"));
        mVideosPlayer player = Robolectric.buildActivity(mVideosPlayer.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.vid_video));
        assertEquals(server.url("/video/first_steps.mp4"), video.getVideoURIString());
        // START shows the player began the video as soon as it was set up.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Robolectric's VideoView plays nothing, so each listener is called directly with a null
        // player.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals("Video is Playing....", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, player.findViewById(R.id.vid_prog).getVisibility());
        video.getOnCompletionListener().onCompletion(null);
        assertEquals("Video Is Finished", ShadowToast.getTextOfLatestToast());
        // Any error toasts just "Error".
        video.getOnErrorListener().onError(null, 1, 0);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void a_config_that_answers_404_says_error_and_hides_the_progress() {
        MenuActivity menu = start_menu();
        // The address is changed after the menu starts, so only the videos screen fetches it; a
        // status of 400 or more ends the request in onError.
        Edit_Me.file_Link = server.url("/missing.json");
        click(menu.findViewById(R.id.txt_video));
        mVideos videos = next();
        await_toast("Error");
        // On error the progress bar is hidden as well.
        assertEquals(View.GONE, videos.findViewById(R.id.justprogr).getVisibility());
    }
}
