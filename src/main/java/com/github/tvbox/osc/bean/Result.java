/*
 * Carries the outcome of a source request: a success flag, the source key, and a payload such as a
 * message, movie, category listing, play JSON or push URL. Static factories each build a fresh
 * instance and set only the fields their case needs, leaving the rest null. fromJson turns parsing
 * failures into a failed result with no source key.
 */
package com.github.tvbox.osc.bean;

import com.github.ralmelia.utils.Json;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class Result implements Serializable {

    public String msg;
    public String pushUrl;
    public String sourceKey;

    /**
     * Boxed, so it stays null when parsed JSON lacks the field or after the bare constructor.
     */
    public Boolean isSuccess;

    public MovieSort classes;
    public List<Movie.Video> videoList;

    public Movie movie;

    public JSONObject play;

    public Result() {
    }

    /**
     * A push result is recognized only by a non-null pushUrl, which pushPlay sets here.
     */
    public boolean isPush() {
        return pushUrl != null;
    }

    public static Result err() {
        return err(null);
    }

    public static Result err(String sourceKey) {
        Result result = new Result();
        result.sourceKey = sourceKey;
        result.isSuccess = false;
        return result;
    }

    public static Result err(String sourceKey, String msg) {
        Result result = new Result();
        result.sourceKey = sourceKey;
        result.isSuccess = false;
        result.msg = msg;
        return result;
    }

    public static Result fromJson(String json) {
        try {
            // Any exception, such as malformed JSON, becomes err() instead of propagating.
            return Json.gson().fromJson(json, Result.class);
        } catch (Exception e) {
            return err();
        }
    }

    public static Result movie(String sourceKey, Movie movie) {
        Result result = new Result();
        result.sourceKey = sourceKey;
        result.isSuccess = true;
        result.movie = movie;
        return result;
    }

    public static Result msg(String sourceKey, String msg) {
        Result result = new Result();
        result.sourceKey = sourceKey;
        result.isSuccess = true;
        result.msg = msg;
        return result;
    }

    public static Result play(String sourceKey, JSONObject play) {
        Result result = new Result();
        result.sourceKey = sourceKey;
        result.isSuccess = true;
        result.play = play;
        return result;
    }

    /**
     * Unlike the other success factories, this leaves sourceKey null.
     */
    public static Result pushPlay(String pushUrl) {
        Result result = new Result();
        result.isSuccess = true;
        result.pushUrl = pushUrl;
        return result;
    }

    public static Result sort(String sourceKey, MovieSort classes, List<Movie.Video> videoList) {
        Result result = new Result();
        result.sourceKey = sourceKey;
        result.isSuccess = true;
        result.classes = classes;
        result.videoList = videoList;
        return result;
    }
}
