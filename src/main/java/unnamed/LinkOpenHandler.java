/*
 * Takes a link from a command and puts a device identifier into it through PlaceholderReplacer. It
 * then opens the link as a URI in a new window, or does nothing if the result is blank.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;

import com.quanorix.framework.commands.Handler;

public class LinkOpenHandler extends BaseComponent2 {

	@Handler(declaredIn = SettingsDefinitions.class, key = "${661}")
	public void openLink(String link) {
		String replacedLink;
		// From API 29 the RemoteRequestClient device ID goes through replaceImsi. Older versions
		// pass the stored IMSI setting to replaceImsiHashed.
		if (Build.VERSION.SDK_INT >= 29) {
			replacedLink = getComponent(PlaceholderReplacer.class).replaceImsi(link, getModule(RemoteRequestClient.class).getDeviceId());
		} else {
			replacedLink = getComponent(PlaceholderReplacer.class).replaceImsiHashed(link, getComponent(ComponentHolder3.class).resolve(SettingsKeys.IMSI));
		}
		if (StringUtils.isBlank(replacedLink)) {
			return;
		}
		IntentLauncher2.openUriInNewWindow(Uri.parse(replacedLink));
	}
}
