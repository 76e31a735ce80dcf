/*
 * Shared stateless exception callback that hands each exception to TransportSender's send-failure
 * logging. getInstance returns the one static instance.
 */
package unnamed;

public final class DefaultExceptionHandler implements ExceptionCallback {
    public static final DefaultExceptionHandler INSTANCE = new DefaultExceptionHandler();

    public static ExceptionCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void handleException(Exception exception) {
        TransportSender.logSendFailure(exception);
    }
}
