/*
 * Shows a progress page for an operation whose identifier arrives as the page data. It asks the
 * ProtectionStatusProvider2 module for that operation's status and completes the step with -1 and
 * no value on error, or with -100 and the Long result on success.
 */
package unnamed;

public class AntitheftOperationProgressStep extends RequestHost {

    private Operation createProgressRequest(StringPair2 operationIdHolder) {
        ProtectionStatusProvider2 provider = getModule(ProtectionStatusProvider2.class);
        return provider.fetchStatusWith(operationIdHolder);
    }

    private void onOperationFailed(SharedInstanceHolder operationFailure) {
        complete(-1, null);
    }

    private void onOperationFinished(Long result) {
        complete(-100, result);
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("antitheft_operation_progress");

        // The cast throws if the page data is not a StringPair2; the request lambda captures this
        // value as it was when the page was shown.
        StringPair2 operationIdHolder = (StringPair2) getData();
        startRequest(new OperationBuilder<Long, SharedInstanceHolder>()
                .setOperation(() -> createProgressRequest(operationIdHolder))
                .setOnError(this::onOperationFailed)
                .setOnSuccess(this::onOperationFinished)
        );
    }
}
