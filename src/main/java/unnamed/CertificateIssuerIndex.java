/*
 * Indexes certificates by subject name, so findIssuer can fetch candidates by a certificate's
 * issuer name and return the first whose public key verifies its signature. Equality and the hash
 * code depend only on that map.
 */
package unnamed;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIssuerIndex implements IssuerLookup {
    public final Map<X500Principal, Set<X509Certificate>> issuersBySubject = new LinkedHashMap<>();

    @Override
    public X509Certificate findIssuer(X509Certificate certificate) {
        Set<X509Certificate> set = this.issuersBySubject.get(certificate.getIssuerX500Principal());
        if (set == null)
            return null;
        // Several certificates may share a subject, so each is tried in insertion order. A
        // verification failure of any kind moves on to the next candidate, and null means none
        // matched.
        for (X509Certificate issuer : set) {
            PublicKey publicKey = issuer.getPublicKey();
            try {
                certificate.verify(publicKey);
                return issuer;
            } catch (Exception ignored) {}
        }
        return null;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean flag = true;
        if(o != this)
        {
            if((o instanceof CertificateIssuerIndex) && ((CertificateIssuerIndex)o).issuersBySubject.equals(issuersBySubject))
            {
                return flag;
            } else
            {
                return false;
            }
        } else
        {
            return flag;
        }
    }

    @Override
    public int hashCode()
    {
        return issuersBySubject.hashCode();
    }

    public CertificateIssuerIndex(X509Certificate... certificates) {
        for (X509Certificate certificate : certificates) {
            X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
            Set<X509Certificate> set = this.issuersBySubject.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet<>(1);
                this.issuersBySubject.put(subjectX500Principal, set);
            }
            // Adding a certificate that is already in the set for its subject leaves that set
            // unchanged.
            set.add(certificate);
        }
    }
}
