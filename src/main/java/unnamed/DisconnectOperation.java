package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("2 - disconnect operation")
public class DisconnectOperation extends RequestHost {

    /**
     * Reports progress first, then chooses a disconnect action before starting the request.
     */
    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("disconnecting_progress");

        LogStateSource authorizationService = getComponentInstance(LogStateSource.class);
        OperationBuilder<Void, Long> request = new OperationBuilder<>();

        // When credentials are not needed, the current request is never cast, so it need not be
        // AccountInfo2 on that path.
        if (authorizationService.canDisconnectWithoutCredentials()) {
            request.setAction(authorizationService::disconnectWithoutCredentials);
        } else {
            // Throws ClassCastException if the current request is not AccountInfo2.
            AccountInfo2 credentials = (AccountInfo2) getData();
            request.setAction(() -> disconnectWith(authorizationService, credentials));
        }

        request.onFailure(this::onDisconnectFailed)
                .onResult(this::onDisconnectResult);
        startRequest(request);
    }

    public static Operation disconnectWith(LogStateSource authorizationService, AccountInfo2 credentials) {
        return authorizationService.disconnect(credentials);
    }

    /**
     * Any failure completes with code -1 and no result; the failure details are not passed on.
     */
    private void onDisconnectFailed(SharedInstanceHolder failure) {
        int errorCode = -1;
        complete(errorCode, null);
    }

    /**
     * Success completes with code -100 and the returned value.
     */
    private void onDisconnectResult(Long result) {
        complete(-100, result);
    }
}
