/*
 * Maps wizard step IDs to fragment factories, which the wizard base class then uses to build each
 * page. The fetch step gets a preconfigured MandatoryFetchFragment, and the attributes-edit page
 * is built by reflection from a screen class. Every wizard result advances the shared state
 * context.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class PromoCodeWizard2
        extends BaseWizardActivity {

    /**
     * Sets the fetch fragment's arguments from createArguments(true) before returning it.
     */
    public static Fragment createFetchFragment() {
        Fragment licenseFetchFragment = new MandatoryFetchFragment();
        licenseFetchFragment.setArguments(MandatoryFetchFragment.createArguments(true));
        return licenseFetchFragment;
    }

    @Override
    public void setupWizard() {
        registerPage("ID_INSERT_PROMO_CODE_STEP", PromoCodeFragment::new);
        registerPage("ID_PROMO_CODE_ACTIVATION_STEP", ActivationStepFragment::new);
        registerPage("ID_PROMO_CODE_ACTIVATION_ERROR_STEP", ActivationErrorFragment::new);
        registerPage("ID_FETCH_PROMO_CODE_STEP", () -> PromoCodeWizard2.createFetchFragment());
        registerPage("ID_PROMO_CODE_ACTIVATION_COMPLETE_STEP", PromoCodeAppliedFragment::new);
        registerPage("ID_SHARE_PROMO_CODE_STEP", SharePromoCodeFragment::new);
        registerPage("ID_ACTIVATION_STEP", ActivationStepFragment::new);

        // Resolved once during setup and captured by the lambda, so each attributes-page creation
        // reuses this instance.
        ActivationScreen activationScreen = resolve(ActivationScreen.class);
        registerPage("ID_REGISTRATION_ATTRIBUTES_EDIT_PAGE", () -> PromoCodeWizard2.createAttributesEditFragment(activationScreen));
        registerPage("ID_ERROR_ACTIVATION_PAGE", ActivationErrorFragment::new);
        registerPage("ID_ACTIVATION_FINISHED_PAGE", WizardFinishedPage::new);
    }

    public static Fragment createAttributesEditFragment(ActivationScreen activationScreen) {
        // ReflectionUtils builds the page from BaseDialogFragment2 and the screen class reported
        // by the activation screen.
        return ReflectionUtils.instantiate(BaseDialogFragment2.class, activationScreen.getScreenClass());
    }

    @Override
    public Class<? extends StateContext> getViewModelClass() {
        return ObjectResolver.class;
    }

    @Override
    public void onWizardResult(int eventId, Object data) {
        // Ignores eventId and data, so any result moves the state context forward.
        getWizardHost().getStateContext().advance();
    }
}
