/*
 * Runnable that captures a scheduler, a transport context, an exception callback and request info,
 * then passes all four to the static DefaultScheduler.scheduleEvent when run. create is a factory
 * that returns it typed as a plain Runnable.
 */
package unnamed;

/**
 * Runs {@link DefaultScheduler#scheduleEvent} with the captured arguments.
 */
public final class CallbackRunner implements Runnable {
    public final DefaultScheduler target;
    public final TransportContext source;
    public final ExceptionCallback callback;
    public final RequestInfo handler;

    public CallbackRunner(DefaultScheduler target,
                          TransportContext source, ExceptionCallback callback,
                          RequestInfo handler) {
        this.target = target;
        this.source = source;
        this.callback = callback;
        this.handler = handler;
    }

    public static Runnable create(DefaultScheduler target,
                                  TransportContext source, ExceptionCallback callback,
                                  RequestInfo handler) {
        return new CallbackRunner(target, source, callback, handler);
    }

    @Override
    public void run() {
        // scheduleEvent is static, so target goes in as an argument rather than as the receiver,
        // and the call runs on whichever thread invokes run.
        DefaultScheduler.scheduleEvent(target, source, callback, handler);
    }
}
