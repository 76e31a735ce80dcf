/*
 * Decides what happens when a browser visits a URL: block it, show a warning page, let it through,
 * or just record it. resolveUrl sends a licensed check through LegacyBinder with a shared callback
 * handler, and results come back through onRequestResult into handleCategory, which dispatches by
 * category. Unlicensed calls skip the check and go straight to the safe case. lastBlock,
 * allowedUrls and recentUrls are shared between the block, allow and record paths. Subclasses
 * supply how a browser is notified, opened and redirected, and start/stop manage the settings
 * subscription that feeds redirectTo.
 */
package unnamed;

import com.quanorix.activitylog.ActivityLogManager;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.quanorix.activitylog.ActivityEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class UrlBlockingPresenter implements BrowserUrlFilter, ComponentHolder2 {
    /**
     * Chooses in resolveUrl between a real check and treating every URL as safe; only setLicense
     * changes it.
     */
    public boolean hasLicense;
    /**
     * Most recent blocked or warned-about visit, null until the first one; allowUrl acts on it.
     */
    public LogEntry2 lastBlock;
    public LicenseState licenseState;
    /**
     * Created lazily by getCallbackHandler and dropped by setLicense, so the next request after a
     * license change gets a new handler.
     */
    public UrlFilterHandler pendingRequest;
    @NonNull
    public final TimedBuffer<String> recentUrls = new TimedBuffer<>(120000L);
    /**
     * URLs the user chose to proceed to; the blocking branch skips them until clearAllowedUrls
     * empties the set.
     */
    public Set<String> allowedUrls = new HashSet<>();
    @NonNull
    public RefreshableState subscription = RefreshableStates.empty();
    @NonNull
    public final LocalFileServer antiphishingSettings = getServiceComponent(LocalFileServer.class);

    /**
     * The page is written before the browser is pointed at it, and lastBlock is set so a later
     * allowUrl can act on this visit.
     */
    public final void blockPhishingSite(String browser, String url, UrlCategory category) {
        onBlocked(browser, url);
        this.lastBlock = new LogEntry2(url, System.currentTimeMillis(), category, browser);
        UsageEvents.of(UsageEventType.NEW_PHISHING_SITE).post();
        getEntryPoint(ActivityLogManager.class).record(new LogEntry(ActivityEvent.WEB_SITES_BLOCKED).setStringValue(url));
        getServiceComponent(ItemRepository.class).addItemAsync(this.lastBlock);
        PhishingPageUtils.writeBlockedPage(new UrlEntry(url, category), getApplicationContext().getResources());
        openUri(browser, Uri.parse("http://" + getLocalProxyAddress() + "blocked.html"));
    }

    private void logError(Throwable th) throws Throwable {
        ActivityLogger.get().forClass(getClass()).withThrowable(th).error("${182}");
    }

    public final void observeSettings() {
        // Skips subscribing unless the current subscription is ready, so repeated start calls do
        // not stack subscriptions while one is active.
        if (!this.subscription.isReady()) {
            return;
        }
        // Each emitted value goes to the subclass's redirectTo on the background scheduler; errors
        // go to logError.
        this.subscription = this.antiphishingSettings.startServerAsync("antiphishing", 0).subscribeOn(AppSchedulers.background()).subscribe(this::redirectTo, this::logError);
    }

    private void onRequestResult(int i, Object obj) {
        // Only result codes -3 and -2 are processed, and then only for URL-resolve messages.
        if (i != -3 && i != -2) {
            return;
        }
        UrlCheckMessage message = (UrlCheckMessage) obj;
        if (message.getAction() == UrlCheckMessage.Action.RESOLVE_URL) {
            handleCategory(message.getBrowser(), message.getUrl(), message.getCategory());
            UrlCheckResult result = message.getResult();
            // A report is sent for every resolved result except a null result or status 1.
            if (result == null || result.getStatus() == 1) {
                return;
            }
            getEntryPoint(ReportSender.class).send(BrowserReportTask.class, result.getReference(), result.getDetail(), result.getSource(), result.getStatus());
        }
    }

    public final void recordVisit(String browser, String url, UrlCategory category) {
        this.recentUrls.add(url);
        UsageEvents.of(UsageEventType.NEW_WEBSITE_VISITED).post();
        // Safe visits add one to the scanned count; any other category sends an analytics event
        // with browser, URL and category instead.
        if (category == UrlCategory.SAFE) {
            getEntryPoint(ActivityLogManager.class).record(new LogEntry(ActivityEvent.WEB_SITES_SCANNED).setNumberValue(1).setFlag(true));
        } else {
            Analytics.newScreenEvent().put("Browser", browser).put("Blocked URL", url).put("URL Category", category).send(new AntiphishingBlockedTitle());
        }
        // Saved for every visit, whatever the category.
        getEntryPoint(SettingsRepository.class).putValue(SettingsKeys.LAST_USED_BROWSER, browser);
    }

    public final void showSafePage(String browser) {
        onBlocked(browser, PhishingPageUtils.getPageDirectory());
    }

    /**
     * Same page flow as blockPhishingSite, but it posts no usage event, writes no activity log and
     * stores no item.
     */
    public final void showSecurityEnhancePage(String browser, String url, UrlCategory category) {
        onBlocked(browser, url);
        this.lastBlock = new LogEntry2(url, System.currentTimeMillis(), category, browser);
        PhishingPageUtils.writeSecurityEnhancePage(new UrlEntry(url, category), getApplicationContext().getResources());
        openUri(browser, Uri.parse("http://" + getLocalProxyAddress() + "security_enhance.html"));
    }

    public final void allowUrl(String browser) {
        LogEntry2 entry = this.lastBlock;
        // Without a recorded block there is nothing to allow.
        if (entry == null) {
            return;
        }
        String blockedUrl = entry.getUrl();
        this.allowedUrls.add(blockedUrl);
        // lastBlock is not cleared, so calling this again adds the same URL again and bumps the
        // counter again.
        this.lastBlock.setUserAction(ExitChoice.PROCEED_ANYWAY);
        getServiceComponent(ItemRepository.class).updateItemAsync(this.lastBlock);
        CacheStore itemStore = getEntryPoint(CacheStore.class);
        ConfigSetting setting = ConfigSettings.PROCEED_ANYWAY_COUNT;
        // Read-increment-write of the counter, e.g. 2 becomes 3.
        itemStore.setItem(setting, ((Integer) getEntryPoint(CacheStore.class).getItem(setting)).intValue() + 1);
        openUri(browser, Uri.parse(StringUtils.ensureHttp(blockedUrl)));
    }

    public ComponentHolder getComponentManager() {
        // Each lookup below passes this to a LegacyExtensionsKt helper whose name differs from the
        // method's, e.g. getEntryPoint calls getSettingsComponent.
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T getEntryPoint(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getActivityComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T getFragmentComponent(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    public <T extends ObjectResolver> T getServiceComponent(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }

    public void handleCategory(String browser, String url, UrlCategory category) {
        switch (category) {
            case ESET_LEAVE_PAGE:
                // Moves the browser off the page before the subclass is notified.
                openUri(browser, Uri.parse(" about:blank"));
                showSafePage(browser);
                break;
            case ESET_UNBLOCK_PAGE:
                allowUrl(browser);
                showSafePage(browser);
                break;
            case MALWARE:
            case PHISHING:
            case SCAM:
                // An unlicensed-state scam shows the warning page instead of blocking, even for an
                // allowed URL; a phishing or malware URL with the same state still takes the
                // blocking path.
                if (this.licenseState == LicenseState.NOT_SET && category == UrlCategory.SCAM) {
                    showSecurityEnhancePage(browser, url, category);
                    recordVisit(browser, url, category);
                    break;
                }
                // An allowed URL is neither blocked nor recorded.
                if (!this.allowedUrls.contains(url)) {
                    blockPhishingSite(browser, url, category);
                    recordVisit(browser, url, category);
                }
                break;
            case ESET_SECURITY_ENHANCE_PAGE_LEAVE: {
                ConditionalFlags state = getServiceComponent(FlagsProvider.class).getFlags();
                // Only the first flag changes; the required flag is carried over from the current
                // flags.
                getServiceComponent(FlagsProvider.class).setFlags(new ConditionalFlags(Boolean.FALSE, state.isRequiredTrue()));
                allowUrl(browser);
                Analytics.newScreenEvent().put("option", SecurityEnhanceEvent.Option.SKIP).send(new SecurityEnhanceEvent());
                break;
            }
            case ESET_SECURITY_ENHANCE_PAGE_ENABLE: {
                ConditionalFlags state = getServiceComponent(FlagsProvider.class).getFlags();
                getServiceComponent(FlagsProvider.class).setFlags(new ConditionalFlags(Boolean.TRUE, state.isRequiredTrue()));
                // Opting in blocks the pending URL as a scam right away.
                blockPhishingSite(browser, url, UrlCategory.SCAM);
                Analytics.newScreenEvent().put("option", SecurityEnhanceEvent.Option.ENABLE).send(new SecurityEnhanceEvent());
                Analytics.newScreenEvent().put("option", UnwantedFirstSetFeature.SettingsPage.ANTIPHISHING_BROWSER_PROMPT).send(new UnwantedFirstSetFeature());
                break;
            }
            case SAFE:
                // Safe URLs are only recorded; unhandled categories fall through to default and do
                // nothing.
                recordVisit(browser, url, category);
                break;
            default:
                break;
        }
    }

    @NonNull
    public String getLocalProxyAddress() {
        if (this.antiphishingSettings.getLocalPort() != null) {
            return "127.0.0.1:" + this.antiphishingSettings.getLocalPort() + "/";
        }
        // With no local port every page URL built from this lacks a host.
        return "";
    }

    @Override // unnamed.BrowserUrlFilter
    public List<String> getRecentUrls() {
        return this.recentUrls.snapshot();
    }

    @Override // unnamed.BrowserUrlFilter
    public void clearAllowedUrls() {
        this.allowedUrls.clear();
    }

    public void resolveUrl(String browser, String url) {
        if (this.hasLicense) {
            // The check is asynchronous; its outcome arrives later in onRequestResult via the
            // handler's listener.
            getEntryPoint(LegacyBinder.class).bindValue(getCallbackHandler(), new UrlCheckMessage(UrlCheckMessage.Action.RESOLVE_URL, browser, url));
        } else {
            handleCategory(browser, url, UrlCategory.SAFE);
        }
    }

    public abstract void onBlocked(String browser, String url);

    public abstract void openUri(String browser, Uri uri);

    public abstract void redirectTo(String url);

    @Override // unnamed.BrowserUrlFilter
    public void setLicense(boolean licensed, LicenseState state) {
        // Only a change in either value resets the handler, and any licensed change, such as
        // (true, A) then (true, B), requests a license reload again.
        if (licensed != this.hasLicense || state != this.licenseState) {
            this.pendingRequest = null;
            this.hasLicense = licensed;
            this.licenseState = state;
            if (licensed) {
                getEntryPoint(LegacyBinder.class).bindValue(getCallbackHandler(), new UrlCheckMessage(UrlCheckMessage.Action.RELOAD_LICENSE));
            }
        }
    }

    @Override // unnamed.BrowserUrlFilter
    public void start() {
        observeSettings();
    }

    @Override // unnamed.BrowserUrlFilter
    public void stop() {
        // Refreshes the subscription that observeSettings checks with isReady.
        this.subscription.refresh();
    }

    public final UrlFilterHandler getCallbackHandler() {
        // One handler is reused for all requests until setLicense drops it, and its listener
        // routes results to onRequestResult.
        if (this.pendingRequest == null) {
            UrlFilterHandler urlFilterHandler = new UrlFilterHandler();
            this.pendingRequest = urlFilterHandler;
            urlFilterHandler.setResultListener((i, obj) -> onRequestResult(i, obj));
        }
        // Updated on each call so every request carries the current license state.
        this.pendingRequest.setLicenseState(this.licenseState);
        return this.pendingRequest;
    }
}
