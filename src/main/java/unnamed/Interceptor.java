/*
 * Defines a request-interception hook. An implementation receives a Chain, can read its request
 * and timeouts, and calls proceed to pass a request on and get back the HttpResponse it returns.
 */
package unnamed;

import java.io.IOException;

public interface Interceptor {

    HttpResponse intercept(Chain chain) throws IOException;

    public interface Chain {
        HttpRequest request();

        HttpResponse proceed(HttpRequest request) throws IOException;

        int connectTimeoutMillis();

        int readTimeoutMillis();

        int writeTimeoutMillis();

    }

}
