/*
 * Wraps a RequestSender so that requests are sent only while ProtectionStatusProvider2 reports
 * protection; otherwise a Payload of the request with code 1 is returned unsent.
 */
package unnamed;

public class ConditionalInterceptorFactory {
    public static RequestSender wrap(ComponentHolder componentHolder, RequestSender requestSender) {
        return new RequestSender() {
            @Override
            public Payload send(SourceConfig request) {
                // Protection is checked on each call, not once when wrapping.
                return componentHolder.getProvidedViewModel(ProtectionStatusProvider2.class).isProtected()
                        ? requestSender.send(request) : new Payload(request, 1);
            }
        };
    }
}
