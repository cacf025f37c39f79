package androidx.media;

import android.media.AudioAttributes;

/**
 * Stand-in for androidx.media's AudioAttributesImplApi21 (its constructor is package-private in
 * the library): holds the platform attributes.
 */
public class AudioAttributesImplApi21 implements AudioAttributesImpl {
    public final AudioAttributes audioAttributes;

    public AudioAttributesImplApi21(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }
}
