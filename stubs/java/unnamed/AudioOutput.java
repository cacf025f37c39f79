// Stand-in for an audio output's idle-release job (renamed internal): the time it has been idle
// and the sink it releases.
package unnamed;

import androidx.media3.exoplayer.audio.AudioSink;

public class AudioOutput {
    public long idleMillis;
    public AudioSink releaser;
}
