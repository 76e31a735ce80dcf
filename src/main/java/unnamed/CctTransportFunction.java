/*
 * Fits a static delegate into RetryFunction by holding one transport instance and casting each
 * request to the nested request type before passing both to the static call.
 */
package unnamed;

public final class CctTransportFunction implements RetryFunction {

    public final com.google.android.datatransport.cct.a transport;

    public CctTransportFunction(com.google.android.datatransport.cct.a transport) {
        this.transport = transport;
    }

    public static RetryFunction of(com.google.android.datatransport.cct.a transport) {
        return new CctTransportFunction(transport);
    }

    @Override
    public Object apply(Object request) {
        return com.google.android.datatransport.cct.a.e(transport, (com.google.android.datatransport.cct.a.a_2) request);
    }
}
