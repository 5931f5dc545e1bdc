package com.obverex.fanplayer.activities.moves.models;

import java.io.Serializable;

/**
 * One content language of a section: its name, where its titles download from, the domain and
 * prefix that complete their links, and the titles loaded so far.
 */
public class Content implements Serializable {
    private String id;
    private String name;
    private String prefix;
    private String domain;
    private String download;
    private String icon;
    private ContentLanguage contentLanguage;

    public Content(String id, String name, String prefix, String domain, String download, String icon, ContentLanguage contentLanguage) {
        this.id = id;
        this.name = name;
        this.prefix = prefix;
        this.domain = domain;
        this.download = download;
        this.icon = icon;
        this.contentLanguage = contentLanguage;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getDomain() {
        return domain;
    }

    public String getDownload() {
        return download;
    }

    public ContentLanguage getContentLanguage() {
        return contentLanguage;
    }

    public void setContentLanguage(ContentLanguage contentLanguage) {
        this.contentLanguage = contentLanguage;
    }
}
