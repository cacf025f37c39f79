/*
 * Wraps a ByteBuffer for two uses. As a Glide cache-key updater, it hashes the id bytes and then a
 * Long value's 8 bytes. When built around a byte array, it reads big-endian shorts within a limit.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

import com.bumptech.glide.load.Option;

public final class LongOption implements Option.CacheKeyUpdater {
  public final ByteBuffer buffer;

  public LongOption() {
    this.buffer = ByteBuffer.allocate(Long.BYTES);
  }


  @Override
  public void update(byte[] idBytes, Object value, MessageDigest messageDigest) {
    Long longValue = (Long) value;
    messageDigest.update(idBytes);
    // The one buffer is reused across calls, so the position reset and write happen under its
    // lock.
    synchronized (buffer) {
      ((Buffer) buffer).position(0);
      messageDigest.update(buffer.putLong(longValue.longValue()).array());
    }
  }

  public LongOption(byte[] bytes, int remaining) {
    this.buffer =
            (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes)
                    .order(ByteOrder.BIG_ENDIAN))
                    .limit(remaining);
  }


  public short readShort(int byteNum) {
    // Returns -1 unless two bytes remain from byteNum. With a limit of 10, byteNum 8 leaves 2,
    // enough for one short.
    return buffer.remaining() - byteNum >= Short.BYTES ? buffer.getShort(byteNum) : (short) -1;
  }
}
