package com.minetix.guideps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.minetix.guideps.others.ConstantFile;
import com.minetix.guideps.others.Edit_Me;

import contentserver.content_server;

import java.io.IOException;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper: runs the content stand-in, points Edit_Me.file_Link at it, and drives the app from
 * launcher_ the way a user starts it.
 */
public abstract class app_runner {
    protected static content_server server;
    /** The lists that their adapters told of a change. */
    protected static final Set<ListView> told = new HashSet<>();

    @Before
    public void start_content() throws IOException {
        if (server == null) {
            server = new content_server(0);
        }
        server.config = server.sample;
        Edit_Me.file_Link = server.url("/guide.json");
        ConstantFile.clickNot = ConstantFile.clickNotx;
        told.clear();
        set_online(true);
        // The star animation asks for frames without end: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Gives the device a WIFI network, connected or not, and an unconnected MOBILE one. */
    public static void set_online(boolean connected) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        set_network(manager, ConnectivityManager.TYPE_WIFI, "WIFI", connected);
        set_network(manager, ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
    }

    private static void set_network(ConnectivityManager manager, int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, connected);
        ReflectionHelpers.setField(info, "mTypeName", name);
        shadowOf(manager).setNetworkInfo(type, info);
    }

    /**
     * Runs the main looper, moving its clock on in steps of a frame so that frames come as on a
     * device, until the condition holds; it waits for work posted by other threads.
     */
    public static void idle_until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            advance(16);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; latest toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void await_toast(String text) {
        idle_until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Serves the config with one more Json_Data field changed. */
    protected static void set_config(String key, String value) throws JSONException {
        JSONObject config = new JSONObject(server.config);
        config.getJSONArray(ConstantFile.var_controllArray).getJSONObject(0).put(key, value);
        server.config = config.toString();
    }

    /** The launch screen, 800 ms after its creation, when its fetch has started. */
    public static launcher_ launch() {
        launcher_ launcher = Robolectric.buildActivity(launcher_.class).setup().get();
        advance(800);
        return launcher;
    }

    /** Starts the app and follows it to the menu, then waits out the menu's loading time. */
    public static MenuActivity start_menu() {
        launch();
        await_toast("Completed");
        advance(1500);
        MenuActivity menu = next();
        advance(Edit_Me.menu_screen_loading);
        return menu;
    }

    /** The intent that the app started last, taken off the list; null when none was started. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The activity that the app started last, built and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() {
        Intent intent = started();
        try {
            return (T) open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity built and shown; from its creation on, its list's adapter is listened to. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        listen(controller.get().findViewById(R.id.myListView));
        return controller.start().postCreate(null).resume().visible().get();
    }

    /** Notes in told when the list's adapter tells it that its rows changed. */
    public static void listen(ListView list) {
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    told.add(list);
                }
            });
        }
    }

    /** Taps the view, then lets a frame pass. */
    public static void click(View view) {
        view.performClick();
        advance(20);
    }

    /** A finger put down on, or lifted from, the middle of the view, then a frame passes. */
    public static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        advance(20);
    }

    /** The colour the view's background shows in its present state. */
    public static int colour(View view) {
        return ((ColorDrawable) view.getBackground().getCurrent()).getColor();
    }

    /**
     * The list once the toast that ends its loading has shown, laid out as on screen; its adapter
     * must have told it of the rows that came.
     */
    public static ListView rows(ListView list, String toast) {
        await_toast(toast);
        assertTrue("the list was not told of its rows", told.contains(list));
        advance(50);
        return list;
    }

    /** The texts of a row's TextViews, in layout order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
