package unnamed;

public class ProtectionStatusProvider3 extends BaseConnectionState {

    public ProtectionStatusProvider3() {
        super(FeatureId.PROTECTION);
    }

    /**
     * Retrieves the current state of the feature.
     *
     * @return the feature state.
     */
    @Override
    public FeatureState computeStatus() {
        boolean value;

        if (ServiceLocator.getComponent(ProtectionModule.class).isSupported()) {
            value = ServiceLocator.getComponent(ProtectionModule.class).isEnabled();
        } else {
            value = true;
        }
        return new FeatureState(value, !isBlocked());
    }

    /**
     * Checks either feature is available for the device.
     *
     * @return true if the feature is available.
     */
    @Override
    public boolean isAvailable() {
        return ServiceLocator.getComponent(ProtectionModule.class).isSupported();
    }
}
