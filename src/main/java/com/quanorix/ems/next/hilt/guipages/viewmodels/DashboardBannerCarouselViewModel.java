/*
 * Runs a three-slot promo carousel on the free-user dashboard. Two slots hold feature banners,
 * picked by cycling through the first seven BannerType values according to a stored dashboard
 * display count, and the GENERAL banner sits first or last. Showing the dashboard and swiping each
 * select the banner for a slot, record its 1-based position and add one to that banner's shown
 * counter in SettingsRepository. A click reads that counter, zeroes it and reports it through
 * Analytics. The display count is read lazily and cached in maxIndex, so banner choices stay fixed
 * until loadMaxIndex runs again.
 */
package com.quanorix.ems.next.hilt.guipages.viewmodels;

import androidx.annotation.NonNull;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import unnamed.Analytics;
import unnamed.AppSettings4;
import unnamed.DashboardPromoEvent;
import unnamed.ResourceHolder;
import unnamed.SettingsKeys2;
import unnamed.SettingsRepository;

@HiltViewModel
public class DashboardBannerCarouselViewModel extends ResourceHolder {
    /**
     * Holds the per-banner shown counters, the upgrade click counter and the display count that
     * loadMaxIndex reads.
     */
    public final SettingsRepository storage;
    /**
     * Refreshed only by resolveCurrentIndex, and nextIndex steps from it; at its default of 0,
     * nextIndex returns 1.
     */
    public int currentIndex;
    public BannerType currentBanner;
    /**
     * Starts at 0 rather than null, so the null checks in trackBannerClick and onCarouselSwiped
     * fall back to resetBanner only while currentBanner is still null.
     */
    public Integer bannerPosition = 0;
    /**
     * Null means the display count has not been read yet.
     */
    public Integer maxIndex;

    /**
     * Ordinals 0–6 are the feature banners cycled by wrapIndex and nextIndex; GENERAL is only ever
     * placed explicitly by selectBanner or resetBanner.
     */
    public enum BannerType {
        ANTITHEFT,
        ANTIPHISHING,
        APP_LOCK,
        PAYMENT_PROTECTION,
        NETWORK_INSPECTOR,
        CALL_FILTER,
        SECURITY_AUDIT,
        GENERAL;
    }

    @Inject
    public DashboardBannerCarouselViewModel(@NonNull SettingsRepository settingsRepository) {
        storage = settingsRepository;
    }

    /**
     * Resolves the carousel index of the feature banner from the dashboard display count.
     * Stays on AntiTheft while the count is below one.
     *
     * @return new carousel index
     */
    public int resolveCurrentIndex() {
        // With display count 1, maxIndex is 0 and the banner is AntiTheft; count 3 gives maxIndex
        // 2, and wrapIndex gives 1, which is ANTIPHISHING.
        if (getMaxIndex() < 1) {
            currentIndex = BannerType.ANTITHEFT.ordinal();
        } else {
            currentIndex = wrapIndex();
        }
        return currentIndex;
    }

    public int adjustPosition(int position) {
        // When GENERAL takes slot 0, one is subtracted so that the first feature slot maps to 0.
        return isEmptyCarousel(true) ? position - 1 : position;
    }

    public final int wrapIndex() {
        // cycles through the seven feature banners
        int multiplier = 7;
        // Expects a max index of at least 1, as resolveCurrentIndex ensures; maxIndex 8 gives 7 %
        // 7 = 0, which is AntiTheft again.
        return (getMaxIndex() - 1) % multiplier;
    }

    /**
     * Returns the index following the current one, wrapping from SecurityAudit to AntiTheft.
     *
     * @return next index
     */
    public int nextIndex() {
        int result;
        if (currentIndex == BannerType.SECURITY_AUDIT.ordinal()) {
            result = BannerType.ANTITHEFT.ordinal();
        } else {
            result = currentIndex + 1;
        }
        return result;
    }

    /**
     * A null banner throws NullPointerException from the enum switch; the default branch is not
     * reached by any current constant.
     */
    public final void incrementShownCount(BannerType currentBanner) {
        switch (currentBanner) {
            case APP_LOCK:
                storage.setValue(AppSettings4.dashboardBannerAppLockSeen, storage.getValue(AppSettings4.dashboardBannerAppLockSeen) + 1);
                break;
            case GENERAL:
                storage.setValue(AppSettings4.dashboardBannerGeneralSeen, storage.getValue(AppSettings4.dashboardBannerGeneralSeen) + 1);
                break;
            case ANTITHEFT:
                storage.setValue(AppSettings4.dashboardBannerAntitheftSeen, storage.getValue(AppSettings4.dashboardBannerAntitheftSeen) + 1);
                break;
            case ANTIPHISHING:
                storage.setValue(AppSettings4.dashboardBannerAntiphishingSeen, storage.getValue(AppSettings4.dashboardBannerAntiphishingSeen) + 1);
                break;
            case PAYMENT_PROTECTION:
                storage.setValue(AppSettings4.dashboardBannerPaymentProtectionSeen, storage.getValue(AppSettings4.dashboardBannerPaymentProtectionSeen) + 1);
                break;
            case CALL_FILTER:
                storage.setValue(AppSettings4.dashboardBannerCallFilterSeen, storage.getValue(AppSettings4.dashboardBannerCallFilterSeen) + 1);
                break;
            case NETWORK_INSPECTOR:
                storage.setValue(AppSettings4.dashboardBannerNetworkInspectorSeen, storage.getValue(AppSettings4.dashboardBannerNetworkInspectorSeen) + 1);
                break;
            case SECURITY_AUDIT:
                storage.setValue(AppSettings4.dashboardBannerSecurityAuditSeen, storage.getValue(AppSettings4.dashboardBannerSecurityAuditSeen) + 1);
                break;
            default:
                break;
        }
    }

    public final void resetBanner() {
        // Slot 0 is shown first, stored 1-based.
        bannerPosition = 1;
        if (isEmptyCarousel(true)) {
            currentBanner = BannerType.GENERAL;
        } else {
            currentBanner = BannerType.values()[resolveCurrentIndex()];
        }
    }

    /**
     * bannerPosition is updated for any position, but positions outside 0–2 leave currentBanner
     * unchanged.
     */
    public final void selectBanner(int position) {
        bannerPosition = position + 1;
        if (isEmptyCarousel(true)) {
            // general banner comes first
            switch (position) {
                case 0:
                    currentBanner = BannerType.GENERAL;
                    break;
                case 1:
                    // resolveCurrentIndex also refreshes currentIndex here, so a later nextIndex
                    // for slot 2 follows whichever banner slot 1 last resolved.
                    currentBanner = BannerType.values()[resolveCurrentIndex()];
                    break;
                case 2:
                    currentBanner = BannerType.values()[nextIndex()];
                    break;
            }
        } else {
            // general banner comes last
            switch (position) {
                case 0:
                    currentBanner = BannerType.values()[resolveCurrentIndex()];
                    break;
                case 1:
                    currentBanner = BannerType.values()[nextIndex()];
                    break;
                case 2:
                    currentBanner = BannerType.GENERAL;
                    break;
            }
        }
    }

    /**
     * Reads and zeroes the counter, so the value covers only the showings since the previous click
     * on that banner.
     */
    public final int consumeShownCount(BannerType currentBanner) {
        int result = 0;
        switch (currentBanner) {
            case APP_LOCK:
                result = storage.getValue(AppSettings4.dashboardBannerAppLockSeen);
                storage.setValue(AppSettings4.dashboardBannerAppLockSeen, 0);
                break;
            case GENERAL:
                result = storage.getValue(AppSettings4.dashboardBannerGeneralSeen);
                storage.setValue(AppSettings4.dashboardBannerGeneralSeen, 0);
                break;
            case ANTITHEFT:
                result = storage.getValue(AppSettings4.dashboardBannerAntitheftSeen);
                storage.setValue(AppSettings4.dashboardBannerAntitheftSeen, 0);
                break;
            case ANTIPHISHING:
                result = storage.getValue(AppSettings4.dashboardBannerAntiphishingSeen);
                storage.setValue(AppSettings4.dashboardBannerAntiphishingSeen, 0);
                break;
            case PAYMENT_PROTECTION:
                result = storage.getValue(AppSettings4.dashboardBannerPaymentProtectionSeen);
                storage.setValue(AppSettings4.dashboardBannerPaymentProtectionSeen, 0);
                break;
            case CALL_FILTER:
                result = storage.getValue(AppSettings4.dashboardBannerCallFilterSeen);
                storage.setValue(AppSettings4.dashboardBannerCallFilterSeen, 0);
                break;
            case NETWORK_INSPECTOR:
                result = storage.getValue(AppSettings4.dashboardBannerNetworkInspectorSeen);
                storage.setValue(AppSettings4.dashboardBannerNetworkInspectorSeen, 0);
                break;
            case SECURITY_AUDIT:
                result = storage.getValue(AppSettings4.dashboardBannerSecurityAuditSeen);
                storage.setValue(AppSettings4.dashboardBannerSecurityAuditSeen, 0);
                break;
            default:
                break;
        }
        return result;
    }

    public void trackBannerClick() {
        // Covers a click that arrives before any dashboard display or swipe has chosen a banner.
        if (currentBanner == null || bannerPosition == null) {
            resetBanner();
        }
        storage.setValue(
                AppSettings4.dashboardBannerUpgradeClicks,
                storage.getValue(AppSettings4.dashboardBannerUpgradeClicks) + 1
        );
        // consumeShownCount runs while the event is built, so the counter is zeroed before the
        // event is sent.
        Analytics.newScreenEvent()
                .put("bannerDisplayedBeforeClick", consumeShownCount(currentBanner))
                .put("bannerPosition", bannerPosition)
                .put("bannerLayout", currentBanner.name())
                .send(DashboardPromoEvent.UPGRADE_BUTTON_PRESSED);
    }

    public final int getMaxIndex() {
        if (maxIndex == null) {
            loadMaxIndex();
        }
        return maxIndex;
    }

    public void loadMaxIndex() {
        // The stored count minus one; a count of 0 yields -1, and any count below 2 makes the
        // carousel empty.
        maxIndex = storage.getValue3(SettingsKeys2.freeUserDashboardDisplayCount) - 1;
    }

    public boolean isEmptyCarousel(boolean postDashboard) {
        // With true, this is true when the display count is below 2; with false, when it is below
        // 1.
        return postDashboard ? (getMaxIndex() < 1) : ((getMaxIndex() + 1) < 1);
    }

    public void onCarouselSwiped(final int position) {
        if (currentBanner == null || bannerPosition == null) {
            resetBanner();
        }
        // Sent before selectBanner, so it reports the banner and position being swiped away from.
        Analytics.newScreenEvent()
                .put("bannerPosition", bannerPosition)
                .put("bannerLayout", currentBanner.name())
                .send(DashboardPromoEvent.CAROUSEL_SWIPED);
        selectBanner(position);
        // The counter goes to the newly selected banner, not the one left behind.
        incrementShownCount(currentBanner);
    }

    public void onDashboardDisplayed() {
        Analytics.newScreenEvent()
                .send(DashboardPromoEvent.FREE_USER_DASHBOARD_DISPLAYED);
        // Selects slot 0 and counts it as shown, so every dashboard display adds one view.
        resetBanner();
        incrementShownCount(currentBanner);
    }
}
