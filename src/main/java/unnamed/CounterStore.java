/*
 * Wraps a SettingsRepository to read and increase integer counters and to set boolean flags. Each
 * flag setter only writes true and there is no method that clears a flag. Every increment goes
 * through incrementCounter.
 */
package unnamed;

import androidx.annotation.NonNull;

import javax.inject.Inject;

public class CounterStore implements HiltScreenComponent {
    @NonNull
    public SettingsRepository store;

    @Inject
    public CounterStore(@NonNull SettingsRepository store) {
        this.store = store;
    }

    public void incrementWithX() {
        // Uses the same read-then-write path as the other counters, on the free-user dashboard
        // display count.
        incrementCounter(SettingsKeys2.freeUserDashboardDisplayCount);
    }

    public boolean isFlagC() {
        return store.getValue(CounterKeys.FLAG_C);
    }

    public void setFlagC() {
        store.setValue(CounterKeys.FLAG_C, true);
    }

    /**
     * Reads the current value through getValue3 and stores it plus one, so 4 becomes 5. The read
     * is unboxed into an int.
     */
    public final void incrementCounter(@NonNull ConfigSetting<Integer> counterKey) {
        final int i = store.getValue3(counterKey);
        store.setValue(counterKey, i + 1);
    }

    public int getCountA() {
        return store.getValue(CounterKeys.COUNT_A);
    }

    public void incrementCountA() {
        incrementCounter(CounterKeys.COUNT_A);
    }

    public int getCountB() {
        return store.getValue(CounterKeys.COUNT_B);
    }

    public void incrementCountB() {
        incrementCounter(CounterKeys.COUNT_B);
    }

    public boolean isFlagD() {
        return store.getValue(CounterKeys.FLAG_D);
    }

    public void setFlagD() {
        store.setValue(CounterKeys.FLAG_D, true);
    }
}
