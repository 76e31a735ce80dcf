package com.quanorix.ems2.nativeapi.common;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.quanorix.commoncore.common.entities.ScanModule;
import com.quanorix.nativeapi.framework.NativeController;

import unnamed.ActivityLogger;
import unnamed.HiltScreenComponent;
import unnamed.MainThreadScheduler;
import unnamed.MainThreadSchedulers;
import unnamed.AssetLoader;
import unnamed.ActionResult;
import unnamed.ModuleInfo;
import javax.inject.Provider;
import io.reactivex.rxjava3.core.Single;

/**
 * Queries the status of scan modules from the native layer.
 */
public class ModuleStatusRepository implements HiltScreenComponent {

    public final Provider<NativeController> nativeApiProvider;
    public final AssetLoader moduleIds;

    @Inject
    public ModuleStatusRepository(@NonNull Provider<NativeController> provider, @NonNull AssetLoader moduleIdStore) {
        nativeApiProvider = provider;
        moduleIds = moduleIdStore;
    }

    private ModuleInfo mapResult(ScanModule module, ActionResult result) {
        return buildStatus(module, result);
    }

    /**
     * @param scanModule see {@link ScanModule}
     * @return status of the specified module.
     */
    @NonNull
    @WorkerThread
    public ModuleInfo getModuleStatus(ScanModule scanModule) {
        return queryStatus(1002, scanModule);
    }

    /**
     * Builds module status based on base action response.
     *
     * @param scanModule see {@link ScanModule}
     * @param result base action result with info.
     * @return status of the specified module.
     */
    @NonNull
    public final ModuleInfo buildStatus(ScanModule scanModule, ActionResult result) {
        // EMPTY is returned on failure and is compared by identity in collectStatuses, so failures
        // must return this exact instance.
        ModuleInfo status = ModuleInfo.EMPTY;
        if (result.isSuccess()) {
            // Fields are read by numeric key from the native result; a missing key yields 0 or an
            // empty string rather than an error.
            status = new ModuleInfo(scanModule,
                    result.getResult().getInt(5, 0),
                    result.getResult().getInt(2, 0),
                    result.getResult().getInt(1, 0),
                    result.getResult().getInt(3, 0),
                    result.getResult().getString(4, ""));
        } else {
            ActivityLogger.get().with("module", scanModule.getValue()).with("errorCode", result.getCode()).log("${1591}");
        }
        return status;
    }

    /**
     * Gets cached status of the module.
     *
     * @param scanModule {@link ScanModule}
     * @return status of the specified module.
     */
    @NonNull
    @WorkerThread
    public ModuleInfo getCachedModuleStatus(ScanModule scanModule) {
        return queryStatus(1003, scanModule);
    }

    @WorkerThread
    public List<ModuleInfo> collectStatuses() {
        List<ModuleInfo> loaded = new ArrayList<>();
        for (Integer moduleId : moduleIds.getModuleIds()) {
            ScanModule module = ScanModule.fromValue(moduleId);
            // Ids that map to UNKNOWN are skipped without any native query.
            if (module != ScanModule.UNKNOWN) {
                // fall back to the non-cached query when the cached one has no valid status
                ModuleInfo status = getCachedModuleStatus(module);
                // A cached result is only kept when it is non-empty and reports status 0; anything
                // else triggers a fresh non-cached query.
                if (status == ModuleInfo.EMPTY || (status.getStatus() != 0)) {
                    status = getModuleStatus(module);
                }
                // Modules whose fresh query also fails or reports a nonzero status are left out,
                // so the list may be shorter than the stored id list or empty.
                if (status != ModuleInfo.EMPTY && status.getStatus() == 0) {
                    loaded.add(status);
                }
            }
        }
        return loaded;
    }

    @UiThread
    public Single<List<ModuleInfo>> observeStatuses() {
        // Collection runs on the background scheduler, and the result is delivered on the main
        // scheduler.
        return Single.fromCallable(this::collectStatuses)
                .subscribeOn(MainThreadScheduler.background())
                .observeOn(MainThreadSchedulers.getMainScheduler());
    }

    @NonNull
    @WorkerThread
    public final ModuleInfo queryStatus(int command, ScanModule scanModule) {
        NativeController nativeApi = nativeApiProvider.get();
        // blockingGet() blocks until the native reply is mapped, which is why callers are marked
        // as worker-thread only.
        return (ModuleInfo) nativeApi.newRequest()
                .putInt(0, scanModule.getValue())
                .send(command)
                .map(result -> mapResult(scanModule, result))
                .blockingGet();
    }
}
