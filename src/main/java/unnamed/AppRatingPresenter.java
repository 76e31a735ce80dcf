/*
 * Decides whether, and which, app-rating prompt to show, and records each prompt that was shown.
 * onStart migrates old counters, loads the cached rating config, then subscribes to remote config
 * updates that store and reparse it. getRatingDialogType combines that config with the stored
 * counters, the shared last-prompt timestamp and the device country. The native and custom prompts
 * keep separate repeat counters but share one timestamp, so a prompt of either kind restarts the
 * wait for both. Everything that reads ratingConfig depends on onStart having run first.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public class AppRatingPresenter extends BaseComponent2 implements LegacyWizardStep {

    /**
     * Parsed rating config, set from the cached JSON in onStart and replaced on every remote
     * config emission.
     */
    public NetworkConfig ratingConfig;

    public final CacheStore getSettings() {
        return getComponent(CacheStore.class);
    }

    public final boolean isRatingEnabled() {
        // Rating is considered only once the startup wizard is done and a last on-demand scan time
        // has been stored.
        return getSettings().getItem(SettingKeys2.STARTUP_WIZARD_COMPLETED) && getSettings().containsKey(AntivirusSettings.lastOnDemandScanTime);
    }

    /**
     * Returns membership when inverted is true and non-membership otherwise; for example, country
     * "FR" with inverted false and list {"DE"} gives true.
     */
    public final boolean matchesList(String countryCode, boolean inverted, Set<String> list) {
        if (inverted){
            return list.contains(countryCode);
        }else{
            return !list.contains(countryCode);
        }
    }

    public final long daysToMillis(int hours) {
        // Multiplies by 86,400,000 ms per day, so an argument of 3 yields 259,200,000; the cast to
        // long before multiplying keeps large arguments from overflowing int.
        return (long) hours * 1000 * 60 * 60 * 24;
    }

    public final boolean isIntervalElapsed(int initialDaysDelay, int initialReIntervalHours, int repeat, long lastRatingTimeStamp) {
        LegacyTimestampProvider clock = getComponent(LegacyTimestampProvider.class);

        long now = clock.getTimestamp();
        long installDate = getSettings().getItem(SettingKeys2.INSTALL_DATE);

        // On the first round (repeat 0) the wait runs from the install date by a number of days;
        // on later rounds the second argument is added as given to the last prompt timestamp.
        return repeat == 0 ? now > (installDate + daysToMillis(initialDaysDelay)) : now > lastRatingTimeStamp + initialReIntervalHours;
    }

    public boolean isConfigEnabled() {
        return ratingConfig.isSecureOnly();
    }

    private void loadRatingConfig(RemoteConfigWrapper config) throws Throwable {
        // The raw JSON is stored before parsing so the next onStart can rebuild ratingConfig
        // without waiting for remote config.
        String json = config.getString("app_rating_config");
        getSettings().setItem(AppSettings.appRatingConfiguration, json);

        ratingConfig = RedirectConfigParser.parseRedirectConfig(json);
    }

    public void openProductRating() {
        String packageName = getDependency(DeviceInfo2.class).getPackageName();
        // Fills the {product_package} placeholder of the resolved link with this app's package
        // name.
        String link = getComponent(ComponentHolder3.class).resolve(LinkSettings.localeCode).replace("{product_package}", packageName);
        IntentLauncher.openUrl(link);
    }

    public void incrementCustomCount() {
        int currentRepeat = getSettings().getItem(SettingKeys2.GP_STORE_RATING_REPEAT);
        getSettings().setItem(SettingKeys2.GP_STORE_RATING_REPEAT, currentRepeat + 1);

        long now = getComponent(LegacyTimestampProvider.class).getTimestamp();
        // Both increment methods write this one shared timestamp, which isIntervalElapsed measures
        // from for either prompt type.
        getSettings().setItem(SettingKeys2.GP_STORE_RATING_TIMESTAMP, now);
    }

    public void incrementNativeCount() {
        int currentRepeat = getSettings().getItem(SettingKeys2.NATIVE_GP_STORE_RATING_REPEAT);
        getSettings().setItem(SettingKeys2.NATIVE_GP_STORE_RATING_REPEAT, currentRepeat + 1);

        long now = getComponent(LegacyTimestampProvider.class).getTimestamp();
        getSettings().setItem(SettingKeys2.GP_STORE_RATING_TIMESTAMP, now);
    }

    public void setCustomShown() {
        getSettings().setItem(SettingKeys2.GP_STORE_RATING_GIVEN, true);
    }

    public int getLaunchThreshold() {
        return ratingConfig.getBatchSize();
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return AppRatingPresenter.class;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Migration runs before anything reads the new repeat counter.
        migrateLegacyCounters();
        // Parses the last stored config so ratingConfig is usable before the first remote emission
        // arrives.
        ratingConfig = RedirectConfigParser.parseRedirectConfig(getSettings().getItem(AppSettings.appRatingConfiguration));
        getFactory(EventSource.class)
                .getConfigSubject()
                .subscribe(this::loadRatingConfig);
    }

    @VisibleForTesting
    public void migrateLegacyCounters() {
        int legacyRepeat = getSettings().getItem(SettingKeys2.APP_STORE_RATING_STATUS);

        // Migration happens only while a legacy count exists and the new repeat counter is still
        // 0, so it runs once.
        if (legacyRepeat > 0 && (int) getSettings().getItem(SettingKeys2.GP_STORE_RATING_REPEAT) == 0) {

            // Legacy counts 1 to 3 copy over unchanged; 4 becomes one repeat with the rating
            // marked given; counts above 4 leave the repeat counter as is.
            if (legacyRepeat < 4) {
                getSettings().setItem(SettingKeys2.GP_STORE_RATING_REPEAT, legacyRepeat);
            } else if (legacyRepeat == 4) {
                getSettings().setItem(SettingKeys2.GP_STORE_RATING_REPEAT, 1);
                getSettings().setItem(SettingKeys2.GP_STORE_RATING_GIVEN, true);
            }

            long legacyRatingTime = getSettings().getItem(SettingKeys2.APP_STORE_RATING_TIME);

            // 14 days is 1,209,600,000 ms; a legacy time above that is stored 14 days earlier, so
            // 2,000,000,000 becomes 790,400,000, while smaller times leave the timestamp
            // untouched.
            if (legacyRatingTime > TimeUnit.SECONDS.toMillis(14 * 24 * 60 * 60)) {
                getSettings().setItem(SettingKeys2.GP_STORE_RATING_TIMESTAMP, legacyRatingTime - TimeUnit.SECONDS.toMillis(14 * 24 * 60 * 60));
            }
        }
    }

    public SourceType getRatingDialogType() {
        if (!isRatingEnabled()) {
            return SourceType.NONE;
        }

        String deviceRegion = getFactory(CountryCodeProvider.class).getCountryCode();
        long lastRatingTimestamp = getSettings().getItem(SettingKeys2.GP_STORE_RATING_TIMESTAMP);

        // Countries selected by the excluded-regions check take the native path and never reach
        // the custom prompt.
        if (matchesList(deviceRegion, ratingConfig.isCacheEnabled(), ratingConfig.getExcludedRegions())) {
            int repeat = getSettings().getItem(SettingKeys2.NATIVE_GP_STORE_RATING_REPEAT);

            // Native prompts stop once their own repeat counter reaches the config threshold.
            boolean check = repeat < ratingConfig.getThreshold();

            if (check && isIntervalElapsed(ratingConfig.getInitialDelay(), ratingConfig.getMaxDelay(), repeat, lastRatingTimestamp)) {
                return SourceType.NATIVE;
            }

            return SourceType.NONE;
        } else {
            if (matchesList(deviceRegion, ratingConfig.isCustomEnabled(), ratingConfig.getRegions())) {
                boolean manualRatingGiven = getSettings().getItem(SettingKeys2.GP_STORE_RATING_GIVEN);
                int repeat = getSettings().getItem(SettingKeys2.GP_STORE_RATING_REPEAT);

                // A custom prompt already marked as given, or already shown maxAttempts times, is
                // never shown again.
                if ((manualRatingGiven) || (repeat >= ratingConfig.getMaxAttempts())) {
                    return SourceType.NONE;
                } else {
                    // The custom path uses its own pair of delays from the config.
                    if (isIntervalElapsed(ratingConfig.getConnectTimeout(), ratingConfig.getReadTimeout(), repeat, lastRatingTimestamp)) {
                        return SourceType.CUSTOM;
                    } else {
                        return SourceType.NONE;
                    }
                }
            }
        }

        // Countries matched by neither check get no prompt.
        return SourceType.NONE;
    }
}
