/*
 * Drives the section menu (MainActivity2) and the video player (NewPlayerActivity) under
 * Robolectric. The tests feed them key events, item clicks, touches and dialog input, then check
 * the list selection, the shown sections, the requests recorded in AppHost.server, the player's
 * state and toasts. The static helpers type, player, seekDialog, seek and updateOffered build the
 * inputs that several tests share, and SectionMenuTest.shownSections reads back which rows are
 * visible. AppHost keeps the opened screens and the server for the length of a test, so close
 * hands them back through AppHost.closeAll.
 */
package com.obverex.fanplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.obverex.fanplayer.activities.EmptyActivity;
import com.obverex.fanplayer.activities.MainActivity2;
import com.obverex.fanplayer.activities.NewPlayerActivity;
import com.obverex.fanplayer.activities.SeekToDialogFragment;
import com.obverex.fanplayer.activities.on.OnHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuAndPlayerTest {

    /**
     * JUnit runs this after each test method, whether the test passed or failed, so screens opened
     * by one test are not left for the next.
     */
    @After
    public void close() {
        AppHost.closeAll();
    }

    /**
     * Sends each code as a DOWN then an UP event, the pair a remote press produces, to the menu's
     * dispatchKeyEvent. With no codes, only the idle runs.
     */
    static void type(MainActivity2 menu, int... codes) {
        for (int code : codes) {
            menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        // Idling once after the whole sequence gives work that the key handlers left pending a
        // chance to run before the caller checks the screen.
        AppHost.idle();
    }

    /**
     * The four digit keys that show the hidden fifth section; typing them again hides it, and
     * typing the same digits into the touch dialog has the same effect.
     */
    static final int[] SECRET = {KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_9};

    @Test
    public void dpadWrapsAroundAndSkipsTheHiddenEntry() {
        // A fresh menu starts with row 0 selected and the Adult row present in the adapter but
        // hidden.
        MainActivity2 menu = AppHost.startMenu();
        ListView list = menu.findViewById(R.id.list_app);
        // UP from row 0 wraps to the last shown row, 3, instead of stopping, and it never lands on
        // the hidden row 4.
        type(menu, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(3, list.getSelectedItemPosition());
        // DOWN from row 3 wraps back to 0, passing over the hidden row 4.
        type(menu, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(0, list.getSelectedItemPosition());
        // Two plain DOWN steps go 0 → 1 → 2, so only the wrap skips rows.
        type(menu, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(2, list.getSelectedItemPosition());
    }

    @Test
    public void enterOpensASectionOnlyOnceUntilBack() throws Exception {
        // The server must be up before the click, because opening a section sends a /validate
        // request to it.
        AppHost.server();
        MainActivity2 menu = AppHost.startMenu();
        // ENTER and the item click right after it both try to open section 0; one /validate
        // request afterwards shows the second attempt was ignored while the first was in progress.
        type(menu, KeyEvent.KEYCODE_ENTER);
        ((ListView) menu.findViewById(R.id.list_app)).performItemClick(null, 0, 0);
        AppHost.follow(menu);
        long asked = AppHost.server.requests.stream().filter(r -> r.startsWith("/validate")).count();
        assertEquals(1, asked);
        // Back on the menu allows a section to be opened again, so the next click adds a second
        // /validate request.
        menu.onBackPressed();
        ((ListView) menu.findViewById(R.id.list_app)).performItemClick(null, 0, 0);
        AppHost.follow(menu);
        assertEquals(2, AppHost.server.requests.stream().filter(r -> r.startsWith("/validate")).count());
    }

    @Test
    public void theSecretCodeShowsAndHidesAdultAndAWrongCodeDoesNothing() {
        // a user who denied the permissions still sees the digits typed
        MainActivity2 denied = AppHost.open(Robolectric.buildActivity(MainActivity2.class)).get();
        // Answers the permission request the menu made on start with DENIED for every requested
        // permission; the result array is sized to match.
        ShadowActivity.PermissionsRequest asked = shadowOf(denied).getLastRequestedPermission();
        int[] no = new int[asked.requestedPermissions.length];
        Arrays.fill(no, PackageManager.PERMISSION_DENIED);
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, no);
        // Even with the permissions denied, the digit keys still reach txt_code: typing 6 shows
        // "6".
        type(denied, KeyEvent.KEYCODE_6);
        assertEquals("6", ((TextView) denied.findViewById(R.id.txt_code)).getText().toString());

        MainActivity2 menu = AppHost.startMenu();
        // A four-digit code other than SECRET leaves the four usual sections unchanged.
        type(menu, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4);
        assertEquals(List.of("OnTV", "Movies", "Series", "Kids"), SectionMenuTest.shownSections(menu));
        // SECRET shows Adult as the fifth row; typing it a second time hides it again, so the code
        // toggles.
        type(menu, SECRET);
        assertEquals(List.of("OnTV", "Movies", "Series", "Kids", "Adult"), SectionMenuTest.shownSections(menu));
        type(menu, SECRET);
        assertEquals(List.of("OnTV", "Movies", "Series", "Kids"), SectionMenuTest.shownSections(menu));

        // Two ACTION_DOWN events at the same spot with the same timestamp count as a double touch,
        // which opens an AlertDialog with a text field for the code.
        long now = SystemClock.uptimeMillis();
        menu.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        menu.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The dialog's custom view is the EditText the code is typed into.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("6699");
        // OK with the same four digits as SECRET shows Adult, just as typing them on the keys
        // does.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(List.of("OnTV", "Movies", "Series", "Kids", "Adult"), SectionMenuTest.shownSections(menu));
    }

    @Test
    public void theAdultSectionOpensItsCatalogueAsLiveTv() throws Exception {
        AppHost.server();
        MainActivity2 menu = AppHost.startMenu();
        // SECRET makes row 4 (Adult) visible so it can be clicked.
        type(menu, SECRET);
        ((ListView) menu.findViewById(R.id.list_app)).performItemClick(null, 4, 4);
        // Adult leads to OnHomeActivity, the live TV screen, not the film grid used by the other
        // sections.
        OnHomeActivity home = AppHost.follow(menu);
        RecyclerView grid = home.findViewById(R.id.list_country);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Clicking the first of the two grid entries loads its channel list; the waits then check
        // that it holds two channels and that a channel's stream playlist was requested.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ListView channels = home.findViewById(R.id.list_channels);
        assertTrue(AppHost.waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == 2));
        assertTrue(AppHost.waitFor(() -> AppHost.server.requests.contains("/live/ch16/index.m3u8")));
        // The catalogue is fetched from /vod with target=adult, so this live screen is fed by the
        // adult VOD query.
        assertTrue(AppHost.server.requests.stream().anyMatch(r -> r.startsWith("/vod?") && r.contains("target=adult")));
    }

    /**
     * Builds the Intent NewPlayerActivity reads: url_video is the server base plus path, and
     * url_sub is the English subtitle URL or the literal string "null" when there is none. It
     * waits until the player reports a positive duration before returning, because ExoPlayer
     * returns a negative unset value until the media's length is known.
     */
    static NewPlayerActivity player(String path, boolean timeShift, boolean subtitle) throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewPlayerActivity.class);
        // AppHost.server() is called here both for its base and to make sure the server exists;
        // the next line reads the AppHost.server field directly and relies on this call having run
        // first.
        intent.putExtra("url_video", AppHost.server().base + path);
        intent.putExtra("url_sub", subtitle ? AppHost.server.base + "/subs/m1/en.srt" : "null");
        intent.putExtra("issubtitle", subtitle);
        intent.putExtra("isTimeShift", timeShift);
        NewPlayerActivity player = AppHost.open(Robolectric.buildActivity(NewPlayerActivity.class, intent)).get();
        assertTrue(AppHost.waitFor(() -> player.exoPlayer.getDuration() > 0));
        return player;
    }

    @Test
    public void aFilmWithNoSubtitlePickedPlaysWithoutOne() throws Exception {
        NewPlayerActivity player = player("/media/movie/m2/index.m3u8", false, false);
        assertTrue(AppHost.waitFor(() -> player.exoPlayer.getPlaybackState() == Player.STATE_READY));
        assertNull(player.exoPlayer.getPlayerError());
        // 7200000 ms is the film's two hours.
        assertEquals(7200000, player.exoPlayer.getDuration());
        // The "null" placeholder sent as url_sub is never fetched as a path.
        assertFalse(AppHost.server.requests.contains("null"));

        // leaving the player for a while and coming back plays on
        ActivityController<?> screen = AppHost.opened.get(AppHost.opened.size() - 1);
        // Pausing and stopping the most recently opened screen, the player, leaves ExoPlayer IDLE;
        // after restart and resume it must prepare again and reach READY.
        screen.pause().stop();
        assertEquals(Player.STATE_IDLE, player.exoPlayer.getPlaybackState());
        screen.restart().resume();
        assertTrue(AppHost.waitFor(() -> player.exoPlayer.getPlaybackState() == Player.STATE_READY));
    }

    @Test
    public void timeShiftStartsAnHourBeforeTheEndAndLeavesOnOneBack() throws Exception {
        NewPlayerActivity player = player("/timeshift/ch1/1000-7200.m3u8", true, false);
        // the 2-hour window's segment an hour before its end is the one asked for
        assertTrue(AppHost.waitFor(() -> AppHost.server.requests.contains("/seg/3600.ts")));
        // With isTimeShift set, a single back finishes the player with no warning toast.
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void otherwiseTheFirstBackWarnsAndASecondWithinTwoSecondsLeaves() throws Exception {
        NewPlayerActivity player = player("/media/movie/m2/index.m3u8", false, false);
        // Back is pressed with the controls hidden; the toast-then-exit behaviour below is what
        // that state produces.
        player.binding.styledPlayerView.hideController();
        // The first back only warns; the second comes straight after, well inside two seconds, and
        // finishes the activity.
        player.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    /**
     * Clicks the seek button, finds SeekToDialogFragment by its tag "NewPlayerActivity" and
     * returns its dialog cast to the appcompat AlertDialog.
     */
    static androidx.appcompat.app.AlertDialog seekDialog(NewPlayerActivity player) {
        player.binding.seekToTime.performClick();
        // Showing a DialogFragment commits a fragment transaction that runs later on the main
        // looper; without the idle, findFragmentByTag could still return null.
        AppHost.idle();
        SeekToDialogFragment fragment = (SeekToDialogFragment) player.getSupportFragmentManager().findFragmentByTag("NewPlayerActivity");
        return (androidx.appcompat.app.AlertDialog) fragment.getDialog();
    }

    /**
     * Opens a fresh dialog on every call, fills hour, minute and second, and presses the given
     * button, POSITIVE to seek or NEGATIVE to dismiss, then idles so the result is applied.
     */
    static void seek(NewPlayerActivity player, String hour, String minute, String second, int button) {
        androidx.appcompat.app.AlertDialog dialog = seekDialog(player);
        ((EditText) dialog.findViewById(R.id.hour)).setText(hour);
        ((EditText) dialog.findViewById(R.id.minute)).setText(minute);
        ((EditText) dialog.findViewById(R.id.second)).setText(second);
        dialog.getButton(button).performClick();
        AppHost.idle();
    }

    @Test
    public void seekToChecksTheTimeBeforeSeeking() throws Exception {
        NewPlayerActivity player = player("/media/movie/m2/index.m3u8", false, false);
        androidx.appcompat.app.AlertDialog dialog = seekDialog(player);
        // The dialog shows the media length as HH:MM:SS, here 02:00:00.
        assertEquals("02:00:00", ((TextView) dialog.findViewById(R.id.videoDuration)).getText().toString());
        ((EditText) dialog.findViewById(R.id.hour)).setText("01");
        // After two hour digits are typed, focus moves to the minute field on its own.
        assertTrue(dialog.findViewById(R.id.minute).hasFocus());
        // back or a touch outside cancels: the player hears it and hides the system bars again
        View decor = player.getWindow().getDecorView();
        // Clearing the flags first means the FULLSCREEN bit seen after cancel was set by the
        // player's cancel handling.
        decor.setSystemUiVisibility(0);
        dialog.cancel();
        AppHost.idle();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);

        // Each row is hour, minute, second: an empty hour, minute 75, second 60, and 02:00:01, one
        // second past the 02:00:00 length, are all rejected.
        String[][] wrong = {{"", "10", "00"}, {"00", "75", "00"}, {"00", "10", "60"}, {"02", "00", "01"}};
        for (String[] time : wrong) {
            // Clearing toasts makes sure the asserted text comes from this attempt.
            ShadowToast.reset();
            seek(player, time[0], time[1], time[2], DialogInterface.BUTTON_POSITIVE);
            assertEquals("Wrong time input..!", ShadowToast.getTextOfLatestToast());
            // A position still under one minute shows that no seek took place.
            assertTrue(player.exoPlayer.getCurrentPosition() < 60000);
        }
        // Cancel with a valid time does not move the position.
        seek(player, "01", "30", "00", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(player.exoPlayer.getCurrentPosition() < 60000);
        // 01:30:00 is 1 × 3600000 + 30 × 60000 = 5400000 ms; a one-second margin allows for
        // playback moving on.
        seek(player, "01", "30", "00", DialogInterface.BUTTON_POSITIVE);
        assertTrue(Math.abs(player.exoPlayer.getCurrentPosition() - 5400000) < 1000);
    }

    /**
     * True only when the newest AlertDialog is showing and its message starts with the update
     * text. Concatenating with "" turns a null message into the string "null", so startsWith never
     * throws.
     */
    static boolean updateOffered() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && ("" + shadowOf(dialog).getMessage()).startsWith("The new version has been released");
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndHandsTheDownloadToTheInstaller() throws Exception {
        // The property is set for this test only; the finally block clears it so later tests in
        // the same JVM do not see it.
        System.setProperty("fanplayer.latest", "3.3");
        try {
            AppHost.server();
            MainActivity2 menu = AppHost.startMenu();
            ((ListView) menu.findViewById(R.id.list_app)).performItemClick(null, 1, 1);
            assertTrue(AppHost.waitFor(MenuAndPlayerTest::updateOffered));
            AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // A one-element array carries the matched Intent out of the lambda, since a lambda can
            // only capture effectively final locals.
            Intent[] install = new Intent[1];
            assertTrue(AppHost.waitFor(() -> (install[0] = shadowOf(menu).getNextStartedActivity()) != null
                    && Intent.ACTION_INSTALL_PACKAGE.equals(install[0].getAction())));
            // kept in the app's own folder, where no other app can change it before the install
            assertEquals("content://com.obverex.fanplayer.provider/update/onlineTV.apk", install[0].getData().toString());
            // The downloaded file is in the app's files directory and holds exactly 64 × 1024 =
            // 65536 bytes.
            File apk = new File(menu.getFilesDir(), "onlineTV.apk");
            assertEquals(64 * 1024, apk.length());

            // a download that cannot be written ends on the failure screen
            apk.delete();
            // A directory now sits where the APK file would go, so the next download cannot write
            // it there.
            new File(apk, "in-the-way").mkdirs();
            MainActivity2 again = AppHost.startMenu();
            // Clearing dialogs from the first round keeps updateOffered from matching the old
            // offer.
            ShadowDialog.reset();
            ((ListView) again.findViewById(R.id.list_app)).performItemClick(null, 1, 1);
            assertTrue(AppHost.waitFor(MenuAndPlayerTest::updateOffered));
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The failed write ends on EmptyActivity, whose message starts with "Update failed.".
            EmptyActivity empty = AppHost.follow(again);
            assertTrue(((TextView) empty.findViewById(R.id.empty_msg)).getText().toString().startsWith("Update failed."));
        } finally {
            System.clearProperty("fanplayer.latest");
        }
    }
}
