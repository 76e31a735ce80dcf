/*
 * Looks up, through reflection, the name of the Java module that a continuation's class belongs
 * to. The three reflective methods are found once and cached in a static field shared by all
 * callers. If finding them fails, the shared EMPTY marker is cached instead, so later calls return
 * null at once without trying again. getModuleName loads the cache lazily, then chains the three
 * calls: class to module, module to descriptor, descriptor to name.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Resolves the JPMS (Project Jigsaw) module name of a continuation's class.
 * If the module reflection is not available, it safely returns null.
 */
public final class CoroutineModuleNameResolver {
    @NotNull
    public static final CoroutineModuleNameResolver INSTANCE = new CoroutineModuleNameResolver();
    /**
     * Marker compared by identity in getModuleName; it means reflection was tried and is
     * unavailable, while a null cache means it has not been tried yet.
     */
    public static final ModuleReflection EMPTY = new ModuleReflection(null, null, null);
    @JvmField
    @Nullable
    public static ModuleReflection cachedModuleReflection;

    public static final class ModuleReflection {
        @JvmField
        @Nullable
        public final Method getDescriptorMethod;
        @JvmField
        @Nullable
        public final Method getModuleMethod;
        @JvmField
        @Nullable
        public final Method nameMethod;

        public ModuleReflection(@Nullable Method method, @Nullable Method method2, @Nullable Method method3) {
            this.getModuleMethod = method;
            this.getDescriptorMethod = method2;
            this.nameMethod = method3;
        }
    }

    /**
     * Resolves Class.getModule, Module.getDescriptor and ModuleDescriptor.name through the
     * continuation's class loader and caches them; any exception, such as on a runtime without
     * modules or a null class loader, caches EMPTY instead.
     */
    public final ModuleReflection loadModuleReflection(ContinuationBase continuationBase) {
        try {
            Method declaredMethod = Class.class.getDeclaredMethod("getModule");
            Class<?> loadClass = continuationBase.getClass().getClassLoader().loadClass("java.lang.Module");
            Method declaredMethod2 = loadClass.getDeclaredMethod("getDescriptor");
            Class<?> loadClass2 = continuationBase.getClass().getClassLoader().loadClass("java.lang.module.ModuleDescriptor");
            Method declaredMethod3 = loadClass2.getDeclaredMethod("name");
            ModuleReflection reflection = new ModuleReflection(declaredMethod, declaredMethod2, declaredMethod3);
            cachedModuleReflection = reflection;
            return reflection;
        } catch (Exception unused) {
            ModuleReflection reflection = EMPTY;
            cachedModuleReflection = reflection;
            return reflection;
        }
    }

    @Nullable
    public final String getModuleName(@NotNull ContinuationBase continuationBase) {
        try {
            NullChecks.checkNotNullParameter(continuationBase, "continuation");
            ModuleReflection reflection = cachedModuleReflection;
            if (reflection == null) {
                reflection = loadModuleReflection(continuationBase);
            }
            // EMPTY means an earlier lookup failed, so no module name can be found.
            if (reflection == EMPTY) {
                return null;
            }
            Method method = reflection.getModuleMethod;
            Object obj = null;
            // Each step returns null early when the previous call yielded nothing; for example, an
            // unnamed module has a null descriptor.
            Object invoke = method != null ? method.invoke(continuationBase.getClass(), new Object[0]) : null;
            if (invoke == null) {
                return null;
            }
            Method method2 = reflection.getDescriptorMethod;
            Object invoke2 = method2 != null ? method2.invoke(invoke, new Object[0]) : null;
            if (invoke2 == null) {
                return null;
            }
            Method method3 = reflection.nameMethod;
            Object invoke3 = method3 != null ? method3.invoke(invoke2, new Object[0]) : null;
            // Only a String result is returned; any other result leaves obj null.
            if (invoke3 instanceof String) {
                obj = invoke3;
            }
            return (String) obj;
        } catch (Throwable th) {
            // Rethrows any reflection failure unchanged, including checked ones such as
            // InvocationTargetException, without declaring them.
            throw sneakyThrow(th);
        }
    }

    // Rethrows the original throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
