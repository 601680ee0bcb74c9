/*
 * Keeps process-wide maps from a numeric log id to instrumented stream objects: a pending map, an
 * active map, and a sorted map ordered by id. Each register method stores the object under the id
 * taken from its log id, replacing any earlier entry with that id, and each unregister method
 * removes whatever entry holds that id. getInstance returns one shared instance, and the public
 * constructor lets tests build separate ones, whose maps come from the field initialisers. The
 * nested SecurityInfo reads details of an SSLSession and logs when the peer is unverified.
 */
package unnamed;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.security.cert.Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.concurrent.Immutable;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import io.grpc.InternalInstrumented;
import io.grpc.InternalWithLogId;

public final class StreamRegistry {

  private static final Logger LOG = Logger.getLogger(StreamRegistry.class.getName());
  private static final StreamRegistry INSTANCE = new StreamRegistry();

  /**
   * A skip-list map keeps its entries ordered by ascending id and stays usable under concurrent
   * updates.
   */
  private final ConcurrentNavigableMap<Long, InternalInstrumented<Object>> sortedRegistrations =
          new ConcurrentSkipListMap<>();

  private final ConcurrentMap<Long, InternalInstrumented<Object>> pendingRegistry =
          new ConcurrentHashMap<>();

  private final ConcurrentMap<Long, InternalInstrumented<Object>> activeRegistry =
          new ConcurrentHashMap<>();

  private static <T extends InternalInstrumented<?>> void register(Map<Long, T> registry, T sc) {
    // put replaces any entry that has the same id, so a second registration under that id
    // overwrites the first.
    InternalInstrumented<?> prev = registry.put(sc.getLogId().getId(), sc);
  }

  public static long idOf(InternalWithLogId sc) {
    return sc.getLogId().getId();
  }

  public static final class SecurityInfoHolder {
    public SecurityInfoHolder(SecurityInfo securityInfo) {
      // Fails with NullPointerException for a null SecurityInfo; nothing is stored.
      Preconditions.checkNotNull(securityInfo);
    }
  }

  public static StreamRegistry getInstance() {
    return INSTANCE;
  }

  @VisibleForTesting
  public StreamRegistry() {
    new ConcurrentSkipListMap<>();
    new ConcurrentHashMap<>();
  }

  /**
   * Registers a new stream in the pending registry.
   *
   * @param sc the {@link InstrumentedEntity} for the stream to be registered
   */
  public void registerPending(InternalInstrumented<Object> sc) {
    register(pendingRegistry, sc);
  }

  public void registerActive(InternalInstrumented<Object> sc) {
    register(activeRegistry, sc);
  }

  public void registerSorted(InternalInstrumented<Object> sc) {
    register(sortedRegistrations, sc);
  }

  public void unregisterPending(InternalInstrumented<Object> sc) {
    unregister(pendingRegistry, sc);
  }

  public void unregisterActive(InternalInstrumented<Object> sc) {
    unregister(activeRegistry, sc);
  }

  public void unregisterSorted(InternalInstrumented<Object> sc) {
    unregister(sortedRegistrations, sc);
  }

  private static <T extends InternalInstrumented<?>> void unregister(Map<Long, T> registry, T sc) {
    // Removal goes by id only, so it drops whatever object holds that id, which need not be sc
    // itself.
    InternalInstrumented<?> compare = registry.remove(idOf(sc));
  }

  @Immutable
  public static final class SecurityInfo {
    public SecurityInfo(SSLSession session) {
      String unusedCipherSuite = session.getCipherSuite();
      Certificate[] localCerts = session.getLocalCertificates();
      Certificate unusedlocalCert = localCerts != null ? localCerts[0] : null;
      try {
        Certificate[] peerCerts = session.getPeerCertificates();
        Certificate unusedPeerCert = peerCerts != null ? peerCerts[0] : null;
      } catch (SSLPeerUnverifiedException e) {
        LOG.log(
                Level.FINE,
                String.format("Peer cert not available for peerHost=%s", session.getPeerHost()),
                e);
      }
    }
  }
}
