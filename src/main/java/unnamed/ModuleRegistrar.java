/*
 * Chainable registrar that puts services, broadcast receivers, tasks and modules into AppRuntime,
 * Scheduler and CommandBus, but only while its feature gate passes. The gate is the set of
 * ProductFeature values given to the constructor, and the add and bind methods re-check it through
 * isAnyEnabled on every call rather than once. Every method returns this so calls can be chained.
 * The ...If variants also skip all work when their boolean is false, and classes created through
 * ReflectionUtils are skipped without error when that returns null.
 */
package unnamed;

import com.quanorix.commoncore.core.broadcast.receivers.IBroadcastReceiver;
import com.quanorix.framework.modules.ICoreModule;
import com.quanorix.framework.modules.IGuiModule;
import com.quanorix.framework.modules.IModule;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

@Deprecated
public class ModuleRegistrar {
    /**
     * A HashSet, so duplicate features passed to the constructor collapse into one.
     */
    public Set<ProductFeature> components = new HashSet<>();

    public ModuleRegistrar(ProductFeature... features) {
        for (ProductFeature feature : features) {
            this.components.add(feature);
        }
    }

    // True when no feature is required or at least one of the required features is enabled
    public final boolean isAnyEnabled() {
        if (this.components.isEmpty()) {
            return true;
        }
        AppRuntime runtime = AppRuntime.getInstance();
        // For example, with features {A, B} where only B is enabled the result is true; with
        // neither enabled it is false.
        Iterator<ProductFeature> iterator = this.components.iterator();
        while (iterator.hasNext()) {
            if (runtime.isEnabled(iterator.next())) {
                return true;
            }
        }
        return false;
    }

    @Deprecated
    public <T extends RuntimeService> ModuleRegistrar bindImplementation(Class<T> cls) {
        if (isAnyEnabled()) {
            // The class serves as both the type to create and the expected type; a null instance
            // means nothing is registered.
            RuntimeService service = ReflectionUtils.instantiate(cls, cls);
            if (service != null) {
                AppRuntime.getInstance().registerInstance(cls, service);
            }
        }
        return this;
    }

    @Deprecated
    public <T extends RuntimeService> ModuleRegistrar bindInstance(Class<T> cls, T instance) {
        if (isAnyEnabled()) {
            // Registers the caller's own instance; nothing is created by reflection.
            AppRuntime.getInstance().registerInstance(cls, instance);
        }
        return this;
    }

    @Deprecated
    public <T extends RuntimeService> ModuleRegistrar bindImplementationIf(boolean z, Class<T> cls) {
        // Two gates apply: this flag here, then the feature set inside bindImplementation.
        if (z) {
            bindImplementation(cls);
        }
        return this;
    }

    @Deprecated
    public ModuleRegistrar addReceivers(Class<? extends IBroadcastReceiver>... classes) {
        if (isAnyEnabled()) {
            // The dispatcher is fetched once, and each receiver class is instantiated separately.
            // Every instance must be a ReceiverHandler, or the cast throws.
            BroadcastDispatcher dispatcher = Scheduler.get(BroadcastDispatcher.class);
            for (Class<? extends IBroadcastReceiver> cls : classes) {
                ReceiverHandler handler = (ReceiverHandler) ReflectionUtils.instantiate(cls, cls);
                if (handler != null) {
                    dispatcher.addReceiver(handler);
                }
            }
        }
        return this;
    }

    @Deprecated
    public ModuleRegistrar addReceiversIf(boolean z, Class<? extends IBroadcastReceiver>... classes) {
        if (z) {
            addReceivers(classes);
        }
        return this;
    }

    @Deprecated
    public <T extends TaskModule> ModuleRegistrar addTask(TaskModule task) {
        if (isAnyEnabled()) {
            // Registers the given task object as-is, through registerModule.
            Scheduler.get(CommandBus.class).registerModule(task);
        }
        return this;
    }

    @Deprecated
    public <T extends TaskModule> ModuleRegistrar addTaskProvider(ReflectionUtils.Factory<T> factory) {
        if (isAnyEnabled()) {
            // The factory is called only after the gate passes, so nothing is built for disabled
            // features.
            Scheduler.get(CommandBus.class).registerModule(factory.create());
        }
        return this;
    }

    @Deprecated
    public <T extends TaskModule> ModuleRegistrar addTaskProviderIf(boolean z, ReflectionUtils.Factory<T> factory) {
        if (z) {
            addTaskProvider(factory);
        }
        return this;
    }

    @Deprecated
    public ModuleRegistrar addCoreModules(Class<? extends ICoreModule>... classes) {
        // Core and GUI modules both go through addModules and differ only in the class type they
        // accept.
        addModules(classes);
        return this;
    }

    @Deprecated
    public ModuleRegistrar addCoreModulesIf(boolean z, Class<? extends ICoreModule>... classes) {
        if (z) {
            addCoreModules(classes);
        }
        return this;
    }

    @Deprecated
    public <T extends LegacyComponent> ModuleRegistrar addLifecycleProvider(ReflectionUtils.Factory<T> factory) {
        if (isAnyEnabled()) {
            // Goes to registerLegacyModule, unlike addTaskProvider, which uses registerModule.
            Scheduler.get(CommandBus.class).registerLegacyModule(factory.create());
        }
        return this;
    }

    @Deprecated
    public ModuleRegistrar addGuiModules(Class<? extends IGuiModule>... classes) {
        addModules(classes);
        return this;
    }

    @Deprecated
    public ModuleRegistrar addGuiModulesIf(boolean z, Class<? extends IGuiModule>... classes) {
        if (z) {
            addGuiModules(classes);
        }
        return this;
    }

    @Deprecated
    public ModuleRegistrar addModules(Class<? extends IModule>... classes) {
        if (isAnyEnabled()) {
            CommandBus commandBus = Scheduler.get(CommandBus.class);
            for (Class<? extends IModule> cls : classes) {
                // Each created module must be a LegacyMarker2, or the cast throws, and it is
                // registered through registerModuleInternal.
                LegacyMarker2 module = (LegacyMarker2) ReflectionUtils.instantiate(cls, cls);
                if (module != null) {
                    commandBus.registerModuleInternal(module);
                }
            }
        }
        return this;
    }

    @Deprecated
    public ModuleRegistrar addModulesIf(boolean z, Class<? extends IModule>... classes) {
        if (z) {
            addModules(classes);
        }
        return this;
    }

    @Deprecated
    public <T extends RegistryComponent> ModuleRegistrar bindRegistry(Class<T> cls, T instance) {
        if (isAnyEnabled()) {
            // Registry components go to AppRuntime.registerComponent, not registerInstance.
            AppRuntime.getInstance().registerComponent(cls, instance);
        }
        return this;
    }

    @Deprecated
    public <T extends KeepAwakeTarget> ModuleRegistrar bindService(Class<T> cls, T instance) {
        if (isAnyEnabled()) {
            // Services go to the Scheduler's own registry rather than to AppRuntime.
            Scheduler.register(cls, instance);
        }
        return this;
    }

    @Deprecated
    public <T extends KeepAwakeTarget> ModuleRegistrar bindServiceIf(boolean z, Class<T> cls, T instance) {
        if (z) {
            bindService(cls, instance);
        }
        return this;
    }
}
