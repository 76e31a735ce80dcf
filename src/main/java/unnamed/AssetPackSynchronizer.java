/*
 * Starts a background sync of active asset packs whenever auto-sync is switched on.
 * setAutoSyncEnabled stores the new flag and calls syncActivePacks only when the flag changes from
 * off to on. syncActivePacks posts work to an executor from executorProvider. That work asks the
 * pack-state service to sync the packs reported by packManager, then passes success to
 * SyncedPacksListener or logs the failure, using executors from the same provider.
 */
package unnamed;

import javax.inject.Provider;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AssetPackSynchronizer {
    public static final TagLogger LOGGER = new TagLogger("AssetPackManager");
    public final com.google.android.play.core.assetpacks.d packManager;
    public final Provider<FileTransferService> packStateProvider;
    public final AutoSyncSettings autoSyncPrefs;
    public final Provider<Executor> executorProvider;

    public AssetPackSynchronizer(com.google.android.play.core.assetpacks.d manager, Provider<FileTransferService> packStateProvider, AutoSyncSettings appLicensePrefs, SessionHandler handler, IndexedTarget indexedTarget, ProbabilityTable distribution, LicensePrefs licensePrefs, Provider<Executor> executorProvider) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        packManager = manager;
        this.packStateProvider = packStateProvider;
        autoSyncPrefs = appLicensePrefs;
        this.executorProvider = executorProvider;
    }

    public final void setAutoSyncEnabled(boolean enabled) {
        // The old value is read before the new one is stored, so a repeated enable call does not
        // start a second sync.
        boolean wasEnabled = autoSyncPrefs.isEnabled();
        autoSyncPrefs.setEnabled(enabled);
        if (enabled && !wasEnabled) {
            syncActivePacks();
        }
    }

    public final void syncActivePacks() {
        executorProvider.get().execute(() -> {
            PendingTask activePacks = packStateProvider.get().requestSync(packManager.l());
            activePacks.onSuccess(executorProvider.get(), SyncedPacksListener.of(packManager))
                    .onFailure(executorProvider.get(), e -> LOGGER.error(String.format("Could not sync active asset packs. %s", e)));
        });
    }
}
