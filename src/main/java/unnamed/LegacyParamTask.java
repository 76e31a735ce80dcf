package unnamed;

/**
 * A generic task with typed parameters and result.
 *
 * @param <TParams> Type of additional parameters for the task.
 * @param <TResult> Type of result for the task.
 */
@Deprecated
public class LegacyParamTask<TParams, TResult> extends CallbackHandler<TParams, TResult> {

    /**
     * Only forwards its arguments; all behaviour lives in CallbackHandler.
     */
    public LegacyParamTask(String taskCode, Class<TParams> paramClass, Class<TResult> resultClass,
            boolean separateThread) {
        super(taskCode, paramClass, resultClass, separateThread);
    }

    public String getName() {
        return getKey();
    }

}
