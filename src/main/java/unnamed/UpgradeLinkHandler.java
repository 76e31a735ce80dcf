/*
 * On the upgrade command, fills the language, app code and version placeholders of a fixed upgrade
 * address and opens the result. A blank result opens nothing.
 */
package unnamed;

import android.net.Uri;

import com.quanorix.framework.commands.Handler;

/**
 * Handles the upgrade command by opening the upgrade page.
 */

public class UpgradeLinkHandler extends BaseComponent2
{
	@Handler(declaredIn = CommandSource.class, key = "${908}")
	public void openUpgradePage()
	{
		String url =
				getComponent(PlaceholderReplacer.class).replacePlaceholders("http://go.vendor.example/upconvert?inProdLng=[[language]]&appCode=[[appCode]]&version=[[appVersion]]");

		if (!StringUtils.isBlank(url))
		{
			IntentLauncher2.openUri(Uri.parse(url));
		}
	}
}
