/*
 * Exposes gRPC's internal status-code and status-message metadata keys as public constants.
 */
package unnamed;

import io.grpc.InternalStatus;
import io.grpc.Metadata;
import io.grpc.Status;

public final class MetadataKeys {
  public static final Metadata.Key<String> stringKey = InternalStatus.MESSAGE_KEY;
  public static final Metadata.Key<Status> statusKey = InternalStatus.CODE_KEY;
}
