/*
 * Contract for a stream that writes HTTP requests and reads their responses, with a callback,
 * response replacement, packet creation and close.
 */
package unnamed;

import java.io.IOException;

public interface MessageStream
{
    void setCallback(StreamCallback callback);

    void replace(HttpResponse from, HttpResponse to);
    void write(HttpRequest request) throws IOException;

    HttpResponse read(HttpRequest request) throws IOException;
    Packet createPacket(HttpResponse packet) throws IOException;

    void close();
}
