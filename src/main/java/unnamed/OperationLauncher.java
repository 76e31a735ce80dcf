/*
 * Static helpers that fetch the OperationScheduler from ProviderHolder's provider on every call
 * and hand it an operation, with optional data and an integer code.
 */
package unnamed;

@Deprecated
public class OperationLauncher {

    public static void launch(BaseOperation operation) {
        launchWithData(operation, null);
    }

    public static void launchWithData(BaseOperation operation, Object data) {
        ProviderHolder.getProvider().getProvidedViewModel(OperationScheduler.class).execute(operation, data);
    }

    public static void launchWithDataAndCode(BaseOperation operation, Object data, int code) {
        ProviderHolder.getProvider().getProvidedViewModel(OperationScheduler.class).executeWithCode(operation, data, code);
    }

    /**
     * This variant passes null data and calls scheduleWithCode rather than executeWithCode.
     */
    public static void launchWithCode(BaseOperation operation, int code) {
        ProviderHolder.getProvider().getProvidedViewModel(OperationScheduler.class).scheduleWithCode(operation, null, code);
    }
}
