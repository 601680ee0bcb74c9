package unnamed;

/**
 * Callback for protocol events: requests, responses, resets, error codes, progress, incoming
 * messages and close.
 */
public interface ProtocolListener {

    void onRequest(RequestInfo request);

    void onResponse(Segment segment);

    void onReset();

    void onError(int code);

    void close();

    void onProgress(int progress);

    void onMessage(IncomingMessage message);
}
