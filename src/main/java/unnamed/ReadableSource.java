/*
 * Okio-style source contract: read up to byteCount bytes into a Buffer, expose a Timeout, and
 * close.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

public interface ReadableSource extends Closeable {
  long read(Buffer sink, long byteCount) throws IOException;

  Timeout timeout();

  /**
   * Closes this source and releases the resources held by it.
   */
  @Override void close() throws IOException;
}
