package unnamed;

import android.media.AudioTrack;

/**
 * Stand-in for media3's DefaultAudioSink.StreamEventCallbackV29 callback (private in the
 * library): the AudioTrack stream event callback of one registrar; decoding and the sink are not
 * rebuilt, so the events need no further work.
 */
public class StreamEventListener extends AudioTrack.StreamEventCallback {
    public final StreamEventRegistrar registrar;

    public StreamEventListener(StreamEventRegistrar registrar) {
        this.registrar = registrar;
    }
}
