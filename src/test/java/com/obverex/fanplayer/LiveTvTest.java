/*
 * Robolectric tests of the live-TV screen and the licence check, run against the provider stub
 * that AppHost starts. home() does what Api.gotoHome does after a passing validation: it parses
 * live.json, writes the validation fields to preferences, puts the catalogue in
 * OnHomeActivity.hostValidateData and opens the activity. Tests drive the screen with clicks, key
 * events and dialogs, then check views, toasts and started intents; playback is proven by waiting
 * until the stub has logged a request for the channel's stream path. The helpers idle or advance
 * the main looper so that posted and delayed work runs before each check.
 */
package com.obverex.fanplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.obverex.fanplayer.VodTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.obverex.fanplayer.activities.on.OnHomeActivity;
import com.obverex.fanplayer.models.ChannelModel;
import com.obverex.fanplayer.models.HostValidateData;
import com.obverex.fanplayer.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.obverex.fanplayer.activities.MainActivity;
import com.obverex.fanplayer.activities.MainActivity2;
import com.obverex.fanplayer.activities.NewPlayerActivity;
import com.obverex.fanplayer.activities.on.OnLoginActivity;

import java.time.Duration;

import providerstub.ProviderServer;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {

    @After
    public void close() {
        // Stops and destroys every activity the test opened, so no player keeps running into the
        // next test.
        AppHost.closeAll();
    }

    /** OnHomeActivity as Api.gotoHome opens it after a validate reply that passed the check. */
    static ActivityController<OnHomeActivity> home() throws Exception {
        // Must run before Constants is first loaded, because Constants.SERVER reads the
        // fanplayer.server property only once, when the class initialises.
        ProviderServer server = AppHost.server();
        // A fresh parse on each call, so any favourite mark seen later comes from saved
        // preferences, not from an earlier object.
        HostValidateData data = new Gson().fromJson(server.load("live.json"), HostValidateData.class);
        Context context = RuntimeEnvironment.getApplication();
        Utils.writeString(context, "HOST_VALIDATE1", server.base + "/validate");
        Utils.writeString(context, "getGetTime", data.getGetTime());
        Utils.writeInt(context, "recordTime", data.getRecordTime());
        Utils.writeLong(context, "CurrentTimeUTC", data.getCurrentTimeUTC());
        Utils.writeString(context, "start_date", data.getStart_date());
        Utils.writeString(context, "expire_date", data.getExpire_date());
        Utils.writeString(context, "user_code", "1234567890");
        // The activity takes its catalogue from this static field, so it is set before the
        // activity is built.
        OnHomeActivity.hostValidateData = data;
        ActivityController<OnHomeActivity> controller = AppHost.open(Robolectric.buildActivity(OnHomeActivity.class));
        AppHost.idle();
        return controller;
    }

    static void clickCategory(OnHomeActivity home, int position) {
        AppHost.idle();
        RecyclerView grid = home.findViewById(R.id.list_country);
        // The holder is null for a row not laid out yet; idling first lets the grid lay out its
        // rows.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static ListView channels(OnHomeActivity home) {
        return home.findViewById(R.id.list_channels);
    }

    static boolean played(String path) throws Exception {
        // Polls for up to 30 s through AppHost.waitFor, which also runs the main thread, so the
        // player has time to request the stream.
        return AppHost.waitFor(() -> AppHost.server.requests.contains(path));
    }

    @Test
    public void pickingACategoryLoadsItsChannelsAndPlaysTheFirst() throws Exception {
        OnHomeActivity home = home().get();
        clickCategory(home, 0);
        assertTrue(AppHost.waitFor(() -> channels(home).getAdapter() != null));
        // Category 0 is News with three channels, and the first, ch1, starts playing without a
        // further click.
        assertEquals(3, channels(home).getAdapter().getCount());
        assertEquals("News", text(home, R.id.txt_country));
        assertTrue(played("/live/ch1/index.m3u8"));
        // Picking a category hides the category grid.
        assertEquals(View.GONE, home.findViewById(R.id.lay_country).getVisibility());
    }

    static void key(OnHomeActivity home, int code) {
        // Down then up, as a remote sends a key press.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        AppHost.idle();
    }

    static OnHomeActivity homeOnNews() throws Exception {
        OnHomeActivity home = home().get();
        clickCategory(home, 0);
        assertTrue(AppHost.waitFor(() -> channels(home).getAdapter() != null));
        return home;
    }

    static int playing(OnHomeActivity home) {
        return ((com.obverex.fanplayer.adapters.ChannelListAdapter) channels(home).getAdapter()).getPosChannel();
    }

    static void later(int seconds) {
        // Moves the main looper's clock forward so delayed tasks, such as hiding the list or
        // ending number entry, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void licenceCheckRefusesFromTheMenuMainActivityAndTheLoginScreen() throws Exception {
        AppHost.server();
        String mac = Utils.getPhoneMac(RuntimeEnvironment.getApplication());
        MainActivity2 menu = AppHost.startMenu();
        ListView sections = menu.findViewById(R.id.list_app);
        // Section 0 leads to the login screen, which says the device is not activated and shows
        // its MAC.
        sections.performItemClick(null, 0, 0);
        OnLoginActivity login = AppHost.follow(menu);
        assertTrue(text(login, R.id.txt_login_message).contains("not activated"));
        assertEquals(mac, text(login, R.id.txtMac));

        MainActivity main = AppHost.start(MainActivity.class);
        login = AppHost.follow(main);
        assertTrue(text(login, R.id.txt_login_message).contains(mac));

        while (shadowOf(login).getNextStartedActivity() != null) ;
        ((EditText) login.findViewById(R.id.code_txt)).setText("123456789");
        // After the started intents are drained, a nine-character code starts no activity; ten
        // characters do, and the reopened login screen quotes the code in its refusal.
        login.findViewById(R.id.login_btn).performClick();
        AppHost.idle();
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.code_txt)).setText("1234567890");
        login.findViewById(R.id.login_btn).performClick();
        OnLoginActivity again = AppHost.follow(login);
        assertTrue(((TextView) again.findViewById(R.id.txt_login_message)).getText().toString().contains("code 1234567890"));
    }

    @Test
    public void channelListDownloadCollectsTheTypesAfterAll() throws Exception {
        OnHomeActivity home = homeOnNews();
        // Types are listed with All first, followed by the category's channel types.
        assertEquals(java.util.List.of("All", "HD", "SD"), OnHomeActivity.hostValidateData.getCategory().get(0).getTypes());
        // a reply that is not a channel list is reported, and the screen stays
        OnHomeActivity.hostValidateData.getCategory().get(3).setDownload(AppHost.server.base + "/poster/music.png");
        home.onBackPressed();
        clickCategory(home, 3);
        assertTrue(AppHost.waitFor(() -> "Canot Load channels parse".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void dpadAndEnterOpenACategoryWithSubLanguagesThenOneOfThem() throws Exception {
        OnHomeActivity home = home().get();
        // From category 0 the right key moves focus to category 1, Sports, whose sub-languages
        // open with All Sports first and three entries.
        key(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(home, KeyEvent.KEYCODE_ENTER);
        RecyclerView subs = home.findViewById(R.id.list_sub_country);
        assertTrue(AppHost.waitFor(() -> subs.getVisibility() == View.VISIBLE && subs.getAdapter().getItemCount() == 3));
        assertEquals("All Sports", text(home, R.id.txt_country));
        key(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Two more rights land on sub-language 2, Arabic, which holds two channels and plays ch6.
        key(home, KeyEvent.KEYCODE_ENTER);
        assertEquals("Arabic", text(home, R.id.txt_country).trim());
        assertEquals(2, channels(home).getAdapter().getCount());
        assertTrue(played("/live/ch6/index.m3u8"));
        // the favourite key marks the row's channel, and no other in the category
        java.util.List<ChannelModel> sports = OnHomeActivity.hostValidateData.getCategory().get(1).getChannels();
        channels(home).requestFocus();
        // Key code 134 is the favourite key; the first Arabic row is the Sports category's third
        // channel, so index 2 is marked and index 0 is not.
        key(home, 134);
        assertTrue(sports.get(2).isFav_1());
        assertFalse(sports.get(0).isFav_1());

        // a second category with sub-languages lists its own, and the first its own again
        home.onBackPressed();
        clickCategory(home, 2);
        java.util.List<com.obverex.fanplayer.models.SubLanguage> languages = OnHomeActivity.hostValidateData.getSub_language();
        // Waits until the sub-language list is rebuilt for category 2, whose first entry is All
        // Cinema.
        assertTrue(AppHost.waitFor(() -> subs.getVisibility() == View.VISIBLE && languages.get(0).getLanguage_name().equals("All Cinema")));
        assertEquals(3, subs.getAdapter().getItemCount());
        subs.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, channels(home).getAdapter().getCount());
        home.onBackPressed();
        clickCategory(home, 1);
        assertTrue(AppHost.waitFor(() -> languages.get(0).getLanguage_name().equals("All Sports")));
        subs.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Going back to Sports rebuilds its own list: its sub-language 1 again has two channels.
        assertEquals(2, channels(home).getAdapter().getCount());
        // All channels leaves the sub-language: a row past its two channels plays that row's channel
        home.findViewById(R.id.bt_all).performClick();
        assertTrue(AppHost.waitFor(() -> channels(home).getAdapter().getCount() == 15));
        // Rows count from 0 and channel paths from 1, so row 9 of the 15 plays ch10.
        channels(home).performItemClick(null, 9, 9);
        assertTrue(played("/live/ch10/index.m3u8"));
    }

    @Test
    public void allChannelsByButtonOrRedKey() throws Exception {
        OnHomeActivity home = home().get();
        // The red key opens all channels like bt_all; bt_all pressed in that view returns to the
        // last category, News.
        key(home, KeyEvent.KEYCODE_PROG_RED);
        assertTrue(AppHost.waitFor(() -> channels(home).getAdapter() != null));
        assertEquals("All Channels", text(home, R.id.txt_country));
        assertEquals(15, channels(home).getAdapter().getCount());
        home.findViewById(R.id.bt_all).performClick();
        assertTrue(AppHost.waitFor(() -> channels(home).getAdapter().getCount() == 3));
        assertEquals("News", text(home, R.id.txt_country));
    }

    @Test
    public void clickZapNumberJumpAndVolume() throws Exception {
        OnHomeActivity home = homeOnNews();
        ListView list = channels(home);
        list.performItemClick(null, 1, 1);
        assertTrue(played("/live/ch2/index.m3u8"));
        // Clicking the controller area hides the list; a second later the arrow keys change the
        // playing channel.
        home.findViewById(R.id.txt_controll).performClick();
        later(1);
        // With row 1 playing, each up moves one row further and wraps, 1 to 2 then 2 to 0, and
        // down wraps back from 0 to 2.
        key(home, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(2, playing(home));
        key(home, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(0, playing(home));
        key(home, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(2, playing(home));
        assertTrue(text(home, R.id.controller_title).endsWith("Business Today"));

        // A digit opens number entry padded to four places; after 6 s channel number 2 plays,
        // which is row 1.
        key(home, KeyEvent.KEYCODE_2);
        assertEquals("0002", text(home, R.id.txt_number));
        later(6);
        assertEquals(1, playing(home));
        // Number 9 does not exist among three channels, so a toast reports it and row 1 keeps
        // playing.
        key(home, KeyEvent.KEYCODE_9);
        later(6);
        assertEquals("canot goto channel ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, playing(home));

        AudioManager audio = (AudioManager) home.getSystemService(Context.AUDIO_SERVICE);
        // Volume up from 5 gives 6, and the arc shows it as an integer percentage of the stream's
        // maximum volume, 100 * 6 / max.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        key(home, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, home.findViewById(R.id.volumn_lay).getVisibility());
        ArcProgress bar = home.findViewById(R.id.bar);
        assertEquals(100 * 6 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getProgress());
    }

    @Test
    public void channelListShowsAndHidesAndBackStepsOut() throws Exception {
        ActivityController<OnHomeActivity> controller = home();
        OnHomeActivity home = controller.get();
        clickCategory(home, 0);
        assertTrue(AppHost.waitFor(() -> channels(home).getAdapter() != null));
        View layList = home.findViewById(R.id.lay_list);
        home.findViewById(R.id.txt_controll).performClick();
        later(1);
        assertEquals(View.GONE, layList.getVisibility());
        // Enter shows the hidden list; two touches hide it again.
        key(home, KeyEvent.KEYCODE_ENTER);
        later(1);
        assertEquals(View.VISIBLE, layList.getVisibility());
        long now = SystemClock.uptimeMillis();
        home.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        home.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        later(1);
        assertEquals(View.GONE, layList.getVisibility());

        // Back steps out one level at a time: the hidden list reappears, then the category grid
        // shows, then the activity finishes.
        home.onBackPressed();
        later(1);
        assertEquals(View.VISIBLE, layList.getVisibility());
        home.onBackPressed();
        assertEquals(View.VISIBLE, home.findViewById(R.id.lay_country).getVisibility());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void favouritesToggleFilterAndSurviveARestart() throws Exception {
        OnHomeActivity home = homeOnNews();
        channels(home).requestFocus();
        // The favourite key marks News channel 0; the favourites filter then shows that one row,
        // and a second press shows all three.
        key(home, 134);
        assertTrue(OnHomeActivity.hostValidateData.getCategory().get(0).getChannels().get(0).isFav_1());
        home.findViewById(R.id.bt_show_fav).performClick();
        assertEquals(1, channels(home).getAdapter().getCount());
        home.findViewById(R.id.bt_show_fav).performClick();
        assertEquals(3, channels(home).getAdapter().getCount());

        // The reopened screen parsed live.json afresh, so the mark comes from saved favourites;
        // unmarking leaves the saved list favorites5 empty.
        OnHomeActivity again = homeOnNews();
        assertTrue(OnHomeActivity.hostValidateData.getCategory().get(0).getChannels().get(0).isFav_1());
        channels(again).requestFocus();
        key(again, 134);
        assertFalse(OnHomeActivity.hostValidateData.getCategory().get(0).getChannels().get(0).isFav_1());
        assertTrue(Utils.readString(again, "favorites5").contains("[]"));

        // in the favourites view, search and the key take its own rows
        java.util.List<ChannelModel> news = OnHomeActivity.hostValidateData.getCategory().get(0).getChannels();
        // Marks News channel 2, then in the favourites view search finds it as row 0 and plays
        // that row.
        channels(again).setSelection(2);
        AppHost.idle();
        key(again, 134);
        again.findViewById(R.id.bt_show_fav).performClick();
        again.findViewById(R.id.bt_search).performClick();
        dialog().<EditText>findViewById(R.id.txt_search).setText("business");
        dialog().<ListView>findViewById(R.id.list_menu).performItemClick(null, 0, 0);
        assertEquals(0, playing(again));
        channels(again).requestFocus();
        channels(again).setSelection(0);
        AppHost.idle();
        // In the favourites view row 0 is News channel 2, so the key unmarks it and leaves channel
        // 0 unmarked.
        key(again, 134);
        assertFalse(news.get(2).isFav_1());
        assertFalse(news.get(0).isFav_1());
    }

    @Test
    public void typeDialogFiltersAndSearchFindsAndPlays() throws Exception {
        OnHomeActivity home = homeOnNews();
        // The type dialog lists All, HD and SD; choosing HD leaves two of the three channels and
        // labels the type.
        home.findViewById(R.id.bt_type).performClick();
        ListView types = dialog().findViewById(R.id.list_menu);
        assertEquals(3, types.getAdapter().getCount());
        types.performItemClick(null, 1, 1);
        assertEquals(2, channels(home).getAdapter().getCount());
        assertEquals("HD", text(home, R.id.txt_type));

        // After All is chosen again, search matches CITY in any case to one channel, and picking
        // it plays row 1, ch2.
        home.findViewById(R.id.bt_type).performClick();
        dialog().<ListView>findViewById(R.id.list_menu).performItemClick(null, 0, 0);
        home.findViewById(R.id.bt_search).performClick();
        AlertDialog search = dialog();
        search.<EditText>findViewById(R.id.txt_search).setText("CITY");
        ListView found = search.findViewById(R.id.list_menu);
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        assertEquals(1, playing(home));
        assertTrue(played("/live/ch2/index.m3u8"));

        // Closing the search dialog does not stop it from opening again.
        home.findViewById(R.id.bt_search).performClick();
        dialog().findViewById(R.id.close_menu).performClick();
        home.findViewById(R.id.bt_search).performClick();
        assertTrue(dialog().isShowing());
    }

    @Test
    public void infoDialogShowsMacQrCodeAndDates() throws Exception {
        OnHomeActivity home = homeOnNews();
        // The info dialog shows the MAC as the app reads it, the saved user code, the dates from
        // live.json and a bitmap of the MAC.
        home.findViewById(R.id.bt_info).performClick();
        AlertDialog info = dialog();
        assertEquals(Utils.getPhoneMac(home), info.<TextView>findViewById(R.id.mac).getText().toString());
        assertEquals("1234567890", info.<TextView>findViewById(R.id.code).getText().toString());
        assertEquals("2026-01-01", info.<TextView>findViewById(R.id.st_date).getText().toString());
        assertEquals("2027-01-01", info.<TextView>findViewById(R.id.ex_date).getText().toString());
        assertTrue(info.<ImageView>findViewById(R.id.img_mac).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void redeemSendsOnlyTenCharactersAndShowsTheRefusal() throws Exception {
        OnHomeActivity home = homeOnNews();
        home.findViewById(R.id.bt_update).performClick();
        AlertDialog redeem = dialog();
        // Only the length is checked locally: five characters give a toast, while ten letters are
        // sent and the stub's refusal appears in the dialog.
        redeem.<EditText>findViewById(R.id.txt_code).setText("12345");
        redeem.<Button>findViewById(R.id.btn_yes).performClick();
        assertEquals("Please Input 10 digit code", ShadowToast.getTextOfLatestToast());
        redeem.<EditText>findViewById(R.id.txt_code).setText("ABCDEFGHIJ");
        redeem.<Button>findViewById(R.id.btn_yes).performClick();
        TextView message = redeem.findViewById(R.id.txt_message_update);
        assertTrue(AppHost.waitFor(() -> message.getText().toString().contains("ABCDEFGHIJ cannot be redeemed")));
    }

    @Test
    public void timeShiftAsksTheTimeThenPlaysTheWindow() throws Exception {
        OnHomeActivity home = homeOnNews();
        assertEquals(View.VISIBLE, home.findViewById(R.id.timeShift).getVisibility());
        long before = System.currentTimeMillis() / 1000;
        home.findViewById(R.id.timeShift).performClick();
        Intent[] started = new Intent[1];
        assertTrue(AppHost.waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null));
        assertEquals(NewPlayerActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(started[0].getBooleanExtra("isTimeShift", false));
        // The player gets base/timeshift/ch1/<start>-7200.m3u8 with start in epoch seconds: with a
        // clock of 1,800,000,000 s before the click, start must lie between 1,799,992,800 and
        // 1,799,992,860, allowing a minute for the reply.
        String url = started[0].getStringExtra("url_video");
        assertTrue(url, url.startsWith(AppHost.server.base + "/timeshift/ch1/") && url.endsWith("-7200.m3u8"));
        long start = Long.parseLong(url.substring(url.lastIndexOf('/') + 1, url.indexOf("-7200")));
        assertTrue(start >= before - 7200 && start <= before - 7200 + 60);
        // The start comes from the stub's time, so /time must have been requested.
        assertTrue(AppHost.server.requests.contains("/time"));
    }
}
