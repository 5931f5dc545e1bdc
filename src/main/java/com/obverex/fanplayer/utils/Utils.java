/*
 * Static helpers over one private preferences file, plus hashing, device identity and unit
 * conversion. The read methods give null, 0 or 0L when a key was never written; writes use apply,
 * so they take effect in memory at once and reach disk later. Objects are stored as Gson JSON
 * under a string key and read back into the class asked for.
 */
package com.obverex.fanplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.TypedValue;

import com.google.gson.Gson;

import java.net.NetworkInterface;
import java.security.MessageDigest;

/**
 * Preferences, hashing and device identity used by the API classes and activities.
 */
public class Utils {
    private static final String PREFS = "fanplayer";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String readString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void writeString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int readint(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void writeInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long readLong(Context context, String key) {
        return prefs(context).getLong(key, 0);
    }

    public static void writeLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void saveObjectToSharedPreference(Context context, String key, Object object) {
        writeString(context, key, new Gson().toJson(object));
    }

    public static <T> T getSavedObjectFromPreference(Context context, String key, Class<T> classType) {
        String json = readString(context, key);
        // Null when nothing was saved under the key; malformed stored JSON makes Gson throw.
        return json == null ? null : new Gson().fromJson(json, classType);
    }

    /**
     * Lower-case hex MD5 of the text's UTF-8 bytes.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte gives exactly two hex digits, a negative byte counted from 256, so
                // (byte)-1 gives ff and the whole digest 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Failure yields an empty string rather than an exception.
            return "";
        }
    }

    /**
     * The hardware address of the wired interface, else of the wireless one, as upper-case
     * colon-separated hex; 02:00:00:00:00:00 when neither can be read.
     */
    public static String getPhoneMac(Context context) {
        try {
            // The wired interface is tried first, so a device with both reports its eth0 address.
            for (String name : new String[]{"eth0", "wlan0"}) {
                NetworkInterface ni = NetworkInterface.getByName(name);
                byte[] mac = ni == null ? null : ni.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder text = new StringBuilder();
                for (byte b : mac) {
                    if (text.length() > 0) text.append(':');
                    // Upper-case pairs joined by colons: bytes 0x0A and 0xFF give 0A:FF.
                    text.append(String.format("%02X", b));
                }
                return text.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when neither interface has an address or the lookup throws.
        return "02:00:00:00:00:00";
    }

    public static String getPhoneSerialNumber() {
        return Build.SERIAL;
    }

    public static float dp2px(Context context, float dp) {
        // Density-independent pixels to pixels for this display, for example 10 dp at a density of
        // 2.0 gives 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
