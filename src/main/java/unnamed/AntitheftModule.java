/*
 * Builds the antitheft setup flow as a state machine graph and, as a component holder, forwards
 * every lookup to LegacyExtensionsKt. buildGraph creates one instance per node, sets the intro
 * step as the start and registers edges keyed by a source node and an integer result code. The -1
 * edges chain intro, account choice, permissions, device admin, PIN, contact details and the
 * feature-on screens to the activation operation. Other codes branch to login, account creation,
 * email verification and error nodes, or back to earlier nodes.
 */
package unnamed;

import android.content.Context;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Antitheft")
public class AntitheftModule extends BaseStateMachine implements ComponentHolder2 {
    public AntitheftModule(StateContext stateContext) {
        super(stateContext);
    }

    @Override
    public void buildGraph() {
        // Every edge below refers to these exact instances, so each node is created once here and
        // passed by the same variable wherever it appears as a source or target.
        AntitheftIntroStep introStep = new AntitheftIntroStep();
        AccountChoiceStep accountChoiceStep = new AccountChoiceStep();
        LogInAction logInAction = new LogInAction();
        LogInErrorStep logInErrorStep = new LogInErrorStep();
        CreateAccountStep createAccountStep = new CreateAccountStep();
        AntiTheftCreateAccountAction createAccountAction = new AntiTheftCreateAccountAction();
        CreateAccountErrorEvent createAccountErrorEvent = new CreateAccountErrorEvent();
        VerifyEmailStep verifyEmailStep = new VerifyEmailStep();
        VerifyEmailAction verifyEmailAction = new VerifyEmailAction();
        VerifyEmailErrorEvent2 verifyEmailErrorEvent = new VerifyEmailErrorEvent2();
        MandatoryPermissionsStep mandatoryPermissionsStep = new MandatoryPermissionsStep();
        AntitheftOptionalPermissionsStep optionalPermissionsStep = new AntitheftOptionalPermissionsStep();
        BackgroundLocationStep backgroundLocationStep = new BackgroundLocationStep();
        OverlayPermissionStep2 overlayPermissionStep = new OverlayPermissionStep2();
        UsageStatsPermissionStep usageStatsPermissionStep = new UsageStatsPermissionStep();
        PermissionsGrantedEvent permissionsGrantedEvent = new PermissionsGrantedEvent();
        GrantDeviceAdminStep grantDeviceAdminStep = new GrantDeviceAdminStep();
        CreatePinScreen createPinScreen = new CreatePinScreen();
        ContactDetailsStep contactDetailsStep = new ContactDetailsStep();
        FeatureOnEvent featureOnEvent = new FeatureOnEvent();
        FeatureOnAll featureOnAll = new FeatureOnAll();
        AntitheftActivationOperation antitheftActivationOperation = new AntitheftActivationOperation();
        FeatureSuccess featureSuccess = new FeatureSuccess();
        // The intro step is also the target of the code 0 returns from account choice, the email
        // verification step, both permission steps and both feature-on nodes.
        setInitialState(introStep);
        addTransition(introStep, -1, accountChoiceStep);
        addReturnTransition(accountChoiceStep, 0, introStep);
        // Account choice has three outcomes: -1 skips straight to mandatory permissions, 6 opens
        // account creation and 5 runs the login action.
        addTransition(accountChoiceStep, -1, mandatoryPermissionsStep);
        addTransition(accountChoiceStep, 6, createAccountStep);
        addTransition(accountChoiceStep, 5, logInAction);
        // Login continues to permissions on -1, detours through email verification on 8 and shows
        // the error step on -100; from that step, 3 reruns login and 0 returns to account choice.
        addTransition(logInAction, -1, mandatoryPermissionsStep);
        addTransition(logInAction, 8, verifyEmailStep);
        addTransition(logInAction, -100, logInErrorStep);
        addReturnTransition(logInErrorStep, 3, logInAction);
        addReturnTransition(logInErrorStep, 0, accountChoiceStep);
        // From the verify step, -1 runs the verify action. The action returns to the verify step
        // on 8, joins the permission chain on -1 and on -100 reaches an error event whose codes 3
        // and 0 both lead back to the verify step.
        addTransition(verifyEmailStep, -1, verifyEmailAction);
        addReturnTransition(verifyEmailStep, 0, introStep);
        addReturnTransition(verifyEmailAction, 8, verifyEmailStep);
        addTransition(verifyEmailAction, -1, mandatoryPermissionsStep);
        addTransition(verifyEmailAction, -100, verifyEmailErrorEvent);
        addReturnTransition(verifyEmailErrorEvent, 3, verifyEmailStep);
        addReturnTransition(verifyEmailErrorEvent, 0, verifyEmailStep);
        // Account creation moves on to email verification on -1, not straight to permissions; 5
        // returns to account choice, and its error event returns to the creation step on 3 or 0.
        addTransition(createAccountStep, -1, createAccountAction);
        addReturnTransition(createAccountStep, 5, accountChoiceStep);
        addTransition(createAccountAction, -1, verifyEmailStep);
        addTransition(createAccountAction, -100, createAccountErrorEvent);
        addReturnTransition(createAccountErrorEvent, 3, createAccountStep);
        addReturnTransition(createAccountErrorEvent, 0, createAccountStep);
        addReturnTransition(mandatoryPermissionsStep, 0, introStep);
        addTransition(mandatoryPermissionsStep, -1, optionalPermissionsStep);
        addReturnTransition(optionalPermissionsStep, 0, introStep);
        addTransition(optionalPermissionsStep, -1, backgroundLocationStep);
        addTransition(backgroundLocationStep, -1, overlayPermissionStep);
        addTransition(overlayPermissionStep, -1, usageStatsPermissionStep);
        // From the overlay step through contact details, both 0 and -100 go back one node in the
        // chain, e.g. usage stats returns to overlay and overlay returns to optional permissions.
        addReturnTransition(overlayPermissionStep, 0, optionalPermissionsStep);
        addReturnTransition(overlayPermissionStep, -100, optionalPermissionsStep);
        addTransition(usageStatsPermissionStep, -1, permissionsGrantedEvent);
        addReturnTransition(usageStatsPermissionStep, 0, overlayPermissionStep);
        addReturnTransition(usageStatsPermissionStep, -100, overlayPermissionStep);
        addTransition(permissionsGrantedEvent, -1, grantDeviceAdminStep);
        addReturnTransition(permissionsGrantedEvent, 0, usageStatsPermissionStep);
        addReturnTransition(permissionsGrantedEvent, -100, usageStatsPermissionStep);
        addReturnTransition(grantDeviceAdminStep, 0, permissionsGrantedEvent);
        addReturnTransition(grantDeviceAdminStep, -100, permissionsGrantedEvent);
        addTransition(grantDeviceAdminStep, -1, createPinScreen);
        addReturnTransition(createPinScreen, 0, grantDeviceAdminStep);
        addReturnTransition(createPinScreen, -100, grantDeviceAdminStep);
        addTransition(createPinScreen, -1, contactDetailsStep);
        addReturnTransition(contactDetailsStep, 0, createPinScreen);
        addReturnTransition(contactDetailsStep, -100, createPinScreen);
        addTransition(contactDetailsStep, -1, featureOnEvent);
        addReturnTransition(featureOnEvent, 0, introStep);
        addReturnTransition(featureOnEvent, -100, introStep);
        addTransition(featureOnEvent, -1, featureOnAll);
        addReturnTransition(featureOnAll, 0, introStep);
        addReturnTransition(featureOnAll, -100, introStep);
        addTransition(featureOnAll, -1, antitheftActivationOperation);
        // The activation operation leaves the graph on -1 through addExit; only -100 reaches the
        // success node, and 0 returns to feature-on-all. From the success node, 0 returns to
        // feature-on-all while 3 reruns the activation.
        addTransition(antitheftActivationOperation, -100, featureSuccess);
        addExit(antitheftActivationOperation, -1);
        addReturnTransition(antitheftActivationOperation, 0, featureOnAll);
        addReturnTransition(featureSuccess, 0, featureOnAll);
        addReturnTransition(featureSuccess, 3, antitheftActivationOperation);
    }

    /**
     * This and the other ComponentHolder2 methods hold no state of their own and pass this module
     * to the matching LegacyExtensionsKt helper.
     */
    @Override
    public ComponentHolder getEnvironment() {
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
