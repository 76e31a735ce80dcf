/*
 * Keeps the current license state in memory, loads it lazily from a license file, maps it to a
 * LicensePlan and notifies listeners and an observable when it changes. getState triggers loading
 * on first use, and updateState swaps the state through setStateAndSync, which also records the
 * plan name in CacheStore, before fanning out callbacks. Replacing a license reads the current
 * file asynchronously, backs up a premium file, moves the new file into place and flags a pending
 * migration in settings. That flag then lets setStateAndSync substitute the free state when the
 * environment allows it.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import androidx.annotation.NonNull;

import java.io.File;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public class LicenseStateManager extends BaseService implements KeepAwakeTarget, LicenseEventListener {
    public Environment environment;
    public LicenseInfo state;
    public ResultCallback5 stateListener;
    public BillingCallback billingListener;
    public ExpiryCallback expiryListener;
    /**
     * A BehaviorSubject replays the latest emitted state to new subscribers; only updateState
     * emits into it.
     */
    public BehaviorSubject<LicenseInfo> stateSubject = BehaviorSubject.create();
    public String filePath;
    public String backupPath;

    public LicenseStateManager(@NonNull final Environment environment) {
        this.environment = environment;
        initPaths();
    }

    /**
     * True only for ACTIVE and EXTENDED_PERIOD; every other status counts as inactive.
     */
    public static boolean isActiveOrExtended(final LicenseInfo state) {
        return state.getStatus() == LicenseInfo.Status.ACTIVE || state.getStatus() == LicenseInfo.Status.EXTENDED_PERIOD;
    }

    // Does nothing by default.
    public void onStateUpdated(final LicenseInfo state) {

    }

    public void initPaths() {
        // Both files live in the environment's base directory, and the backup uses one fixed name,
        // so only one backup is kept.
        setFilePath(environment.getBaseDirectory() + File.separator + environment.getFileName());
        setBackupPath(environment.getBaseDirectory() + File.separator + "sysengine_backup.dat");
    }

    /**
     * Renewable means a valid state with a known plan that is lifetime, not active or extended, or
     * already past its expiry time by the clock.
     */
    public boolean isRenewable(final LicenseInfo state) {
        return state.isValid()
                && hasKnownLicense(state)
                && (state.isLifetime() || !isActiveOrExtended(state) || state.getExpiryTime() < getClock().getTimestamp());
    }

    public boolean hasKnownLicense(final LicenseInfo state) {
        return getLicenseType(state) != LicensePlan.UNDEFINED;
    }

    @Override
    public void checkState() {
        // getState may load the state first; an empty state is left alone rather than re-applied.
        if (!getState().isEmpty()) {
            updateState(getState());
        }
    }

    @Override
    public boolean isFeatureEnabled() {
        return getSettings().getItem(ConfigurationKey.FEATURE_ENABLED);
    }

    @Override
    public void setFeatureEnabled(final boolean featureEnabled) {
        getSettings().setItem(ConfigurationKey.FEATURE_ENABLED, featureEnabled);
    }

    @Override
    public Observable<LicenseInfo> getStateObservable() {
        return stateSubject;
    }

    @Override
    public void setBillingListener(final BillingCallback listener) {
        this.billingListener = listener;
    }

    @Override
    public void setExpiryListener(final ExpiryCallback callback) {
        this.expiryListener = callback;
    }

    public final void backupFile() {
        FileUtils.copyFile(getFilePath(), getBackupPath());
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(final String filePath) {
        this.filePath = filePath;
    }

    public final String getBackupPath() {
        return backupPath;
    }

    public final void setBackupPath(final String backupPath) {
        this.backupPath = backupPath;
    }

    public void setStateAndSync(final LicenseInfo state) {
        // While a migration is pending and the environment allows a free fallback, any state that
        // is not only activatable is replaced by the FREE constant.
        if (!isOnlyActivatable(state) && isPendingMigration() && getEnvironment().hasFreeFallback()) {
            this.state = LicenseInfo.FREE;
        } else {
            this.state = state;
        }
        final LicensePlan plan = getLicenseType(getState());
        // Writes the plan name only when it differs from the stored one, so repeated updates with
        // the same plan leave the cache untouched.
        if (!getComponent(CacheStore.class).getItem(SettingKeys2.CURRENT_FEATURE_SET).equals(plan.name())) {
            getComponent(CacheStore.class).setItem(SettingKeys2.CURRENT_FEATURE_SET, plan.name());
        }
    }

    public final CacheStore getSettings() {
        return getComponent(CacheStore.class);
    }

    @Override
    public LicenseInfo getState() {
        // On the first call the state is read from the file; loadStateFromFile sets PENDING before
        // its async read so later calls do not start a second load.
        if (state == null) {
            loadState();
        }
        return state;
    }

    public LicensePlan getLicenseType(final LicenseInfo state) {
        LicensePlan result = LicensePlan.UNDEFINED;
        // A plan id of zero yields UNDEFINED unless the state is the FREE constant itself.
        if (state.getPlanId() != 0) {
            if (state.getPlanId() == getEnvironment().getPlanId(LicensePlan.PREMIUM)) {
                result = LicensePlan.PREMIUM;
            } else if (state.getPlanId() == getEnvironment().getPlanId(LicensePlan.FREE)) {
                result = LicensePlan.FREE;
            } else if (environment.isPremiumAvailable()) {
                // An unmatched non-zero id counts as PREMIUM when premium is available: id 7
                // matching neither configured id gives PREMIUM, otherwise UNDEFINED.
                result = LicensePlan.PREMIUM;
            }
        }
        // This reference check on the FREE constant overrides everything above.
        if (state == LicenseInfo.FREE) {
            result = LicensePlan.FREE;
        }
        return result;
    }

    @Override
    public LicensePlan getCurrentLicenseType() {
        return getLicenseType(getState());
    }

    public final void loadState() {
        final String filePath = getFilePath();
        final LicenseInfo value = getComponent(StateRepository.class).read(filePath);
        // The synchronous read is used unless it yields NONE for a file that exists; only then
        // does loading fall back to the asynchronous read.
        if (LicenseInfo.NONE != value || !FileUtils.fileExists(filePath)) {
            // Watches the file for deletion so onDeleteResult can re-read the state later.
            getComponent(StateRepository.class).observeDelete(filePath, this::onDeleteResult);
            setStateAndSync(value);
        } else {
            loadStateFromFile(filePath);
        }
    }

    public final void loadStateFromFile(final String filePath) {
        state = LicenseInfo.PENDING;
        getComponent(StateRepository.class).readAsync(filePath, this::applyAndNotify);
    }

    public final void onDeleteResult(final Boolean deleted) {
        // When the delete did not happen and a real state is in memory, the file is re-read and
        // its content applied.
        if (!deleted && getState() != LicenseInfo.NONE) {
            refreshState(true);
        }
    }

    private void applyAndNotify(final LicenseInfo licenseInfo) {
        updateState(licenseInfo);
        onStateUpdated(licenseInfo);
    }

    @Override
    public boolean replaceLicense(final String licenseFilePath, final LicenseInfo results) {
        // A license counts as processed when it is not NONE and maps to a known plan; the file is
        // replaced only if it also differs from the current state, but true is returned either
        // way.
        final boolean processed = LicenseInfo.NONE != results && getLicenseType(results) != LicensePlan.UNDEFINED;
        if (processed && !getState().equals(results)) {
            replaceFileAndApply(results, licenseFilePath);
        }
        return processed;
    }

    public final void refreshState(final boolean deleted) {
        // The flag only decides whether the freshly read state is applied; with false the read
        // result is discarded.
        getComponent(StateRepository.class).readAsync(getFilePath(), licenseInfo -> applyIfEnabled(deleted, licenseInfo));
    }

    private void applyIfEnabled(final boolean deleted, final LicenseInfo licenseInfo) {
        if (deleted) {
            updateState(licenseInfo);
        }
    }

    public void replaceFileAndApply(final LicenseInfo state, final String backupFilePath) {
        // The path parameter holds the new license file, which restoreFromBackup moves over the
        // main file once the current file has been read.
        getComponent(StateRepository.class).readAsync(getFilePath(), currentState -> restoreFromBackup(backupFilePath, state, currentState));
    }

    private void restoreFromBackup(final String backupFilePath, final LicenseInfo state, final LicenseInfo currentState) {
        // A premium file about to be replaced is copied to the backup path first, and its expiry
        // is offered as the start time.
        if (getLicenseType(currentState) == LicensePlan.PREMIUM) {
            backupFile();
            setStartTime(currentState.getExpiryTime());
        }
        File backupFile = new File(backupFilePath);
        backupFile.renameTo(new File(getFilePath()));
        // Set before updateState so setStateAndSync already sees the pending migration when
        // choosing the state to store.
        setPendingMigration(true);
        updateState(state);
        refreshState(false);
    }

    public void updateState(final LicenseInfo state) {
        // The previous state is captured before the swap so plan and equality changes can be
        // detected; getState may itself load the state here.
        final LicenseInfo oldState = getState();
        setStateAndSync(state);
        final LicenseInfo currentState = getState();
        // The state listener hears only plan changes, such as FREE to PREMIUM, not changes within
        // the same plan.
        if (stateListener != null && !getLicenseType(oldState).equals(getLicenseType(currentState))) {
            stateListener.onResult(getCurrentLicenseType());
        }
        // The subject receives the new state only when a billing listener is set and the state
        // differs; otherwise the expiry listener, if any, is called, even when nothing changed.
        if (billingListener != null && !oldState.equals(currentState)) {
            billingListener.onBillingChanged();
            stateSubject.onNext(currentState);
        } else if (expiryListener != null) {
            expiryListener.onExpiryChanged();
        }
    }

    @Override
    public boolean canRenew() {
        return isRenewable(getState());
    }

    @Override
    public boolean isExpiring() {
        return isExpiringSoon(getState());
    }

    @Override
    public void setStateListener(final ResultCallback5 stateListener) {
        this.stateListener = stateListener;
    }

    public boolean isPendingMigration() {
        return getSettings().getItem(ConfigurationKey.PENDING_MIGRATION);
    }

    public final void setPendingMigration(final boolean pendingMigration) {
        getSettings().setItem(ConfigurationKey.PENDING_MIGRATION, pendingMigration);
    }

    @Override
    public boolean hasLicense() {
        return getLicenseType(getState()) != LicensePlan.UNDEFINED;
    }

    @Override
    public boolean hasValidPremiumQuota() {
        return isPremiumQuotaValid(getState());
    }

    public final boolean isPremiumQuotaValid(final LicenseInfo state) {
        // A limit of zero is accepted; a non-zero limit must equal the remote premium limit for
        // that tier.
        return getLicenseType(state) == LicensePlan.PREMIUM &&
                (state.getPrimaryLimit() == 0 || RemoteConfig.getInstance().getLimitForTier(LicensePlan.PREMIUM) == state.getPrimaryLimit()) &&
                (state.getSecondaryLimit() == 0 || RemoteConfig.getInstance().getSecondaryLimitForTier(LicensePlan.PREMIUM) == state.getSecondaryLimit());
    }

    @Override
    public long getTrialDays() {
        return getEnvironment().getTrialDuration();
    }

    @Override
    public long getPeriod() {
        return getEnvironment().getGracePeriod();
    }

    public boolean canActivate(final LicenseInfo state) {
        // Both keys must be non-blank, and the premium quota is checked only when the environment
        // requires it.
        return state.isValid()
                && hasKnownLicense(state)
                && (!environment.requiresPremiumCheck() || isPremiumQuotaValid(state))
                && !StringUtils.isBlank(state.getDeviceKey())
                && !StringUtils.isBlank(state.getLicenseKey());
    }

    @Override
    public boolean isMigrationSupported() {
        return false;
    }

    public final boolean isExpiringSoon(final ExpiryInfo expiryInfo) {

        // Trial days converted to milliseconds: 3 days gives 259,200,000 ms.
        final long trialPeriod = getTrialDays() * 86400000L;

        final long timeLeft = expiryInfo.getExpiryTime() - getClock().getTimestamp();

        // Already expired states, where timeLeft is zero or less, are not expiring; with 3 trial
        // days, 1 day left returns true and 4 days left returns false.
        return timeLeft > 0 && timeLeft <= trialPeriod;
    }

    public final LegacyTimestampProvider getClock() {
        return getComponent(LegacyTimestampProvider.class);
    }

    @Override
    public boolean isOnlyActivatable(final LicenseInfo state) {
        // True for states that meet the activation checks but not the renewal conditions.
        return canActivate(state) && !isRenewable(state);
    }

    @Override
    public void setStartTime(final long startTime) {
        // The start time only moves forward and only to a moment in the past: with 100 stored and
        // the clock at 1000, 500 is saved but 1500 is ignored.
        if (getStartTime() < startTime && startTime < getClock().getTimestamp()) {
            getSettings().setItem(ConfigurationKey.START_TIME, startTime);
        }
    }

    @Override
    public long getStartTime() {
        return getSettings().getItem(ConfigurationKey.START_TIME);
    }

    @Override
    public Environment getEnvironment() {
        return environment;
    }

    @Override
    public void deleteLicenseFile() {
        final File file = new File(getFilePath());
        // Nothing happens if the file is absent; otherwise, after deleting it, the state falls
        // back to FREE or NONE depending on the environment.
        if (file.exists()) {
            file.delete();
            updateState(getEnvironment().hasFreeFallback() ? LicenseInfo.FREE : LicenseInfo.NONE);
        }
    }
}
