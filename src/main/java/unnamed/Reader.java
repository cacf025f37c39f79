/*
 * Declares a boolean tryRead, and a read that builds a Glide Resource from data, an offset, a
 * length and Options.
 */
package unnamed;

import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface Reader {

  Resource read(Object data_input, int data_offset, int data_length,
      Options options) throws IOException;

  boolean tryRead(Object data_input, Options options) throws IOException;
}
