/*
 * Debug-mode entry in the security settings list, built from the DEBUG_MODE type, state and option
 * plus a fixed set of resource ids. clear() sends the user to the system development settings.
 */
package unnamed;

/**
 * Debug mode settings set
 */
public class DebugFeatureSet extends SettingsItem {

    public DebugFeatureSet() {
        super(SecurityCheckType.DEBUG_MODE, SecurityCheckState.DEBUG_MODE, ResourceIds6.resIdLowerY, ResourceIds6.resIdLowerZ,
            ResourceIds6.resIdG, ResourceIds6.resIdI, ResourceIds6.resIdH, SecurityCheckOption.DEBUG_MODE,
            ResourceIds6.resIdF, ResourceIds6.resIdE, ResourceIds6.resIdD, ResourceIds6.resIdC,
            ResourceIds6.resIdB, ResourceIds6.resIdA);
    }

    @Override
    public void clear() {
        SettingsIntents.openDevelopmentSettings();
    }
}
