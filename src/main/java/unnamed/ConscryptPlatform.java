/*
 * TLS platform backed by the Conscrypt provider; buildIfAvailable creates one only when the
 * Conscrypt class loads and reports itself available. For sockets and factories that Conscrypt
 * owns, it sets engine-socket mode, session tickets, the hostname and the application protocols
 * directly. For any other socket it defers to the TlsPlatform behaviour. SSL contexts come from a
 * provider built fresh on each call that supplies its own trust manager.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.conscrypt.Conscrypt;

public class ConscryptPlatform extends TlsPlatform {
    public final Provider getProvider() {
        return Conscrypt.newProviderBuilder().provideTrustManager().build();
    }

    /**
     * Returns null instead of throwing when the class is absent or the library is unavailable, so
     * callers must check for null and fall back. The Class.forName probe comes first so that a
     * missing library ends in the catch.
     */
    public static ConscryptPlatform buildIfAvailable() {
        try {
            Class.forName("org.conscrypt.Conscrypt");
            if (Conscrypt.isAvailable()) {
                return new ConscryptPlatform();
            }
            return null;
        } catch (ClassNotFoundException unused) {
            return null;
        }
    }

    @Override // unnamed.TlsPlatform
    public void enableEngineSocket(SSLSocketFactory factory) {
        if (Conscrypt.isConscrypt(factory)) {
            Conscrypt.setUseEngineSocket(factory, true);
        }
    }

    @Override // unnamed.TlsPlatform
    public void configureTlsExtensions(SSLSocket socket, String hostname, List<NetworkProtocol> protocols) {
        if (Conscrypt.isConscrypt(socket)) {
            // Session tickets and the hostname are set only when a hostname is given, while the
            // application protocols are set in both cases.
            if (hostname != null) {
                Conscrypt.setUseSessionTickets(socket, true);
                Conscrypt.setHostname(socket, hostname);
            }
            Conscrypt.setApplicationProtocols(socket, TlsPlatform.protocolNames(protocols).toArray(new String[0]));
            // Returning here keeps the base implementation from configuring a socket that
            // Conscrypt has already set up.
            return;
        }
        super.configureTlsExtensions(socket, hostname, protocols);
    }

    @Override // unnamed.TlsPlatform
    public SSLContext newSSLContext() {
        try {
            // Prefers a TLSv1.3 context and falls back to generic TLS. If both lookups fail, the
            // thrown error carries the first failure as its cause.
            return SSLContext.getInstance("TLSv1.3", getProvider());
        } catch (NoSuchAlgorithmException e) {
            try {
                return SSLContext.getInstance("TLS", getProvider());
            } catch (NoSuchAlgorithmException ignored) {
                throw new IllegalStateException("No TLS provider", e);
            }
        }
    }

    @Override // unnamed.TlsPlatform
    @Nullable
    public String getSelectedProtocol(SSLSocket socket) {
        if (Conscrypt.isConscrypt(socket)) {
            return Conscrypt.getApplicationProtocol(socket);
        }
        return super.getSelectedProtocol(socket);
    }
}
