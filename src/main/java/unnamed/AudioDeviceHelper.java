package unnamed;

import android.media.AudioDeviceInfo;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.media3.exoplayer.audio.AudioSink;

public abstract class AudioDeviceHelper {
    @DoNotInline
    public static void setPreferredDevice(
            AudioSink audioSink,
            @Nullable Object preferredAudioDevice) {
        AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) preferredAudioDevice;
        // A null device clears the preference.
        audioSink.setPreferredDevice(audioDeviceInfo);
    }
}
