package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)

public class ComponentRegistry3 {

    public static ComponentRegistry3 instance;

    public SettingsRepository settingsStore;

    public EventRepository eventStore;

    public NetworkRepository networkStore;

    public AlarmRepository alarmStore;

    /**
     * Uses the application context for every repository so none holds the passed context.
     */
    public ComponentRegistry3(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        Context appContext = context.getApplicationContext();
        settingsStore = new SettingsRepository(appContext, taskExecutor);
        eventStore = new EventRepository(appContext, taskExecutor);
        networkStore = new NetworkRepository(appContext, taskExecutor);
        alarmStore = new AlarmRepository(appContext, taskExecutor);
    }

    /**
     * Singleton to ensure that we only ever have one instance of the {@link ComponentRegistry3}.
     *
     * @param context      The {@link Context} to initialize the {@link ComponentRegistry3}
     * @param taskExecutor The task executor to reuse
     * @return Instance of the {@link ComponentRegistry3}
     */
    @NonNull
    public static synchronized ComponentRegistry3 getInstance(Context context, TaskExecutor taskExecutor) {
        // Later calls return the first instance, and their context and executor are ignored.
        if (instance == null) {
            instance = new ComponentRegistry3(context, taskExecutor);
        }
        return instance;
    }

    @NonNull
    public SettingsRepository getSettingsStore() {
        return settingsStore;
    }

    @NonNull
    public EventRepository getEventStore() {
        return eventStore;
    }

    @NonNull
    public NetworkRepository getNetworkStore() {
        return networkStore;
    }

    @NonNull
    public AlarmRepository getAlarmStore() {
        return alarmStore;
    }
}
