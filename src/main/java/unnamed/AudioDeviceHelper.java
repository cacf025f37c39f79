package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class AudioDeviceHelper {
    @DoNotInline
    public static void setPreferredDevice(
            AudioSink audioSink,
            @Nullable Object preferredAudioDevice) {
        AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) preferredAudioDevice;
        AudioOutput audioOutput = (AudioOutput) audioSink;
        AudioDeviceHandle deviceHandle;
        // A null device clears the preference.
        if (audioDeviceInfo == null) {
            deviceHandle = null;
        } else {
            deviceHandle = new AudioDeviceHandle(audioDeviceInfo);
        }
        // The handle is stored first so the track update below reads the new value.
        audioOutput.preferredDevice = deviceHandle;
        AudioDeviceObserver deviceObserver = audioOutput.deviceObserver;
        if (deviceObserver != null) {
            deviceObserver.setDevice(audioDeviceInfo);
        }
        AudioTrack audioTrack = audioOutput.audioTrack;
        // A track created later is not updated by this call; only a track that already exists is.
        if (audioTrack != null) {
            AudioTrackHelper.setPreferredDevice(audioTrack, audioOutput.preferredDevice);
        }
    }
}
