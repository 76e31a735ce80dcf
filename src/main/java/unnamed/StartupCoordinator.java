package unnamed;

import java.util.Set;

import dagger.Lazy;

/**
 * Starts the event and state watchers of the application. Only the main (DEFAULT) process starts
 * them; the watcher sets are not built in any other process.
 */
public class StartupCoordinator {
    public final BootMode applicationProcess;
    public final Lazy<Set<EventWatcher>> eventWatchers;
    public final Lazy<Set<StateWatcher>> stateWatchers;

    public StartupCoordinator(BootMode applicationProcess, Lazy<Set<EventWatcher>> eventWatchers,
            Lazy<Set<StateWatcher>> stateWatchers) {
        this.applicationProcess = applicationProcess;
        this.eventWatchers = eventWatchers;
        this.stateWatchers = stateWatchers;
    }

    public void start() {
        if (applicationProcess != BootMode.DEFAULT) {
            return;
        }
        for (EventWatcher eventWatcher : eventWatchers.get()) {
            eventWatcher.start();
        }
        for (StateWatcher stateWatcher : stateWatchers.get()) {
            stateWatcher.start();
        }
    }
}
