/*
 * Runs a log-state operation behind the "antitheft_operation_progress" screen and reports through
 * complete: -1 with no data when it finishes, and -100 carrying the progress value on each
 * progress update.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("DONT_TRACK")
public class AntitheftProgressFeature extends RequestHost {

    private Operation createOperation(StringPair2 stringPair2) {
        return getService(LogStateSource.class).buildOperation(stringPair2);
    }

    private void onOperationComplete(SharedInstanceHolder sharedInstanceHolder) {
        complete(-1, null);
    }

    private void onOperationProgress(Long progress) {
        complete(-100, progress);
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("antitheft_operation_progress");
        // The page data must be a StringPair2 or the cast throws; the factory captures it and
        // hands it to LogStateSource.buildOperation.
        StringPair2 stringPair2 = (StringPair2) getData();
        this.startRequest(new OperationBuilder<>()
                .setOperationFactory(() -> this.createOperation(stringPair2))
                .setOnComplete(this::onOperationComplete)
                .setOnProgress(this::onOperationProgress)
        );
    }
}
