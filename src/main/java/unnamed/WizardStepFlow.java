/*
 * Builds the step graph of an activation wizard from two state objects and returns it wrapped as a
 * tile provider. An optional source step comes first, then a step built from createExtractor,
 * which is always added. Unless the flow is at its last step, a progress step follows, with
 * attribute and license steps that return to it on NEXT. Routes are given as names that the
 * builder resolves. PREVIOUS_BACK_STEP_REFERENCE is bound first and is the BACK target throughout.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public class WizardStepFlow implements RegistrationStep {

    public ActivationContext wizardState;
    public ScanSettings flowState;

    public WizardStepFlow(ActivationContext wizardState, ScanSettings flowState) {
        this.wizardState = wizardState;
        this.flowState = flowState;
    }

    @Override
    public TileProvider createTileProvider(Map<KeyValueStorage.StorageKey, Object> StorageKeyObjectMap) {
        StepsBuilder osfrBuilder = new StepsBuilder();

        osfrBuilder.defineReference("PREVIOUS_BACK_STEP_REFERENCE", ReactiveFactory.createSuShellWith(ConnectionState.BACK));

        // The source step is added only when the flow state is visible. Otherwise the graph begins
        // at the extractor step.
        if (flowState.isVisible()) {
            osfrBuilder
                    .addStep(ReactiveFactory.createRepository(flowState.getSourceStep(), 0)
                            .withArguments(BaseActionFragment.createArguments(wizardState.getSource())))
                    .goTo(ConnectionState.NEXT, "NEXT_STEP_REFERENCE");

            // Outside startup, BACK follows the shared back reference. At startup, BACK and CLOSE
            // are both turned into NEXT.
            if (!isStartup()) {
                osfrBuilder.goTo(ConnectionState.BACK, "PREVIOUS_BACK_STEP_REFERENCE");
            } else {
                // at startup, going back or closing leads to the next step
                osfrBuilder
                        .onEvent(ConnectionState.BACK, ReactiveFactory.createSuShellWith(ConnectionState.NEXT))
                        .onEvent(ConnectionState.CLOSE, ReactiveFactory.createSuShellWith(ConnectionState.NEXT));
            }
            osfrBuilder.markCheckpoint();
        }

        osfrBuilder.addStep(ReactiveFactory.wrapResult(createExtractor()));

        // On the last step, NEXT is answered with BACK, and none of the progress, attribute or
        // license steps is added.
        if (flowState.isLastStep()) {
            osfrBuilder.onEvent(ConnectionState.NEXT, ReactiveFactory.createSuShellWith(ConnectionState.BACK));

        } else {

            osfrBuilder.goTo(ConnectionState.NEXT, "NEXT_STEP_REFERENCE");

            // Named so that the attribute and license steps can return to it. The two feature-flag
            // events route by name to those steps.
            osfrBuilder.addNamedStep("progress", ReactiveFactory.createRepository(ActivationStepFragment.class, 0)
                    .withArguments(ActivationStepFragment.createBundle(flowState)))
                    .onEvent(ActivationPresenter.ACTIVATION_SUCCEEDED, ReactiveFactory.createSuShell())
                    .goTo(ConnectionState.BACK, "PREVIOUS_BACK_STEP_REFERENCE")
                    .goTo(FeatureFlags.openRegistrationAttributes, "register_attributes")
                    .goTo(FeatureFlags.openLicenseTypeAttributes, "choose_license");

            // With retries allowed, the retry flag routes back like BACK. Otherwise
            // ACTIVATION_FAILED gets a plain createSuShell handler.
            if (flowState.isRetryAllowed()) {
                osfrBuilder.goTo(ActivationErrorEvents.RETRY_ACTIVATION_FLAG, "PREVIOUS_BACK_STEP_REFERENCE");
            } else {
                osfrBuilder.onEvent(ActivationPresenter.ACTIVATION_FAILED, ReactiveFactory.createSuShell());
            }

            osfrBuilder.addNamedStep("register_attributes", ReactiveFactory.createRepository(wizardState.getRegisterAttributesStep(), 0))
                    .goTo(ConnectionState.BACK, "PREVIOUS_BACK_STEP_REFERENCE")
                    .goTo(ConnectionState.NEXT, "progress");

            // The license step is added only when wizardState supplies one.
            if (wizardState.getChooseLicenseStep() != null) {
                osfrBuilder.addNamedStep("choose_license", ReactiveFactory.createRepository(wizardState.getChooseLicenseStep(), 0))
                        .goTo(ConnectionState.BACK, "PREVIOUS_BACK_STEP_REFERENCE")
                        .goTo(ConnectionState.NEXT, "progress");
            }
        }

        return SchedulerProvider.wrapScheduler(osfrBuilder.build());
    }

    @NonNull
    public final Extractor createExtractor() {
        // Keeps the current item's value only when the item is a SettingItem, and uses null
        // otherwise. A ready target gets a frontend activation request sent to it directly.
        // Otherwise a timeout event carrying the target, that value and the flow result is posted.
        // Always returns null.
        return new Extractor() {
            @Override
            public Object extract(KeyValueStorage StorageKeyObjectMap) {

                Object o = StorageKeyObjectMap.getStorage().getCurrentItem();

                if (o instanceof SettingItem) {
                    o = ((SettingItem) StorageKeyObjectMap.getStorage().getCurrentItem()).getValue();
                } else {
                    o = null;
                }

                if (flowState.getTarget().isReady()) {
                    EventBus.send((EventReceiver) flowState.getTarget(), new ActivationRequest2(ActivationRequest2.ActivationType.FRONTEND_ACTIVATION));
                } else {

                     EventBus.post(new TimeoutEvent<>(flowState.getTarget(), o, flowState.getResult()));
                }


                return null;
            }
        };
    }

    /**
     * True only when the wizard source is STARTUP and the flow state enables startup.
     */
    public final boolean isStartup() {
        return wizardState.getSource() == ActivationSource.STARTUP && flowState.isStartupEnabled();
    }
}
