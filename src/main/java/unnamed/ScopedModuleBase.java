/*
 * Registers an antivirus module whose instance is built from a stored scope, together with its
 * dependencies, its settings and a hash-cache entry in the default bundle. Subclasses can change
 * which module class is listed as a dependency by overriding getModuleClass.
 */
package unnamed;

import com.quanorix.antiviruscore.core.modules.DefaultScopeModule;
import com.quanorix.antiviruscore.core.modules.HashCacheModule;
import com.quanorix.antiviruscore.core.modules.InstallScanModule;
import com.quanorix.antiviruscore.core.modules.ScanModule;
import com.quanorix.nativeapi.common.UpdateManager;

/**
 * Base implementation for scoped Antivirus modules.
 *
 */
public abstract class ScopedModuleBase extends LegacyServiceHost {
    public UpdateRequestFactory scope;

    /**
     * Creates module instance.
     * @param scope scope of this module instance
     */
    public ScopedModuleBase(UpdateRequestFactory scope) {
        this.scope = scope;
    }

    @Override
    public boolean registerComponents() {
        // The factory reads the scope field when it runs, so ScopeModule receives whatever scope
        // is set at that moment, not at registration.
        module(ConstantProvider.enabled)
                .withFactory(this::createModule)
                .withInstance(UpdateManager.class, new UpdateManager())
                .withDependencies(
                        CoreServices.class,
                        LogScreen.class,
                        getModuleClass(),
                        ScanModule.class,
                        InstallScanModule.class,
                        RuleRepository.class,
                        ComponentLocator.class
                )
                .withOwner(AntivirusService.class);

        addSettings(AntivirusSettings.class);
        createDefaultBundle().add(HashCacheModule.class);

        // Always reports success.
        return true;
    }

    /**
     * Module class listed among the dependencies; override it to depend on a different module
     * class.
     */
    public Class<? extends ModuleComponent> getModuleClass() {
        return DefaultScopeModule.class;
    }

    private ModuleComponent createModule() {
        return new ScopeModule(scope);
    }
}
