package unnamed;

/**
 * A command that can be sent to one module.
 */
@Deprecated
public class ModuleCommand<TParams, TResult> extends LegacyParamTask<TParams, TResult> {

    public ModuleCommand(String taskCode, Class<TParams> paramClass, Class<TResult> resultClass,
            boolean separateThread) {
        super(taskCode, paramClass, resultClass, separateThread);
    }
}
