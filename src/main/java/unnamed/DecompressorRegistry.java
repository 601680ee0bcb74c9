/*
 * Immutable registry that maps a message encoding name to a decompressor and a flag for whether
 * that encoding is advertised. Each with() call copies the parent's map into a new instance rather
 * than changing the parent, so instances can be shared across threads. Each instance also
 * precomputes the comma-joined ASCII bytes of its advertised encodings, which getAdvertisedBytes()
 * returns. The default instance is built by chaining with() calls from the empty instance.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

import io.grpc.Codec;
import io.grpc.Decompressor;

/**
 * A registry of message decompressors by name.
 */
@ThreadSafe
public final class DecompressorRegistry {
    /**
     * Joins advertised encodings with commas; this is why commas are rejected inside an encoding
     * name.
     */
    static final Joiner ACCEPT_ENCODING_JOINER = Joiner.on(',');

    /**
     * Gzip is advertised and identity is not, so the advertised set is {"gzip"} and the
     * precomputed bytes spell "gzip".
     */
    private static final DecompressorRegistry DEFAULT_INSTANCE =
            emptyInstance()
                    .with(new Codec.Gzip(), true)
                    .with(Codec.Identity.NONE, false);

    /**
     * Keyed by message encoding; LinkedHashMap keeps insertion order, so a replaced encoding moves
     * to the end.
     */
    private final Map<String, DecompressorEntry> decompressors;
    /**
     * Computed once per instance; an empty registry has zero bytes.
     */
    private final byte[] advertisedDecompressors;

    private DecompressorRegistry() {
        this.decompressors = new LinkedHashMap<String, DecompressorEntry>(0);
        this.advertisedDecompressors = new byte[0];
    }

    /**
     * Builds a child registry from the parent plus one entry. The parent is only read.
     */
    private DecompressorRegistry(
            Decompressor decompressor,
            boolean advertised,
            DecompressorRegistry parent) {
        String messageEncoding = decompressor.getMessageEncoding();
        Preconditions.checkArgument(!messageEncoding.contains(","),
                "Comma is currently not allowed in message encoding");

        // The new map needs one more slot unless the encoding replaces an entry of the parent.
        int newSize = parent.decompressors.size();
        // Example: the parent holds gzip and identity and gzip is added again, so newSize stays 2;
        // a new encoding gives 3.
        if (!parent.decompressors.containsKey(decompressor.getMessageEncoding())) {
            newSize++;
        }
        Map<String, DecompressorEntry> newDecompressors = new LinkedHashMap<String, DecompressorEntry>(
                newSize);

        // Copies every parent entry except the one being replaced; each entry is wrapped again in
        // a new DecompressorEntry.
        for (DecompressorEntry entry : parent.decompressors.values()) {
            String key = entry.decompressor.getMessageEncoding();
            if (!key.equals(messageEncoding)) {
                newDecompressors.put(key, new DecompressorEntry(entry.decompressor, entry.advertised));
            }
        }

        // Added last, so a replacing entry takes the final position in iteration order.
        newDecompressors.put(messageEncoding, new DecompressorEntry(decompressor, advertised));

        decompressors = Collections.unmodifiableMap(newDecompressors);
        // The advertised set is a HashSet, so the join order follows hash iteration rather than
        // registration order.
        advertisedDecompressors = ACCEPT_ENCODING_JOINER.join(getAdvertisedMessageEncodings())
                .getBytes(Charset.forName("US-ASCII"));
    }

    /**
     * Returns a registry with all the built-in decompressors.
     */
    public static DecompressorRegistry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns an empty decompressor registry.
     */
    public static DecompressorRegistry emptyInstance() {
        return new DecompressorRegistry();
    }

    /**
     * Returns the set of message encodings that are advertised by this registry.
     */
    public Set<String> getAdvertisedMessageEncodings() {
        // Builds a new set on each call by scanning all entries, keeping only those whose
        // advertised flag is true.
        Set<String> advertisedDecompressors = new HashSet<String>(decompressors.size());
        for (Map.Entry<String, DecompressorEntry> entry : decompressors.entrySet()) {
            if (entry.getValue().advertised) {
                advertisedDecompressors.add(entry.getKey());
            }
        }
        return Collections.unmodifiableSet(advertisedDecompressors);
    }

    /**
     * Returns the internal array itself, not a copy.
     */
    byte[] getAdvertisedBytes() {
        return advertisedDecompressors;
    }

    /**
     * Returns the decompressor that is known by the given name, if any.
     *
     * @param messageEncoding the name of the decompressor to return.
     * @return the decompressor or {@code null} if the message encoding is unknown.
     */
    @Nullable
    public Decompressor lookupDecompressor(String messageEncoding) {
        // Unknown or null-free misses give null instead of throwing.
        DecompressorEntry e = decompressors.get(messageEncoding);
        return e != null ? e.decompressor : null;
    }

    /**
     * Creates a new instance with associations from all the entries of this instance, plus the given
     * decompressor and whether its advertised. If an entry in this instance already exist with the
     * same message encoding as the given decompressor, then the old entry will be replaced.
     *
     * @param decompressor the decompressor to be added.
     * @param advertised whether the message encoding should be advertised.
     */
    public DecompressorRegistry with(Decompressor decompressor, boolean advertised) {
        // Leaves this instance unchanged; callers must use the returned registry.
        return new DecompressorRegistry(decompressor, advertised, this);
    }

    /**
     * Pairs a decompressor with its advertised flag; the constructor rejects a null decompressor.
     */
    private static final class DecompressorEntry {
        final Decompressor decompressor;
        final boolean advertised;

        DecompressorEntry(Decompressor decompressor, boolean advertised) {
            this.decompressor = Preconditions.checkNotNull(decompressor, "decompressor");
            this.advertised = advertised;
        }
    }
}
