package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Represents the body of an HTTP response.
 */
public abstract class ResponseBody implements Closeable {

  @Nullable
  private Reader reader;

  /**
   * Returns a new response body that transmits this stream.
   */
  public static ResponseBody create(@Nullable final MediaType contentType,
      final long contentLength, final BufferedSource source) {
    // Fails fast at creation instead of on the first read of the body.
    Objects.requireNonNull(source, "source == null");
    return new ResponseBody() {
      @Nullable
      @Override
      public MediaType contentType() {
        return contentType;
      }

      @Override
      public long contentLength() {
        return contentLength;
      }

      @Override
      public BufferedSource source() {
        return source;
      }
    };
  }

  /**
   * Returns a new response body that transmits {@code string}.
   */
  public static ResponseBody createFromString(@Nullable MediaType mediaType, String string) {
    Charset charset = StandardCharsets.UTF_8;
    if (mediaType != null) {
      charset = mediaType.charset();
      if (charset == null) {
        charset = StandardCharsets.UTF_8;
        // When no charset is named, UTF-8 is appended so the declared type matches the bytes, e.g.
        // "text/plain" becomes "text/plain; charset=utf-8".
        mediaType = MediaType.parse(mediaType + "; charset=utf-8");
      }
    }
    Buffer buffer = new Buffer();
    buffer.writeString(string, charset);
    // The length is the encoded byte count, not the character count; "é" in UTF-8 gives 2.
    return create(mediaType, buffer.size(), buffer);
  }

  private Charset getCharset() {
    MediaType contentType = this.contentType();
    // Falls back to UTF-8 both when there is no content type and when it names no charset.
    return contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
  }

  /**
   * Returns a new response body that transmits {@code content}.
   */
  public static ResponseBody createFromBytes(@Nullable MediaType mediaType, byte[] content) {
    Buffer buffer = new Buffer();
    buffer.write(content);
    return create(mediaType, content.length, buffer);
  }

  /**
   * Returns the content type of this body, or null if it is not known.
   */
  @Nullable
  public abstract MediaType contentType();

  /**
   * Returns the number of bytes in this response body.
   */
  public abstract long contentLength();

  /**
   * Returns a {@link BufferedSource buffered source} that can be used to read the response body.
   */
  public abstract BufferedSource source();

  /**
   * Created on the first call and reused afterwards, so every call shares one decoder and its read
   * position.
   */
  public final Reader charStream() {
    Reader r = reader;
    return (r != null) ? r : (reader = new ContentReader(source(), getCharset()));
  }

  /**
   * Closes the response body, freeing any held resources.
   */
  @Override
  public void close() {
    Util.closeQuietly(source());
  }

  /**
   * Returns the response body as a string by buffering the entire stream. For streaming
   * alternatives:
   *
   * <ul>
   *   <li>If you need character-by-character control over interpretation, use {@link #charStream}.
   *   <li>If you want a streaming API, use {@link #source()}.
   * </ul>
   *
   * @throws IOException if an I/O exception occurs
   */
  public final String string() throws IOException {
    BufferedSource source = source();
    try {
      // The charset is settled before any bytes are consumed, from the source and the declared
      // charset.
      Charset charset = Util.bomAwareCharset(source, getCharset());
      return source.readString(charset);
    } finally {
      // Closed even when decoding fails, so the body can be read only once this way.
      Util.closeQuietly(source);
    }
  }

  /**
   * Reader that lazily decodes the source, picking the charset on the first read.
   */
  static final class ContentReader extends Reader {
    private final Charset charset;
    private final BufferedSource source;
    @Nullable private Reader delegate;
    private boolean closed;

    ContentReader(BufferedSource source, Charset charset) {
      this.source = source;
      this.charset = charset;
    }

    @Override
    public void close() throws IOException {
      // Set first so later reads fail even if closing below throws.
      closed = true;
      // Once a delegate exists, closing it is relied on to release the source; otherwise the
      // source is closed directly.
      if (delegate != null) {
        delegate.close();
      } else {
        source.close();
      }
    }

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException {
      if (closed) {
        throw new IOException("Stream closed");
      }

      Reader r = delegate;
      if (r == null) {
        // The charset is picked on the first read only, so constructing the reader does not touch
        // the source.
        Charset charset = Util.bomAwareCharset(source, this.charset);
        r = (delegate = new InputStreamReader(source.inputStream(), charset));
      }
      return r.read(cbuf, off, len);
    }
  }
}
