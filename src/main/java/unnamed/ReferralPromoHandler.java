/*
 * Keeps the promo and referral-code state for this install and answers settings queries about it.
 * The promo configuration is cached in CacheStore and reloaded in onInitialize. refreshPromoState
 * fetches it from the server at most once per REFRESH_INTERVAL unless forced, and applyPromoState
 * merges it, turning a rise in the used-code count into a bonus event. Eligibility comes from a
 * remote-config country rule combined with the license state. A code entered by the user, or
 * captured from a deep link's utm_promo_code, is sent for activation; a matching successful
 * ReferralCodeResult marks the referral applied and schedules a later refresh.
 */
package unnamed;

import android.net.Uri;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.framework.commands.Handler;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ReferralPromoHandler extends BaseComponent2 {
    /**
     * Minimum gap between non-forced fetches, compared against LegacyTimestampProvider values in
     * the same units.
     */
    private static final long REFRESH_INTERVAL = 600000;
    /**
     * Replaced from the cache in onInitialize and by applyPromoState; getPromoState, getPromoUrl
     * and every promo event broadcast read this copy.
     */
    public PromoCodeResult promoState = PromoCodeResult.DEFAULT;
    /**
     * Set only in markFetchDone and starts at 0, so the first non-forced refresh fetches once the
     * timestamp passes REFRESH_INTERVAL.
     */
    public long lastFetchTime;
    /**
     * Blocks a second request while one is outstanding; only markFetchDone clears it, from either
     * response callback.
     */
    public boolean fetchInProgress;
    public boolean referralApplied;
    /**
     * Last code passed to activatePromoCode; onReferralCodeResult and getPromoType match against
     * it, and clearPromoCode resets it.
     */
    public String promoCode = "";
    /**
     * Result of the remote-config country rule, also persisted under PROMO_CODE_ALLOWED.
     */
    public boolean promoEligible;

    @Handler(declaredIn = BaseSettings.class, key = "${1568}")
    private void refreshPromoState(boolean force) {
        // Fetch only for free or upgradeable licenses, and only when forced or the interval has
        // passed: with lastFetchTime 1,000,000 and now 1,500,000, the test 1,600,000 < 1,500,000
        // fails, so a non-forced call takes the else branch.
        boolean shouldDownloadPromo = (getComponent(LicenseInfo4.class).isFreePlan() || getComponent(LicenseInfo4.class).getLicenseRepository().isUpgradeable())
                && (force || lastFetchTime + REFRESH_INTERVAL < getComponent(LegacyTimestampProvider.class).getTimestamp());
        if (shouldDownloadPromo) {
            boolean deviceRegistered = !StringUtils.isBlank(getComponent(CacheStore.class).getItem(ConfigurationKey.REGISTRATION_ID));
            // Without a registration id, or with a fetch already running, the call does nothing
            // and no event is dispatched.
            if (deviceRegistered && !fetchInProgress) {
                fetchInProgress = true;
                AppConfigFactory.postEvent(new PromoConfigurationRequest(new BaseApiRequest.ResponseCallback<PromoCodeResult>() {
                    @Override
                    public void onResult(CommandResult<PromoCodeResult> result) {
                        // The payload is merged before markFetchDone so that the broadcast carries
                        // the new state; a null payload resets the state to DEFAULT.
                        applyPromoState(result.getPayload());
                        markFetchDone();
                    }

                    @Override
                    public void onDelay(long delay) {
                        // The delay path still stamps lastFetchTime and broadcasts the unchanged
                        // state, so the next non-forced refresh waits a full interval.
                        markFetchDone();
                    }
                }));
            }
        } else {
            // No fetch is needed, so listeners get the current cached state straight away.
            getComponent(ApkScanTask.class).dispatch(EventType.promoCodeConfigurationDownloadedEvent, promoState);
        }
    }

    /**
     * Shared by both callbacks: it frees the request slot, records the fetch time and broadcasts
     * the state, whatever the outcome.
     */
    public final void markFetchDone() {
        fetchInProgress = false;
        lastFetchTime = getComponent(LegacyTimestampProvider.class).getTimestamp();
        getComponent(ApkScanTask.class).broadcast(EventType.promoCodeConfigurationDownloadedEvent, promoState);
    }

    @Handler(declaredIn = ActivationEventRegistry.class, key = "${1462}")
    public void forceRefreshPromo() {
        refreshPromoState(true);
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1564}")
    public void applyPromoState(PromoCodeResult promoCodeResult) {
        if (promoCodeResult == null) {
            getComponent(CacheStore.class).detach(ConfigurationKey.PROMO_CONFIGURATION);

            // Listeners signalled here still see the old promoState; it becomes DEFAULT only after
            // the signal.
            getComponent(ApkScanTask.class).signal(EventType.promoCodeConfigurationChangedEvent);
            promoState = PromoCodeResult.DEFAULT;
        } else {
            getComponent(CacheStore.class).setItem(ConfigurationKey.PROMO_CONFIGURATION, promoCodeResult);
            // A different code value counts as a new configuration; the bonus check below runs
            // only while the code value stays the same.
            if (!promoCodeResult.getPromoCodeValue().equals(promoState.getPromoCodeValue())) {
                getComponent(ApkScanTask.class).signal(EventType.promoCodeConfigurationChangedEvent);
            } else {
                boolean usesIncreased = promoCodeResult.getUsedCount() > promoState.getUsedCount();
                boolean promoUnchanged = promoCodeResult.getPromoCodes().size() == promoState.getPromoCodes().size();
                boolean shouldCheckActivation = usesIncreased && promoUnchanged;
                // The bonus applies only when the used count rose, the code list kept its size,
                // and the new count is still within getMaxCodes.
                boolean isUsedWithinMaximumNumberOfUse = promoCodeResult.getUsedCount() <= promoCodeResult.getMaxCodes();
                if (shouldCheckActivation && isUsedWithinMaximumNumberOfUse) {
                    // Uses gained times whole 30-day blocks of the old offer, using integer
                    // division: a used count going from 2 to 4 with 60 offer days gives 2*2 = 4,
                    // with 45 days gives 2*1 = 2, and under 30 days gives 0.
                    int publicValue = (promoCodeResult.getUsedCount() - promoState.getUsedCount()) * (promoState.getOfferDays() / 30);
                    getComponent(ApkScanTask.class).broadcast(FeatureKeys.REFERRAL_BONUS_APPLIED, publicValue);
                    showReferralAppliedMessages(publicValue);
                }
            }

            // Assigned only after the comparisons above, which need the previous state; the change
            // signal was already sent with the old value.
            promoState = promoCodeResult;
        }
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        // Restores the configuration and eligibility flag cached by earlier runs, so queries
        // answer before any fetch.
        promoState = getComponent(CacheStore.class).getItem(ConfigurationKey.PROMO_CONFIGURATION);

        promoEligible = getComponent(CacheStore.class).getItem(SettingKeys2.PROMO_CODE_ALLOWED);
        // Every remote config update re-evaluates eligibility through onPromoConfigChanged.
        getService(EventSource.class).getConfigUpdates().subscribe(this::onPromoConfigChanged);
    }

    public final void onPromoConfigChanged(RemoteConfigWrapper remoteConfigWrapper) {
        boolean isCurrentlyRunningExperiment = matchesCountryRule(remoteConfigWrapper.getString("Promo_code"));
        // Writes to the cache only when the flag actually changes.
        if (promoEligible != isCurrentlyRunningExperiment) {
            promoEligible = isCurrentlyRunningExperiment;
            getComponent(CacheStore.class).setItem(SettingKeys2.PROMO_CODE_ALLOWED, promoEligible);
        }
    }

    @Handler(declaredIn = DeepLinkEventRegistry.class, key = "${995}")
    public void onDeepLinkReceived(DeepLinkEvent deepLinkEvent) {
        String address = deepLinkEvent.getQuery();
        try {
            // The decoded query gets a fixed scheme and host prefix so that Uri parses it as
            // hierarchical and getQueryParameter can read it: 'utm_promo_code%3DABC' decodes to
            // 'utm_promo_code=ABC' and yields ABC.
            Uri queryUri = Uri.parse("http://vendor.example?" + URLDecoder.decode(address, "utf-8"));
            if (queryUri.isHierarchical()) {
                String promoCodeFromUtmParameter = queryUri.getQueryParameter("utm_promo_code");
                if (!StringUtils.isBlank(promoCodeFromUtmParameter)) {
                    applyUtmPromoCode(promoCodeFromUtmParameter);
                }
            }
        } catch (Exception e) {
            // Decoding or parsing failures are only logged with the raw query; no code is stored.
            Logger2.logWarningValues(ReferralPromoHandler.class, "${889}", e, address);
        }
    }

    @Handler(declaredIn = ActivationEventRegistry.class, key = "${1466}")
    private void onReferralCodeResult(ReferralCodeResult referralCodeResult) {
        String code = referralCodeResult.getReferralCode();
        // Status code 0 with a non-blank code equal to the one last activated here counts as
        // success; any other result only triggers the change event below.
        if (referralCodeResult.getStatus().getCode() == 0 && !StringUtils.isBlank(code) && code.equals(promoCode)) {
            referralApplied = true;
            getComponent(ActivityEventLogger.class).log(new LogEntry(ActivityEvent.REFERRAL_CODE_APPLIED).setNumberValue(1));
            // Schedules retryRefresh through ExternalModule so that the promo state is fetched
            // again after the referral is applied.
            getModule(ExternalModule.class).scheduleRetry(this::retryRefresh, 30000L, 2, ErrorMessages.tagFor(ReferralPromoHandler.class, "GET"));
        }
        // Sent for every result, successful or not.
        getComponent(ApkScanTask.class).emit(EventType.promoCodeConfigurationChangedEvent);
    }

    private void retryRefresh() {
        // The call is not forced, so within REFRESH_INTERVAL of the last fetch it only
        // re-dispatches the cached state.
        refreshPromoState(false);
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1567}")
    public boolean isReferralCodeApplied() {
        return referralApplied;
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1565}")
    public String getPromoUrl() {
        // Appends the current code value as-is, without URL encoding.
        return "http://go.vendor.example/promo?c=" + promoState.getPromoCodeValue();
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1569}")
    public String getPromoType() {
        if (!StringUtils.isBlank(promoCode)) {
            for (PromoCodeResult.PromoCode entry : promoState.getPromoCodes()) {
                // Case-insensitive match against the activated code; a blank promoCode or no match
                // falls through to REFERRAL.
                if (entry.getCode().equalsIgnoreCase(promoCode)) {
                    return entry.getType();
                }
            }
        }
        return "REFERRAL";
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1563}")
    public PromoCodeResult getPromoState() {
        return promoState;
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1560}")
    public boolean isPromoEligible() {
        LicenseInfo4 licenseInfo = getComponent(LicenseInfo4.class);
        LicenseInfo license = licenseInfo.getLicense();
        // Requires the remote-config flag, a license accepted by isLicenseType, a free or
        // upgradeable plan, and either an unpaid license or the core product.
        return promoEligible &&
                licenseInfo.isLicenseType(license) &&
                (licenseInfo.isFreePlan() || licenseInfo.getLicenseRepository().isUpgradeable()) &&
                (!license.isPaid() || license.isCoreProduct());
    }

    public final boolean matchesCountryRule(String countryRuleJson) {
        boolean result = false;
        try {
            if (!StringUtils.isBlank(countryRuleJson)) {
                JSONObject countryRuleJsonObject = new JSONObject(countryRuleJson);
                String promoType = countryRuleJsonObject.optString("promo-type");
                // countries is split on commas without trimming, so entries must not contain
                // spaces: 'US,DE' matches DE, but 'US, DE' does not.
                List<String> supportedCountries = Arrays.asList(countryRuleJsonObject.optString("countries").split(","));
                String userCountry = getService(CountryCodeProvider.class).getCountryCode();
                // 'exclude-countries' inverts the check, and any other or missing promo-type is
                // treated as an include list; for example, exclude with 'US,DE' and user country
                // 'de' gives false.
                if ("exclude-countries".equals(promoType)) {
                    result = !supportedCountries.contains(StringUtils.toUpper(userCountry.toUpperCase()));
                } else {
                    result = supportedCountries.contains(StringUtils.toUpper(userCountry.toUpperCase()));
                }
            }
        } catch (Exception ex) {
            // Blank input, malformed JSON or any other failure leaves the result false.
            Logger2.logErrorValues(ReferralPromoHandler.class, "${890}", ex);
        }
        return result;
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1561}")
    public boolean hasActivePromo() {
        if (isPromoEligible()) {
            // An eligible user has an active promo only when the current state holds a non-blank
            // code value.
            return null != promoState && !StringUtils.isBlank(promoState.getPromoCodeValue());
        }
        return false;
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1562}")
    public boolean hasPendingPromo() {
        LicenseInfo license = getComponent(LicenseInfo4.class).getLicense();
        // Covers paid non-core licenses, which isPromoEligible rejects, so for the same license
        // this and hasActivePromo never both return true.
        return promoEligible &&
                license.isPaid() &&
                !license.isCoreProduct() &&
                null != promoState && !StringUtils.isBlank(promoState.getPromoCodeValue());
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1570}")
    public void clearPromoCode() {
        promoCode = "";
    }

    public final void applyUtmPromoCode(String utmPromoCode) {
        if (StringUtils.isBlank(utmPromoCode)) {
            return;
        }
        // Only stores the code; activatePromoCode falls back to it later when given a blank code.
        getComponent(CacheStore.class).setItem(SettingKeys2.INSTALLATION_VIA_PROMO_CODE, utmPromoCode);
        getComponent(AnalyticsLogger2.class).logEvent(AnalyticsEvent.PROMO_CODES_INSTALL_VIA_PROMO_CODE);
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1566}")
    public void activatePromoCode(String promoCode) {
        if (StringUtils.isBlank(promoCode)) {
            // A blank argument falls back to the code captured from the install deep link.
            promoCode = getComponent(CacheStore.class).getItem(SettingKeys2.INSTALLATION_VIA_PROMO_CODE);
        }
        // Remembered so that a later ReferralCodeResult and getPromoType can be matched against
        // it.
        this.promoCode = promoCode;
        ActivationRequest2 activationRequest = new ActivationRequest2(ActivationRequest2.ActivationType.FRONTEND_ACTIVATION, new LabeledValue(promoCode));
        activationRequest.setLabel(promoCode);
        activationRequest.setEnabled(true);
        getComponent(ApkScanTask.class).execute(ActivationType3.automaticActivation, PropertyKeys.ACTIVATION_SETTING, activationRequest);
    }

    public final void showReferralAppliedMessages(int publicValue) {
        // Logs one analytics message per bonus unit; zero or a negative value logs nothing.
        for (int i = 0; i < publicValue; i++) {
            getComponent(AnalyticsLogger2.class).logEventWithMessage(AnalyticsEvent.PROMO_CODES_APPLIED_REFERRAL_CODE, "Your code was applied");
        }
    }
}
