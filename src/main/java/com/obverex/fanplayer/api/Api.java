/*
 * Runs the start-up handshake with the channel server and the later channel downloads, then sends
 * the user to the home, login, empty or update screen. getValidateHost picks a host: either the
 * one saved under HOST_VALIDATE1, or one fetched through the Constants.URL_HOSTS entry chosen by
 * ERROR_HOST. parceDataHost then sends device details to that host through getDataCountries and
 * branches on the decoded HostValidateData. Each handshake failure runs through ErrHostValidate,
 * which wipes the saved host and key and retries with the next host until the list runs out.
 * getDataChannels is called later with the same HostValidateData and fills its categories with
 * downloaded channel lists and type filters, while the Retrofit calls share one loading dialog and
 * the channels and isReload fields.
 */
package com.obverex.fanplayer.api;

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
import com.obverex.fanplayer.activities.on.OnHomeActivity;
import com.obverex.fanplayer.activities.on.OnLoginActivity;
import com.obverex.fanplayer.models.ChannelModel;
import com.obverex.fanplayer.models.CountryModel;
import com.obverex.fanplayer.models.HostModel;
import com.obverex.fanplayer.models.HostValidateData;
import com.obverex.fanplayer.models.SubLanguage;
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
 * Holds per-flow state that the callbacks read and change, so the result of one request steers the
 * next: the host index, the reload flag and the loading dialog. The context must be an Activity,
 * since gotoLogin, gotoHome and gotoEmpty cast it and finish it, and every dialog is shown on it.
 */
public class Api {
    /**
     * Result of a server call. getDataCountries may end in any of the five methods.
     * getDataChannels uses only onSusses, onFailed and onFailedHost, the last one for network
     * failures.
     */
    public interface CalbackChannels {
        void onSusses(HostValidateData hostValidateData);
        void onGotoLogin(String msg);
        void onUpdate(String url);
        void onFailed(String msg);
        void onFailedHost(String msg);
    }

    /**
     * Result of getRequestHost, which reports every failure, network errors included, through
     * onFailed; onSusses receives the host that was just saved.
     */
    public interface MyCallback {
        void onSusses(String hostValidate);

        void onFailed(String msg);

        void onFailedHost(String msg);
    }

    /**
     * Also the Activity that gets finished on navigation, and the owner of every dialog.
     */
    Context context;
    /**
     * Single shared loading dialog, null whenever none is showing, which is how showLoading avoids
     * stacking a second one.
     */
    ProgressDialog progressDialog;
    /**
     * Channel list of the most recent getDataChannels result, whether taken from the cache or
     * downloaded; the download callbacks build types and sub-languages from it.
     */
    List<ChannelModel> channels;
    /**
     * Both the index into Constants.URL_HOSTS used by getRequestHost and the count of failed
     * attempts; it only grows, so each retry moves to the next host.
     */
    int ERROR_HOST = 0;
    /**
     * True when getDataCountries ran without a saved key_login; the response handler reads it to
     * choose between the first-contact branch and the logged-in branch. getDataCountries sets it
     * before each request, so while one request is in flight it matches the reply being handled.
     */
    boolean isReload = true;

    public Api(Context context) {

        this.context = context;
    }

    /**
     * Entry point of the handshake. A saved host skips the host lookup; otherwise a host is
     * fetched and saved first. Either way parceDataHost then runs against the saved value.
     */
    public void getValidateHost() {
        String hostValidate = isHostValidate();
        // Only a non-empty value containing http counts as a saved host; ClearData writes null
        // here, which sends the next attempt to getRequestHost.
        if (hostValidate != null && hostValidate.length() > 0 && hostValidate.contains("http")) {
            parceDataHost();
        } else {
            getRequestHost(new MyCallback() {
                @Override
                public void onSusses(String hostValidate) {
                    parceDataHost();
                }

                @Override
                public void onFailed(String msg) {
                    ErrHostValidate("" + msg);
                }

                @Override
                public void onFailedHost(String msg) {
                    ErrHostValidate("" + msg);
                }
            });
        }
    }

    /**
     * Reads the host back from storage instead of taking it as an argument, so it relies on
     * getRequestHost or an earlier run having saved it. Good data opens the home screen, a delete
     * flag opens login, a new version shows the update prompt, and any failure goes to
     * ErrHostValidate.
     */
    private void parceDataHost() {
        String hostValidate = isHostValidate();
        getDataCountries(hostValidate, new CalbackChannels() {
            @Override
            public void onSusses(HostValidateData hostValidateData) {
                // getDataCountries only reaches onSusses with a non-null value, so this check is
                // just a guard.
                if (hostValidateData != null) gotoHome(hostValidateData);


            }

            @Override
            public void onGotoLogin(String msg) {
                gotoLogin(msg);
            }

            @Override
            public void onUpdate(String url) {
                appUpdate(url);
            }

            @Override
            public void onFailed(String msg) {
                ErrHostValidate("" + msg);
            }

            @Override
            public void onFailedHost(String msg) {
                ErrHostValidate("" + msg);
            }
        });
    }

    /**
     * Failure path shared by the whole handshake: saved host and login data are wiped, the counter
     * moves on and the flow starts over against the next host. With three URL_HOSTS entries, the
     * first failure sets ERROR_HOST to 1 and retries, the second sets it to 2 and retries, and the
     * third reaches 3 and opens the empty screen with the last message.
     */
    private void ErrHostValidate(String msg) {
        // Clearing HOST_VALIDATE1 here is what forces getValidateHost to fetch a fresh host
        // instead of reusing the one that failed.
        ClearData();
        if (++ERROR_HOST >= Constants.URL_HOSTS.length) {
            gotoEmpty(msg);
        } else {
            getValidateHost();
        }
    }

    /**
     * Sends the device details to the saved host and interprets the reply. The request carries a
     * key: the user code, the value from Utils.getPhoneMac and, once logged in, the saved
     * key_login, joined and passed through Utils.md5. The same values also go into the query
     * string. The reply may be plain JSON or an MCrypt-encrypted body, and it decides between
     * login, update, home, a second pass or failure.
     */
    private void getDataCountries(String link, CalbackChannels sussesChannel) {
        String key_login = Utils.readString(context, "key_login");
        String user_code = Utils.readString(context, "user_code");

        String key = "";
        // A missing or short user code (fewer than five characters, e.g. "abc") is replaced by
        // auto_code_ in both the signed string and the query.
        if (user_code == null || user_code.length() < 5) {
            user_code = "auto_code_";

        }

        // A length over 1 marks a saved login. This branch adds key= to the query and key_login to
        // the signed string, and clears isReload so the reply is handled as a logged-in reply.
        if (key_login != null && key_login.length() > 1) {
            key = "YOUR_SIGNING_SALT,"+user_code+"," + Utils.getPhoneMac(context) + ",voxa_v2,"+key_login;
            key = Utils.md5(key);
            link = link + "?app=voxa_v2&" +
                    "ac="+user_code+"&" +
                    "mc="+Utils.getPhoneMac(context)+"&" +
                    "sn="+Utils.getPhoneSerialNumber()+"&"+
                    "key="+key_login+"&"+
                    "model=voxa&version=3.2&" +
                    "api=" + Constants.getAndroidVersion();
            isReload = false;
        } else {
            // First-contact form: the same signed string without key_login, and a query with no
            // key parameter.
            key = "YOUR_SIGNING_SALT,"+user_code+"," + Utils.getPhoneMac(context) + ",voxa_v2";
            key = Utils.md5(key);
            link = link + "?app=voxa_v2&" +
                    "ac="+user_code+"&" +
                    "mc="+Utils.getPhoneMac(context)+"&" +
                    "sn="+Utils.getPhoneSerialNumber()+"&" +
                    "model=voxa&version=3.2&" +
                    "api=" + Constants.getAndroidVersion();
            isReload = true;

        }
        // The dialog stays up until the callback closes it; if one is already showing it is
        // reused.
        showLoading();
        URL url = null;
        try {
            // A link that does not parse ends the call through onFailed before any request is
            // sent, which leads to ErrHostValidate.
            url = new URL((link));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            sussesChannel.onFailed("Canot Load Data");
            return;
        }

        // Retrofit needs a base URL, so only the scheme and host of the link are passed here;
        // geturl receives the full link with its query and the computed key.
        ApiClient.getServiceHeaders(url.getProtocol() + "://" + url.getHost()).
                geturl("" + link, "" + key).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Closed first on every outcome, so the branches below that call
                        // closeLoaing again find the dialog already null.
                        closeLoaing();

                        if (response.isSuccessful()) {


                            try {


                                String res = response.body().string();
                                // A body that is not a JSON object is treated as encrypted and run
                                // through MCrypt; if decryption throws, the raw text goes on to
                                // Gson unchanged.
                                if (!isJSONObject(res)) {
                                    try {
                                        res = new String(new MCrypt(true, true).decrypt(res));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }


                                // Gson returns null for an empty body, which is reported as a load
                                // failure just below.
                                HostValidateData hostValidateData = new Gson().fromJson(res, HostValidateData.class);


                                if (hostValidateData == null) {
                                    sussesChannel.onFailed("Canot Load Data");
                                } else {


                                    String key_login = hostValidateData.getKey_login();
                                    String user_code = hostValidateData.getUser_code();

                                    String start_date = hostValidateData.getStart_date();
                                    String expire_date = hostValidateData.getExpire_date();
                                    long cur = hostValidateData.getCurrentTimeUTC();
                                    int recordTime = hostValidateData.getRecordTime();
                                    String getTime = hostValidateData.getGetTime();
                                    // These values are saved from every non-null reply before any
                                    // branching, so they are stored even when the reply leads to
                                    // login or update.
                                    Utils.writeString(context,"start_date",start_date);
                                    Utils.writeLong(context,"CurrentTimeUTC",cur);
                                    Utils.writeInt(context,"recordTime",recordTime);
                                    Utils.writeString(context,"getGetTime",getTime);
                                    Utils.writeString(context,"expire_date",expire_date);


                                    // Logged-in reply. A delete flag sends the user to login
                                    // first, then the returned key is saved, then a pending update
                                    // wins over opening the home screen.
                                    if (!isReload) {
                                        int delete = 0;
                                        String delete_message = "";
                                        if (hostValidateData.getIs_delete_key() != null) {
                                            // is_delete_key arrives as a string; a value of 1
                                            // leads to gotoLogin, which wipes the saved data and
                                            // shows the message from the reply.
                                            delete = Integer.parseInt(hostValidateData.getIs_delete_key());

                                            delete_message = hostValidateData.getMessage();
                                        }


                                        if (delete == 1) {
                                            sussesChannel.onGotoLogin(delete_message);
                                            return;
                                        }

                                        if (key_login != null) {
                                            try {
                                                // The returned key is decrypted with MCrypt before
                                                // it is saved; if decryption fails, the value as
                                                // received is saved instead.
                                                key_login = new String(new MCrypt(false).decrypt(key_login));

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            Utils.writeString(context, "key_login", key_login);
                                        }


                                        // Any non-null last_version counts as an update. The
                                        // reply's url, not last_version, is what gets downloaded.
                                        if (hostValidateData.getLast_version() != null) {
                                            String version= hostValidateData.getUrl();
                                            sussesChannel.onUpdate(version);
                                            isReload = false;
                                            return;
                                        }


                                        // A reply with no category list cannot fill the home
                                        // screen; its empty onFailed message goes through
                                        // ErrHostValidate to the next host.
                                        if (hostValidateData != null && hostValidateData.getCategory() != null) {


                                            sussesChannel.onSusses(hostValidateData);
                                        } else {

                                            closeLoaing();
                                            sussesChannel.onFailed("");
                                            return;
                                        }

                                    } else {
                                        // First-contact reply. The server issues key_login and
                                        // user_code, which are saved so the follow-up request can
                                        // sign with them.
                                        int delete = 0;
                                        String delete_message = "";
                                        if (hostValidateData.getIs_delete_key() != null) {
                                            delete = Integer.parseInt(hostValidateData.getIs_delete_key());

                                            delete_message = hostValidateData.getMessage();
                                        }

                                        if (key_login != null) {
                                            try {
                                                key_login = new String(new MCrypt(false).decrypt(key_login));

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            Utils.writeString(context, "key_login", key_login);
                                            // user_code is saved only when key_login is present in
                                            // the reply.
                                            Utils.writeString(context, "user_code", user_code);
                                        }


                                        // Here an update shows the prompt directly, with the same
                                        // effect as the onUpdate route in the logged-in branch. In
                                        // this branch the update check comes before the delete
                                        // check.
                                        if (hostValidateData.getLast_version() != null) {
                                            String version= hostValidateData.getUrl();
                                            appUpdate(version);
                                            isReload = false;
                                            return;
                                        }


                                        if (delete == 1) {
                                            sussesChannel.onGotoLogin(delete_message);
                                        } else {

                                            // With the key now saved, parceDataHost repeats the
                                            // request. getDataCountries finds key_login and takes
                                            // the logged-in branch, so this second reply decides
                                            // between home, login and update. isReload is cleared
                                            // here and set again by that next call.
                                            isReload = false;
                                            Log.e("hostValidateData:", "key_login2");
                                            parceDataHost();


                                        }
                                    }


                                }


                            } catch (IOException e) {
                                // Reading the body failed; this is reported as an ordinary
                                // failure, so ErrHostValidate moves on to the next host.
                                e.printStackTrace();
                                closeLoaing();
                                sussesChannel.onFailed("Cannot parse Host");
                            }

                        } else {
                            closeLoaing();
                            // A non-2xx status also counts as a host failure.
                            sussesChannel.onFailed("Server don't Respond");

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        closeLoaing();
                        // A network failure resets isReload and reports through onFailedHost,
                        // which parceDataHost handles the same way as onFailed.
                        isReload = true;

                        sussesChannel.onFailedHost("InterNet Not found");
                    }
                });

    }

    /**
     * Asks the URL_HOSTS entry at ERROR_HOST which server to use. The reply, plain JSON or
     * MCrypt-encrypted like the handshake reply, is mapped to HostModel. Its online_tv host is
     * saved under HOST_VALIDATE1 before onSusses runs.
     */
    private void getRequestHost(MyCallback myCallback) {
        showLoading();
        // ERROR_HOST picks the entry, so after one failure URL_HOSTS[1] is asked, after two
        // URL_HOSTS[2], and so on.
        String link = Constants.URL_HOSTS[ERROR_HOST];
        String query = "?app=voxa_v2&" +
                "version=3.2&" +
                "api=" + Constants.getAndroidVersion() + "&" +
                "target=voxa&" +
                "mac_address=" + Utils.getPhoneMac(context);
        link += query;
        URL url = null;
        try {
            url = new URL(link);
        } catch (MalformedURLException e) {
            e.printStackTrace();

            myCallback.onFailed("Cannot parse Host");
            return;
        }


        // The lookup is not signed; a single space is passed as the key argument.
        ApiClient.getServiceHeaders(url.getProtocol() + "://" + url.getHost()).
                geturl("" + link, " ").

                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        closeLoaing();

                        if (response.isSuccessful()) {
                            try {
                                String res = response.body().string();

                                if (!isJSONObject(res)) {
                                    try {

                                        res = new String(new MCrypt(true, true).decrypt(res));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }


                                if (res == null) {

                                    myCallback.onFailed("Cannot parse Host");
                                    return;
                                } else {
                                    Log.e("resDec", ":" + res);
                                }
                                // Any exception from Gson or from reading the host lands in the
                                // general catch below and is reported as onFailed.
                                HostModel hostModel = new Gson().fromJson(res, HostModel.class);

                                if (hostModel != null) {
                                    String host = hostModel.getOnline_tv().getHost();
                                    // Saved before the callback because parceDataHost takes the
                                    // host from storage, not from the callback argument.
                                    setHostValidate(host);
                                    myCallback.onSusses("" + host);
                                } else {
                                    closeLoaing();
                                    myCallback.onFailed("Cannot parse Host");
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                                closeLoaing();

                                myCallback.onFailed("Cannot parse Host");

                            } catch (Exception e) {
                                // Catches everything else, such as a Gson syntax error on a body
                                // that stayed unreadable, so a bad reply still moves on to the
                                // next host.
                                e.printStackTrace();
                                myCallback.onFailed("Cannot parse Host");
                            }

                        } else {
                            closeLoaing();
                            myCallback.onFailed("Server don't Respond");

                        }
                    }


                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        closeLoaing();
                        // Network errors are reported as onFailed too, so they take the same retry
                        // path.
                        myCallback.onFailed("internet not found");

                    }
                });
    }

    /**
     * Makes sure the chosen category, or the all-channels category when isAll is set, holds its
     * channel list and its list of types, downloading them if needed. It then calls onSusses with
     * the same HostValidateData it was given, now filled in. Results are cached on the model, so
     * repeat calls skip the network, except for categories with sub-languages, which are fetched
     * again each time. Missing data or an index past the end returns without calling the callback.
     */
    public void getDataChannels(int index,
                                HostValidateData hostValidateData,
                                boolean isAll,
                                CalbackChannels callBack) {
        String link = "";
        if (isAll) {
            // No data means no callback at all, so the caller gets neither success nor failure.
            if (hostValidateData == null || hostValidateData.getCategoryall() == null) {
                return;
            }
            // Channels already held on categoryall are reused as they are.
            if (hostValidateData.getCategoryall().getChannels() != null && hostValidateData.getCategoryall().getChannels().size() > 0) {
                channels = hostValidateData.getCategoryall().getChannels();
                callBack.onSusses(hostValidateData);

            } else {
                link = hostValidateData.getCategoryall().getDownload();
                String hostUrl = "";
                URL url = null;
                try {
                    url = new URL(link);
                    // If the download link does not parse, hostUrl stays empty and the request is
                    // still attempted with the full link.
                    hostUrl = url.getProtocol() + "://" + url.getHost();
                } catch (MalformedURLException e) {
                    e.printStackTrace();


                }
                showLoading();
                ApiClient.getServiceHeaders(hostUrl).
                        geturl("" + link, " ").
                        enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                closeLoaing();
                                if (response.isSuccessful()) {


                                    try {


                                        String res = response.body().string();
                                        // The anonymous TypeToken subclass carries the generic
                                        // List<ChannelModel> type to Gson, which a plain class
                                        // literal cannot do.
                                        Type listType = new TypeToken<List<ChannelModel>>() {
                                        }.getType();

                                        List<ChannelModel> channelData = new Gson().fromJson(res, listType);
                                        if (channelData != null) {
                                            channels = channelData;
                                        } else {
                                            // A null list, e.g. from an empty body, is a failure,
                                            // and the channels field keeps its previous value.
                                            callBack.onFailed("failed");
                                            return;
                                        }
                                        // Collects the distinct channel types, in order of first
                                        // appearance, behind a leading All for the filter.
                                        // Channels typed A, B, A, C give [All, A, B, C], and a
                                        // channel typed All adds nothing new.
                                        List<String> types = new ArrayList<>();
                                        types.add("All");

                                        for (int x = 0; x < channels.size(); x++) {
                                            boolean isAdd = false;
                                            for (int f = 0; f < types.size(); f++) {

                                                if (channels.get(x).getType().equals(types.get(f))) {
                                                    isAdd = true;
                                                }
                                            }

                                            if (!isAdd) {
                                                types.add(channels.get(x).getType());
                                            }


                                        }

                                        if (hostValidateData.getCategory().get(index).getSub() == 1) {
                                            if (!isAll) {
                                                String lang_country = hostValidateData.getCategory().get(index).getLang();

                                                List<SubLanguage> sub_language = hostValidateData.getSub_language();
                                                // the languages hold the All entry and channels of the last category loaded
                                                for (CountryModel loaded : hostValidateData.getCategory()) {
                                                    if (loaded.getSub() == 1 && loaded.getChannels() != null) {
                                                        sub_language.remove(0);
                                                        break;
                                                    }
                                                }
                                                for (SubLanguage language : sub_language) language.setChannels(null);

                                                sub_language.add(0, new SubLanguage("All " + lang_country, "", 0, channels));

                                                for (int i = 0; i < channels.size(); i++) {
                                                    int sub = channels.get(i).getSub();
                                                    if (sub != 0) {
                                                        if (sub_language.get(sub).getChannels() == null) {
                                                            List<ChannelModel> ch = new ArrayList<>();
                                                            ch.add(channels.get(i));
                                                            sub_language.get(sub).setChannels(ch);
                                                        } else {
                                                            sub_language.get(sub).getChannels().add(channels.get(i));
                                                        }
                                                    }
                                                }
                                                hostValidateData.setSub_language(sub_language);


                                            }
                                        }
                                        if (isAll) {

                                            // Storing both on categoryall is what lets the next
                                            // isAll call take the cached branch above.
                                            hostValidateData.getCategoryall().setChannels(channels);

                                            hostValidateData.getCategoryall().setTypes(types);

                                        } else {
                                            hostValidateData.getCategory().get(index).setChannels(channels);
                                            hostValidateData.getCategory().get(index).setTypes(types);

                                        }


                                        callBack.onSusses(hostValidateData);

                                    } catch (IOException | RuntimeException e) {
                                        e.printStackTrace();
                                        callBack.onFailed("Canot Load channels parse");
                                    }

                                } else {

                                    callBack.onFailed("Canot Load channels ");
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                closeLoaing();

                                callBack.onFailedHost("Canot Load channels ");
                            }
                        });
            }
        } else {


            // Guards against a missing model and an index past the end of the category list; both
            // return silently.
            if (hostValidateData == null || hostValidateData.getCategory().size() <= index) {
                return;
            }
            // a category with sub-languages is fetched again, so that the languages hold its channels
            if (hostValidateData.getCategory().get(index).getChannels() != null && hostValidateData.getCategory().get(index).getChannels().size() > 0 && hostValidateData.getCategory().get(index).getSub() != 1) {
                // A cached category reuses its list and reports success without touching types or
                // sub-languages.
                channels = hostValidateData.getCategory().get(index).getChannels();
                callBack.onSusses(hostValidateData);

            } else {
                // Download link of the category; it is parsed, and falls back to an empty hostUrl,
                // the same way as in the all-channels branch.
                link = hostValidateData.getCategory().get(index).getDownload();
                String hostUrl = "";
                URL url = null;
                try {
                    url = new URL(link);
                    hostUrl = url.getProtocol() + "://" + url.getHost();
                } catch (MalformedURLException e) {
                    e.printStackTrace();


                }
                showLoading();
                ApiClient.getServiceHeaders(hostUrl).
                        geturl("" + link, " ").
                        enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                closeLoaing();
                                if (response.isSuccessful()) {


                                    try {


                                        String res = response.body().string();
                                        Type listType = new TypeToken<List<ChannelModel>>() {
                                        }.getType();

                                        List<ChannelModel> channelData = new Gson().fromJson(res, listType);
                                        if (channelData != null) {
                                            channels = channelData;
                                        } else {
                                            callBack.onFailed("failed");
                                            return;
                                        }
                                        List<String> types = new ArrayList<>();
                                        types.add("All");

                                        for (int x = 0; x < channels.size(); x++) {
                                            boolean isAdd = false;
                                            for (int f = 0; f < types.size(); f++) {

                                                if (channels.get(x).getType().equals(types.get(f))) {
                                                    isAdd = true;
                                                }
                                            }

                                            if (!isAdd) {
                                                types.add(channels.get(x).getType());
                                            }


                                        }

                                        // Category split by language. The shared sub_language list
                                        // on the model is rebuilt around this category's channels,
                                        // so it reflects the latest such category loaded.
                                        if (hostValidateData.getCategory().get(index).getSub() == 1) {

                                            String lang_country = hostValidateData.getCategory().get(index).getLang();

                                            List<SubLanguage> sub_language = hostValidateData.getSub_language();
                                            // the languages hold the All entry and channels of the last category loaded
                                            for (CountryModel loaded : hostValidateData.getCategory()) {
                                                // A sub-language category that already holds
                                                // channels is taken as a sign that an All entry from
                                                // an earlier load sits at index 0. That entry is
                                                // removed so the new one replaces it instead of
                                                // stacking.
                                                if (loaded.getSub() == 1 && loaded.getChannels() != null) {
                                                    sub_language.remove(0);
                                                    break;
                                                }
                                            }
                                            // Lists from the previously loaded category are
                                            // cleared so no channel carries over between
                                            // countries.
                                            for (SubLanguage language : sub_language) language.setChannels(null);

                                            // Inserting at 0 shifts every language one place, so a
                                            // channel's sub value now indexes its language
                                            // directly.
                                            sub_language.add(0, new SubLanguage("All " + lang_country, "", 0, channels));

                                            // Channels with sub 0 appear only in the All entry;
                                            // the others are appended to the language at that
                                            // index, whose list is created on first use. With
                                            // languages [French, Arabic] the list becomes [All,
                                            // French, Arabic], so a channel with sub 2 lands under
                                            // Arabic. A sub value past the end throws, and the
                                            // catch reports it as a parse failure.
                                            for (int i = 0; i < channels.size(); i++) {
                                                int sub = channels.get(i).getSub();
                                                if (sub != 0) {
                                                    if (sub_language.get(sub).getChannels() == null) {
                                                        List<ChannelModel> ch = new ArrayList<>();
                                                        ch.add(channels.get(i));
                                                        sub_language.get(sub).setChannels(ch);
                                                    } else {
                                                        sub_language.get(sub).getChannels().add(channels.get(i));
                                                    }
                                                }
                                            }
                                            hostValidateData.setSub_language(sub_language);


                                        }

                                        // Storing the list also marks this category as loaded for
                                        // the sub-language check above on later calls.
                                        hostValidateData.getCategory().get(index).setChannels(channels);
                                        hostValidateData.getCategory().get(index).setTypes(types);


                                        callBack.onSusses(hostValidateData);

                                    } catch (IOException | RuntimeException e) {
                                        // RuntimeException is caught along with IOException, so
                                        // bad JSON, a null type or an out-of-range sub value
                                        // reports onFailed instead of escaping the callback.
                                        e.printStackTrace();
                                        callBack.onFailed("Canot Load channels parse");
                                    }

                                } else {

                                    callBack.onFailed("Canot Load channels ");
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                closeLoaing();

                                // Network errors use onFailedHost, so callers can tell them apart
                                // from bad replies.
                                callBack.onFailedHost("Canot Load channels ");
                            }
                        });
            }

        }


    }


    /**
     * Creates and shows the dialog only when none exists, so overlapping requests share one dialog
     * and the first closeLoaing removes it. Any error while showing is printed and ignored, and
     * the request goes ahead without a dialog.
     */
    private void showLoading() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Loading...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Always nulls the field, so the next showLoading builds a fresh dialog and repeated calls do
     * nothing more.
     */
    private void closeLoaing() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    /**
     * Wipes the saved host and login before opening the login screen, so the next start goes back
     * through the host lookup. The appended space keeps the extra non-empty even for an empty
     * message.
     */
    private void gotoLogin(String msg) {
        ClearData();
        Intent intent = new Intent(context, OnLoginActivity.class);
        intent.putExtra("msg", msg + " ");
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Shows a prompt that a touch outside cannot dismiss; confirming starts the download task with
     * the url from the reply.
     */
    public void appUpdate(String url) {
        String appName=context.getResources().getString(R.string.app_name);
        new AlertDialog.Builder(context)
                .setMessage("The new version has been released Please update  "+appName)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        new versionUpdate().execute(url);


                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back on key-down closes the prompt without downloading and nothing else
                        // follows, so the user stays on the current screen; returning false leaves
                        // the event for further handling.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            switch (event.getKeyCode()) {
                                case KeyEvent.KEYCODE_BACK:
                                    if (dialog != null) dialog.dismiss();
                                    break;
                            }
                        }
                        return false;
                    }
                })
                .show();
    }

    private void startInstall( File finalFile) {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);

                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", finalFile);

                intent.setData(contentUri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                finalFile.setReadable(true, false); // the installer reads it from the app's own folder
                intent.setDataAndType(Uri.fromFile(finalFile), "application/vnd.android.package-archive"); //apk file type
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from this context whether or not
                // it is an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Cannot Install Application", Toast.LENGTH_SHORT).show();

        }



    }

    /**
     * The data goes through a static field on OnHomeActivity rather than the Intent, so it is
     * assigned before startActivity; the current screen is then finished.
     */
    private void gotoHome(HostValidateData hostValidateData) {

        Intent intent = new Intent(context, OnHomeActivity.class);
        OnHomeActivity.hostValidateData = hostValidateData;
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Reached once every host has failed. Saved data is wiped and the empty screen shows the last
     * failure message.
     */
    private void gotoEmpty(String msg) {
        ClearData();

        Intent intent = new Intent(context, EmptyActivity.class);
        intent.putExtra("msg", msg + " ");
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Writes null to the host, key and user code; the null and length checks in getValidateHost
     * and getDataCountries then treat all three as absent, as on first contact.
     */
    private void ClearData() {

        Utils.writeString(context, "HOST_VALIDATE1", null);
        Utils.writeString(context, "key_login", null);
        Utils.writeString(context, "user_code", null);
    }

    /**
     * Returns the saved host as stored, possibly null; callers do their own validity check.
     */
    public String isHostValidate() {
        String value = Utils.readString(context, "HOST_VALIDATE1");
        return value;
    }

    public void setHostValidate(String host) {


        Utils.writeString(context, "HOST_VALIDATE1", host);

    }


    /**
     * True when the text parses as either a JSON object or a JSON array.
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
     * The handshake and the host lookup use this to tell a plain JSON reply from an encrypted one;
     * a top-level JSON array also returns false.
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
     * True only for text that parses as a JSON array.
     */
    public boolean isJSONArray(String test) {
        try {
            new JSONArray(test);
        } catch (JSONException ex) {
            return false;
        }
        return true;
    }

    /**
     * Downloads the update APK on a background thread and then installs it. onPreExecute and
     * onPostExecute run on the UI thread around doInBackground, which returns null on success or
     * the error text on failure.
     */
    class versionUpdate extends AsyncTask<String, Integer, String> {

        File file;
        ProgressDialog mProgressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Starts indeterminate because the size is unknown until the connection is open.
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage(context.getResources().getString(R.string.request_download));
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

            // Switches to a 0-100 bar on the first progress value; when the length is unknown this
            // never runs and the bar stays indeterminate.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(progress[0]);

        }

        /**
         * Streams the download into a fixed file in the app's private files folder, replacing any
         * earlier copy.
         */
        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {

                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();

                // Private files folder, which is why the pre-N install path has to make the file
                // readable by others.
                final String folderPath = context.getFilesDir().getPath();
                String file_name = "onlineTV.apk";
                File destinationFile = new File(folderPath, file_name);
                this.file = destinationFile;
                if (destinationFile.exists()) {
                    destinationFile.delete();
                }
                // false means overwrite, not append; the delete just above has already removed any
                // old copy.
                output = new FileOutputStream(destinationFile, false);

                // Reads in 4096-byte chunks; count holds the bytes actually read, and only that
                // many are written.
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // stop if the task was cancelled
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    // total is a long, so total * 100 is long arithmetic even for large files;
                    // e.g. 5,000,000 of 20,000,000 bytes gives 25.
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any failure, including a bad URL or a disk error, is returned as text instead of
                // thrown, so onPostExecute can show the failure screen.
                return e.toString();
            } finally {
                // Streams are closed whether or not the loop finished; errors while closing are
                // ignored.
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
            // null tells onPostExecute the download succeeded.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // Dismissed first. A non-null result opens the failure screen without finishing the
            // current one; otherwise the file saved by doInBackground goes to the installer.
            mProgressDialog.dismiss();
            if (result != null) {

                Intent intent = new Intent(context, EmptyActivity.class);
                intent.putExtra("msg", "Update failed.");
                context.startActivity(intent);

            } else {
                startInstall(file);
            }
        }

    }
}
