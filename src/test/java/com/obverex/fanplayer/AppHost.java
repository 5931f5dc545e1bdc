package com.obverex.fanplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obverex.fanplayer.activities.MainActivity2;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import providerstub.ProviderServer;

/**
 * The host's part, as Android would do it: start the app's launcher, answer its permission
 * request as a user who allows all, let the main thread run while replies arrive, and open the
 * activities that the app starts.
 */
public class AppHost {
    static ProviderServer server;
    static final List<ActivityController<?>> opened = new ArrayList<>();

    /** The provider's stand-in, started once, and the app pointed at it. */
    public static ProviderServer server() throws Exception {
        if (server == null) {
            server = new ProviderServer(Integer.parseInt(System.getProperty("fanplayer.port", "0")));
            System.setProperty("fanplayer.server", server.base);
        }
        return server;
    }

    public static MainActivity2 startMenu() {
        return start(MainActivity2.class);
    }

    /** Starts an activity that asks for permissions, and allows them. */
    public static <T extends Activity> T start(Class<T> type) {
        T activity = open(Robolectric.buildActivity(type)).get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) return activity;
        int[] granted = new int[request.requestedPermissions.length];
        for (int i = 0; i < granted.length; i++) granted[i] = PackageManager.PERMISSION_GRANTED;
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        idle();
        return activity;
    }

    /** Creates, starts and resumes an activity, to be closed by closeAll. */
    public static <T extends Activity> ActivityController<T> open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup();
    }

    /** Stops and destroys every activity opened, so that no player outlives its test. */
    public static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished by the app
            }
        }
        opened.clear();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread, and the clock, until the condition holds; false after 30 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
            // the device's clock goes on too, for the timers of the player's own threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return false;
    }

    /** Waits for from to start an activity, and opens it as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        // intents without a component (the system's permission screen) are not the app's
        if (!waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null)) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        Class<T> type = (Class<T>) Class.forName(next[0].getComponent().getClassName());
        T activity = open(Robolectric.buildActivity(type, next[0])).get();
        idle();
        return activity;
    }

    /** The texts that a person sees on the activity's screen, top to bottom. */
    public static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) out.add(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
