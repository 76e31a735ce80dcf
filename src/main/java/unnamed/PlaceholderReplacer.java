/*
 * Expands [[name]] tokens in text such as URLs and help page templates into values taken from
 * license, SIM, language, account and settings components. replacePlaceholders does the core work:
 * it unescapes the text, then swaps each token in the placeholders array for the value that
 * resolvePlaceholder returns. replaceImsi, replaceImsiHashed, replaceAll and applyHelpPage each
 * make their own substitution, before or after calling replacePlaceholders. Every component lookup
 * goes through the LegacyExtensionsKt accessors at the end of the class.
 */
package unnamed;

import android.content.Context;

import com.quanorix.commoncore.androidapi.DeviceInfo;
import com.quanorix.commoncore.androidapi.SimInfoProvider;

import java.util.Map;
import java.util.Objects;

public class PlaceholderReplacer implements LegacyContract2, ComponentHolder2 {

    /**
     * Tokens are replaced in this array's order. resolvePlaceholder has no branch for [[imsi]], so
     * that token passes through replacePlaceholders unchanged and is filled only by the two IMSI
     * methods.
     */
    public final String[] placeholders = new String[]{"[[user]]", "[[imsi]]", "[[productCode]]", "[[language]]", "[[languageId]]", "[[country]]", "[[googleAccount]]", "[[resellerId]]", "[[partnerId]]",
            "[[appVersion]]", "[[appCode]]"};


    /**
     * Runs the general replacement first, then puts the value of DesCrypto.encrypt(imsi,
     * getDeviceId()) in place of [[imsi]]. The loop acts only on that one token. Blank or null
     * text is returned unchanged.
     */
    public String replaceImsiHashed(final String text, String imsi) {
        String returnText = text;

        if (!StringUtils.isBlank(text)) {
            returnText = replacePlaceholders(text);

            for (String placeholder : placeholders) {
                if (returnText.contains(placeholder) && placeholder.equals("[[imsi]]")) {
                    returnText = returnText.replace(placeholder, DesCrypto.encrypt(imsi, getDeviceId()));
                }
            }
        }

        return returnText;
    }

    /**
     * Same flow as replaceImsiHashed, but it puts the raw imsi in place of the token.
     */
    public String replaceImsi(final String text, String imsi) {
        String returnText = text;

        if (!StringUtils.isBlank(text)) {
            returnText = replacePlaceholders(text);

            for (String placeholder : placeholders) {
                if (returnText.contains(placeholder) && placeholder.equals("[[imsi]]")) {
                    returnText = returnText.replace(placeholder, imsi);
                }
            }
        }

        return returnText;
    }

    public String replacePlaceholders(final String text) {
        String returnText = text;

        if (!StringUtils.isBlank(text)) {
            // Unescaping happens before the search, so tokens are matched in the unescaped text.
            returnText = StringUtils.unescapeUnicodeAmp(text);
            for (String placeholder : placeholders) {
                if (returnText.contains(placeholder)) {
                    // replace swaps every occurrence of a token, and resolvePlaceholder runs only
                    // for tokens that are present.
                    returnText = returnText.replace(placeholder, resolvePlaceholder(placeholder));
                }
            }
        }

        return returnText;
    }

    /**
     * Any string with no matching branch, [[imsi]] included, is returned as it was given.
     */
    public final String resolvePlaceholder(String placeholder) {
        final ComponentHolder3 holder = getComponent(ComponentHolder3.class);
        String resolved = placeholder;

        if (placeholder.equals("[[user]]")) {
            resolved = getUser();
        } else if (placeholder.equals("[[productCode]]")) {
            resolved = getProductCode(holder);
        } else if (placeholder.equals("[[language]]")) {
            resolved = getLanguage();
        } else if (placeholder.equals("[[languageId]]")) {
            resolved = getLanguageId();
        } else if (placeholder.equals("[[country]]")) {
            resolved = getCountry();
        } else if (placeholder.equals("[[googleAccount]]")) {
            resolved = getFeature(AccountHelper.class).getStoredAccount();
        } else if (placeholder.equals("[[resellerId]]")) {
            resolved = holder.resolve(AppSettings2.deviceId);
        } else if (placeholder.equals("[[partnerId]]")) {
            resolved = String.valueOf(holder.resolve(AppSettings2.lastSyncTime));
        } else if (placeholder.equals("[[appVersion]]")) {
            resolved = getProvider(DeviceInfo2.class).getBuildVersionName();
        } else if (placeholder.equals("[[appCode]]")) {
            resolved = String.valueOf(holder.resolve(AppSettings2.buildFlags));
        }
        return resolved;
    }

    /**
     * Map entries are applied first, in key-set order, and the built-in tokens after them. A null
     * map value throws NullPointerException. Example: "a?u=[[user]]&k=KEY" with {KEY: 1} becomes
     * "a?u=[[user]]&k=1", and then [[user]] is resolved.
     */
    public String replaceAll(final String url, final Map<String, String> replacements) {
        String tmp = url;

        for (String key : replacements.keySet()) {
            String value = replacements.get(key);
            Objects.requireNonNull(value);
            tmp = tmp.replace(key, value);
        }
        String result = replacePlaceholders(tmp);

        return result;
    }

    public String applyHelpPage(String helpPage) {
        // The template comes from settings under AppSettings2.loginName. Its [[helpPage]] token is
        // filled before the other tokens.
        String text = getComponent(ComponentHolder3.class).resolve(AppSettings2.loginName);

        if (text.contains("[[helpPage]]")) {
            text = text.replace("[[helpPage]]", helpPage);

        }

        return replacePlaceholders(text);
    }

    public final String getDeviceId() {
        final String temp = getProvider(SimInfoProvider.class).getSafeImsi();

        // A blank SIM value is replaced by a fixed constant.
        if (StringUtils.isBlank(temp)) {
            return "000000000000000";
        } else {
            return temp;
        }
    }

    public final String getProductCode(ComponentHolder3 holder) {
        return String.valueOf(holder.getComponent(AppSettings2.class).getTimeout(LicensePlan.PREMIUM));
    }

    public String getCountry() {
        return getProvider(SimInfoProvider.class).getSimCountry();
    }

    public final String getLanguage() {
        return LanguageCatalog.getFormattedTag(getFeature(LanguageProvider.class).getCurrentLanguage());
    }

    public final String getLanguageId() {
        return String.valueOf(LanguageCatalog.getLcid(getFeature(LanguageProvider.class).getCurrentLanguage()));
    }

    public final String getUser() {
        // When premium is not active this returns an empty string, so [[user]] is removed from the
        // text.
        return getComponent(LicenseInfo4.class).isPremiumActive() ? getComponent(LicenseInfo4.class).getLicense().getUsername() : "";
    }

    /**
     * The accessor names here do not line up with the helpers they call; for example, getComponent
     * delegates to getSettingsComponent and getFeature to getComponent.
     */
    public ComponentHolder getInjector() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getFeature(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T getManager(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    public <T extends ObjectResolver> T getProvider(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}
