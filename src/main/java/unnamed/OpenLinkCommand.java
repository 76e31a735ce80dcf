/*
 * Command handler that opens a configured URL after substituting a hashed IMSI value; it reports
 * itself usable only when that URL is non-blank.
 */
package unnamed;

import android.net.Uri;

import com.quanorix.framework.commands.Handler;

public abstract class OpenLinkCommand extends BooleanCommandHandler {

    public final String uriString;

    public OpenLinkCommand(String uriString) {
        super();
        this.uriString = uriString;
    }

    @Handler(declaredIn = PropertyKeys.class, key = "${920}")
    public void handleOpenLink(ActivationRequest2 e) {
        openUrl(uriString);
    }

    @Override
    public ModuleType getModuleType() {
        return null;
    }

    @Override
    public boolean check() {
        return !StringUtils.isBlank(uriString);
    }

    public final void openUrl(String url) {
        // The hashed value is read from a setting and passed to the placeholder replacement before
        // the URL is parsed.
        String imsiHashed = getComponent(ComponentHolder3.class).resolve(SettingsKeys.stringSetting8);
        url = getComponent(PlaceholderReplacer.class).replaceImsiHashed(url, imsiHashed);

        // A URL that is blank after replacement opens nothing.
        if (!StringUtils.isBlank(url)) {
            IntentLauncher2.openUri(Uri.parse(url));
        }
    }
}
