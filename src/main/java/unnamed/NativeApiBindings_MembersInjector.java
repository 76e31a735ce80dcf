package unnamed;

import dagger.Lazy;
import com.quanorix.ems2.nativeapi.common.ModuleStatusRepository;
import com.quanorix.nativeapi.framework.NativeController;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Generated field injectors that assign providers straight into the target's fields.
 */
@DaggerGenerated
public final class NativeApiBindings_MembersInjector {

    /**
     * The signature string must match the target field's fully qualified name.
     */
    @InjectedFieldSignature("unnamed.NativeApiBindings.frameworkBinding")
    public static void injectNativeFramework(NativeApiBindings instance, Lazy<NativeController> nativeProvider) {
        instance.frameworkBinding = nativeProvider;
    }

    @InjectedFieldSignature("unnamed.NativeApiBindings.nativeApiBinding")
    public static void injectNativeCommonApi(NativeApiBindings instance, Lazy<ModuleStatusRepository> nativeModulesProvider) {
        instance.nativeApiBinding = nativeModulesProvider;
    }
}
