package unnamed;

import androidx.fragment.app.Fragment;

public class PromoCodeWizard2
        extends BaseWizardActivity {

    public static Fragment createFetchFragment() {
        // Created with argument true; the same fragment type is created elsewhere with other
        // arguments.
        Fragment licenseFetchFragment = new MandatoryFetchFragment();
        licenseFetchFragment.setArguments(MandatoryFetchFragment.createArguments(true));
        return licenseFetchFragment;
    }

    @Override
    public void registerSteps() {
        registerStep("ID_INSERT_PROMO_CODE_STEP", PromoCodeFragment::new);
        registerStep("ID_PROMO_CODE_ACTIVATION_STEP", ActivationStepFragment::new);
        registerStep("ID_PROMO_CODE_ACTIVATION_ERROR_STEP", ActivationErrorFragment::new);
        // Same fragment class, so only a new fragment is built each time the step is entered.
        registerStep("ID_FETCH_PROMO_CODE_STEP", () -> PromoCodeWizard2.createFetchFragment());
        registerStep("ID_PROMO_CODE_ACTIVATION_COMPLETE_STEP", PromoCodeAppliedFragment::new);
        registerStep("ID_SHARE_PROMO_CODE_STEP", SharePromoCodeFragment::new);
        registerStep("ID_ACTIVATION_STEP", ActivationStepFragment::new);

        // Resolved once, when steps are registered, and captured by the lambda below, so later
        // screen changes are not seen.
        ActivationScreen activationScreen = resolve(ActivationScreen.class);
        registerStep("ID_REGISTRATION_ATTRIBUTES_EDIT_PAGE", () -> PromoCodeWizard2.createAttributesEditFragment(activationScreen));
        registerStep("ID_ERROR_ACTIVATION_PAGE", ActivationErrorFragment::new);
        registerStep("ID_ACTIVATION_FINISHED_PAGE", WizardFinishedPage::new);
    }

    public static Fragment createAttributesEditFragment(ActivationScreen activationScreen) {
        // The concrete dialog class comes from the screen at call time and is created
        // reflectively.
        return ReflectionUtils.instantiate(BaseDialogFragment2.class, activationScreen.getScreenClass());
    }

    @Override
    public Class<? extends BaseFragmentHost> getHostClass() {
        return ObjectResolver.class;
    }

    @Override
    public void onStepEvent(int eventId, Object data) {
        // Every step event advances the state context, whatever the event id or data.
        getWizardHost().getStateContext().advance();
    }
}
