/*
 * Loads BackupRestoreFeature into the components before base initialization, then returns the base
 * result.
 */
package unnamed;

public class BackupAwareServiceHost extends LegacyServiceHost {
    @Override
    public boolean initialize() {
        getComponents()
            .load(BackupRestoreFeature.class);

        return super.initialize();
    }
}
