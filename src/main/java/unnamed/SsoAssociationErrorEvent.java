package unnamed;

import android.os.Bundle;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("2.5.2 - association error")
public class SsoAssociationErrorEvent extends BaseNavigationFragment {
    @Override
    public void onPageShown() {
        // A Long error goes under "error_code" and a SignInAction under "error_type". Any other
        // error still navigates, with an empty bundle.
        Bundle bundle = new Bundle();
        if (getData() instanceof Long) {
            bundle.putLong("error_code", (Long) getData());
        } else if (getData() instanceof SignInFlow.SignInAction) {
            bundle.putSerializable("error_type", (SignInFlow.SignInAction) getData());
        }
        navigateWithArguments("sso_association_error", bundle);
    }
}
