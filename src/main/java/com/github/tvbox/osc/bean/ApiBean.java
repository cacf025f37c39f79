package com.github.tvbox.osc.bean;

/**
 * A live source entry: its address and the name shown for it.
 */
public class ApiBean {

    /**
     * Both fields are null until set, and the getters return them unchanged.
     */
    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
