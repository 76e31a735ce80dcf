/*
 * Deprecated AccountConnectGraph variant that passes its StateContext to the parent and returns
 * true from useRouterNavigation.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("MyAccount connect - in antitheft")
@Deprecated
public class LegacyAntiTheftScreen extends AccountConnectGraph {
	public LegacyAntiTheftScreen(StateContext stateContext) {
		super(stateContext);
	}

	@Override
	public boolean useRouterNavigation() {
		return true;
	}

}
