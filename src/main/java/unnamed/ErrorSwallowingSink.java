/*
 * Forwards writes, flushes and closes to a delegate sink until the first IOException. That
 * exception goes to onError instead of being thrown. After that, writes discard their bytes, and
 * flush and close do nothing.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

class ErrorSwallowingSink extends ForwardingSink {
  private boolean hasErrors;

  ErrorSwallowingSink(Sink delegate) {
    super(delegate);
  }

  @Override public void write(Buffer source, long byteCount) throws IOException {
    if (hasErrors) {
      // Skipping still consumes byteCount bytes from the source, as a caller of write expects,
      // without sending them to the failed delegate.
      source.skip(byteCount);
      return;
    }
    try {
      super.write(source, byteCount);
    } catch (IOException e) {
      hasErrors = true;
      onError(e);
    }
  }

  @Override public void close() throws IOException {
    if (hasErrors) return;
    try {
      super.close();
    } catch (IOException e) {
      hasErrors = true;
      onError(e);
    }
  }

  @Override public void flush() throws IOException {
    if (hasErrors) return;
    try {
      super.flush();
    } catch (IOException e) {
      hasErrors = true;
      onError(e);
    }
  }

  protected void onError(IOException e) {
    throw null;
  }
}
