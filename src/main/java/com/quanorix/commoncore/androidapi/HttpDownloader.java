/*
 * Wraps one URLConnection for a single request. HttpConnectionBuilder opens the connection for a
 * URL, through a proxy when ProxyResolver reports one, and sets method, headers, flags and
 * timeout; build then starts the timeout clock. Callers upload a body or download into a stream,
 * file or string, and each of these paths calls prepareConnection, which applies its setup only
 * once. Data moves in 1024-byte chunks, and checkTimeout can abort between chunks. Failures are
 * not thrown: they become false results and are forwarded as text to the optional HostStats
 * callback.
 */
package com.quanorix.commoncore.androidapi;

import androidx.annotation.NonNull;

import com.quanorix.nativeapi.common.NetworkApi;
import com.quanorix.nativeapi.common.TrustManagers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import unnamed.StringPair2;
import unnamed.DigestAuthUtils;
import unnamed.Logger2;
import unnamed.ProxyResolver;
import unnamed.StringUtils;

public class HttpDownloader {
    public static final HttpDownloader INSTANCE;
    public URL url;
    public URLConnection connection;
    public boolean connected;
    /**
     * Bit value 2 enables input, bit value 4 enables output, and 0 means input only; for example,
     * 6 enables both.
     */
    public int flags;
    /**
     * Reset at the start of each copyStream, so it counts only the current transfer.
     */
    public long totalBytesRead = 0L;
    public TrustManagers.AllowAllTrustManager trustManager = TrustManagers.getTrustManager();
    public HostnameVerifier hostnameVerifier;
    public SSLContext sslContext;
    /**
     * -1 means not read yet; uploadStream sets -10 on a TLS handshake or peer verification
     * failure.
     */
    public int responseCode;
    /**
     * One-shot Authorization value: connect sends it and then clears it.
     */
    public String authToken;
    /**
     * Milliseconds; setTimeout only accepts values from 1000 to 600000, and 0 disables
     * checkTimeout.
     */
    public int timeout;
    /**
     * Set by build and compared against in checkTimeout, so the limit counts from build time.
     */
    public long lastReadTime;
    public NetworkApi.HostStats callback;
    public ProgressListener progressListener;

    public HttpDownloader() {
        this.hostnameVerifier = TrustManagers.getTrustManager();
        this.responseCode = -1;
        this.progressListener = null;
        this.authToken = null;
    }

    /**
     * Only HTTPS connections are touched; the same SSLContext is reused for later connections of
     * this instance.
     */
    public final void configureSsl() {
        if (this.connection instanceof HttpsURLConnection) {
            try {
                // The context is created and initialised only on first use; null key and trust
                // managers make init fall back to the platform defaults.
                if (this.sslContext == null) {
                    this.sslContext = SSLContext.getInstance("TLS");

                    this.sslContext.init(null, null, new SecureRandom());
                }

                ((HttpsURLConnection) this.connection).setSSLSocketFactory(getSocketFactory(this.sslContext));
            } catch (IllegalStateException e) {
                // re-initialize the SSL context and apply it again
                configureSslFallback();

                reportError(e);
            } catch (Exception e) {
                Logger2.logErrorValues(HttpDownloader.class, "${1220}", e);

                reportError(e);
            }
        }
    }

    /**
     * The connected guard means that connect and the upload and download paths can all call this
     * without repeating setup. It must run before the connection is established, because
     * URLConnection rejects setDoInput and setDoOutput after connecting.
     */
    public final void prepareConnection() {
        if (!this.connected) {
            this.connected = true;
            if (this.flags == 0 || (this.flags & 2) != 0) {
                this.connection.setDoInput(true);
            }

            if ((this.flags & 4) != 0) {
                this.connection.setDoOutput(true);
            }

            this.configureSsl();
        }

    }

    /**
     * uploadStream closes the FileInputStream in its finally block; if the file cannot be opened,
     * the error is reported and false is returned.
     */
    public boolean uploadFile(File file) {
        boolean result = false;

        try {
            result = this.uploadStream(new FileInputStream(file));
        } catch (Exception e) {
            this.reportError(e);
        }

        return result;
    }

    /**
     * Returns true once the whole body has been written and flushed; the response is not read
     * here. responseCode is reset first so that a -10 from an earlier attempt does not linger.
     */
    public boolean uploadStream(InputStream inputStream) {
        this.responseCode = -1;
        boolean result = false;

        try {
            this.prepareConnection();
            DataOutputStream wr = new DataOutputStream(this.connection.getOutputStream());
            byte[] buffer = new byte[1024];

            int read;
            while ((read = inputStream.read(buffer)) > 0) {
                wr.write(buffer, 0, read);
                // May disconnect and throw SocketTimeoutException; the generic catch turns that
                // into a false result.
                this.checkTimeout();
            }

            wr.flush();
            result = true;
        } catch (SSLHandshakeException e) {
            // -10 lets callers tell TLS failures apart from other errors by reading responseCode.
            this.responseCode = -10;

            this.reportError(e);
        } catch (SSLPeerUnverifiedException e) {
            this.responseCode = -10;

            this.reportError(e);
        } catch (Exception e) {
            this.reportError(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    this.reportError(e);
                }
            }

        }

        return result;
    }

    public boolean uploadString(String text) {
        // Encoded with the platform default charset.
        return this.uploadBytes(text.getBytes());
    }

    public boolean uploadBytes(byte[] bytes) {
        return this.uploadStream(new ByteArrayInputStream(bytes));
    }

    /**
     * The callback receives toString(), i.e. the exception class name plus its message; without a
     * callback, the error is dropped.
     */
    public final void reportError(Exception exception) {
        if (this.callback != null) {
            this.callback.addNetworkIssue(exception.toString());
        }

    }

    /**
     * Unlike reportError, this is synchronized on the instance.
     */
    public synchronized void logMessage(String message) {
        if (this.callback != null) {
            this.callback.addNetworkIssue(message);
        }

    }

    /**
     * Sends a GET and reads the status code. A 401 makes DigestAuthUtils build a digest header
     * from the connection's challenge, and 200 or 304 means no auth was needed. Any other code
     * gives ERROR, as does a 401 that yields a blank header.
     */
    public AuthState authenticate(@NonNull StringPair2 credentials) throws IOException {
        AuthState result = AuthState.ERROR;
        this.getHttpConnection().setRequestMethod("GET");
        int respCode = this.getHttpConnection().getResponseCode();
        if (respCode == 401) {
            this.authToken = DigestAuthUtils.createAuthorizationHeader(this.getHttpConnection(), credentials.getFirst(), credentials.getSecond());
        } else if (respCode == 200 || respCode == 304) {
            result = AuthState.NO_AUTHORIZATION_WAS_REQUIRED;
        }

        // Once a response has been read, the connection no longer accepts headers. reconnect
        // therefore opens a fresh one, and the token is attached by the next connect.
        if (!StringUtils.isBlank(this.authToken)) {
            result = AuthState.DIGEST_TOKEN_GENERATED;
            this.reconnect();
        }

        return result;
    }

    /**
     * Example: timeout 30000 with lastReadTime at T; at T+31000 the gap is 31000, which is greater
     * than 30000, so the connection is closed, the message is logged and the exception is thrown.
     * Both fields must be positive for the check to fire.
     */
    public void checkTimeout() throws SocketTimeoutException {
        long currTime = System.currentTimeMillis();
        if (this.timeout > 0 && this.lastReadTime > 0L && currTime - this.lastReadTime > (long) this.timeout) {
            this.disconnect();
            String timeoutMessage = "Terminating due to custom timeout";
            this.logMessage(timeoutMessage);
            throw new SocketTimeoutException(timeoutMessage);
        }
    }

    public void disconnect() {
        // Clearing the guard lets prepareConnection run again on the connection that reconnect
        // opens next.
        this.connected = false;
        // Streams are closed according to flags, and any error while closing them is ignored. The
        // final cast assumes an HTTP connection.
        if ((this.flags & 2) != 0) {
            try {
                InputStream in = this.connection.getInputStream();
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
            }
        }

        if ((this.flags & 4) != 0) {
            try {
                OutputStream out = this.connection.getOutputStream();
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
            }
        }

        ((HttpURLConnection) this.connection).disconnect();
    }

    public void connect() throws IOException {

        // The header must be added before prepareConnection and connect, because request
        // properties cannot change after connecting.
        if (!StringUtils.isBlank(this.authToken)) {
            this.connection.addRequestProperty("Authorization", this.authToken);
            this.authToken = null;
        }

        this.prepareConnection();
        this.connection.connect();

    }

    /**
     * The caller owns both streams; neither is closed here.
     */
    public boolean copyStream(InputStream inputStream, OutputStream outputStream) {

        // a missing input stream counts as success
        boolean result = true;

        if (inputStream != null) {
            try {
                this.prepareConnection();
                // Taken from the response's Content-Length header.
                int contentLength = this.connection.getContentLength();

                this.totalBytesRead = 0L;
                byte[] buffer = new byte[1024];
                int progressAccumulator = 0;
                int read;
                while ((read = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, read);
                    this.checkTimeout();
                    totalBytesRead += read;
                    if (this.progressListener != null) {
                        // Percent done, computed in long and then cast. The listener gets the
                        // percent plus 3, and it is called again only once the percent reaches
                        // that value. Example with length 10000: after 1024 bytes, 102400/10000
                        // gives 10 and the listener gets 13; after 2048 bytes it gives 20 and the
                        // listener gets 23.
                        int currProgress = (int) (totalBytesRead * 100L / contentLength);
                        int diff = currProgress - progressAccumulator;
                        if (diff >= 0) {
                            progressAccumulator = currProgress + 3;
                            this.progressListener.onProgress(progressAccumulator);
                        }
                    }
                }
            } catch (Exception e) {
                this.reportError(e);
                result = false;
            }
        }

        return result;
    }

    /**
     * os stays open; the caller must close it.
     */
    public boolean downloadTo(OutputStream os) {
        boolean result = false;

        try {
            this.prepareConnection();
            result = this.copyStream(this.connection.getInputStream(), os);
        } catch (Exception e) {
            this.reportError(e);
        }

        return result;
    }

    public boolean downloadToFile(String path) {
        boolean result = false;
        FileOutputStream fos = null;

        try {
            File outFile = new File(path);
            // The file is created or truncated before the connection is touched. Because it is
            // closed in finally, a failed transfer leaves a partial or empty file behind.
            fos = new FileOutputStream(outFile);
            this.prepareConnection();
            result = this.copyStream(this.connection.getInputStream(), fos);
        } catch (Exception e) {
            this.reportError(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    this.reportError(e);
                }
            }

        }

        return result;
    }

    public boolean downloadToString(StringBuilder dest) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        boolean result = false;

        try {
            this.prepareConnection();
            result = this.copyStream(this.connection.getInputStream(), bos);
            // Whatever was copied is appended even when copyStream returned false, so dest may
            // receive partial data.
            dest.append(bos.toString("utf-8"));
        } catch (Exception e) {
            this.reportError(e);
        }

        return result;
    }

    public HttpURLConnection getHttpConnection() {
        return (HttpURLConnection) this.connection;
    }

    /**
     * On IOException, the stored value is returned unchanged: -1 initially, or -10 after a TLS
     * failure in an upload.
     */
    public int getResponseCode2() {
        try {
            this.responseCode = ((HttpURLConnection) this.connection).getResponseCode();
        } catch (IOException e) {
            this.reportError(e);
        }

        return this.responseCode;
    }

    public static SSLSocketFactory getSocketFactory(SSLContext context) {
        return context.getSocketFactory();
    }

    /**
     * Whether to use a proxy is decided per URL string.
     */
    public final URLConnection openUrlConnection(URL url) throws IOException {
        return ProxyResolver.hasProxy(url.toString()) ? url.openConnection(ProxyResolver.getProxy(url.toString())) : url.openConnection();
    }

    /**
     * The new connection reuses url and timeout only. Method and headers set through the builder
     * are not carried over, so it starts with URLConnection defaults. If the timeout was never
     * set, setTimeout just logs a warning.
     */
    public final void reconnect() throws IOException {
        this.disconnect();
        this.connection = this.openUrlConnection(this.url);
        setTimeout(this, this.timeout);
    }

    /**
     * Unlike configureSsl, this re-initialises the context every time, creating it first if
     * needed.
     */
    public final void configureSslFallback() {
        try {
            if (this.sslContext == null) {
                this.sslContext = SSLContext.getInstance("TLS");
            }

            this.sslContext.init(null, null, new SecureRandom());
            ((HttpsURLConnection) this.connection).setSSLSocketFactory(getSocketFactory(this.sslContext));
        } catch (Exception e) {
            Logger2.logErrorValues(HttpDownloader.class, "${1221}", e);

            this.reportError(e);
        }

    }

    public void setListener(NetworkApi.HostStats listener) {
        this.callback = listener;
    }

    /**
     * Accepts 1000 to 600000 ms inclusive and applies the value to both connect and read timeouts.
     * Out-of-range values are only logged, leaving the previous settings. Needs connection to be
     * open already, i.e. after setUrl.
     */
    public static void setTimeout(HttpDownloader downloader, int timeout) {
        if (timeout >= 1000 && timeout <= 600000) {
            downloader.timeout = timeout;
            downloader.connection.setConnectTimeout(timeout);
            downloader.connection.setReadTimeout(timeout);
        } else {
            Logger2.logWarningValues(HttpDownloader.class, "${1219}", timeout);
        }

    }

    static {
        INSTANCE = new HttpDownloader();

        // Turns off HTTP connection reuse for the whole process.
        System.setProperty("http.keepAlive", "false");
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

    /**
     * authenticate returns only the first three values.
     */
    public enum AuthState {
        ERROR,
        DIGEST_TOKEN_GENERATED,
        NO_AUTHORIZATION_WAS_REQUIRED,
        DEFAULT;

        AuthState() {
        }
    }

    /**
     * setUrl must be called first, since the other setters act on the connection it opens; if the
     * URL is invalid, later setters hit a null connection. setUrl also applies a 30000 ms timeout,
     * which a later setTimeout overrides.
     */
    public static class HttpConnectionBuilder {
        public HttpDownloader connection = new HttpDownloader();

        public HttpConnectionBuilder() {
        }

        public HttpDownloader build() {
            // Starts the clock that checkTimeout measures against.
            this.connection.lastReadTime = System.currentTimeMillis();

            return this.connection;
        }

        public final URLConnection getConnection() {
            return this.connection.connection;
        }

        public HttpConnectionBuilder setAuthorization(String authHeader) {
            if (!StringUtils.isBlank(authHeader)) {
                this.setHeader("Authorization", authHeader);
            }

            return this;
        }

        public HttpConnectionBuilder setFlags(int flags) {
            this.connection.flags = flags;
            return this;
        }

        /**
         * An unsupported method raises ProtocolException, which is logged; the connection keeps
         * its previous method.
         */
        public HttpConnectionBuilder setMethod(String method) {
            try {
                if (!StringUtils.isBlank(method)) {
                    ((HttpURLConnection) this.getConnection()).setRequestMethod(method);
                }
            } catch (ProtocolException e) {
                Logger2.logErrorValues(HttpConnectionBuilder.class, "${1218}", e);
            }

            return this;
        }

        /**
         * setRequestProperty replaces any earlier value for the key, whereas connect adds its
         * Authorization value with addRequestProperty.
         */
        public HttpConnectionBuilder setHeader(String key, String value) {
            if (!StringUtils.isBlank(key)) {
                this.getConnection().setRequestProperty(key, value);
            }

            return this;
        }

        public HttpConnectionBuilder setTimeout(int timeout) {
            HttpDownloader.setTimeout(this.connection, timeout);
            return this;
        }

        public HttpConnectionBuilder setUrl(String url) {
            try {
                this.connection.url = new URL(url);
                this.connection.connection = this.connection.openUrlConnection(this.connection.url);
                this.setTimeout(30000);
            } catch (IOException e) {
                Logger2.logErrorValues(HttpConnectionBuilder.class, "${1216}", e);
            }

            return this;
        }
    }
}
