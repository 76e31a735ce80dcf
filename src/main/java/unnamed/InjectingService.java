/*
 * Base Service that builds its ServiceComponentHolder lazily and injects itself from that holder
 * in onCreate, before the platform onCreate runs. provideComponent uses double-checked locking on
 * the volatile field, so concurrent callers get one holder. Subclasses can override
 * createComponent to supply a different holder.
 */
package unnamed;

import android.app.Service;

import androidx.annotation.CallSuper;

import com.quanorix.commoncore.core.CoreService;

public abstract class InjectingService extends Service implements Provider5 {
    public volatile ServiceComponentHolder component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ServiceComponentHolder createComponent() {
        return new ServiceComponentHolder(this);
    }

    public final ServiceComponentHolder provideComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    @Override
    public final Object getValue() {
        return this.provideComponent().getValue();
    }

    public void inject() {
        // The flag is set before injecting, so later calls on the same instance do nothing. The
        // component's value must be a CoreServiceInjector, or the cast fails.
        if (!this.injected) {
            this.injected = true;
            ((CoreServiceInjector)this.getValue()).inject((CoreService)Casts.cast(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate() {
        this.inject();
        super.onCreate();
    }
}
