/*
 * Obtains a typed proxy for a system service by reflection. getService loads
 * android.os.ServiceManager through this class's own class loader and calls its getService(String)
 * to get the raw binder object. It then passes that object to the asInterface(IBinder) method of
 * the named class to wrap it. Every method lookup goes through getDeclaredMethod, which makes the
 * method accessible before returning it.
 */
package com.quanorix.commoncore.androidapi;

import android.os.IBinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class BinderReflection {

    public static final Method getAsInterfaceMethod(Class<?> binder) throws SecurityException, NoSuchMethodException {
        return getDeclaredMethod(binder, "asInterface", new Class[]{IBinder.class});
    }

    public static final ClassLoader getClassLoader() {
        return BinderReflection.class.getClassLoader();
    }

    /**
     * Only methods declared directly on klass are found, not inherited ones. Accessibility is
     * forced so that non-public members can be invoked.
     */
    public static final Method getDeclaredMethod(Class<?> klass, String name, Class<?>... parameters) throws SecurityException, NoSuchMethodException {
        Method method = klass.getDeclaredMethod(name, parameters);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }

        return method;
    }

    public static final Method getServiceMethod(Class<?> serviceManager) throws SecurityException, NoSuchMethodException {
        return getDeclaredMethod(serviceManager, "getService", new Class[]{String.class});
    }

    public static final Class<?> loadServiceManager() throws ClassNotFoundException {
        return getClassLoader().loadClass("android.os.ServiceManager");
    }

    public static final Object invokeAsInterface(Object service, Class<?> binder) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, SecurityException, NoSuchMethodException, ClassNotFoundException {
        // A null receiver only works when asInterface is static.
        return getAsInterfaceMethod(binder).invoke(null, new Object[]{service});
    }

    public static final Object getService(String serviceName, String binder) throws Exception {
        Class<?> serviceManager = loadServiceManager();
        Object service = getServiceMethod(serviceManager).invoke(null, new Object[]{serviceName});
        return invokeAsInterface(service, loadClass2(binder));
    }

    public static final Class<?> loadClass2(String name) throws ClassNotFoundException {
        return getClassLoader().loadClass(name);
    }
}
