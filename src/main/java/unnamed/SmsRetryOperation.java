package unnamed;

/**
 * Retry timer of SmsRetryQueue: once the scheduled delay has passed it reports event 1, which
 * lets the queue send its next message.
 */
public class SmsRetryOperation extends BaseOperation {

    @Override
    public void complete(Object arg) {
        dispatchEvent(1, arg);
    }
}
