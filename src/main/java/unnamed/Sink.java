package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

/**
 * Receives a stream of bytes.
 */
public interface Sink extends Closeable, Flushable {
  /**
   * Removes {@code byteCount} bytes from {@code source} and appends them to
   * this sink.
   *
   * @throws IOException if the bytes cannot be written because of an I/O error.
   */
  void write(Buffer source, long byteCount) throws IOException;

  /**
   * Pushes all buffered bytes to their final destination.
   *
   * @throws IOException if the bytes cannot be pushed because of an I/O error.
   */
  @Override
  void flush() throws IOException;

  /**
   * Returns the timeout for this sink.
   */
  Timeout timeout();

  /**
   * Releases the resources held by this sink.
   *
   * @throws IOException if the sink cannot be closed because of an I/O error.
   */
  @Override
  void close() throws IOException;
}
