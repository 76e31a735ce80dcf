package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared operation instances by class: getOrCreate hands out the one stored for a class,
 * creating it on first use; removeInstance drops it so the next call creates a new one.
 */
public class InstanceCache {
    public static final Map<Class<?>, Object> instances = new HashMap<>();

    /**
     * Synchronized so that concurrent callers create and store at most one instance per class.
     */
    public static synchronized <T> T getOrCreate(Class<T> cls) {
        T instance = cls.cast(instances.get(cls));
        if (instance == null) {
            instance = ReflectionUtils.instantiate(cls, cls);
            instances.put(cls, instance);
        }
        return instance;
    }

    public static synchronized void removeInstance(Class<?> cls) {
        instances.remove(cls);
    }
}
