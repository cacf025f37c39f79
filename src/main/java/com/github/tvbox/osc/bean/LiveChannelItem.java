package com.github.tvbox.osc.bean;

/**
 * A live channel: its name and the address that plays it.
 */
public class LiveChannelItem {

    public String channelName;
    /**
     * Fixed at construction; only the name can change afterwards.
     */
    private final String url;

    public LiveChannelItem(String channelName, String url) {
        this.channelName = channelName;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
