/*
 * Analytics step named "Registration" that, once shown, navigates to the registration attributes
 * edit page.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName(value = "Registration")
public class RegistrationEditPage extends AnalyticsStep {

	@Override
	public void onPageShown() {
		super.onPageShown();
		navigate("ID_REGISTRATION_ATTRIBUTES_EDIT_PAGE");
	}
}
