package unnamed;

import javax.annotation.Nonnull;

/**
 * Client-side stream.
 */
public interface ClientStream extends StreamBase {

    /**
     * Headers for the call, set on the stream before use.
     */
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
     * The listener must not be null, as the annotation requires.
     */
    void setStatusListener(@Nonnull StatusListener listener);

    void setMessageListener(MessageListener listener);
}
