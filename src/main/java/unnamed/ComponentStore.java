/*
 * Returns the runtime's instance of a database class, creating it by reflection and registering it
 * on first request.
 */
package unnamed;

public class ComponentStore {
    /**
     * The class-wide lock keeps two threads from both creating one.
     */
    public static synchronized <T extends BaseDatabase> T getOrCreate(Class<T> cls) {
        T t = (T) AppRuntime.getInstance().resolve(cls);
        if (t == null) {
            t = (T) ReflectionUtils.instantiate(cls, cls);
            store(cls, t);
        }
        return t;
    }

    public static <T extends BaseDatabase> void store(Class<T> cls, T t) {
        AppRuntime.getInstance().register(cls, t);
    }
}
