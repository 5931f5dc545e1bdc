/*
 * Fetches the adult catalogue in two steps: the host list at Apps.UpdateHost[ERROR_HOST], keyed by
 * the device MAC, names the VOD host, which is then asked for the catalogue with an MD5-signed
 * query. Both steps go through request, which shows a shared progress dialog and passes only
 * successful replies to the step's callback. Any failure goes to ErrHost, which retries from the
 * next host list or opens EmptyActivity once all have failed. A catalogue with categories goes to
 * OnHomeActivity through its static field, and the calling Activity is finished.
 */
package com.obverex.fanplayer.activities.adult;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.obverex.fanplayer.activities.EmptyActivity;
import com.obverex.fanplayer.activities.moves.Apps;
import com.obverex.fanplayer.activities.on.OnHomeActivity;
import com.obverex.fanplayer.api.ApiClient;
import com.obverex.fanplayer.models.HostModel;
import com.obverex.fanplayer.models.HostValidateData;
import com.obverex.fanplayer.utils.MCrypt;
import com.obverex.fanplayer.utils.Utils;

import java.net.URL;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adult section: asks the host list for the VOD host, then asks that host for the adult
 * catalogue, signed as ApiMove signs its sections. The catalogue is live TV's (categories with
 * their channel downloads), so it opens in OnHomeActivity as Api.gotoHome does.
 */
public class ApiAdult {
    Context context;
    ProgressDialog progressDialog;
    /**
     * Index of the host list in use and the count of failures so far; nothing resets it, so a
     * failure at either step uses up one list.
     */
    int ERROR_HOST = 0;

    public ApiAdult(Context context) {
        this.context = context;
    }

    public void getHostRequest() {
        String link = Apps.UpdateHost[ERROR_HOST] + Utils.getPhoneMac(context);
        request(link, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    // The reply is either JSON or hex text of AES data; anything not opening with
                    // a brace after trimming is decrypted with the live key and the reply IV.
                    if (!string.trim().startsWith("{")) {
                        string = new String(new MCrypt(true, true).decrypt(string));
                    }
                    String host = new Gson().fromJson(string, HostModel.class).getVod().getHost();
                    String mac = Utils.getPhoneMac(context);
                    // The MD5 covers the MAC, app, target and version in the same order as the
                    // query; a change to one field must be made in both.
                    String hash = Utils.md5("HASH_SECRET_PLACEHOLDER," + mac + ",voxa_v3,adult," + Apps.versionName);
                    request(host + "?mac=" + mac + "&version=" + Apps.versionName + "&app=voxa_v3&target=adult&hash=" + hash, catalogue);
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrHost("Cannot parse Host");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ErrHost("internet not found");
            }
        });
    }

    final Callback<ResponseBody> catalogue = new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                HostValidateData data = new Gson().fromJson(response.body().string(), HostValidateData.class);
                // A reply without categories is a refusal: its message is shown on EmptyActivity
                // at once, with no further host list tried, and a missing message shows as null.
                if (data.getCategory() == null) {
                    gotoEmpty("" + data.getMessage());
                    return;
                }
                // OnHomeActivity reads the catalogue from this static field, not from the intent,
                // so it is set before the activity starts.
                OnHomeActivity.hostValidateData = data;
                context.startActivity(new Intent(context, OnHomeActivity.class));
                ((Activity) context).finish();
            } catch (Exception e) {
                e.printStackTrace();
                ErrHost("Server don't Respond");
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            ErrHost("internet not found");
        }
    };

    private void request(String link, Callback<ResponseBody> callback) {
        try {
            URL url = new URL(link);
            showLoading();
            ApiClient.getServiceHeaders(url.getProtocol() + "://" + url.getHost()).geturl(link, " ").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    closeLoading();
                    if (response.isSuccessful()) {
                        callback.onResponse(call, response);
                    } else {
                        ErrHost("Server don't Respond");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The dialog is closed before the callback runs, since the callback may start
                    // the next request, which shows it again.
                    closeLoading();
                    callback.onFailure(call, t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ErrHost("Cannot parse Host");
        }
    }

    private void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
    }

    private void closeLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void ErrHost(String msg) {
        // Pre-increment: with the two host lists, the first failure makes it 1 and retries the
        // backup list; the second makes it 2, which is not less than 2, so EmptyActivity opens.
        if (++ERROR_HOST >= Apps.UpdateHost.length) {
            gotoEmpty(msg);
        } else {
            getHostRequest();
        }
    }

    private void gotoEmpty(String msg) {
        Intent intent = new Intent(context, EmptyActivity.class);
        intent.putExtra("msg", msg + " ");
        context.startActivity(intent);
        ((Activity) context).finish();
    }
}
