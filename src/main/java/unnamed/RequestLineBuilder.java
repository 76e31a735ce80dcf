/*
 * Builds the first line of an HTTP/1.1 request: method, target, version. The target is the full
 * URL only for plain HTTP sent through an HTTP proxy; otherwise it is path plus query.
 */
package unnamed;

import java.net.Proxy;

public final class RequestLineBuilder {
    public static String buildRequestLine(HttpRequest request, Proxy.Type proxyType) {
        StringBuilder requestLine = new StringBuilder();
        requestLine.append(request.method());
        requestLine.append(' ');

        // For example, GET on a non-HTTPS URL with path /a and query b=1 becomes "GET /a?b=1
        // HTTP/1.1" when direct. Through an HTTP proxy it becomes "GET " followed by the whole URL
        // and " HTTP/1.1".
        if (useAbsoluteForm(request, proxyType)) {
            requestLine.append(request.url());
        } else {
            requestLine.append(requestPath(request.url()));
        }

        requestLine.append(" HTTP/1.1");
        return requestLine.toString();
    }

    public static boolean useAbsoluteForm(HttpRequest request, Proxy.Type proxyType) {
        // HTTPS through a proxy and any non-HTTP proxy type both use origin form.
        return !request.isHttps() && proxyType == Proxy.Type.HTTP;
    }

    public static String requestPath(HttpUrl url) {
        // Uses the encoded forms so the line is sent as already escaped. Only a null query leaves
        // out the '?'. A path /a with query b=1 yields /a?b=1, and with no query yields /a.
        String path = url.encodedPath();
        String query = url.encodedQuery();
        if (query != null) {
            return path + '?' + query;
        }

        return path;
    }
}
