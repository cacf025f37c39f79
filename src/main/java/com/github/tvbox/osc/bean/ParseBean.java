package com.github.tvbox.osc.bean;

/**
 * A parse address of the config: type 0 sniffs a web page, 1 answers JSON with the play address,
 * 4 is a multi-parser ("超解析"); ext carries the headers to send.
 */
public class ParseBean {
    private String name;
    private String url;
    /**
     * 0 when the config gives no type.
     */
    private int type;
    /**
     * Null when the config has no ext, so check it before reading the header.
     */
    private Ext ext;
    private boolean isDefault;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Ext getExt() {
        return ext;
    }

    public void setExt(Ext ext) {
        this.ext = ext;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public static class Ext {
        private String header;

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }
    }
}
