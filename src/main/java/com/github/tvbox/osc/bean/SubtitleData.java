package com.github.tvbox.osc.bean;

import java.util.List;

/**
 * One page of subtitle search results: isZip pages come from the paged search, and isNew marks
 * the first page of a new search.
 */
public class SubtitleData {
    private List<Subtitle> subtitleList;
    private boolean isZip;
    /**
     * The list is held as given, so later changes by the caller show up here.
     */
    private boolean isNew;

    public SubtitleData(List<Subtitle> subtitleList, boolean isZip, boolean isNew) {
        this.subtitleList = subtitleList;
        this.isZip = isZip;
        this.isNew = isNew;
    }

    public List<Subtitle> getSubtitleList() {
        return subtitleList;
    }

    public boolean getIsZip() {
        return isZip;
    }

    public boolean getIsNew() {
        return isNew;
    }
}
