/*
 * Selects which licence label is pending from the user name. A blank name falls back to the
 * storage label, and only the standard name picks the standard label.
 */
package unnamed;

import javax.inject.Inject;

public class HomeEulaPolicy extends AgreementViewModel {

    /**
     * Version 1 and 2 labels share one name and differ only in priority; storageEula and
     * standardEula alias version 2.
     */
    public static final PrioritizedLabel storageEulaV1 = new PrioritizedLabel(1, "EULA-HOM-EMSSTOR");
    public static final PrioritizedLabel storageEulaV2 = new PrioritizedLabel(2, "EULA-HOM-EMSSTOR");
    public static final PrioritizedLabel storageEula = storageEulaV2;
    public static final PrioritizedLabel standardEulaV1 = new PrioritizedLabel(1, "EULA-HOM-EMSSTAN");
    public static final PrioritizedLabel standardEulaV2 = new PrioritizedLabel(2, "EULA-HOM-EMSSTAN");
    public static final PrioritizedLabel standardEula = standardEulaV2;

    @Inject
    public HomeEulaPolicy(SettingsRepository settingsRepository, AppSettings2 appSettings) {
        super(settingsRepository, appSettings);
    }

    @Override
    public String getUserName() {
        return StringUtils.isBlank(super.getUserName()) ? "EULA-HOM-EMSSTOR" : super.getUserName();
    }

    @Override
    public PrioritizedLabel getPendingLicense() {
        // Example: a blank name resolves to "EULA-HOM-EMSSTOR" and yields storageEula;
        // "EULA-HOM-EMSSTAN" yields standardEula.
        if (getUserName().equals("EULA-HOM-EMSSTAN")) {
            return standardEula;
        }
        return storageEula;
    }
}
