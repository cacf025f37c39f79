package com.github.tvbox.osc.bean;

/**
 * One subtitle search result: its name and address; isZip when the address is an archive.
 */
public class Subtitle {
    private String name;
    private String url;
    /**
     * All three are fixed at construction.
     */
    private boolean isZip;

    public Subtitle(String name, String url, boolean isZip) {
        this.name = name;
        this.url = url;
        this.isZip = isZip;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean getIsZip() {
        return isZip;
    }
}
