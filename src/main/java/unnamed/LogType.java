/*
 * Plain labels with no fields or behaviour of their own.
 */
package unnamed;

/**
 * Kinds of purchase-library log line, by severity and source (Google Play, the purchases backend,
 * the Amazon store).
 */
public enum LogType {
    DEBUG,
    GOOGLE_ERROR,
    GOOGLE_WARNING,
    INFO,
    PURCHASE,
    RC_ERROR,
    RC_PURCHASE_SUCCESS,
    RC_SUCCESS,
    USER,
    WARNING,
    AMAZON_WARNING,
    AMAZON_ERROR
}
