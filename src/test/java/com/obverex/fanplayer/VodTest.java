/*
 * Exercises the Movies, Series and Kids sections from start to playback. open clicks a section by
 * title on the menu and follows to MoveHomeActivity, after which the tests read the grid titles,
 * the genre list and the language button, and check the requests AppHost.server recorded. A grid
 * title leads to MovieDetailActivity, whose play button starts NewPlayerActivity with the picked
 * subtitle. One test clears the static Constants.vods so a screen can be rebuilt with no sections
 * loaded.
 */
package com.obverex.fanplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.obverex.fanplayer.activities.EmptyActivity;
import com.obverex.fanplayer.activities.MainActivity;
import com.obverex.fanplayer.activities.MainActivity2;
import com.obverex.fanplayer.activities.NewPlayerActivity;
import com.obverex.fanplayer.activities.moves.MoveHomeActivity;
import com.obverex.fanplayer.activities.moves.MovieDetailActivity;
import com.obverex.fanplayer.utils.Constants;
import com.obverex.fanplayer.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VodTest {

    @After
    public void close() {
        AppHost.closeAll();
    }

    /** Opens a section from the menu as a click would and follows the app to its next screen. */
    static <T extends android.app.Activity> T open(String section) throws Exception {
        // The server starts before the menu so the section's requests have somewhere to go.
        AppHost.server();
        MainActivity2 menu = AppHost.startMenu();
        ListView list = menu.findViewById(R.id.list_app);
        // The title match is exact and case-sensitive; a name with no match clicks nothing.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((com.obverex.fanplayer.models.SliderItem) list.getAdapter().getItem(i)).getTittle().equals(section)) {
                list.performItemClick(null, i, i);
            }
        }
        return AppHost.follow(menu);
    }

    static GridView grid(MoveHomeActivity home) {
        return home.findViewById(R.id.grid_moves);
    }

    /**
     * Reads each Movie's name from the grid adapter in adapter order, which is the order shown.
     */
    static List<String> titles(MoveHomeActivity home) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid(home).getAdapter().getCount(); i++) {
            names.add(((com.obverex.fanplayer.activities.moves.models.Movie) grid(home).getAdapter().getItem(i)).getMovie_name());
        }
        return names;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachSectionOpensOnItsFirstLanguageWithAllFirstInTheGenres() throws Exception {
        // Each row holds a section title, its expected first film and its expected first genre;
        // all three open in English.
        String[][] sections = {{"Movies", "Night Run", "All English"}, {"Series", "Harbour Watch", "All English"}, {"Kids", "Little Fox", "All English"}};
        for (String[] section : sections) {
            MoveHomeActivity home = open(section[0]);
            // A ProgressDialog is the latest dialog, shown while the section loads.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            assertEquals(section[1], titles(home).get(0));
            ListView genres = home.findViewById(R.id.list_cat);
            assertEquals(section[2], ((com.obverex.fanplayer.activities.moves.models.Genre) genres.getAdapter().getItem(0)).getGenre_name());
            // Three genre rows: the All row plus two genres.
            assertEquals(3, genres.getAdapter().getCount());
            assertEquals("English", text(home, R.id.bt_lang));
        }
    }

    @Test
    public void reachingTheLastTitleLoadsAndAppendsTheNextPage() throws Exception {
        MoveHomeActivity home = open("Movies");
        // The first page plus the appended next page give 8 titles; the request for page=1 in
        // English shows the next page was fetched.
        assertTrue(AppHost.waitFor(() -> titles(home).size() == 8));
        assertEquals("The Long Winter", titles(home).get(7));
        assertTrue(AppHost.server.requests.stream().anyMatch(r -> r.contains("lang=en&page=1")));
    }

    @Test
    public void anotherLanguageFromTheDialogReloadsTheGrid() throws Exception {
        MoveHomeActivity home = open("Movies");
        // The language dialog lists two languages; picking row 1 (French) reloads the grid and
        // relabels the button and the All genre row.
        home.findViewById(R.id.bt_lang).performClick();
        ListView languages = ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.list_menu);
        assertEquals(2, languages.getAdapter().getCount());
        languages.performItemClick(null, 1, 1);
        assertTrue(AppHost.waitFor(() -> titles(home).contains("La Maison")));
        assertEquals("French", text(home, R.id.bt_lang));
        ListView genres = home.findViewById(R.id.list_cat);
        assertEquals("All French", ((com.obverex.fanplayer.activities.moves.models.Genre) genres.getAdapter().getItem(0)).getGenre_name());

        // The French All row shows both French titles.
        genres.performItemClick(null, 0, 0);
        assertTrue(AppHost.waitFor(() -> titles(home).equals(List.of("La Maison", "Le Pont"))));

        // a screen brought back with no sections loaded opens an empty language list
        Constants.vods = null;
        // With Constants.vods cleared, a MoveHomeActivity built directly opens a language dialog
        // with zero rows.
        MoveHomeActivity restored = AppHost.open(Robolectric.buildActivity(MoveHomeActivity.class)).get();
        restored.findViewById(R.id.bt_lang).performClick();
        assertEquals(0, ((ListView) ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.list_menu)).getAdapter().getCount());
    }

    @Test
    public void aGenreShowsItsTitlesAndBackReturnsToAll() throws Exception {
        MoveHomeActivity home = open("Movies");
        ListView genres = home.findViewById(R.id.list_cat);
        // Genre row 2 shows its own first page of four titles in this order.
        genres.performItemClick(null, 2, 2);
        // the genre's first page; its next page may already be appended
        assertTrue(AppHost.waitFor(() -> titles(home).size() >= 4
                && titles(home).subList(0, 4).equals(List.of("Quiet Harbour", "Letters Home", "Summer Rain", "The Long Winter"))));
        // Back from a genre returns to the All listing, which holds Night Run again.
        home.onBackPressed();
        assertTrue(AppHost.waitFor(() -> titles(home).contains("Night Run")));

        // French fits on one page: with all its titles loaded, the All row and back show them again
        home.findViewById(R.id.bt_lang).performClick();
        ((ListView) ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.list_menu)).performItemClick(null, 1, 1);
        List<String> french = List.of("La Maison", "Le Pont");
        assertTrue(AppHost.waitFor(() -> titles(home).equals(french)));
        // In French, genre row 1 holds only Le Pont, the All row both titles, and row 2 only La
        // Maison.
        genres.performItemClick(null, 1, 1);
        assertTrue(AppHost.waitFor(() -> titles(home).equals(List.of("Le Pont"))));
        genres.performItemClick(null, 0, 0);
        assertTrue(AppHost.waitFor(() -> titles(home).equals(french)));
        genres.performItemClick(null, 2, 2);
        assertTrue(AppHost.waitFor(() -> titles(home).equals(List.of("La Maison"))));
        // The first back leaves the genre for All; the second, with All already shown, starts
        // MainActivity and finishes this screen.
        home.onBackPressed();
        assertTrue(AppHost.waitFor(() -> titles(home).equals(french)));
        home.onBackPressed();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void searchShowsMatchesAndSendsNothingWhenEmptyOrUnmatched() throws Exception {
        MoveHomeActivity home = open("Movies");
        // Snapshot of the request count: searching with an empty field must add no request.
        int asked = AppHost.server.requests.size();
        home.findViewById(R.id.bt_search).performClick();
        AppHost.idle();
        assertEquals(asked, AppHost.server.requests.size());
        ((EditText) home.findViewById(R.id.txt_search)).setText("iron");
        home.findViewById(R.id.bt_search).performClick();
        // "iron" brings up the single title Iron Pass.
        assertTrue(AppHost.waitFor(() -> titles(home).equals(List.of("Iron Pass"))));
        ((EditText) home.findViewById(R.id.txt_search)).setText("zzz");
        home.findViewById(R.id.bt_search).performClick();
        // The request for zzz is made; after idling, the grid still shows the previous result,
        // Iron Pass.
        assertTrue(AppHost.waitFor(() -> AppHost.server.requests.stream().anyMatch(r -> r.endsWith("search=zzz"))));
        AppHost.idle();
        assertEquals(List.of("Iron Pass"), titles(home));

        // the next page of a series search is added to the first
        MoveHomeActivity series = open("Series");
        ((EditText) series.findViewById(R.id.txt_search)).setText("a");
        series.findViewById(R.id.bt_search).performClick();
        // The series search "a" yields five titles over two pages, the second appended after the
        // first.
        assertTrue(AppHost.waitFor(() -> titles(series).size() == 5));
        assertEquals(List.of("Harbour Watch", "Flat Mates", "Market Days", "Paper Trail", "Salt Road"), titles(series));
    }

    @Test
    public void aFilmShowsItsDetailsAndPlaysWithTheSubtitlePicked() throws Exception {
        MoveHomeActivity home = open("Movies");
        // Position 0 is Night Run, whose details are checked below.
        grid(home).performItemClick(null, 0, 0);
        MovieDetailActivity detail = AppHost.follow(home);
        assertEquals("Night Run", text(detail, R.id.txtview_name_movie));
        assertEquals("2019", text(detail, R.id.txtview_year_movie));
        assertEquals("A courier races across the city.", text(detail, R.id.txtview_plot_movie));
        // The poster image is fetched from the server.
        assertTrue(AppHost.waitFor(() -> AppHost.server.requests.contains("/poster/m1.png")));

        // With French picked, play requests both the film's playlist and fr.srt.
        pickSubtitle(detail, "fr");
        detail.findViewById(R.id.btn_play).performClick();
        NewPlayerActivity player = AppHost.follow(detail);
        assertTrue(AppHost.waitFor(() -> AppHost.server.requests.contains("/media/movie/m1/index.m3u8")
                && AppHost.server.requests.contains("/subs/m1/fr.srt")));
        // The player is finished here so it does not keep running into the next part of the test.
        player.finish();

        // a title that the lists no longer hold closes the screen
        Intent gone = new Intent(home, MovieDetailActivity.class).putExtra("POS_VOD", 0).putExtra("POS_MOVE", 99);
        // POS_MOVE 99 points past every loaded title, so the detail screen finishes at once.
        assertTrue(AppHost.open(Robolectric.buildActivity(MovieDetailActivity.class, gone)).get().isFinishing());
    }

    /**
     * Opens the subtitle popup, checks that "No Subtitle" is its first item, and calls the click
     * listener for each item titled with the given language; the button then shows that language.
     * If no item matches, the final assertion fails.
     */
    static void pickSubtitle(MovieDetailActivity detail, String language) {
        detail.findViewById(R.id.bt_sub).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowPopupMenu.getLatestPopupMenu() != null));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("No Subtitle", menu.getMenu().getItem(0).getTitle().toString());
        for (int i = 0; i < menu.getMenu().size(); i++) {
            MenuItem item = menu.getMenu().getItem(i);
            if (item.getTitle().toString().equals(language)) shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
        }
        assertEquals(language, text(detail, R.id.bt_sub));
    }

    @Test
    public void aSeriesShowsSeasonsAndEpisodesAndPlaysTheOnePicked() throws Exception {
        MoveHomeActivity home = open("Series");
        grid(home).performItemClick(null, 0, 0);
        MovieDetailActivity detail = AppHost.follow(home);
        TabLayout tabs = detail.findViewById(R.id.tabs);
        // Two season tabs appear once loaded; the first season lists three episodes.
        assertTrue(AppHost.waitFor(() -> tabs.getTabCount() == 2));
        ListView episodes = detail.findViewById(R.id.list_menu);
        assertEquals(3, episodes.getAdapter().getCount());
        // Episode 2 is picked in the first season before switching to the second, which lists two
        // episodes.
        episodes.performItemClick(null, 2, 2);
        tabs.getTabAt(1).select();
        assertEquals(2, ((ListView) detail.findViewById(R.id.list_menu)).getAdapter().getCount());
        // the session picked next starts at its first episode
        detail.findViewById(R.id.btn_play).performClick();
        NewPlayerActivity first = AppHost.follow(detail);
        assertEquals(AppHost.server.base + "/media/series/s1/2/1/index.m3u8", first.getIntent().getStringExtra("url_video"));
        first.finish();
        ((ListView) detail.findViewById(R.id.list_menu)).performItemClick(null, 1, 1);
        pickSubtitle(detail, "en");
        detail.findViewById(R.id.btn_play).performClick();
        NewPlayerActivity player = AppHost.follow(detail);
        assertEquals(AppHost.server.base + "/media/series/s1/2/2/index.m3u8", player.getIntent().getStringExtra("url_video"));
        assertTrue(AppHost.waitFor(() -> AppHost.server.requests.contains("/media/series/s1/2/2/index.m3u8")
                && AppHost.server.requests.contains("/subs/s1/en.srt")));
        player.finish();
    }

    @Test
    public void aRefusedSignatureEndsOnTheServersMessage() throws Exception {
        AppHost.server();
        MainActivity2 menu = AppHost.startMenu();
        // The MAC comes from the same Utils call the app uses, so the URL below and the expected
        // message match it.
        String mac = Utils.getPhoneMac(menu);
        // Both stored values are replaced before the click, so the section's request uses this
        // hand-made VOD_0 URL, which the server refuses.
        Utils.writeString(menu, "HOST_VALIDATE2", AppHost.server.base + "/vod");
        Utils.writeString(menu, "VOD_0", AppHost.server.base + "/vod?mac=" + mac + "&version=3.2&app=voxa_v3&target=movie&hash=0000");
        ((ListView) menu.findViewById(R.id.list_app)).performItemClick(null, 1, 1);
        EmptyActivity empty = AppHost.follow(menu);
        // The message is the server's refusal text, two spaces, then the MAC, shown on
        // EmptyActivity.
        assertEquals("Request refused: bad signature  " + mac, text(empty, R.id.empty_msg));
    }
}
