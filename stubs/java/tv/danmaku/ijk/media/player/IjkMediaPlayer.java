// Stand-in for the app's build of ijkplayer's IjkMediaPlayer (native, not served): it keeps the
// state it is given (data source, headers, options, position, speed, selected tracks) and plays
// nothing. A prepareAsync reports prepared on the main thread, started unless "start-on-prepared"
// is 0. Its tracks are those an HLS master playlist at the data source lists.
package tv.danmaku.ijk.media.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_SILENT = 8;
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;

    public static int logLevel;
    public static boolean dotEnabled;
    public static int dotPort;

    /** Options by category, then name. */
    public final Map<Integer, Map<String, Object>> options = new HashMap<>();
    private String dataSource;
    private Map<String, String> headers;
    private long position;
    private float speed = 1.0f;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private OnPreparedListener preparedListener;
    private IjkTrackInfo[] tracks;
    /** The selected track's index by track type. */
    private final Map<Integer, Integer> selectedTracks = new HashMap<>();

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    /**
     * Loads nothing here, whereas ijkplayer's version loads its native libraries.
     */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    public static void setDotPort(boolean enabled, int port) {
        dotEnabled = enabled;
        dotPort = port;
    }

    public void setOption(int category, String name, String value) {
        putOption(category, name, value);
    }

    public void setOption(int category, String name, long value) {
        putOption(category, name, value);
    }

    private void putOption(int category, String name, Object value) {
        Map<String, Object> map = options.get(category);
        if (map == null) options.put(category, map = new HashMap<>());
        map.put(name, value);
    }

    public void setDataSource(String path, Map<String, String> headers) {
        this.dataSource = path;
        this.headers = headers;
    }

    public String getDataSource() {
        return dataSource;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void prepareAsync() {
        if (dataSource == null) throw new IllegalStateException("no data source");
        // Preparing is only a post to the main looper: nothing is opened or decoded, and only the
        // prepared listener is ever called.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (released || dataSource == null) return;
            prepared = true;
            Object start = options.containsKey(OPT_CATEGORY_PLAYER) ? options.get(OPT_CATEGORY_PLAYER).get("start-on-prepared") : null;
            playing = start == null || !"0".equals(String.valueOf(start));
            if (preparedListener != null) preparedListener.onPrepared(this);
        });
    }

    public void start() {
        if (!prepared) throw new IllegalStateException("not prepared");
        playing = true;
    }

    public void pause() {
        if (!prepared) throw new IllegalStateException("not prepared");
        playing = false;
    }

    public void stop() {
        playing = false;
        prepared = false;
    }

    public void reset() {
        stop();
        dataSource = null;
        headers = null;
        position = 0;
        options.clear();
        tracks = null;
        selectedTracks.clear();
    }

    public void release() {
        reset();
        released = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        if (!prepared) throw new IllegalStateException("not prepared");
        position = msec;
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        // Always 0 here, whereas ijkplayer gives the media's length.
        return 0;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTcpSpeed() {
        // Always 0 here, whereas ijkplayer reports its download speed.
        return 0;
    }

    /**
     * The renditions (audio) and variants (video) of an HLS master playlist at the data source,
     * the default or first of each type selected; null when it can't be read.
     */
    public IjkTrackInfo[] getTrackInfo() {
        // Tracks come from fetching the data source as an HLS playlist with 2-second timeouts, not
        // from the opened stream as in ijkplayer. Sources that are not http give null, and so do
        // read failures.
        if (tracks != null || dataSource == null || !dataSource.startsWith("http")) return tracks;
        List<IjkTrackInfo> list = new ArrayList<>();
        try {
            URLConnection connection = new URL(dataSource).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    boolean audio = line.startsWith("#EXT-X-MEDIA:") && line.contains("TYPE=AUDIO");
                    if (!audio && !line.startsWith("#EXT-X-STREAM-INF:")) continue;
                    int type = audio ? IjkTrackInfo.MEDIA_TRACK_TYPE_AUDIO : IjkTrackInfo.MEDIA_TRACK_TYPE_VIDEO;
                    if (!selectedTracks.containsKey(type) || line.contains("DEFAULT=YES")) selectedTracks.put(type, list.size());
                    list.add(new IjkTrackInfo(type, attribute(line, audio ? "NAME" : "RESOLUTION"), attribute(line, "LANGUAGE")));
                }
            }
        } catch (IOException e) {
            return null;
        }
        return tracks = list.toArray(new IjkTrackInfo[0]);
    }

    private static String attribute(String line, String name) {
        Matcher matcher = Pattern.compile("[:,]" + name + "=\"?([^\",]*)").matcher(line);
        return matcher.find() ? matcher.group(1) : null;
    }

    public int getSelectedTrack(int trackType) {
        Integer index = selectedTracks.get(trackType);
        return index == null ? -1 : index;
    }

    public void selectTrack(int index) {
        if (tracks != null && index >= 0 && index < tracks.length) selectedTracks.put(tracks[index].getTrackType(), index);
    }

    @Override
    public int getVideoWidth() {
        // The video size is always 0 in this stub, unlike ijkplayer.
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    public void setSurface(Surface surface) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void setLooping(boolean looping) {
    }

    public void setVolume(float left, float right) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    /**
     * This setter and the other listener setters below are ignored, so errors, completion and info
     * never arrive, unlike with ijkplayer.
     */
    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
    }
}
