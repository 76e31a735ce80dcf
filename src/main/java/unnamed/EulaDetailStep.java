/*
 * Analytics-tracked step that, after the base page-shown handling, navigates to ID_SHOW_EULA_STEP.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 1.1 - Eula Detail")
public class EulaDetailStep extends AnalyticsStep {

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("ID_SHOW_EULA_STEP");
    }
}
