/*
 * On page display, passes the step data's Google ID token and email, when present, as arguments to
 * the "account_enter_password" destination.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName(value = "2.3.3 - login via google - enter password")
public class LoginEnterPasswordScreen extends AnalyticsStep {

    @Override
    public void onPageShown() {
        super.onPageShown();

        Bundle data = new Bundle();

        // For any other data, including null, the bundle stays empty and navigation still
        // proceeds.
        if(getData() instanceof GoogleSignInFragment.AuthCredentials){
            data.putString("KEY_ACCOUNT_ID_TOKEN",((GoogleSignInFragment.AuthCredentials) getData()).getIdToken());
            data.putString("KEY_ACCOUNT_EMAIL",((GoogleSignInFragment.AuthCredentials) getData()).getEmail());
        }

        navigateWithArguments("account_enter_password",data);
    }
}
