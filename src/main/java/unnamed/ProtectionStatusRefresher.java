package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.core.periodic_refresh.PeriodicRefreshScheduler;
import com.quanorix.nativeapi.framework.NativeController;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the device's root state. It is checked when the refresher starts and again on every
 * periodic refresh; checkRooted answers from the last check.
 */
@Singleton
public class ProtectionStatusRefresher implements Startable {
    @NonNull
    public final SettingsRepository settings;
    @NonNull
    public final NativeController nativeController;
    @NonNull
    public final RootDetector rootDetector;
    @NonNull
    public final PeriodicRefreshScheduler refreshScheduler;
    public volatile Boolean rooted;

    @Inject
    public ProtectionStatusRefresher(@NonNull SettingsRepository settings, @NonNull NativeController nativeController,
                                     @NonNull RootDetector rootDetector, @NonNull PeriodicRefreshScheduler refreshScheduler) {
        this.settings = settings;
        this.nativeController = nativeController;
        this.rootDetector = rootDetector;
        this.refreshScheduler = refreshScheduler;
    }

    @Override
    public void start() {
        refresh();
        refreshScheduler.refreshEvents().subscribe(event -> refresh());
    }

    public final void refresh() {
        rooted = rootDetector.isDeviceRooted2();
    }

    /**
     * Checks at once when no check has run yet.
     */
    public boolean checkRooted() {
        if (rooted == null) {
            refresh();
        }
        return rooted;
    }
}
