/*
 * Deprecated choice between TLS-encrypted and plaintext transport.
 */
package unnamed;

@Deprecated
public enum TransportSecurity {
    TLS,
    PLAINTEXT
}
