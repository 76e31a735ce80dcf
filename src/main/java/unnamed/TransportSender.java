/*
 * Adapts a stream of prioritized payloads to a sender callback. Each payload is wrapped with the
 * context, name, encoding and transformer fixed at construction, then handed to the sender with an
 * exception handler. onResult always supplies the default handler, while scheduleSend lets callers
 * pass their own.
 */
package unnamed;

public final class TransportSender<T> implements ResultCallback7<T> {
    public final TransportContext transportContext;
    public final PayloadEncoding encoder;
    public final String transportName;
    public final PayloadTransformer<T, byte[]> transformer;
    public final ResultCallback14 sender;

    public TransportSender(TransportContext transportContext, String transportName, PayloadEncoding encoder, PayloadTransformer<T, byte[]> transformer, ResultCallback14 sender) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.encoder = encoder;
        this.transformer = transformer;
        this.sender = sender;
    }

    @Override // unnamed.ResultCallback7
    public void onResult(PrioritizedPayload<T> payload) {
        // Uses the handler returned by DefaultExceptionHandler.getInstance(), so callers of
        // onResult cannot choose error handling.
        scheduleSend(payload, DefaultExceptionHandler.getInstance());
    }

    public void scheduleSend(PrioritizedPayload<T> payload, ExceptionHandler exceptionHandler) {
        // Builds a fresh config for every payload, so only the payload and handler differ between
        // sends.
        this.sender.onResult(CacheEntryConfig.newBuilder().setTransportContext(this.transportContext).setPayload(payload).setTransportName(this.transportName).setTransformer(this.transformer).setEncoder(this.encoder).build(), exceptionHandler);
    }

    public static void logSendFailure(Exception e) {
    }
}
