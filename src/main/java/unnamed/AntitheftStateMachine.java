/*
 * Builds the navigation graph for the anti-theft setup flow and answers component lookups for it.
 * buildGraph creates one instance of each step and makes the intro step the initial state. Forward
 * transitions on event -1 run from the feature screen through the permission steps, device admin,
 * PIN creation, contact details, license check and activation, and the flow exits from the
 * activation operation. Return transitions on events 0 and -100 send most later steps back one
 * step, while the license and activation steps go back to the intro. The lookup overrides pass
 * this machine to LegacyExtensionsKt.
 */
package unnamed;

import android.content.Context;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Antitheft With MyEset")
public class AntitheftStateMachine extends BaseStateMachine implements ComponentHolder2 {

    public AntitheftStateMachine(StateContext stateContext) {
        super(stateContext);
    }

    @Override
    public void buildGraph() {
        // Each step is created once per build, so a return transition leads back to the same
        // object that the forward path left.
        IntroStep introStep = new IntroStep();
        AntiTheftFeature feature = new AntiTheftFeature();

        MandatoryPermissionsStep mandatoryPermissionsStep = new MandatoryPermissionsStep();
        AntitheftOptionalPermissionsStep antitheftOptionalPermissionsStep = new AntitheftOptionalPermissionsStep();
        NotificationPermissionStep notificationPermissionStep = new NotificationPermissionStep();
        OverlayPermissionStep2 overlayPermissionStep = new OverlayPermissionStep2();
        BackgroundLocationStep backgroundLocationStep = new BackgroundLocationStep();
        UsageStatsPermissionStep usageStatsPermissionStep = new UsageStatsPermissionStep();
        BatteryOptimizationStep batteryOptimizationStep = new BatteryOptimizationStep();

        GrantDeviceAdminStep deviceAdminStep = new GrantDeviceAdminStep();
        CreatePinScreen createPinScreen = new CreatePinScreen();
        ContactDetailsStep contactDetailsStep = new ContactDetailsStep();

        LicenseCheckStep licenseCheckStep = new LicenseCheckStep();
        ActivationStep activationStep = new ActivationStep();
        AntitheftActivationOperation activationOperation = new AntitheftActivationOperation();
        AntitheftFailureOperation failureOperation = new AntitheftFailureOperation();

        setInitialState(introStep);

        addTransition(introStep, -1, feature);
        // The feature step can go back to the intro only on event 0; unlike most later steps, it
        // has no -100 return.
        addReturnTransition(feature, 0, introStep);

        addTransition(feature, -1, mandatoryPermissionsStep);
        // The steps from mandatory permissions through background location have only forward
        // transitions here, so no event leads back from them.
        addTransition(mandatoryPermissionsStep, -1, antitheftOptionalPermissionsStep);
        addTransition(antitheftOptionalPermissionsStep, -1, notificationPermissionStep);
        addTransition(notificationPermissionStep, -1, backgroundLocationStep);
        addTransition(backgroundLocationStep, -1, overlayPermissionStep);
        addTransition(overlayPermissionStep, -1, usageStatsPermissionStep);
        // Going back from the overlay step skips the notification and background location steps
        // and lands on optional permissions.
        addReturnTransition(overlayPermissionStep, 0, antitheftOptionalPermissionsStep);
        addReturnTransition(overlayPermissionStep, -100, antitheftOptionalPermissionsStep);

        addTransition(usageStatsPermissionStep, -1, batteryOptimizationStep);
        addReturnTransition(usageStatsPermissionStep, 0, overlayPermissionStep);
        addReturnTransition(usageStatsPermissionStep, -100, overlayPermissionStep);

        addTransition(batteryOptimizationStep, -1, deviceAdminStep);
        addReturnTransition(batteryOptimizationStep, 0, usageStatsPermissionStep);
        addReturnTransition(batteryOptimizationStep, -100, usageStatsPermissionStep);

        addReturnTransition(deviceAdminStep, 0, batteryOptimizationStep);
        addReturnTransition(deviceAdminStep, -100, batteryOptimizationStep);
        addTransition(deviceAdminStep, -1, createPinScreen);
        addReturnTransition(createPinScreen, 0, deviceAdminStep);
        addReturnTransition(createPinScreen, -100, deviceAdminStep);
        addTransition(createPinScreen, -1, contactDetailsStep);
        addReturnTransition(contactDetailsStep, 0, createPinScreen);
        addReturnTransition(contactDetailsStep, -100, createPinScreen);

        addTransition(contactDetailsStep, -1, licenseCheckStep);
        // From the license check onward, going back restarts at the intro step rather than at
        // contact details.
        addReturnTransition(licenseCheckStep, 0, introStep);
        addReturnTransition(licenseCheckStep, -100, introStep);
        addTransition(licenseCheckStep, -1, activationStep);
        addReturnTransition(activationStep, 0, introStep);
        addReturnTransition(activationStep, -100, introStep);
        addTransition(activationStep, -1, activationOperation);
        // A -100 from the activation operation is a forward transition to the failure operation.
        // From there, event 0 goes back to activation and event 3 re-enters the operation.
        addTransition(activationOperation, -100, failureOperation);
        addReturnTransition(activationOperation, 0, activationStep);
        addReturnTransition(failureOperation, 0, activationStep);
        addReturnTransition(failureOperation, 3, activationOperation);

        // Only the activation operation has an exit, on event -1, so the flow leaves the machine
        // only after that operation.
        addExit(activationOperation, -1);
    }

    /**
     * Each accessor below passes this machine to the matching LegacyExtensionsKt function and
     * returns that call's result.
     */
    public ComponentHolder getScopeProvider() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}
