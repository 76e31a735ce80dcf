package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Log Out")
public class InitialState extends AnalyticsStep {

    @Override
    public void onPageShown() {
	super.onPageShown();
	// Logs the log-out event on every entry into this step.
	navigate("antitheft_log_out");
    }

}
