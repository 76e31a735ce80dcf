/*
 * Declares a hook that receives a chain, reads its request, hands a request on through proceed and
 * returns the resulting response.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface Interceptor {

    Response intercept(Chain chain) throws IOException;

    public interface Chain {
        Request request();

        Response proceed(Request request) throws IOException;

        int connectTimeoutMillis();

        int readTimeoutMillis();

        int writeTimeoutMillis();

    }

}
