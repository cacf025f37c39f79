/*
 * Plays nothing and records addresses for tests. setDataSource with a path appends that path to a
 * list shared with the test, and every other call does nothing or returns a fixed value: zero,
 * false, or speed 1. The factory creates a new engine on each request, and all of those engines
 * append to the one list, so a test can read every address requested, in order.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Test engine for the player view: records each address it is asked to play.
 */
public class RecordingPlayer extends AbstractPlayer {

    /**
     * Held as given, so each addition shows up in the very list the test passed in.
     */
    public final List<String> played;

    public RecordingPlayer(List<String> played) {
        this.played = played;
    }

    /**
     * A factory whose engines all record into played.
     */
    static PlayerFactory<RecordingPlayer> factory(List<String> played) {
        // Each createPlayer call builds a new engine, but every engine shares the factory's list.
        return new PlayerFactory<RecordingPlayer>() {
            @Override
            public RecordingPlayer createPlayer(android.content.Context context) {
                return new RecordingPlayer(played);
            }
        };
    }

    /**
     * Only this overload records; the asset descriptor overload records nothing, and the headers
     * are ignored.
     */
    @Override public void setDataSource(String path, Map<String, String> headers) { played.add(path); }
    @Override public void initPlayer() {}
    @Override public void setDataSource(AssetFileDescriptor fd) {}
    @Override public void start() {}
    @Override public void pause() {}
    @Override public void stop() {}
    @Override public void prepareAsync() {}
    @Override public void reset() {}
    @Override public boolean isPlaying() { return false; }
    @Override public void seekTo(long time) {}
    @Override public void release() {}
    @Override public long getCurrentPosition() { return 0; }
    @Override public long getDuration() { return 0; }
    @Override public int getBufferedPercentage() { return 0; }
    @Override public void setSurface(Surface surface) {}
    @Override public void setDisplay(SurfaceHolder holder) {}
    @Override public void setVolume(float v1, float v2) {}
    @Override public void setLooping(boolean isLooping) {}
    @Override public void setOptions() {}
    @Override public void setSpeed(float speed) {}
    @Override public float getSpeed() { return 1; }
    @Override public long getTcpSpeed() { return 0; }
}
