/*
 * Registers a two-page wizard that first fetches a promo code and then shares it, backed by
 * SettingsPresenterFragment as its view model; any result other than RESULT_OK closes the host
 * through its navigator.
 */
package unnamed;

import android.app.Activity;

public class PromoCodeWizard extends BaseWizardActivity {

    @Override
    public void setupWizard() {
        registerPage("ID_FETCH_PROMO_CODE_STEP", MandatoryFetchFragment::new);
        registerPage("ID_SHARE_PROMO_CODE_STEP", SharePromoCodeFragment::new);
    }

    @Override
    public Class<? extends StateContext> getViewModelClass() {
        return SettingsPresenterFragment.class;
    }

    @Override
    public void onWizardResult(int resultCode, Object data) {
        if (resultCode != Activity.RESULT_OK) {
            getHost().getNavigator().close();
        }
    }

}
