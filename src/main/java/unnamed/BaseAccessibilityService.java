/*
 * Base accessibility service that lazily creates a component holder and uses it to inject the
 * service once, before the platform's onCreate. getComponent builds the holder at most once, even
 * under concurrent calls. getValue exposes the holder's value, which inject casts to an entry
 * point to run the injection.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;

import androidx.annotation.CallSuper;

import com.quanorix.commoncore.core.accessibility.CoreAccessibilityService;

public abstract class BaseAccessibilityService extends AccessibilityService implements Provider5 {

    // Generated component holder.
    public volatile ServiceComponentHolder component;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking, where the volatile field lets the unlocked first check see a fully
     * built holder, and the lock keeps two threads from each creating one.
     */
    public final ServiceComponentHolder getComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    public ServiceComponentHolder createComponent() {
        return new ServiceComponentHolder(this);
    }

    /**
     * The injected flag makes repeat calls no-ops. The flag is neither volatile nor locked, so
     * this relies on being called from onCreate on one thread.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CoreAccessibilityServiceEntryPoint) getValue())
                    .inject((CoreAccessibilityService) Casts.cast(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are already set when the
        // platform's creation logic runs.
        inject();
        super.onCreate();
    }

    /**
     * Delegates to the lazily created holder, so the first call also builds it.
     */
    @Override
    public final Object getValue() {
        return getComponent().getValue();
    }

}
