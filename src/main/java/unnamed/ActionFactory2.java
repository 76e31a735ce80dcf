/*
 * Builds tasks that dispatch screen events through EventBus2, and looks up the PremiumExpiredInfo
 * module in the ModuleRegistry obtained from ServiceLocator. Each factory call returns a new task
 * instance.
 */
package unnamed;

public class ActionFactory2 {

    public static PremiumExpiredInfo getService() {
        ModuleRegistry registry = ServiceLocator.getComponentInstance(ModuleRegistry.class);
        PremiumExpiredInfo service = registry.getModule(PremiumExpiredInfo.class);

        return service;
    }

    public static BaseScopedTask createShowMainAction() {
        return new ShowMainAction();
    }

    public static BaseScopedTask createShowLicenseAction() {
        return new ShowLicenseAction();
    }

    /**
     * The combined task runs both dispatches directly inside its own execute(), so listeners
     * receive showMain first and showLicense second, on the calling thread.
     */
    public static BaseScopedTask createCombinedAction() {
        return new BaseScopedTask() {
            @Override
            public void execute() {
                new ShowMainAction().execute();
                new ShowLicenseAction().execute();
            }
        };
    }

    public static class ShowMainAction extends BaseScopedTask {
        @Override
        public void execute() {
            EventBus2.dispatch(ProductKeys.showMain);
        }
    }

    public static class ShowLicenseAction extends BaseScopedTask {
        @Override
        public void execute() {
            EventBus2.dispatch(SettingKeys2.showLicense);
        }
    }
}
