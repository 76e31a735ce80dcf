/*
 * Feature state that is always available, ignores enable and disable callbacks, and counts as
 * active only when its setting is on and the inherited status exists and reports active.
 */
package unnamed;

public abstract class BaseConnectionState extends FeatureToggleState {
    public BaseConnectionState(ConfigSetting<Boolean> setting) {
        super(setting);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void onDisabled() {
    }

    @Override
    public void onEnabled() {
    }

    @Override
    public FeatureState getStatus() {
        return (FeatureState) super.getStatus();
    }

    public boolean isActive() {
        FeatureState state = getStatus();
        return isEnabledSetting() && state != null && state.isActive();
    }
}
