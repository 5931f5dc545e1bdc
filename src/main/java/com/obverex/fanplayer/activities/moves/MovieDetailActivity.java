/*
 * Shows the details of one movie or series picked by intent indices from the static catalogue in
 * Constants.vods, and starts NewPlayerActivity to play it. onCreate binds the views and buttons,
 * then setdata resolves the entry and fills the header. When POS_VOD is 1 the entry is treated as
 * a series: getSerise loads its sessions through getSericeData, which replaces movie's vods, and
 * then builds one tab per session. Choosing a tab fills the episode list, and choosing a row sets
 * POS_Episode. The subtitle button loads a comma-separated list into a popup whose choice sets
 * urlLang and isSub, and the play button sends all of this selection state to the player.
 */
package com.obverex.fanplayer.activities.moves;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.obverex.fanplayer.R;
import com.obverex.fanplayer.activities.NewPlayerActivity;
import com.obverex.fanplayer.activities.moves.models.Content;
import com.obverex.fanplayer.activities.moves.models.Movie;
import com.obverex.fanplayer.activities.moves.models.Urllang;
import com.obverex.fanplayer.activities.moves.models.Videos;
import com.obverex.fanplayer.adapters.EpesodesListAdapter;
import com.obverex.fanplayer.api.ApiClient;
import com.obverex.fanplayer.utils.Constants;
import com.obverex.fanplayer.utils.MCrypt;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its fields hold the current selection, which the click, tab and network callbacks all share;
 * every callback runs on the main thread, so they need no locking.
 */
public class MovieDetailActivity extends Activity {
    Context context;
    ImageView imgview_poster;
    ImageButton btn_play, btn_back;
    TextView txtview_plot_movie;
    TextView txtview_year_movie, txtview_name_movie, txtview_imdb_movie;
    Movie movie;
    String url_video;
    ListView list_menu;
    TabLayout tabs;
    List<String> list_Episodes;
    /**
     * Indices into movie.getVods() and into that session's getUrllangs(); the tab and list
     * listeners set them, and play and showSub read them.
     */
    int POS_Session, POS_Episode;
    EpesodesListAdapter adapter;
    /**
     * urlLang is the subtitle URL passed to the player, and only the subtitle popup assigns it.
     */
    String urlLang, urlSub, curentLangmove;
    List<String> languegs;
    TextView bt_sub;
    int curentLangMoveId=0;
    boolean isSub=false;
    boolean IS_SEARCH = false;
    /**
     * setdata uses POS_VOD, POS_LANG and POS_MOVE as indices into Constants.vods, and POS_VOD == 1
     * switches play, subtitles and setdata to series behaviour.
     */
    int POS_VOD = 0,POS_LANG=0,POS_CATGORY=0,POS_MOVE=0,POS_GENRE=-1;
    boolean isGenre = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.move_detail_activity);
        context = this;
        tabs = findViewById(R.id.tabs);
        btn_play = findViewById(R.id.btn_play);
        bt_sub = findViewById(R.id.bt_sub);
        btn_back = findViewById(R.id.btn_back);
        imgview_poster = findViewById(R.id.imgview_poster);
        txtview_name_movie = findViewById(R.id.txtview_name_movie);
        txtview_year_movie = findViewById(R.id.txtview_year_movie);
        txtview_imdb_movie = findViewById(R.id.txtview_imdb_movie);
        txtview_plot_movie = findViewById(R.id.txtview_plot_movie);
        bt_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSub();
            }
        });
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In series mode the URL comes from the selected episode, goes through
                // MCrypt(false).decrypt and gets movie.getDnm() in front; if decrypt throws, the
                // stored value is used unchanged. For example, prefix "P" and decrypted path "Q"
                // give "PQ".
                if(POS_VOD==1){

                    String URl="";
                    URl= movie.getVods().get(POS_Session).getUrllangs().get(POS_Episode).getUrlVideo();
                    try {
                        URl = new String(new MCrypt(false).decrypt(URl));
                    } catch (Exception e) {
                       e.printStackTrace();
                    }
                    url_video = movie.getDnm() + URl;
                }else {
                    // Every other mode plays the movie's own URL directly.
                    url_video = movie.getMovie_url();
                }
                playMove();
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last, because setdata writes into the views bound above.
        setdata();
    }

    /**
     * The request is asynchronous, and both failure callbacks are empty, so a failed load leaves
     * the screen without tabs or episodes.
     */
    private void getSerise() {
       String url= movie.getMovie_url();
        try {
            getSericeData(url, new ApiMove.MyCallback() {
                @Override
                public void onSusses(String data) {
                    for (int i = 0; i < movie.getVods().size(); i++) {
                        // Tabs are labelled from 1 while tags and positions stay 0-based: session
                        // index 0 becomes "Session 1".
                        tabs.addTab(tabs.newTab().setText("Session " + (i+1)).setTag(i));
                    }
                    // Selecting and reselecting both reload the list, so tapping the current tab
                    // rebuilds it and resets POS_Episode to 0.
                    tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            POS_Session=tab.getPosition();
                            getDataSerice(tab.getPosition());
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                            POS_Session=tab.getPosition();
                            getDataSerice(tab.getPosition());
                        }
                    });
                    //Default Session
                    POS_Session=0;
                    // The listener is attached after the tabs are added, so the automatic
                    // selection of the first tab never reaches it; this explicit call loads
                    // session 0.
                    getDataSerice(POS_Session);
                }

                @Override
                public void onFailed(String error) {

                }

                @Override
                public void onFailedHost(String error) {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
    private void showSub() {
        String URl="";
        // In series mode the subtitle source is the selected episode; if any level is null, URl
        // stays "" and new URL("") throws MalformedURLException, which is caught below, so no
        // popup appears.
        if(POS_VOD==1){
            if(movie.getVods()!=null && movie.getVods().get(POS_Session)!=null && movie.getVods().get(POS_Session).getUrllangs()!=null && movie.getVods().get(POS_Session).getUrllangs().get(POS_Episode)!=null) {
              URl=movie.getVods().get(POS_Session).getUrllangs().get(POS_Episode).getUrlsub();
            }
        }
        else {
           URl = movie.getMovie_subtitle();
        }
        try {
            final URL url = new URL(URl);
            // Only protocol and host are kept for the client's base; port, path and query are
            // dropped, but the full URL is still passed to geturl.
            final String baseUrl = url.getProtocol()+"://"+url.getHost();
            if(baseUrl==null || baseUrl.length()<1)
                return;
           final String finalUrl = URl;
            ApiClient.getServiceHeaders(baseUrl).geturl(URl, " ").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {
                            String data = response.body().string();
                            languegs = new ArrayList<>();
                            // "No Subtitle" is always the first menu entry; the loop starts at
                            // index 1, so the first comma field of the response is skipped. For
                            // example, "x,en,fr" yields "No Subtitle", "en" and "fr".
                            languegs.add("No Subtitle");
                            String[] subs = data.split(",");
                            for (int i = 1; i < subs.length; i++) {
                                if (subs[i] != null)
                                    languegs.add(subs[i]);
                            }
                            if(languegs==null){
                                languegs = new ArrayList<>();
                                languegs.add("No Subtitle");
                            }
                            if (languegs.size() > 0) {
                                // Items are added by title only, so every item has id 0, and the
                                // chosen title is what identifies the language.
                                final PopupMenu popupMenu = new PopupMenu(getApplicationContext(), bt_sub);
                                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem menuItem) {
                                        curentLangMoveId = menuItem.getItemId();
                                        curentLangmove = menuItem.getTitle().toString();
                                        bt_sub.setText("" + curentLangmove);
                                        // Any title containing "No Subtitle" clears the subtitle.
                                        // Otherwise "/cfg.txt" is cut from the list URL and
                                        // "/title.srt" is appended: ".../s/cfg.txt" with "en"
                                        // becomes ".../s/en.srt".
                                        if(!curentLangmove.contains("No Subtitle")) {
                                            urlLang = finalUrl.replace("/cfg.txt", "") + "/" + curentLangmove + ".srt";
                                            isSub=true;
                                        }else {
                                            isSub=false;
                                            urlLang ="";
                                        }
                                        return false;
                                    }
                                });
                                for (int i = 0; i < languegs.size(); i++) {
                                    popupMenu.getMenu().add(languegs.get(i));
                                 }
                                popupMenu.show();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds labels for POS_Session, not for pos, which is only logged, so callers must set
     * POS_Session first, as both tab handlers do.
     */
    private void getDataSerice(int pos) {
        Log.e("getDataSerice",":"+pos);
        // a session's list starts again at its first episode
        POS_Episode = 0;
        list_Episodes = new ArrayList<>();
        for (int i = 0; i < movie.getVods().get(POS_Session).getUrllangs().size(); i++) {
            list_Episodes.add("Episode " + (i + 1));
        }
        list_menu = findViewById(R.id.list_menu);
        // Each call makes a new adapter and listener, so the list always matches the current
        // session.
        adapter = new EpesodesListAdapter(this, list_Episodes);
        list_menu.setAdapter(adapter);
        list_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                POS_Episode = position;
                getEpisode();
            }
        });
        // Moves focus to the list so a remote or D-pad can pick an episode right away.
        list_menu.requestFocus();
        list_menu.requestFocus(0);
    }
    private void getEpisode() {
        Log.e("getEpisode:",":"+POS_Episode);
        // Highlights the chosen row and moves focus to play, so the next press plays that episode.
        adapter.setPosFocus(POS_Episode);
        btn_play.requestFocus();
        btn_play.requestFocus(0);
    }
    /**
     * Expects a JSON object where each key is one session and each value is an array of episode
     * objects with "URL", "subtitle" and an optional "additional". Sessions follow the order of
     * root.names().
     */
    public void getSericeData(String api_url, final ApiMove.MyCallback callback) throws MalformedURLException {

        Log.e("getMovesLanguage:",":"+api_url);
        URL url = new URL(api_url);
        String baseUrl = url.getProtocol()+"://"+url.getHost();
        ApiClient.getServiceHeaders(baseUrl).geturl("" + api_url, "").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response != null) {
                            try {
                                String data = response.body().string();
                                Log.e("res:",":"+data);
                                JSONObject root = new JSONObject(data);
                                List<Videos> listLang = new ArrayList<>();

                                // Example: {"s1":[{"URL":"a","subtitle":"b"}]} gives one Videos
                                // holding one Urllang("a", "b", empty list).
                                for (int i = 0; i < root.length(); i++) {
                                    JSONArray episodes = root.getJSONArray(root.names().get(i).toString());
                                    List<Urllang> listEpisode = new ArrayList<Urllang>();
                                    ArrayList<String> listSub = new ArrayList<>();
                                    for (int j = 0; j < episodes.length(); j++) {
                                        JSONObject episode = episodes.getJSONObject(j);
                                        // getString throws if "URL" or "subtitle" is missing. That
                                        // abandons the whole parse, leaves vods unchanged, and
                                        // calls onFailed.
                                        String  url=episode.getString("URL");
                                        String subtitle=episode.getString("subtitle");
                                        if(episode.has("additional")){
                                             // Only episodes marked additional == 1 are decrypted
                                             // here; if decrypt throws, the raw URL is kept.
                                             if(episode.getInt("additional")==1){
                                                 try {
                                                     url = new String(new MCrypt(false).decrypt(url));
                                                 } catch (Exception e) {
                                                      e.printStackTrace();
                                                 }

                                             }
                                        }

                                        // All episodes in a session share the same empty listSub
                                        // instance.
                                        listEpisode.add(new Urllang(""+url,""+subtitle, listSub));
                                    }
                                    listLang.add(new Videos(listEpisode));
                                }
                                // vods is replaced only after every session has parsed, and only
                                // then does onSusses fire.
                                movie.setVods(listLang);
                                callback.onSusses("true");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailed("false");
                            }
                        }
                    } else {
                        // A non-2xx status, an unreadable body and a network failure all report
                        // through onFailed.
                        callback.onFailed("false");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailed("false");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailed("InterNet Not found");
            }
        });
    }


    private void playMove() {
        // Sends the resolved URL with the selection indices; issubtitle tells the player whether
        // urlLang holds a chosen subtitle.
        Intent intent = new Intent(context, NewPlayerActivity.class);
        intent.putExtra("url_video", "" + url_video);
        intent.putExtra("url_sub", "" + urlLang);
        intent.putExtra("POS_VOD", POS_VOD);
        intent.putExtra("POS_Session", POS_Session);
        intent.putExtra("POS_Episode", POS_Episode);
        intent.putExtra("url_sub", "" + urlLang);
        intent.putExtra("nameMove", "" + movie.getMovie_name());
        intent.putExtra("issubtitle", isSub);
        intent.putExtra("IS_SEARCH", IS_SEARCH);
        startActivity(intent);

    }

    /**
     * Resolves the movie from the intent indices and fills the header views. Any out-of-range
     * index throws, and the outer catch closes the screen, which has no movie to show.
     */
    private void setdata() {
        try{
            Intent intent = getIntent();
            if (intent != null) {
                // Each extra overrides its field's default only when present.
                if(intent.hasExtra("POS_VOD")){
                    POS_VOD=intent.getIntExtra("POS_VOD",0);
                }
                if(intent.hasExtra("POS_LANG")){
                    POS_LANG=intent.getIntExtra("POS_LANG",0);
                }
                if(intent.hasExtra("POS_GENRE")){
                    POS_GENRE=intent.getIntExtra("POS_GENRE",0);
                }
                if(intent.hasExtra("POS_MOVE")){
                    POS_MOVE=intent.getIntExtra("POS_MOVE",0);
                }
                if(intent.hasExtra("IS_GENRE")){
                    isGenre=intent.getBooleanExtra("IS_GENRE",false);
                }
                if(intent.hasExtra("IS_SEARCH")){
                    IS_SEARCH=intent.getBooleanExtra("IS_SEARCH",false);
                }
                // The search list takes priority over the genre list, and the genre list over the
                // regular content list; the same POS_MOVE indexes whichever list is chosen.
                if(IS_SEARCH) {

                    movie = Constants.vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getSerchMoves().get(POS_MOVE);

                }else if(isGenre) {
                    movie = Constants.vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getGenreMoves().get(POS_MOVE);
                }else {

                    movie = Constants.vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getContentMoves().get(POS_MOVE);

                }
                if (movie != null) {
                    Picasso.with(context).load(movie.getMovie_poster()).into(imgview_poster);
                    txtview_name_movie.setText("" + movie.getMovie_name());
                    // The view is made visible first, so a view hidden earlier is reset before the
                    // checks below.
                    if(txtview_year_movie.getVisibility()!=View.VISIBLE){
                        txtview_year_movie.setVisibility(View.VISIBLE);
                    }
                    // Shows date and genre joined as "2020 / Drama", or whichever one is present;
                    // when both are missing or empty, the line is hidden.
                    if(movie.getRelease_date()!=null && movie.getRelease_date().length()>0 && movie.getGenre()!=null && movie.getGenre().length()>0){
                        txtview_year_movie.setText(""+movie.getRelease_date()+" / "+movie.getGenre());
                    }else if(movie.getRelease_date()!=null && movie.getRelease_date().length()>0){
                        txtview_year_movie.setText(""+movie.getRelease_date());

                    }else if(movie.getGenre()!=null && movie.getGenre().length()>0){
                        txtview_year_movie.setText(movie.getGenre());
                    }else if(txtview_year_movie.getVisibility()==View.VISIBLE){
                        txtview_year_movie.setVisibility(View.GONE);
                    }
                    txtview_imdb_movie.setText("" + movie.getRating());
                    txtview_plot_movie.setText("" + movie.getDescription());
                    // Gives play the initial focus, for remote or D-pad navigation.
                    btn_play.requestFocus();
                    btn_play.requestFocus(0);
                }
                // The series load starts after the header is filled and finishes asynchronously.
                if(POS_VOD==1){
                    getSerise();
                }
            }
        } catch (Exception e) {
           e.printStackTrace();
           finish();
        }
    }
}
