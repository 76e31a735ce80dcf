/*
 * Activation page that opens a configured URL after putting the stored navigation token in place
 * of the [[navigationToken]] placeholder. The URL comes from the constructor or, by default, from
 * the remote configuration's intro link. A blank token is substituted as an empty string, and
 * nothing is opened if the resulting URL is blank.
 */
package unnamed;

import android.net.Uri;

import com.quanorix.framework.commands.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a navigation URL into which the navigation token is substituted.
 */
public class NavigationLinkPage extends LicenseChecker {

    public final String navigationUrl;

    /**
     * Uses the default URL from the remote configuration.
     */
    public NavigationLinkPage() {
        this(RemoteConfig.getInstance().defaultMyEsetIntro);
    }

    /**
     * Uses the given URL.
     */
    public NavigationLinkPage(String navigationUrl) {
        this.navigationUrl = navigationUrl;
    }

    @Override
    public ModuleType getPageType() {
        return ActivationType3.webActivation;
    }

    @Override
    public boolean isBackAllowed() {
        // Back navigation is allowed exactly when isRestricted reports true.
        return isRestricted();
    }

    /**
     * Reads the navigation token.
     *
     * @return the navigation token
     */
    public final String getNavigationToken() {
        String navigationToken = LicenseInfo3.getInstance().getToken();
        // A blank token, such as one made only of whitespace, is turned into the empty string
        // before it reaches the URL.
        if (StringUtils.isBlank(navigationToken)) {
            navigationToken = "";
        }
        return navigationToken;
    }

    @Handler(declaredIn = PropertyKeys.class, key = "${920}")
    public void onOpenLink(final ActivationRequest2 event) {
        String url = navigationUrl;

        Map<String, String> replacements = new HashMap<>();
        replacements.put("[[navigationToken]]", getNavigationToken());

        // The replacer is looked up again on each event rather than cached in a field.
        PlaceholderReplacer replacer = getComponent(PlaceholderReplacer.class);
        String finalUrl = replacer.replaceAll(url, replacements);

        // For example, an empty configured URL stays blank after replacement, so no URI is
        // launched.
        if (!StringUtils.isBlank(finalUrl)) {
            IntentLauncher2.openUri(Uri.parse(finalUrl));
        }
    }
}
