/*
 * Factory that builds an EventTransport from a backend response.
 */
package unnamed;

public interface ComponentFactory3 {
    EventTransport create(BackendResponse backendResponse);
}
