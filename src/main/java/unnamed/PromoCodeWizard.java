package unnamed;

import android.app.Activity;

public class PromoCodeWizard extends BaseWizardActivity {

    @Override
    public void registerSteps() {
        // The fetch step is registered first, so it runs before the share step.
        addStep("ID_FETCH_PROMO_CODE_STEP", MandatoryFetchFragment::new);
        addStep("ID_SHARE_PROMO_CODE_STEP", SharePromoCodeFragment::new);
    }

    @Override
    public Class<? extends BaseFragmentHost> getPresenterClass() {
        return SettingsPresenterFragment.class;
    }

    @Override
    public void onStepResult(int resultCode, Object data) {
        // Any result other than RESULT_OK closes the whole wizard; RESULT_OK leaves navigation to
        // the host.
        if (resultCode != Activity.RESULT_OK) {
            getHost().getNavigator().close();
        }
    }

}
