/*
 * Holds one site entry of the API config: its key, display name, API address, type, searchable
 * flag, player URL and ext text.
 */
package com.github.tvbox.osc.bean;

/**
 * A site of the API config: type 0 answers in XML, 1 and 4 in JSON, 3 is a spider.
 */
public class SiteBean {

    private String key;
    private String name;
    private String api;
    private int type;
    /**
     * The no-arg constructor keeps 1, so an entry that leaves the field out is searchable;
     * isSearchable treats any nonzero value as true.
     */
    private int searchable = 1;
    private String playerUrl;
    private String ext;

    public SiteBean() {
    }

    public SiteBean(String key, String name, String api, int type, int searchable, String playerUrl, String ext) {
        this.key = key;
        this.name = name;
        this.api = api;
        this.type = type;
        this.searchable = searchable;
        this.playerUrl = playerUrl;
        this.ext = ext;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getApi() {
        return api;
    }

    public int getType() {
        return type;
    }

    public boolean isSearchable() {
        return searchable != 0;
    }

    public String getPlayerUrl() {
        // A missing player URL comes back as an empty string, not null; getExt does the same for
        // ext.
        return playerUrl == null ? "" : playerUrl;
    }

    public String getExt() {
        return ext == null ? "" : ext;
    }
}
