/*
 * Client-side stream contract on top of the gRPC Stream interface: setters configure headers,
 * inbound and outbound size limits, compression, decompression and authority. Separate listeners
 * receive status events and message events.
 */
package unnamed;

import javax.annotation.Nonnull;

import io.grpc.Attributes;
import io.grpc.Compressor;
import io.grpc.Metadata;
import io.grpc.internal.ClientStreamListener;
import io.grpc.internal.Stream;
import io.grpc.internal.StreamListener;

/**
 * Client-side stream.
 */
public interface ClientStream extends Stream {

    void setMetadata(Metadata headers);

    void setMaxInboundSize(int maxSize);

    void setMaxOutboundSize(int maxSize);

    void setDecompressor(DecompressorRegistry decompressorRegistry);

    void setFullStreamDecompression(boolean fullStreamDecompression);

    void setAuthority(String authority);

    void setCompressor(Compressor compressor);

    void flush();

    Attributes getAttributes();

    /**
     * The listener must not be null, as the Nonnull annotation states.
     */
    void setStatusListener(@Nonnull ClientStreamListener listener);

    void setMessageListener(StreamListener listener);
}
