/*
 * A call screening service base that builds its component holder lazily and injects itself into
 * the AntispamCallScreeningService bindings during onCreate.
 */
package unnamed;

import android.telecom.CallScreeningService;

import androidx.annotation.CallSuper;

import com.quanorix.antispamcore.core.service.AntispamCallScreeningService;

/**
 * Call screening service that injects its dependencies when it is created.
 */
public abstract class InjectingCallScreeningService
        extends CallScreeningService
        implements Provider5 {
    public final Object lock = new Object();
    public volatile ServiceComponentHolder component;
    public boolean injected = false;

    @Override
    @CallSuper
    public void onCreate() {
        // Injection runs before super.onCreate, so dependencies are in place before the
        // framework's creation work.
        inject();
        super.onCreate();
    }

    public final ServiceComponentHolder getComponent() {
        // Double-checked locking on a volatile field means createComponent runs at most once, and
        // other threads see the finished holder.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }

        return component;
    }

    public ServiceComponentHolder createComponent() {
        return new ServiceComponentHolder(this);
    }

    public void inject() {
        // Repeated calls return early, so the bindings inject this service only once.
        if (injected) {
            return;
        }

        injected = true;
        // The cast requires this service to be an AntispamCallScreeningService.
        ServiceBindings service = (ServiceBindings) getValue();
        service.injectPhoneCallReceiver((AntispamCallScreeningService) Casts.cast(this));
    }

    @Override
    public final Object getValue() {
        return getComponent().getValue();
    }
}
