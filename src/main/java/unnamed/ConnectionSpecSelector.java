/*
 * Picks the TLS connection spec to apply to a socket by walking the list in order and resuming
 * after the last spec it chose, so each new attempt moves on to the next compatible spec.
 * selectConnectionSpec advances nextSpecIndex, applies the chosen spec through Internal.instance,
 * and records in supportsLaterSpecs whether a compatible spec remains. shouldRetry marks the
 * selector as falling back, then uses that flag and the exception type to decide whether another
 * attempt makes sense. The expected order is: select, and when the connection fails, call
 * shouldRetry, then select again with a socket of the same kind.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

/**
 * uses a sequential approach to determine which TLS settings should be used in a connection.
 */
public final class ConnectionSpecSelector {

    public final List<ConnectionSpec> connectionSpecs;
    /**
     * Position of the first spec not yet tried; it only ever moves forward, so a spec is never
     * chosen twice by one selector.
     */
    public int nextSpecIndex = 0;
    /**
     * Stays false for the first selection and becomes true once shouldRetry has run; it is passed
     * to apply with every later spec.
     */
    public boolean isFallback;
    /**
     * Recomputed on each successful selection and read by shouldRetry to refuse retries when
     * nothing compatible is left.
     */
    public boolean supportsLaterSpecs;

    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    public ConnectionSpec selectConnectionSpec(SSLSocket sslSocket) throws IOException {
        List<ConnectionSpec> connectionSpecs = this.connectionSpecs;
        int size = connectionSpecs.size();
        ConnectionSpec spec;

        // Example: specs [A, B, C], nextSpecIndex 0, A incompatible and B compatible gives spec B
        // and nextSpecIndex 2, so the next call starts at C.
        for (int j = this.nextSpecIndex; ; j++) {
            if (j >= size) {
                spec = null;
                break;
            }
            spec = connectionSpecs.get(j);
            if (spec.isCompatible(sslSocket)) {
                this.nextSpecIndex = j + 1;
                break;
            }
        }
        if (spec != null) {
            // Evaluated after nextSpecIndex has moved, so it looks only at specs after the chosen
            // one.
            this.supportsLaterSpecs = hasCompatibleSpecFrom(sslSocket);
            Internal.instance.apply(spec, sslSocket, this.isFallback);
            return spec;
        }
        // Reached when no spec from nextSpecIndex onward fits the socket, and also at once for an
        // empty list.
        throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + this.isFallback + ", modes=" + this.connectionSpecs + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
    }

    public boolean shouldRetry(IOException e) {
        // Set before any check, so even when this returns false, any later selection is made in
        // fallback mode.
        this.isFallback = true;

        if (!this.supportsLaterSpecs) return false;

        if (e instanceof ProtocolException) return false;

        if (e instanceof InterruptedIOException) return false;

        // Handshake failures caused by certificate problems are not retried, because another spec
        // would not change the certificate.
        if ((e instanceof SSLHandshakeException) && e.getCause() instanceof CertificateException) return false;

        if (e instanceof SSLPeerUnverifiedException) return false;

        // SSLHandshakeException and SSLProtocolException both extend SSLException, so in effect
        // only SSLException subtypes that passed the checks above can return true.
        if (!(e instanceof SSLHandshakeException) && !(e instanceof SSLProtocolException) && !(e instanceof SSLException)) return false;

        return true;
    }

    /**
     * Scans from nextSpecIndex to the end; an index at or past the size gives false.
     */
    public final boolean hasCompatibleSpecFrom(SSLSocket sslSocket) {
        for (int i = this.nextSpecIndex; i < this.connectionSpecs.size(); i++) {
            if ((this.connectionSpecs.get(i)).isCompatible(sslSocket)) return true;
        }
        return false;
    }
}
