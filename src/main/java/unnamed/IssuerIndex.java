/*
 * Holds a set of certificates grouped by subject name and finds a certificate's issuer by matching
 * its issuer name, then checking the signature against each candidate's public key. The
 * constructor fills the map once; lookups only read it, and equality and hashing follow the map's
 * contents.
 */
package unnamed;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.TrustRootIndex;

/**
 * Locates issuers using an in-memory index.
 */
public final class IssuerIndex implements TrustRootIndex {

    /**
     * Certificates indexed by subject name.
     */
    private final Map<X500Principal, Set<X509Certificate>> certificatesByPrincipal = new LinkedHashMap<>();

    public IssuerIndex(X509Certificate... issuers) {
        // Certificates that share a subject collect in one insertion-ordered set, and an equal
        // certificate given twice is kept once.
        for (X509Certificate certificate : issuers) {
            X500Principal principal = certificate.getSubjectX500Principal();
            Set<X509Certificate> certificates = certificatesByPrincipal.get(principal);
            if (certificates == null) {
                // Sized for one entry; the set grows if a subject repeats.
                certificates = new LinkedHashSet<>(1);
                certificatesByPrincipal.put(principal, certificates);
            }
            certificates.add(certificate);
        }
    }

    /**
     * Returns the issuer of {@code certificate}, or null if no issuer is in
     * this index.
     */
    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        X500Principal issuer = certificate.getIssuerX500Principal();
        Set<X509Certificate> certificates = certificatesByPrincipal.get(issuer);
        // No certificate with a matching subject means no issuer, without trying any key.
        if (certificates == null) return null;

        // Return the first candidate whose key verifies the certificate's signature.
        for (X509Certificate candidate : certificates) {
            PublicKey publicKey = candidate.getPublicKey();
            try {
                certificate.verify(publicKey);
                return candidate;
            } catch (Exception ignored) {
            }
        }

        return null;
    }

    @Override public boolean equals(Object o) {
        return o == this || (o instanceof IssuerIndex)
                && ((IssuerIndex) o).certificatesByPrincipal.equals(certificatesByPrincipal);
    }

    @Override public int hashCode() {
        return certificatesByPrincipal.hashCode();
    }
}
