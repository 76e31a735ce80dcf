/*
 * On each subscription, reports the stored throwable as an error to the subscribing context.
 */
package unnamed;

public final class ThrowableHolder2 extends ActionHandler {
    public final Throwable cause;

    public ThrowableHolder2(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public void subscribeActual(ActionContext context) {
        ActionUtils.errorCompletable(this.cause, context);
    }
}
