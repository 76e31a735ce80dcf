package unnamed;

import java.util.StringTokenizer;

/**
 * Reads the request line of LocalFileServer ("GET /name HTTP/1.1") into a ScanRecord: the method
 * goes to threat, the requested name to name and the protocol version to path.
 */
public final class HttpRequestParser {

    private HttpRequestParser() {
    }

    public static ScanRecord parse(StringTokenizer requestLine) {
        ScanRecord request = new ScanRecord();
        request.setThreat(HttpMethod.fromValue(requestLine.hasMoreTokens() ? requestLine.nextToken() : null));
        request.setName(requestLine.hasMoreTokens() ? requestLine.nextToken() : "");
        request.setPath(requestLine.hasMoreTokens() ? requestLine.nextToken() : "");
        return request;
    }
}
