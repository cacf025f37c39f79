/*
 * Connects a DefaultAudioSink to AudioTrack stream event callbacks, delivered on the looper of the
 * constructing thread. register wraps that handler in a HandlerExecutor. unregister detaches the
 * callback and then discards anything still queued on the handler.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DoNotInline;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import java.util.Objects;

/** Registers and unregisters an {@link AudioTrack} stream event callback on the current looper. */
public final class StreamEventRegistrar {
  
  public final StreamEventListener callback;
  public final DefaultAudioSink owner;
  public final Handler handler;

  public StreamEventRegistrar(DefaultAudioSink audioOutput) {
    owner = audioOutput;
    handler = new Handler(Looper.myLooper());
    callback = new StreamEventListener(this);
  }

  @DoNotInline
  public void register(AudioTrack audioTrack) {
    Handler handler = this.handler;
    Objects.requireNonNull(handler);
    HandlerExecutor executor = new HandlerExecutor(0, handler);
    // Callback invocations run through the executor on the handler's looper thread.
    audioTrack.registerStreamEventCallback(executor, callback);
  }

  @DoNotInline
  public void unregister(AudioTrack audioTrack) {
    audioTrack.unregisterStreamEventCallback(callback);
    // A null token removes every queued callback and message, so events posted before
    // unregistering are not delivered afterwards.
    handler.removeCallbacksAndMessages(/* token= */ null);
  }
}
