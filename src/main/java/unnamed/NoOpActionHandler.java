package unnamed;

/**
 * ActionHandler that only executes the operation in the context
 */
public final class NoOpActionHandler extends ActionHandler {
    /**
     * Shared instance; the handler holds no state.
     */
    public static final ActionHandler INSTANCE = new NoOpActionHandler();

    @Override
    public void subscribeActual(ActionContext context) {
        ActionUtils.completeCompletable(context);
    }
}
