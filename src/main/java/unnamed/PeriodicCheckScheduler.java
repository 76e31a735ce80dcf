/*
 * Records the last successful protection check and re-runs the check on a repeating timer. On
 * start it registers a push listener, runs a check if one is due while push handling is
 * registered, and observes the protected flag. Push events and timer ticks run performCheck
 * directly. A check counts only when the device is protected: it resets a setting, stores the
 * current time and schedules the next tick. Turning protection off cancels the timer.
 */
package unnamed;

import androidx.lifecycle.Observer;

/**
 * Schedules the periodic protection check.
 */
public class PeriodicCheckScheduler extends BaseComponent2 {

  /**
   * Listeners are kept in fields so the same instances can be removed later: the observer in
   * onStop and the timer callback in unregisterTimer.
   */
  public MessageSource.MessageListener resultListener = ts -> onTsEvent(ts);
  public Observer<Boolean> preferenceListener = enabled -> onEnabledChanged(enabled);
  public Callback2 timerCallback = () -> onTimerTick();

  private void onTsEvent(ActivationSpec ts) {
    performCheck();
  }

  private void onTimerTick() {
    performCheck();
  }

  public final void unregisterTimer() {
    ServiceRegistry.getService(ExternalModule.class).cancelAction(timerCallback);
  }

  /**
   * @return Check interval in milliseconds: one day when Google Play is available, otherwise twenty minutes
   */
  public final int getIntervalMillis() {
    int interval;
    if (FeatureGate.isGooglePlayAvailable()) {
      interval = 86400000;
    } else {
      interval = 1200000;
    }
    return interval;
  }

  public final void onEnabledChanged(boolean enabled) {
    if (enabled) {
      performCheckIfDue();
    } else {
      unregisterTimer();
    }
  }

  /**
   * When the device is not protected, nothing is stored and no timer is scheduled, so the timer
   * chain pauses until the next push event or enable change.
   */
  public final void performCheck() {
    final ProtectionStatusProvider2 protectionStatusProvider = resolveComponent(ProtectionStatusProvider2.class);
    if (protectionStatusProvider.isProtected()) {
      findComponent(PersistentSettings.class).resetSetting(SettingKeys3.firstSetting);
      findComponent(CacheStore.class).setItem(FeatureId.LAST_CHECK_TIME, DateUtils2.getCurrentTimeMillis());
      scheduleTimer();
    }
  }

  public final boolean isCheckDue() {
    // Example: a last check at 1,000,000 with the twenty-minute interval gives a due time of
    // 2,200,000, and the check is due only once the timestamp is strictly later.
    long due = findComponent(CacheStore.class).getItem(FeatureId.LAST_CHECK_TIME) + getIntervalMillis();
    return due < findComponent(LegacyTimestampProvider.class).getTimestamp();
  }

  public final void scheduleTimer() {
    ExternalModule externalModule = ServiceRegistry.getService(ExternalModule.class);
    // Schedules the same timerCallback instance that unregisterTimer cancels, tagged with this
    // class for the scheduled action.
    externalModule.scheduleAction(timerCallback, getIntervalMillis(), 2, ErrorMessages.tagFor(PeriodicCheckScheduler.class, "PO"));
  }

  public final void performCheckIfDue() {
    if (isCheckDue()) {
      performCheck();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registration happens before the isRegistered test, so a due check runs at start only when
    // push handling reports being registered.
    PushMessageHandler.register(ActivationSpec.Kind.EMPTY, resultListener);
    if (PushMessageHandler.isRegistered()) {
      performCheckIfDue();
    }
    // observeForever has no lifecycle owner, so the matching removeObserver in onStop is what
    // stops these callbacks.
    resolveComponent(ProtectionStatusProvider2.class).getProtectedLiveData().observeForever(preferenceListener);
  }

  @Override
  public void onStop() {
    super.onStop();
    resolveComponent(ProtectionStatusProvider2.class).getProtectedLiveData().removeObserver(preferenceListener);
  }
}
