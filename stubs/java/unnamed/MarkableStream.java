package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * Stand-in for Glide's RecyclableBufferedInputStream (renamed internal): a buffered stream whose
 * mark can be fixed to the bytes already buffered.
 */
public class MarkableStream extends BufferedInputStream {

    public MarkableStream(InputStream in, Object pool) {
        super(in);
    }

    public synchronized void commit() {
        this.marklimit = this.buf.length;
    }
}
