/*
 * Holds a site's category list, each entry a category id and its display name.
 */
package com.github.tvbox.osc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A site's categories.
 */
public class MovieSort implements Serializable {

    public List<SortData> sortList;

    public static class SortData implements Serializable {
        public String id;
        public String name;
    }
}
