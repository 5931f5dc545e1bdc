/*
 * Shows a browsable grid of video titles for one of three catalogues (movies, series or kids),
 * chosen by the POS_VOD intent extra, with a language picker dialog, a genre list and a search
 * box. The first screen is filled from Constants.vods. Every later change of language, genre,
 * search or page goes through checkCountry, which calls ApiMove and then reloads the grid from
 * Constants.vods in its callback. Handlers must set the shared mode flags, POS_LANG and GENRE_ID
 * before calling checkCountry, because the request and the callback both read them. Tapping a
 * title starts MovieDetailActivity with the current positions and flags.
 */
package com.obverex.fanplayer.activities.moves;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import com.obverex.fanplayer.R;
import com.obverex.fanplayer.activities.MainActivity;
import com.obverex.fanplayer.activities.moves.models.Content;
import com.obverex.fanplayer.activities.moves.models.Genre;
import com.obverex.fanplayer.activities.moves.models.Movie;
import com.obverex.fanplayer.adapters.CatagoryMoveListAdapter;
import com.obverex.fanplayer.adapters.CountryListAdapter2;
import com.obverex.fanplayer.adapters.GridMovieAdapter;
import com.obverex.fanplayer.utils.Constants;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

/**
 * All listeners and API callbacks read and write the fields below, so a flag set in one handler
 * decides what a later checkCountry callback shows.
 */
public class MoveHomeActivity extends Activity {
    int POS_VOD = 0; /// 0=movies, 1 = series, 2=kids
    /**
     * Index into languegs of the selected language. Only the language dialog changes it, and it
     * selects which content lists are shown.
     */
    int POS_LANG = 0;
    /**
     * Selected genre row. It is -1 after a language change, 0 for the "All" row and above 0 for a
     * real genre. The click handler compares against it to detect a second tap on the same row.
     */
    int POS_GENRE = -1;
    /**
     * Sent to ApiMove as the genre id in genre mode and as the search text in search mode, since
     * search() writes the key here.
     */
    String GENRE_ID = "1";
    /**
     * Tapped grid position passed to MovieDetailActivity; each successful load resets it to 0.
     */
    int POS_MOVE = 0;

    ApiMove apiMoves;
    List<Content> languegs = new ArrayList<>();
    List<Genre> catagores;
    List<Movie> moves;
    CatagoryMoveListAdapter catagoryMoveListAdapter;
    GridMovieAdapter gridMovieAdapter;
    Context context;
    Button bt_lang;
    Button bt_search;
    EditText txt_search;
    GridView grid_moves;
    ListView list_cat;
    /**
     * isCountry tracks whether the language dialog is open. isNextGenre asks for the next page of
     * the current genre or search instead of the first. loading blocks repeated paging requests
     * until a callback clears it. isReload makes the next successful load replace the grid adapter
     * instead of only notifying it.
     */
    boolean isCountry, isGenre, isSearch, isNextGenre, loading, isReload;
    AlertDialog dialog;
    CountryListAdapter2 adapter2 = null; /// for country
    /**
     * Request kinds passed to ApiMove. checkCountry picks Search over Genre when both flags are
     * set and otherwise sends 0, the same value as POS_All.
     */
    final int POS_All = 0, POS_Genre = 1, POS_Search = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.move_home_activity);
        context = this;
        hidetitlebar();
        // A failure while reading the extra or building ApiMove is only printed, so the views
        // below are still set up.
        try {
            Intent intent = getIntent();
            if (intent.hasExtra("POS_VOD")) {
                POS_VOD = intent.getIntExtra("POS_VOD", 0);
            }
            apiMoves = new ApiMove(this, POS_VOD);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        grid_moves = findViewById(R.id.grid_moves);
        list_cat = findViewById(R.id.list_cat);
        bt_lang = findViewById(R.id.bt_lang);
        bt_search = findViewById( R.id.bt_search);
        txt_search = findViewById(R.id.txt_search);
        // The hint follows the catalogue; any other POS_VOD keeps the layout's own hint.
        if (POS_VOD == 0) {
            txt_search.setHint("Search movie ...");
        } else if (POS_VOD == 1) {
            txt_search.setHint("Search series ...");
        } else if (POS_VOD == 2) {
            txt_search.setHint("Search kids ...");
        }
        bt_lang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showCountry();
            }
        });
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is ignored, so no request is sent for a blank search.
                if (txt_search.getText().length() > 0) {
                    String key = txt_search.getText().toString();
                    search(key);
                }
            }
        });
        // Without Constants.vods no lists, adapters or grid listeners are set up, and only the
        // language and search buttons are wired.
        if (Constants.vods != null) {
            languegs = Constants.vods.get(POS_VOD).getVod().getContent();
            catagores = Constants.vods.get(POS_VOD).getVod().getGenre();
            if (catagores == null) catagores = new ArrayList<>();
            // The genre list is shown only when the catalogue has genres. In that case an "All
            // <language>" entry with id "0" is inserted at index 0, which the click handler,
            // getCountry and onBackPressed rely on.
            if (catagores.size() > 0) {
                if (list_cat.getVisibility() != View.VISIBLE) {
                    list_cat.setVisibility(View.VISIBLE);
                }
                catagores.add(0, new Genre("0", "All " + languegs.get(POS_LANG).getName()));
            } else {
                if (list_cat.getVisibility() == View.VISIBLE) {
                    list_cat.setVisibility(View.GONE);
                }
            }
            // The first screen shows the plain content list of the first language, because
            // POS_LANG is still 0 here.
            moves = languegs.get(POS_LANG).getContentLanguage().getContentMoves();
            bt_lang.setText("" + languegs.get(POS_LANG).getName());
            //****************************************** list view catagory
            catagoryMoveListAdapter = new CatagoryMoveListAdapter(this, catagores);
            list_cat.setAdapter(catagoryMoveListAdapter);
            list_cat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (i == 0) {
                        // Position 0 is the "All" entry: clears genre, search and paging and
                        // reloads the whole of the language it names, POS_LANG.
                        isReload = true;
                        POS_MOVE = 0;
                        POS_GENRE = -1;
                        isNextGenre = false;

                        isCountry = false;
                        isGenre = false;
                        isSearch = false;
                        catagoryMoveListAdapter.setPosFocus(i);
                        catagoryMoveListAdapter.notifyDataSetChanged();
                        checkCountry();
                    } else {
                        isSearch = false;
                        isGenre = true;
                        isReload = true;
                        // Tapping the selected genre again asks for its next page; tapping another
                        // genre starts at its first page. Example: with POS_GENRE 3, tapping row 3
                        // sets isNextGenre true, while tapping row 4 sets it false and GENRE_ID
                        // becomes row 4's id.
                        if (POS_GENRE == i) {
                            isNextGenre = true;

                        } else {
                            isNextGenre = false;
                        }
                        POS_GENRE = i;
                        if (POS_GENRE > 0) {
                            GENRE_ID = catagores.get(POS_GENRE).getGenre_id();
                        }

                        catagoryMoveListAdapter.setPosFocus(i);
                        catagoryMoveListAdapter.notifyDataSetChanged();
                        checkCountry();
                    }

                }
            });
            //****************************************** list view grid
            gridMovieAdapter = new GridMovieAdapter(context, moves);
            grid_moves.setAdapter(gridMovieAdapter);
            grid_moves.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Highlights the tapped tile before the detail screen opens.
                    gridMovieAdapter.setmPosition(i);
                    gridMovieAdapter.notifyDataSetChanged();
                    POS_MOVE = i;

                    // Tapping the last tile also sends a paging request, for the next genre page
                    // in genre mode. The detail screen still opens afterwards with POS_MOVE set to
                    // the tapped index.
                    if (i == moves.size() - 1) {
                        if (isGenre) {
                            isNextGenre = true;

                        }
                        checkCountry();
                    }
                    getMove();
                }
            });

            // From API 23 paging is driven by scrolling. Older versions use item selection, which
            // pages when the selection reaches the last position.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                grid_moves.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                        // Paging trigger: when the last item is visible, one more request is sent.
                        // loading blocks repeats until the request's callback resets it.
                        if (grid_moves.getLastVisiblePosition() == moves.size() - 1) {
                            if (loading) {
                            } else {
                                loading = true;
                                if (isSearch) {
                                    // Unlike the selection listener below, this one also pages
                                    // search results.
                                    isNextGenre = true;
                                }
                                if (isGenre) {
                                    isNextGenre = true;

                                }
                                checkCountry();
                            }
                        }
                    }
                });
            } else {
                grid_moves.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Example: with 20 titles, selecting position 19 sends one request if none
                        // is pending.
                        if (position == moves.size() - 1) {
                            if (loading) {
                            } else {
                                loading = true;
                                if (isGenre) {
                                    isNextGenre = true;

                                }

                                checkCountry();
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

        }
    }

    private int currentApiVersion;
    /**
     * On API 19 and above, hides the status and navigation bars in sticky immersive mode. Whenever
     * the system reports that the fullscreen flag was cleared, the same flags are applied again,
     * so the bars are hidden again after they appear.
     */
    public void hidetitlebar() {
        currentApiVersion = Build.VERSION.SDK_INT;
        final int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;

        if (currentApiVersion >= Build.VERSION_CODES.KITKAT)
        {

            getWindow().getDecorView().setSystemUiVisibility(flags);

            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
                    {
                        decorView.setSystemUiVisibility(flags);
                    }
                }
            });
        }
    }

    /**
     * Builds the same immersive flags as hidetitlebar, except SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.
     */
    private int hideSystemBars() {
        return View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
    }

    /**
     * Switches to search mode and requests the first page of results for key; the text box is
     * cleared only after the request is started. isGenre is left unchanged, but checkCountry tests
     * isSearch first, so with both set pos_request is POS_Search (2) and the grid shows the search
     * list.
     */
    private void search(String key) {
        isSearch = true;
        isReload = true;
        isNextGenre = false;
        GENRE_ID = key; /// get key search
        checkCountry();
        txt_search.setText("");

    }

    /**
     * Passes the current catalogue, language, genre row, tapped position and mode flags to
     * MovieDetailActivity as intent extras, under the keys used here.
     */
    private void getMove() {

        Intent intent = new Intent(context, MovieDetailActivity.class);
        intent.putExtra("POS_VOD", POS_VOD);
        intent.putExtra("POS_LANG", POS_LANG);
        intent.putExtra("POS_GENRE", POS_GENRE);
        intent.putExtra("POS_MOVE", POS_MOVE);
        intent.putExtra("IS_GENRE", isGenre);
        intent.putExtra("IS_SEARCH", isSearch);
        startActivity(intent);
    }

    /**
     * Toggles the language dialog. When isCountry is false it builds and shows the list of
     * language names; otherwise it dismisses the open dialog and clears the flag.
     */
    private void showCountry() {
        if (isCountry == false) {
            isCountry = true;/// on dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.custom_menu, null);
            builder.setView(view);
            // Back does not cancel a non-cancelable dialog, so the key listener and the close
            // button below dismiss it and reset isCountry themselves.
            builder.setCancelable(false);
            dialog = builder.create();
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            ListView list_menu = view.findViewById(R.id.list_menu);
            Button close_menu = view.findViewById(R.id.close_menu);

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (event.getKeyCode()) {
                            case KeyEvent.KEYCODE_BACK:
                                isCountry = false;/// off dialog
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                break;
                        }

                    }

                    // Returning false leaves the key event unconsumed after the dialog is
                    // dismissed.
                    return false;

                }
            });

            // Rows keep the order of languegs, so a tapped row index can be stored directly as
            // POS_LANG.
            List<String> menus = new ArrayList<>();
            for (int i = 0; i < languegs.size(); i++) {
                String name = languegs.get(i).getName();
                menus.add("" +name);
            }

            adapter2 = new CountryListAdapter2(this, menus);
            list_menu.setAdapter(adapter2);
            list_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    POS_LANG = i;
                    getCountry();
                }
            });
            close_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isCountry = false;/// off dialog
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        } else { /// off dialog
            isCountry = false;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    //*************************************************** choose country
    private void getCountry() {
        /// for Genre
        isReload = true;
        // Applies a language choice by clearing every mode. checkCountry then sends request kind 0
        // for the language's first page, and isReload makes the grid take a new adapter.
        POS_MOVE = 0;
        POS_GENRE =-1;
        isNextGenre = false;

        isCountry = false;
        isGenre = false;
        isSearch = false;
        //**************************** genre
        if (catagores != null && catagores.size() > 0) {
            // Renames the "All" row to the new language; it is at index 0 because onCreate
            // inserted it there.
            catagores.get(0).setGenre_name("All " + languegs.get(POS_LANG).getName());
            list_cat.smoothScrollToPosition( 0);
            catagoryMoveListAdapter.notifyDataSetChanged();
        }
        //**************************** country
        if (adapter2 != null) {
            // Highlights the chosen language in the dialog list, if the dialog was ever built.
            adapter2.setPosChannel(POS_LANG);
        }
        // Closes the dialog after a choice. isCountry was already reset above, so the next button
        // press opens it again.
        if (dialog != null) {
            dialog.dismiss();
        }
        //*********************************
        checkCountry();
    }

    //*************************************************** change country
    private void checkCountry() {
        // Each catalogue has its own ApiMove call but uses the same rule for the request kind and
        // the same list choice in the callback. Example: with isGenre true and isSearch false,
        // pos_request is 1 with GENRE_ID as the genre id, and after success the grid shows
        // getGenreMoves of POS_LANG.
        try {
            if (POS_VOD == 0) {
                int pos_request = 0;
                if (isSearch) {
                    pos_request = POS_Search;
                } else if (isGenre) {
                    pos_request = POS_Genre;
                }
                apiMoves.getMovesLanguage(POS_LANG, pos_request, GENRE_ID,  isNextGenre, new ApiMove.MyCallback() {
                    @Override
                    public void onSusses(String result) {
                        // The result string is not used; the lists are read again from
                        // Constants.vods, and loading is cleared only inside this check.
                        if (Constants.vods != null) {
                            loading = false;
                            POS_MOVE = 0;
                            languegs = Constants.vods.get(POS_VOD).getVod().getContent();
                            if (isSearch) {
                                moves = languegs.get(POS_LANG).getContentLanguage().getSerchMoves();
                            } else if (isGenre) {
                                moves = languegs.get(POS_LANG).getContentLanguage().getGenreMoves();
                            } else {
                                moves = languegs.get(POS_LANG).getContentLanguage().getContentMoves();
                            }
                            // A null list stops here, so the current grid stays and isReload stays
                            // set for the next load.
                            if (moves == null) return;
                            bt_lang.setText(""+languegs.get(POS_LANG).getName());
                            // Only the movies branch refreshes the genre list and moves focus to
                            // the grid.
                            catagoryMoveListAdapter.notifyDataSetChanged(); /// for change country and change genre
                            // Without isReload the current adapter is only notified. This is the
                            // path paging requests take, because the paging handlers never set
                            // isReload.
                            if (isReload) {
                                gridMovieAdapter = new GridMovieAdapter(context, moves);
                                grid_moves.setAdapter(gridMovieAdapter);
                                isReload = false;
                            }
                            gridMovieAdapter.notifyDataSetChanged();
                            grid_moves.requestFocus();
                        }
                    }
                    @Override
                    public void onFailed(String message) {
                        loading = false;
                    }

                    @Override
                    public void onFailedHost(String message) {
                        // Only a host failure is reported; onFailed is not.
                        loading = false;
                        Toast.makeText(context,"Cannot Load More Data" , Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (POS_VOD == 1) {
                int pos_request = 0;
                if (isSearch) {
                    pos_request = POS_Search;
                } else if (isGenre) {
                    pos_request = POS_Genre;
                }
                // Series follow the same flow as movies, without refreshing the genre list or
                // moving focus.
                apiMoves.getSericeLanguage(POS_LANG, pos_request,  GENRE_ID,  isNextGenre, new ApiMove.MyCallback() {
                    @Override
                    public void onSusses(String result) {
                        if (Constants.vods != null) {
                            loading = false;
                            POS_MOVE = 0;
                            languegs = Constants.vods.get(POS_VOD).getVod().getContent();
                            if (isSearch) {
                                moves = languegs.get(POS_LANG).getContentLanguage().getSerchMoves();
                            } else if (isGenre) {
                                moves = languegs.get(POS_LANG).getContentLanguage().getGenreMoves();
                            } else {
                                moves = languegs.get(POS_LANG).getContentLanguage().getContentMoves();
                            }
                            if (moves == null) return;
                            bt_lang.setText(""+languegs.get(POS_LANG).getName());
                            if (isReload) {
                                gridMovieAdapter = new GridMovieAdapter(context, moves);
                                grid_moves.setAdapter(gridMovieAdapter);
                                isReload = false;
                            }
                            gridMovieAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        loading = false;
                    }

                    @Override
                    public void onFailedHost(String message) {
                        loading = false;
                        // Shows the host failure message with a ":" prefix, unlike the fixed text
                        // used for movies.
                        Toast.makeText(context,":" +message , Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (POS_VOD == 2) {
                int pos_request = 0;
                if (isSearch) {
                    pos_request = POS_Search;
                } else if (isGenre) {
                    pos_request = POS_Genre;
                }
                // Kids content follows the same flow as series.
                apiMoves.getKidsLanguage(POS_LANG, pos_request,  GENRE_ID,  isNextGenre, new ApiMove.MyCallback() {
                    @Override
                    public void onSusses(String result) {
                        if (Constants.vods != null) {
                            loading = false;
                            POS_MOVE = 0;
                            languegs = Constants.vods.get(POS_VOD).getVod().getContent();
                            if (isSearch) {
                                moves = languegs.get(POS_LANG).getContentLanguage().getSerchMoves();
                            } else if (isGenre) {
                                moves = languegs.get(POS_LANG).getContentLanguage().getGenreMoves();
                            } else {
                                moves = languegs.get(POS_LANG).getContentLanguage().getContentMoves();
                            }
                            if (moves == null) return;
                            bt_lang.setText(""+languegs.get(POS_LANG).getName());
                            if (isReload) {
                                gridMovieAdapter = new GridMovieAdapter(context, moves);
                                grid_moves.setAdapter(gridMovieAdapter);
                                isReload = false;
                            }
                            gridMovieAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        loading = false;
                    }

                    @Override
                    public void onFailedHost(String message) {
                        loading = false;
                        Toast.makeText(context,":" +message , Toast.LENGTH_SHORT).show();
                    }
                });

            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves search or genre mode for the "All" view of the current language; only
        // from that view does it open MainActivity and finish. POS_GENRE is set to 0 to highlight
        // the "All" row, and getCountry then sets it to -1.
        if (isSearch || isGenre) {
            isSearch =false;
            isGenre =false;
            POS_GENRE = 0;
            list_cat.smoothScrollToPosition( POS_GENRE);
            catagoryMoveListAdapter.setPosFocus(POS_GENRE);
            catagoryMoveListAdapter.notifyDataSetChanged();
            getCountry();
        } else {

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
