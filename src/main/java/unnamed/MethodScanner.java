/*
 * Finds handler methods on the context object's class hierarchy by reflection and turns each into
 * a MethodBinding. scanMethods walks the classes from the topmost superclass down and asks the
 * registry for handler metadata on each declared method. For each match it resolves the command
 * group, which the metadata's declaring class exposes as a static final CallbackHandler field, and
 * builds a binding. Bindings whose MethodInfo reports accessible are keyed by that MethodInfo, so
 * a later unannotated override can take them over. Optional bindings are dropped at the end.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MethodScanner {

    public HandlerRegistry classFinder;
    public LegacyMarker contextProvider;
    /**
     * Cache of command groups keyed by declaring class name followed directly by command key. A
     * null map turns caching off.
     */
    public Map<String, CallbackHandler> groupCache;
    public boolean strictMode;
    public ModuleType typeResolver;

    public MethodScanner(HandlerRegistry classFinder, LegacyMarker contextProvider, ModuleType typeResolver, Map<String, CallbackHandler> groupCache) {
        this.classFinder = classFinder;
        this.contextProvider = contextProvider;
        this.typeResolver = typeResolver;
        this.groupCache = groupCache;
    }

    /**
     * Builds each binding and keeps only the non-optional ones. Kept methods are made accessible
     * so reflective calls on non-public methods pass Java access checks.
     */
    public final void addAccessibleMethods(List<MethodBinding> target, Collection<MethodBinding.Builder> source) {
        for (MethodBinding.Builder builder : source) {
            MethodBinding binding = builder.build();
            if (!binding.isOptional()) {
                binding.getMethod().setAccessible(true);
                target.add(binding);
            }
        }
    }

    /**
     * Checks the cache first. On a miss it scans every public static final CallbackHandler field
     * of declaredIn and caches each under the class name plus that field's own key, so one miss
     * fills the cache for the whole class. Example: class a.B with key K is cached as "a.BK". If
     * two fields share the requested key, the first is kept and a warning is logged. If none
     * matches, a warning names the method and the classes, and the result is null.
     */
    public final CallbackHandler resolveGroup(HandlerRegistry.HandlerInfo metadata) {
        Class<?> declaredIn = metadata.getDeclaredIn();
        String commandKey = metadata.getKey();
        Map<String, CallbackHandler> groupCache = this.groupCache;
        CallbackHandler result = groupCache != null ? groupCache.get(declaredIn.getName() + commandKey) : null;

        if (result == null) {
            for (Field field : declaredIn.getFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isFinal(modifiers) && Modifier.isStatic(modifiers) && CallbackHandler.class.isAssignableFrom(field.getType())) {
                    CallbackHandler h;
                    try {
                        h = (CallbackHandler) field.get(null);
                    } catch (Exception e) {
                        Logger2.logErrorValues(CommandBus.class, "${156}", e);
                        h = null;
                    }
                    if (h != null) {
                        Map<String, CallbackHandler> map = this.groupCache;
                        if (map != null) {
                            map.put(declaredIn.getName() + h.getKey(), h);
                        }
                        if (h.getKey().equals(commandKey)) {
                            if (result != null) {
                                Logger2.logWarningValues(CommandBus.class, "${157}", commandKey);
                            } else {
                                result = h;
                            }
                        }
                    }
                }
            }
        }

        if (result == null) {
            Logger2.logWarningValues(CommandBus.class, "${158}", metadata.getMethod().getDeclaringClass(), "${160}", metadata.getMethod().getName(), "${161}", declaredIn, "${163}", commandKey);
        }
        return result;
    }

    /**
     * Returns cls and its superclasses, without Object, from the topmost superclass down to cls,
     * because each class is inserted at index 0. Example: C extends B extends A gives [A, B, C].
     */
    public final List<Class<?>> getClassHierarchy(Class<?> cls) {
        List<Class<?>> list = new ArrayList<>();
        do {
            list.add(0, cls);
            cls = cls.getSuperclass();
        } while (!cls.equals(Object.class));
        return list;
    }

    /**
     * Resolves the command group and validates the parameter types against it. It returns a
     * builder rather than a binding so that scanMethods can still swap the method or clear the
     * optional flag. retained is true when the first parameter is a TimeoutEvent or a subtype,
     * enabled is the inverse of isInactive, and optional mirrors isAbstract.
     */
    public final MethodBinding.Builder createMethodBinding(HandlerRegistry.HandlerInfo metadata) {
        Method method = metadata.getMethod();
        Class<?>[] parameterTypes = method.getParameterTypes();
        CallbackHandler commandGroup = resolveGroup(metadata);

        // In strict mode a non-optional command group produces a warning naming the context class,
        // and building continues either way.
        if (this.strictMode && !commandGroup.isOptional()) {
            Logger2.logWarningValues(MethodScanner.class, "${155}", this.contextProvider.getClass());
        }

        ParameterValidator.validate(parameterTypes, method, commandGroup, method.getDeclaringClass());

        boolean retained = parameterTypes.length >= 1 && TimeoutEvent.class.isAssignableFrom(parameterTypes[0]);

        MethodBinding.Builder removeReceiverListener = new MethodBinding.Builder()
            .withValidatorAndTarget(this.typeResolver, this.contextProvider)
            .withMethod(method)
            .withHandler(commandGroup)
            .withRetained(retained)
            .withParameters(metadata.getEntries())
            .withEnabled(!metadata.isInactive())
            .withOptional(metadata.isAbstract());

        return removeReceiverListener;
    }

    public void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

    public List<MethodBinding> scanMethods() {
        List<Class<?>> hierarchy = getClassHierarchy(this.contextProvider.getClass());
        List<MethodBinding.Builder> list = new ArrayList<>();

        Map<MethodInfo, MethodBinding.Builder> accessibleMethods = new HashMap<>();

        // The hierarchy runs from superclass to subclass, so an unannotated override in a subclass
        // is visited after the annotated base method and can take over its binding.
        for (Class<?> type : hierarchy) {
            Method[] methods = type.getDeclaredMethods();
            for (Method method : methods) {
                HandlerRegistry.HandlerInfo metadata = this.classFinder.findHandlerInfo(method);
                if (metadata != null) {
                    MethodBinding.Builder methodInfoContainer = createMethodBinding(metadata);
                    MethodInfo methodInfo = MethodInfo.fromMethod(method);
                    if (methodInfo.isAccessible()) {
                        accessibleMethods.put(methodInfo, methodInfoContainer);
                    } else {
                        list.add(methodInfoContainer);
                    }
                } else {
                    MethodInfo methodInfo = MethodInfo.fromMethod(method);
                    // A matching unannotated method replaces the bound method and clears optional.
                    // An abstract annotated declaration therefore survives filtering once a
                    // concrete override is found.
                    if (methodInfo != null && methodInfo.isAccessible() && accessibleMethods.containsKey(methodInfo)) {
                        MethodBinding.Builder existingContainer = accessibleMethods.get(methodInfo);
                        existingContainer.withMethod(method);
                        existingContainer.withOptional(false);
                    }
                }
            }
        }

        // Non-accessible bindings come first, in discovery order, followed by accessible ones in
        // HashMap order, which is unspecified.
        ArrayList<MethodBinding> result2 = new ArrayList<>(accessibleMethods.size() + list.size());
        addAccessibleMethods(result2, list);
        addAccessibleMethods(result2, accessibleMethods.values());

        return result2;
    }
}
