package unnamed;

/**
 * Kind of frame that carries headers.
 *
 */
public enum SpdyFrameType {
    /**
     * SPDY Stream Frame
     */
    SPDY_SYN_STREAM,
    /**
     * SPDY Reply Frame
     */
    SPDY_REPLY,
    /**
     * SPDY headers Frame
     */
    SPDY_HEADERS,
    /**
     * HTTP/2.0 headers Frame
     */
    HTTP_20_HEADERS
}
