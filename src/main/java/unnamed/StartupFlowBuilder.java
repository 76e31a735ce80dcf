/*
 * Builds a FlowModules setup for one activation source. Only STARTUP gets the trial-activation
 * module as its first module, and STARTUP, LICENSE and BUY add the license modules. Every source
 * gets the same update and consent steps. nextPageIsMain is false only for STARTUP and
 * EXPORT_LICENSE, and afterExpire is true only for AFTER_EXPIRE.
 */
package unnamed;

public class StartupFlowBuilder {

    public ActivationSource flowType;

    public StartupFlowBuilder(ActivationSource flowType) {
        this.flowType = flowType;
    }

    public FlowModules buildFlow() {
        final FlowModules modules = new FlowModules(flowType);
        if (flowType == ActivationSource.STARTUP) {
            // Passes null as the first module when no enabled item matches.
            modules.setFirstModule(findMatchingItem(ActivationType3.trialActivation));
        }
        if (flowType == ActivationSource.STARTUP || flowType == ActivationSource.LICENSE || flowType == ActivationSource.BUY) {
            modules.addModules(Scheduler.get(LicenseInfo.class).getLicenseModules());
        }

        modules.setUpdateStep(AbstractStatusController.class);

        modules.setConsentStep(ConsentSettingsFragment.class);

        boolean nextPageIsMain = flowType != ActivationSource.STARTUP && flowType != ActivationSource.EXPORT_LICENSE;
        modules.setNextPageIsMain(nextPageIsMain);
        modules.setAfterExpire(flowType == ActivationSource.AFTER_EXPIRE);
        return modules;
    }

    /**
     * Scans the enabled items in order and returns the first one whose getResult is the same
     * object as moduleValue, or null if there is none.
     */
    public ScanSettings findMatchingItem(ModuleType moduleValue) {
        ScanSettings item = null;
        Iterable<ScanSettings> items = Scheduler.get(LicenseInfo.class).getEnabledItems();
        for (ScanSettings enabledItem : items) {
            if (moduleValue == enabledItem.getResult()) {
                item = enabledItem;
                break;
            }
        }
        return item;
    }
}
