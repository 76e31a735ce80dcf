package unnamed;

import android.net.Uri;

import com.quanorix.framework.commands.Handler;

/**
 * Opens the support, privacy, terms and license pages on command. The four URLs are read from
 * settings once, when the object is built. Each handler passes its URL to openUrl, which fills in
 * placeholders before launching.
 */
public class ExternalLinkCommands extends BaseComponent2 {
    public final String supportUrl;
    public final String licenseUrl;
    public final String termsUrl;
    public final String privacyUrl;

    /**
     * The URLs are fixed at construction, so later changes to these settings are not seen by this
     * instance.
     */
    public ExternalLinkCommands() {
        ComponentHolder3 settings = findComponent(ComponentHolder3.class);
        termsUrl = settings.resolve(SettingsKeys.stringSetting3);
        supportUrl = settings.resolve(SettingsKeys.stringSetting4);
        privacyUrl = settings.resolve(SettingsKeys.stringSetting5);
        licenseUrl = settings.resolve(SettingsKeys.stringSetting6);
    }

    @Handler(declaredIn = SettingsDefinitions.class, key = "${658}")
    public void openSupport() {
        openUrl(supportUrl);
    }

    @Handler(declaredIn = SettingsDefinitions.class, key = "${659}")
    public void openPrivacy() {
        openUrl(privacyUrl);
    }

    @Handler(declaredIn = SettingsDefinitions.class, key = "${657}")
    public void openTerms() {
        openUrl(termsUrl);
    }

    @Handler(declaredIn = SettingsDefinitions.class, key = "${660}")
    public void openLicense() {
        openUrl(licenseUrl);
    }

    public final void openUrl(String url) {
        // The replacement value comes from another setting, and that setting is read fresh on
        // every call.
        String replacedImsi = findComponent(PlaceholderReplacer.class).replaceImsiHashed(url, findComponent(ComponentHolder3.class).resolve(SettingsKeys.stringSetting8));
        // A blank result after replacement launches nothing, and no error is reported.
        if (!StringUtils.isBlank(replacedImsi)) {
            IntentLauncher2.openUri(Uri.parse(replacedImsi));
        }
    }

}
