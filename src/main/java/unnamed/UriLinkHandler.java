/*
 * Handles two link commands by opening a URI. One builds a help-page address from a StartPage
 * path; the other opens a configured link or a built-in default. Blank results are not opened, and
 * a null page or a link that is still blank logs an error.
 */
package unnamed;

import android.net.Uri;

import com.quanorix.framework.commands.Handler;

public class UriLinkHandler extends BaseComponent2 {


	@Handler(declaredIn = BaseSettings.class, key = "${1531}")
	private void handleOpenHelpLink(StartPage startPage) {
		if (null != startPage) {
			String url = getComponent(PlaceholderReplacer.class).applyHelpPage(startPage.getPath());
			// A blank help URL is skipped with no analytics and no logging.
			if (!StringUtils.isBlank(url)) {
				getComponent(AnalyticsLogger2.class).logEvent(AnalyticsEvent.HELP_PAGE, startPage.getPath());
				IntentLauncher2.openUri(Uri.parse(url));
			}
		} else {
			Logger2.logErrorValues(UriLinkHandler.class, "${1414}");
		}
	}

	@Handler(declaredIn = BaseSettings.class, key = "${1532}")
	private void handleOpenLink() {
		String url = getComponent(ComponentHolder3.class).resolve(AppSettings2.LINK_URL);

		if (!StringUtils.isBlank(url)) {
			url = getComponent(PlaceholderReplacer.class).replacePlaceholders(url);
		} else {
			// The default resource string is used as it is, with no placeholder replacement.
			url = ResourceUtils.getString(ResourceIds5.default_link_url);
		}
		if (!StringUtils.isBlank(url)) {
			IntentLauncher2.openUri(Uri.parse(url));
		} else {
			Logger2.logErrorValues(UriLinkHandler.class, "${1415}");
		}
	}
}
