/*
 * Turns a site's list, search or detail answer into a Movie page whose videos carry their play
 * lines. fromXml walks the XML with a pull parser, reading the page counts from the list tag and
 * building one Video per video tag from its child tags. fromJson reads the same data from a JSON
 * object's page, pagecount, limit, total and list fields. Both hand each line's flag and episode
 * text to urlBean, which splits the episodes into name and url, and both return null when anything
 * throws.
 */
package com.github.tvbox.osc.bean;

import android.util.Xml;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;

/**
 * A site's answer to a list, search or detail request: XML from type-0 sites, JSON from the others.
 */
public class AbsXml {

    public Movie movie;

    /**
     * Null when the text is not the expected XML.
     */
    public static AbsXml fromXml(String xml, String sourceKey) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            Movie movie = new Movie();
            movie.videoList = new ArrayList<>();
            Movie.Video video = null;
            // Placeholders until the first video tag; each video tag gets fresh lists, so one
            // video's lines do not carry into the next.
            ArrayList<String> flags = new ArrayList<>();
            ArrayList<String> urls = new ArrayList<>();
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                String name = parser.getName();
                // id, name, pic, note and dd count only after a video tag; before the first one
                // video is null and they are skipped.
                if (name.equals("list")) {
                    // A missing or non-numeric attribute becomes 0 through toInt.
                    movie.page = toInt(parser.getAttributeValue(null, "page"));
                    movie.pagecount = toInt(parser.getAttributeValue(null, "pagecount"));
                    movie.pagesize = toInt(parser.getAttributeValue(null, "pagesize"));
                    movie.recordcount = toInt(parser.getAttributeValue(null, "recordcount"));
                } else if (name.equals("video")) {
                    video = new Movie.Video();
                    video.sourceKey = sourceKey;
                    flags = new ArrayList<>();
                    urls = new ArrayList<>();
                    movie.videoList.add(video);
                } else if (video != null && name.equals("dd")) {
                    flags.add(parser.getAttributeValue(null, "flag"));
                    urls.add(parser.nextText().trim());
                    video.urlBean = urlBean(flags, urls);
                } else if (video != null && name.equals("id")) {
                    video.id = parser.nextText().trim();
                } else if (video != null && name.equals("name")) {
                    video.name = parser.nextText().trim();
                } else if (video != null && name.equals("pic")) {
                    video.pic = parser.nextText().trim();
                } else if (video != null && name.equals("note")) {
                    video.note = parser.nextText().trim();
                }
            }
            AbsXml absXml = new AbsXml();
            absXml.movie = movie;
            return absXml;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null when the text is not a JSON object.
     */
    public static AbsXml fromJson(String json, String sourceKey) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            Movie movie = new Movie();
            // A missing count is 0, but a present non-numeric value throws and the whole answer
            // becomes null.
            movie.page = object.has("page") ? object.get("page").getAsInt() : 0;
            movie.pagecount = object.has("pagecount") ? object.get("pagecount").getAsInt() : 0;
            movie.pagesize = object.has("limit") ? object.get("limit").getAsInt() : 0;
            movie.recordcount = object.has("total") ? object.get("total").getAsInt() : 0;
            movie.videoList = new ArrayList<>();
            JsonArray list = object.has("list") ? object.getAsJsonArray("list") : new JsonArray();
            for (JsonElement element : list) {
                JsonObject vod = element.getAsJsonObject();
                Movie.Video video = new Movie.Video();
                video.sourceKey = sourceKey;
                video.id = text(vod, "vod_id");
                video.name = text(vod, "vod_name");
                video.pic = text(vod, "vod_pic");
                video.note = text(vod, "vod_remarks");
                video.tag = text(vod, "vod_tag");
                video.action = text(vod, "action");
                String from = text(vod, "vod_play_from");
                String play = text(vod, "vod_play_url");
                // A video without vod_play_url keeps a null urlBean.
                if (play != null) {
                    ArrayList<String> flags = new ArrayList<>();
                    ArrayList<String> urls = new ArrayList<>();
                    // Both fields split on $$$; a line without a matching flag is named by its
                    // 1-based position. Example: from "a$$$b" with play "x$$$y$$$z" gives flags a,
                    // b and 3.
                    String[] froms = from == null ? new String[0] : from.split("\\$\\$\\$");
                    String[] plays = play.split("\\$\\$\\$");
                    for (int i = 0; i < plays.length; i++) {
                        flags.add(i < froms.length ? froms[i] : String.valueOf(i + 1));
                        urls.add(plays[i]);
                    }
                    video.urlBean = urlBean(flags, urls);
                }
                movie.videoList.add(video);
            }
            AbsXml absXml = new AbsXml();
            absXml.movie = movie;
            return absXml;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each flag's text lists its episodes as name$url, separated by #.
     */
    private static Movie.Video.UrlBean urlBean(ArrayList<String> flags, ArrayList<String> urls) {
        Movie.Video.UrlBean urlBean = new Movie.Video.UrlBean();
        urlBean.infoList = new ArrayList<>();
        for (int i = 0; i < flags.size(); i++) {
            Movie.Video.UrlBean.UrlInfo info = new Movie.Video.UrlBean.UrlInfo();
            info.flag = flags.get(i);
            info.beanList = new ArrayList<>();
            // Example: "E1$u1#E2$u2#u3" gives E1 with u1, E2 with u2, and u3 named "3" by its
            // 1-based place; empty pieces such as those from "##" are skipped and take no number.
            for (String episode : urls.get(i).split("#")) {
                if (episode.isEmpty()) continue;
                Movie.Video.UrlBean.UrlInfo.InfoBean bean = new Movie.Video.UrlBean.UrlInfo.InfoBean();
                // Only the first $ splits, so any later $ stays in the url.
                int split = episode.indexOf('$');
                bean.name = split < 0 ? String.valueOf(info.beanList.size() + 1) : episode.substring(0, split);
                bean.url = split < 0 ? episode : episode.substring(split + 1);
                info.beanList.add(bean);
            }
            urlBean.infoList.add(info);
        }
        return urlBean;
    }

    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        // An absent key and a JSON null both give null; numbers and booleans come back as their
        // text.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static int toInt(String text) {
        try {
            // Null or non-numeric text, as from a missing attribute, gives 0.
            return Integer.parseInt(text);
        } catch (Exception e) {
            return 0;
        }
    }
}
