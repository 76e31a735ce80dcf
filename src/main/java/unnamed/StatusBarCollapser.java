/*
 * Collapses the system status bar panels through reflection. collapsePanels names the method,
 * findMethod looks it up by name on android.app.StatusBarManager, and invokeStatusBarMethod calls
 * it on the "statusbar" system service from the application context. The remaining interface
 * methods each forward to a support helper, passing this.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.RequiresPermission;

import java.lang.reflect.Method;

public class StatusBarCollapser implements LegacyHandler, ComponentAware, ObjectResolver {

    /**
     * Returns true only when the reflective call completes without throwing.
     */
    @RequiresPermission(
        "android.permission.EXPAND_STATUS_BAR"
    )
    public boolean collapsePanels() {
        return invokeStatusBarMethod("collapsePanels");
    }

    /**
     * Any failure, such as a missing class or method, denied access or an exception thrown by the
     * target (wrapped by invoke), is logged with the method name and yields false. The result
     * turns true only after invoke returns.
     */
    public final boolean invokeStatusBarMethod(String methodName) {
        boolean result = false;

        try {
            Method method = findMethod(methodName);
            method.setAccessible(true);
            // No arguments are passed, matching the zero-parameter lookup in findMethod.
            method.invoke(getStatusBarService());
            result = true;
        } catch (Exception e) {
            LOG.warning(StatusBarCollapser.class, "${1011}", methodName, e);
        }

        return result;
    }

    @SuppressLint("WrongConstant")
    public final Object getStatusBarService() {
        // The service name is a raw string rather than a Context constant, which is why the
        // WrongConstant lint check is suppressed.
        return getApplicationContext().getSystemService("statusbar");
    }

    public final Method findMethod(String methodName) throws ClassNotFoundException, NoSuchMethodException {
        Class<?> statusBarManager = getStatusBarManagerClass();
        // getMethod finds only public methods, including inherited ones, and throws
        // NoSuchMethodException when none matches.
        return statusBarManager.getMethod(methodName);
    }

    public final Class<?> getStatusBarManagerClass() throws ClassNotFoundException {
        // Loading by name at runtime means the class need not be visible at compile time.
        // ClassNotFoundException propagates up to invokeStatusBarMethod.
        return Class.forName("android.app.StatusBarManager");
    }

    @Override
    public ComponentHolder getEnvironment() {
        return ComponentAwareSupport.getEnvironment(this);
    }

    @Override
    public void handleLegacy() {
        LegacyHandlerSupport.handleLegacy(this);
    }

    @Override
    public ObjectResolver getSettingsComponent(Class cls) {
        return ComponentAwareSupport.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return ComponentAwareSupport.getApplicationContext(this);
    }

    @Override
    public ObjectResolver getComponent(Class cls) {
        return ComponentAwareSupport.getComponent(this, cls);
    }

    @Override
    public ObjectResolver getRepository(Class cls) {
        return ComponentAwareSupport.getRepository(this, cls);
    }

    @Override
    public ObjectResolver getCallComponent(Class cls) {
        return ComponentAwareSupport.getCallComponent(this, cls);
    }
}
