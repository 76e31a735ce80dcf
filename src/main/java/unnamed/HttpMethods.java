/*
 * Shared string constants for the standard HTTP request method names, spelled in uppercase.
 */
package unnamed;

public interface HttpMethods {
     String HTTP_GET = "GET";

     String HTTP_POST = "POST";

     String HTTP_PUT = "PUT";

     String HTTP_DELETE = "DELETE";

     String HTTP_HEAD = "HEAD";

     String HTTP_OPTIONS = "OPTIONS";

     String HTTP_TRACE = "TRACE";
}
