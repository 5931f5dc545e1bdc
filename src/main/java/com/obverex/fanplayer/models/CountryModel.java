/*
 * Describes one category entry: a display name and icon, its channels, subtitle data, type labels
 * and a selection flag. Gson maps the JSON keys "name" and "icon" onto lang and flag; the other
 * fields match keys by their own names under Gson's default naming. Because the class is
 * Serializable, Java serialization of an instance also writes its lists, so their elements such as
 * ChannelModel must be serializable too.
 */
package com.obverex.fanplayer.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CountryModel implements Serializable {
    @SerializedName("name")
    String lang;
    /**
     * Integer counterpart of the boolean isSub; both setters are named setSub and the argument
     * type picks the field, e.g. setSub(1) writes sub while setSub(true) writes isSub.
     */
    int sub;
    @SerializedName("icon")
    String flag;
    String download;
    boolean isSub;
    List<ChannelModel> channels;
    /**
     * Integer values, whereas HostValidateData keeps sub_language as SubLanguage objects under the
     * same name.
     */
    List<Integer> sub_language;
    List<String> types;
    /**
     * Private, unlike the other fields, so code in this package reaches it only through isChecked
     * and setChecked.
     */
    private boolean isChecked;

    public CountryModel(String lang, int sub, String flag, String download, boolean isSub, List<ChannelModel> channels, List<Integer> sub_language, List<String> types, boolean isChecked) {
        this.lang = lang;
        this.sub = sub;
        this.flag = flag;
        this.download = download;
        this.isSub = isSub;
        this.channels = channels;
        this.sub_language = sub_language;
        this.types = types;
        this.isChecked = isChecked;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public int getSub() {
        return sub;
    }

    public void setSub(int sub) {
        this.sub = sub;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public boolean isSub() {
        return isSub;
    }

    public void setSub(boolean sub) {
        isSub = sub;
    }

    public List<ChannelModel> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelModel> channels) {
        this.channels = channels;
    }

    public List<Integer> getSub_language() {
        return sub_language;
    }

    public void setSub_language(List<Integer> sub_language) {
        this.sub_language = sub_language;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
