/*
 * Declares the steps for exchanging one HTTP request and response over a connection. The methods
 * write the request headers, then stream the body, flush and finish the request. They then read
 * the response headers and open the response body. cancel stops an exchange.
 */
package unnamed;

import java.io.IOException;

public interface HttpCodec {
    /**
     * Returns a sink that receives the request body of the given content length.
     */
    BodySink createRequestBody(HttpRequest httpRequest, long contentLength);

    void writeRequestHeaders(HttpRequest httpRequest) throws IOException;

    void flushRequest() throws IOException;

    void finishRequest() throws IOException;

    /**
     * The flag is passed through to the reading of response headers and returns a builder rather
     * than a finished response.
     */
    HttpResponse.Builder readResponseHeaders(boolean flag) throws IOException;

    BinaryBody openResponseBody(HttpResponse response) throws IOException;

    void cancel();

}
