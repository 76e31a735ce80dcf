package unnamed;

import androidx.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides persistence and access to counters.
 */
@Singleton
public class WelcomeSettings implements HiltScreenComponent {

    @NonNull
    public final SettingsRepository settings;

    @Inject
    public WelcomeSettings(@NonNull SettingsRepository settings) {
        this.settings = settings;
    }

    /**
     * Counter key to increase by next {@link #increment(CounterKey)}.
     */
    public enum CounterKey {
        ANTIVIRUS_PAGE(SettingsKeys2.numberOfManualDetectionModuleUpdate),
        NOTIFICATION(SettingsKeys2.notificationsDetectionModuleUpdatesCount);

        public final ConfigSetting<Integer> key;

        CounterKey(ConfigSetting<Integer> key) {
            this.key = key;
        }

        /**
         * Returns the raw type so it fits the settings getter and setter.
         */
        public static ConfigSetting getKey(CounterKey counterKey) {
            return counterKey.key;
        }
    }

    /**
     * @param key Counter identification key.
     *
     * @return Current counter value.
     */
    public int getCount(@NonNull CounterKey key) {
        // The cast unboxes the stored value, so a null stored value throws NullPointerException.
        return (Integer) settings.getValue3(CounterKey.getKey(key));
    }

    /**
     * Increase counter value identified by {@code key}.
     */
    public void increment(@NonNull CounterKey key) {
        // Stores the current value plus one, e.g. 4 becomes 5.
        settings.setValue(CounterKey.getKey(key), getCount(key) + 1);
    }
}
