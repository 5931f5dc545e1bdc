/*
 * Plays live HLS channels full screen and lets the user browse them with a remote, touch gestures
 * or dialogs. Channel data comes from the static hostValidateData. The user picks a category from
 * a five-column grid or a sub-language list, then getCountry loads that category's channels
 * through Api. initializePlayer turns the channel at posChannel into a stream URL and starts a
 * fresh ExoPlayer. Mode flags shared by most methods decide which channel list posChannel indexes,
 * checked in the order favorites, type filter, sub-language, then the full category list.
 * Favorites persist in shared preferences, and dialogs cover account info, account renewal, type
 * filtering, search and a time-shift replay handed to NewPlayerActivity.
 */
package com.obverex.fanplayer.activities.on;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.textfield.TextInputEditText;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.obverex.fanplayer.R;
import com.obverex.fanplayer.activities.MainActivity;
import com.obverex.fanplayer.activities.NewPlayerActivity;
import com.obverex.fanplayer.adapters.ChannelListAdapter;
import com.obverex.fanplayer.adapters.CountryListAdapter;
import com.obverex.fanplayer.adapters.CountrySubListAdapter;
import com.obverex.fanplayer.adapters.MenuListAdapter;
import com.obverex.fanplayer.adapters.SearchListAdapter;
import com.obverex.fanplayer.api.Api;
import com.obverex.fanplayer.api.ApiClient;
import com.obverex.fanplayer.api.timezone.TimeZone;
import com.obverex.fanplayer.models.ChannelModel;
import com.obverex.fanplayer.models.CountryModel;
import com.obverex.fanplayer.models.Favs;
import com.obverex.fanplayer.models.HostValidateData;
import com.obverex.fanplayer.models.SubLanguage;
import com.obverex.fanplayer.models.Time;
import com.obverex.fanplayer.utils.MCrypt;
import com.obverex.fanplayer.utils.Utils;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the click, category, sub-language and player event listener, so those
 * callbacks act directly on the shared fields below.
 */
public class OnHomeActivity extends AppCompatActivity implements View.OnClickListener, CountryListAdapter.OnItemClickListner, CountrySubListAdapter.OnItemClick,
                                                                        Player.EventListener{
    /**
     * One cookie store for the process that keeps cookies only from the server that set them;
     * onCreate installs it as the default CookieHandler, so connections that consult the default
     * handler, such as HttpURLConnection, share it.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER;
    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
    /**
     * Circular volume meter on a 0–100 scale, showing the music stream volume as a percentage of
     * its maximum.
     */
    ArcProgress bar;
    Api api;
    AudioManager audio;
    ChannelListAdapter adapter;
    CountryListAdapter countryAdapter;
    CountrySubListAdapter countrysubAdapter;
    SearchListAdapter adapterSearch;
    /**
     * vol_lay holds the volume meter and controller_lay the channel info bar; both are hidden by
     * the shared timer in startTimerInfo.
     */
    LinearLayout controller_lay, vol_lay, lay_list,lay_country;
    TextView controller_title,controller_lang,txt_country,txt_controll,txt_type,txt_verion2,txt_number,txt_message_update;
    PlayerView playerView;
    SimpleExoPlayer player;
    List<String> lisType;
    Button bt_lang, bt_all,bt_info,bt_update,bt_show_fav,bt_type,bt_search;
    ImageView img_country;
    ListView list_channels,list_Search;
    RecyclerView list_country ,list_sub_country;
    float init_x, init_y;
    /**
     * Times of the first and second tap, used by onTouchEvent to detect a double tap within 300
     * ms.
     */
    private long firstClick,lastClick;
     /**
      * posChannel indexes the active channel list (see getUrl for the order of lists), posCountry
      * indexes categorys, pos_sub_country indexes allsubLanguage, curetPOS is the row last
      * highlighted in list_channels, and POS_TYPE is the chosen entry of lisType, where 0 means no
      * type filter.
      */
     int posChannel, posCountry,
            curetPOS,pos_sub_country, POS_Search,POS_TYPE;
    /**
     * Seconds left on the channel-number entry countdown run by startTimerGo.
     */
    int maxTime2 = 0;
    private int count;
    /**
     * isRunning2 and isRunning are true while the number-entry and info-bar tickers have a pending
     * run, so a restart only resets the countdown instead of posting a second ticker.
     */
    private boolean isRunning2 = false;
    private boolean isRunning = false;
     /**
      * isCountry is true while the category panel has focus; isfade is true while the channel list
      * is slid away; isFav, isType and isSub select the filtered list in use; isInfo, isTypeShow
      * and isSearch track open dialogs; isSubLang marks a category whose channels are chosen
      * through sub-languages.
      */
     boolean isMenu,isAllChannels,isType,isInfo,isTypeShow,isfade,isFav,isSub ,isSearch,isSubLang;
    boolean isCountry = true;
    /**
     * Created by initPlayer and read by playChannel to build the HLS source, so it must be set
     * before playChannel builds the media source.
     */
    DataSource.Factory dataSourceFactory;
    private int currentApiVersion;
    AlertDialog dialog;
    /**
     * Stream URL built by getUrl for the current channel and consumed by playChannel.
     */
    String contentUri;
    String message;
    /**
     * Channel number typed on the remote, 1-based; gotoChannel re-reads it from the on-screen text
     * before use.
     */
    int NO_goto;
    /**
     * Derived lists: favorites of the view on screen, channels of the chosen type, channels of the
     * chosen sub-language, and search results. The favorites, type and search lists hold the same
     * ChannelModel objects as the lists they were filtered from, so a favorite flag set through
     * one shows in the other.
     */
    List<ChannelModel> channells_fav = new ArrayList<>(),
            channel_type=new ArrayList<>(),
            channel_sub=new ArrayList<>(),
            listSearch = new ArrayList<>();

    TextInputEditText txt_code;
    Bitmap bitmap;
    private TextView all_channel;
    /**
     * Mains List init
     **/
    List<ChannelModel> channells = new ArrayList<>();
    /**
     * Created with each player in initPlayer and cleared in releasePlayer.
     */
    DefaultTrackSelector trackSelector;
    /**
     * Categories from the host data, replaced by each successful getCountry; indexed by
     * posCountry.
     */
    List<CountryModel> categorys;
    /**
     * Stored parameter passed to TimeZone when asking for the current time.
     */
    String getTime;


    /**
     * Saved favorites object, read from and written to the "favorites5" preference key.
     */
    Favs favs;
    /**
     * Favorite channels, stored as the string form of each ChannelModel order value.
     */
    List<String> listfavs = new ArrayList<>();
    private static final String TAG = "OnHomeActivity";

    /**
     * Sub-language entries from the host data; allsubLanguage is the list that key navigation and
     * changeSubLang index.
     */
    List<SubLanguage> allsubLanguage = new ArrayList<>(),
    subLanguage = new ArrayList<>();

    /**
     * Must be set before this activity starts. When it is null the panels stay empty, categorys
     * stays null and initializePlayer returns without playing.
     */
    public static HostValidateData hostValidateData;
    /**
     * Combined category used when isAllChannels is set; its channels and types replace those of a
     * single category.
     */
    CountryModel categorysall;


    /**
     * Wires views and click listeners, restores the stored time-shift values, sets the volume
     * meter from the current stream volume and fills the category and sub-language panels from
     * hostValidateData, then loads saved favorites.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaced only when a different handler is installed, so recreating the activity keeps
        // the same cookie store.
        CookieHandler currentHandler = CookieHandler.getDefault();
        if (currentHandler != DEFAULT_COOKIE_MANAGER)
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);

        setContentView(R.layout.on_activity_home);
        api = new Api(this);
        // Stored values for time shift: the TimeZone parameter, the replay window in seconds and
        // the last known UTC time, used when the time response is unsuccessful.
        getTime = Utils.readString(this,"getGetTime");
        recordTime = Utils.readint(this, "recordTime");
        currentTimeUTC = Utils.readLong(this, "CurrentTimeUTC");




        // Enters immersive full screen, hiding the status and navigation bars.
        hidetitlebar();
        txt_verion2 = findViewById(R.id.txt_verion2);
        img_country = findViewById(R.id.img_country);
        lay_list = findViewById(R.id.lay_list);
        vol_lay = findViewById(R.id.volumn_lay);
        list_channels = findViewById(R.id.list_channels);
        list_country = findViewById(R.id.list_country);
        list_sub_country = findViewById(R.id.list_sub_country);
        lay_country = findViewById(R.id.lay_country);
        controller_lay = findViewById(R.id.controller_lay);
        controller_lang = findViewById(R.id.controller_lang);
        bar = findViewById(R.id.bar);
        playerView = findViewById(R.id.playerView);
        all_channel = findViewById(R.id.all_channel);
        list_channels = findViewById(R.id.list_channels);
        txt_number = findViewById(R.id.txt_number);
        txt_type = findViewById(R.id.txt_type);
        controller_title = findViewById(R.id.controller_title);
        txt_country = findViewById(R.id.txt_country);
        txt_controll = findViewById(R.id.txt_controll);
        bt_lang = findViewById(R.id.bt_lang);
        bt_all = findViewById(R.id.bt_all);
        bt_info = findViewById(R.id.bt_info);
        bt_update = findViewById(R.id.bt_update);
        bt_show_fav = findViewById(R.id.bt_show_fav);
        bt_type = findViewById(R.id.bt_type);
        bt_search = findViewById(R.id.bt_search);
        txt_controll.setOnClickListener(this);
        bt_all.setOnClickListener(this);
        bt_lang.setOnClickListener(this);
        bt_info.setOnClickListener(this);
        bt_update.setOnClickListener(this);
        bt_show_fav.setOnClickListener(this);
        bt_type.setOnClickListener(this);
        bt_search.setOnClickListener(this);
        txt_verion2.setText("VERSION : 3.2");

        timeShiftButton = findViewById(R.id.timeShift);
        // The button's visibility is set per channel by setTimeShiftUrl; clicking it runs the same
        // replay path as the rewind key.
        timeShiftButton.setOnClickListener(view -> goToTimeShift());


        //************ SET VOLUME*/

        bar.setUnfinishedStrokeColor(ContextCompat.getColor(this, R.color.vol_color_1));
        bar.setFinishedStrokeColor(ContextCompat.getColor(this, R.color.vol_color));
        bar.setStrokeWidth(Utils.dp2px(this, 8));
        // The audio service supplies the music stream levels shown by the meter and changed by
        // volumeUp and volumeDown.
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        bar.setMax(100);
        int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Volume as a percentage: for example stream volume 7 of a maximum 15 gives 7 / 15 × 100 =
        // 46.67, shown as 46.
        double curpro = ((double) audio.getStreamVolume(AudioManager.STREAM_MUSIC) / (double) maxVolume) * 100;
        bar.setProgress((int) curpro);
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Without host data the adapters are never created, which the gotoPos methods tolerate
        // through their catch blocks.
        if (hostValidateData != null) {
            categorys = hostValidateData.getCategory();
            allsubLanguage = hostValidateData.getSub_language();
            subLanguage = hostValidateData.getSub_language();
            // isSubLang and isSub are still false here, so showIsSub shows and focuses the country
            // grid and releases any player.
            showIsSub();
            countryAdapter = new CountryListAdapter(this, categorys);
            list_country.setAdapter(countryAdapter);
            // OnItemClickListner treats a loope value of 1 as a category pick from this grid.
            countryAdapter.setOnItemClickListner(this, 1);


            countrysubAdapter = new CountrySubListAdapter(this, subLanguage,this);
            list_sub_country.setAdapter(countrysubAdapter);
            countrysubAdapter.setOnItemClick(this);
        }

        /*** LIST CHANNEL**/
        list_channels.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Tracks the highlighted row so the favorite keys and the wrap-around checks below
                // act on it.
                curetPOS = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        list_channels.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Outside the category panel, releasing any of these four key codes toggles the
                // favorite of the highlighted row and consumes the event.
                if (!isCountry) {
                    if (event.getAction() == KeyEvent.ACTION_UP &&
                            (event.getKeyCode() == 134
                                    || event.getKeyCode() == 10006
                                    || event.getKeyCode() == 2018
                                    || event.getKeyCode() == 301))
                    {
                        isflterFav(curetPOS);
                        return true;
                    }
                }

                // Wraps focus: up on row 0 jumps to the last row, down on the last row jumps to
                // row 0. The event is consumed so the ListView does not also move.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                        int subposChannel = list_channels.getSelectedItemPosition();
                        if (curetPOS == subposChannel && curetPOS == 0) {
                            list_channels.setSelection(list_channels.getCount() - 1);
                            list_channels.requestFocus();
                            list_channels.requestFocus(list_channels.getCount() - 1);
                            return true;
                        }
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        int subposChannel = list_channels.getSelectedItemPosition();
                        if (curetPOS == subposChannel && curetPOS >= list_channels.getCount() - 1) {
                            list_channels.setSelection(0);
                            list_channels.requestFocus();
                            list_channels.requestFocus(0);
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        list_channels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking a different row switches to that channel; clicking the row already
                // playing slides the list away and shows the channel info bar instead.
                boolean isSelected = posChannel == position;
                if (!isSelected) {
                    posChannel = position;
                    list_channels.setItemChecked(posChannel, true);
                    list_channels.setSelection(posChannel);
                    adapter.setPosChannel(posChannel);
                    initializePlayer();
                } else {
                    showinfoCh();
                    animateView(lay_list);
                }
                adapter.notifyDataSetChanged();

            }
        });

        // The channel list starts with focus so remote keys reach its key listener.
        list_channels.requestFocus();

        // Favorites are loaded before any category is opened, so getCountry can mark them.
        getFavs();
    }

    /**
     * Seconds before the info bar and volume meter hide; reset to 6 on every show, channel step or
     * volume change.
     */
    int maxTime = 6;
    boolean isStart = true;
    /**
     * Separate handlers for the number-entry ticker and the info-bar ticker, so each countdown
     * runs on its own.
     */
    Handler mHandler2 = new Handler();
    Handler mHandler = new Handler();
    Runnable mTicker;
    Runnable mTicker2;
    /**
     * Column count of the category and sub-language grids; up and down keys move by this many
     * entries.
     */
    int num_country = 5;

    /**
     * UTC time in seconds, updated from the time service before a replay.
     */
    long currentTimeUTC;
    String timeShiftUrl;
    /**
     * Replay window in seconds; onCreate overwrites this initial value with the stored one.
     */
    int recordTime = 86400; //60sec*60min*24hr === 24hr
    Button timeShiftButton;
    /**
     * Channel whose time-shift URL is used; set by getUrl and checked by the rewind key.
     */
    ChannelModel currentChannelModel;

    /**
     * Asks TimeZone for the current time, falls back to the stored currentTimeUTC when the
     * response is not successful, and opens NewPlayerActivity at a start time one replay window
     * back. For example, a time of 200000 with recordTime 86400 asks setTimeShiftUrl for a URL
     * starting at 113600 and lasting 86400 seconds. A network failure leaves the screen as it is.
     */
    private void goToTimeShift() {
        TimeZone.INSTANCE.getTimeZone(getTime).enqueue(new Callback<Time>() {
            @Override
            public void onResponse(Call<Time> call, Response<Time> response) {
                // An unsuccessful reply keeps the previous currentTimeUTC rather than aborting.
                if (response.isSuccessful()){
                    currentTimeUTC = response.body().getTime();
                }
                // Rebuilds timeShiftUrl with the replay start; getUrl had built it with the
                // current time.
                setTimeShiftUrl(currentChannelModel,currentTimeUTC - recordTime,recordTime);
                if (timeShiftUrl != null && !timeShiftUrl.isEmpty()) {
                    Intent intent = new Intent(OnHomeActivity.this, NewPlayerActivity.class);
                    intent.putExtra("url_video", timeShiftUrl);
                    intent.putExtra("url_sub", "");
                    intent.putExtra("isTimeShift", true);
                    startActivity(intent);
                }
                Log.d(TAG, "onResponse: "+timeShiftUrl);
            }

            @Override
            public void onFailure(Call<Time> call, Throwable t) {

            }
        });

    }

    /**
     * Resets the favorite, type and sub-language filters, then asks Api for the channels of
     * posCountry, or of all channels when isAllChannels is set. The reply marks saved favorites,
     * then either shows the channel list and starts the first channel or, for a sub-language
     * category, switches the panel to the sub-language list. The result arrives asynchronously, so
     * posChannel and the lists change only inside the callback.
     */
    private void getCountry() {
        isFav = false;
        isType = false;
        isSub = false;
        POS_TYPE = 0;
        txt_type.setText("All");
        /**CHECK IF CATEGOTY COUNTRY OR ALL CHANNEL*/
        api.getDataChannels(posCountry, hostValidateData, isAllChannels, new Api.CalbackChannels() {
            @Override
            public void onSusses(HostValidateData hostValidateData) {

                // Replaces categorys with the fresh data, so later lookups by posCountry use it.
                categorys = hostValidateData.getCategory();
                categorysall =  hostValidateData.getCategoryall();
                /**SET FAV TO OBJECT*/
                if (!isAllChannels) {
                    // Marks a channel as favorite when its order, as a string, equals any saved
                    // entry; a nested scan of channels against saved favorites.
                    if (listfavs != null && listfavs.size() > 0) {
                        for (int g = 0; g < categorys.get(posCountry).getChannels().size(); g++) {
                            for (int i = 0; i < listfavs.size(); i++) {
                                if (listfavs.get(i).equals("" + categorys.get(posCountry).getChannels().get(g).getOrder())) {
                                    categorys.get(posCountry).getChannels().get(g).setFav_1(true);
                                }
                            }
                        }
                    }
                    // A category whose sub value is 1 is browsed through sub-languages; the header
                    // then shows the current sub-language name and flag.
                    isSubLang = categorys.get(posCountry).getSub() == 1;
                    if (isSubLang){
                        txt_country.setText("" + allsubLanguage.get(pos_sub_country).getLanguage_name());
                        // An exception while reading the sub-language flag is printed and leaves
                        // the previous image in place.
                        try {
                            if (allsubLanguage.get(pos_sub_country).getFlag().length() > 0) {
                                Glide.with(OnHomeActivity.this).load(allsubLanguage.get(pos_sub_country).getFlag()).into(img_country);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    else{
                        txt_country.setText("" + categorys.get(posCountry).getLang());
                        if (categorys.get(posCountry).getFlag() != null) {
                            if (categorys.get(posCountry).getFlag().length() > 0) {
                                Glide.with(OnHomeActivity.this).load(categorys.get(posCountry).getFlag()).into(img_country);
                            }
                        }
                    }

                } else {
                    if (listfavs != null && listfavs.size() > 0) {
                        for (int g = 0; g < categorysall.getChannels().size(); g++) {
                            for (int i = 0; i < listfavs.size(); i++) {
                                if (listfavs.get(i).equals("" + categorysall.getChannels().get(g).getOrder())) {
                                    categorysall.getChannels().get(g).setFav_1(true);
                                }
                            }
                        }
                    }
                    isSubLang = false;
                    txt_country.setText("All Channels");
                    if (categorysall.getFlag() != null) {
                        if (categorysall.getFlag().length() > 0){
                        Glide.with(OnHomeActivity.this).load(categorysall.getFlag()).into(img_country);
                    }
                }
                }


                // A newly loaded list starts from its first channel.
                posChannel = 0;

                // Regular categories pick their type list and channels, show the list, focus the
                // first row and start playback.
                if (!isSubLang){
                    if (isAllChannels) {
                        lisType = categorysall.getTypes();
                    } else {
                        lisType = categorys.get(posCountry).getTypes();
                    }

                    if (isAllChannels == true) {
                        channells = categorysall.getChannels();
                        Log.d(TAG, "onSusses: Hererrrerere");
                    } else {
                        channells = categorys.get(posCountry).getChannels();
                    }
                /**Set Adapter and Select Item*/
                    adapter = new ChannelListAdapter(OnHomeActivity.this, channells);
                    adapter.setPosCountry(posCountry);


                    // hideCountry clears isCountry, so key handling switches from grid navigation
                    // to channel mode.
                    isSubLang = false;
                    hideCountry();
                    adapter.setPosChannel(posChannel);
                    list_channels.setAdapter(adapter);

                    list_channels.setSelection(posChannel);
                    list_channels.requestFocus();
                    list_channels.requestFocus(posChannel);

                    initializePlayer();
                }else{
                    // Sub-language categories stay in the panel: the sub-language list gets focus
                    // and waits for a choice, which changeSubLang handles. showIsSub also releases
                    // the player.
                    isCountry = true;
                    countrysubAdapter = new CountrySubListAdapter(OnHomeActivity.this, allsubLanguage,OnHomeActivity.this);
                    list_sub_country.setAdapter(countrysubAdapter);
                    countrysubAdapter.notifyDataSetChanged();
                    showIsSub();
                }

            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(OnHomeActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailedHost(String msg) {
                Toast.makeText(OnHomeActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGotoLogin(String message) {
            }

            @Override
            public void onUpdate(String message) {
            }
        });

    }

    /**
     * Leaves the category panel: clears isCountry so dispatchKeyEvent stops moving the grid, and
     * hides the panel if it is shown.
     */
    private void hideCountry() {
        isCountry = false;
        if (lay_country.getVisibility() == View.VISIBLE) {
            lay_country.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the saved favorites, replacing a missing object or list with empty ones. If reading
     * throws, an empty list is saved back so the next read finds a valid object.
     */
    private void getFavs() {
        try {
            favs = Utils.getSavedObjectFromPreference(this, "favorites5", Favs.class);
            if (favs == null) {
                favs = new Favs();
            }
            // Read once before the null check and again after, so listfavs ends up pointing at the
            // list held by favs.
            listfavs = favs.getList();
            if (favs.getList() == null) {
                favs.setList(new ArrayList<>());
            }
            listfavs = favs.getList();
        } catch (Exception e) {
            e.printStackTrace();
            favs = new Favs();
            favs.setList(new ArrayList<>());
            Utils.saveObjectToSharedPreference(this, "favorites5", favs);
        }
    }

    /**
     * Toggles the favorite mark of row curetPOS in the list on screen and saves the updated order
     * list. For example, with saved entries "12" and "40", toggling a channel with order 40
     * removes "40" and clears its flag; in the favorites view the row also leaves channells_fav. A
     * row index of -1, the ListView value for no selection, is ignored.
     */
    private void isflterFav(int curetPOS) {
        if (curetPOS == -1) {
            return;
        }

        boolean isCheck = false;
        ChannelModel channelModel = null;
        if (isFav) {
            // The row is looked up in the same order as elsewhere: favorites, then type, then
            // sub-language, then the full list.
            if (channells_fav.size() > curetPOS) {
                channelModel = channells_fav.get(curetPOS);
            }
        }
        else if (isType) {
            if (channel_type.size() > curetPOS) {
                channelModel = channel_type.get(curetPOS);
            }
        }
        else{
            if (isSub) {
                if (channel_sub.size() > curetPOS) {
                    channelModel = channel_sub.get(curetPOS);
                }
            } else {
                if (channells.size() > curetPOS) {
                    channelModel = channells.get(curetPOS);
                }
            }
        }

        // With no favorites object loaded, the list starts with this channel.
        if (favs == null) {
            listfavs = new ArrayList<>();
            listfavs.add("" + channelModel.getOrder());
            favs = new Favs();
            favs.setList(listfavs);
        }


        listfavs = favs.getList();

        // Linear search for the channel's order string; positi keeps its index for the removal
        // below.
        int positi = 0;
        for (int i = 0; i < listfavs.size(); i++) {
            if (favs.getList().get(i).equals("" + channelModel.getOrder())) {
                isCheck = true;
                positi = i;
                break;
            }
        }

        // Present means remove, absent means add, so repeated presses alternate.
        if (isCheck) {
            listfavs.remove(positi);
            // the row's channel is the same object in the category's list
            channelModel.setFav_1(false);
            // In the favorites view the row disappears from the list on screen.
            if (isFav) {
                channells_fav.get(curetPOS).setFav_1(false);
                channells_fav.remove(curetPOS);
            }
            else{
            if (isType) {
                channel_type.get(curetPOS).setFav_1(false);
            }else{
                if(isSub) {
                    channel_sub.get(curetPOS).setFav_1(false);
                }else {
                    channells.get(curetPOS).setFav_1(false);
                }
            }}

        } else {
            channelModel.setFav_1(true);
            listfavs.add("" + channelModel.getOrder());

            if (isFav) {
                channells_fav.get(curetPOS).setFav_1(true);
            }
            else {
                if (isType) {
                    channel_type.get(curetPOS).setFav_1(true);
                }else{
                    if (isSub) {
                        channel_sub.get(curetPOS).setFav_1(true);
                    }else {
                        channells.get(curetPOS).setFav_1(true);
                    }
                }

            }
        }
        // A fresh Favs wraps the list before saving under "favorites5", the key getFavs reads.
        favs = new Favs();
        favs.setList(listfavs);
        Utils.saveObjectToSharedPreference(this, "favorites5", favs);
        adapter.notifyDataSetChanged();
    }

    /**
     * Toggles the favorites-only view; ignored while the category panel has focus. Turning it on
     * copies every flagged channel of the list shown (type, sub-language or full) into
     * channells_fav; turning it off puts a new adapter on that list again.
     */
    private void flterFAVS() {
        if (isCountry) {
            return;
        }

        channells_fav = new ArrayList<>();
        if (isFav) {
            isFav = false;
            if (isType) {
                adapter = new ChannelListAdapter(OnHomeActivity.this, channel_type);
                list_channels.setAdapter(adapter);
            } else {

                if (isSub) {
                    adapter = new ChannelListAdapter(OnHomeActivity.this, channel_sub);
                    list_channels.setAdapter(adapter);
                }
                else{
                    adapter = new ChannelListAdapter(OnHomeActivity.this, channells);
                    list_channels.setAdapter(adapter);
            }}
        } else {
            isFav = true;

            List<ChannelModel> listchanel;
            if (isType) {
                listchanel = channel_type;
            }else{
                if (isSub) {
                    listchanel = channel_sub;
                }else{
                    listchanel = channells;
                }
            }

            // Keeps list order, so favorites appear in the same order as in the source list.
            for (int g = 0; g < listchanel.size(); g++) {
                if (listchanel.get(g).isFav_1()) {
                    channells_fav.add(listchanel.get(g));
                }
            }
            adapter = new ChannelListAdapter(OnHomeActivity.this, channells_fav);
            list_channels.setAdapter(adapter);
        }

        adapter.notifyDataSetChanged();

    }

    /**
     * Switches to sub-language position: loads its channels into channel_sub, sets isSub, resets
     * channel and type positions, updates the header and starts the first channel. The adapter
     * shows the category's own channels for position 0 and the sub-language's channels otherwise.
     */
    private void changeSubLang(int position) {
        pos_sub_country=position;
        POS_TYPE = 0;
        channel_sub = allsubLanguage.get(position).getChannels();
        isSub = true;
        posChannel = 0;
        if (lisType!=null) {
            if (lisType.size() > POS_TYPE) {
                txt_type.setText("" + lisType.get(POS_TYPE));
            }
        }
                // Sub-language categories show the sub-language name and flag; others show the
                // category name and flag.
                if (categorys.get(posCountry).getSub() == 1){
                    txt_country.setText(" " + allsubLanguage.get(pos_sub_country).getLanguage_name());
                    try{
                        // An empty sub-language flag falls back to the category's flag.
                        if (allsubLanguage.get(pos_sub_country).getFlag().length()>0) {
                            Glide.with(OnHomeActivity.this).load(allsubLanguage.get(pos_sub_country).getFlag()).into(img_country);
                        }
                        else{Glide.with(OnHomeActivity.this).load(categorys.get(posCountry).getFlag()).into(img_country);}
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else {
                    txt_country.setText("" + categorys.get(posCountry).getLang());
                    if (categorys.get(posCountry).getFlag() != null) {
                        if (categorys.get(posCountry).getFlag().length() > 0) {
                            Glide.with(OnHomeActivity.this).load(categorys.get(posCountry).getFlag()).into(img_country);
                        }
                    }
                }
                lisType = categorys.get(posCountry).getTypes();
                channells = categorys.get(posCountry).getChannels();

                // Position 0 of the sub-language list maps to the category's full channel list.
                if (position != 0){
                    adapter = new ChannelListAdapter(OnHomeActivity.this, channel_sub);
                    }else{
                    adapter = new ChannelListAdapter(OnHomeActivity.this, channells);
                }
                adapter.setPosCountry(posCountry);
                // Clears isSubLang so dispatchKeyEvent stops treating arrows as sub-language grid
                // moves.
                isSubLang = false;
                hideCountry();
                adapter.setPosChannel(posChannel);
                list_channels.setAdapter(adapter);
                initializePlayer();
    }

    /**
     * Brings back the selection panel and stops playback. With isSubLang or isSub set it shows and
     * focuses the sub-language list at pos_sub_country, otherwise the country grid at posCountry.
     * It clears the type flags, and isCountry ends up true either way.
     */
    private void showIsSub() {
        isCountry = true;
        isType = false;
        isTypeShow = false;
        if (lay_country.getVisibility() != View.VISIBLE) {
            lay_country.setVisibility(View.VISIBLE);
        }
        if (isSubLang || isSub){
            if (list_country.getVisibility() != View.GONE) {
            list_country.setVisibility(View.GONE);
            }

            if (list_sub_country.getVisibility() != View.VISIBLE) {
                list_sub_country.setVisibility(View.VISIBLE);
            }
            list_sub_country.setFocusable(true);
            list_sub_country.requestFocus();
            gotoPosSubCountry();
        }else{
            if (list_sub_country.getVisibility() != View.GONE) {
                list_sub_country.setVisibility(View.GONE);
            }

            if (list_country.getVisibility() != View.VISIBLE) {
                list_country.setVisibility(View.VISIBLE);
            }
            list_country.setFocusable(true);
            list_country.requestFocus();
            isCountry = true;
            gotoPosCountry();

        }
        // Playback stops while the panel is shown; a later selection starts a new player.
        releasePlayer();
    }


    /**
     * Scrolls to and highlights pos_sub_country; any exception, such as one from a null adapter,
     * is printed and ignored.
     */
    private void gotoPosSubCountry() {
        try {
            list_sub_country.smoothScrollToPosition(pos_sub_country);
            countrysubAdapter.selectItem(pos_sub_country);
            countrysubAdapter.notifyDataSetChanged();
            list_sub_country.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Scrolls to and highlights posCountry; a null adapter skips the highlight, and other
     * exceptions are printed and ignored.
     */
    private void gotoPosCountry() {
        try {
            list_country.requestFocus();
            list_country.setSelected(true);
            list_country.smoothScrollToPosition(posCountry);

        if (countryAdapter!=null) {
            countryAdapter.selectItem(posCountry);
            countryAdapter.notifyDataSetChanged();
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes this listener before releasing, so callbacks such as onIsPlayingChanged do not run
     * against a released or null player, then clears the references. initializePlayer relies on
     * player being null afterwards. The player view's overlay views are also removed.
     */
    private void releasePlayer() {
        if (player != null) {
            player.removeListener(this);
            player.release();
            player = null;
            trackSelector = null;
            playerView.getOverlayFrameLayout().removeAllViews();
            Log.d(TAG, "releasePlayer: "+player);
        }
    }

    /**
     * Restarts playback for posChannel: releases any player, lets getUrl compute contentUri and
     * the time-shift state, fills the title bar from the active list and plays. Returns at once
     * while categorys is null. Any exception, such as an index past a list end, is printed and
     * leaves the player released.
     */
    private void initializePlayer() {
        if (categorys==null){
            return;
        }
        try {
            releasePlayer();
            getUrl();

            if (categorys != null&&categorys.get(posCountry) != null && categorys.get(posCountry).getChannels() != null) {
                // The title number is 1-based and zero-padded to three digits, e.g. posChannel 4
                // gives "005".
                String speintChannel = String.format("%03d", (posChannel + 1));
                String lang;
                if (isAllChannels) {
                    lang = "All Channels";
                } else {
                    lang= categorys.get(posCountry).getLang();
                }
                String ch_name;
                if (isFav) {
                    ch_name = speintChannel + " " + channells_fav.get(posChannel).getChannel_name();
                    controller_title.setText("" + ch_name);
                    controller_lang.setText(lang + " / " + channells_fav.get(posChannel).getType());
                }else{
                if (isType==true) {
                        ch_name = speintChannel + " " + channel_type.get(posChannel).getChannel_name();
                        controller_title.setText("" + ch_name);
                        controller_lang.setText(lang + " / " + channel_type.get(posChannel).getType());
                   }
                 else{
                    if (isSub){
                        ch_name = speintChannel + " " + channel_sub.get(posChannel).getChannel_name();
                        controller_title.setText("" + ch_name);
                        controller_lang.setText(lang + " / " + channel_sub.get(posChannel).getType());
                    }else {
                        ch_name = speintChannel + " " + channells.get(posChannel).getChannel_name();
                        controller_title.setText("" + ch_name);
                        controller_lang.setText(lang + " / " + channells.get(posChannel).getType());
                    }
                }}

                // releasePlayer at the top left player null, so playChannel runs here.
                if (player==null) {
                    playChannel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Creates a new player and plays contentUri as HLS. initPlayer must run first because it
     * creates both player and dataSourceFactory, which are used below.
     */
    private void playChannel() {

        initPlayer();

        // FLAG_ALLOW_NON_IDR_KEYFRAMES lets the TS reader accept non-IDR keyframes as sync points.
        DefaultHlsExtractorFactory defaultHlsExtractorFactory = new DefaultHlsExtractorFactory(
                DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES, true);
        HlsMediaSource videoSource =
                new HlsMediaSource.Factory(dataSourceFactory)
                        .setExtractorFactory(defaultHlsExtractorFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(contentUri)));

        // Appends to the new player's empty playlist; prepare starts loading, and playWhenReady,
        // set in initPlayer, starts playback once buffered.
        player.addMediaSource(videoSource);
        player.prepare();
    }

    /**
     * Builds a player that prefers extension decoders and queues buffers asynchronously, attaches
     * it to playerView and to this activity's listener, and logs its events through EventLogger.
     * The data source factory sends "voxa_v2_v_3.2" as the HTTP user agent.
     */
    private void initPlayer() {


        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this)
                .experimentalSetAsynchronousBufferQueueingEnabled(true)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);


        trackSelector = new DefaultTrackSelector(this);

        player = new SimpleExoPlayer.Builder(this, renderersFactory)
                .setTrackSelector(trackSelector)
                .build();
        player.setPlayWhenReady(true);

        playerView.setPlayer(player);
        player.addListener(this);


        player.addAnalyticsListener(new EventLogger(trackSelector, "EventLogger"));

        // Produces DataSource instances through which media data is loaded.
        dataSourceFactory =
                new DefaultDataSourceFactory(this, "voxa_v2_v_3.2");

    }

    /**
     * Logs each state; at STATE_ENDED it seeks to the default position and resumes, which for a
     * live stream is the live edge.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        String stateString;
        switch (state) {
            case Player.STATE_IDLE:
                stateString = "idle";
                break;
            case Player.STATE_BUFFERING:
                stateString = "buffering";
                break;
            case Player.STATE_READY:
                stateString = "ready";
                break;
            case Player.STATE_ENDED:
                stateString = "ended";
                try {
                    // Failures during the restart are printed so the state callback itself does
                    // not throw.
                    player.seekToDefaultPosition();
                    player.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                stateString = "unknown";
                break;
        }
        Log.d(TAG, "onPlaybackStateChanged: " + stateString);
    }

    /**
     * Whenever playback stops, for buffering, pause or end, the player moves to its default
     * position and is told to play when ready, so the stream keeps following the live edge.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

        if (!isPlaying){
            player.seekToDefaultPosition();
            player.setPlayWhenReady(true);

        }
        Log.d(TAG, "onIsPlayingChanged: "+isPlaying);
    }

    /**
     * Only falling behind the live window restarts playback through initializePlayer; other errors
     * are logged and leave the player stopped.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {

        Log.d(TAG, "onPlayerError: "+error.getMessage());
        if (isBehindLiveWindow(error))
        {
            Log.d(TAG, "onPlayerError: BEHIND");
            initializePlayer();
        }

    }

    /**
     * Walks the source exception's cause chain, so an IOException wrapping
     * BehindLiveWindowException still returns true. Errors of other types return false at once.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    /**
     * Toggles the account info dialog: a call while isInfo is set closes it. The dialog shows the
     * stored user code, the value from Utils.getPhoneMac with a QR image of it, and the start and
     * expire dates. isInfo and dialog are shared with showUpdate and onBackPressed.
     */
    private void showInfo() {
        if (isInfo){
            if (dialog!=null) {
                dialog.dismiss();
                isInfo=false;
            }
            return;
        }

        String user_code = Utils.readString(this, "user_code");
        String mac_addr = "" + Utils.getPhoneMac(OnHomeActivity.this);
        String start_date = "" + Utils.readString(this, "start_date");
        String expire_date = "" + Utils.readString(this, "expire_date");
        // The stored code "auto_code_" is shown as "Gift Code".
        if (user_code != null) {
            if (user_code.equals("auto_code_")) {
                user_code = "Gift Code";
            }

        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_info, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);

        dialog = dialogBuilder.create();
        dialog.show();
        // Releasing Back closes the dialog and clears isInfo; returning false lets the dialog's
        // own handling run too.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP &&
                        (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
                    if (dialog!=null) {
                        dialog.dismiss();
                        isInfo=false;
                    }
                }
                return false;
            }
        });

        TextView mac = dialogView.findViewById(R.id.mac);
        TextView code_ = dialogView.findViewById(R.id.code);
        TextView st_date = dialogView.findViewById(R.id.st_date);
        TextView ex_date = dialogView.findViewById(R.id.ex_date);
        Button btn_yes = dialogView.findViewById(R.id.btn_yes);
        ImageView img_mac = dialogView.findViewById(R.id.img_mac);

        try {
            // A null bitmap, returned for input ZXing rejects, clears the image.
            bitmap = TextToImageEncode(mac_addr);
            img_mac.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isInfo=false;
            }
        });
        mac.setText("" + mac_addr);
        code_.setText("" + user_code);
        st_date.setText("" + start_date);
        ex_date.setText("" + expire_date);
        isInfo = true;

    }
    public static final int QRcodeWidth = 512;
    /**
     * Encodes Value as a 512×512 QR matrix and paints it black on white into a row-major pixel
     * array, then into a bitmap. Returns null when ZXing rejects the input with
     * IllegalArgumentException.
     */
    Bitmap TextToImageEncode(String Value) throws WriterException {

        BitMatrix bitMatrix;
        try {
            bitMatrix = new MultiFormatWriter().encode(
                    Value,
                    BarcodeFormat.QR_CODE,
                    QRcodeWidth, QRcodeWidth, null
            );

        } catch (IllegalArgumentException Illegalargumentexception) {

            return null;
        }
        int bitMatrixWidth = bitMatrix.getWidth();

        int bitMatrixHeight = bitMatrix.getHeight();

        // Pixel (x, y) lands at y × width + x, e.g. (3, 2) at index 1027 for width 512.
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        for (int y = 0; y < bitMatrixHeight; y++) {
            int offset = y * bitMatrixWidth;

            for (int x = 0; x < bitMatrixWidth; x++) {

                pixels[offset + x] = bitMatrix.get(x, y) ?
                        getResources().getColor(R.color.black):getResources().getColor(R.color.white);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);

        // The stride 512 is the width requested from the encoder above.
        bitmap.setPixels(pixels, 0, 512, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }

    /**
     * Cuts the last 22 characters from the channel's time-shift URL and appends
     * "<start>-<duration>.m3u8". For example, with start 113600 and recordTime 86400, a
     * 60-character URL keeps its first 38 characters followed by "113600-86400.m3u8". A URL
     * shorter than 22 characters throws StringIndexOutOfBoundsException.
     */
    private String getFinalTimeShiftUrl(String channelUrl, long finalTimeShiftUTC, int recordTime) {
        String join = channelUrl.substring(0, channelUrl.length() - 22).concat(finalTimeShiftUTC + "-" + recordTime + ".m3u8");
        return join;

    }


    /**
     * Builds contentUri as the channel URL followed by its prefix, for posChannel in the active
     * list (favorites, type, sub-language, then full list). Then records currentChannelModel, from
     * channel_sub when isSub and from channells otherwise, and refreshes the time-shift button.
     * Any exception, such as a non-numeric additional field or an index past the list end, is
     * printed and leaves contentUri at its previous value.
     */
    private void getUrl() {
        try{
        if (channells ==null){
            return;
        }
        if (channells != null) {
            // An empty list falls back to the current category's channels before giving up.
            if (channells.size() <1) {
                channells = categorys.get(posCountry).getChannels();
            }
            if (channells == null) {
                return;
            }
            if (channells.size() <1) {
                return;
            }
        }

        int isStss = 0;
        String channel_prefix, link_stream;
        // A channel whose additional field is 1 carries a prefix decrypted with MCrypt, keyed by
        // the last eight characters of the stored login key.
        if (isFav) {
            isStss = Integer.parseInt(channells_fav.get(posChannel).getAdditional());
            channel_prefix = channells_fav.get(posChannel).getPrefix();
            link_stream = channells_fav.get(posChannel).getChannel_url();
            if (isStss == 1) {
                try {
                    String key = Utils.readString(getApplicationContext(), "key_login");
                    // If the key is missing or shorter than eight characters this throws, and the
                    // catch leaves the prefix as received.
                    String vi = key.substring(key.length() - 8);
                    MCrypt mc = new MCrypt(true, vi);
                    channel_prefix = new String(mc.decrypt(channel_prefix));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            contentUri = link_stream + channel_prefix;

        }
        else{
        if (isType) {
            isStss = Integer.parseInt(channel_type.get(posChannel).getAdditional());
            channel_prefix = channel_type.get(posChannel).getPrefix();
            link_stream = channel_type.get(posChannel).getChannel_url();
                if (isStss == 1) {
                    try {
                        String key = Utils.readString(getApplicationContext(), "key_login");
                        String vi = key.substring(key.length() - 8);
                        MCrypt mc = new MCrypt(true, vi);
                        channel_prefix = new String(mc.decrypt(channel_prefix));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                contentUri = link_stream + channel_prefix;
            }
        else{
                if (isSub) {
                    isStss = Integer.parseInt(channel_sub.get(posChannel).getAdditional());
                    channel_prefix = channel_sub.get(posChannel).getPrefix();
                    link_stream = channel_sub.get(posChannel).getChannel_url();
                    if (isStss == 1) {
                        try {
                            String key = Utils.readString(getApplicationContext(), "key_login");
                            String vi = key.substring(key.length() - 8);
                            MCrypt mc = new MCrypt(true, vi);
                            channel_prefix = new String(mc.decrypt(channel_prefix));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    contentUri = link_stream + channel_prefix;
                }
                else {
                    isStss = Integer.parseInt(channells.get(posChannel).getAdditional());
                    channel_prefix = channells.get(posChannel).getPrefix();
                    link_stream = channells.get(posChannel).getChannel_url();
                    if (isStss == 1) {
                        try {
                            String key = Utils.readString(getApplicationContext(), "key_login");
                            String vi = key.substring(key.length() - 8);
                            MCrypt mc = new MCrypt(true, vi);
                            channel_prefix = new String(mc.decrypt(channel_prefix));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    contentUri = link_stream + channel_prefix;
                }
            }
        }
        // currentChannelModel decides time-shift availability for the rewind key and the
        // time-shift button.
        if (isSub){
            currentChannelModel = channel_sub.get(posChannel);
        }else {
            currentChannelModel = channells.get(posChannel);
        }
        // Built with the current time; goToTimeShift rebuilds it with the replay start before
        // launching.
        setTimeShiftUrl(currentChannelModel,currentTimeUTC,recordTime);
        } catch (Exception e) {
        e.printStackTrace();
    }
    }

    /**
     * Shows the time-shift button and builds timeShiftUrl only for channels with a timeShift URL.
     * For channels without one the button is hidden and timeShiftUrl keeps its previous value.
     */
    private void setTimeShiftUrl(ChannelModel currentChannelModel, long currentTimeUTC, int recordTime) {
        if (currentChannelModel.timeShift == null || currentChannelModel.timeShift.isEmpty()){
            timeShiftButton.setVisibility(View.INVISIBLE);
        }
        else {
            timeShiftButton.setVisibility(View.VISIBLE);
            timeShiftUrl =  getFinalTimeShiftUrl(currentChannelModel.timeShift,currentTimeUTC,recordTime);
        }
    }


    /*** CONTROL METHODS**/
    /** FUNCTION ANIMATE CONTROL this.isfade*/
    private void animateView(final View view) {
        // Toggles the channel list's slide and isfade. With isfade set the list slides in, takes
        // focus and the info bar hides; otherwise the list slides out, is hidden when the
        // animation ends and the info bar appears. isfade is therefore true while the list is
        // hidden, which dispatchKeyEvent tests to route keys to volume and channel stepping.
        Animation animation;
        if (isfade) {
            isfade = false;
            animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (view.getVisibility() != View.VISIBLE)
                        view.setVisibility(View.VISIBLE);

                    list_channels.requestFocus();
                    if (controller_lay.getVisibility() != View.GONE) {
                        controller_lay.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            isfade = true;
            animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (view.getVisibility() == View.VISIBLE) {
                        view.setVisibility(View.GONE);
                    }
                    showinfoCh();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        // The listeners above act at animation start or end, so visibility and focus change in
        // step with the slide.
        view.startAnimation(animation);
    }

    /**
     * On API 24 and above the player is created in onStart and released in onStop, because an
     * activity can stay visible while paused in multi-window; on 23 and below onResume and onPause
     * do this instead.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also retries when onStart left no player, for example because initializePlayer returned
        // early.
        if ((Util.SDK_INT <= 23 || player == null)) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    /**
     * Releases any player still held before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    /**
     * Dispatches button clicks by view id. bt_all flips isAllChannels and reloads through
     * getCountry; bt_lang returns to the selection panel.
     */
    @Override
    public void onClick(View v) {

        // Tested outside the else-if chain; ids differ, so at most one branch still runs per
        // click.
        if (v.getId() == R.id.bt_lang) {
            showIsSub();
        }
        if (v.getId() == R.id.bt_all) {
            isAllChannels = !isAllChannels;
            getCountry();
            Glide.with(this).load("").into(img_country);
        } else if (v.getId() == R.id.bt_info) {
            showInfo();
        } else if (v.getId() == R.id.bt_search) {
            showSearch();
        } else if (v.getId() == R.id.bt_show_fav) {
            flterFAVS();
        } else if (v.getId() == R.id.bt_type) {
            showType();
        } else if (v.getId() == R.id.bt_update) {
            showUpdate();
        } else if (v.getId() == R.id.txt_controll) {
            animateView(lay_list);
        }

    }

    /**
     * Opens the code-entry dialog for renewing the account. It shares isInfo and dialog with
     * showInfo, so a second press closes whichever is open. Yes accepts exactly 10 characters and
     * calls updateAccount; replies appear in txt_message_update.
     */
    private void showUpdate() {
        if (isInfo){
            if (dialog!=null) {
                dialog.dismiss();
                isInfo=false;
            }
            return;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_update, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);

        dialog = dialogBuilder.create();

        dialog.show();
        // init the EditText fields
        txt_message_update = dialogView.findViewById(R.id.txt_message_update);
        txt_code = dialogView.findViewById(R.id.txt_code);
        Button btn_yes = dialogView.findViewById(R.id.btn_yes);
        Button btn_close = dialogView.findViewById(R.id.btn_close);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
                    isInfo=false;
                    if (dialog!=null) {
                        dialog.dismiss();
                    }
                    return false;
                }
                return false;
            }
        });
        txt_code.requestFocus();
        txt_code.requestFocus(0);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isInfo=false;
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // length() counts the characters of the entered text.
                if (txt_code.length() == 10) {
                    updateAccount();

                } else {
                    Toast.makeText(OnHomeActivity.this, "Please Input 10 digit code", Toast.LENGTH_SHORT).show();
                }
            }
        });
        isInfo =true;

    }

    /**
     * Sends the entered code to the stored validation host. The request path carries app, code,
     * MAC, serial, key, model and version as query parameters. sign is the MD5 of the secret
     * constant, code, MAC, app name and key joined by commas, and is passed with it to ApiClient,
     * whose base URL is only the scheme and host of the stored host.
     */
    private void updateAccount() {
        final String SIGN_SECRET = "YOUR_SIGN_SECRET";

        String code = txt_code.getText().toString();
        String key = Utils.readString(this, "key_login");
        String host = Utils.readString(this, "HOST_VALIDATE1");
        // A missing key becomes empty, and below, keys shorter than 5 characters are sent empty
        // too.
        if (key == null) {
            key = "";
        }
        if (code == null) {
            code = "auto_code_";
        }
        if (key.length() < 5) {
            key = "";
        }

        try {

            // Codes shorter than 5 characters are sent as "auto_code_".
            if (code.length() < 5) {
                code = "auto_code_";
            }
            String sign = Utils.md5(SIGN_SECRET + "," + code + "," + Utils.getPhoneMac(this) + ",voxa_v2_update," + key);
            String param = host + "?app=voxa_v2_update&ac=" + code + "&mc=" + Utils.getPhoneMac(this) + "&sn=" + Utils.getPhoneSerialNumber() + "&key=" + key + "&model=voxa&version=3.2";


            URL url = null;
            try {
                url = new URL(host);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // A malformed stored host leaves url null, so this throws and the outer catch ends the
            // attempt without a request.
            Call<ResponseBody> update = ApiClient.getServiceHeaders(url.getProtocol() + "://" + url.getHost()).geturl(param + "", sign + "");
            update.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                    // HTTP 500 carries a JSON error body whose "message" is shown; a successful
                    // body's "message" is shown likewise. Other failures and unreadable bodies
                    // show "Error Connection", and the code field is cleared in each shown case.
                    if (response.code() == 500) {
                        String errorBody = null;
                        try {
                            errorBody = response.errorBody().string();
                            JSONObject jsonObj = new JSONObject(errorBody);

                            if (jsonObj.has("message")) {
                                message = jsonObj.getString("message");
                                if (txt_message_update != null) {
                                    txt_message_update.setText("" + message);
                                    txt_code.setText("");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (response.isSuccessful()) {
                            String responseData;
                            try {
                                responseData = response.body().string();
                                JSONObject jsonObj = new JSONObject(responseData);

                                if (jsonObj.has("message")) {
                                    message = jsonObj.getString("message");
                                    if (txt_message_update != null) {
                                        txt_message_update.setText("" + message);
                                        txt_code.setText("");
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                message = "Error Connection";
                                if (txt_message_update != null) {
                                    txt_message_update.setText("" + message);
                                    txt_code.setText("");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                message = "Error Connection";
                                if (txt_message_update != null) {
                                    txt_message_update.setText("" + message);
                                    txt_code.setText("");
                                }
                            }
                        } else {
                            message = "Error Connection";
                            if (txt_message_update != null) {
                                txt_message_update.setText("" + message);
                                txt_code.setText("");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the type filter dialog; ignored while the category panel has focus. The header shows
     * the category or "All Channels" and the current type, with "All" for POS_TYPE 0. Choosing an
     * entry stores POS_TYPE and runs flterTypes.
     */
    private void showType() {
        if (isCountry) {
            return;
        }
        if (!isTypeShow) {
            isTypeShow = true;
            // create an alert builder
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_type, null);
            builder.setView(dialogView);
            builder.setCancelable(false);
            dialog = builder.create();
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();


            ListView list_menu = dialogView.findViewById(R.id.list_menu);
            Button close_menu = dialogView.findViewById(R.id.close_menu);
            TextView txt_country_dialog = dialogView.findViewById(R.id.txt_country);
            TextView txt_type = dialogView.findViewById(R.id.txt_type);

            // Shows "All Channels" in combined mode, otherwise the name of the category at
            // posCountry.
            txt_country_dialog.setText("" + (isAllChannels ? "All Channels" : categorys.get(posCountry).getLang()));

            // POS_TYPE 0 is labelled "All"; other positions use the type name when lisType is long
            // enough.
            if (POS_TYPE == 0) {
                txt_type.setText("All");
            } else if (lisType.size() > 0&& lisType.size() > POS_TYPE) {
                txt_type.setText("" + lisType.get(POS_TYPE));
            }
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN &&
                            (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
                        isTypeShow = false;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        return false;
                    }
                    return false;
                }
            });


            if (lisType != null) {
                MenuListAdapter menuAdapter = new MenuListAdapter(this, lisType);
                list_menu.setAdapter(menuAdapter);
            }
            list_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The chosen row index becomes POS_TYPE, which flterTypes reads.
                    POS_TYPE = position;
                    isTypeShow = false;
                    adapter.setPosChannel(position);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    flterTypes();
                }
            });

            close_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isTypeShow = false;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });

        } else {
            isTypeShow = false;
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

    /**
     * Filters the current category, or all channels, by the chosen type, comparing
     * case-insensitively, e.g. "News" matches channels of type "news". Entry 0 removes the filter
     * and returns to channells with posChannel unchanged. If nothing matches, the list and
     * playback stay as they were and only the label changes.
     */
    private void flterTypes() {

        String it = lisType.get(POS_TYPE);

        // Entry 0 of lisType stands for no filter; its label is still shown.
        if (POS_TYPE == 0) {
            isType = false;
            isTypeShow = false;
            adapter = new ChannelListAdapter(OnHomeActivity.this, channells);
            list_channels.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            txt_type.setText(it);
            initializePlayer();
            return;
        }

        isType = true;
        channel_type = new ArrayList<>();
        txt_type.setText(it);
        // Combined mode filters categorysall's channels; otherwise the category at posCountry.
        if (isAllChannels) {
            for (int i = 0; i < categorysall.getChannels().size(); i++) {
                if (categorysall.getChannels().get(i).getType().toLowerCase().equals(it.toLowerCase())) {
                    ChannelModel channelModel = categorysall.getChannels().get(i);
                    channel_type.add(channelModel);
                }
            }
        } else {
            for (int i = 0; i < categorys.get(posCountry).getChannels().size(); i++) {
                if (categorys.get(posCountry).getChannels().get(i).getType().toLowerCase().equals(it.toLowerCase())) {
                    ChannelModel channelModel = categorys.get(posCountry).getChannels().get(i);
                    channel_type.add(channelModel);
                }
            }
        }

        // A filtered list restarts at its first channel.
        if (channel_type.size() > 0) {
            adapter = new ChannelListAdapter(OnHomeActivity.this, channel_type);
            list_channels.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            posChannel = 0;
            adapter.setPosChannel(posChannel);
            adapter.notifyDataSetChanged();
            initializePlayer();
        }
        if (lisType!=null) {
            if (lisType.size() > POS_TYPE) {
                txt_type.setText("" + lisType.get(POS_TYPE));
            }
        }
    }

    /**
     * Toggles a search dialog over the list on screen; ignored while the category panel has focus.
     * Each text change rebuilds listSearch from the active list with a case-insensitive substring
     * match, and an empty query matches every channel. Choosing a result jumps to that channel and
     * plays it.
     */
    private void showSearch() {
        if (isCountry) {
            return;
        }

        if (!isSearch) {
            isSearch =true;
            listSearch = new ArrayList<>();
            // create an alert builder
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.custom_menu, null);
            builder.setView(dialogView);
            builder.setCancelable(false);
            dialog = builder.create();
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();


            list_Search = dialogView.findViewById(R.id.list_menu);
            Button close_menu = dialogView.findViewById(R.id.close_menu);
            final TextInputEditText txt_search = dialogView.findViewById(R.id.txt_search);

            if (txt_search.getVisibility() != View.VISIBLE) {
                txt_search.setVisibility(View.VISIBLE);
            }

            txt_search.requestFocus();
            txt_search.requestFocus(0);

            txt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Errors while filtering are printed so typing never closes the dialog.
                    try {
                        if (isType) {
                            if (channel_type == null) {
                                return;
                            }
                        }

                        else {

                            if (isSub){
                                if (channel_sub == null) {
                                return;
                                }
                            }
                        }

                        // Returns when the current category has no channel list, whichever list is
                        // in use.
                        if (categorys.get(posCountry).getChannels() == null) {
                            return;
                        }

                        // Lowercased once so each channel name is compared in lower case against
                        // it.
                        String SS = txt_search.getText().toString().toLowerCase();
                        listSearch = new ArrayList<>();
                        if (isFav) {
                            for (int i = 0; i < channells_fav.size(); i++) {
                                if (channells_fav.get(i).getChannel_name().toLowerCase().contains(SS)) {
                                    // Stores the match's index in the active list on the shared
                                    // ChannelModel, e.g. the third channel gets id 2; the click
                                    // handler reads it back.
                                    channells_fav.get(i).setId(i);
                                    listSearch.add(channells_fav.get(i));
                                }
                            }
                        } else if (isType) {
                            for (int i = 0; i < channel_type.size(); i++) {
                                if (channel_type.get(i).getChannel_name().toLowerCase().toLowerCase().contains(SS)) {
                                    channel_type.get(i).setId(i);
                                    listSearch.add(channel_type.get(i));
                                }
                            }
                        }else{
                            if (isSub){
                                for (int i = 0; i < channel_sub.size(); i++) {
                                    if (channel_sub.get(i).getChannel_name().toLowerCase().toLowerCase().contains(SS)) {
                                        channel_sub.get(i).setId(i);
                                        listSearch.add(channel_sub.get(i));
                                    }
                                }
                            }
                            else {
                            for (int i = 0; i < channells.size(); i++) {
                                if (channells.get(i).getChannel_name().toLowerCase().toLowerCase().contains(SS)) {
                                    channells.get(i).setId(i);
                                    listSearch.add(channells.get(i));
                                }
                            }
                        }}
                        adapterSearch = new SearchListAdapter(OnHomeActivity.this, listSearch);
                        list_Search.setAdapter(adapterSearch);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // Back closes the search and resets POS_Search to -1.
                    if (event.getAction() == KeyEvent.ACTION_DOWN &&
                            (event.getKeyCode() == KeyEvent.KEYCODE_BACK )) {
                        isSearch= false;
                        POS_Search = -1;
                        if (dialog!=null) {
                            dialog.dismiss();
                        }
                        return false;
                    }
                    return false;
                }
            });


            list_Search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    POS_Search = position;

                    isSearch = false;
                    adapterSearch.setPosChannel(POS_Search);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The stored id maps the search row back to its position in the channel list,
                    // which becomes posChannel.
                    int goto_pos = listSearch.get(position).getId();
                    posChannel = goto_pos;

                    adapter.setPosChannel(posChannel);
                    list_channels.setSelection(goto_pos);
                    list_channels.setItemChecked(posChannel, true);
                    list_channels.smoothScrollToPosition(goto_pos);
                    adapter.notifyDataSetChanged();
                    initializePlayer();
                }
            });

            close_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isSearch = false;
                    POS_Search = -1;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        } else {
            isSearch = false;
            POS_Search = -1;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }


    /**
     * Routes remote keys by mode. In the sub-language or category grid, arrows move the highlight
     * within bounds and center or enter opens the entry. With the list hidden, left and right
     * change volume and up and down step channels. Outside the grid, digit releases build a
     * channel number, and MEDIA_REWIND opens time shift when available. Events not consumed go to
     * the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Sub-language grid: arrows move by one or by num_country rows, consuming the key even
        // when the edge blocks the move; PROG_RED or key 68 switches to all channels.
        if (isSubLang){
            Log.d(TAG, "dispatchKeyEvent: isSubLang");
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // For example pos_sub_country 2 in a 9-entry list: DOWN gives 7, and a second
                    // DOWN stays at 7 because 12 is past the end.
                    if (pos_sub_country + num_country < allsubLanguage.size()) {
                        pos_sub_country = pos_sub_country + num_country;
                        gotoPosSubCountry();
                    }
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (pos_sub_country - 1 >= 0) {
                        pos_sub_country = pos_sub_country - 1;
                        gotoPosSubCountry();
                    }
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (pos_sub_country + 1 < allsubLanguage.size()) {
                        pos_sub_country = pos_sub_country + 1;
                        gotoPosSubCountry();
                    }
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    if (pos_sub_country - num_country >= 0) {
                        pos_sub_country = pos_sub_country - num_country;
                        gotoPosSubCountry();
                    }
                    return true;
                }
                else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER
                        ||event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        ||event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER)
                {
                    // Applies the sub-language, moves focus to the channel list and shows the
                    // all-channels button.
                    changeSubLang(pos_sub_country);
                    list_channels.requestFocus();
                    setAllChannelVisibility(true);
                    return true;
                }
                else if (event.getKeyCode() == KeyEvent.KEYCODE_PROG_RED||event.getKeyCode() == 68)
                {
                    getAllChannels();
                }
            }
        }

        else if (isCountry) {
            // Category grid: the same moves over categorys, e.g. from 3 in a 12-entry grid DOWN
            // gives 8 and a second DOWN stays at 8.
            Log.d(TAG, "dispatchKeyEvent: isCountry");
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (posCountry + num_country < categorys.size()) {
                        posCountry = posCountry + num_country;
                        gotoPosCountry();
                    }
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (posCountry - 1 >= 0) {
                        posCountry = posCountry - 1;
                        gotoPosCountry();
                    }
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (posCountry + 1 < categorys.size()) {
                        posCountry = posCountry + 1;
                        gotoPosCountry();
                    }
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    if (posCountry - num_country >= 0) {
                        posCountry = posCountry - num_country;
                        gotoPosCountry();
                    }
                    return true;
                }
                else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER
                        ||event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        ||event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER)
                {
                    // isAllChannels is cleared so getCountry loads the highlighted category rather
                    // than the combined list.
                    isCountry = false;
                    isAllChannels = false;
                    getCountry();

                    setAllChannelVisibility(true);
                    return true;
                }
                else if (event.getKeyCode() == KeyEvent.KEYCODE_PROG_RED||event.getKeyCode() == 68)
                {
                    getAllChannels();
                }
            }

        }

        // With the list hidden, left and right act as volume keys; the volume keys themselves are
        // consumed here too.
        if (event.getAction() == KeyEvent.ACTION_DOWN && isfade) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                volumeUp();
                return true;

            } else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                volumeDown();
                return true;
            }
        }

        if (event.getAction() == KeyEvent.ACTION_UP) {

            // Number entry works only outside the category panel.
            if (!isCountry) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_0 ||
                        event.getKeyCode() == KeyEvent.KEYCODE_1 ||
                        event.getKeyCode() == KeyEvent.KEYCODE_2 ||
                        event.getKeyCode() == KeyEvent.KEYCODE_3 ||
                        event.getKeyCode() == KeyEvent.KEYCODE_4 ||
                        event.getKeyCode() == KeyEvent.KEYCODE_5 ||
                        event.getKeyCode() == KeyEvent.KEYCODE_6 ||
                        event.getKeyCode() == KeyEvent.KEYCODE_7 ||
                        event.getKeyCode() == KeyEvent.KEYCODE_8 ||
                        event.getKeyCode() == KeyEvent.KEYCODE_9) {
                    // Appends the pressed digit to the shown number and keeps four digits. From
                    // "0000", pressing 7 gives "00007" (5 characters), parsed to 7, formatted
                    // "0007" and cut from index 1 to "007"; pressing 3 then gives "0073", which
                    // has 4 characters and stays "0073".
                    String ch_s = txt_number.getText().toString() + event.getDisplayLabel();
                    int ch_g = Integer.parseInt(ch_s);
                    // Up to four characters are kept as typed; longer text keeps its last four
                    // digits, e.g. "12345" gives "2345".
                    if (ch_s.length() > 0 && ch_s.length() < 5) {
                        String yes = String.format("%04d", (ch_g)).substring(0, 4);
                        txt_number.setText("" + yes);
                        NO_goto = Integer.parseInt(yes);
                    } else {
                        String yes = String.format("%04d", (ch_g)).substring(ch_s.length() - 4);
                        txt_number.setText("" + yes);
                        NO_goto = Integer.parseInt(yes);
                    }
                    startTimerGo();
                }
            }

            // With the list hidden, center or enter slides it back; up and down act on release, so
            // one press steps one channel.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (isfade) {
                    animateView(lay_list);
                    return true;
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                if (isfade) {
                    posUp();
                    return true;
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (isfade) {
                    posDown();
                    return true;
                }
            }
            else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_REWIND) {
                // Only channels with a timeShift URL respond to rewind.
                if (currentChannelModel != null && currentChannelModel.timeShift!=null && !currentChannelModel.timeShift.isEmpty()) {
                    goToTimeShift();
                    return true;
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Shows or hides the all-channels button and its label together.
     */
    private void setAllChannelVisibility(Boolean visible) {
        if (visible) {
            bt_all.setVisibility(View.VISIBLE);
            all_channel.setVisibility(View.VISIBLE);
        } else {
            bt_all.setVisibility(View.INVISIBLE);
            all_channel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Switches to the combined list only when not already in it and the all-channels button is
     * visible, which it becomes once a category or sub-language has been opened.
     */
    private void getAllChannels() {
        if (!isAllChannels)
        {
            if (bt_all.getVisibility()==View.VISIBLE) {
                isAllChannels = !isAllChannels;
                getCountry();
                Glide.with(this).load("").into(img_country);
            }
        }
    }

    /**
     * Shows the number overlay and restarts a 5-second countdown. The ticker runs once immediately
     * and then once per second: 5 becomes 4, 3, 2, 1, 0 over four seconds, and the fifth-second
     * run hides the overlay and calls gotoChannel.
     */
    private void startTimerGo() {

        maxTime2 = 5;
        if (txt_number.getVisibility() != View.VISIBLE) {
            txt_number.setVisibility(View.VISIBLE);
        }

        // Each digit resets maxTime2 to 5 but starts no second ticker while one is pending, so the
        // countdown runs from the last digit.
        if (isRunning2 == false) {
            mTicker2 = new Runnable() {
                public void run() {
                    if (maxTime2 < 1) {
                        isRunning2 = false;
                        if (txt_number.getVisibility() == View.VISIBLE) {
                            txt_number.setVisibility(View.GONE);
                        }
                        gotoChannel();

                    } else {
                        runNextTicker2();
                        isRunning2 = true;
                    }
                }
            };
            mTicker2.run();
        }
    }

    /**
     * Counts down one step and schedules the next tick one second ahead on the uptime clock.
     */
    private void runNextTicker2() {
        maxTime2 = maxTime2 - 1;
        long next = SystemClock.uptimeMillis() + 1000;
        mHandler2.postAtTime(mTicker2, next);
    }

    /**
     * Jumps to the 1-based number typed, e.g. "0012" selects posChannel 11 in the active list.
     * Numbers below 1 or past the list's size show a toast and change nothing. The display is
     * reset to "0000" first, so the next entry starts fresh.
     */
    private void gotoChannel() {

        // Parses the on-screen text rather than NO_goto, so the number shown is the number used.
        NO_goto = Integer.parseInt(txt_number.getText().toString());
        txt_number.setText("0000");
        if (NO_goto < 1) {
            Toast.makeText(this, "canot goto channel ", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isFav) {
            if (NO_goto > channells_fav.size()) {
                Toast.makeText(this, "canot goto channel ", Toast.LENGTH_SHORT).show();
                return;
            }

        }
        else {

        if (isType) {
            if (NO_goto > channel_type.size()) {
                Toast.makeText(this, "canot goto channel ", Toast.LENGTH_SHORT).show();
                return;
            }

        }
        else{
            if (isSub) {
                if (NO_goto > channel_sub.size()) {
                    Toast.makeText(this, "canot goto channel ", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            else {
                if (NO_goto > channells.size()) {
                    Toast.makeText(this, "canot goto channel ", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }}
        // Converts the 1-based number to the list index.
        posChannel = NO_goto - 1;
        list_channels.smoothScrollToPosition(posChannel);
        list_channels.setSelection(posChannel);
        list_channels.setItemChecked(posChannel, true);

        adapter.setPosChannel(posChannel);
        adapter.setPosFocus(posChannel);
        // Reapplies selection and focus after the list lays out, since smooth scrolling may not
        // have reached the row yet.
        list_channels.post(new Runnable() {
            @Override
            public void run() {
                list_channels.setSelection(posChannel);
                list_channels.requestFocus(posChannel);
            }
        });
        if (isfade) {
            adapter.setPosChannel(posChannel);
            showinfoCh();
        }
        initializePlayer();
        list_channels.requestFocus();
        adapter.notifyDataSetChanged();

    }

    /**
     * Hides the status and navigation bars with immersive sticky mode, so bars the user swipes in
     * hide again by themselves.
     */
    public void hidetitlebar() {
        currentApiVersion = Build.VERSION.SDK_INT;
        // Combined flags for a full-screen, stable layout with hidden navigation.
        final int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
// This work only for android 4.4+

            getWindow().getDecorView().setSystemUiVisibility(flags);
// Re-hide the system bars whenever they become visible again
            final View decorView = getWindow().getDecorView();

            // Re-applies the flags whenever the fullscreen flag is cleared, e.g. after the user
            // swipes the bars in.
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(flags);
                    }
                }
            });
        }
    }

    /**
     * Steps to the previous channel and restarts playback, wrapping from the first to the last of
     * the active list. With the list hidden the info bar is shown; otherwise the row is
     * highlighted in the adapter.
     */
    private void posDown() {
        maxTime = 6;
        if (isCountry) {
            return;
        }
        posChannel--;
        // For example, in a 20-channel list posChannel 0 becomes 19.
        if (posChannel < 0) {

            if (isFav) {
                posChannel = channells_fav.size() - 1;
            }else {
                if ( isType) {
                    posChannel = channel_type.size() - 1;
                }else {
                    if ( isSub) {
                        posChannel = channel_sub.size() - 1;
                    }
                    else {
                    posChannel = channells.size() - 1;
                }
            }}
        }
        list_channels.setSelection(posChannel);
        list_channels.smoothScrollToPositionFromTop(posChannel, 0);
        list_channels.setItemChecked(posChannel, true);

        if (isfade) {
            adapter.setPosChannel(posChannel);
            showinfoCh();
        } else {
            adapter.setPosChannel(posChannel);
            adapter.setPosFocus(posChannel);
        }
        initializePlayer();
        adapter.notifyDataSetChanged();

    }

    /**
     * Shows the channel info bar and restarts its 6-second hide timer.
     */
    private void showinfoCh() {

        if (controller_lay.getVisibility() != View.VISIBLE) {
            controller_lay.setVisibility(View.VISIBLE);
        }
        startTimerInfo();
    }

    /**
     * Steps to the next channel and restarts playback, wrapping from the last to the first of the
     * active list. With the list hidden the info bar is shown; otherwise the row is highlighted in
     * the adapter.
     */
    private void posUp() {
        maxTime = 6;
        if (isCountry) {
            return;
        }
        posChannel++;


        // For example, in a 20-channel list posChannel 19 becomes 0.
        if (isFav) {
            if (posChannel >= channells_fav.size()) {
                posChannel = 0;
            }
        } else {
            if (isType) {
                if (posChannel >= channel_type.size()) {
                    posChannel = 0;
                }
            }else {
                if (isSub) {
                    if (posChannel >= channel_sub.size()) {
                        posChannel = 0;
                    }
                }else {
                    if (posChannel >= channells.size()) {
                        posChannel = 0;
                    }
                }
            }
        }
        list_channels.smoothScrollToPositionFromTop(posChannel, 0);
        list_channels.setSelection(posChannel);
        list_channels.setItemChecked(posChannel, true);

        if (isfade) {
            adapter.setPosChannel(posChannel);
            showinfoCh();
        } else {
            adapter.setPosChannel(posChannel);
            adapter.setPosFocus(posChannel);
        }
        initializePlayer();
        list_channels.requestFocus();
        adapter.notifyDataSetChanged();

    }

    /**
     * Lowers the music stream one step without sound or vibration feedback, shows the meter with
     * the new percentage and hides the info bar; the shared timer hides the meter later.
     */
    private void volumeDown() {
        if (vol_lay.getVisibility() != View.VISIBLE) {
            vol_lay.setVisibility(View.VISIBLE);
        }
        startTimerInfo();
        // Audio flags 0 suppress nothing else; FLAG_REMOVE_SOUND_AND_VIBRATE drops the feedback
        // sound and vibration.
        audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_LOWER,
                AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        double curpro = ((double) audio.getStreamVolume(AudioManager.STREAM_MUSIC) / (double) maxVolume) * 100;
        bar.setProgress((int) curpro);
        if (controller_lay.getVisibility() == View.VISIBLE) {
            controller_lay.setVisibility(View.GONE);
            }
    }

    /**
     * Shared hide timer for the info bar and volume meter. A call while it runs only resets
     * maxTime to 6, extending the time; the running ticker counts down once per second and hides
     * both views when it reaches 0.
     */
    private void startTimerInfo() {
        maxTime = 6;
        // Starts a ticker only when none is pending, so repeated calls never stack runnables.
        if (isRunning == false) {
            mTicker = new Runnable() {
                public void run() {
                    if (maxTime < 1) {
                        if (controller_lay.getVisibility() != View.GONE) {
                            controller_lay.setVisibility(View.GONE);
                        }
                        if (vol_lay.getVisibility() == View.VISIBLE) {
                            vol_lay.setVisibility(View.GONE);
                        }
                        isRunning = false;
                    } else {
                        isRunning = true;
                        runNextTicker();
                    }
                }
            };
            mTicker.run();
        }
    }

    /**
     * Counts down one step and schedules the next tick one second ahead on the uptime clock.
     */
    private void runNextTicker() {
        isStart = true;
        maxTime = maxTime - 1;
        long next = SystemClock.uptimeMillis() + 1000;
        mHandler.postAtTime(mTicker, next);
    }

    /**
     * Raises the music stream one step without sound or vibration feedback, shows the meter with
     * the new percentage and hides the info bar; the shared timer hides the meter later.
     */
    private void volumeUp() {
        if (vol_lay.getVisibility() != View.VISIBLE) {
            vol_lay.setVisibility(View.VISIBLE);
        }
        startTimerInfo();
        audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_RAISE,
                AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        double curpro = ((double) audio.getStreamVolume(AudioManager.STREAM_MUSIC) / (double) maxVolume) * 100;
        bar.setProgress((int) (curpro));
        if (controller_lay.getVisibility() == View.VISIBLE) {
            controller_lay.setVisibility(View.GONE);
        }
    }

    /**
     * Unwinds one level per press in this order: show the hidden channel list, leave sub-languages
     * for the grid, close the info or update dialog, leave the channel list for the category
     * panel. Only from the panel does the default handler finish the activity.
     */
    @Override
    public void onBackPressed() {
        // Cleared on every press, so the next category pick loads a single category.
        if (isAllChannels) {
            isAllChannels = false;
        }
        if (isfade) {
            animateView(lay_list);
            return;
        }
        if (isSubLang||isSub){
            isSubLang=false;
            isSub=false;
            showIsSub();
            return;
        }
        if (isInfo ) {
            isInfo = false;
            if (dialog != null) {
                dialog.dismiss();
            }
         return;
        }
        if (!isCountry) {
            isCountry = true;
            showIsSub();
            return;
        }

            // Reached only while the category panel has focus.
            super.onBackPressed();
            return;
        }



    /**
     * Opens MainActivity and finishes this one so Back does not return here.
     */
    void gotoBack() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);
        finish();
    }


    /**
     * A loope value of 1 opens the category at position, as enter does on the grid; 3 stores the
     * sub-language position and leaves the panel without reloading channels. Position -1 is
     * ignored.
     */
    @Override
    public void OnItemClickListner(int position, int loope) {
   if (loope == 1) {
            if (position != -1) {
                posCountry = position;
                isCountry = false;
                isAllChannels = false;
                getCountry();
                setAllChannelVisibility(true);

            }
        }
   else{
            if (loope == 3) {
                if (position != -1) {
                    pos_sub_country = position;
                    posChannel = 0;
                    POS_TYPE = 0;
                    hideCountry();
                }
            }
        }


    }

    /**
     * A double tap within 300 ms toggles the channel list. On release, a drag of more than 200 px
     * steps channels or volume: dragging left by 250 px gives x = 250 and posDown, dragging right
     * gives posUp, dragging up raises and dragging down lowers the volume. Horizontal drags are
     * tested first. On ACTION_DOWN both deltas are 0, so only the release triggers a gesture;
     * other actions return false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int tolorantPrim = 200;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                init_x = event.getX();
                init_y = event.getY();

                // double tap toggles the channel list
                if (firstClick != 0 && System.currentTimeMillis() - firstClick > 300) {
                    count = 0;
                }
                // A tap more than 300 ms after the first resets the count, so a slow second tap
                // starts a new pair.
                count++;
                if (count == 1) {
                    firstClick = System.currentTimeMillis();
                } else if (count == 2) {
                    lastClick = System.currentTimeMillis();
                    if (lastClick - firstClick < 300) {
                        animateView(lay_list);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                break;
            }
            default:
                return false;
        }

        // Positive x means the finger moved left, positive y means it moved up.
        float x = init_x - event.getX();
        float y = init_y - event.getY();

        if (x > tolorantPrim && x > 0) {
            posDown();
            return true;
        } else if (x < -tolorantPrim && x < 0) {
            posUp();
            return true;
        } else if (y > tolorantPrim && y > 0) {
            volumeUp();
            return true;
        } else if (y < -tolorantPrim && y < 0) {
            volumeDown();
            return true;
        }

        return false;
    }

    /**
     * Sub-language clicks apply the choice through changeSubLang, the same path as pressing enter
     * on that list.
     */
    @Override
    public void OnItemClick(int position) {
        changeSubLang(position);

    }
}
