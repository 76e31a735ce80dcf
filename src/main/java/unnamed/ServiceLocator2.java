package unnamed;

/**
 * Static access to the components of the AppRuntime singleton, looked up by class.
 */
public class ServiceLocator2 {
    public static <T> T get(Class<T> cls) {
        return AppRuntime.getInstance().resolve(cls);
    }
}
