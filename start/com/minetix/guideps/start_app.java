package com.minetix.guideps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.minetix.guideps.others.Edit_Me;

import contentserver.content_server;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * mvn -Pstart test: starts the app from launcher_ against the content stand-in, online, follows
 * each screen until the menu shows, and prints each screen's visible texts and each toast.
 */
@RunWith(RobolectricTestRunner.class)
public class start_app {
    private int toasts_seen;

    @Test
    public void start() throws Exception {
        content_server server = new content_server(0);
        try {
            Edit_Me.file_Link = server.url("/guide.json");
            set_network(ConnectivityManager.TYPE_WIFI, "WIFI", true);
            set_network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
            // The star animation asks for frames without end: frames come only as the clock moves.
            ShadowChoreographer.setPaused(true);
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));

            Activity screen = Robolectric.buildActivity(launcher_.class).setup().get();
            print_screen(screen, "");
            advance(800);
            // The fetch answers on another thread; the launch screen toasts when it is done.
            wait_for(() -> ShadowToast.shownToastCount() > 0, "no answer from " + Edit_Me.file_Link);
            advance(1500);
            screen = follow(screen);
            advance(Edit_Me.menu_screen_loading);
            screen = follow(screen);
            if (!(screen instanceof MenuActivity) || !menu_shown(screen)) {
                throw new AssertionError("the menu was not reached: the app is on " + screen.getClass().getSimpleName()
                        + (screen.isFinishing() ? ", finishing" : "") + ", and MenuActivity's R.id.scollview is not shown");
            }
            print_screen(screen, " (menu shown)");
        } finally {
            server.stop();
            Glide.tearDown();
        }
    }

    private static void set_network(int type, String name, boolean connected) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, connected);
        // Robolectric's own NetworkInfo has no type name, which the app compares.
        ReflectionHelpers.setField(info, "mTypeName", name);
        shadowOf(manager).setNetworkInfo(type, info);
    }

    private static boolean menu_shown(Activity screen) {
        View menu = screen.findViewById(R.id.scollview);
        return !screen.isFinishing() && menu != null && menu.isShown();
    }

    /** Builds and prints each activity that the app has started; returns the last one. */
    private Activity follow(Activity screen) throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            print_toasts();
            print_screen(screen, "");
        }
        return screen;
    }

    private void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        print_toasts();
    }

    /** Runs the main looper until the condition holds, waiting for work posted by other threads. */
    private void wait_for(BooleanSupplier condition, String failure) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        for (advance(16); !condition.getAsBoolean(); advance(16)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after 15 s: " + failure);
            }
            Thread.sleep(10);
        }
    }

    private void print_toasts() {
        if (ShadowToast.shownToastCount() != toasts_seen) {
            toasts_seen = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print_screen(Activity screen, String note) {
        System.out.println("== " + screen.getClass().getName() + note);
        if (print_texts(screen.getWindow().getDecorView()) == 0) {
            System.out.println("   (no visible text)");
        }
        System.out.flush();
    }

    /** Prints the texts of the shown TextViews (Buttons too) under the view; returns how many. */
    private static int print_texts(View view) {
        int count = 0;
        if (!view.isShown()) {
            return count;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
            count++;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += print_texts(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
