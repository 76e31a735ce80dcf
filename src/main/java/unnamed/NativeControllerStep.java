package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.nativeapi.framework.NativeController;

import javax.inject.Provider;

/**
 * Start-up step that brings up the native controller. It runs after the native library is
 * loaded, so the controller is created here, on the worker thread, and not on first use.
 */
public class NativeControllerStep implements BackgroundCondition {

    @NonNull
    public final Provider<NativeController> controllerProvider;

    @NonNull
    public final StoragePaths storagePaths;

    public NativeControllerStep(@NonNull Provider<NativeController> controllerProvider, @NonNull StoragePaths storagePaths) {
        this.controllerProvider = controllerProvider;
        this.storagePaths = storagePaths;
    }

    @Override
    public boolean isConditionMet() {
        // The controller takes its environment params (storage paths included) from its
        // property source; the steps after this one talk to the engine through it.
        return controllerProvider.get() != null;
    }
}
