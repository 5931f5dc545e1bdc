package com.obverex.fanplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obverex.fanplayer.activities.MainActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SectionMenuTest {

    /** Starts the menu and answers its permission request as a user who allows all. */
    static MainActivity2 startMenu() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] granted = new int[request.requestedPermissions.length];
        for (int i = 0; i < granted.length; i++) granted[i] = PackageManager.PERMISSION_GRANTED;
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    static List<String> shownSections(MainActivity2 activity) {
        ListView list = activity.findViewById(R.id.list_app);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row.findViewById(R.id.main_lay).getVisibility() == View.VISIBLE) {
                shown.add(((TextView) row.findViewById(R.id.tittle)).getText().toString());
            }
        }
        return shown;
    }

    @Test
    public void launcherListsTheSectionsWithAdultHidden() {
        MainActivity2 activity = startMenu();
        assertEquals(List.of("OnTV", "Movies", "Series", "Kids"), shownSections(activity));
    }
}
