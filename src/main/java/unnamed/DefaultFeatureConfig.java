/*
 * Feature registered under FeatureKeys.DEFAULT_FEATURE_CONFIG. It does nothing on activation or
 * deactivation, and its presenter is a BooleanFlag built from the FlagSource component's current
 * flag.
 */
package unnamed;

public class DefaultFeatureConfig extends FeatureBase2 {
    public DefaultFeatureConfig() {
        super(FeatureKeys.DEFAULT_FEATURE_CONFIG);
    }

    @Override
    public void onActivate() {
    }

    @Override
    public Presenter createPresenter() {
        // The flag is read each time a presenter is created.
        return new BooleanFlag(ProviderHolder.getProvider().getComponent(FlagSource.class)
                .getFlag());
    }

    @Override
    public void onDeactivate() {
    }
}
