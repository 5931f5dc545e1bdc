/*
 * Loads the catalogue for one video section, chosen by POS_VOD (0, 1 or 2), and also handles
 * channel lists and in-app updates. getHostRequest takes the saved host from isHostValidate, or
 * else fetches a host record from Apps.UpdateHost[ERROR_HOST] and builds and persists three signed
 * section URLs. getHostValidate then hands off to getMOVES, getSERISE or getKIDS, which parse
 * genres and per-language content into vods and chain into the matching language loader; that
 * loader's success opens MoveHomeActivity. The language loaders and getSericeData read and write
 * the static Constants.vods tree, appending pages and caching per-item video lists. Errors go
 * through ErrHost, which clears the saved host and retries with the next host index until
 * Constants.URL_HOSTS is used up, then shows EmptyActivity. A reply carrying "last_version" leads
 * to appUpdate, which downloads an APK in versionUpdate and passes it to the system installer.
 */
package com.obverex.fanplayer.activities.moves;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obverex.fanplayer.R;
import com.obverex.fanplayer.activities.EmptyActivity;
import com.obverex.fanplayer.activities.moves.models.Content;
import com.obverex.fanplayer.activities.moves.models.ContentLanguage;
import com.obverex.fanplayer.activities.moves.models.Genre;
import com.obverex.fanplayer.activities.moves.models.Movie;
import com.obverex.fanplayer.activities.moves.models.Urllang;
import com.obverex.fanplayer.activities.moves.models.Videos;
import com.obverex.fanplayer.activities.moves.models.Vod;
import com.obverex.fanplayer.activities.moves.models.Vods;
import com.obverex.fanplayer.api.ApiClient;
import com.obverex.fanplayer.models.ChannelModel;
import com.obverex.fanplayer.models.HostModel;
import com.obverex.fanplayer.models.HostValidateData;
import com.obverex.fanplayer.utils.Constants;
import com.obverex.fanplayer.utils.MCrypt;
import com.obverex.fanplayer.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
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
 * Holds one section's request state across chained asynchronous callbacks, so one instance must
 * drive the whole start-up sequence. The Retrofit callbacks run back into this object and use its
 * dialog, host and vods fields.
 */
public class ApiMove {
    /**
     * Used for dialogs, preferences, toasts and intents; gotoHome and gotoEmpty cast it to
     * Activity, so callers that reach those paths must pass an Activity.
     */
    Context context;
    /**
     * Single loading dialog shared by every request. It is null when nothing is showing, and
     * showLoading only creates one when it is null. With overlapping requests, the first reply to
     * arrive closes it.
     */
    ProgressDialog progressDialog;
    /**
     * Host URL for the catalogue, taken from storage or from the host record. getMOVES, getSERISE
     * and getKIDS derive their Retrofit base (protocol and host only) from it.
     */
    String HOST_VALIDATE;
    /**
     * Section list in which index 0 is movie, 1 is series and 2 is kids, matching POS_VOD. The
     * language loaders replace it with the shared Constants.vods before reading, so both names
     * refer to the same tree afterwards.
     */
    List<Vods> vods;
    /**
     * Last channel list set by getDataChannels, either taken from the category cache or freshly
     * parsed.
     */
    List<ChannelModel> channels;
    /**
     * Doubles as the index into Apps.UpdateHost and as the count of host failures. It starts at 0,
     * ErrHost raises it by one per failure, and nothing here resets it after a success.
     */
    int ERROR_HOST;
    /**
     * Starts true and is set true again in each network-failure callback.
     */
    boolean isReload;
    /**
     * Section index 0, 1 or 2. It selects the vods entry, decides which loader getHostValidate
     * runs, and makes getSericeLanguage read "season" when it equals 1.
     */
    int POS_VOD;

    /**
     * Starts with an empty vods list, so the first isHostValidate call finds a size other than 3
     * and rebuilds the three sections from stored URLs.
     */
    public ApiMove(Context context, int POS_VOD) {
        this.context = context;
        ERROR_HOST = 0;
        isReload = true;
        this.POS_VOD = POS_VOD;
        this.vods = new ArrayList<>();
    }

    /**
     * Creates and shows the dialog only when none exists, so nested calls do not stack dialogs.
     * Any exception while building or showing it is printed and ignored, so the request that
     * follows still goes out.
     */
    private void showLoading() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Loading...");
                progressDialog.setCancelable(true);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog and clears the reference, so the next showLoading builds a fresh one
     * instead of reusing a dismissed dialog.
     */
    private void closeLoaing() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
    /**
     * Entry point of start-up. With a usable saved host it jumps straight to loading the section;
     * otherwise it first fetches a host record over the network.
     */
    public void getHostRequest() {
        // isHostValidate also guarantees vods holds three section entries, rebuilt from stored
        // URLs if needed, before anything reads it by index.
        HOST_VALIDATE = isHostValidate();
        // A missing saved host, or one without "http" (for example after ErrHost or gotoEmpty
        // wrote null), forces a fresh host lookup.
        if (HOST_VALIDATE == null || !HOST_VALIDATE.contains("http")) {
            showLoading();
            // ERROR_HOST picks the lookup host, so each retry from ErrHost moves to the next
            // entry. The device MAC is appended straight onto the end of that entry.
            String urll = Apps.UpdateHost[ERROR_HOST] + Utils.getPhoneMac(context);
            URL url = null;
            try {
                url = new URL(urll);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return;
            }

            // Retrofit needs a base ending in "/". Only protocol and host are kept, and the full
            // urll, with its path and query, is passed to geturl as the actual target.
            String baseUrl = url.getProtocol() + "://" + url.getHost() + "/";
            Log.e("base:", ":" + baseUrl);
            // The second geturl argument is a single space here; the section loaders pass an empty
            // string instead.
            ApiClient.getServiceHeaders(baseUrl).geturl(urll, " ").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    closeLoaing();
                    if (response.isSuccessful()) {
                        try {
                            // The body is read once here; a second string() call on the same body
                            // would not return the data again.
                            String string = response.body().string();
                            // The host record arrives either as plain JSON or as an encrypted
                            // string. Only a body that does not parse as a JSON object goes
                            // through MCrypt(true, true); if decryption throws, the raw text is
                            // kept and the Gson parse below then fails into the catch.
                            if (!isJSONObject(string)) {
                                try {
                                    string = new String(new MCrypt(true, true).decrypt(string));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            Gson gson = new Gson();
                            // A body that is not valid JSON makes Gson throw a runtime exception,
                            // which the general catch below turns into ErrHost("Cannot parse
                            // Host").
                            HostModel hostModel = gson.fromJson(string, HostModel.class);

                            //get hosst updated
                            HOST_VALIDATE = hostModel.getVod().getHost();
                            // Shared query for all three sections: device MAC, Apps.versionName
                            // and a fixed app tag. Each section then adds its own target and hash.
                            String st = HOST_VALIDATE + "?mac=" + Utils.getPhoneMac(context) + "&version=" + Apps.versionName + "&app=voxa_v3";
                            // Fixed comma-separated lead-in for the hashes: a constant field, the
                            // MAC and the app tag, each followed by a comma.
                            String strm = "HASH_SECRET_PLACEHOLDER," + Utils.getPhoneMac(context) + ",voxa_v3,";
                            // Each hash is the MD5 of the lead-in plus the section name, a comma
                            // and the version name, so the three hashes differ only by "movie",
                            // "series" or "kids".
                            String movies = Utils.md5(strm + "movie," + Apps.versionName);
                            String series = Utils.md5(strm + "series," + Apps.versionName);
                            String kid = Utils.md5(strm + "kids," + Apps.versionName);
                            // isHostValidate has already left three entries in vods. Inserting at
                            // 0, 1 and 2 pushes those to indices 3 to 5, so every read by index 0
                            // to 2 sees the fresh URLs.
                            vods.add(0, new Vods(null, "movie", st + "&target=movie&hash=" + movies,""));
                            vods.add(1, new Vods(null, "series", st + "&target=series&hash=" + series,""));
                            vods.add(2, new Vods(null, "kids", st + "&target=kids&hash=" + kid,""));
                            // Saves the host and the three URLs before loading, so a later run can
                            // skip the host lookup as long as nothing clears HOST_VALIDATE2.
                            setHostValidate();
                            // Continues in the same callback with the loader that matches POS_VOD.
                            getHostValidate();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // IOException comes from reading the body. Every parse problem falls
                            // to the general catch below, and both paths retry through ErrHost.
                            ErrHost("Cannot parse Host");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ErrHost("Cannot parse Host");
                        }
                    } else {
                        // A non-2xx reply counts as a host failure and moves ERROR_HOST on.
                        ErrHost("Server don't Respond");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The dialog is closed before ErrHost so a retry through getHostRequest can
                    // open a new one.
                    closeLoaing();
                    ErrHost("internet not found");
                }
            });
        } else {
            //call Api
            getHostValidate();
        }
    }

    //get All Movies Video Language
    public void getMovesLanguage(int POS_LANG, int postion, String value, boolean isNext, final MyCallback myCallback) throws MalformedURLException {
        // Loads one page of movie content for language POS_LANG into the shared tree. postion 0 is
        // the main list, 1 a genre filter with value as the genre and 2 a search with value as the
        // query. isNext asks for the next page of the genre or search list. isLoad marks append
        // mode, in which the new items are added to the list already stored. Any exception thrown
        // before the request is queued is only printed, and no callback runs.
        try {
            // Works on the shared tree directly, so the lists updated below are the ones every
            // other screen reads from Constants.vods.
            vods = Constants.vods;
            String url_load = "";
            boolean isLoad = false;
            if (vods != null && vods.size() > 0) {
                // A language without a download URL leaves url_load empty, which ends in
                // onFailed("false") below.
                if (vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getDownload() != null) {
                    if (postion == 0) {
                        // For the main list, stored items mean this call is a "load more": it
                        // follows the saved next link and appends. With no items yet it makes the
                        // first request from the download URL.
                        if (vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage() != null && vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getContentMoves().size() > 0) {
                            url_load = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getNext();
                            isLoad = true;
                        } else {
                            url_load =  vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getDownload();
                        }

                    } else if (postion == 1) {
                        if (!isNext) {
                            // A new genre query always starts from the language's download URL.
                            // value is appended as it is, without URL encoding.
                            url_load = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getDownload() + "&genre=" + value;
                        } else {
                            isLoad = true;
                            // Genre paging follows the cursor saved from the previous genre or
                            // search reply.
                            url_load =  vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getNextgenre();
                        }
                    } else if (postion == 2) {
                        if (!isNext) {
                            url_load =  vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getDownload() + "&search=" + value;
                        } else {
                            isLoad = true;
                            // Search paging reads the same nextgenre cursor, because postion 1 and
                            // 2 both store their next link there; a search page after a genre page
                            // follows whichever was saved last.
                            url_load =  vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getNextgenre();
                        }
                    }
                }
            }
            // An empty URL in append mode means the server sent no next link, so there is nothing
            // more to load and the caller gets success without a request. For example, a last page
            // with next "" stores "", and the following isNext call returns "true" at once.
            // Outside append mode an empty URL is a failure.
            if (url_load==null || url_load.length()<1) {
                if (isLoad) { myCallback.onSusses("true"); return; }
                myCallback.onFailed("false");
                return;
            }
            showLoading();
            // A malformed URL throws here and is handled by the outer catch, which reports nothing
            // to myCallback.
            URL url = new URL(url_load);
            String hostUrl = url.getProtocol() + "://" + url.getHost();
            // Copied into an effectively final local so the anonymous callback can read it.
            boolean finalIsLoad = isLoad;
            ApiClient.getServiceHeaders(hostUrl).geturl(url_load + "", "").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        closeLoaing();
                        // A 500 reply whose JSON error body has "message" reports that text
                        // through onFailed. Without "message" it falls through to the isSuccessful
                        // check and ends in onFailedHost; an error body that is not JSON goes to
                        // the outer catch, also onFailedHost.
                        if (response.code() == 500) {
                            String errorJson = response.errorBody().string();
                            JSONObject jOb = new JSONObject(errorJson);
                            if (jOb.has("message")) {
                                String s = jOb.getString("message");
                                myCallback.onFailed(s);
                                return;
                            }
                        }
                        if (response.isSuccessful()) {
                            try {
                                String string = response.body().string();
                                JSONObject jsonObject = new JSONObject(string);
                                // A reply marked "last_version" with a "url" starts the update
                                // prompt and returns without calling myCallback. Without "url" the
                                // reply is parsed as normal content.
                                if (jsonObject.has("last_version")) {
                                    if (jsonObject.has("url")) {
                                        String url = jsonObject.getString("url");
                                        appUpdate(url);
                                        return;
                                    }
                                }
                                List<Movie> movies = new ArrayList<>();
                                List<Movie> genreModels = new ArrayList<>();
                                // In append mode the stored list object itself is extended in
                                // place, so earlier pages stay and the same list is stored again
                                // below. Otherwise a fresh list replaces the old results.
                                if (finalIsLoad) {
                                    ContentLanguage contentLanguage = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage();
                                    if (postion == 0) {
                                        movies = contentLanguage.getContentMoves();
                                        // genreModels stays empty in every branch. It is passed
                                        // below as both the genre and the search list of a new
                                        // ContentLanguage, so a fresh main-list load also clears
                                        // earlier genre and search results.
                                        genreModels = new ArrayList<Movie>();
                                    } else if (postion == 1) {
                                        movies = contentLanguage.getGenreMoves();
                                        genreModels = new ArrayList<Movie>();
                                    } else if (postion == 2) {
                                        movies = contentLanguage.getSerchMoves();
                                        genreModels = new ArrayList<Movie>();
                                    }
                                } else {
                                    movies = new ArrayList<>();
                                    genreModels = new ArrayList<Movie>();
                                }
                                //get content Language

                                String id = "";
                                if (jsonObject.has("id")) {
                                    id = jsonObject.getString("id");
                                }
                                String next = "";
                                if (jsonObject.has("next")) {
                                    next = jsonObject.getString("next");
                                }
                                String app = "";
                                if (jsonObject.has("app")) {
                                    app = jsonObject.getString("app");
                                }

                                // A reply without a "content" array reaches neither callback and
                                // leaves the tree unchanged.
                                if (jsonObject.has("content")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("content");
                                    // Each item field defaults to "" when missing, so the Movie
                                    // built below never gets a null from this reply.
                                    for (int l = 0; l < jsonArray.length(); l++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(l);
                                        String id1 = "";
                                        if (jsonObject1.has("id")) {
                                            id1 = jsonObject1.getString("id");
                                        }
                                        String name = "";
                                        if (jsonObject1.has("name")) {
                                            name = jsonObject1.getString("name");
                                        }
                                        String link = "";
                                        if (jsonObject1.has("link")) {
                                            link = jsonObject1.getString("link");
                                        }
                                        String poster = "";
                                        if (jsonObject1.has("poster")) {
                                            poster = jsonObject1.getString("poster");
                                        }
                                        String year = "";
                                        if (jsonObject1.has("year")) {
                                            year = jsonObject1.getString("year");
                                        }
                                        String subtitle = "";
                                        if (jsonObject1.has("subtitle")) {
                                            subtitle = jsonObject1.getString("subtitle");
                                        }
                                        String description = "";
                                        if (jsonObject1.has("description")) {
                                            description = jsonObject1.getString("description");
                                        }
                                        String domin = "";
                                        if (jsonObject1.has("dnm")) {
                                            domin = jsonObject1.getString("dnm");
                                        }
                                        if (jsonObject1.has("name")) {
                                            name = jsonObject1.getString("name");
                                        }
                                        String prefix = "";
                                        if (jsonObject1.has("pfx")) {
                                            prefix = jsonObject1.getString("pfx");
                                        }
                                        // The link arrives encrypted. If MCrypt(false) fails, the
                                        // raw link is kept and the stream link is built from it
                                        // unchanged.
                                        String decode_link = link;
                                        try {
                                            decode_link = new String(new MCrypt(false).decrypt(link));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        Log.e("MCrypt::", "link:" + link);
                                        Log.e("MCrypt::", "decrept:" + decode_link);
                                        // An item-level domain that is missing, empty or the text
                                        // "null" is replaced by the language-level domain from the
                                        // content record. The same rule applies to pfx and the
                                        // language prefix just below.
                                        if (domin.length() < 1 || domin.equals("null")) {
                                            domin = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getDomain();
                                        }
                                        if (prefix.length() < 1 || prefix.equals("null")) {
                                            prefix = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getPrefix();
                                        }
                                        // Stream link is domain, then decoded link, then prefix.
                                        // For example, domain "a/", link "b" and prefix "c" give
                                        // "a/bc".
                                        String final_link = domin + decode_link + prefix;

                                        // The video list is null for these items; getSericeData
                                        // treats a null or empty list as not yet loaded.
                                        Movie videoModel = new Movie(id1 + "", name + "", "", "", year + "", domin + "", prefix + "", description + "", poster + "", "",
                                                final_link + "", subtitle + "", null, null);
                                        movies.add(videoModel);
                                    }
                                    // In append mode the list already holds earlier items, so a
                                    // reply with an empty content array still reports success.
                                    if (movies != null && movies.size() > 0) {
                                        if (postion == 0) {

                                            // The main list gets a new ContentLanguage carrying
                                            // this page's id, next link and app value. In append
                                            // mode movies is the old list object with the new
                                            // items added.
                                            vods.get(POS_VOD).getVod().getContent().get(POS_LANG).setContentLanguage(new ContentLanguage(id + "", next + "",
                                                    app + "", "", movies, genreModels,genreModels, ""));
                                        } else if (postion == 1) {
                                            // Genre results keep the existing ContentLanguage and
                                            // replace only its genre list and the shared next
                                            // cursor.
                                            vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().setGenreMoves(movies);
                                            vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().setNextgenre(next + "");
                                        } else if (postion == 2) {
                                            vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().setSerchMoves(movies);
                                            vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().setNextgenre(next + "");
                                        }
                                        // Written back to the static copy, although vods already
                                        // refers to it, so the assignment is a no-op unless
                                        // Constants.vods was replaced meanwhile.
                                        Constants.vods = vods;
                                        myCallback.onSusses("true");
                                    } else {
                                        myCallback.onFailed("Cannot Load More Moves");
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                myCallback.onFailed("Cannot Load More Moves");
                            }

                        } else {
                            // Any other non-2xx status goes to onFailedHost. Unlike the series and
                            // kids loaders, this one does not call ErrHost here.
                            myCallback.onFailedHost("Server don't Respond");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        myCallback.onFailedHost("Server don't Respond");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failure closes the dialog and reports onFailedHost without calling
                    // ErrHost.
                    closeLoaing();
                    isReload = true;
                    myCallback.onFailedHost("InterNet Not found");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Series counterpart of getMovesLanguage, choosing the URL and append mode by the same rules.
     * It does not treat 500 or "last_version" replies specially. When POS_VOD is 1 it keeps each
     * item's "season" value in place of a built stream link. A non-2xx reply or network failure
     * also calls ErrHost, which may start a new host lookup or open EmptyActivity.
     */
    public void getSericeLanguage(int POS_LANG, int postion, String value, boolean isNext, final MyCallback myCallback) throws MalformedURLException {
        try {
            vods = Constants.vods;

            String url_load = "";
            boolean isLoad = false;
            // Same URL choice as the movie loader: first load from download, "load more" from
            // next, and genre or search from download plus a query, or from the shared nextgenre
            // cursor.
            if (vods != null && vods.size() > 0) {
                if (vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getDownload() != null) {
                    if (postion == 0) {
                        if (vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage() != null && vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getContentMoves().size() > 0) {
                            url_load = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getNext();
                            isLoad = true;
                        } else {
                            url_load = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getDownload();
                        }

                    } else if (postion == 1) {
                        if (!isNext) {
                            url_load = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getDownload() + "&genre=" + value;
                        } else {
                            url_load = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getNextgenre();
                            isLoad = true;
                        }
                    } else if (postion == 2) {
                        if (!isNext) {
                            url_load = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getDownload() + "&search=" + value;
                        } else {
                            isLoad = true;
                            url_load = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getNextgenre();
                        }
                    }
                }
            }
            // Empty URL: success in append mode (no more pages), otherwise onFailed("false").
            if (url_load == null || url_load.length() < 1) {
                if (isLoad) { myCallback.onSusses("true"); return; }
                myCallback.onFailed("false");
                return;
            }
            showLoading();
            URL url = new URL(url_load);
            String hostUrl = url.getProtocol() + "://" + url.getHost();
            boolean finalIsLoad = isLoad;
            ApiClient.getServiceHeaders(hostUrl).geturl(url_load + "", "").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        closeLoaing();
                        if (response.isSuccessful()) {
                            try {
                                String string = response.body().string();
                                JSONObject jsonObject = new JSONObject(string);
                                List<Movie> movies = new ArrayList<>();
                                List<Movie> genreModels = new ArrayList<>();

                                // Append mode reuses the stored list object; a fresh load starts a
                                // new one.
                                if (finalIsLoad) {
                                    ContentLanguage contentLanguage = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage();
                                    if (postion == 0) {
                                        movies = contentLanguage.getContentMoves();
                                        genreModels = new ArrayList<Movie>();
                                    } else if (postion == 1) {
                                        movies = contentLanguage.getGenreMoves();
                                        genreModels = new ArrayList<Movie>();
                                    } else if (postion == 2) {
                                        movies = contentLanguage.getSerchMoves();
                                        genreModels = new ArrayList<Movie>();
                                    }
                                } else {
                                    movies = new ArrayList<>();
                                    genreModels = new ArrayList<Movie>();
                                }
                                //get content Language

                                String id = "";
                                if (jsonObject.has("id")) {
                                    id = jsonObject.getString("id");
                                }
                                String next = "";
                                if (jsonObject.has("next")) {
                                    next = jsonObject.getString("next");
                                }

                                String app = "";
                                if (jsonObject.has("app")) {
                                    app = jsonObject.getString("app");
                                }
                                // As in the movie loader, a reply without "content" calls neither
                                // callback.
                                if (jsonObject.has("content")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("content");
                                    for (int l = 0; l < jsonArray.length(); l++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(l);
                                        String season = "";
                                        // "season" is read only for the series section. For other
                                        // POS_VOD values season stays "" and is never used.
                                        if (POS_VOD == 1) {
                                            if (jsonObject1.has("season")) {
                                                season = jsonObject1.getString("season");
                                            }
                                        }

                                        String id1 = "";
                                        if (jsonObject1.has("id")) {
                                            id1 = jsonObject1.getString("id");
                                        }
                                        String name = "";
                                        if (jsonObject1.has("name")) {
                                            name = jsonObject1.getString("name");
                                        }
                                        String link = "";
                                        if (jsonObject1.has("link")) {
                                            link = jsonObject1.getString("link");
                                        }
                                        String poster = "";
                                        if (jsonObject1.has("poster")) {
                                            poster = jsonObject1.getString("poster");
                                        }
                                        String year = "";
                                        if (jsonObject1.has("year")) {
                                            year = jsonObject1.getString("year");
                                        }
                                        String subtitle = "";
                                        if (jsonObject1.has("subtitle")) {
                                            subtitle = jsonObject1.getString("subtitle");
                                        }
                                        String description = "";
                                        if (jsonObject1.has("description")) {
                                            description = jsonObject1.getString("description");
                                        }
                                        String domin = "";
                                        if (jsonObject1.has("dnm")) {
                                            domin = jsonObject1.getString("dnm");
                                        }
                                        if (jsonObject1.has("name")) {
                                            name = jsonObject1.getString("name");
                                        }
                                        String prefix = "";
                                        if (jsonObject1.has("pfx")) {
                                            prefix = jsonObject1.getString("pfx");
                                        }

                                        // Unlike the movie and kids loaders, an empty link is not
                                        // sent to MCrypt. A decryption failure keeps the encrypted
                                        // text.
                                        if (link != null) {
                                            try {
                                                if (link.length() > 0) {
                                                    link = new String(new MCrypt(false).decrypt(link));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Missing, empty or "null" domain and pfx fall back to the
                                        // language-level values, the same as for movies.
                                        if (domin.length() < 1 || domin.equals("null")) {
                                            domin = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getDomain();
                                        }
                                        if (prefix.length() < 1 || prefix.equals("null")) {
                                            prefix = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getPrefix();
                                        }

                                        String final_link = "";
                                        // For the series section the item's link field holds the
                                        // season value instead of domain + link + prefix; the
                                        // decoded link, domain and prefix are then not part of it.
                                        if (POS_VOD == 1) {
                                            final_link = season;
                                        } else final_link = domin + link + prefix;

                                        // An empty, non-null video list. getSericeData still loads
                                        // it because it only treats a non-empty list as cached.
                                        List<Videos> videos = new ArrayList<>();


                                        Movie videoModel = new Movie(id1 + "", name + "", "", "", year + "", domin + "", prefix + "", description + "", poster + "", "",
                                                final_link + "", subtitle + "", videos, null);
                                        movies.add(videoModel);
                                    }
                                    // Append mode keeps earlier items, so this check fails only on
                                    // a fresh load whose content array was empty.
                                    if (movies != null && movies.size() > 0) {
                                        if (postion == 0) {

                                            // The main list replaces the whole ContentLanguage;
                                            // genre and search lists start as one shared empty
                                            // list.
                                            vods.get(POS_VOD).getVod().getContent().get(POS_LANG).setContentLanguage(new ContentLanguage(id + "", next + "",
                                                    app + "", "", movies, genreModels, genreModels,""));

                                        } else if (postion == 1) {
                                            vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().setGenreMoves(movies);
                                            vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().setNextgenre(next + "");
                                        } else if (postion == 2) {
                                            vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().setSerchMoves(movies);
                                            vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().setNextgenre(next + "");
                                        }
                                        // Shares the updated tree before signalling success, so
                                        // the caller can read the new page at once.
                                        Constants.vods = vods;
                                        myCallback.onSusses("true");
                                    } else {
                                        myCallback.onFailed("false");
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                myCallback.onFailed("false");
                            }

                        } else {
                            // ErrHost runs before the callback and may already have started a new
                            // host lookup or opened EmptyActivity when the caller reacts.
                            ErrHost("Server don't Respond");
                            myCallback.onFailedHost("Server don't Respond");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Exceptions while handling the reply, including JSON errors, reach the
                        // caller as onFailedHost("false").
                        myCallback.onFailedHost("false");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    closeLoaing();
                    isReload = true;
                    // Network failure both advances the host index through ErrHost and tells the
                    // caller.
                    ErrHost("InterNet Not found");
                    myCallback.onFailedHost("InterNet Not found");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //GET Series videos DATA
    public void getSericeData(int POS_LANG, int Pos_Movies, boolean isGenre, final MyCallback myCallback) throws MalformedURLException {
        // Fetches the video list of one item, Pos_Movies, from the main list (isGenre false) or
        // the genre list, and stores it on that item. An item that already has a non-empty list is
        // treated as cached, and success is reported without a request. No try surrounds the URL,
        // so a malformed item link throws MalformedURLException to the caller.
        vods = Constants.vods;

        String url_load_video="";
        if (!isGenre) {
             // The search list cannot be chosen here; isGenre only switches between the main and
             // genre lists. Pos_Movies must be a valid index into the chosen list.
             url_load_video = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getContentMoves().get(Pos_Movies).getMovie_url();
            if (vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getContentMoves().get(Pos_Movies).getVods() != null && vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getContentMoves().get(Pos_Movies).getVods().size()>0) {
                myCallback.onSusses("true");
                return;
            }
        } else {
             url_load_video = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getGenreMoves().get(Pos_Movies).getMovie_url();
            if (vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getGenreMoves().get(Pos_Movies).getVods() != null && vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getGenreMoves().get(Pos_Movies).getVods().size()>0) {
                myCallback.onSusses("true");
                return;

            }
        }
        // The dialog is shown only after the cache check, so cached items never flash a dialog.
        showLoading();
        URL url = new URL(url_load_video);
        String hostUrl = url.getProtocol() + "://" + url.getHost();
        ApiClient.getServiceHeaders(hostUrl).geturl(url_load_video + "", " ").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                closeLoaing();
                try {
                    if (response.isSuccessful()) {
                        if (response != null) {
                            String string = null;
                            try {
                                string = response.body().string();
                                JSONObject jsonObject = new JSONObject(string);
                                List<Videos> videos = new ArrayList<>();
                                // Each top-level key of the reply becomes one Videos entry, in the
                                // key order that names() returns. Each key must map to an array,
                                // otherwise getJSONArray throws.
                                for (int d = 0; d < jsonObject.length(); d++) {
                                    JSONArray jsonArray = jsonObject.getJSONArray(jsonObject.names().get(d).toString());
                                    List<Urllang> urllangs = new ArrayList<>();
                                    List<String> subtitles = new ArrayList<>();
                                    for (int s = 0; s < jsonArray.length(); s++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(s);
                                        // "URL" and "subtitle" are required. A missing one throws
                                        // a JSONException that is caught below, printed, and no
                                        // callback runs.
                                        String url = jsonObject1.getString("URL");
                                        String subtitle = jsonObject1.getString("subtitle");
                                        if (jsonObject1.has("additional")) {
                                            // Only entries with "additional" equal to 1 are
                                            // decrypted; others keep their URL as sent. A failed
                                            // decryption keeps the original text.
                                            if (jsonObject1.getInt("additional") == 1) {
                                                try {
                                                    url = new String(new MCrypt(false).decrypt(url));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        // Every Urllang of one key shares the same empty subtitles
                                        // list.
                                        Urllang urllang = new Urllang(url + "", subtitle + "", subtitles);
                                        urllangs.add(urllang);
                                    }
                                    Videos videos1 = new Videos(urllangs);
                                    videos.add(videos1);
                                }
                                if (!isGenre) {
                                    // Stored on the same item object that the cache check reads,
                                    // so the next call for this item returns without a request.
                                    vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getContentMoves().get(Pos_Movies).setVods(videos);

                                } else {
                                    vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getGenreMoves().get(Pos_Movies).setVods(videos);
                                }
                                Constants.vods = vods;
                                myCallback.onSusses("true");

                            } catch (JSONException e) {
                                // A malformed reply is only printed, and myCallback gets no
                                // result.
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // A non-2xx reply triggers both ErrHost and onFailed("false").
                        ErrHost("Server don't Respond");
                        myCallback.onFailed("false");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    myCallback.onFailed("false");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                closeLoaing();
                isReload = true;
                // Network failure calls ErrHost only; myCallback is not told.
                ErrHost("InterNet Not found");
            }
        });

    }

    //get All Kids Video Language

    public void getKidsLanguage(int POS_LANG, int postion, String value, boolean isNext, final MyCallback myCallback) throws MalformedURLException {
        try {
            vods = Constants.vods;

            String url_load = "";
            boolean isLoad = false;
            // Same selection as the other loaders. postion values other than 0 to 2 leave url_load
            // empty, which leads to onFailed("false").
            if (vods != null && vods.size() > 0) {
                if (vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getDownload() != null) {
                    if (postion == 0) {
                        if (vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage() != null && vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getContentMoves().size() > 0) {
                            url_load = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getNext();
                            isLoad = true;

                        } else {
                            url_load =  vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getDownload();

                        }

                    } else if (postion == 1) {
                        if (!isNext) {
                            url_load =  vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getDownload() + "&genre=" + value;
                        } else {
                            isLoad = true;
                            url_load =  vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getNextgenre();
                        }
                    } else if (postion == 2) {
                        if (!isNext) {
                            url_load =  vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getDownload() + "&search=" + value;
                        } else {
                            isLoad = true;
                            url_load =  vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().getNextgenre();
                        }
                    }
                }
            }
            // No URL: success if this was a "load more" with no next link, failure otherwise.
            if (url_load==null || url_load.length()<1) {
                if (isLoad) { myCallback.onSusses("true"); return; }
                myCallback.onFailed("false");
                return;
            }
            showLoading();
            URL url = new URL(url_load);
            String hostUrl = url.getProtocol() + "://" + url.getHost();
            boolean finalIsLoad = isLoad;
            ApiClient.getServiceHeaders(hostUrl).geturl(url_load + "", "").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        closeLoaing();
                        if (response.isSuccessful()) {
                            try {
                                String string = response.body().string();
                                JSONObject jsonObject = new JSONObject(string);
                                List<Movie> movies = new ArrayList<>();
                                List<Movie> genreModels = new ArrayList<>();

                                // Append mode extends the stored list in place; a first load
                                // builds a new one.
                                if (finalIsLoad) {
                                    ContentLanguage contentLanguage = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage();
                                    if (postion == 0) {
                                        movies = contentLanguage.getContentMoves();
                                        genreModels = new ArrayList<Movie>();
                                    } else if (postion == 1) {
                                        movies = contentLanguage.getGenreMoves();
                                        genreModels = new ArrayList<Movie>();
                                    } else if (postion == 2) {
                                        movies = contentLanguage.getSerchMoves();
                                        genreModels = new ArrayList<Movie>();
                                    }
                                } else {
                                    movies = new ArrayList<>();
                                    genreModels = new ArrayList<Movie>();
                                }
                                //get content Language

                                String id = "";
                                if (jsonObject.has("id")) {
                                    id = jsonObject.getString("id");
                                }
                                String next = "";
                                if (jsonObject.has("next")) {
                                    next = jsonObject.getString("next");
                                }
                                String app = "";
                                if (jsonObject.has("app")) {
                                    app = jsonObject.getString("app");
                                }
                                if (jsonObject.has("content")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("content");
                                    for (int l = 0; l < jsonArray.length(); l++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(l);
                                        String id1 = "";
                                        if (jsonObject1.has("id")) {
                                            id1 = jsonObject1.getString("id");
                                        }
                                        String name = "";
                                        if (jsonObject1.has("name")) {
                                            name = jsonObject1.getString("name");
                                        }
                                        String link = "";
                                        if (jsonObject1.has("link")) {
                                            link = jsonObject1.getString("link");
                                        }
                                        String poster = "";
                                        if (jsonObject1.has("poster")) {
                                            poster = jsonObject1.getString("poster");
                                        }
                                        String year = "";
                                        if (jsonObject1.has("year")) {
                                            year = jsonObject1.getString("year");
                                        }
                                        String subtitle = "";
                                        if (jsonObject1.has("subtitle")) {
                                            subtitle = jsonObject1.getString("subtitle");
                                        }
                                        String description = "";
                                        if (jsonObject1.has("description")) {
                                            description = jsonObject1.getString("description");
                                        }
                                        String domin = "";
                                        if (jsonObject1.has("dnm")) {
                                            domin = jsonObject1.getString("dnm");
                                        }
                                        if (jsonObject1.has("name")) {
                                            name = jsonObject1.getString("name");
                                        }
                                        String prefix = "";
                                        if (jsonObject1.has("pfx")) {
                                            prefix = jsonObject1.getString("pfx");
                                        }
                                        // Every link, empty or not, goes through MCrypt(false). On
                                        // failure the raw link is kept.
                                        String decode_link = link;
                                        try {
                                            decode_link = new String(new MCrypt(false).decrypt(link));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Missing, empty or "null" domain and pfx fall back to the
                                        // language record's domain and prefix.
                                        if (domin.length() < 1 || domin.equals("null")) {
                                            domin = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getDomain();
                                        }
                                        if (prefix.length() < 1 || prefix.equals("null")) {
                                            prefix = vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getPrefix();
                                        }
                                        // Stream link is domain + decoded link + prefix, built the
                                        // same way as for movies.
                                        String final_link = domin + decode_link + prefix;
                                        Movie videoModel = new Movie(id1 + "", name + "", "", "", year + "", domin + "", prefix + "", description + "", poster + "", "",
                                                final_link + "", subtitle + "", null, null);
                                        movies.add(videoModel);
                                    }
                                    if (movies != null && movies.size() > 0) {
                                        // The main list replaces the ContentLanguage with this
                                        // page's id, next and app. Genre and search results update
                                        // only their list and the shared next cursor.
                                        if (postion == 0) {

                                            vods.get(POS_VOD).getVod().getContent().get(POS_LANG).setContentLanguage(new ContentLanguage(id + "", next + "",
                                                    app + "", "", movies, genreModels,genreModels, ""));
                                        } else if (postion == 1) {
                                            vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().setGenreMoves(movies);
                                            vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().setNextgenre(next + "");
                                        } else if (postion == 2) {
                                            vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().setSerchMoves(movies);
                                            vods.get(POS_VOD).getVod().getContent().get(POS_LANG).getContentLanguage().setNextgenre(next + "");
                                        }
                                        Constants.vods = vods;
                                        myCallback.onSusses("true");
                                    } else {
                                        myCallback.onFailed("false");
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                myCallback.onFailed("false");
                            }

                        } else {
                            // ErrHost runs first and may already move to another host or to
                            // EmptyActivity.
                            ErrHost("Server don't Respond");
                            myCallback.onFailedHost("Server don't Respond");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        myCallback.onFailedHost("false");
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    closeLoaing();
                    isReload = true;
                    ErrHost("InterNet Not found");
                    myCallback.onFailedHost("InterNet Not found");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Dispatches to the section loader by POS_VOD. With an empty vods list, or a POS_VOD other
     * than 0 to 2, nothing runs.
     */
    private void getHostValidate() {
        if (vods != null && vods.size() > 0) {
            if (POS_VOD == 0) {
                getMOVES();
            } else if (POS_VOD == 1) {
                getSERISE();
            } else if (POS_VOD == 2) {
                getKIDS();
            }
        }
    }

    /**
     * Requests the kids section URL stored in vods and builds the section's genre list and
     * per-language content records. It then loads the first page of language 0 through
     * getKidsLanguage, whose success opens MoveHomeActivity. The Retrofit base comes from
     * HOST_VALIDATE rather than from the section URL, so the two must share a host for the full
     * URL to resolve as expected.
     */
    private void getKIDS() {
        showLoading();
        String url_load = vods.get(POS_VOD).getUrlVod();
        String hostUrl = "";
        URL url;
        try {
            // A malformed HOST_VALIDATE counts as a host failure, so ErrHost tries the next lookup
            // host.
            url = new URL(HOST_VALIDATE);
            hostUrl = url.getProtocol() + "://" + url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            ErrHost("Server don't Respond");
            return;
        }

        ApiClient.getServiceHeaders(hostUrl).geturl(url_load + "", "").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                closeLoaing();
                if (response.isSuccessful()) {
                    try {
                        String string = response.body().string();
                        if (string != null) {
                            JSONObject jsonObject = new JSONObject(string);
                            List<Genre> genreModels = new ArrayList<>();
                            List<Content> contentModels = new ArrayList<>();
                            // "message" is only checked when "last_version" is absent. A reply
                            // with "last_version" but no "url" skips both checks and is parsed as
                            // a catalogue.
                            if (jsonObject.has("last_version")) {
                                if (jsonObject.has("url")) {
                                    String url = jsonObject.getString("url");
                                    appUpdate(url);
                                    return;
                                }
                            } else {
                                // A server message ends start-up: gotoEmpty clears the saved host
                                // and shows the text in EmptyActivity.
                                if (jsonObject.has("message")) {
                                    String s = jsonObject.getString("message");
                                    gotoEmpty(s);
                                    return;
                                }
                            }
                            // Genre entries default id and name to "" when missing; the array may
                            // be absent, which leaves an empty genre list.
                            if (jsonObject.has("genre")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("genre");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String genre_id = "";
                                    if (jsonObject1.has("genre_id")) {
                                        genre_id = jsonObject1.getString("genre_id");
                                    }
                                    String genre_name = "";
                                    if (jsonObject1.has("genre_name")) {
                                        genre_name = jsonObject1.getString("genre_name");
                                    }
                                    Genre genreModel = new Genre(genre_id + "", genre_name + "");
                                    genreModels.add(genreModel);


                                }
                            }
                            // Each content record is one language. Its domain, prefix and download
                            // URL are what the language loaders later use as fallbacks and as the
                            // first-page URL.
                            if (jsonObject.has("content")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("content");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String id = "";
                                    if (jsonObject1.has("id")) {
                                        id = jsonObject1.getString("id");
                                    }
                                    String name = "";
                                    if (jsonObject1.has("name")) {
                                        name = jsonObject1.getString("name");
                                    }
                                    String prefix = "";
                                    if (jsonObject1.has("prefix")) {
                                        prefix = jsonObject1.getString("prefix");
                                    }
                                    String domin = "";
                                    if (jsonObject1.has("domain")) {
                                        domin = jsonObject1.getString("domain");
                                    }
                                    String link = "";
                                    if (jsonObject1.has("download")) {
                                        link = jsonObject1.getString("download");
                                    }
                                    Content contentModel = new Content(id + "", name + "", prefix + "", domin + "", link + "",
                                            "" + "", null);
                                    contentModels.add(contentModel);
                                }
                            }
                            // The new Vod replaces any earlier one for this section, discarding
                            // pages loaded before.
                            Vod vod = new Vod(genreModels, contentModels);
                            vods.get(POS_VOD).setVod(vod);
                            Constants.vods = vods;
                            // With no content records, nothing further runs: no page load, no
                            // navigation and no error.
                            if (vods.get(POS_VOD).getVod().getContent() != null && vods.get(POS_VOD).getVod().getContent().size() > 0) {
                                Constants.vods = vods;
                                // Loads language 0's main list; value "0" is unused for postion 0.
                                // Only success navigates, and the failure handlers are empty.
                                getKidsLanguage(0, 0, "0", false, new MyCallback() {
                                    @Override
                                    public void onSusses(String info) {
                                        gotoHome();
                                    }

                                    @Override
                                    public void onFailed(String msg) {
                                    }

                                    @Override
                                    public void onFailedHost(String msg) {

                                    }
                                });


                            }

                        }
                    } catch (IOException e) {
                        // Body read and JSON errors both count as host failures and move to the
                        // next lookup host.
                        e.printStackTrace();
                        ErrHost("Server don't Respond");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ErrHost("Server don't Respond");
                    }


                } else {
                    // Non-2xx reply is a host failure.
                    ErrHost("Server don't Respond");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                closeLoaing();
                // Network failure retries through ErrHost after closing the dialog.
                isReload = true;
                ErrHost("InterNet Not found");
            }
        });
    }

    /**
     * Series version of getKIDS: same request, same genre and content parsing, and same
     * "last_version" and "message" handling. It then chains into getSericeLanguage for language 0,
     * whose success opens MoveHomeActivity.
     */
    private void getSERISE() {
        showLoading();
        String url_load = vods.get(POS_VOD).getUrlVod();
        String hostUrl = "";
        URL url;
        try {
            // Base URL comes from HOST_VALIDATE; a malformed one is treated as a host failure.
            url = new URL(HOST_VALIDATE);
            hostUrl = url.getProtocol() + "://" + url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            ErrHost("Server don't Respond");
            return;
        }

        ApiClient.getServiceHeaders(hostUrl).geturl(url_load + "", "").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                closeLoaing();
                if (response.isSuccessful()) {
                    try {
                        String string = response.body().string();
                        if (string != null) {
                            JSONObject jsonObject = new JSONObject(string);
                            List<Genre> genreModels = new ArrayList<>();
                            List<Content> contentModels = new ArrayList<>();
                            // An update notice takes priority. A server message is shown only when
                            // no "last_version" key is present.
                            if (jsonObject.has("last_version")) {
                                if (jsonObject.has("url")) {
                                    String url = jsonObject.getString("url");
                                    appUpdate(url);
                                    return;
                                }
                            } else {
                                if (jsonObject.has("message")) {
                                    String s = jsonObject.getString("message");
                                    gotoEmpty(s);
                                    return;
                                }
                            }
                            if (jsonObject.has("genre")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("genre");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String genre_id = "";
                                    if (jsonObject1.has("genre_id")) {
                                        genre_id = jsonObject1.getString("genre_id");
                                    }
                                    String genre_name = "";
                                    if (jsonObject1.has("genre_name")) {
                                        genre_name = jsonObject1.getString("genre_name");
                                    }
                                    Genre genreModel = new Genre(genre_id + "", genre_name + "");
                                    genreModels.add(genreModel);


                                }
                            }
                            // Content records carry the language's domain, prefix and download
                            // URL, which getSericeLanguage reads by POS_LANG.
                            if (jsonObject.has("content")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("content");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String id = "";
                                    if (jsonObject1.has("id")) {
                                        id = jsonObject1.getString("id");
                                    }
                                    String name = "";
                                    if (jsonObject1.has("name")) {
                                        name = jsonObject1.getString("name");
                                    }
                                    String prefix = "";
                                    if (jsonObject1.has("prefix")) {
                                        prefix = jsonObject1.getString("prefix");
                                    }
                                    String domin = "";
                                    if (jsonObject1.has("domain")) {
                                        domin = jsonObject1.getString("domain");
                                    }
                                    String link = "";
                                    if (jsonObject1.has("download")) {
                                        link = jsonObject1.getString("download");
                                    }
                                    Content contentModel = new Content(id + "", name + "", prefix + "", domin + "", link + "",
                                            "" + "", null);
                                    contentModels.add(contentModel);
                                }
                            }
                            // Replaces the section's Vod and publishes the tree before loading the
                            // first page.
                            Vod vod = new Vod(genreModels, contentModels);
                            vods.get(POS_VOD).setVod(vod);
                            Constants.vods = vods;
                            if (vods.get(POS_VOD).getVod().getContent() != null && vods.get(POS_VOD).getVod().getContent().size() > 0) {
                                Constants.vods = vods;
                                // First page of language 0. The series loader's own ErrHost calls
                                // handle failures, since these callback bodies are empty.
                                getSericeLanguage(0, 0, "0", false, new MyCallback() {
                                    @Override
                                    public void onSusses(String info) {
                                        gotoHome();
                                    }

                                    @Override
                                    public void onFailed(String msg) {
                                    }

                                    @Override
                                    public void onFailedHost(String msg) {

                                    }
                                });

                            }

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ErrHost("Server don't Respond");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ErrHost("Server don't Respond");
                    }


                } else {
                    ErrHost("Server don't Respond");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                closeLoaing();
                isReload = true;
                ErrHost("InterNet Not found");
            }
        });
    }

    /**
     * Movie version of getKIDS: loads the section's genres and language records, then chains into
     * getMovesLanguage for language 0, whose success opens MoveHomeActivity.
     */
    private void getMOVES() {
        showLoading();
        String url_load = vods.get(POS_VOD).getUrlVod();
        String hostUrl = "";
        URL url;
        try {
            // Unlike the other two sections, a malformed HOST_VALIDATE here just returns: no
            // ErrHost, and the loading dialog opened above is not closed.
            url = new URL(HOST_VALIDATE);
            hostUrl = url.getProtocol() + "://" + url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }
        ApiClient.getServiceHeaders(hostUrl).geturl(url_load + "", "").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                closeLoaing();
                if (response.isSuccessful()) {
                    try {
                        String string = response.body().string();
                        if (string != null) {
                            JSONObject jsonObject = new JSONObject(string);
                            List<Genre> genreModels = new ArrayList<>();
                            List<Content> contentModels = new ArrayList<>();
                            // "last_version" with "url" leads to the update dialog; otherwise a
                            // "message" key leads to EmptyActivity.
                            if (jsonObject.has("last_version")) {
                                if (jsonObject.has("url")) {
                                    String url = jsonObject.getString("url");
                                    appUpdate(url);
                                    return;
                                }
                            } else {
                                if (jsonObject.has("message")) {
                                    String s = jsonObject.getString("message");
                                    gotoEmpty(s);
                                    return;
                                }
                            }
                            if (jsonObject.has("genre")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("genre");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String genre_id = "";
                                    if (jsonObject1.has("genre_id")) {
                                        genre_id = jsonObject1.getString("genre_id");
                                    }
                                    String genre_name = "";
                                    if (jsonObject1.has("genre_name")) {
                                        genre_name = jsonObject1.getString("genre_name");
                                    }
                                    Genre genreModel = new Genre(genre_id + "", genre_name + "");
                                    genreModels.add(genreModel);


                                }
                            }
                            // Missing fields default to "". The resulting Content has no
                            // ContentLanguage yet, which is what makes getMovesLanguage treat its
                            // first call as a fresh load.
                            if (jsonObject.has("content")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("content");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String id = "";
                                    if (jsonObject1.has("id")) {
                                        id = jsonObject1.getString("id");
                                    }
                                    String name = "";
                                    if (jsonObject1.has("name")) {
                                        name = jsonObject1.getString("name");
                                    }
                                    String prefix = "";
                                    if (jsonObject1.has("prefix")) {
                                        prefix = jsonObject1.getString("prefix");
                                    }
                                    String domin = "";
                                    if (jsonObject1.has("domain")) {
                                        domin = jsonObject1.getString("domain");
                                    }
                                    String link = "";
                                    if (jsonObject1.has("download")) {
                                        link = jsonObject1.getString("download");
                                    }
                                    Content contentModel = new Content(id + "", name + "", prefix + "", domin + "", link + "",
                                            "" + "", null);
                                    contentModels.add(contentModel);
                                }
                            }
                            // Any earlier Vod for the movie section, and its loaded pages, is
                            // replaced.
                            Vod vod = new Vod(genreModels, contentModels);
                            vods.get(POS_VOD).setVod(vod);
                            Constants.vods = vods;
                            if (vods.get(POS_VOD).getVod().getContent() != null && vods.get(POS_VOD).getVod().getContent().size() > 0) {
                                Constants.vods = vods;
                                // Only success navigates. An onFailed or onFailedHost from the
                                // movie loader leaves the user on the current screen.
                                getMovesLanguage(0, 0, "0", false, new MyCallback() {
                                    @Override
                                    public void onSusses(String info) {
                                        gotoHome();
                                    }

                                    @Override
                                    public void onFailed(String msg) {

                                    }

                                    @Override
                                    public void onFailedHost(String msg) {

                                    }
                                });

                            }

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ErrHost("Server don't Respond");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ErrHost("Server don't Respond");
                    }


                } else {
                    ErrHost("Server don't Respond");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                closeLoaing();
                isReload = true;
                ErrHost("InterNet Not found");
            }
        });
    }

    /**
     * Makes the channel list of category TYPE available and reports through myCallback. A category
     * that already holds channels is used at once; otherwise its download URL is fetched and
     * parsed. If hostValidateData is null or TYPE is not below the category count, nothing happens
     * and no callback runs.
     */
    public void getDataChannels(int TYPE, HostValidateData hostValidateData, final MyCallback myCallback) {
        if (hostValidateData != null && hostValidateData.getCategory().size() > TYPE) {
            if (hostValidateData.getCategory().get(TYPE).getChannels() != null && hostValidateData.getCategory().get(TYPE).getChannels().size() > 0) {
                channels = hostValidateData.getCategory().get(TYPE).getChannels();
                myCallback.onSusses("true");
            } else {
                // A malformed download URL leaves the base as "", and the request below is still
                // attempted.
                String channel_data = hostValidateData.getCategory().get(TYPE).getDownload();
                String baseChannel = "";
                try {
                    URL channelUrl = new URL(channel_data);
                    baseChannel = channelUrl.getProtocol() + "://" + channelUrl.getHost();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                showLoading();
                ApiClient.getServiceHeaders(baseChannel).geturl(channel_data + "", " ").enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        closeLoaing();
                        if (response.isSuccessful()) {
                            try {
                                String res = response.body().string();
                                // TypeToken keeps the generic List<ChannelModel> type at runtime,
                                // so Gson builds ChannelModel items instead of plain maps.
                                Type listType = new TypeToken<List<ChannelModel>>() {
                                }.getType();
                                List<ChannelModel> channelData = new Gson().fromJson(res, listType);
                                // Gson returns null for an empty body, which is reported as
                                // onFailed.
                                if (channelData != null) {
                                    channels = channelData;
                                    // Builds the distinct channel types in first-seen order after
                                    // a leading "All". For example, types A, B, A give ["All",
                                    // "A", "B"]. A channel typed "All" adds nothing, and a null
                                    // type throws, which is caught below.
                                    List<String> types = new ArrayList<>();
                                    types.add("All");
                                    for (int v = 0; v < channels.size(); v++) {
                                        boolean isAdd = false;

                                        // Linear scan of the types collected so far. isAdd only
                                        // records whether the type was already present.
                                        for (int k = 0; k < types.size(); k++) {
                                            if (channels.get(v).getType().equals(types.get(k))) {
                                                isAdd = true;
                                            }
                                        }
                                        if (!isAdd) {
                                            types.add(channels.get(v).getType());

                                        }
                                    }

                                    // Caches channels and types on the category, so the next call
                                    // for this TYPE returns without a request.
                                    hostValidateData.getCategory().get(TYPE).setChannels(channels);
                                    hostValidateData.getCategory().get(TYPE).setTypes(types);
                                    myCallback.onSusses("true");
                                } else {
                                    myCallback.onFailed("failed");
                                }
                            } catch (IOException | RuntimeException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "Canot Load channels parse", Toast.LENGTH_SHORT).show();
                                myCallback.onFailed("failed");
                            }
                        } else {
                            Toast.makeText(context, "Canot Load channels ", Toast.LENGTH_SHORT).show();
                            myCallback.onFailed("failed");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        closeLoaing();
                        Toast.makeText(context, "Canot Load channels ", Toast.LENGTH_SHORT).show();
                        // Network failure is reported as onFailedHost, separate from the onFailed
                        // used for bad replies.
                        myCallback.onFailedHost("failed host");
                    }
                });

            }
        }
    }

    /**
     * Clears the saved host before asking, so the next start does a fresh host lookup whatever the
     * user chooses. The dialog cannot be cancelled by touch; confirming starts the APK download
     * from url.
     */
    public void appUpdate(final String url) {
        Utils.writeString(context, "HOST_VALIDATE2", null);
        String appName=context.getResources().getString(R.string.app_name);
        new AlertDialog.Builder(context).setMessage("The new version has been released Please update  "+appName)
                .setCancelable(false).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                new versionUpdate().execute(url);


            }
        }).setIcon(android.R.drawable.ic_dialog_alert)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        // Back dismisses the dialog without starting the download. Returning false
                        // lets the key go on to its default handling.
                        if (event.getAction() == KeyEvent.ACTION_DOWN
                                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                        return false;
                    }
                }).show();
    }

    /**
     * Downloads the APK given as the first parameter into the app's files directory, showing
     * progress. It returns null on success or the exception text on failure, and onPostExecute
     * turns that into installation or an error screen.
     */
    class versionUpdate extends AsyncTask<String, Integer, String> {
        /**
         * Separate from the shared progressDialog, so the loading helpers cannot dismiss it
         * mid-download.
         */
        ProgressDialog mProgressDialog;
        /**
         * Target APK file. It is set in doInBackground and read by onPostExecute for installation.
         */
        File file;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage(context.getResources().getString(R.string.request_download));
            // Indeterminate until the first progress value arrives; a server without a
            // Content-Length never reports progress, so it stays indeterminate.
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

            // Switches to a 0 to 100 bar on the first percentage.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(progress[0]);

        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // getContentLength returns -1 when the length is unknown, and the fileLength check
                // below then skips progress updates.
                int fileLength = connection.getContentLength();
                input = connection.getInputStream();
                String dirPath = context.getFilesDir().getPath();
                // A fixed file name. Any earlier download is deleted first, and the stream is
                // opened without append, so old bytes never mix with the new file.
                file = new File(dirPath, "onlineTV.apk");
                if (file.exists())
                    file.delete();
                output = new FileOutputStream(file, false);
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                while ((count = input.read(data)) != -1) {
                    // stop if the task was cancelled
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // The exception text becomes the result, which onPostExecute treats as a failed
                // update.
                return e.toString();
            } finally {
                // Closes output before input; a close failure is ignored so the connection is
                // still released.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            mProgressDialog.dismiss();
            // A non-null result means failure, which opens EmptyActivity with a fixed message.
            // null means the file is complete.
            if (result != null) {
                Intent intent = new Intent(context, EmptyActivity.class);
                intent.putExtra("msg", "Update failed.");
                context.startActivity(intent);

            } else{
                startInstall(file);

            }
        }
    }

    private void startInstall(File file) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                // The authority must match a FileProvider declared as package name + ".provider"
                // whose paths cover the files directory, or getUriForFile throws and the toast
                // below appears.
                Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                intent.setData(apkUri);
                // NEW_TASK is set for starting from a possibly non-Activity context, and the read
                // grant lets the installer open the content URI.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                file.setReadable(true, false); // the installer reads it from the app's own folder
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure, including a missing installer or provider, ends in a short toast and no
            // retry.
            e.printStackTrace();
            Toast.makeText(context, "Cannot Install Application", Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Loads category 0's channels and discards the result. The list is still cached on
     * hostValidateData and in channels for later use. A null category list skips the call.
     */
    public void getChannels(HostValidateData hostValidateData) {
        if (hostValidateData != null && hostValidateData.getCategory() != null) {
            getDataChannels(0, hostValidateData, new MyCallback() {
                @Override
                public void onSusses(String info) {

                }

                @Override
                public void onFailed(String msg) {

                }

                @Override
                public void onFailedHost(String msg) {

                }
            });
        }
    }


    /**
     * Publishes vods to Constants before starting MoveHomeActivity with the section index, then
     * finishes the current screen; context must be an Activity.
     */
    private void gotoHome() {
        Constants.vods = vods;
        Intent intent = new Intent(context, MoveHomeActivity.class);
        intent.putExtra("POS_VOD", POS_VOD);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Clears the saved host so the next start looks it up again, then shows msg in EmptyActivity
     * and finishes the current Activity.
     */
    private void gotoEmpty(String msg) {
        Utils.writeString(context, "HOST_VALIDATE2", null);
        Intent intent = new Intent(context, EmptyActivity.class);
        intent.putExtra("msg", msg + " ");
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Central host-failure handler. It clears the saved host, so the retry cannot reuse it, and
     * advances ERROR_HOST. Once the count reaches Constants.URL_HOSTS.length it gives up with
     * EmptyActivity; otherwise getHostRequest retries with Apps.UpdateHost at the new index. With
     * three entries, failures one and two retry with indices 1 and 2, and the third shows the
     * message.
     */
    private void ErrHost(String msg) {
        Utils.writeString(context, "HOST_VALIDATE2", null);
        ERROR_HOST++;
        if (ERROR_HOST >= Constants.URL_HOSTS.length) {
            gotoEmpty(msg);
        } else {
            getHostRequest();
        }
    }

    /**
     * Three outcomes used by the loaders: onSusses once the data is in the shared tree (info is
     * "true" in this class), onFailed for empty or rejected results, and onFailedHost for server
     * or network trouble.
     */
    public interface MyCallback {
        void onSusses(String info);

        void onFailed(String msg);

        void onFailedHost(String msg);
    }


    /**
     * Returns the saved host string and makes sure vods holds three section entries. An existing
     * list of exactly three is kept; any other size, including the six left by a host lookup, is
     * rebuilt from the stored VOD_0 to VOD_2 URLs. The local variable shadows the field, so the
     * field changes only when the caller assigns the result.
     */
    public String isHostValidate() {
        String HOST_VALIDATE = "";
        if (vods != null && vods.size() == 3) {
            String hostAddress = Utils.readString(context, "HOST_VALIDATE2");
            HOST_VALIDATE = hostAddress;
        } else {
            String vod0 = Utils.readString(context, "VOD_0");
            String vod1 = Utils.readString(context, "VOD_1");
            String vod2 = Utils.readString(context, "VOD_2");
            vods = new ArrayList<>();
            // Appending "" turns a missing stored URL into the text "null" instead of a null
            // reference.
            vods.add(0, new Vods(null, "movie", vod0 + "",""));
            vods.add(1, new Vods(null, "series", vod1 + "",""));
            vods.add(2, new Vods(null, "kids", vod2 + "",""));
            String hostAddress = Utils.readString(context, "HOST_VALIDATE2");
            HOST_VALIDATE = hostAddress;
        }
        return HOST_VALIDATE;
    }

    /**
     * Persists the host and the URLs at indices 0 to 2. With fewer than three entries the get call
     * throws, the exception is only printed, and the values already written stay saved.
     */
    public void setHostValidate() {
        try {
            Utils.writeString(context, "HOST_VALIDATE2", HOST_VALIDATE);
            Utils.writeString(context, "VOD_0", vods.get(0).getUrlVod());
            Utils.writeString(context, "VOD_1", vods.get(1).getUrlVod());
            Utils.writeString(context, "VOD_2", vods.get(2).getUrlVod());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True if the text parses as either a JSON object or a JSON array. It tries the object form
     * first and the array form only when that fails.
     */
    public boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only for a JSON object. getHostRequest uses it to decide whether the host record needs
     * decrypting first.
     */
    public boolean isJSONObject(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            return false;
        }
        return true;
    }

    /**
     * True only when the text parses as a JSON array.
     */
    public boolean isJSONArray(String test) {
        try {

            new JSONArray(test);
        } catch (JSONException ex) {

            return false;
        }
        return true;
    }


}
