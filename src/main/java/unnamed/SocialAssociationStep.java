/*
 * A login step that links a user id, taken from the page data, through the LogStateSource module's
 * associate call. Each request outcome is reported to analytics as an ASSOCIATION login step
 * before the step completes: -1 on failure, or -100 with the returned Long on success. When there
 * is no id to send, the step completes with 0.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("2.5.1 - social association ")
public class SocialAssociationStep extends RequestHost {

    private Operation buildAssociationRequest() {
        LogStateSource sso = getModule(LogStateSource.class);
        return sso.associate(getUserId());
    }

    private void onAssociationFailed(AssociationRequest.AssociationData errorData) {
        AnalyticsBuilder analyticsBuilder = new AnalyticsBuilder();

        analyticsBuilder
                .failed(analyticsBuilder.getLoginMethod(), LoginOutcome.LoginStep.ASSOCIATION)
                .send(new LoginOutcome());

        complete(-1, null);
    }

    private void onAssociationCompleted(Long userId) {

        AnalyticsBuilder analyticsBuilder = new AnalyticsBuilder();

        analyticsBuilder.succeeded(analyticsBuilder.getLoginMethod(), LoginOutcome.LoginStep.ASSOCIATION, userId)
                .send(new LoginOutcome());

        complete(-100, userId);
    }

    @Nullable
    public final String getUserId() {
        // Any data that is not a String, including null, yields null, which onPageShown treats as
        // nothing to associate.
        return getData() instanceof String ? (String) getData() : null;
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("sso_association");

        String userId = getUserId();
        if (userId != null) {
            startRequest(new OperationBuilder<Long, AssociationRequest.AssociationData>()
                    .setOperation(this::buildAssociationRequest)
                    .setOnError(this::onAssociationFailed)
                    .setOnSuccess(this::onAssociationCompleted)
            );
            return;
        }

        // Reached only without a user id: no request starts, and the step ends right away with
        // code 0.
        ActivityLogger.getInstance()
                .forClass(SocialAssociationStep.class)
                .log("${675}");
        complete(0, null);
    }
}
