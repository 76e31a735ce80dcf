/*
 * isEnabled asks a fresh default bundle for a lazy FeatureDependency, discards it, and returns the
 * base answer.
 */
package unnamed;

public class FeatureSetup extends BaseModule {
    @Override
    public boolean isEnabled() {
        ComponentBundle bundle = createDefaultBundle();
        bundle.getProvider(FeatureModule.class).getLazy(FeatureDependency.class);

        return super.isEnabled();
    }

}
