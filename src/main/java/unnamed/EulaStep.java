/*
 * Steps through the EULA page of the flow. On show, it calls the first-dive tracker's
 * recordStartTimeIfAbsent, then navigates to the accept-EULA step. An OK result refreshes the
 * license state.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 1 - Eula")
public class EulaStep extends AnalyticsStep {

    @Override
    public void handle(int resultCode, @Nullable Object data) {
        super.handle(resultCode, data);
        // Other result codes go only to the parent handler.
        if (resultCode == Activity.RESULT_OK) {
            getService(LicenseStateSource.class).refresh();
        }
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        getModule(FirstDiveTracker.class).recordStartTimeIfAbsent();
        navigate("ID_ACCEPT_EULA_STEP");
    }
}
