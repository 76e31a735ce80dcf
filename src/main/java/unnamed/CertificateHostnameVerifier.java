/*
 * Checks whether a TLS peer's certificate covers the requested host, for use as a
 * HostnameVerifier. verify takes the first peer certificate and hands it to verifyCertificate,
 * which sends IP literals to a case-insensitive exact match against IP address entries and all
 * other names to matchesHostname over DNS name entries. getSubjectAltNames pulls the entries of
 * one type, returning an empty list when there are none or they cannot be parsed. The class holds
 * no state beyond the shared INSTANCE.
 */
package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    /**
     * IP entries come first, then DNS names, in a list sized to hold both exactly.
     */
    public static List<String> allSubjectAltNames(X509Certificate x509Certificate) {
        List<String> d = getSubjectAltNames(x509Certificate, 7);
        List<String> d2 = getSubjectAltNames(x509Certificate, 2);
        ArrayList arrayList = new ArrayList(d.size() + d2.size());
        arrayList.addAll(d);
        arrayList.addAll(d2);
        return arrayList;
    }

    // Type 7 is an IP address entry, type 2 a DNS name entry
    public static List<String> getSubjectAltNames(X509Certificate x509Certificate, int i) {
        ArrayList arrayList = new ArrayList();
        try {
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (List<?> list : subjectAlternativeNames) {
                // Entries are type/value pairs; null or shorter entries are skipped rather than
                // failing the whole lookup.
                if (list != null && list.size() >= 2) {
                    Integer num = (Integer) list.get(0);
                    if (num != null && num.intValue() == i) {
                        String str = (String) list.get(1);
                        if (str != null) {
                            arrayList.add(str);
                        }
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException unused) {
            return Collections.emptyList();
        }
    }

    public boolean verifyCertificate(String str, X509Certificate x509Certificate) {
        if (okhttp3.internal.Util.canParseAsIpAddress(str)) {
            return verifyIpAddress(str, x509Certificate);
        }
        return verifyHostname(str, x509Certificate);
    }

    public boolean matchesHostname(String str, String str2) {
        // Empty names, a leading dot or a trailing double dot on either side reject the match
        // outright.
        if (str != null && str.length() != 0 && !str.startsWith(".") && !str.endsWith("..") && str2 != null && str2.length() != 0 && !str2.startsWith(".") && !str2.endsWith("..")) {
            // Both names get a trailing dot so "example.com" and "example.com." compare equal.
            if (!str.endsWith(".")) {
                str = str + '.';
            }
            if (!str2.endsWith(".")) {
                str2 = str2 + '.';
            }
            // Only the pattern is lowercased here; verifyHostname lowercases the host before
            // calling.
            String lowerCase = str2.toLowerCase(Locale.US);
            if (!lowerCase.contains("*")) {
                return str.equals(lowerCase);
            }
            // Only a single leading wildcard label is accepted
            if (lowerCase.startsWith("*.") && lowerCase.indexOf(42, 1) == -1) {
                if (str.length() < lowerCase.length()) {
                    return false;
                }
                if ("*.".equals(lowerCase)) {
                    return false;
                }
                String substring = lowerCase.substring(1);
                if (!str.endsWith(substring)) {
                    return false;
                }
                // The wildcard may cover exactly one label: host "a.example.com." against
                // "*.example.com." leaves prefix length 14-13=1 with no dot, so it matches;
                // "a.b.example.com." leaves prefix "a.b" containing a dot, so it fails.
                int length = str.length() - substring.length();
                if (length <= 0 || str.lastIndexOf(46, length - 1) == -1) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public final boolean verifyHostname(String str, X509Certificate x509Certificate) {
        String lowerCase = str.toLowerCase(Locale.US);
        for (String str2 : getSubjectAltNames(x509Certificate, 2)) {
            if (matchesHostname(lowerCase, str2)) {
                return true;
            }
        }
        return false;
    }

    public final boolean verifyIpAddress(String str, X509Certificate x509Certificate) {
        List<String> d = getSubjectAltNames(x509Certificate, 7);
        int size = d.size();
        for (int i = 0; i < size; i++) {
            if (str.equalsIgnoreCase(d.get(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean verify(String str, SSLSession sSLSession) {
        try {
            // Only the first peer certificate, the peer's own, is checked; an SSLException while
            // fetching certificates yields false.
            return verifyCertificate(str, (X509Certificate) sSLSession.getPeerCertificates()[0]);
        } catch (SSLException unused) {
            return false;
        }
    }
}
