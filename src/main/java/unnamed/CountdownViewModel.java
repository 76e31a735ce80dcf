package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Counts down one minute from the moment the timer is started and stores the warning state
 * once the time has run out.
 */
public class CountdownViewModel extends BaseComponentActivity {

    private MutableLiveValue<Long> remainingMillis = new MutableLiveValue<>();

    private long elapsedBase;

    private Timer timer = new Timer(new Callback2() {
        @Override public void invoke() {
            // Example: started at 10000, now 45000 gives 10000 + 60000 - 45000 = 25000 ms left.
            final long remaining = elapsedBase + 60000 - getElapsed();
            remainingMillis.postValue(remaining);
            // At zero or below, warning state 3 is stored and ticking stops; earlier ticks only
            // post the time.
            if (remaining <= 0) {
                getComponent(ApkScanTask.class).putInt(EventKeys.warningState, 3);
                timer.stop();
            }
        }
    }, 1000);

    public long getElapsed() {
        return getComponent(LegacyTimestampProvider.class).getTimestamp();
    }

    /**
     * The remaining milliseconds. Updated on every tick of the {@link Timer}.
     */
    public LiveData<Long> observeRemaining() {
        return remainingMillis;
    }

    /**
     * Records the start time and starts this ViewModel's timer.
     */
    public void startTimer() {
        // The base must be set before start so the first tick does not count from 0.
        elapsedBase = getComponent(LegacyTimestampProvider.class).getTimestamp();
        timer.start();
    }

    /**
     * Stops the ViewModel's timer.
     */
    public void stopTimer() {
        timer.stop();
    }

    public void showWarning() {
        getComponent(ApkScanTask.class).putInt(EventKeys.warningState, 2);
    }

    public void hideWarning() {
        getComponent(ApkScanTask.class).trigger(EventKeys.warningDismissed);
    }

    /**
     * Stops the timer before the ViewModel is cleared.
     */
    @Override public void onCleared() {
        timer.stop();
        super.onCleared();
    }

}
