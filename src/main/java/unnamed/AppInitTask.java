/*
 * Builds the app's module bundles in initialize, runs a PostInitTask on the calling thread, and
 * always returns true.
 */
package unnamed;

public class AppInitTask extends BaseModule {
    public SeatDataReporter activateAsyncLegacy2;

    public AppInitTask(SeatDataReporter seatDataReporter) {
        this.activateAsyncLegacy2 = seatDataReporter;
    }

    @Override
    public boolean initialize() {
        // The last two modules join the default bundle only when the booleanFalseSetting12 value
        // in ComponentHolder3's settings is true.
        createDefaultBundle().addModules(updateSingleAttributeInMap.class, CoreStartupModule.class, CoreServiceModule.class, CoreStorageModule.class, CoreSettingsModule.class).addModulesIf(getEntry(ComponentHolder3.class).getSettings(SettingsKeys.class).get(SettingsKeys.booleanFalseSetting12).booleanValue(), IntegrationListPresenter.class, LicenseCardController.class);
        // The reporter passed to the constructor goes into its own bundle, keyed by
        // ConstantProvider.enabled.
        createBundle(ConstantProvider.enabled).addModule(this.activateAsyncLegacy2);
        new PostInitTask().run();
        return true;
    }
}
