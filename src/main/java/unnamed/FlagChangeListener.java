/*
 * Callback that receives a feature flag's name and its new enabled state.
 */
package unnamed;

public interface FlagChangeListener {
    void onFlagChanged(String featureFlagName, boolean isEnabled);
}
