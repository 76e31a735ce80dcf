/*
 * When the page is shown, copies the result code and error code of the step's license result into
 * a bundle and moves to the activation error page with it.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Activation Error")
public class ActivationErrorPage2 extends AnalyticsStep {


    @Override
    public void onPageShown() {
        super.onPageShown();
        LicenseResult result = (LicenseResult) getData();
        Bundle bundle = new Bundle();
        if (result != null) {
            bundle.putInt("BUNDLE_KEY_ACTIVATION_RESULT_CODE", result.getResultCode());
            bundle.putLong("BUNDLE_KEY_ACTIVATION_DEXTER_ERROR", result.getErrorCode());
        }else{
            // With no result data the bundle stays empty and the current node's name is logged
            // instead.
            String msg = getNavigator().getCurrentNode().getName().toString();
            Logger2.logErrorValues(ActivationErrorPage2.class, "${428}" + msg);
        }
        navigateWithArguments("ID_ERROR_ACTIVATION_PAGE", bundle);
    }

}
