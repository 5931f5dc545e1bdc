/*
 * Checks which sections the menu lists when it starts. shownSections asks the adapter to build
 * each row and keeps the title of each row whose main_lay is VISIBLE, so a row the adapter holds
 * but hides does not count. MenuAndPlayerTest reuses this helper.
 */
package com.obverex.fanplayer;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obverex.fanplayer.activities.MainActivity2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SectionMenuTest {

    @After
    public void close() {
        AppHost.closeAll();
    }

    static List<String> shownSections(MainActivity2 activity) {
        ListView list = activity.findViewById(R.id.list_app);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing null as convertView builds a fresh row for each position instead of reusing
            // one the ListView recycled.
            View row = list.getAdapter().getView(i, null, list);
            if (row.findViewById(R.id.main_lay).getVisibility() == View.VISIBLE) {
                shown.add(((TextView) row.findViewById(R.id.tittle)).getText().toString());
            }
        }
        return shown;
    }

    @Test
    public void launcherListsTheSectionsWithAdultHidden() {
        MainActivity2 activity = AppHost.startMenu();
        // The fifth section, Adult, exists in the adapter but is hidden at start.
        assertEquals(List.of("OnTV", "Movies", "Series", "Kids"), shownSections(activity));
    }
}
