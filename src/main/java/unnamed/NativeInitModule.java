/*
 * Hilt module in the singleton component that provides the native library name and the list of
 * native initialization steps. The list keeps the order in which the steps are added: lock
 * cleanup, the logging callback and controller setup, then module loads mixed with check steps,
 * ending with the router-checker and home-net modules.
 */
package unnamed;

import javax.inject.Provider;
import com.quanorix.commoncore.common.entities.ScanModule;
import com.quanorix.nativeapi.framework.NativeController;
import com.quanorix.nativeapi.hilt.qualifiers.NativeInitSteps;
import com.quanorix.nativeapi.hilt.qualifiers.NativeLibraryName;

import dagger.Provides;
import dagger.hilt.InstallIn;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@dagger.Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public class NativeInitModule {
    @NativeLibraryName
    @Provides
    public String provideLibraryName() {
        return "ess";
    }

    @Provides
    @NativeInitSteps
    public List<BackgroundCondition> provideNativeInitSteps(final StoragePaths storagePaths, final Provider<NativeController> entry, final ModuleDownloader moduleUpdater, final NativeLogCallback routePermissionProvider) {
        // An anonymous ArrayList subclass filled by an instance initializer. Because the method is
        // unscoped, each provision builds a new list with new step objects.
        return new ArrayList<BackgroundCondition>() {
            {
                this.add(new UpdaterLockCleanup(new File(storagePaths.getFilesPath())));
                this.add(new DelegatingCondition(routePermissionProvider));
                this.add(new NativeControllerStep(entry, storagePaths));
                this.add(new NetworkApiInitializer());
                this.add(new ModuleLoadStep(ScanModule.LOADER, moduleUpdater));
                this.add(new ModuleLoadStep(ScanModule.UTILS, moduleUpdater));
                // IRIS is the only module built through the static create method instead of the
                // constructor.
                this.add(ModuleLoadStep.create(ScanModule.IRIS, moduleUpdater));
                this.add(new NativeSecurityCheck());
                this.add(new ModuleLoadStep(ScanModule.PERSEUS, moduleUpdater));
                this.add(new ModuleLoadStep(ScanModule.SCANNER, moduleUpdater));
                this.add(new ModuleLoadStep(ScanModule.UNPACKER, moduleUpdater));
                this.add(new ModuleLoadStep(ScanModule.CHARON, moduleUpdater));
                this.add(new SupportChecker());
                this.add(new ModuleLoadStep(ScanModule.ROUTER_CHECKER, moduleUpdater));
                this.add(new ModuleLoadStep(ScanModule.HOME_NET, moduleUpdater));
            }
        };
    }
}
