/*
 * Declares internal connection operations as abstract methods, reached through one static instance
 * that holds whatever implementation is assigned to it; the class itself does no work.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.internal.connection.Transmitter;

/**
 * Internal connection operations, provided through {@link #instance}.
 */
public abstract class ConnectionInternals {
  /**
   * Null until assigned, so every call through it needs an implementation set first.
   */
  public static ConnectionInternals instance;

  public abstract void addLine(Headers.Builder builder, String line);

  public abstract void addHeaderLenient(Headers.Builder builer, String name, String value);

  public abstract void configureTlsSocket(ConnectionSpec tlsConfiguration, SSLSocket sslSocket, boolean isFallback);

  public abstract int responseCode(Response.Builder responseBuilder);

  public abstract boolean isReusable(ConnectionPool pool, Connection connection);

  public abstract Socket getSocket(ConnectionPool pool, Address address, Transmitter streamAllocation);

  public abstract boolean isSameAddress(Address a, Address b);

  public abstract Connection newConnection(ConnectionPool pool, Address address, Transmitter streamAllocation,
      Route connectionListener);

  public abstract void putConnection(ConnectionPool pool, Connection connection);

  /**
   * Both the argument and the result may be null, so callers must handle a null return.
   */
  public abstract @Nullable IOException interceptFailure(Call call, @Nullable IOException e);
  public abstract RouteDatabase getRouteDatabase(ConnectionPool pool);
}
