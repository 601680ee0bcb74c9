package unnamed;

/**
 * Re-exports the CallStatus metadata keys under shorter names.
 */
public final class MetadataKeys {
  public static final CallMetadata.Key<String> stringKey = CallStatus.STRING_KEY;
  public static final CallMetadata.Key<CallStatus> statusKey = CallStatus.STATUS_KEY;
}
