// Stand-in for media3's AudioSink.Listener.
package unnamed;

public interface SinkListener {
    void onDecoderInit(MultiAdapter adapter);

    void dispatchEvent(MultiAdapter adapter);

    void onSinkError(Exception error);

    void onSeekTo(long positionUs);

    void onBufferUpdate(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void setBuffering(boolean skipSilenceEnabled);

    void onLoadStart();

    void onIdle();

    void onFinish();

    void setRefreshPending();

    void enableSkip();
}
