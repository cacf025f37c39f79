package unnamed;

import java.io.IOException;

public interface Reader {

  /**
   * data_offset and data_length select the part of data_input that is read.
   */
  PlayerOptions read(Object data_input, int data_offset, int data_length,
      DataSpec2 options) throws IOException;

  boolean tryRead(Object data_input, DataSpec2 options) throws IOException;
}
