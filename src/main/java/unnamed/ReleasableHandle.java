/*
 * A decoder output buffer that hands itself back to the Owner given at construction whenever
 * release is called.
 */
package unnamed;

import androidx.media3.decoder.DecoderOutputBuffer;

public final class ReleasableHandle extends DecoderOutputBuffer {

  public final DecoderOutputBuffer.Owner pool;

  public ReleasableHandle(DecoderOutputBuffer.Owner pool) {
    this.pool = pool;
  }

  @Override
  public void release() {
    pool.releaseOutputBuffer(this);
  }
}
