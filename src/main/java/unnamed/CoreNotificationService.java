/*
 * Service components come from a holder built on the first getInjector call, and getValue returns
 * that holder's value. onCreate first casts that value to an injector and passes the service to
 * it, then lets the platform's onCreate run.
 */
package unnamed;

import android.service.notification.NotificationListenerService;

import androidx.annotation.CallSuper;

import com.quanorix.ems.call_filter.core.services.CoreNotificationListenerService;

/**
 * Base notification listener that lazily creates its component holder and injects itself on creation.
 */
public abstract class CoreNotificationService extends NotificationListenerService implements Provider5 {
    public final Object injectorLock = new Object();
    public volatile ServiceComponentHolder injector = null;

    public boolean injected = false;

    public final ServiceComponentHolder getInjector() {
        if (injector == null) {
            synchronized (injectorLock) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building a holder. The volatile field lets later readers
                // see the stored holder without taking the lock.
                if (injector == null) {
                    injector = createInjector();
                }
            }
        }
        return injector;
    }

    public ServiceComponentHolder createInjector() {
        return new ServiceComponentHolder(this);
    }

    public void inject() {
        // The flag makes injection happen once even if inject is called again.
        if (!injected) {
            injected = true;
            ((CoreNotificationListenerServiceInjector) getValue()).inject((CoreNotificationListenerService) Casts.cast(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so the service's members are already set when the
        // superclass's creation code runs.
        inject();
        super.onCreate();
    }

    @Override
    public final Object getValue() {
        return getInjector().getValue();
    }
}
