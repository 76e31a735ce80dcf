/*
 * Creates objects and loads classes by reflection. Any failure is logged and null is returned
 * instead of an exception being thrown, so callers must check each result for null.
 */
package unnamed;

public class ReflectionUtils {

    /**
     * The base class is used only in the error log, not to check the type. newInstance needs an
     * accessible no-argument constructor; otherwise the failure is logged and null is returned.
     */
    public static <T> T instantiate(Class<T> baseImplementationClass, Class<?> implementationClass) {
        T instance = null;

        try {
            instance = (T) implementationClass.newInstance();
        } catch (Exception e) {
            Logger2.logErrorValues(ReflectionUtils.class,
                    "${676}", baseImplementationClass, "${677}", implementationClass, "${678}", e);
        }
        return instance;
    }

    public static <T> T instantiateByName(Class<T> baseImplementationClass, String implementationClassName) {
        T instance = null;
        try {
            instance = (T) Class.forName(implementationClassName).newInstance();
        } catch (Exception e) {
            Logger2.logErrorValues(ReflectionUtils.class,
                    "${679}", baseImplementationClass, "${680}", implementationClassName, "${681}", e);
        }
        return instance;
    }

    public static Class<?> forName(String className) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (Exception e) {
            Logger2.logErrorValues(ReflectionUtils.class,
                    "${682}", className, "${683}", e);
        }
        return clazz;
    }

    public interface Factory<T> {
        T create();
    }
}
