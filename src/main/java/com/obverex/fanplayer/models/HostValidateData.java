/*
 * Holds a server response as Gson maps it: account key and status strings, dates as raw strings, a
 * numeric host status, title, version and url, a category list plus a separate "all" entry,
 * subtitle languages and server time values. Nothing here checks or converts a value; callers read
 * fields through the getters. Unlike CountryModel and HostModel it does not implement
 * Serializable, so it cannot go through Java serialization the way those models can.
 */
package com.obverex.fanplayer.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HostValidateData {
    String message;
    String user_code;
    String key_login;
    String key_status;
    /**
     * Dates stay as text, so comparing them with CurrentTimeUTC requires parsing outside this
     * class.
     */
    String expire_date;
    /**
     * A String rather than a boolean, so its values compare as text.
     */
    String is_delete_key;
    String start_date;
    int host_status;
    String title;
    String last_version;
    String url;
    /**
     * category and the single "all" entry come from separate JSON keys; neither is derived from
     * the other here.
     */
    @SerializedName("category")
    List<CountryModel> category;
    @SerializedName("all")
    CountryModel categoryall;
    @SerializedName("sub_language")
    List<SubLanguage> sub_language;
    /**
     * The constructor parameter currentTimeUTC differs from this field only in case, so the
     * unqualified assignment in the constructor still writes the field.
     */
    @SerializedName("CurrentTimeUTC")
    long CurrentTimeUTC;
    @SerializedName("recordTime")
    int recordTime;
    /**
     * A String despite the name, returned by getGetTime; it is not converted to a time value here.
     */
    @SerializedName("getTime")
    String getTime;

    /**
     * Parameters follow field declaration order, and many neighbours share the String type, so
     * swapping two of them still compiles.
     */
    public HostValidateData(String message, String user_code, String key_login, String key_status, String expire_date, String is_delete_key, String start_date, int host_status, String title, String last_version, String url, List<CountryModel> category, CountryModel categoryall, List<SubLanguage> sub_language, long currentTimeUTC, int recordTime, String getTime) {
        this.message = message;
        this.user_code = user_code;
        this.key_login = key_login;
        this.key_status = key_status;
        this.expire_date = expire_date;
        this.is_delete_key = is_delete_key;
        this.start_date = start_date;
        this.host_status = host_status;
        this.title = title;
        this.last_version = last_version;
        this.url = url;
        this.category = category;
        this.categoryall = categoryall;
        this.sub_language = sub_language;
        CurrentTimeUTC = currentTimeUTC;
        this.recordTime = recordTime;
        this.getTime = getTime;
    }

    /**
     * getTime, recordTime and CurrentTimeUTC have getters but no setters, so after construction
     * they change only through direct field writes such as Gson's.
     */
    public String getGetTime() {
        return getTime;
    }

    public int getRecordTime() {
        return recordTime;
    }

    public long getCurrentTimeUTC() {
        return CurrentTimeUTC;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getKey_login() {
        return key_login;
    }

    public void setKey_login(String key_login) {
        this.key_login = key_login;
    }

    public String getKey_status() {
        return key_status;
    }

    public void setKey_status(String key_status) {
        this.key_status = key_status;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public String getIs_delete_key() {
        return is_delete_key;
    }

    public void setIs_delete_key(String is_delete_key) {
        this.is_delete_key = is_delete_key;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public int getHost_status() {
        return host_status;
    }

    public void setHost_status(int host_status) {
        this.host_status = host_status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLast_version() {
        return last_version;
    }

    public void setLast_version(String last_version) {
        this.last_version = last_version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<CountryModel> getCategory() {
        return category;
    }

    public void setCategory(List<CountryModel> category) {
        this.category = category;
    }

    /**
     * Holds whatever Gson read from the "all" key and stays null when the response omits that key,
     * since absent fields are left unset.
     */
    public CountryModel getCategoryall() {
        return categoryall;
    }

    public void setCategoryall(CountryModel categoryall) {
        this.categoryall = categoryall;
    }

    public List<SubLanguage> getSub_language() {
        return sub_language;
    }

    public void setSub_language(List<SubLanguage> sub_language) {
        this.sub_language = sub_language;
    }
}
