/*
 * Base state holder that always reports itself supported, does nothing on release or stop, and
 * narrows getState to FeatureState.
 */
package unnamed;

public abstract class BaseConnectionState extends StateHolder {
    public BaseConnectionState(ConfigSetting<Boolean> setting) {
        super(setting);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public FeatureState getState() {
        return (FeatureState) super.getState();
    }

    public boolean isActive() {
        FeatureState state = getState();
        // A null state counts as inactive, even when this holder itself is enabled.
        return isEnabled() && state != null && state.isEnabled();
    }
}
