/*
 * Callback contract receiving a Decompressor, ReadableBuffer segments, progress values, incoming
 * messages, resets, integer error codes and close.
 */
package unnamed;

import io.grpc.Decompressor;
import io.grpc.internal.ReadableBuffer;

public interface ProtocolListener {

    void onRequest(Decompressor request);

    void onResponse(ReadableBuffer segment);

    void onReset();

    void onError(int code);

    void close();

    void onProgress(int progress);

    void onMessage(IncomingMessage message);
}
