/*
 * Converts OkHttp HTTP/2 headers into gRPC Metadata. Each header's name and value are copied into
 * alternating byte-array slots, passed through gRPC's raw header serializer, and wrapped by
 * InternalMetadata. fromEntries and fromPairs take the same path.
 */
package unnamed;

import java.util.List;
import java.util.logging.Logger;

import javax.annotation.CheckReturnValue;

import okhttp3.internal.http2.Header;

import io.grpc.InternalMetadata;
import io.grpc.Metadata;
import io.grpc.internal.TransportFrameUtil;

class EntryCodec {
    static {
        Logger.getLogger(EntryCodec.class.getName());
    }

    private EntryCodec() {
    }

    public static Metadata fromEntries(List<Header> headers) {
        return InternalMetadata.newMetadata(encodeEntries(headers));
    }

    // Flattens each header into consecutive name and value byte arrays.
    @CheckReturnValue
    private static byte[][] encodeEntries(List<Header> headers) {
        // Two slots per header: for example, three headers give six entries, with names at even
        // indexes and values at odd ones.
        byte[][] encoded = new byte[headers.size() * 2][];
        int index = 0;

        for (Header header : headers) {
            int valueIndex = index + 1;
            encoded[index] = header.name.toByteArray();
            index = valueIndex + 1;
            encoded[valueIndex] = header.value.toByteArray();
        }

        return TransportFrameUtil.toRawSerializedHeaders(encoded);
    }

    public static Metadata fromPairs(List<Header> headers) {
        return InternalMetadata.newMetadata(encodeEntries(headers));
    }
}
