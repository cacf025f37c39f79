package com.github.tvbox.osc.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A video's details as the history keeps them (stored as JSON in VodRecord.dataJson).
 */
public class VodInfo implements Serializable {
    public String id;
    public String name;
    // the cover the playback notification shows
    public String pic;
    public String sourceKey;
    // the player config (JSON text) the video was last played with
    public String playerCfg;
    // the play flag (line) in use and the episode index in its series
    public String playFlag;
    /**
     * Index into the list that seriesMap holds for playFlag.
     */
    public int playIndex;
    public String playNote;
    // episodes by play flag; left out of the history JSON (ExclusionStrategyImpl)
    public LinkedHashMap<String, List<VodSeries>> seriesMap = new LinkedHashMap<>();

    public static class VodSeries implements Serializable {
        public String name;
        public String url;

        public VodSeries(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
