/*
 * Drives the promo-code page: when shown, it passes any promo_code from the step's Bundle data to
 * the insert-promo-code screen, and on a result it either stores the code as a setting or starts a
 * frontend license-key activation with it.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class PromoCodeStep2 extends AnalyticsStep {

    public static int promoRequestCode = 10;

    @Override
    public void handle(int resultCode, @Nullable Object result) {
        String promoCode = (String) result;

        // Result code -1 saves the code, promoRequestCode (10) activates with it, and any other
        // code only reaches super.handle.
        if (resultCode == -1) {
            getComponent(ApkScanTask.class).setSetting(BaseSettings.promoCode, promoCode);
        } else if (resultCode == promoRequestCode) {
            getComponent(ApkScanTask.class).execute(ActivationType3.licenseKeyActivation, PropertyKeys.ACTION_SETTING_G, new ActivationRequest2(ActivationRequest2.ActivationType.FRONTEND_ACTIVATION, new NameHolder(promoCode)));
        }
        super.handle(resultCode, result);
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        Bundle bundle = new Bundle();
        Object arguments = getData();
        if (arguments instanceof Bundle) {
            bundle.putString("promo_code", ((Bundle) arguments).getString("promo_code", ""));
        }
        navigateWithArguments("ID_INSERT_PROMO_CODE_STEP", bundle);
    }

}
