/*
 * Base activity that lazily builds an ActivityComponentHolder and injects itself from it once its
 * context becomes available. The constructor registers a context-available listener that calls
 * inject. inject asks the component for a SafeLauncherActivityInjector and injects this instance
 * as a SafeLauncherActivity, with a flag making sure it runs only once. get exposes the component
 * value, and the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.quanorix.ems.next.feature.payprotection.presentation.SafeLauncherActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class HiltComponentActivity extends androidx.appcompat.app.AppCompatActivity implements ComponentSupplier {

    public final Object componentLock = new Object();
    /**
     * Volatile for the double-checked locking in getComponentManager, so the holder is created
     * only once even if requested from several threads.
     */
    public volatile ActivityComponentHolder componentManager;
    public boolean injected = false;

    public HiltComponentActivity() {
        // Registering here, before any context exists, means injection happens as soon as the
        // activity's context becomes available.
        setupComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void setupComponent() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltComponentActivity.this.inject();
            }
        });
    }

    public final ActivityComponentHolder getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    public void inject() {
        // The flag stops a second context-available callback from injecting again. The instance
        // must really be a SafeLauncherActivity, because it is cast to that type when passed to
        // the injector.
        if (!this.injected) {
            this.injected = true;
            ((SafeLauncherActivityInjector) get()).injectSafeLauncherActivity((SafeLauncherActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object get() {
        return getComponentManager().getValue();
    }
}
