package unnamed;

public class StatusInfoProvider extends BaseConnectionState {
    public StatusInfoProvider() {
        super(FeatureId.CONNECTION_STATE);
    }

    @Override
    public FeatureState computeStatus() {
        // The connection is reported as on only when it is both enabled and configured.
        boolean isEnabled = ServiceLocator.getComponent(ConnectionSettings.class).isEnabled()
                && ServiceLocator.getComponent(ConnectionSettings.class).isConfigured();

        return new FeatureState(isEnabled, !isBlocked());
    }
}
