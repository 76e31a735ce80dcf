package unnamed;

/**
 * Runs legacy operations; OperationLauncher resolves it from ProviderHolder on every call.
 */
public interface OperationScheduler extends ObjectResolver {
    void execute(BaseOperation operation, Object data);

    void executeWithCode(BaseOperation operation, Object data, int code);

    void scheduleWithCode(BaseOperation operation, Object data, int code);
}
