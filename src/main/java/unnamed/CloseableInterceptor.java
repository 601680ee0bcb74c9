/*
 * Abstract base whose subclasses rewrite a ChannelSettings value through transform and release
 * their resources through close.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableInterceptor implements Closeable {

  public abstract ChannelSettings transform(ChannelSettings builder);

}
