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
public final class NativeLegacyInjector_MembersInjector {

    /**
     * The signature string must match the target field's fully qualified name.
     */
    @InjectedFieldSignature("com.quanorix.nativeapi.hilt.NativeLegacyInjector.m_native")
    public static void injectNative(NativeLegacyInjector instance, Lazy<NativeController> nativeProvider) {
        instance.m_native = nativeProvider;
    }

    @InjectedFieldSignature("com.quanorix.nativeapi.hilt.NativeLegacyInjector.m_nativeModules")
    public static void injectNativeModules(NativeLegacyInjector instance, Lazy<ModuleStatusRepository> nativeModulesProvider) {
        instance.m_nativeModules = nativeModulesProvider;
    }
}
