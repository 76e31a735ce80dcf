/*
 * Tracks whether a feature is switched on in a stored boolean setting and caches the last status
 * that a subclass computes. setEnabledSetting writes the setting and calls onEnabled or
 * onDisabled. refreshStatus recomputes the status only while the feature is enabled and records
 * whether its activity flipped. reset returns to an inactive status marked as changed.
 */
package unnamed;

public abstract class FeatureToggleState {
    public boolean changed;
    public ConfigSetting<Boolean> setting;
    public ToggleStatus status;

    public FeatureToggleState(ConfigSetting<Boolean> enabledState) {
        // Starts as changed, so the first check reports a change before any status exists.
        changed = true;
        setting = enabledState;
    }

    public abstract ToggleStatus computeStatus();

    public ToggleStatus getStatus() {
        return status;
    }

    public final boolean isEnabledSetting() {
        return ItemStoreUtils.get(setting) && isAvailable();
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isStatusActive() {
        if (isEnabledSetting()) {
            ToggleStatus toggleStatus = status;
            if (toggleStatus != null && toggleStatus.isActive()) {
                return true;
            }
        }
        return false;
    }

    public abstract void onDisabled();

    public abstract void onEnabled();

    public ToggleStatus refreshStatus() {
        // When the refresh is skipped, callers get a fresh inactive status while the cached status
        // and the changed flag stay as they were.
        ToggleStatus newStatus = new FeatureState(false);
        if (shouldRefresh()) {
            newStatus = computeStatus();
            ToggleStatus toggleStatus = status;
            // Changed is true on the first refresh or when activity flips, for example from active
            // to inactive. Going from active to active leaves it false.
            changed = toggleStatus == null || toggleStatus.isActive() != newStatus.isActive();
            ServiceLocator2.get(FileUtils2.class).getStoredTimestamp();
            status = newStatus;
        }
        return newStatus;
    }

    public void reset() {
        status = new FeatureState(false);
        changed = true;
    }

    public boolean shouldRefresh() {
        return isEnabledSetting();
    }

    public void setEnabledSetting(boolean isEnabled) {
        ItemStoreUtils.set(setting, isEnabled);
        // updateState reads the value just stored, so onEnabled or onDisabled acts on the new
        // setting. Disabling then also clears the cached status.
        updateState();
        if (!isEnabled) {
            reset();
        }
    }

    public boolean isAvailable() {
        return true;
    }

    public void updateState() {
        if (isEnabledSetting()) {
            onEnabled();
        } else {
            onDisabled();
        }
    }
}
