package com.github.tvbox.osc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a site's videos.
 */
public class Movie implements Serializable {

    public int page;
    public int pagecount;
    public int pagesize;
    public int recordcount;
    /**
     * Null until a parser fills it.
     */
    public List<Video> videoList;

    public static class Video implements Serializable {
        public String id;
        public String name;
        public String pic;
        public String note;
        public String sourceKey;
        public String tag;
        public String action;
        /**
         * Null when the site gave no play addresses.
         */
        public UrlBean urlBean;

        /**
         * An item that runs an action on its site instead of opening a screen.
         */
        public boolean isAction() {
            // An empty action counts as none.
            return action != null && !action.isEmpty();
        }

        /**
         * An item without an id has nothing to open.
         */
        public boolean isNoData() {
            return id == null || id.isEmpty();
        }

        public static class UrlBean implements Serializable {
            /**
             * One UrlInfo per play flag, each holding its episodes in order.
             */
            public List<UrlInfo> infoList;

            public static class UrlInfo implements Serializable {
                public String flag;
                public List<InfoBean> beanList;

                public static class InfoBean implements Serializable {
                    public String name;
                    public String url;
                }
            }
        }
    }
}
