/*
 * Rebuilds a server's certificate chain into a path that ends at a trusted issuer, for OkHttp's
 * TLS checks. clean starts from the first presented certificate and extends the path one link per
 * step. At each step it first asks the TrustRootIndex for a trusted issuer of the last
 * certificate. If there is none, it searches the remaining presented certificates for one whose
 * subject matches and whose key verifies the signature. verifySignedBy is the shared signature
 * check, and equality and hashing depend only on the index.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.TrustRootIndex;

public final class CertificateChainCleaner extends okhttp3.internal.tls.CertificateChainCleaner {
    /**
     * Source of trusted issuer certificates, and the only basis of equals and hashCode.
     */
    private final TrustRootIndex issuerLookup;

    public CertificateChainCleaner(TrustRootIndex issuerLookup) {
        this.issuerLookup = issuerLookup;
    }


    /**
     * Requires both a name match (the issuer DN equals the signer's subject DN) and a valid
     * signature under the signer's public key. A GeneralSecurityException from verify counts as
     * not signed instead of propagating.
     */
    private boolean verifySignedBy(X509Certificate certificate, X509Certificate signingCert) {
        if (!certificate.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        }
        try {
            certificate.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }


    @Override
    public List<Certificate> clean(List<Certificate> list, String hostname) throws SSLPeerUnverifiedException {
        // Works on a copy, so matched certificates can be removed without touching the caller's
        // list. An empty list makes removeFirst throw NoSuchElementException, and a certificate
        // that is not X509 fails the cast.
        Deque queue = new ArrayDeque<>(list);
        ArrayList result = new ArrayList();
        result.add((X509Certificate) queue.removeFirst());
        boolean foundTrustedCertificate = false;
        // Allows at most nine extension steps. E.g. presented [leaf, intermediate], with the index
        // holding a self-signed root for intermediate: step 0 finds intermediate in the queue, and
        // step 1 adds the root and returns [leaf, intermediate, root]. A path still open after
        // nine steps is rejected below.
        for (int i = 0; i < 9; i++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = this.issuerLookup.findByIssuerAndSignature(toVerify);
            if (trustedCert != null) {
                // Appends the trusted certificate unless the path holds only the leaf and the leaf
                // itself is the trusted one, so a trusted leaf is not listed twice.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                // A self-signed trusted certificate ends the chain
                if (verifySignedBy(trustedCert, trustedCert)) {
                    return result;
                }
                // A trusted issuer that is not self-signed lets the loop keep extending. If
                // presented signers later run out, the path is then returned instead of rejected.
                foundTrustedCertificate = true;
            } else {
                // Takes the first remaining presented certificate that signed the last one, and
                // removes it so it cannot be used twice.
                Iterator it = queue.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        if (!foundTrustedCertificate) {
                            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                        }
                        return result;
                    }
                    X509Certificate signingCert = (X509Certificate) it.next();
                    if (verifySignedBy(toVerify, signingCert)) {
                        it.remove();
                        result.add(signingCert);
                        break;
                    }
                }
            }
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof CertificateChainCleaner) && ((CertificateChainCleaner) obj).issuerLookup.equals(this.issuerLookup);
    }


    public int hashCode() {
        return this.issuerLookup.hashCode();
    }
}
