package com.obverex.fanplayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app in Robolectric, its host, against the provider's stand-in: the section menu,
 * with its permissions allowed. With -Dopen=<section> it then opens that section as a click would
 * and follows the app to the screen it ends on; -Dcode=<digits> types digits on the menu first. Each screen is saved as a PNG under target/ and
 * its texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Provider stand-in at " + AppHost.server().base);
        Activity screen = AppHost.startMenu();
        show(screen, "start");
        // -Dcode=<digits>: typed on the number keys, as a person with a remote would
        for (char digit : System.getProperty("code", "").toCharArray()) {
            int key = android.view.KeyEvent.KEYCODE_0 + digit - '0';
            screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, key));
            screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, key));
        }
        AppHost.idle();
        String open = System.getProperty("open", "");
        if (!open.isEmpty()) {
            ListView list = screen.findViewById(R.id.list_app);
            ListAdapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                View row = adapter.getView(i, null, list);
                if (((TextView) row.findViewById(R.id.tittle)).getText().toString().equalsIgnoreCase(open)) {
                    list.performItemClick(row, i, i);
                }
            }
            screen = AppHost.follow(screen);
            show(screen, open.toLowerCase());
        }
    }

    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/screen-" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        AppHost.texts(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + file + ")");
        for (String text : texts) System.out.println("   " + text);
    }
}
