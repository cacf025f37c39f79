package com.github.tvbox.osc.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of live channels; a group with a password stays locked until it is entered.
 */
public class LiveChannelGroup {

    public String groupName;
    /**
     * Empty means no password, so a group is locked only when this is non-empty.
     */
    public String groupPassword = "";
    public List<LiveChannelItem> liveChannels = new ArrayList<>();

    public LiveChannelGroup(String groupName) {
        this.groupName = groupName;
    }
}
