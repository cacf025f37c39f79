package unnamed;

import com.github.tvbox.osc.bean.LiveChannelGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The site config: here the live channel groups and the EPG address it gives.
 */
public class ApiConfig {

    private static final ApiConfig instance = new ApiConfig();

    private final List<LiveChannelGroup> channelGroupList = new ArrayList<>();
    // EPG address with {name} (the channel) and {date} (yyyy-MM-dd) to fill in
    private String epgUrl = "";

    public static ApiConfig get() {
        return instance;
    }

    public List<LiveChannelGroup> getChannelGroupList() {
        return channelGroupList;
    }

    public String getEpgUrl() {
        return epgUrl;
    }

    public void setEpgUrl(String epgUrl) {
        this.epgUrl = epgUrl == null ? "" : epgUrl;
    }
}
