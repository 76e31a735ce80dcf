/*
 * Handles UrlRequest messages in complete and publishes each request afterwards. RESOLVE_URL sets
 * a category: exempt local pages are classed by file name, and other URLs go to the PingProbe at a
 * level chosen by the mode. RELOAD_LICENSE builds that probe from the license id and key, and
 * until then every non-exempt URL is SAFE. The component accessors forward to LegacyExtensionsKt.
 */
package unnamed;

import android.content.Context;

public class UrlFilterHandler extends BaseOperation implements ComponentAware, ComponentHolder2 {
    public PingProbe urlChecker;
    /**
     * With the default DISABLED the check level is 1 until setMode changes it.
     */
    public FilterMode mode = FilterMode.DISABLED;

    public void setMode(FilterMode filterMode) {
        mode = filterMode;
    }

    public final boolean isExempt(String url) {
        String pageDir = PhishingPageUtils.getPageDirectory();
        return url.contains(pageDir) ||
                url.startsWith("127.0.0.1:", 7)
                || url.startsWith("127.0.0.1:", 8)
                || url.startsWith("127.0.0.1:");
    }
    public final int getCheckLevel() {
        // NOT_SET counts as ENABLED, so only other modes drop the level to 1.
        if (mode == FilterMode.ENABLED || mode == FilterMode.NOT_SET) {
            return 3;
        }
        return 1;
    }

    public final void resolveUrl(UrlRequest urlRequest) {
        String url = urlRequest.getUrl();
        UrlCategory category;

        if (isExempt(url)) {
            // Exempt URLs skip the probe, so no probe result is stored on the request.
            category = categoryForPath(url);
        } else if (urlChecker != null) {
            ProbeResult probeResult = urlChecker.probe(url, getCheckLevel());
            urlRequest.setProbeResult(probeResult);
            category = mapCategory(probeResult.getCode());
        } else {
            category = UrlCategory.SAFE;
        }

        urlRequest.setCategory(category);
    }

    // Maps static path patterns to categories
    public final UrlCategory categoryForPath(String url) {
        // A URL ending in none of the three page names, such as the directory itself, stays SAFE.
        UrlCategory result = UrlCategory.SAFE;

        if (url.endsWith("leave.html")) {
            result = UrlCategory.ESET_LEAVE_PAGE;
        } else if (url.endsWith("blocked.html")) {
            result = UrlCategory.ESET_BLOCK_PAGE;
        } else if (url.endsWith("unblock.html")) {
            result = UrlCategory.ESET_UNBLOCK_PAGE;
        }

        return result;
    }

    // Maps probe result code to web page category
    public final UrlCategory mapCategory(int code) {
        // Codes other than 2, 3 and 5, for example 0 or 4, stay SAFE.
        UrlCategory category = UrlCategory.SAFE;

        switch (code) {
            case 2: category = UrlCategory.PHISHING; break;
            case 3: category = UrlCategory.MALWARE; break;
            case 5: category = UrlCategory.SCAM; break;
        }

        return category;
    }

    @Override
    public void complete(Object o) {
        UrlRequest urlRequest = (UrlRequest) o;

        switch (urlRequest.getAction()) {
            case RESOLVE_URL:
                resolveUrl(urlRequest);
                break;
            case RELOAD_LICENSE:
                // The probe is replaced only when a license exists and both id and key are
                // non-blank; otherwise the previous probe, or null, remains.
                if (LicenseInfo3.hasLicense()) {
                    LicenseDetails license = LicenseInfo3.getLicenseInfo();
                    String key1 = license.getLicenseId();
                    String key2 = license.getKey();

                    if (!StringUtils.isBlank(key1) && !StringUtils.isBlank(key2)) {
                        urlChecker = new PingProbe(key1, key2);
                    }
                }
                break;
            default:
                break;
        }

        // Every request is published here, whatever its action.
        publishResult(urlRequest);
    }


    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> type) {
        return LegacyExtensionsKt.getSettingsComponent(this, type);
    }

    public <T extends ObjectResolver> T lookup(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    public <T extends ObjectResolver> T find(Class<T> type) {
        return LegacyExtensionsKt.getRepository(this, type);
    }

    public <T extends ObjectResolver> T resolve(Class<T> type) {
        return LegacyExtensionsKt.getCallComponent(this, type);
    }

    public ComponentHolder getHolder() {
        return LegacyExtensionsKt.getEnvironment(this);
    }
}
