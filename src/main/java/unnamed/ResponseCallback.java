package unnamed;

import java.io.IOException;

public interface ResponseCallback {

    /**
     * Called when the request failed.
     *
     * @param call      the failed call
     * @param exception the reason of the failure
     */
    void onFailure(NetworkCall call, IOException exception);

    /**
     * Called when a response was returned.
     *
     * @param call     the call
     * @param response the response
     */
    void onResponse(NetworkCall call, okhttp3.Response response) throws IOException;

}
